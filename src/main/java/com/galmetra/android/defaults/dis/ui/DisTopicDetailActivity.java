/*
 * Shows one topic: a collapsing header with its title and participant count, four fragment tabs in
 * a ViewPager, and a popup from the release icon for starting a post, micro audio or short video
 * tagged with the topic. onCreate calls initView, then initData, then initViewPager, because
 * initData reads topicId and pos from the intent and initViewPager needs both. topicTitle is set
 * only when the topic request returns; until then it is null. It is read by the collapsing title,
 * the popup actions and sendDis. The popup actions store "#title#" under community_topic_content
 * in shared preferences, and onDestroy removes that key.
 */
package com.galmetra.android.defaults.dis.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.dis.adapter.DisTopicViewPagerAdapter;
import com.galmetra.android.defaults.dis.api.DiscoverService;
import com.galmetra.android.defaults.dis.domain.Topic;
import com.galmetra.android.defaults.dis.ui.fragment.DisTopicCommentFragment;
import com.galmetra.android.defaults.dis.ui.fragment.DisTopicDefaultFragment;
import com.galmetra.android.defaults.dis.ui.fragment.DisTopicPraiseFragment;
import com.galmetra.android.defaults.dis.ui.fragment.DisTopicRewardFragment;
import com.galmetra.android.defaults.me.util.NoviceTaskUtil;
import com.galmetra.android.defaults.ugc.ui.UgcAudioMicroMakeActivity;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.PermissionUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import rx.Observable;
import rx.Observer;

public class DisTopicDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.dis_topic_default)
    TextView disTopicDefault;
    @BindView(R.id.dis_topic_praise)
    TextView disTopicPraise;
    @BindView(R.id.dis_topic_comment)
    TextView disTopicComment;
    @BindView(R.id.dis_topic_reward)
    TextView disTopicReward;
    @BindView(R.id.dis_topic_detail_default_line)
    ImageView disTopicDetailDefaultLine;
    @BindView(R.id.dis_topic_praise_line)
    ImageView disTopicPraiseLine;
    @BindView(R.id.dis_topic_comment_line)
    ImageView disTopicCommentLine;
    @BindView(R.id.dis_topic_reward_line)
    ImageView disTopicRewardLine;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivTopicDetailBack)
    ImageView ivTopicDetailBack;
    @BindView(R.id.tvTopicDetailTitle)
    TextView tvTopicDetailTitle;
    @BindView(R.id.ivTopicDetailRelease)
    ImageView ivTopicDetailRelease;

    @BindView(R.id.dis_topic_viewpager)
    ViewPager disTopicViewpager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Tab labels and underline images, filled in tab order by initView; the two helpers below
     * match entries by view id, not by position.
     */
    private final List<TextView> textViewList = new ArrayList<>();
    private final List<ImageView> imageViewList = new ArrayList<>();

    private String topicId;
    /**
     * Page to open first, from the intent extra "pos" with default 0; ViewPager clamps values
     * outside 0..3 to the nearest page.
     */
    private int pos;

    @BindView(R.id.dis_topic_detail_title)
    TextView disTopicDetailTitle;
    @BindView(R.id.dis_topic_detail_colleague_count)
    TextView disTopicDetailColleagueCount;

    private Long topicColleagueCount;
    private String topicTitle;
    //是否有新增评论
    private boolean hasNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_topic_detail);

        ImmersionBar.with(this).titleBar(toolbar).keyboardEnable(true).init();

        initView();
        initData();

        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        DisTopicRewardFragment disTopicRewardFragment = DisTopicRewardFragment.newInstance(topicId);
        DisTopicCommentFragment disTopicCommentFragment = DisTopicCommentFragment.newInstance(topicId);
        DisTopicDefaultFragment disTopicDefaultFragment = DisTopicDefaultFragment.newInstance(topicId);
        DisTopicPraiseFragment disTopicPraiseFragment = DisTopicPraiseFragment.newInstance(topicId);
        // The order of these add calls, not the order of creation above, fixes page indices 0 to
        // 3: default, praise, comment, reward. onPageSelected and onClick rely on that mapping.
        fragments.add(disTopicDefaultFragment);
        fragments.add(disTopicPraiseFragment);
        fragments.add(disTopicCommentFragment);
        fragments.add(disTopicRewardFragment);

        DisTopicViewPagerAdapter disTopicViewPagerAdapter = new DisTopicViewPagerAdapter(getSupportFragmentManager(), fragments);
        disTopicViewpager.setAdapter(disTopicViewPagerAdapter);
        disTopicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the header in step when the user swipes: page i highlights the tab text
                // and shows the underline for the same index used by onClick.
                if (i == 0) {
                    setBackgroundTextColorById(R.id.dis_topic_default);
                    setViewVisibleOrGone(R.id.dis_topic_detail_default_line);
                } else if (i == 1) {
                    setBackgroundTextColorById(R.id.dis_topic_praise);
                    setViewVisibleOrGone(R.id.dis_topic_praise_line);
                } else if (i == 2) {
                    setBackgroundTextColorById(R.id.dis_topic_comment);
                    setViewVisibleOrGone(R.id.dis_topic_comment_line);
                } else if (i == 3) {
                    setBackgroundTextColorById(R.id.dis_topic_reward);
                    setViewVisibleOrGone(R.id.dis_topic_reward_line);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is added first because ViewPager reports a selection only when the page
        // changes. A non-zero pos therefore styles its tab through onPageSelected, while pos 0
        // fires no callback and keeps the header as the layout defines it.
        disTopicViewpager.setCurrentItem(pos);
    }

    private void initView() {
        textViewList.add(disTopicDefault);
        textViewList.add(disTopicPraise);
        textViewList.add(disTopicComment);
        textViewList.add(disTopicReward);
        imageViewList.add(disTopicDetailDefaultLine);
        imageViewList.add(disTopicPraiseLine);
        imageViewList.add(disTopicCommentLine);
        imageViewList.add(disTopicRewardLine);

        mDisWorkCieclePop = initDisWorkCirclePop();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Both colours are resolved once, when the listener is created, rather than on every
            // scroll callback.
            final int white = ResUtils.INSTANCE.getColor(R.color.white);
            final int gray_3 = ResUtils.INSTANCE.getColor(R.color.gray_3);

            // Starts at 0, the fully expanded position, so callbacks that repeat the previous
            // offset do no work.
            int lastVerticalOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (lastVerticalOffset == verticalOffset) return;
                lastVerticalOffset = verticalOffset;
                int maxVerticalOffset = appBarLayout.getTotalScrollRange();
                Logger.d("------------ verticalOffset = " + verticalOffset + " \t maxVerticalOffset = " + maxVerticalOffset + " ------------");
                // verticalOffset runs from 0 down to minus the total scroll range, so abs gives
                // the collapsed distance. With a range of 400, the limit is 400/4 = 100 by integer
                // division: at -99 the white generic title stays, and from -100 onward the gray
                // "#title#" and dark status icons take over.
                if(Math.abs(verticalOffset)< maxVerticalOffset/4){
                    tvTopicDetailTitle.setText("话题详情");
                    tvTopicDetailTitle.setTextColor(white);
                    ivTopicDetailBack.setColorFilter(white);
                    ivTopicDetailRelease.setColorFilter(white);
                    changeStatusBarMode(false);
                }else {
                    // Until the topic request answers, topicTitle is null, which blankj isEmpty
                    // treats as empty, so the generic title is shown instead.
                    tvTopicDetailTitle.setText(StringUtils.isEmpty(topicTitle) ? "话题详情" : ("#" + topicTitle + "#"));
                    tvTopicDetailTitle.setTextColor(gray_3);
                    ivTopicDetailBack.setColorFilter(gray_3);
                    ivTopicDetailRelease.setColorFilter(gray_3);
                    changeStatusBarMode(true);
                }
            }
        });
    }

    /**
     * setSystemUiVisibility replaces all flags. Passing false drops the light-status-bar flag,
     * which gives light icons. Passing true sets that flag only on API 23 and up, where it exists;
     * below that the flags are left as they were.
     */
    private void changeStatusBarMode(boolean darkIcon) {
        if (darkIcon) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras give a null topicId, hasNew false and pos 0.
        topicId = intent.getStringExtra("topicId");
        hasNew = intent.getBooleanExtra("hasNew", false);
        pos = intent.getIntExtra("pos",0);

        // Reports the novice task as completed only when the launching intent carries this flag
        // set to true.
        if (getIntent().getBooleanExtra("TASK_SEND_COLLEAGUE_CIRCLE", false)) {
            NoviceTaskUtil.noviceTaskCompleted(this, "TASK_SEND_COLLEAGUE_CIRCLE", "colleague_circle");
        }

        //查询相应的话题信息
        Observable<ResponseModel<Topic>> topicObs = ServiceManager.getService(DiscoverService.class).getTopicById(topicId);
        // onNext fills topicTitle and topicColleagueCount and writes both into the header; on
        // error only the message is shown and both fields stay unset.
        topicObs.compose(RxJavaUtil.applySchedulersAndHandleError())
                .subscribe(new Observer<Topic>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                        showErrorMessage(appErrorInfo);
                    }

                    @Override
                    public void onNext(Topic topic) {
                        topicTitle = topic.getTitle();
                        topicColleagueCount = topic.getColleagueCnt();
                        disTopicDetailTitle.setText("#" + topicTitle + "#");
                        // A count of 12 is shown as "- 12人参与 -".
                        disTopicDetailColleagueCount.setText("- " + String.valueOf(topicColleagueCount) + "人参与 -");
                    }

                });

    }


    private PopupWindow mDisWorkCieclePop;

    //发布按钮点击弹出选项
    private void showDisWorkCirclePop(View parentView) {
        // Placed at the top-end of the window, offset 30 px in x and 180 px in y; the parent view
        // serves only as the anchor into that window.
        mDisWorkCieclePop.showAtLocation(parentView, Gravity.TOP | Gravity.END, 30, 180);
    }


    private PopupWindow initDisWorkCirclePop() {
        // Inflated without a parent because the PopupWindow hosts the view and sizes it to wrap
        // its content.
        @SuppressLint("InflateParams") View contentView = View.inflate(mContext, R.layout.dis_work_circle_pop, null);
        PopupWindow disWorkCieclePop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        disWorkCieclePop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击其他地方能关闭popupWindow
        disWorkCieclePop.setOutsideTouchable(true);
        // Focusable lets the popup take the back key and dismiss itself before the activity sees
        // it.
        disWorkCieclePop.setFocusable(true);
        ConstraintLayout clWork = contentView.findViewById(R.id.clDisWorkCircleDynamic);
        // These listeners use the mDisWorkCieclePop field, which initView assigns from this
        // method's return value; they can only run after that assignment, once the popup is shown.
        clWork.setOnClickListener(v -> {
            mDisWorkCieclePop.dismiss();
            TbcSPUtils.getSP().put("community_topic_content", ("#" + topicTitle + "#"));
            Bundle bundle = new Bundle();
            bundle.putString("COMMUNITY_SEND_INTENT_FROM", "COMMUNITY_FROM_TOPIC");
            bundle.putInt("SEND_TYPE",1);
            // Opens the community send screen through the CC component bus, marking the source as
            // a topic with SEND_TYPE 1; the topic text reaches it only through the
            // shared-preference key written just above.
            CC.obtainBuilder("biz_community").setActionName("community_intent_send_activity").setContext(mContext).addParam("COMMUNITY_SEND_INTENT_DATA", bundle).build().call();
        });
        LinearLayout llAudio = contentView.findViewById(R.id.clDisWorkCircleUgc);
        llAudio.setOnClickListener(v -> {
            mDisWorkCieclePop.dismiss();
            // The title is saved and the recorder launched only inside the callback given to
            // requestAudio. It returns null because that callback type has a return value Java
            // must supply.
            PermissionUtils.INSTANCE.requestAudio(() -> {
                TbcSPUtils.getSP().put("community_topic_content", ("#" + topicTitle + "#"));
                sendDis(new Intent(this, UgcAudioMicroMakeActivity.class));
                mDisWorkCieclePop.dismiss();
                return null;
            });
        });
        ConstraintLayout clVideo = contentView.findViewById(R.id.clDisWorkCircleVideo);
        clVideo.setOnClickListener(v -> {
            mDisWorkCieclePop.dismiss();
            MaterialDialogUtils materialDialogUtils = new MaterialDialogUtils(mContext);
            // Item index 0 opens the recorder action, and any other index opens the import action
            // of the biz_svideo component.
            CharSequence[] resNames = {"录制", "本地上传"};
            materialDialogUtils.listItemsShow(Arrays.asList(resNames), new MaterialDialogUtils.ItemListener4Java() {
                @Override
                public void invoke(MaterialDialog dialog, int i, CharSequence text) {
                    TbcSPUtils.getSP().put("community_topic_content", ("#" + topicTitle + "#"));
                    String nextAction = "";
                    if (i == 0){
                        nextAction = "svideo_intent_to_recorder";
                    }else{
                        nextAction = "svideo_intent_to_import";
                    }
                    CC.obtainBuilder("biz_svideo").setActionName(nextAction).setContext(mContext).addParam("svideo_intent_from","COMMUNITY_FROM_TOPIC").build().call();

                }
            }.createItemListener());
        });

        // The video entry is shown only when the SVIDEO function is released, so the popup can
        // carry two or three entries.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.SVIDEO)){
            clVideo.setVisibility(View.VISIBLE);
        }else {
            clVideo.setVisibility(View.GONE);
        }

        return disWorkCieclePop;
    }


    private void sendDis(Intent intent) {
        // Passes the topic title, its id, the source tag and the page index currently shown in the
        // ViewPager.
        intent.putExtra("topic", topicTitle);
        intent.putExtra("topicId", topicId);
        intent.putExtra("ENTER_FROM", "COMMUNITY_FROM_TOPIC");
        intent.putExtra("pos",disTopicViewpager.getCurrentItem());
        startActivity(intent);

    }

    /**
     * Every tab label is recoloured on each call: the one whose id matches gets the theme colour
     * and the rest get gray. An id not in the list leaves all of them gray.
     */
    private void setBackgroundTextColorById(int id) {
        for (TextView textView : textViewList) {
            if (textView.getId() == id) {
                textView.setTextColor(getResources().getColor(R.color.themeColor));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }

    /**
     * Same rule as the text colours: only the underline with the matching id is visible, and the
     * others are GONE.
     */
    private void setViewVisibleOrGone(int id) {
        for (ImageView imageView : imageViewList) {
            if (imageView.getId() == id) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A tab click styles the header at once and then moves the pager. When the page really
     * changes, onPageSelected then applies the same styling a second time, which leaves the result
     * unchanged.
     */
    @OnClick({R.id.dis_topic_default, R.id.dis_topic_praise, R.id.dis_topic_comment,
            R.id.dis_topic_reward, R.id.ivTopicDetailBack, R.id.ivTopicDetailRelease})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTopicDetailBack:
                // The back icon goes through the same path as the system back key, so the hasNew
                // rule applies to both.
                onBackPressedSupport();
                break;
            case R.id.ivTopicDetailRelease:
                this.showDisWorkCirclePop(ivTopicDetailRelease);
                break;
            case R.id.dis_topic_default:
                setBackgroundTextColorById(R.id.dis_topic_default);
                setViewVisibleOrGone(R.id.dis_topic_detail_default_line);
                disTopicViewpager.setCurrentItem(0);
                break;
            case R.id.dis_topic_praise:
                setBackgroundTextColorById(R.id.dis_topic_praise);
                setViewVisibleOrGone(R.id.dis_topic_praise_line);
                disTopicViewpager.setCurrentItem(1);
                break;
            case R.id.dis_topic_comment:
                setBackgroundTextColorById(R.id.dis_topic_comment);
                setViewVisibleOrGone(R.id.dis_topic_comment_line);
                disTopicViewpager.setCurrentItem(2);
                break;
            case R.id.dis_topic_reward:
                setBackgroundTextColorById(R.id.dis_topic_reward);
                setViewVisibleOrGone(R.id.dis_topic_reward_line);
                disTopicViewpager.setCurrentItem(3);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the topic text that the popup actions stored, so the key stays set only while
        // this screen exists.
        TbcSPUtils.getSP().remove("community_topic_content");
        super.onDestroy();
    }



    /**
     * The soft keyboard is hidden first. When hasNew is true, DisWorkCircleActivity is started
     * with CLEAR_TOP, which closes the activities above it if it is already in the task, and this
     * activity then finishes in either case.
     */
    private void finishActivity() {
        KeyboardUtils.hideSoftInput(this);
        //有新增评论时回到同事圈页面
        if(hasNew){
            Intent intent = new Intent(this, DisWorkCircleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();

    }

    @Override
    public void onBackPressedSupport() {
        finishActivity();
    }
}
