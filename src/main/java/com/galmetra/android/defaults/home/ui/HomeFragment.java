package com.galmetra.android.defaults.home.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.ElsCourseInfo;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.els.util.ElsNativeUtil;
import com.galmetra.android.defaults.headline.domain.DailyHeadline;
import com.galmetra.android.defaults.headline.ui.HeadlineIndexActivity;
import com.galmetra.android.defaults.home.adapter.HomeBannerPagerAdapter;
import com.galmetra.android.defaults.home.adapter.HomeCommModelListAdapter;
import com.galmetra.android.defaults.home.adapter.HomeLatestCoursesAdapter;
import com.galmetra.android.defaults.home.adapter.HomeTodayTaskAdapter;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.home.presenter.HomePresenter;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.home.view.HomeView;
import com.galmetra.android.defaults.map.util.MapUtil;
import com.galmetra.android.defaults.nc.ui.NoticeCenterActivity;
import com.galmetra.android.defaults.qrc.ui.QRCodeMainActivity;
import com.galmetra.android.defaults.see.ui.SeeMainActivity;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.defaults.tdlist.domain.TodayTaskInfo;
import com.galmetra.android.defaults.tdlist.ui.TaskMainActivity;
import com.galmetra.android.defaults.tdlist.util.TaskUtil;
import com.galmetra.android.defaults.tmc.domain.TimeMicroCourse;
import com.galmetra.android.defaults.tmc.ui.TmcActionReviewActivity;
import com.galmetra.android.defaults.tmc.ui.TmcCourseMultitaskAndDetailsActivity;
import com.galmetra.android.mc.comp.scrollview.HomeScrollViewExtend;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.android.mc.util.DensityUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.PermissionUtils;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeView,
        View.OnClickListener {

    private static final String TAG = "HomeFragment";

    private static final long AUTOPLAY_DELAY = 3000;// 首页轮播条切换时间间隔

    private static final int UPDATE_PAGE = 100;// 更新页面

    private static final int STOP_UPDATE = 200; //停止更新页面

    private PopupWindow mFunctionMenu;

    private boolean mIsBannerAutoPlay = false;

    private boolean mAllowBannerAutoPlay = false;

    private boolean mIsShowing = true;

    private Context mContext;

    private View mfragmentView;

    private HomeScrollViewExtend mHomeScrollViewExtend;

    private ViewPager mBannerViewPager;

    private HomeBannerPagerAdapter mBannerAdapter;

    private StatusBarSet mStatusBarSet;

    private HomeHeadlineScrollTopView mHomeHeadlineScrollTopView;

    private HomeTodayTaskAdapter mTodayTaskAdapter;

    private HomeLatestCoursesAdapter mCoursesAdapter;

    private TextView mUnCompleteTaskCountTv;

    private TextView mTodayTaskReadMoreBtn;

    private RelativeLayout mARBtnLayout;

    private boolean mIsEimEnabled = false;

    private boolean mIsSeeEnabled = false;

    private int mDefaultAppNoticeCount = 0;

    private int mEimNoticeCount = 0;

    private ImageView mMsgNoticePoint;

    private RecyclerView mCommonModelListView;

    private RelativeLayout mHeadlineLayout;

    private LinearLayout mTodayTaskLayout;

    private LinearLayout mLatestCoursesLayout;

    private LinearLayout mRankListLayout;

    private LinearLayout rankRich_layout;

    private LinearLayout rankActive_layout;

    private LinearLayout rankStudy_layout;

    private ImageView[] pots;

    private ElsCourseInfo mTaskCourseInfo;

    public static final String RANK_STUDY="RANK_STUDY";
    public static final String RANK_RICH="RANK_RICH";
    public static final String RANK_ACTIVE="RANK_ACTIVE";
    private String rankType;

    private List<String> rankListId = new ArrayList<>();

    private List<String> rankListName = new ArrayList<>();

    private RelativeLayout titleRl;

    private int titleRlHeight;

    private RelativeLayout mHomeTitleRelativeLayout;

    private boolean showConstruction=false;

    public static Boolean enabledCustomRank=false;

    public static String RANKID = "RANKID";

    public static String RANKNAME ="RANKNAME";

    /**
     * 是否从任务中心页面回来
     */
    private boolean isBackFromTaskMain;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Order matters: initData sets mContext and the feature flags that initComponents and
        // loadData read, and the views must exist before loadData's presenter callbacks fill them.
        mfragmentView = inflater.inflate(R.layout.home_fragment, container, false);
        initData();
        initComponents();
        loadData();
        initListeners();
        return mfragmentView;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mContext = mfragmentView.getContext();
        mIsEimEnabled = FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNICATION);
        mIsBannerAutoPlay = GlobalData.getInstance().getCloudSetting().getAutoCarousel();
        // Overwrites the field's initial true. This runs before loadData, so latest courses are
        // requested only when the up_my_course app exists.
        mIsElsEnabled =
                MobileAppUtil.appIsExistByAppCode("up_my_course");
    }

    @Override
    public void onClick(View v) {
        // Cards marked in showRankListMessage carry a tag. A tagged card only shows a toast and
        // never opens the web page.
        Object showInformUnderConstruction = v.getTag();
        if(showInformUnderConstruction!=null){
            ActivityUtils.showShortToast(mContext,R.string.rank_under_construction);
        }else{
            int id = v.getId();
            if (id == R.id.home_active_list_layout) {
                // Positions follow getViewType: 0 is active, 1 is super_scholar, 2 is
                // rich_redneck. These ids match the layouts whose click listener is set in
                // showRankListMessage.
                intent2RankWebActivity(0, R.string.active_list,RANK_ACTIVE);
            } else if (id == R.id.home_rich_redneck_list_layout) {
                intent2RankWebActivity(2, R.string.super_scholar_list,RANK_RICH);
            } else if (id == R.id.home_super_scholar_list_layout) {
                intent2RankWebActivity(1, R.string.super_scholar_list,RANK_STUDY);
            }
        }

    }

    /**
     * 从首页跳转到排行榜webActivity
     *
     * @param position       排行榜序号
     * @param defaultName    默认排行榜名称的资源id
     * @param rankTypeString 携带参数给url做标识
     */
    private void intent2RankWebActivity(int position, int defaultName,String rankTypeString) {
        // position must be a valid index into both rank lists, or get throws. An empty or missing
        // name falls back to the defaultName resource. A missing id leaves rankId empty in the
        // URL.
        String rankId= "";
        String rankIdS = rankListId.get(position);
        String rankName= "";
        String rankNameS = rankListName.get(position);
        if (rankIdS != null && rankNameS != null) {
            rankId= rankListId.get(position);
            rankName = rankListName.get(position);
        }
        if (StringUtils.isEmpty(rankName)) {
            rankName = ResUtils.INSTANCE.getString(defaultName);
        }
        String rankUrl = GlobalH5UrlDefine.formatH5Url(
                GlobalH5UrlDefine.rankActiveUrl,
                true,
                MainApplication.getCorpCode(),
                MainApplication.getSessionId(),
                AppInfoUtil.getVersionName(),
                "homePage"
        );
        // Extra query parameters are appended with "&", which assumes the formatted H5 URL already
        // contains a query string.
        rankUrl += "&rankType=" + rankTypeString + "&rankId=" + rankId;
        ExtensionsKt.intent2TbcWeb(mContext, rankName, rankUrl, null);
    }

    /**
     * 加载首页数据
     */
    private void loadData() {
        mPresenter.getARSettingStatus();
            mPresenter.getCommonModelList();
        mPresenter.getDailyHeadlineList();
        mPresenter.getTodayTaskList();
        if (mIsElsEnabled) {
            mPresenter.getLatestCourses();
        }
        if (MainApplication.isShowRanking()) {
            mPresenter.getTopThreeRanksByType();
        }
        // The receiver is registered on the view's context only when EIM is enabled, and onDestroy
        // unregisters it under the same flag. Both places must keep the same condition, or
        // unregistering throws for a receiver that was never registered.
        if(mIsEimEnabled){
            IntentFilter filter = new IntentFilter("unread_count_broadcast");
            mContext.registerReceiver(mBroadcastReceiver, filter);
            mPresenter.getCurrentEimBadgeCount();
        }
        getBannerInfo();
    }

    /**
     * 获取轮播图信息
     */
    public void getBannerInfo() {
        /*首页轮播*/
        CloudSettingBean cloudSettingBean = GlobalData.getInstance().getCloudSetting();
        if (cloudSettingBean!=null) {
            List<CloudSettingBean.PopularizeBean> popularizeList = cloudSettingBean.getPopularizeList();
            if (cloudSettingBean.getEnabledCustomRank()!=null) {
                enabledCustomRank = cloudSettingBean.getEnabledCustomRank();
            }

            // A list of n > 1 banners is wrapped to n + 2 pages: a copy of the last banner goes in
            // front and a copy of the first goes at the end. For A, B, C this gives C, A, B, C, A.
            // The pager can then swipe past either end and land on a copy, and
            // onPageScrollStateChanged silently jumps back to the matching real page. A single
            // banner is not wrapped, so it shows one page with no looping.
            if (ListUtil.isNotEmptyList(popularizeList) && 1!=popularizeList.size()) {
                ArrayList<CloudSettingBean.PopularizeBean> popularizeLists = new ArrayList<>(popularizeList);
                popularizeLists.add(popularizeLists.size(), popularizeList.get(0));
                popularizeLists.add(0, popularizeList.get(popularizeList.size()-1));
                showBannerBoard(popularizeLists);
            } else {
                showBannerBoard(popularizeList != null ? popularizeList : new ArrayList<>());
            }
        }
    }

    /**
     * 刷新数据
     */
    private void loadRefreshData() {
        mPresenter.getAppNoticeInfo();
    }

    private boolean mIsElsEnabled = true;

    /**
     * 初始化控件
     */
    private void initComponents() {
        mHomeTitleRelativeLayout = mfragmentView.findViewById(R.id.home_title_rl);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the title bar below the status bar by the status bar height, because the status
        // bar area is drawn over by the scroll-driven color.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        mHomeTitleRelativeLayout.setLayoutParams(layoutParams);

        ImageView msgNoticeBtn = (ImageView) mfragmentView.findViewById(R.id.home_msg_notice_btn);
        if(msgNoticeBtn!=null){
            msgNoticeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, NoticeCenterActivity.class));
                }
            });
        }
        mMsgNoticePoint = (ImageView) mfragmentView.findViewById(R.id.home_msg_notice_point);
        ImageView moreBtn = (ImageView) mfragmentView.findViewById(R.id.home_more_menu_btn);
        if(moreBtn!=null){
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        ImageView scanBtn = (ImageView) mfragmentView.findViewById(R.id.home_scan_menu_btn);
        scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.INSTANCE.requestCamera(()->{
                    Intent intent = new Intent();
                    intent.setClass(mContext, QRCodeMainActivity.class);
                    intent.putExtra("enter_from", "HOME");
                    startActivity(intent);
                    return null;
                });
            }
        });
        mBannerViewPager = (ViewPager) mfragmentView.findViewById(R.id
                .home_extension_bar_pager);

        mCommonModelListView = (RecyclerView) mfragmentView.findViewById(R.id
                .home_common_model_listview);
        mCommonModelListView.setFocusable(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        mCommonModelListView.setLayoutManager(gridLayoutManager);

        mHeadlineLayout =
                (RelativeLayout) mfragmentView.findViewById(R.id.home_daily_headline_layout);
        if(mHeadlineLayout!=null){
            mHeadlineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(mContext, HeadlineIndexActivity.class);
                }
            });
        }
        mHomeHeadlineScrollTopView = (HomeHeadlineScrollTopView) mfragmentView.findViewById(R.id
                .home_daily_headline_content_wheel);
        mHomeHeadlineScrollTopView.setClickListener(
                new HomeHeadlineScrollTopView.OnAdapterClickListener<DailyHeadline>() {
            @Override
            public void onAdapterClick(View view, DailyHeadline data) {
                ActivityUtils.startActivity(mContext, HeadlineIndexActivity.class);
            }
        });

        mRankListLayout = (LinearLayout) mfragmentView.findViewById(R.id.home_ranking_list_layout);

        mTodayTaskLayout = (LinearLayout) mfragmentView.findViewById(R.id.home_today_task_layout);

        mUnCompleteTaskCountTv =
                (TextView) mfragmentView.findViewById(R.id.home_today_task_uncompleted_count_tv);
        RecyclerView todayTaskListView =
                (RecyclerView) mfragmentView.findViewById(R.id.home_today_task_listview);
        if(todayTaskListView!=null){
            todayTaskListView.setFocusable(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            todayTaskListView.setLayoutManager(linearLayoutManager);
            mTodayTaskAdapter = new HomeTodayTaskAdapter(null, this);
            todayTaskListView.setAdapter(mTodayTaskAdapter);

            mTodayTaskAdapter.setOnTaskClickListener(new HomeTodayTaskAdapter.OnTaskClickListener() {
                @Override
                public void onModelTaskClick(String taskType, String title, String resourceId,
                                             Context context) {
                    // Marks the return so onResume reloads today's tasks, since the task state may
                    // change in the detail screen. A road map click does not set it.
                    isBackFromTaskMain = true;
                    TaskUtil.navigateToTaskDetail(taskType,
                            resourceId, "android_banner",
                            title, mContext);
                }

                @Override
                public void onMicroTaskClick(String courseId, Context context) {
                    isBackFromTaskMain = true;
                    mPresenter.getMultitaskCourseInfo(courseId);
                }

                @Override
                public void onCourseTaskClick(String courseId, Activity context) {
                    isBackFromTaskMain = true;
                    ElsNativeUtil.checkUserCanLoadCourse(courseId,getActivity());
                }

                @Override
                public void onRoadMapTaskClick(String roadMapName, String roadMapId) {
                    MapUtil.navigateToMapDetail(roadMapId, mContext);
                }
            });
        }

        mTodayTaskReadMoreBtn =
                (TextView) mfragmentView.findViewById(R.id.home_today_task_read_more_btn);
        if(mTodayTaskReadMoreBtn!=null){
            mTodayTaskReadMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isBackFromTaskMain = true;
                    ActivityUtils.startActivity(getActivity(),
                            TaskMainActivity.class);
                }
            });
        }
        mLatestCoursesLayout = (LinearLayout) mfragmentView.findViewById(R.id
                .home_latest_courses_layout);

        RecyclerView latestCoursesListView = (RecyclerView) mfragmentView.findViewById(R.id
                .home_latest_courses_listview);
        if(latestCoursesListView!=null){
            latestCoursesListView.setFocusable(false);
            latestCoursesListView.setLayoutManager(new GridLayoutManager(mContext,2));
            mCoursesAdapter = new HomeLatestCoursesAdapter(null, this);
            latestCoursesListView.setAdapter(mCoursesAdapter);
        }
        TextView latestCoursesReadMoreBtn = (TextView) mfragmentView.findViewById(R.id
                .home_latest_courses_read_more_btn);
        if(latestCoursesReadMoreBtn!=null){
            latestCoursesReadMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobileAppUtil.openDefaultApp(getActivity(),
                            "up_my_course",
                            MobileAppUtil.getAppName("up_my_course"),
                            "android_banner");

                }
            });
        }
    }

    @Override
    public void openARFunction() {
        if (mARBtnLayout != null) {
            mARBtnLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeARFunction() {
        if (mARBtnLayout != null) {
            mARBtnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示公共模块
     */
    @Override
    public void showCommModel(List<MobileApp> homeCommmodules) {
        // A new adapter is created on each call, replacing the previous list.
        HomeCommModelListAdapter homeCommModelListAdapter = new HomeCommModelListAdapter
                (homeCommmodules, this);
        mCommonModelListView.setAdapter(homeCommModelListAdapter);
    }

    @Override
    public void showHeadlineList(List<DailyHeadline> events) {
        // 设置头条滚动框的数据
        mHomeHeadlineScrollTopView.setData(events);
    }

    /**
     * 显示头条学习中心区域
     */
    @Override
    public void showDailyHeadlineLayout() {
        mHeadlineLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 首页轮播条
     */
    public void showBannerBoard(final List<CloudSettingBean.PopularizeBean> popularizeList) {
        // Auto-play needs both the cloud setting and more than one entry; with the wrapped list
        // this means at least two real banners, because a single banner is passed through
        // unwrapped (size 1).
        mAllowBannerAutoPlay = mIsBannerAutoPlay && popularizeList.size() > 1;
        ArrayList<HomeBannerBarFragment> fragments = new ArrayList<>();
        for (int i = 0; i < popularizeList.size(); i++) {
            CloudSettingBean.PopularizeBean popularize = popularizeList.get(i);
            String imgUrl = popularize.getImagePath();
            if(com.galmetra.android.mc.character.StringUtils.isNotBlank(imgUrl)){
                String subFileName3 = popularize.getSubFileName3();
                if(com.galmetra.android.mc.character.StringUtils.isNotEmpty(subFileName3)){
                    //替换图片地址最后一个"/"之后的文件名称
                    imgUrl = imgUrl.replace(imgUrl.substring(imgUrl.lastIndexOf('/') + 1), subFileName3);
                }
            }
            fragments.add(HomeBannerBarFragment.newInstance(
                    popularize.getSourceType(),
                    popularize.getLinkTitle(),
                    imgUrl,
                    popularize.getResourceId(),
                    popularize.getLinkUrl(),
                    popularize.getPopularizeId()));
        }
        // One dot per real banner. The wrapped list holds two extra copies, so 5 pages give 3
        // dots. A single unwrapped page gives 1 dot.
        showExtensionPots(fragments.size() == 1 ? 1 : fragments.size() - 2);
        // The adapter is attached only while the activity is alive, because it uses the child
        // fragment manager. Dots and auto-play are still set up when this is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fm = this.getChildFragmentManager();
            mBannerAdapter = new HomeBannerPagerAdapter(fm, fragments);

            mBannerViewPager.setAdapter(mBannerAdapter);
            // Page 0 is the copy of the last banner in a wrapped list, so the first real banner
            // starts at index 1. An unwrapped single banner sits at 0.
            mBannerViewPager.setCurrentItem(fragments.size() == 1 ? 0 : 1);
            mBannerViewPager
                    .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {
                            // Each selected page cancels any pending advance and schedules a new
                            // one. A manual swipe therefore restarts the full AUTOPLAY_DELAY, and
                            // the handler's single step keeps the loop going through this
                            // callback.
                            changeExtensionPotsState(getRealPosition(fragments.size(), position));
                            if (mAllowBannerAutoPlay) {
                                if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
                                    mBannerScrollHandler.removeMessages(UPDATE_PAGE);
                                }
                                mBannerScrollHandler.sendEmptyMessageDelayed(UPDATE_PAGE,
                                        AUTOPLAY_DELAY);
                            }
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            if (fragments.size() > 1) {
                                // The jump is made only when scrolling has settled and with
                                // smoothScroll false, so the swap from a copy to its real page is
                                // not animated. With C, A, B, C, A (size 5), resting on 4 moves to
                                // 1 and resting on 0 moves to 3.
                                if (state == ViewPager.SCROLL_STATE_IDLE) {
                                    if (mBannerViewPager.getCurrentItem() == fragments.size() - 1) {
                                        mBannerViewPager.setCurrentItem(1, false);
                                    }
                                    if (mBannerViewPager.getCurrentItem() == 0) {
                                        mBannerViewPager.setCurrentItem(fragments.size() - 2, false);
                                    }
                                }
                            }
                        }
                    });
        }
        if (mAllowBannerAutoPlay) {
            startAutoPlayBanner();
        }
    }

    /**
     * 显示首页今日任务区域布局
     */
    @Override
    public void showTodayTaskLayout() {
        mTodayTaskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏首页今日任务区域布局
     */
    @Override
    public void hideTodayTaskLayout() {
        mTodayTaskLayout.setVisibility(View.GONE);
    }

    @Override
    public void showUncompleteTaskCount(int unCompletedTaskCount) {
        // Zero hides the badge instead of showing "0".
        if (unCompletedTaskCount == 0) {
            mUnCompleteTaskCountTv.setVisibility(View.GONE);
        } else {
            mUnCompleteTaskCountTv.setVisibility(View.VISIBLE);
            String count = String.valueOf(unCompletedTaskCount);
            mUnCompleteTaskCountTv.setText(count);
        }
    }

    @Override
    public void showTodayTaskList(List<TodayTaskInfo> todayTaskInfoList) {
        mTodayTaskAdapter.updateData(todayTaskInfoList);
    }

    @Override
    public void showTaskReadMore() {
        mTodayTaskReadMoreBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTaskReadMore() {
        mTodayTaskReadMoreBtn.setVisibility(View.GONE);
    }

    @Override
    public void showLatestCoursesLayout() {
        mLatestCoursesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLatestCoursesLayout() {
        mLatestCoursesLayout.setVisibility(View.GONE);
    }


    @Override
    public void showLatestCoursesList(List<LatestCourseInfo> elsCourseInfo) {
        mCoursesAdapter.updateData(elsCourseInfo);
    }

    @Override
    public void getDefaultNoticeCount(int unreadCount) {
        mDefaultAppNoticeCount = unreadCount;
        updateMsgNoticePointStatus();
    }

    @Override
    public void getEimNoticeCount(int count) {
        mEimNoticeCount = count;
        updateMsgNoticePointStatus();
    }

    @Override
    public void navigationToTmcActionReviewActivity(TimeMicroCourse timeMicroCourse) {
        Intent intent = new Intent(getActivity(), TmcActionReviewActivity.class);
        intent.putExtra("courseName", timeMicroCourse.getCourseTitle());
        intent.putExtra("courseId", timeMicroCourse.getId());
        startActivity(intent);
    }

    @Override
    public void navigationToTmcCourseMultitaskAndDetailsActivity(TimeMicroCourse timeMicroCourse) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TmcCourseMultitaskAndDetailsActivity.class);
        intent.putExtra("TimeMicroCourse", timeMicroCourse);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Fills the three rank cards by looking up view ids by name. The name is built as "home_" +
     * getViewType(i) + suffix, so the layout must declare ids such as home_active_list_layout,
     * home_active_name, home_active_image, home_active_rank_name, home_active_face_img and
     * home_active_imperial_crown for each of the three types. Any exception ends the loop and is
     * swallowed, so the remaining cards keep their previous state. An index of 3 or more yields an
     * empty type, the field lookup fails, and the loop stops there.
     */
    @Override
    public void showRankListMessage(List<RankList> rankList) {

        mRankListLayout.setVisibility(View.VISIBLE);
        try {
            for (int i = 0; i <rankList.size() ; i++) {
                RankList rankListInfo = rankList.get(i);
                String rankStatusInfo = rankListInfo.getRankStatus();
                String rankIdInfo = rankListInfo.getRankId();
                // Ids are appended in list order, so rankListId index i matches card i (0 active,
                // 1 super_scholar, 2 rich_redneck), which is the position intent2RankWebActivity
                // reads.
                rankListId.add(rankIdInfo);
                LogUtil.debug(TAG,"rankId:"+rankListId.get(i));
                String viewType = getViewType(i);
                int linearLayoutId = R.id.class.getField("home_" + viewType + "_list_layout").getInt(null);
                LinearLayout linearLayout = mfragmentView.findViewById(linearLayoutId);
                linearLayout.setOnClickListener(this);
                int userNameId = R.id.class.getField("home_" + viewType + "_name").getInt(null);
                TextView userName = mfragmentView.findViewById(userNameId);
                userName.setText(rankListInfo.getUserName());
                int imgViewId = R.id.class.getField("home_" + viewType + "_image").getInt(null);
                ImageView imageView = mfragmentView.findViewById(imgViewId);
                if (enabledCustomRank) {
                    imageView.setImageResource(R.drawable.champion_active);
                }
                if (com.galmetra.android.mc.character.StringUtils.isNotBlank(rankListInfo.getRankName())) {
                    int rankNameId = R.id.class.getField("home_" + viewType + "_rank_name").getInt(null);
                    TextView rankName = mfragmentView.findViewById(rankNameId);
                    rankName.setText(rankListInfo.getRankName());
                    // A blank name is appended as an empty string so positions stay aligned. The
                    // name list is read back by position in intent2RankWebActivity.
                    rankListName.add(rankListInfo.getRankName());
                    LogUtil.debug(TAG,"rankName:"+rankListName.get(i));
                } else {
                    rankListName.add("");
                }
                int faceImgId = R.id.class.getField("home_" + viewType + "_face_img").getInt(null);
                int crownId = R.id.class.getField("home_" + viewType + "_imperial_crown").getInt(null);
                ImageView faceImg = mfragmentView.findViewById(faceImgId);
                ImageView imperialCrown = mfragmentView.findViewById(crownId);

                if ("UNDER_CONSTRUCTION".equals(rankStatusInfo)) {
                    int imgId = R.id.class.getField("home_" + viewType + "_image").getInt(null);
                    int rankId = R.id.class.getField("home_" + viewType + "_rank_name").getInt(null);
                    ImageView rankingImg = mfragmentView.findViewById(imgId);
                    TextView rankNameView = mfragmentView.findViewById(rankId);
                    rankingImg.setVisibility(View.GONE);
                    rankNameView.setVisibility(View.GONE);
                    faceImg.setVisibility(View.GONE);
                    imperialCrown.setVisibility(View.GONE);
                    // 有标记的榜单点击时提示建设中
                    linearLayout.setTag(1);
                    if (enabledCustomRank) {
                        linearLayout.setBackgroundResource(R.drawable.home_custom_rank_under_construction);
                    }else{
                        linearLayout.setBackgroundResource(R.drawable.home_custom_rank_under_construction);
                    }
                } else if ("NOT_EXIST".equals(rankStatusInfo)) {
                    // A rank with no user shows the gray default avatar and crown, and replaces
                    // the name set above with the no-user text.
                    Glide.with(this).load(R.drawable.home_rank_list_default).into(faceImg);
                    faceImg.setBackgroundResource(R.drawable.home_hollow_not_exist_circle);
                    Glide.with(this).load(R.drawable.home_imperial_crown_gray).into(imperialCrown);
                    userName.setText(R.string.home_no_userId);
                } else if ("ENABLE".equals(rankStatusInfo)) {
                    setRankView(rankListInfo, faceImg);
                } else {
                    LogUtil.warn(TAG, "unknown RankStatus");
                }
            }
        } catch (Exception e) {
        }
    }

    private void setRankView(RankList rankList, final ImageView faceImg) {
        if (com.galmetra.android.mc.character.StringUtils.isNotBlank(rankList.getFaceUrl())) {
            String host = AppEnvConstants.INSTANCE.getHost();
            // The face path is relative to the environment host and is always loaded over http.
            // The old face URL below is used as given.
            String imgUrl = "http://" + host + rankList.getFaceUrl();
            Glide.with(this).asBitmap().load(imgUrl).apply(new RequestOptions().centerCrop())
                    .into(new BitmapImageViewTarget(faceImg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(
                                            mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            faceImg.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else if (com.galmetra.android.mc.character.StringUtils.isNotBlank(rankList.getOldFaceUrl())) {
            String imgUrlOld = rankList.getOldFaceUrl();
            Glide.with(this).asBitmap().load(imgUrlOld).apply(new RequestOptions().centerCrop())
                    .into(new BitmapImageViewTarget(faceImg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(
                                            mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            faceImg.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            Glide.with(this).load(R.drawable.user_head_img_default_cover).into(faceImg);
        }

    }

    @Override
    public void showRankListMessageError(AppErrorInfo errorInfo) {
        mRankListLayout.setVisibility(View.GONE);
    }

    private void updateMsgNoticePointStatus() {
        // The dot shows while either source has unread items. Each count is replaced on update,
        // never accumulated.
        int totalNoticeCount = mDefaultAppNoticeCount + mEimNoticeCount;
        mMsgNoticePoint.setVisibility(totalNoticeCount == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示扩展轮播条的指示点
     */
    private void showExtensionPots(int extensionNums) {
        LinearLayout potsLayout =
                (LinearLayout) mfragmentView.findViewById(R.id.home_extend_bar_sliding_pot_layout);
        potsLayout.removeAllViews();
        // Clamped so a negative count gives an empty array rather than an exception. Only the
        // first dot starts selected.
        pots = new ImageView[Math.max(extensionNums, 0)];
        for (int i = 0; i < extensionNums; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.home_extension_pot_normal);
            potsLayout.addView(imageView);
            pots[i] = imageView;
        }
        if (pots.length > 0) {
            pots[0].setBackgroundResource(R.drawable.home_extension_pot_selected);
        }
    }

    /**
     * 滑动扩展轮播图时用小圆点指导用户位置
     */
    private void changeExtensionPotsState(int position) {
        if (pots == null) {
            return;
        }
        // position must be below pots.length. Exactly one dot ends up selected.
        for (int i = 0; i < pots.length; i++) {
            pots[position].setBackgroundResource(R.drawable.home_extension_pot_selected);
            if (position != i) {
                pots[i].setBackgroundResource(R.drawable.home_extension_pot_normal);
            }
        }
    }

    /**
     * 开始自动播放轮播条
     */
    private void startAutoPlayBanner() {
        // Posts only the first advance. Later advances are re-posted from onPageSelected.
        mBannerScrollHandler.sendEmptyMessageDelayed(UPDATE_PAGE, AUTOPLAY_DELAY);
    }

    /**
     * 停止自动轮播首页扩展区域
     */
    private void pauseAutoPlay() {
        // Removing the queued UPDATE_PAGE is what actually stops auto-play. Nothing else re-posts
        // it until onResume or a page selection.
        if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
            mBannerScrollHandler.removeMessages(UPDATE_PAGE);
        }
        mBannerScrollHandler.sendEmptyMessage(STOP_UPDATE);
    }

    /**
     * 显示更多功能菜单
     */
    private void showFunctionMenu(View anchor) {
        mFunctionMenu.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 30, 130);
    }

    /**
     * UPDATE_PAGE moves the banner forward one page with animation. The next advance is not posted
     * here; it comes from onPageSelected. STOP_UPDATE is consumed without doing anything, and its
     * only effect is a message sent after pauseAutoPlay has removed the pending advance.
     */
    Handler mBannerScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (STOP_UPDATE == msg.what) {
                return;
            }
            if (UPDATE_PAGE == msg.what) {
                // Drops any duplicate advance already queued, so only one step happens per delay.
                if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
                    mBannerScrollHandler.removeMessages(UPDATE_PAGE);
                }
                mBannerViewPager.setCurrentItem(mBannerViewPager.getCurrentItem() + 1);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 功能菜单初始化
     */
    private PopupWindow initFunctionMenu() {
        View holder = LayoutInflater.from(mContext)
                .inflate(R.layout.home_function_menu_layout, null);
        // The menu width is a third of the screen width. A background drawable is set so outside
        // touches can dismiss it.
        PopupWindow menu = new PopupWindow(holder,
                DensityUtils.getScreenWidth(mContext) / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menu.setBackgroundDrawable(new BitmapDrawable());
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);

        RelativeLayout scan = (RelativeLayout) holder.findViewById(R.id
                .home_function_menu_scan_btn);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFunctionMenu.dismiss();
                PermissionUtils.INSTANCE.requestCamera(()->{
                    Intent intent = new Intent();
                    intent.setClass(mContext, QRCodeMainActivity.class);
                    intent.putExtra("enter_from", "HOME");
                    startActivity(intent);
                    return null;
                });
            }
        });

        RelativeLayout shake =
                (RelativeLayout) holder.findViewById(R.id.home_function_menu_shake_btn);
        shake.setVisibility(View.GONE);

        // The AR entry lives in this menu, so openARFunction and closeARFunction do nothing until
        // this method has run.
        mARBtnLayout = (RelativeLayout) holder.findViewById(R.id.home_function_menu_see_btn);
        mARBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFunctionMenu.dismiss();
                Intent seeIntent = new Intent(getActivity(), SeeMainActivity.class);
                seeIntent.putExtra("enter_from", "HOME_PAGE");
                startActivity(seeIntent);
            }
        });

        RelativeLayout group = (RelativeLayout) holder.findViewById(R.id
                .home_function_menu_chat_btn);
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFunctionMenu.dismiss();
            }
        });
        return menu;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 with a granted first permission opens the AR screen directly, the same
        // path as the menu's AR button.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent seeIntent = new Intent(getActivity(), SeeMainActivity.class);
            seeIntent.putExtra("enter_from", "HOME_PAGE");
            startActivity(seeIntent);
        }
    }

    /**
     * Hiding or showing via a fragment transaction does not trigger the lifecycle callbacks, so
     * they are called by hand. mIsShowing keeps onResume from refreshing data or restarting
     * auto-play while hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mIsShowing = false;
            onPause();
        } else {
            mIsShowing = true;
            onResume();
        }
    }

    private void initListeners(){
        // 标题栏
        titleRl = (RelativeLayout) mfragmentView.findViewById(R.id.home_title_rl);
        // The height is known only after the first layout, so the scroll listener is installed
        // from here and the observer removes itself to run exactly once.
        titleRl.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        titleRl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        titleRlHeight = titleRl.getHeight();
                        showTitleBg();
                    }
                });
    }

    /**
     * 动态设置标题栏背景颜色的透明度
     */
    private void showTitleBg() {
        // 滚动的主布局
        mHomeScrollViewExtend = (HomeScrollViewExtend) mfragmentView.findViewById(R.id.home_scrollview_layout);
        mHomeScrollViewExtend.setScrollViewListener(new HomeScrollViewExtend.ScrollViewListener() {
            /**
             * 当前颜色
             */
            private int color = ResourcesUtils.getColor(R.color.themeColor);
            /**
             * 当前红色值
             */
            private int red = (color & 0xff0000) >> 16;
            /**
             * 当前绿色值
             */
            private int green = (color & 0x00ff00) >> 8;
            /**
             * 当前蓝色值
             */
            private int blue = (color & 0x0000ff);

            @Override
            public void onScrollChanged(final HomeScrollViewExtend scrollView, int x, int y,
                    int oldx, int oldy) {
                // Title and status bar fade in over the title bar's own height. With titleRlHeight
                // 200, y 100 gives alpha 127, y 200 or more gives 255, and y 0 or less gives 0.
                // titleRlHeight is measured in initListeners before this listener is installed, so
                // the division never sees the initial 0.
                int alpha = 255;

                if (y <= 0) { //设置标题的背景颜色
                    alpha = 0;
                } else if (y < titleRlHeight) {
                    alpha = (int) (((float) y / titleRlHeight) * 255);
                }

                // A host activity implementing StatusBarSet owns the status bar color. Otherwise
                // the fragment sets it itself, but only while visible so a hidden fragment does
                // not repaint the bar.
                if (mStatusBarSet != null) {
                    mStatusBarSet.setStatusBarWithScroll(alpha, red, green, blue);
                } else {
                    if(isVisible()) ImmersionBar.with(HomeFragment.this)
                            .statusBarColorInt(Color.argb(alpha, red, green, blue)).init();
                }

                titleRl.setBackgroundColor(Color.argb(alpha, red, green, blue));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity, when it implements StatusBarSet, takes over status bar coloring from
        // onScrollChanged.
        if (context instanceof StatusBarSet) {
            mStatusBarSet = (StatusBarSet) context;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        ImmersionBar.with(this).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the notice count on every visible resume. The today-task list is reloaded only
        // once after the user left through a task entry, and the flag is cleared first so later
        // resumes skip it.
        if (mIsShowing) {
            loadRefreshData();
            if (mAllowBannerAutoPlay) {
                startAutoPlayBanner();
            }
            if (isBackFromTaskMain) {
                isBackFromTaskMain = false;
                mPresenter.getTodayTaskList();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAllowBannerAutoPlay) {
            pauseAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIsEimEnabled) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void hideDailyHeadlineLayout() {

    }

    @Override
    public void showErrorMessage(AppErrorInfo errorObject) {
        //弹出带回的错误提示
        if(com.galmetra.android.mc.character.StringUtils.isNotEmpty(errorObject.getCause())){
            ActivityUtils.showCenterShortToast(getContext(),errorObject.getCause());
        }else{
            super.showErrorMessage(errorObject);
        }
    }

    /**
     * 接收未读消息数广播
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A broadcast without the extra counts as 0 unread, which can hide the dot if the
                // default notice count is also 0.
                mEimNoticeCount =
                        intent.getIntExtra("UNREAD_COUNT", 0);
                updateMsgNoticePointStatus();
            }
        }
    };


    /**
     * Maps a pager index in the wrapped list to a dot index. With dataSize 5 (real banners C, A,
     * B): position 0 is the copy of C and gives 2, position 4 is the copy of A and gives 0, and
     * positions 1 to 3 give 0 to 2. The result must stay below pots.length, because
     * changeExtensionPotsState indexes pots with it directly.
     */
    private int getRealPosition(int dataSize,int position){
         if(position==0){
             return dataSize-3;
         }else if(position==dataSize-1){
             return 0;
         }
        return position-1;
    }

    /**
     * 设置状态的栏改变明暗状态的设置接口
     */
    public interface StatusBarSet {
        /**
         * 更改状态栏颜色
         */
        void setStatusBarWithScroll(int alpha,int red,int green, int blue);
    }

    /**
     * Card index to view-name fragment. It must agree with the position numbers used in onClick
     * and the append order in showRankListMessage.
     */
    private String getViewType(int i) {
        switch (i){
            case 0:
                return "active";
            case 1:
                return "super_scholar";
            case 2:
                return "rich_redneck";
            default:
                return "";
        }
    }
}
