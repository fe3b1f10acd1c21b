/*
 * Builds a resource home screen made of several content sections and a looping banner carousel.
 * onCreateView inflates the layout, reads the autoplay flag, wires each RecyclerView with an empty
 * adapter and its "more" button, then asks ResIndexPresenter for each section. The presenter
 * answers through the ResIndexView show and hide methods, which toggle a section's container and
 * feed its adapter. Banners come from the global cloud setting rather than the presenter, and are
 * padded with wrap-around copies so the ViewPager can loop. A Handler advances the pager on a
 * timer that onInvisible pauses and onVisible restarts, and each onVisible also refreshes the live
 * section.
 */
package com.galmetra.android.defaults.res.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPFragment;
import com.galmetra.android.defaults.app.mapper.MobileApp;
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.app.utils.SpacesItemDecoration;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.els.domain.CourseSubjectInfo;
import com.galmetra.android.defaults.els.domain.LatestCourseInfo;
import com.galmetra.android.defaults.home.ui.HomeFragment;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.android.defaults.res.adapter.DisBannerPagerAdapter;
import com.galmetra.android.defaults.res.adapter.ResLatestCoursesAdapter;
import com.galmetra.android.defaults.res.adapter.ResLatestKMAdapter;
import com.galmetra.android.defaults.res.adapter.ResLatestLiveAdapter;
import com.galmetra.android.defaults.res.adapter.ResLatestSubjectlListAdapter;
import com.galmetra.android.defaults.res.adapter.ResOpenMobileAppAdapter;
import com.galmetra.android.defaults.res.adapter.ResRecommendCoursesAdapter;
import com.galmetra.android.defaults.res.domain.KmKnowledgeDetail;
import com.galmetra.android.defaults.res.presenter.ResIndexPresenter;
import com.galmetra.android.defaults.res.view.ResIndexView;
import com.galmetra.android.defaults.search.ui.SearchMainActivity;
import com.galmetra.android.defaults.square.repository.MobileAppLocalDataSource;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.util.DensityUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

import java.util.ArrayList;
import java.util.List;

public class ResIndexFragment extends BaseMVPFragment<ResIndexPresenter> implements ResIndexView {

    /**
     * The presenter receives this fragment as its ResIndexView, so the requests made in loadData
     * and reLoadData come back through the show and hide callbacks below.
     */
    @Override
    protected ResIndexPresenter initPresenter() {
        return new ResIndexPresenter(this);
    }

    //首页用户模块
    private RelativeLayout res_index_res_ll;

    /**
     * Root view inflated in onCreateView. Every findViewById in this class searches it, including
     * the later lookups in showOpenMobileApp and showExtensionPots.
     */
    private View mFragmentView;
    /**
     * Taken from the inflated view and reused for layout managers, item decorations, intents and
     * component calls.
     */
    private Context mContext;

    public static ResIndexFragment newInstance() {
        return new ResIndexFragment();
    }

    /**
     * 最新课程
     */
    private LinearLayout res_index_latest_courses;
    private LinearLayout res_index_latest_courses_subject;

    /**
     * Each section adapter starts with null data in initComponents and is filled by updateData
     * when the presenter calls the matching show method. It stays null if its RecyclerView is
     * absent from the layout.
     */
    private ResLatestCoursesAdapter mCoursesAdapter;
    private ResLatestSubjectlListAdapter mResLatestSubjectlListAdapter;
    /**
     * 最新课程显示更多
     */
    private RelativeLayout res_index_latest_courses_more;
    private RelativeLayout res_index_latest_courses_subject_more;
    /**
     * 推荐课程
     */
    private LinearLayout res_index_recommend_course;
    /**
     * 推荐课程更多
     */
    private RelativeLayout res_index_recommend_course_more;
    private ResRecommendCoursesAdapter mResRecommendCoursesAdapter;
    /**
     * 最新直播
     */
    private LinearLayout res_index_latest_live;
    /**
     * 最新知识库
     */
    private LinearLayout res_index_latest_km;
    private RelativeLayout res_index_latest_live_more;
    private RelativeLayout res_index_latest_km_more;
    private ResLatestLiveAdapter mResLatestLiveAdapter;
    private ResLatestKMAdapter mKMAdapter;

    /**
     * banner图
     */
    private DisBannerPagerAdapter mBannerAdapter;
    /**
     * 轮换图pots数组
     */
    private ImageView[] pots;
    /**
     * Pages through the padded banner list built by getBannerInfo. mBannerScrollHandler advances
     * its current item, and the page listener in showBannerBoard resets it at the padded ends.
     */
    private ViewPager mBannerViewPager;
    /**
     * banner轮播更新、销毁时间
     */
    private static final int UPDATE_PAGE = 100;
    private static final int STOP_UPDATE = 200;

    /**
     * Raw autoplay setting from the cloud configuration, read once in initData.
     */
    private boolean mIsBannerAutoPlay = false;
    /**
     * Effective autoplay switch, set in showBannerBoard only when the cloud setting allows it and
     * the pager holds more than one page, which after padding means two or more real banners.
     * Every start, restart and pause of the timer checks it.
     */
    private boolean mAllowBannerAutoPlay = false;
    /**
     * Milliseconds to wait before each automatic advance; the same wait restarts after every page
     * change.
     */
    private static final long AUTOPLAY_DELAY = 3000;
    /**
     * 发现模块显示更多
     */
    private ResOpenMobileAppAdapter mResOpenMobileAppAdapter;
    /**
     * Configured in showOpenMobileApp when the presenter delivers apps, not in initComponents.
     */
    RecyclerView mobileAppListView;

    /**
     * 判断跳转全局搜索是否是从资源节点进入
     */
    public final static String ISFROMRES = "isfromres";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated without being attached. The next three calls must keep this
        // order: initComponents needs the root view, and loadData needs the adapters and the
        // mIsBannerAutoPlay value set by initData.
        mFragmentView = inflater.inflate(R.layout.res_index_fragment_old, container, false);
        mContext = mFragmentView.getContext();
        initData();
        initComponents();
        loadData();
        return mFragmentView;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        //最新课程
        mPresenter.getLatestCourseInfo();
        //最新专题
        mPresenter.getLatesCourseSubjectInfo();
        //推荐课程
        mPresenter.getRecommendCourseInfo();
        //最新知识库
        mPresenter.getLatesKmKDatainfo();
        //首页发现模块加载
        mPresenter.getListOpenMobileApps();
        // Live data is not requested here; reLoadData fetches it each time the fragment becomes
        // visible. Banners are built at once from the cached cloud setting, unlike the presenter
        // requests above.
        getBannerInfo();
    }

    /**
     * 显示条幅
     */
    private void getBannerInfo() {
        // When no cloud setting is cached, no banner pages, pager adapter or dots are set up.
        CloudSettingBean cloudSettingBean = GlobalData.getInstance().getCloudSetting();
        if (cloudSettingBean != null) {
            List<CloudSettingBean.PopularizeBean> list = cloudSettingBean.getPopularizeList();
            if (cloudSettingBean.getEnabledCustomRank() != null) {
                // HomeFragment.enabledCustomRank is a static field shared with HomeFragment. It
                // keeps its previous value when the setting carries none.
                HomeFragment.enabledCustomRank = cloudSettingBean.getEnabledCustomRank();
            }
            // A single banner is not padded, so it shows alone with no wrap-around and no
            // autoplay; an empty list is passed through unchanged, and a missing one as empty.
            if (ListUtil.isNotEmptyList(list) && 1 != list.size()) {
                // Padding for looping: for [A, B, C] the copy gains A at the end and then C at the
                // front, giving [C, A, B, C, A]. This lets the ViewPager swipe past either end
                // before the listener jumps back to the real item.
                List<CloudSettingBean.PopularizeBean> ringList = new ArrayList<>(list);
                ringList.add(ringList.size(), list.get(0));
                ringList.add(0, list.get(list.size() - 1));
                showBannerBoard(ringList);
            } else {
                //当轮播条幅数量为0、1时
                showBannerBoard(list != null ? list : new ArrayList<>());
            }
        }
    }


    /**
     * Runs before loadData so that showBannerBoard sees the autoplay flag. It expects GlobalData
     * to already hold a cloud setting.
     */
    private void initData() {
        //首页是否自动轮播
        mIsBannerAutoPlay = GlobalData.getInstance().getCloudSetting().getAutoCarousel();
    }

    private void initComponents() {
        //最新课程
        res_index_latest_courses = mFragmentView.findViewById(R.id.res_index_latest_courses);
        res_index_latest_courses_subject = mFragmentView.findViewById(R.id.res_index_latest_courses_subject);
        //最新直播
        res_index_latest_live = mFragmentView.findViewById(R.id.res_index_latest_live);
        //最新知识库
        res_index_latest_km = mFragmentView.findViewById(R.id.res_index_latest_km);
        //推荐列表
        res_index_recommend_course = mFragmentView.findViewById(R.id.res_index_recommend_course);
        //资源节点
        res_index_res_ll = mFragmentView.findViewById(R.id.res_index_res_ll);
        //条幅
        mBannerViewPager = (ViewPager) mFragmentView.findViewById(R.id.res_index_bar_pager);

        //推荐课程
        RecyclerView resRecommendRl = (RecyclerView) mFragmentView.findViewById(R.id.res_index_recommend_course_rl);
        // Each list is set up only if its view exists. setFocusable(false) keeps the nested list
        // from taking focus. Recommended courses use a one-column grid.
        if (resRecommendRl != null) {
            resRecommendRl.setFocusable(false);
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            resRecommendRl.setLayoutManager(manager);
            mResRecommendCoursesAdapter = new ResRecommendCoursesAdapter(null, this);
            resRecommendRl.setAdapter(mResRecommendCoursesAdapter);
        }
        //推荐课程更多
        res_index_recommend_course_more = mFragmentView.findViewById(R.id.res_index_recommend_course_more);
        // The listener is attached without a null check, so the layout must contain
        // res_index_recommend_course_more; the same holds for the other "more" buttons below.
        res_index_recommend_course_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that FastClickUtil reports as too quick are dropped before the analytics
                // event and the navigation.
                if(FastClickUtil.isFastClick()){
                    return;
                }
                // After logging the event, a CC component call to the course index action passes
                // the unkeyed parameter "excellent". The latest-courses button below uses the same
                // action with "latest".
                CkEventCollectionUtil.pushResExcellentCourseMorePoint();
                //推荐课程更多点击事件
                CC.obtainBuilder("name_course")
                        .setActionName("action_course_intent_index_activity")
                        .setContext(mContext)
                        .setParamWithNoKey("excellent")
                        .build()
                        .call();
            }
        });
        //最新上架课程
        RecyclerView resLatestCoursesRl = (RecyclerView) mFragmentView.findViewById(R.id.res_latest_courses_rl);
        if (resLatestCoursesRl != null) {
            resLatestCoursesRl.setFocusable(false);
            // Latest courses use a two-column grid.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            resLatestCoursesRl.setLayoutManager(manager);
            mCoursesAdapter = new ResLatestCoursesAdapter(null, this);
            resLatestCoursesRl.setAdapter(mCoursesAdapter);
        }
        //最新上架课程更多
        res_index_latest_courses_more = mFragmentView.findViewById(R.id.res_index_latest_courses_more);
        res_index_latest_courses_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtil.isFastClick()){
                    return;
                }
                CkEventCollectionUtil.pushResLatestCourseMorePoint();
                //最新课程显示更多
                CC.obtainBuilder("name_course")
                        .setActionName("action_course_intent_index_activity")
                        .setContext(mContext)
                        .setParamWithNoKey("latest")
                        .build()
                        .call();
            }
        });

        //最新上架专题
        RecyclerView resLatestCoursesSubjectRl = (RecyclerView) mFragmentView.findViewById(R.id.res_latest_courses_subject_rl);
        if (resLatestCoursesSubjectRl != null) {
            resLatestCoursesSubjectRl.setFocusable(false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            resLatestCoursesSubjectRl.setLayoutManager(manager);
            // Horizontal strip whose SpacesItemDecoration gets 10 plus 16 dp converted to pixels
            // by SizeUtils, the same spacing as the live strip below.
            resLatestCoursesSubjectRl.addItemDecoration(
                    new SpacesItemDecoration(10, SizeUtils.dp2px(16f), mContext));
            mResLatestSubjectlListAdapter = new ResLatestSubjectlListAdapter(null, this);
            resLatestCoursesSubjectRl.setAdapter(mResLatestSubjectlListAdapter);
        }

        //最新上架专题更多
        res_index_latest_courses_subject_more = mFragmentView.findViewById(R.id.res_index_latest_courses_subject_more);
        res_index_latest_courses_subject_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                CkEventCollectionUtil.pushResSubjectMorePoint();
                // Both the title and the entry link are looked up by the module key
                // els_subject_manage. The link is passed through LinkUtil.getFormatLink with
                // "STUDY" before intent2TbcWeb opens it under that title.
                String appName = MobileAppLocalDataSource.getMobileAppName("els_subject_manage");
                String entryUrl = MobileAppUtil.getModelLink("els_subject_manage");
                entryUrl = LinkUtil.getFormatLink(entryUrl, "STUDY");
                ExtensionsKt.intent2TbcWeb(mContext, appName, entryUrl, null);
            }
        });

        //最新上架直播
        RecyclerView resLatestLiveRl = (RecyclerView) mFragmentView.findViewById(R.id.res_latest_live_rl);
        if (resLatestLiveRl != null) {
            resLatestLiveRl.setFocusable(false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            resLatestLiveRl.setLayoutManager(manager);
            resLatestLiveRl.addItemDecoration(
                    new SpacesItemDecoration(10, SizeUtils.dp2px(16f), mContext));
            mResLatestLiveAdapter = new ResLatestLiveAdapter(null, this);
            resLatestLiveRl.setAdapter(mResLatestLiveAdapter);
        }

        //最新上架直播更多
        res_index_latest_live_more = mFragmentView.findViewById(R.id.res_index_latest_live_more);
        res_index_latest_live_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                CkEventCollectionUtil.pushResLiveMorePoint();
                // Opens the live_user module titled by MobileAppUtil.getAppName, with "res" as the
                // last argument. The knowledge-base button below also passes "res", but takes its
                // title from a string resource.
                MobileAppUtil.openDefaultApp(getActivity(), "live_user",
                        MobileAppUtil.getAppName("live_user"), "res");
            }
        });

        //最新上架知识库
        RecyclerView resLatestKMRL = (RecyclerView) mFragmentView.findViewById(R.id.res_latest_km_data_rl);
        if (resLatestKMRL != null) {
            resLatestKMRL.setFocusable(false);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            resLatestKMRL.setLayoutManager(manager);
            mKMAdapter = new ResLatestKMAdapter(null, this);
            resLatestKMRL.setAdapter(mKMAdapter);
        }

        //最新上架知识库更多
        res_index_latest_km_more = mFragmentView.findViewById(R.id.res_index_latest_km_more);
        res_index_latest_km_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                CkEventCollectionUtil.pushResKMMorePoint();
                //参考中心
                String appName = ResourcesUtils.getString(R.string.reference_center);
                MobileAppUtil.openDefaultApp(getActivity(), "km_user", appName, "res");
            }
        });
        //全局搜索入口
        ImageView ivSearchIcon = (ImageView) mFragmentView.findViewById(R.id.ivResSearchIcon);
        // The search icon is optional in the layout. The launched SearchMainActivity receives the
        // ISFROMRES extra set to true.
        if (ivSearchIcon != null) {
            ivSearchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TbcFastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, SearchMainActivity.class);
                    intent.putExtra(ISFROMRES,true);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the block and hands the list to the adapter. This requires mCoursesAdapter, which
     * exists only if res_latest_courses_rl is in the layout; the other show methods have the same
     * dependency on their own lists.
     */
    @Override
    public void showLatestCoursesList(List<LatestCourseInfo> latestCourseInfos) {
        res_index_latest_courses.setVisibility(View.VISIBLE);
        mCoursesAdapter.updateData(latestCourseInfos);
    }

    /**
     * GONE removes the block from the layout, so a section without data takes no space.
     */
    @Override
    public void hideLatestCoursesList() {
        res_index_latest_courses.setVisibility(View.GONE);
    }

    /**
     * Subject cards go to the horizontal strip set up in initComponents.
     */
    @Override
    public void showLatesCourseSubjectInfos(List<CourseSubjectInfo> latestCourseSubjectInfos) {
        res_index_latest_courses_subject.setVisibility(View.VISIBLE);
        mResLatestSubjectlListAdapter.updateData(latestCourseSubjectInfos);
    }

    @Override
    public void hideLatesCourseSubjectInfos() {
        res_index_latest_courses_subject.setVisibility(View.GONE);
    }

    /**
     * Recommended and latest courses share the LatestCourseInfo type but use separate containers
     * and adapters.
     */
    @Override
    public void showRecommendCoursesList(List<LatestCourseInfo> latestCourseInfos) {
        res_index_recommend_course.setVisibility(View.VISIBLE);
        mResRecommendCoursesAdapter.updateData(latestCourseInfos);
    }

    @Override
    public void hideRecommendCoursesList() {
        res_index_recommend_course.setVisibility(View.GONE);
    }

    /**
     * Only reached through reLoadData, because loadData never requests live data.
     */
    @Override
    public void showLatestLiveList(List<PelvaDorActivityInfo> pelvaDorActivityInfos) {
        res_index_latest_live.setVisibility(View.VISIBLE);
        mResLatestLiveAdapter.updateData(pelvaDorActivityInfos);
    }

    @Override
    public void hideLatestLiveList() {
        res_index_latest_live.setVisibility(View.GONE);
    }

    /**
     * Knowledge entries fill the two-column grid.
     */
    @Override
    public void showLatestKMList(List<KmKnowledgeDetail> kmKnowledgeDetails) {
        res_index_latest_km.setVisibility(View.VISIBLE);
        mKMAdapter.updateData(kmKnowledgeDetails);
    }

    @Override
    public void hideLatestKMList() {
        res_index_latest_km.setVisibility(View.GONE);
    }

    @Override
    public void showOpenMobileApp(List<MobileApp> openMobileAppList) {
        // Unlike the other sections, the app strip is configured on every call rather than in
        // initComponents: each call creates a new adapter and adds a new spacing decoration.
        res_index_res_ll.setVisibility(View.VISIBLE);
        //首页发现模块
        mobileAppListView = (RecyclerView) mFragmentView.findViewById(R.id.res_index_mobile_app_rl);
        // The spacing below divides by this count, so the list is expected to be non-null and
        // non-empty.
        int mobileAppCount = openMobileAppList.size();
        if (mobileAppListView != null) {
            //设置嵌套滚动  必须要设置  不然一个recycleView不能滑动第二个中的内容
            mobileAppListView.setNestedScrollingEnabled(false);
            mobileAppListView.setFocusable(false);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mobileAppListView.setLayoutManager(manager);
            mResOpenMobileAppAdapter = new ResOpenMobileAppAdapter(null, this);
            int screenWidth = DensityUtils.getScreenWidth(mContext);
            // Spacing is the screen width left after reserving 70 per app plus 40 (converted by
            // dpToPx), split evenly per app. For example, a 1080-pixel screen with 4 apps and a
            // converted width of 960 gives (1080 - 960) / 4 = 30.
            int getWidth = DensityUtils.dpToPx(mContext, (70 * mobileAppCount) + 40);
            int spaceValue = 0;
            spaceValue = (screenWidth - getWidth) / mobileAppCount;
            mobileAppListView.addItemDecoration(
                    new SpacesItemDecoration(spaceValue, DensityUtils.dpToPx(mContext, 4f), mContext));
            mobileAppListView.setAdapter(mResOpenMobileAppAdapter);
        }
        // This call sits outside the null check, so the RecyclerView must exist for the adapter to
        // have been created.
        mResOpenMobileAppAdapter.updateData(openMobileAppList);
    }

    /**
     * 改变状态
     */
    private void changeExtensionPotsState(int position) {
        // position is a real banner index from getRealPosition and must lie within
        // 0..pots.length-1. That dot gets the selected drawable and every other dot is reset to
        // normal.
        if (pots != null) {
            for (int i = 0; i < pots.length; i++) {
                pots[position].setBackgroundResource(R.drawable.banner_selected);
                if (position != i) {
                    pots[i].setBackgroundResource(R.drawable.banner_normal);
                }
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor at field initialization, so it posts to the
     * looper of the thread that constructs the fragment.
     */
    Handler mBannerScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (STOP_UPDATE == msg.what) {
                return;
            } else if (UPDATE_PAGE == msg.what) {
                // Clearing the other queued UPDATE_PAGE messages first means that when both
                // onVisible and onPageSelected have queued one, only a single advance happens.
                if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
                    mBannerScrollHandler.removeMessages(UPDATE_PAGE);
                }
                // Advances by one page. At the padded end the page listener swaps to the real
                // item, so the index does not run past the list.
                mBannerViewPager.setCurrentItem(mBannerViewPager.getCurrentItem() + 1);
            }
            super.handleMessage(msg);
        }
    };

    private void startAutoPlayBanner() {
        // Queues one advance after AUTOPLAY_DELAY. Each later advance is queued by onPageSelected,
        // which keeps the loop going.
        mBannerScrollHandler.sendEmptyMessageDelayed(UPDATE_PAGE, AUTOPLAY_DELAY);
    }

    private void pauseAutoPlay() {
        // Dropping the queued advance is what stops the timer; handleMessage ignores the
        // STOP_UPDATE sent next.
        if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
            mBannerScrollHandler.removeMessages(UPDATE_PAGE);
        }
        mBannerScrollHandler.sendEmptyMessage(STOP_UPDATE);
    }

    private void showBannerBoard(List<CloudSettingBean.PopularizeBean> popularizeInfos) {
        // A padded list of three banners has five pages and can autoplay; a single banner or an
        // empty list cannot.
        mAllowBannerAutoPlay = mIsBannerAutoPlay && popularizeInfos.size() > 1;
        final List<DisBannerBarFragment> mBannerBarFragments = new ArrayList<>();
        for (int i = 0; i < popularizeInfos.size(); i++) {
            CloudSettingBean.PopularizeBean popularizeInfo = popularizeInfos.get(i);
            String url = popularizeInfo.getImagePath();
            // For a non-blank image path, the file name after the last '/' is swapped for
            // subFileName3 when one is given. For example, .../banner/a.png with a_m.png becomes
            // .../banner/a_m.png. Blank paths pass through unchanged.
            if (StringUtils.isNotBlank(url)) {
                int index = url.lastIndexOf('/');
                String fileName = url.substring(index + 1);
                String subFileName3 = popularizeInfo.getSubFileName3();
                if (StringUtils.isNotEmpty(subFileName3)) {
                    url = url.replace(fileName, subFileName3);
                }
            }
            mBannerBarFragments.add(DisBannerBarFragment
                    .newInstance(popularizeInfo.getSourceType(), popularizeInfo.getLinkTitle(), url,
                            popularizeInfo.getResourceId(), popularizeInfo.getLinkUrl(),
                            popularizeInfo.getPopularizeId()));
        }
        // 多于一张时首尾各有一个用于循环的副本，不计入指示点
        showExtensionPots(mBannerBarFragments.size() <= 1 ? mBannerBarFragments.size() : mBannerBarFragments.size() - 2);
        mBannerAdapter = new DisBannerPagerAdapter(getChildFragmentManager(), mBannerBarFragments);
        mBannerViewPager.setAdapter(mBannerAdapter);
        // Page 1 is the first real banner because page 0 holds the copy of the last one; a single
        // banner sits at page 0.
        mBannerViewPager.setCurrentItem(mBannerBarFragments.size() == 1 ? 0 : 1);
        // Each call adds a new listener, and each listener captures its own page list.
        mBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the dot to the real index and restarts the autoplay countdown, so a manual
                // swipe also gets the full AUTOPLAY_DELAY before the next advance.
                changeExtensionPotsState(getRealPosition(mBannerBarFragments.size(), position));
                if (mAllowBannerAutoPlay) {
                    if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
                        mBannerScrollHandler.removeMessages(UPDATE_PAGE);
                    }
                    mBannerScrollHandler.sendEmptyMessageDelayed(UPDATE_PAGE, AUTOPLAY_DELAY);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mBannerBarFragments.size() > 1) {
                    // Jumps only once scrolling is idle, so the swipe animation first ends on the
                    // copy. With five pages, landing on page 4 (copy of A) jumps to 1 and landing
                    // on page 0 (copy of C) jumps to 3, both without animation. These jumps fire
                    // onPageSelected again, which maps them to the same dot.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (mBannerViewPager.getCurrentItem() == mBannerBarFragments.size() - 1) {
                            mBannerViewPager.setCurrentItem(1, false);
                        }
                        if (mBannerViewPager.getCurrentItem() == 0) {
                            mBannerViewPager
                                    .setCurrentItem(mBannerBarFragments.size() - 2, false);
                        }
                    }
                }

            }
        });
        if (mAllowBannerAutoPlay) {
            startAutoPlayBanner();
        }
    }

    /**
     * 点的初始化
     */
    private void showExtensionPots(int potCount) {
        // Rebuilds the dot row from scratch, so pots always has potCount entries. The first dot
        // starts selected, matching the pager's start on the first real banner.
        LinearLayout mSlidingExtensionsLayout = (LinearLayout) mFragmentView
                .findViewById(R.id.res_extend_bar_sliding_pot_layout);
        mSlidingExtensionsLayout.removeAllViews();
        pots = new ImageView[potCount];
        for (int i = 0; i < potCount; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A left margin of 15 pixels separates the dots.
            params.setMargins(15, 0, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.banner_normal);
            mSlidingExtensionsLayout.addView(imageView);
            pots[i] = imageView;
        }
        if (potCount > 0) {
            pots[0].setBackgroundResource(R.drawable.banner_selected);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (mAllowBannerAutoPlay) {
            pauseAutoPlay();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the fragment shows, the status bar is set against the llRelative title bar
        // with dark text, the live list is requested again and autoplay is re-armed.
        ImmersionBar.with(this)
                .titleBar(R.id.llRelative)
                .statusBarDarkFont(true)
                .init();
        reLoadData();
        if (mAllowBannerAutoPlay) {
            startAutoPlayBanner();
        }
    }

    /**
     * 重新加载数据
     */
    private void reLoadData() {
        //最新直播
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.LIVE)) {
            mPresenter.getLatesLiveinfo();
        }
    }

    /**
     * Maps a pager index to a dot index, where lastSize is the padded page count. For [C, A, B, C,
     * A] (lastSize 5), page 0 gives 2, page 4 gives 0, and page 2 gives 1.
     */
    private int getRealPosition(int lastSize, int position) {
        if (position == 0) {
            return lastSize - 3;
        } else if (position == lastSize - 1) {
            return 0;
        } else {
            return position - 1;
        }
    }
}
