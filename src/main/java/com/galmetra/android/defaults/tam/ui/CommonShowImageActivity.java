/*
 * Full-screen viewer that pages through a list of image URLs in a ViewPager, with an optional page
 * indicator and a top bar for deleting images. initData reads the list, start page and flags from
 * the Intent before initComponents builds the pager, indicator and delete bar, so the list is in
 * place when the adapter is filled. CommonShowBigImageAppFragment calls isShowWindow through
 * DeleteImageListener to toggle the bar. Deleting the last image, the bar's return button, or back
 * in delete mode passes the remaining URLs, each shortened, back as the activity result.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.tam.adapter.CommonShowImageAdapter;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;

public class CommonShowImageActivity extends BaseAppCompatActivity implements CommonShowBigImageAppFragment.DeleteImageListener {

    /**
     * 是否点击关闭
     */
    private boolean mIsClickClose = true;


    /**
     * 是否显示“n/共m页”
     */
    private boolean mShowIndex = true;
    /**
     * 是否允许保存图片到本地
     */
    private boolean mAllowSaveToLocal;

    /**
     * 图片位置
     */
    private int mPosition;
    /**
     * From the delete_image extra; when true, back returns the edited list as a result.
     */
    private boolean isDeleteImage;


    private ArrayList<String> imgUrlList;
    private CommonShowImageAdapter adapter;
    private ViewPager viewPager;
    FrameLayout frameLayout;

    private PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The fullscreen flag hides the status bar so images can use the whole screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

    }

    /**
     * @Description： 初始化页面内容
     */
    private void init() {
        setContentView(R.layout.common_show_image);
        initData();

        initComponents();


    }

    /**
     * @Description： 初始化参数
     */
    private void initData() {
        //接受前一个页面跳转过来所传参数

        Intent intent = getIntent();
        // Missing extras give saving allowed, deleting off, page 0 and the indicator shown;
        // imgUrlList is null when no url extra was sent.
        mAllowSaveToLocal = intent.getBooleanExtra("save_img", true);
        isDeleteImage = intent.getBooleanExtra("delete_image", false);
        mPosition = intent.getIntExtra("position", 0);
        imgUrlList = intent.getStringArrayListExtra("url");
        mShowIndex = intent.getBooleanExtra("show_index", true);
    }


    /**
     * @Description： 初始化页面组件
     */
    private void initComponents() {
        this.viewPager =  findViewById(R.id.comm_bigpic_viewpager);
        adapter = new CommonShowImageAdapter(this, isClickClose(), mAllowSaveToLocal);
        viewPager.setAdapter(adapter);
        // The adapter is filled before setCurrentItem so the pager has pages to jump to.
        adapter.updateData(this.imgUrlList);
        viewPager.setCurrentItem(mPosition);

        initDeleteImageWindow();

        frameLayout = findViewById(R.id.tam_fr);
        final TextView indicatorTextView = (TextView) findViewById(R.id.comm_bigpic_indicator);
        // Captured once here, and onPageSelected keeps using this count.
        final int adapterCount = viewPager.getAdapter().getCount();
        if (imgUrlList != null && imgUrlList.size() != 0) {
            // Pages are zero-based, so for example position 2 in a list of 5 passes 3 and 5 to the
            // indicator string.
            indicatorTextView.setText(getString(R.string.viewpager_indicator, mPosition + 1, adapterCount));
        } else {
            indicatorTextView.setText(getString(R.string.viewpager_indicator, 0, adapterCount));
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                String text = getString(R.string.viewpager_indicator, position + 1, adapterCount);
                indicatorTextView.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        indicatorTextView.setVisibility(mShowIndex ? View.VISIBLE : View.GONE);
    }

    public boolean isClickClose() {
        return this.mIsClickClose;
    }

    public void setClickClose(boolean isClickClose) {
        this.mIsClickClose = isClickClose;
    }

    @Override
    public void isShowWindow() {
        showDeleteImagePopwindow(frameLayout);
    }

    /**
     * 显示删除图片的顶部窗口
     *
     * @param view
     */
    private void showDeleteImagePopwindow(View view) {
        if (!popupWindow.isShowing()) {
            // Offsets the bar by the top of the content area so it sits where the content starts.
            int top = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            popupWindow.showAtLocation(frameLayout, Gravity.TOP, 0, top);
        } else {
            dismissPopWindow();
        }
    }

    /**
     * 关闭删除图片窗口
     */
    private void dismissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 在这里获取返回按钮的点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In delete mode skipPage sets the result and finishes, then the default handling
            // still runs.
            if (isDeleteImage) {
                dismissPopWindow();
                skipPage();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void initDeleteImageWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.delete_image_title, null);
        // A full-width bar as tall as its content, using the TopAnimation style for showing and
        // hiding.
        popupWindow = createPopWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, R.style.TopAnimation);
        ImageView returnBtn = (ImageView) popView.findViewById(R.id.return_btn);
        ImageView rightBtn = (ImageView) popView.findViewById(R.id.right_btn);
        //返回按钮
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipPage();

            }
        });


        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();     // getcurrentItem为获取当前被选中项的索引
                String url = imgUrlList.get(position);        // 获取当前被选中项的地址
                if (!StringUtils.isEmpty(url)) {              // 对当前被选中项的地址判空

                    // Removes every entry equal to the current page's URL, not only the current
                    // index; the i-- keeps the entry that shifts into the removed slot from being
                    // skipped, so [a, b, a] on page a becomes [b].
                    for (int i = 0; i < imgUrlList.size(); i++) {
                        String url2 = imgUrlList.get(i);
                        if (url2.equals(url)) {              // 与当前被选中项地址相同
                            imgUrlList.remove(i);               // 则移除
                            i--;
                        }
                    }

                    // When nothing is left the viewer closes and returns the empty list; otherwise
                    // the adapter is refilled.
                    if (imgUrlList.size() <= 0) {
                        skipPage();
                    } else {
                        adapter.updateData(imgUrlList);
                    }
                }
            }
        });
    }

    /**
     * 创建PopWindow
     *
     * @param contentView
     * @param width
     * @param height
     * @param animationStyle
     * @return
     */
    public PopupWindow createPopWindow(View contentView, int width, int height, int animationStyle) {
        PopupWindow window = new PopupWindow(contentView, width, height);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);//不能点击外部消失
        window.setAnimationStyle(animationStyle);
        window.update();
        window.setTouchable(true);
        // Without focus the popup takes no key events, so back still reaches onKeyDown while the
        // bar shows.
        window.setFocusable(false);//设置不能响应按键事件
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOnDismissListener(new poponDismissListener());
        return window;
    }

    /**
     * 跳转之前修改图片路径
     */
    private void skipPage() {
        ArrayList<String> urlLists = new ArrayList<>();
        for (int i = 0; i < imgUrlList.size(); i++) {
            String url = imgUrlList.get(i);
            int index = url.length();
            String url2 = url.substring(7, index);
            urlLists.add(url2);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("grid_img_path_list", urlLists);
        setResult(16, intent);
        finish();
    }

    /**
     * 添加pop窗口关闭事件
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            dismissPopWindow();
        }
    }
}
