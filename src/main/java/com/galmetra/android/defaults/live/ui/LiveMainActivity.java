/*
 * Shows the live-streaming home screen: four fragment pages in a ViewPager under a tab strip, with
 * buttons for sort order and search, and a create-live button when that feature is released.
 * onCreate runs initData, initPelvador, initViews and initComponents in that order. initViews must
 * run before initComponents because the click listeners and the pager setup read the view fields
 * that initViews fills. The selected page is mirrored into the status field. The sort popup is
 * built with that status and routes the chosen order back to the matching fragment. On each
 * creation the activity also sends the user's profile to the PelvaDor service and logs into the
 * PelvaDor SDK.
 */
package com.galmetra.android.defaults.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.live.adapter.LiveMainViewPagerAdapter;
import com.galmetra.android.defaults.live.api.PelvaDorLiveService;
import com.galmetra.android.defaults.live.domain.PelvaDorUser;
import com.galmetra.android.defaults.live.util.UmengStatistics;
import com.galmetra.android.defaults.live.view.LiveMainOrderPop;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.button.TbcImgButton;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.Observer;

public class LiveMainActivity extends BaseAppCompatActivity {

    private static final int BAIDU_READ_PHONE_STATE = 100;//定义一个请求状态的常量，唯一整数值

    /**
     * Rebuilt on every tap of the order button by showOrderPop and dismissed from its own
     * callback, so it only lives while it is on screen.
     */
    private LiveMainOrderPop mLiveMainOrderPop;

    /**
     * Starts as "LIVING" because the pager opens on page 0; onPageSelected keeps it in step with
     * the current page as "LIVING", "WAIT", "FINISH" or "DEMAND".
     */
    private String status = "LIVING";

    private TextView mTitleTv;
    private String mTitle;//首页传过来的直播标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the page-view statistics event before the layout is inflated.
        new UmengStatistics(this).recordEvent("PelvadorLiveView");
        setContentView(R.layout.live_main);
        // Must run before initComponents, which reads mTitle to fill the title view.
        initData();
        initPelvador();
        // Fills the view fields that initComponents and its helpers dereference, so this call has
        // to come first.
        initViews();
        initComponents();

    }

    private void initData() {
        Intent intent = getIntent();
        // The extra may be absent, leaving mTitle null; initComponents then keeps the title that
        // the layout already shows.
        mTitle = intent.getStringExtra("model_name");
    }

    private void initComponents() {
        //返回按钮
        initFinishBtn(R.id.return_btn);

        mTitleTv = findViewById(R.id.live_main_title_tv);
        // An empty or missing title leaves the layout's default text in place instead of blanking
        // it.
        if (StringUtils.isNotEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }

        //判断是否显示新建直播入口
        initCreateLiveBtn();

        initTabs();
        initViewPager();
    }

    /**
     * 方法描述：判断是否显示新建直播入口
     *
     * @see LiveMainActivity#initComponents
     */
    private void initCreateLiveBtn() {
        // When the feature is not released, the create button keeps whatever visibility the layout
        // gives it and gets no click listener.
        boolean enableCreateLive = FunctionReleaseUtils.isReleaseFunction(FunctionName.ENABLE_CREATE_LIVE);
        if (enableCreateLive) {
            //权限判断
            createLiveBtn.setVisibility(View.VISIBLE);
            createLiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UmengStatistics(LiveMainActivity.this).recordEvent("live_create");
                    Intent intent = new Intent();
                    // The app-wide flag picks the route: a chooser screen when it is set,
                    // otherwise straight to CreateLiveActivity with a fixed live type.
                    boolean enabledLiveOldVersion = GlobalData.getInstance().getAppBaseInfo().getEnabledLiveOldVersion();
                    if (enabledLiveOldVersion) {
                        //使用polyv和vhall直播
                        intent.setClass(LiveMainActivity.this, LiveChooseTypeActivity.class);
                    } else {
                        //直接创建 POLYV 直播
                        intent.setClass(LiveMainActivity.this, CreateLiveActivity.class);
                        // CreateLiveActivity receives the type here, because this route skips the
                        // chooser screen.
                        intent.putExtra("liveType", "POLYV");
                    }

                    startActivity(intent);

                }
            });
        }
        // Search is wired whether or not live creation is enabled.
        searchLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LiveMainActivity.this, LiveSearchAcitivity.class);
                startActivity(intent);
            }
        });
    }

    private LinearLayout live_main_create_live_ll;
    private ImageView createLiveBtn;
    private TbcImgButton orderLiveBtn;
    private TbcImgButton searchLiveBtn;
    private MagicIndicator indicatorLiveMainActivityTab;
    private ViewPager viewPager;

    private void initViews() {
        live_main_create_live_ll = (LinearLayout) findViewById(R.id.live_main_create_live_ll);
        createLiveBtn = (ImageView) findViewById(R.id.live_main_create_live_btn);
        orderLiveBtn = (TbcImgButton) findViewById(R.id.live_main_order_live_btn);
        searchLiveBtn = (TbcImgButton) findViewById(R.id.live_main_search_live_btn);
        indicatorLiveMainActivityTab = (MagicIndicator) findViewById(R.id.indicatorLiveMainActivityTab);
        viewPager = (ViewPager) findViewById(R.id.live_main_view_pager);
    }


    /**
     * 单击显示排序方式菜单
     */
    private void showOrderPop() {
        // The popup is built with the current status, so it reflects whichever page is showing
        // when the button is tapped.
        mLiveMainOrderPop = new LiveMainOrderPop(this, status);
        mLiveMainOrderPop.setLiveOrderByOnClickListener(new LiveMainOrderPop.LiveOrderByOnClickListener() {
            @Override
            public void setOrderValue(int orderValue, String status) {
                // Routes the chosen order to the fragment for the reported status. Any value other
                // than LIVING, WAIT or FINISH falls through to liveVodCutFragment, and that
                // includes "DEMAND", which page 3 sets.
                if (status.compareTo("LIVING") == 0) {
                    liveBroadcastFragment.updateData(orderValue);
                } else if (status.compareTo("WAIT") == 0) {
                    liveWillFragment.updateData(orderValue);
                } else if (status.compareTo("FINISH") == 0) {
                    liveFinishFragment.updateData(orderValue);
                } else {
                    liveVodCutFragment.updateData(orderValue);
                }
                mLiveMainOrderPop.dismiss();
            }
        });
        mLiveMainOrderPop.showPopupWindow();
    }

    /**
     * Set by initTabIndicator; initViewPager calls that method before it hands the adapter to the
     * CommonNavigator.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    private void initTabs() {
        orderLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderPop();
            }
        });
    }

    /**
     * Kept as fields so the sort popup callback can reach each page's fragment and call updateData
     * on it.
     */
    LiveBroadcastFragment liveBroadcastFragment;
    LiveWillFragment liveWillFragment;
    LiveFinishFragment liveFinishFragment;
    LiveVodCutFragment liveVodCutFragment;

    private void initViewPager() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        liveBroadcastFragment = LiveBroadcastFragment.newInstance();
        liveWillFragment = LiveWillFragment.newInstance();
        liveFinishFragment = LiveFinishFragment.newInstance();
        liveVodCutFragment = LiveVodCutFragment.newInstance();
        // Insertion order fixes the page indices 0–3. These must match the tab titles in
        // getTitleView and the status mapping in onPageSelected.
        fragmentArrayList.add(liveBroadcastFragment);
        fragmentArrayList.add(liveWillFragment);
        fragmentArrayList.add(liveFinishFragment);
        fragmentArrayList.add(liveVodCutFragment);

        FragmentManager fm = getSupportFragmentManager();
        // Creates navigatorAdapter, which the next lines pass to the navigator; calling it later
        // would hand a null adapter over.
        initTabIndicator();
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(navigatorAdapter);
        indicatorLiveMainActivityTab.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that its line and title colours follow page scrolls
        // and selections.
        ViewPagerHelper.bind(indicatorLiveMainActivityTab, viewPager);
        LiveMainViewPagerAdapter adapter = new LiveMainViewPagerAdapter(fm, fragmentArrayList);
        viewPager.setAdapter(adapter);
        // Adds a gap of 50 pixels between neighbouring pages while swiping.
        viewPager.setPageMargin(50);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0–3 leave status unchanged. Only four pages exist, so every
                // real selection sets a value.
                if (position == 0) {
                    status = "LIVING";
                } else if (position == 1) {
                    status = "WAIT";
                } else if (position == 2) {
                    status = "FINISH";
                } else if (position == 3) {
                    status = "DEMAND";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabIndicator() {
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at four to match the four fragments added in initViewPager.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Splits the screen width evenly among the four tabs, e.g. 1080 px / 4 = 270 px
                // per title.
                int titleViewWidth = ScreenUtils.getScreenWidth() / 4;
                simplePagerTitleView.setWidth(titleViewWidth);
                simplePagerTitleView.setNormalColor(ResUtils.INSTANCE.getColor(R.color.gray_6));
                simplePagerTitleView.setSelectedColor(ResUtils.INSTANCE.getColor(R.color.red_remind));
                switch (index) {
                    case 0:
                        simplePagerTitleView.setText(ResUtils.INSTANCE.getString(R.string.live_broadcast_title));
                        break;
                    case 1:
                        simplePagerTitleView.setText(ResUtils.INSTANCE.getString(R.string.live_will_title));
                        break;
                    case 2:
                        simplePagerTitleView.setText(ResUtils.INSTANCE.getString(R.string.live_finish_title));
                        break;
                    case 3:
                        simplePagerTitleView.setText(ResUtils.INSTANCE.getString(R.string.live_vod_cut_title));
                        break;
                    default:
                        break;
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index, which in turn fires
                        // onPageSelected and updates status.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below, not at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(SizeUtils.dp2px(20));
                indicator.setColors(ResUtils.INSTANCE.getColor(R.color.red_remind));
                return indicator;
            }
        };
    }

    private void initPelvador() {
        // Pushes the current user's profile to the PelvaDor service. The result and any error are
        // ignored; the SDK login below runs right away and does not wait for this update.
        final PelvaDorUser pelvadorUser = new PelvaDorUser();
        // The profile fields come from MainApplication's current user; the same user id is used
        // for the SDK login below.
        pelvadorUser.setUserId(MainApplication.getCurrentUserId());
        pelvadorUser.setHead(MainApplication.getFaceUrl());
        pelvadorUser.setName(MainApplication.getUserInfo().getUserName());
        pelvadorUser.setPhone(MainApplication.getUserInfo().getMobile());
        ServiceManager.getService(PelvaDorLiveService.class).
                updateUser(pelvadorUser, MainApplication.getCorpCode())
                .compose(RxJavaUtil.<Void>applySchedulersAndHandleError()).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
            }
        });
        // Logs in with the app user id and a fixed password. On success the PelvaDor user id is
        // stored in MainApplication.
        login(MainApplication.getCurrentUserId(), "000000");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 登录 pelvador 用户系统，为使用直播服务做准备
     *
     * @param user_id   当前登录用户的 user_id
     * @param userpass  登录密码
     */
    private void login(String user_id, String userpass) {
        // The callback runs asynchronously, so user_pelvador_id may not be set yet when the
        // fragments first load.
        PelvadorSDK.login(user_id,
                userpass,
                new UserInfoDataSource.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        // Only a non-null result updates user_pelvador_id; on failure the previous
                        // value remains.
                        if (result != null) {
                            // 保存 pelvador 用户的 user_id
                            MainApplication.user_pelvador_id = result.user_id;
                            // Logs the stored id for debugging.
                            LogUtil.debug("user_pelvador_id--------》", result.user_id);
                        }

                    }
                    @Override
                    public void onError(int code, String msg) {
                        // Failures are only logged: the screen stays open and user_pelvador_id
                        // keeps its previous value.
                        LogUtil.debug("PelvaDorLiveMainActivity", "errorCode:" + code + " errorReason:" + msg);
                    }
                });
    }

}
