/*
 * Builds the Discover tab: a screen of feature entries, a swipeable promotion banner and three
 * ranking shortcuts, each opening another screen or a web page. onCreateView inflates the layout,
 * asks the presenter for the workmate-circle summary, wires the views, then requests the discovery
 * data and, when enabled, the top rankings. The presenter answers through the DiscoverMainView
 * callbacks (showWorkmateCircle, showBannerBoard, showRankListMessage and the rest), which fill in
 * views found on the stored root view. Banner auto-play runs on a Handler loop that advances one
 * page per message, is rescheduled on each page change and is paused or restarted from onInvisible
 * and onVisible.
 */
package com.galmetra.android.defaults.dis.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CC;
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
import com.galmetra.android.defaults.app.utils.LinkUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.ck.util.CkEventCollectionUtil;
import com.galmetra.android.defaults.dis.domain.WorkmateCircle;
import com.galmetra.android.defaults.dis.presenter.DiscoverMainPresenter;
import com.galmetra.android.defaults.dis.util.QtkRouter;
import com.galmetra.android.defaults.dis.view.DiscoverMainView;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.link.ui.LinkMainActivity;
import com.galmetra.android.defaults.live.ui.LiveMainActivity;
import com.galmetra.android.defaults.res.adapter.DisBannerPagerAdapter;
import com.galmetra.android.defaults.res.ui.DisBannerBarFragment;
import com.galmetra.android.defaults.see.ui.SeeMainActivity;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the single click listener for every entry; onClick
 * dispatches on the clicked view's id, so a new entry needs both a listener registration in
 * initComponents and a case there.
 */
public class DiscoverMainFragment extends BaseMVPFragment<DiscoverMainPresenter> implements DiscoverMainView, View.OnClickListener {

    private RelativeLayout disCircleOfWorkmate;
    private RelativeLayout disOfflineActivity;
    private RelativeLayout disEndlessRl;
    private RelativeLayout disSee;
    private RelativeLayout disGhfl;
    private RelativeLayout disLive;

    private Fragment mFragment;
    private RelativeLayout timeLightRelativeLayout;
    private ImageView dis_index_mobile_apps;
    private LinearLayout link_discover;
    private DisBannerPagerAdapter mBannerAdapter;
    private ViewPager mBannerViewPager;
    private View mfragmentView;
    private Context mContext;
    private RelativeLayout mRlDisLeaderboard, mRlDisSuperScholar, mRlDisLombard, mBannerRl;
    private LinearLayout mLlRankList;
    private TextView mTvDisLeaderboard, mTvDisSuperScholar, mTvDisLombard;
    /**
     * Stays true in this class, so whether auto-play runs depends only on the banner count checked
     * in showBannerBoard.
     */
    private boolean mIsBannerAutoPlay = true;
    /**
     * Recomputed on each banner load; onVisible, onInvisible and onPageSelected all check it
     * before touching the auto-play Handler.
     */
    private boolean mAllowBannerAutoPlay = false; //是否允许自动轮播
    /**
     * One indicator dot per banner page; null until the first banner load, which
     * changeExtensionPotsState relies on to do nothing early.
     */
    private ImageView[] pots;
    /**
     * Message codes for mBannerScrollHandler: UPDATE_PAGE advances the banner, STOP_UPDATE is
     * consumed without any action.
     */
    private static final int UPDATE_PAGE = 100;
    private static final int STOP_UPDATE = 200;
    /**
     * Delay in milliseconds between automatic banner page changes.
     */
    private static final long AUTOPLAY_DELAY = 3000;

    /**
     * Sent as the rankType query value when a ranking page is opened; the active, scholar and rich
     * types map to ranking slots 0, 2 and 1 respectively in onClick.
     */
    public static final String RANK_ACTIVE = "RANK_ACTIVE";
    public static final String RANK_RICH = "RANK_RICH";
    public static final String RANK_STUDY = "RANK_STUDY";

    /**
     * Filled by showRankListMessage and read by index in intent2RankWebActivity; entries are
     * appended on every response and never cleared.
     */
    private List<String> rankListId = new ArrayList();
    private List<String> rankListName = new ArrayList();
    /**
     * Takes no arguments, so the fragment needs no Bundle state.
     */
    public static DiscoverMainFragment newInstance() {
        DiscoverMainFragment fragment = new DiscoverMainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DiscoverMainPresenter initPresenter() {
        return new DiscoverMainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initComponents must run before loadData because loadData toggles
        // mLlRankList, which is only assigned there; initData may run first since
        // showWorkmateCircle looks its views up from mfragmentView directly.
        mfragmentView = inflater.inflate(R.layout.discover_main_new, container, false);
        mContext = mfragmentView.getContext();
        initData();
        initComponents();
        loadData();
        return mfragmentView;
    }

    @Override
    public void showDiscoverActList(List<ActInfo> actList) {
    }

    private void initData() {
        // Kept so the Glide callback in showWorkmateCircle can reach this fragment and its
        // resources from inside the anonymous target.
        mFragment = this;
        mPresenter.getWorkmateCircle();
    }

    /**
     * Requests discovery info (the banner arrives through showBannerBoard) and shows the ranking
     * row only when the application allows rankings, in which case the top three are also
     * requested.
     */
    private void loadData() {
        //获取发现页信息
        mPresenter.getDiscoveryInfos();
        //是否展示排行榜
        if (MainApplication.isShowRanking()) {
            mPresenter.getTopThreeRanksByType();
            mLlRankList.setVisibility(View.VISIBLE);
        } else {
            mLlRankList.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every entry view and shows or hides it according to its feature release flag;
     * hidden entries mostly get no click listener.
     */
    private void initComponents() {

        mRlDisLeaderboard = mfragmentView.findViewById(R.id.rlDisLeaderboard);
        mRlDisSuperScholar = mfragmentView.findViewById(R.id.rlDisSuperScholar);
        mRlDisLombard = mfragmentView.findViewById(R.id.rlDisLombard);
        mLlRankList = mfragmentView.findViewById(R.id.llRankList);

        mRlDisLeaderboard.setOnClickListener(this);
        mRlDisSuperScholar.setOnClickListener(this);
        mRlDisLombard.setOnClickListener(this);
        disCircleOfWorkmate = mfragmentView.findViewById(R.id.discover_work_of_workmate_layout);
        disOfflineActivity = (RelativeLayout) mfragmentView.findViewById(R.id.discover_offline_activity_layout);
        dis_index_mobile_apps = (ImageView) mfragmentView.findViewById(R.id.dis_index_mobile_apps);
        disEndlessRl = mfragmentView.findViewById(R.id.discover_endless_activity_layout);
        mTvDisLeaderboard = mfragmentView.findViewById(R.id.tvDisLeaderboard);
        mTvDisSuperScholar = mfragmentView.findViewById(R.id.tvDisSuperScholar);
        mTvDisLombard = mfragmentView.findViewById(R.id.tvDisLombard);
        mBannerRl = mfragmentView.findViewById(R.id.dis_index_bar_pager_rl);
        dis_index_mobile_apps.setOnClickListener(this);
        disEndlessRl.setOnClickListener(this);
        mBannerViewPager = (ViewPager) mfragmentView.findViewById(R.id.dis_index_bar_pager);
        // Two specific corp codes hide the offline-activity entry regardless of its release flag;
        // any other corp follows the flag.
        if ("fotonglobal".equals(MainApplication.getCorpCode()) || "globalfoton".equals(MainApplication.getCorpCode())) {
            disOfflineActivity.setVisibility(View.GONE);
        } else {

            if (FunctionReleaseUtils.isReleaseFunction(FunctionName.OFFLINE_ACTIVITY)) {
                disOfflineActivity.setVisibility(View.VISIBLE);
                disOfflineActivity.setOnClickListener(this);
            } else {
                disOfflineActivity.setVisibility(View.GONE);
            }
        }
        link_discover = mfragmentView.findViewById(R.id.link_discover);
        // showLink is called here directly with the release flag, so the link entry's visibility
        // is decided before the presenter reports anything.
        showLink(FunctionReleaseUtils.isReleaseFunction(FunctionName.LINK));
        disOfflineActivity.setOnClickListener(this);
        link_discover.setOnClickListener(this);
        //社区
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.COMMUNITY)) {
            disCircleOfWorkmate.setVisibility(View.VISIBLE);
            disCircleOfWorkmate.setOnClickListener(this);
        } else {
            disCircleOfWorkmate.setVisibility(View.GONE);
        }
        //ar
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.AR)) {
            // The AR view is found and given a listener in both branches; only its visibility
            // differs.
            disSee = (RelativeLayout) mfragmentView.findViewById(R.id.discover_see_layout);
            disSee.setVisibility(View.VISIBLE);
            disSee.setOnClickListener(this);
        } else {
            disSee = (RelativeLayout) mfragmentView.findViewById(R.id.discover_see_layout);
            disSee.setVisibility(View.GONE);
            disSee.setOnClickListener(this);
        }

        //福利
        disGhfl = (RelativeLayout) mfragmentView.findViewById(R.id.discover_guanghuafuli_layout);
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WELFARE)) {
            disGhfl.setVisibility(View.VISIBLE);
            disGhfl.setOnClickListener(this);
        } else {
            disGhfl.setVisibility(View.GONE);
        }
        //直播
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.LIVE)) {
            // When the live feature is not released, disLive stays null and the view keeps
            // whatever visibility the layout gives it.
            disLive = (RelativeLayout) mfragmentView.findViewById(R.id.discover_live_layout);
            disLive.setVisibility(View.VISIBLE);
            disLive.setOnClickListener(this);
        }
        timeLightRelativeLayout = (RelativeLayout) mfragmentView.findViewById(R.id.discover_time_light_layout);
        // Time-light entry is shown and clickable only when the listen-up feature is released.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.LISTEN_UP)) {
            timeLightRelativeLayout.setVisibility(View.VISIBLE);
            timeLightRelativeLayout.setOnClickListener(this);
        } else {
            timeLightRelativeLayout.setVisibility(View.GONE);
        }

        //推荐
        RelativeLayout mrtj_rl = mfragmentView.findViewById(R.id.discover_mrtj_layout);
        // The recommendation entry is always hidden here; its listener records a tracking event
        // and opens a web page built by LinkUtil with the localized title.
        mrtj_rl.setVisibility(View.GONE);
        mrtj_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CkEventCollectionUtil.pushFindRecommendPoint();
                String linkUrl = LinkUtil.getLinkUrl("https://api.botbrain.ai/view/v2/YOUR_APP_ID/index", "android_discover", null);
                String mrtjTitle = ResourcesUtils.getString(R.string.dis_mrtj_title);
                ExtensionsKt.intent2TbcWeb(mContext, mrtjTitle, linkUrl, null);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Taps that FastClickUtil reports as too quick are dropped, so double taps do not open two
        // screens.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.discover_offline_activity_layout://线下活动
                Intent offlineIntent = new Intent(mContext, DisOfflineActivity.class);
                startActivity(offlineIntent);
                break;
            case R.id.dis_index_mobile_apps:
                CC.obtainBuilder("biz_discover")
                        .setActionName("discover_intent_activity")
                        .setContext(getContext())
                        .build()
                        .call();
                break;
            case R.id.discover_endless_activity_layout:
                //海量视频
                CkEventCollectionUtil.pushFindSVMPoint();
                CC.obtainBuilder("biz_endless")
                        .setActionName("endless_intent_endless_video")
                        .setContext(mContext)
                        .build()
                        .call();
                break;
            case R.id.rlDisLeaderboard:
                // Each ranking shortcut passes its slot index, a fallback title resource and its
                // rank type; the index selects the id and name from the lists filled by
                // showRankListMessage.
                intent2RankWebActivity(0, R.string.active_list, RANK_ACTIVE);
                break;
            case R.id.rlDisSuperScholar:
                intent2RankWebActivity(1, R.string.super_scholar_list, RANK_STUDY);
                break;
            case R.id.rlDisLombard:
                intent2RankWebActivity(2, R.string.lombard_list, RANK_RICH);
                break;
            case R.id.discover_work_of_workmate_layout://同事圈
                CC.obtainBuilder("biz_community")
                        .setContext(mContext)
                        .setActionName("community_intent_activity")
                        .build()
                        .call();
                break;
            case R.id.discover_see_layout:
                //AR扫一扫
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission the tap only requests it with request code 1; the
                    // AR screen is opened, tagged with enter_from FIND, only on a tap made while
                    // permission is granted.
                    String[] permissions = {Manifest.permission.CAMERA};
                    requestPermissions(permissions, 1);
                } else {
                    CkEventCollectionUtil.pushFindARPoint();
                    Intent seeIntent = new Intent(mContext, SeeMainActivity.class);
                    seeIntent.putExtra("enter_from", "FIND");
                    startActivity(seeIntent);
                }
                break;
            case R.id.discover_time_light_layout:
                //覅卡时光
                QtkRouter.getLinkAndNavigate(mContext);
                // QtkRouter resolves the target link and navigates itself, given only the context.
                break;

            case R.id.discover_guanghuafuli_layout://集团福利
                // The welfare URL joins the protocol prefix, the current environment host and a
                // fixed mall path with channel=FIND.
                String findNativeWelfareUrl = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/imall/html/user/mobile/mobileIndex.do?channel=FIND";
                ExtensionsKt.intent2TbcWeb(mContext, null, findNativeWelfareUrl, null);
                break;
            case R.id.discover_live_layout:
                startActivity(new Intent(mContext, LiveMainActivity.class));
                break;
            case R.id.link_discover://链享
                startActivity(new Intent(mContext, LinkMainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the rank id and title for a slot, falling back to an empty id and the given string
     * resource when the slot is missing or the name blank. For example, index 1 with only one
     * ranking loaded makes both get calls throw; the exceptions are caught and logged, so the page
     * opens with rankId empty and the super-scholar title.
     */
    private void intent2RankWebActivity(int index, int titleRes, String rankType) {
        String rankId = "";
        String title ="";
        try {
            rankId = rankListId.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            title = rankListName.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // StringUtils.isEmpty treats null and "" alike, so a missing name and a blank one both
        // fall back to the resource title.
        if (StringUtils.isEmpty(title)) {
            title = ResUtils.INSTANCE.getString(titleRes);
        }
        // The base ranking URL carries corp code, session id, app version name and the homePage
        // source; rankType and rankId are then appended as extra query parameters.
        String rankUrl = GlobalH5UrlDefine.formatH5Url(GlobalH5UrlDefine.rankActiveUrl,
                true, MainApplication.getCorpCode(), MainApplication.getSessionId(),
                AppInfoUtil.getVersionName(), "homePage");
        rankUrl += "&rankType=" + rankType + "&rankId=" + rankId;
        ExtensionsKt.intent2TbcWeb(mContext, title, rankUrl, null);
    }


    /**
     * Shows the unread count badge and the latest poster's face for the workmate circle; called
     * from initData and again on every onVisible, so it must tolerate repeated calls.
     */
    @Override
    public void showWorkmateCircle(final WorkmateCircle workmateCircle) {
        TextView mReplyQuantityTextView = (TextView) mfragmentView.findViewById(R.id.dis_news_badge_tv);
        final ImageView userFaceImageView = (ImageView) mfragmentView.findViewById(R.id.dis_new_republic_face_img);
        // Null, empty and "0" hide the badge; otherwise the count is parsed, so "150" shows "99+"
        // while "42" shows as is.
        if (workmateCircle.getCount() != null && !workmateCircle.getCount().equals("") && !workmateCircle.getCount().equals("0")) {
            if (Integer.parseInt(workmateCircle.getCount()) > 99) {
                mReplyQuantityTextView.setVisibility(View.VISIBLE);
                mReplyQuantityTextView.setText("99+");
            } else {
                mReplyQuantityTextView.setVisibility(View.VISIBLE);
                mReplyQuantityTextView.setText(workmateCircle.getCount());
            }
        } else {
            mReplyQuantityTextView.setVisibility(View.GONE);
        }

        // An empty face hides the image, the value NO_FACE_URL shows the bundled default head, and
        // anything else is loaded as a URL.
        if (StringUtils.isEmpty(workmateCircle.getFace())) {
            userFaceImageView.setVisibility(View.GONE);
        } else {
            if ("NO_FACE_URL".equals(workmateCircle.getFace())) {
                userFaceImageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.user_head_img_default_cover).into(userFaceImageView);
            } else {
                userFaceImageView.setVisibility(View.VISIBLE);
                // The image is fetched as a centre-cropped bitmap and, once loaded, replaced by a
                // circular RoundedBitmapDrawable so the face appears round.
                Glide.with(mFragment).asBitmap().load(workmateCircle.getFace()).apply(new RequestOptions().centerCrop()).into(new BitmapImageViewTarget(userFaceImageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mFragment.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        userFaceImageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        }
    }


    /**
     * 链享入口显示/隐藏
     */
    @Override
    public void showLink(Boolean isRelease) {
        // The Boolean is unboxed here, so callers pass a non-null value.
        if (isRelease) {
            link_discover.setVisibility(View.VISIBLE);
        } else {
            link_discover.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one DisBannerBarFragment per promotion, attaches them through the child
     * FragmentManager and starts auto-play when allowed. Index 0 and the last index are treated as
     * wrap-around slots: scrolling onto either jumps silently to the matching inner page, which
     * makes the banner look endless.
     */
    @Override
    public void showBannerBoard(List<CloudSettingBean.PopularizeBean> popularizeBeanList) {
        //加载viewPager绑定DisBannerPagerAdapter
        mBannerRl.setVisibility(View.VISIBLE);
        // Auto-play is allowed only with more than one item, since a single page has nowhere to
        // move.
        mAllowBannerAutoPlay = mIsBannerAutoPlay && popularizeBeanList.size() > 1;

        List<Fragment> bannerBarItemFragmentList = new ArrayList();
        for (int i = 0; i < popularizeBeanList.size(); i++) {
            CloudSettingBean.PopularizeBean popularizeBean = popularizeBeanList.get(i);
            String popularizePicUrl = popularizeBean.getFileUrl();
            if (!StringUtils.isEmpty(popularizePicUrl)) {
                //如果有压缩的图片，则用压缩的图片替换
                String subFileName3 = popularizeBean.getSubFileName3();
                // When a compressed name exists, the last path segment of the file URL is swapped
                // for it: ".../img/a.png" with subFileName3 "a_s.png" becomes ".../img/a_s.png".
                if (!StringUtils.isEmpty(subFileName3)) {
                    int filePathLastIndex = popularizePicUrl.lastIndexOf('/');
                    String filePath = popularizePicUrl.substring(filePathLastIndex + 1);
                    popularizePicUrl = popularizePicUrl.replace(filePath, subFileName3);
                }
            }
            Fragment bannerBarItemFragment = DisBannerBarFragment
                    .newInstance(popularizeBean.getSourceType(),
                            popularizeBean.getLinkTitle(),
                            popularizePicUrl,
                            popularizeBean.getResourceId(),
                            popularizeBean.getLinkUrl(),
                            popularizeBean.getPopularizeId());
            bannerBarItemFragmentList.add(bannerBarItemFragment);
        }

        // One dot per inner page: a list of five fragments gives 5 - 2 = 3 dots, while a single
        // fragment gets one dot.
        int marginLeft = bannerBarItemFragmentList.size() == 1 ? 1 : bannerBarItemFragmentList.size() - 2;
        showExtensionPots(marginLeft);
        FragmentManager fragmentManager = getChildFragmentManager();
        mBannerAdapter = new DisBannerPagerAdapter(fragmentManager, bannerBarItemFragmentList);
        mBannerViewPager.setAdapter(mBannerAdapter);
        // Starts on index 1, the first inner page, unless there is only one fragment.
        mBannerViewPager.setCurrentItem(bannerBarItemFragmentList.size() == 1 ? 0 : 1);
        mBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The ViewPager index is mapped to a dot index before highlighting, and the
                // pending auto-play message is replaced so the next advance comes a full delay
                // after any page change, manual or automatic.
                changeExtensionPotsState(getRealPosition(bannerBarItemFragmentList.size(), position));
                if (mAllowBannerAutoPlay) {
                    if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
                        mBannerScrollHandler.removeMessages(UPDATE_PAGE);
                    }
                    mBannerScrollHandler.sendEmptyMessageDelayed(UPDATE_PAGE, AUTOPLAY_DELAY);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only once scrolling settles: with five fragments, landing on index 4 jumps to 1
                // and landing on 0 jumps to 3, both without animation.
                if (bannerBarItemFragmentList.size() > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mBannerViewPager.getCurrentItem() == bannerBarItemFragmentList.size() - 1) {
                        mBannerViewPager.setCurrentItem(1, false);
                    }
                    if (mBannerViewPager.getCurrentItem() == 0) {
                        mBannerViewPager.setCurrentItem(bannerBarItemFragmentList.size() - 2, false);
                    }
                }
            }
        });
        // Starts the Handler loop; each automatic advance triggers onPageSelected, which schedules
        // the next one.
        if (mAllowBannerAutoPlay) {
            startAutoPlayBanner();
        }
    }

    /**
     * Fills the three ranking shortcuts by position in the response: slot 0 is the leaderboard,
     * slot 1 the super scholar, slot 2 the lombard entry.
     */
    @Override
    public void showRankListMessage(List<RankList> rankList) {
        for (int i = 0; i < rankList.size(); i++) {
            RankList rankListi = rankList.get(i);
            rankListId.add(rankListi.getRankId());
            String rankStatus = rankList.get(i).getRankStatus();
            // A name is applied only when both the rank id and name are non-null; otherwise the
            // view keeps its layout text.
            if (i == 0 && rankListi.getRankId() != null && rankListi.getRankName() != null) {
                mTvDisLeaderboard.setText(rankListi.getRankName());
            } else if (i == 1 && rankListi.getRankId() != null && rankListi.getRankName() != null) {
                mTvDisSuperScholar.setText(rankListi.getRankName());
            } else if (i == 2 && rankListi.getRankId() != null && rankListi.getRankName() != null) {
                mTvDisLombard.setText(rankListi.getRankName());
            }

            // An under-construction ranking hides its shortcut; any index other than 0 and 1 hides
            // the third shortcut.
            if ("UNDER_CONSTRUCTION".equals(rankStatus)) {
                if (i == 0) {
                    mRlDisLeaderboard.setVisibility(View.GONE);
                } else if (i == 1) {
                    mRlDisSuperScholar.setVisibility(View.GONE);
                } else {
                    mRlDisLombard.setVisibility(View.GONE);
                }
            }
            // Names are appended only when non-empty, while ids are appended for every item, so
            // after a blank name the later names sit one slot earlier than their ids.
            if(!StringUtils.isEmpty(rankListi.getRankName())){
                rankListName.add(rankListi.getRankName());
            }

        }

        // Without the coin feature released, the third shortcut is hidden whatever the response
        // said.
        if (!FunctionReleaseUtils.isReleaseFunction(FunctionName.TBC_COIN)) {
            mRlDisLombard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRankListMessageError(AppErrorInfo errorInfo) {
        // Any ranking failure hides the whole ranking row rather than individual shortcuts.
        mLlRankList.setVisibility(View.GONE);
    }

    // region Banner自动轮播切换
    private void startAutoPlayBanner() {
        // Schedules the first advance after AUTOPLAY_DELAY; a duplicate start is absorbed because
        // handling UPDATE_PAGE clears other queued UPDATE_PAGE messages.
        mBannerScrollHandler.sendEmptyMessageDelayed(UPDATE_PAGE, AUTOPLAY_DELAY);
    }

    /**
     * Removing the pending UPDATE_PAGE is what stops the loop, since nothing schedules another
     * until a page changes or onVisible restarts it.
     */
    private void pauseAutoPlay() {
        if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
            mBannerScrollHandler.removeMessages(UPDATE_PAGE);
        }
        mBannerScrollHandler.sendEmptyMessage(STOP_UPDATE);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment, and all page changes it makes happen there.
     */
    Handler mBannerScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOP_UPDATE:
                    // STOP_UPDATE returns before super.handleMessage and changes nothing.
                    return;
                //更新图片
                case UPDATE_PAGE:
                    // Clears any other queued advance before moving one page forward, keeping at
                    // most one step per message burst.
                    if (mBannerScrollHandler.hasMessages(UPDATE_PAGE)) {
                        mBannerScrollHandler.removeMessages(UPDATE_PAGE);
                    }
                    mBannerViewPager.setCurrentItem(mBannerViewPager.getCurrentItem() + 1);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Maps a ViewPager index to a dot index. With size 5: position 0 gives 2, position 4 gives 0,
     * and position 2 gives 1.
     */
    private int getRealPosition(int size,int position){
        if(position == 0){
            return size - 3;
        }
        if(position == size - 1){
            return 0;
        }
        return position -1;
    }

    /**
     * Marks the dot at position selected and resets every other dot to normal; it does nothing
     * before showExtensionPots has run.
     */
    private void changeExtensionPotsState(int position) {
        if (pots == null) {
            return;
        }
        for (int i = 0; i < pots.length; i++) {
            pots[position].setBackgroundResource(R.drawable.banner_selected);
            if (position != i) {
                pots[i].setBackgroundResource(R.drawable.banner_normal);
            }
        }
    }

    /**
     * Rebuilds the dot row from scratch on each banner load, so repeated loads do not stack dots;
     * the first dot starts selected to match the initial page.
     */
    private void showExtensionPots(int currentCount) {
        LinearLayout potsLinearLayout = (LinearLayout) mfragmentView.findViewById(R.id.dis_extend_bar_sliding_pot_layout);
        potsLinearLayout.removeAllViews();
        pots = new ImageView[currentCount];
        for (int i = 0; i < pots.length; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each dot after layout gets a 15 px left margin, in raw pixels rather than dp.
            params.setMargins(15, 0, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.banner_normal);
            potsLinearLayout.addView(imageView);
            pots[i] = imageView;
        }
        pots[0].setBackgroundResource(R.drawable.banner_selected);
    }

    /**
     * Leaving the screen stops the banner loop only when auto-play was allowed for the current
     * banner.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        if (mAllowBannerAutoPlay) {
            pauseAutoPlay();
        }
    }

    /**
     * Each time the tab becomes visible it reapplies the status-bar style, rechecks the
     * endless-video flag, refreshes the workmate-circle summary and resumes auto-play if allowed.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // Pads the view with id llRelative below the status bar and uses dark status-bar icons for
        // this screen.
        ImmersionBar.with(this)
                .titleBar(R.id.llRelative)
                .statusBarDarkFont(true)
                .init();
        // Unlike the other entries, the endless-video entry's visibility is re-evaluated on every
        // show, so a flag change takes effect without recreating the view.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.ENDLESS)) {
            disEndlessRl.setVisibility(View.VISIBLE);
        } else {
            disEndlessRl.setVisibility(View.GONE);
        }
        mPresenter.getWorkmateCircle();
        if (mAllowBannerAutoPlay) {
            startAutoPlayBanner();
        }
    }

}
