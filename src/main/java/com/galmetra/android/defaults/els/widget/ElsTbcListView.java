/*
 * Extends ListView with a pull-to-refresh header driven by the State machine. onTouchEvent turns
 * finger movement at the top of the list into updateState calls. updateState moves the header
 * through its top padding and, on a real change, swaps the header's icon and text. Releasing in
 * RELEASE runs moveListView, which steps the header into place on a Handler, enters LOADING and
 * then calls the OnStateChangeListener. The shown code leaves LOADING only when a caller passes
 * another state to updateState; the footer, empty views and styled drawables are held for callers.
 */
package com.galmetra.android.defaults.els.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;

/**
 * Description: 下拉刷新ListView
 */
public class ElsTbcListView extends ListView {
    private View               headerView;
    public View               footerView;
    public State               currentState = State.DONE;
    /**
     * Measured header height, 0 until the first onMeasure; the hidden header position is a top
     * padding of minus this value.
     */
    private int                headerHeight;
    /**
     * Y where the pull began. A value of 0 means no pull is being tracked, and ACTION_MOVE ignores
     * the list until a DOWN sets it again.
     */
    private float              startY;
    private float              currentY;
    private OnStateChangeListener onStateChangeListener;
    private int                pageSize;
    /**
     * Pull distance in raw pixels (not halved like the header offset) at which PULL_DOWN_ING
     * becomes RELEASE; the default is 10.
     */
    private int                pullDownMaxHeight;
    // 箭头图片
    private Drawable           arrowDownImg, arrowUpImg;
    // loading资源
    private Drawable           loadingImg;
    private AnimationDrawable  loadingAnim;
    private boolean            pullDownRefreshAble = true;
    private View               emptyView;
    private View               defaultEmptyView;
    private String             loadingText;
    private ImageView          imageIcon;
    private Context            context;
    /**
     * Starting offset for moveListView's step-down. It is evaluated once during field
     * initialization, before init or onMeasure run, and only moveListView changes it afterwards.
     */
    int                        padding             = getTopPadding();
    /**
     * Delay in milliseconds between moveListView steps.
     */
    int                        sleepTime           = 35;
    /**
     * Pixels subtracted from padding on each moveListView step.
     */
    int                        movePixel           = 25;

    /**
     * 获得下拉刷新列表最大下拉高度
     */
    public int getPullDownMaxHeight() {
        return pullDownMaxHeight;
    }

    /**
     * 设置下拉刷新列表最大下拉高度
     */
    public void setPullDownMaxHeight(int pullDownMaxHeight) {
        this.pullDownMaxHeight = pullDownMaxHeight;
    }

    /**
     * 下拉刷新列表的状态转换接口
     */
    public interface OnStateChangeListener {
        void stateChanged(ElsTbcListView list, State state);
    }

    // 使用enum定义状态机属性
    public enum State {
        DONE(),
        PULL_DOWN_ING(),
        RELEASE(),
        LOADING(),
        CANCEL()
    }

    public ElsTbcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);

    }

    public ElsTbcListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context, attrs);
    }

    /**
     * This constructor runs init without attributes, so the styleable defaults are used.
     */
    public ElsTbcListView(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    /**
     * 初始化listView，构建HeaderView和FooterView
     */
    private void init(Context context, AttributeSet attrs) {
        initListView(context, attrs);
        initHeaderView();
        initFooterView();
        initAnim();
    }

    private void initListView(Context context, AttributeSet attrs) {
        // The numeric indexes are positions in the ElsTbcListView styleable array and must match
        // the order in which its attributes are declared. Missing attributes fall back to the
        // given defaults or to null drawables.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ElsTbcListView);
        pageSize = array.getInteger(4, 10);
        pullDownMaxHeight = array.getInteger(5, 10);
        arrowUpImg = array.getDrawable(1);
        arrowDownImg = array.getDrawable(0);
        loadingImg = array.getDrawable(3);
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated without a parent; index 2 can name a custom layout, otherwise
        // tbc_list_view_empty is used.
        emptyView =
            inflate.inflate(array.getResourceId(2, R.layout.tbc_list_view_empty),
                null);
        defaultEmptyView = inflate.inflate(R.layout.els_tbc_list_view_empty, null);
        loadingText = getResources().getString(R.string.listview_refreshing);
        // Recycled only after every value has been read from it.
        array.recycle();
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.tbc_list_view_header, null);
        // headerHeight is still 0 at this point, so this padding hides nothing yet; onMeasure
        // reapplies it once the height is known.
        headerView.setPadding(0, headerHeight * -1, 0, 0);
        headerView.setVisibility(View.INVISIBLE);
        // Added as a non-selectable header, so it is list position 0. That is what the
        // getFirstVisiblePosition() == 0 checks in onTouchEvent test for.
        this.addHeaderView(headerView, null, false);
    }

    /**
     * 初始化FooterView
     */
    private void initFooterView() {
        footerView = LayoutInflater.from(context).inflate(R.layout.tbc_list_view_footer, null);
        this.addFooterView(footerView, null, false);
    }

    private void initAnim() {
        loadingAnim = new AnimationDrawable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only until a non-zero height is obtained, and re-hides the header only if no pull
        // is in progress.
        if (headerHeight == 0 && headerView != null) {
            headerView.measure(headerView.getWidth(), headerView.getHeight());
            headerHeight = headerView.getMeasuredHeight();
            if (currentState == State.DONE) {
                headerView.setPadding(0, headerHeight * -1, 0, 0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 判断是否是下拉刷新
        if (!isPullDownRefreshAble()) {
            return super.onTouchEvent(ev);
        }
        // 若不满足如下条件，则继续执行父类OnTouch事件
        // 1、Action为DOWN、MOVE、UP
        // 2、当前View已滚动到顶部
        // 3、状态不为正在加载中状态

        int action = ev.getAction();
        // Stored before the switch because getTopPadding reads currentY on every later updateState
        // call.
        currentY = ev.getY();
        // getAction is not masked, so secondary-pointer actions that carry pointer-index bits
        // match no case and go straight to ListView.
        switch (action) {
        // 手指按下
            case MotionEvent.ACTION_DOWN:
                // A new pull starts only at the top of the list and when not loading. It resets
                // the state to DONE, lets ListView see the DOWN, then consumes it.
                if (getFirstVisiblePosition() == 0 && currentState != State.LOADING) {
                    currentState = State.DONE;
                    startY = currentY;
                    headerView.setVisibility(View.VISIBLE);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
            // 手指抬起
            case MotionEvent.ACTION_UP:
                if (getFirstVisiblePosition() == 0) {
                    // LOADING and CANCEL clear startY so stray moves are ignored. RELEASE starts
                    // the header animation and consumes the UP. DONE or PULL_DOWN_ING lifts
                    // without refreshing and hides the header.
                    if (currentState == State.LOADING || currentState == State.CANCEL) {
                        startY = 0;
                    } else if (currentState == State.RELEASE) {
                        moveListView(currentY);
                        return true;
                    } else {
                        updateState(State.CANCEL);
                    }
                }
                break;
            // 手指移动
            case MotionEvent.ACTION_MOVE:
                if (getFirstVisiblePosition() == 0 && startY != 0 && currentState != State.LOADING) {

                    // Moving above the start point cancels. After CANCEL, none of the branches
                    // below match, so the rest of the gesture scrolls the list normally.
                    if (currentY < startY) {
                        updateState(State.CANCEL);
                    } else {
                        // Example with pullDownMaxHeight 10: a distance of 9 keeps PULL_DOWN_ING,
                        // 10 or more gives RELEASE, and dropping back below 10 returns to
                        // PULL_DOWN_ING.
                        float distance = currentY - startY;
                        if (currentState == State.RELEASE) {
                            if (distance < pullDownMaxHeight) {
                                updateState(State.PULL_DOWN_ING);
                            } else {
                                updateState(State.RELEASE);
                            }
                            return true;
                        }

                        if (currentState == State.PULL_DOWN_ING) {
                            if (distance < pullDownMaxHeight) {
                                updateState(State.PULL_DOWN_ING);
                            } else {
                                updateState(State.RELEASE);
                            }
                            return true;
                        }

                        // The first downward move from DONE always enters PULL_DOWN_ING, whatever
                        // the distance.
                        if (currentState == State.DONE) {
                            updateState(State.PULL_DOWN_ING);
                            return true;
                        }
                    }
                }
                break;
        }

        // Exceptions from ListView's own handling are logged, and the event is reported as not
        // handled.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            Log.e(ElsTbcListView.class.getName(), "自定义TbcListView中监听触摸事件时出错", e);
            return false;
        }

    }

    /**
     * 更新状态，将HeaderView内容框滚动到相应位置
     *
     * @param state
     */
    public void updateState(State state) {
        // The header is repositioned on every call, so repeated PULL_DOWN_ING calls make it follow
        // the finger; the icon and text change only on a real transition. updateView runs before
        // currentState is assigned because it compares the new state with the old one.
        updateHeader(state);
        if (currentState != state) {
            updateView(state);
            currentState = state;
        }
    }

    private void updateHeader(State state) {
        // 下拉状态不断更新内容框位置，使其逐步显式出来
        if (state == State.PULL_DOWN_ING) {
            int top = getTopPadding();
            headerView.setPadding(0, top, 0, 0);
        } else if (state == State.RELEASE) { // 和上方法一致，使其逐步显式出来
                int top = getTopPadding();
                headerView.setPadding(0, top, 0, 0);
            } else if (state == State.LOADING) { // 将其完全显式出来
                    headerView.setVisibility(View.VISIBLE);
                    headerView.setPadding(0, 0, 0, 0);
                } else if (state == State.DONE) { // 将其隐藏起来
                        headerView.setPadding(0, headerHeight * -1, 0, 0);
                        headerView.setVisibility(View.INVISIBLE);
                    } else if (state == State.CANCEL) { // 将其隐藏起来
                            headerView.setVisibility(View.INVISIBLE);
                            headerView.setPadding(0, headerHeight * -1, 0, 0);
                        }

    }

    /**
     * Sets the footer text first, then either removes the footer or re-adds it when the list has
     * no footers at all. A detached footer keeps its text for a later re-add.
     */
    public void updateFooter(String message, boolean removeFooter) {
        TextView footerMore = (TextView) footerView.findViewById(R.id.list_view_footer_more);
        footerMore.setText(message);
        if (removeFooter) {
            this.removeFooterView(footerView);
        } else if (this.getFooterViewsCount() == 0) {
            this.addFooterView(footerView);
        }
    }

    private int getTopPadding() {
        // The header offset is half the pull distance, measured from the hidden position. With
        // headerHeight 80, a 60px pull gives 30, so top is -50; a 160px pull gives 0 and the
        // header is fully shown. Longer pulls give positive padding, which pushes the header down.
        int topPadding = (int) ((currentY - startY) / 2.0f);
        int top = (headerHeight - topPadding) * -1;
        return top;
    }

    private void updateView(State state) {
        TextView refreshTips = (TextView) findViewById(R.id.list_view_header_refreshTips);
        ImageView icon = (ImageView) findViewById(R.id.list_view_header_arrowDownIcon);
        icon.clearAnimation();

        // 根据不同的状态设置不同的显式形式
        switch (state) {
        // 下拉状态
            case PULL_DOWN_ING:
                // 若当前是从释放刷新状态返回，则图标不用改变
                if (currentState != State.RELEASE) {
                    // 显式箭头
                    icon.setImageDrawable(arrowDownImg);
                }
                // 更新显式内容
                refreshTips.setText(getResources().getString(R.string.listview_pull_down_refresh));
                break;

            // 释放刷新状态
            case RELEASE:
                // 显式向上箭头
                icon.setImageDrawable(arrowUpImg);
                // 更新显式内容
                refreshTips.setText(getResources().getString(R.string.listview_release_refresh));
                break;

            // 加载中状态
            case LOADING:
                // 设置加载图标并启动动画
                icon.setImageDrawable(loadingImg);
                // The animation starts only if loadingImg is an AnimationDrawable; any other or a
                // null image gives null and skips the animation start.
                Drawable loadingDrawable = icon.getDrawable();
                loadingAnim = loadingDrawable instanceof AnimationDrawable
                    ? (AnimationDrawable) loadingDrawable : null;
                if (loadingAnim != null) {
                    loadingAnim.start();
                }
                // 更新显式内容
                refreshTips.setText(loadingText);

            // LOADING falls through to here. DONE and CANCEL change neither the icon nor the text;
            // they only get the clearAnimation call above.
            default:
                break;
        }
    }

    /**
     * Lowers the header's top padding by movePixel every sleepTime milliseconds through a Handler
     * on the calling thread, clamping at 0. When the padding reaches 0 it enters LOADING and
     * notifies the listener.
     */
    private void moveListView(float currentYCoodinate) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                padding = padding - movePixel;
                if (padding <= 0) {
                    padding = 0;
                }
                headerView.setPadding(0, padding, 0, 0);
                if (padding > 0) {
                    handler.postDelayed(this, sleepTime);
                } else {
                    // The state is switched before the listener is called, so the header already
                    // shows the loading icon and text when the callback runs.
                    updateState(State.LOADING);
                    if (onStateChangeListener != null) {
                        onStateChangeListener.stateChanged(ElsTbcListView.this, State.LOADING);
                    }
                }
            }
        }, sleepTime);

    }

    public OnStateChangeListener getOnStateChangeListener() {
        return onStateChangeListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Drawable getArrowTopImg() {
        return arrowUpImg;
    }

    public void setArrowTopImg(Drawable arrowTopImg) {
        this.arrowUpImg = arrowTopImg;
    }

    public Drawable getArrowDownImg() {
        return arrowDownImg;
    }

    public void setArrowDownImg(Drawable arrowDownImg) {
        this.arrowDownImg = arrowDownImg;
    }

    public Drawable getLoadingImg() {
        return loadingImg;
    }

    public void setLoadingImg(Drawable loadingImg) {
        this.loadingImg = loadingImg;
    }

    /**
     * Returns only this class's own field, which setEmptyView fills.
     */
    @Override
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Stored only in this field and not passed to ListView, so the list never shows or hides this
     * view by itself.
     */
    @Override
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
    
    /**
     * Returns the els_tbc_list_view_empty view inflated at construction, unless it has been
     * replaced through the setter.
     */
    public View getDefalutEmptyView() {
        return defaultEmptyView;
    }

    public void setDefalutEmptyView(View defaultEmptyView) {
        this.defaultEmptyView = defaultEmptyView;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public boolean isPullDownRefreshAble() {
        return pullDownRefreshAble;
    }

    /**
     * Turning this off hands every touch straight to ListView; it does not reset a header that is
     * already showing.
     */
    public void setPullDownRefreshAble(boolean pullDownRefreshAble) {
        this.pullDownRefreshAble = pullDownRefreshAble;
    }

}
