/*
 * Shows a pager of help images, one HelpAppFragment per image supplied by HelpUtil, with dot
 * indicators and a go button on the last page. Every way out uses the same branch: when launched
 * with method "login_method_firstLogin" it passes false to HelpLocalDataSource.updateFirstLoginSp
 * and opens login through CC; otherwise it only finishes. It exits immediately when there are no
 * images, when the go button is tapped, and when the user drags on the last page without the pager
 * settling. That last case is detected by the scroll-state listener through isMissSettling, and
 * onPageSelected keeps the dots and button in step with the current page.
 */
package com.galmetra.android.defaults.uc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.ObjectUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.uc.adapter.HelpViewPagerAdapter;
import com.galmetra.android.defaults.uc.repository.HelpLocalDataSource;
import com.galmetra.android.defaults.uc.util.HelpUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.DialogUtils;

import java.util.ArrayList;

public class HelpActivity extends BaseAppCompatActivity {
    /**
     * Set only in initComponent, so it stays null when the guide is skipped because there are no
     * images.
     */
    private ViewPager viewPager;
    //viewPager每屏图片。

    private Integer[] helpImgRes;
    //控制盛放盛放滑动未读点
    private LinearLayout mPotLayout;
    //初始化滑动未读点
    private ImageView[] pots;
    //是否滑动过程中错过了滑动停止事件
    private boolean isMissSettling = false;
    //最后一屏显示的按钮。
    private Button mGoBtn;
    //登录方式
    private String method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_help_activity);
        //初始化视图
        helpImgRes = HelpUtil.getWelcomeImageRes();

        Intent intent = getIntent();
         method = intent.getStringExtra("login_method");

        // With no images, the guide is skipped entirely: first-login goes to login and any other
        // launch simply closes.
        if (ObjectUtils.isEmpty(helpImgRes)) {
            if (StringUtils.isNotBlank(method) && ("login_method_firstLogin".equals(method))) {
                navigateToLoginActivity();
            } else {
                finish();
            }
        } else {
            initComponent();
        }
    }

    /**
     * 初始化，处理数据
     */
    private void initComponent() {
        viewPager = (ViewPager) findViewById(R.id.uc_help_activity_viewpager);
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        int helpImgLength = helpImgRes.length;
        // Only the last fragment gets showSkipBtn true, making its image tappable to leave; with
        // three images, indices 0 and 1 get false and index 2 gets true.
        for (int i = 0; i < helpImgRes.length; i++) {
            boolean showSkipBtn = false;
            if (i == helpImgLength - 1) {
                showSkipBtn = true;
            }
            fragmentList.add(HelpAppFragment.newInstance(helpImgRes[i], showSkipBtn,method));
        }

        FragmentManager manager = getSupportFragmentManager();
        HelpViewPagerAdapter helpAdapter = new HelpViewPagerAdapter(manager, fragmentList);
        viewPager.setAdapter(helpAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

                // Dragging marks a possible miss, and settling clears it because the pager is
                // animating to a page. Dragging on the last page toward the edge cannot move, so
                // the state goes from dragging straight to idle with the flag still true, and the
                // guide exits. A normal swipe onto the last page passes through settling, so it
                // does not exit.
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    isMissSettling = true;
                } else if (ViewPager.SCROLL_STATE_SETTLING == state) {
                    isMissSettling = false;
                } else if (ViewPager.SCROLL_STATE_IDLE == state) {
                    // getCount() - 1 is the index of the last page, so the exit only triggers
                    // while the last page is showing.
                    if (isMissSettling && (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1)) {
                        if (StringUtils.isNotBlank(method) && ("login_method_firstLogin".equals(method))) {
                            navigateToLoginActivity();
                        } else {
                            finish();
                        }
                    }
                    // The flag is re-armed after every idle, so a later idle on the last page
                    // without a settle also exits.
                    isMissSettling = true;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                changeSlidingPointsState(position);
            }
        });

        // The go button must be looked up before changeSlidingPointsState(0), because that call
        // changes the button's visibility.
        initSlidingPoints(helpImgLength);
        mGoBtn = (Button) findViewById(R.id.uc_help_activity_go_btn);
        changeSlidingPointsState(0);

        mGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotBlank(method) && ("login_method_firstLogin".equals(method))) {
                    navigateToLoginActivity();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 跳转至登录页面
     */
    private void navigateToLoginActivity() {
        // The preference is updated before login opens, and the guide closes afterward so back
        // from login does not return here.
        HelpLocalDataSource.updateFirstLoginSp(false);
        CC.obtainBuilder("biz_login")
                .setActionName("action_login_intent_login")
                .setContext(mContext)
                .build().call();
        finish();
    }

    /**
     * 初始化滑动点指示器
     */
    private void initSlidingPoints(int count) {
        mPotLayout = (LinearLayout) findViewById(R.id.uc_help_activity_sliding_pot_layout);
        // Only called when the image array is non-empty, so pots[0] below always exists.
        pots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 20 left margin is in pixels, spacing each dot from the previous one.
            params.setMargins(20, 0, 0, 0);
            point.setLayoutParams(params);
            point.setBackgroundResource(R.drawable.help_slide_point_normal);
            mPotLayout.addView(point);
            pots[i] = point;
        }
        pots[0].setBackgroundResource(R.drawable.help_slide_point_selected);
    }

    /**
     * 改变滑动点状态
     *
     * @param curPage 当前页码
     */
    private void changeSlidingPointsState(int curPage) {

        // Guards calls that arrive before initSlidingPoints has built the dots.
        if (pots == null) {
            return;
        }

        // On the last page the go button replaces the dots; with a single image, page 0 is the
        // last one, so the button shows from the start.
        if (curPage == pots.length - 1) {
            mGoBtn.setVisibility(View.VISIBLE);
            mPotLayout.setVisibility(View.GONE);
        } else {
            mGoBtn.setVisibility(View.GONE);
            mPotLayout.setVisibility(View.VISIBLE);
            // Marks curPage selected and every other dot normal; for page 1 of 4, dots 0, 2 and 3
            // become normal and dot 1 becomes selected.
            for (int i = 0; i < pots.length; i++) {
                pots[curPage].setBackgroundResource(R.drawable.help_slide_point_selected);
                if (curPage != i) {
                    pots[i].setBackgroundResource(R.drawable.help_slide_point_normal);
                }
            }
        }
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    public void onBackPressedSupport() {
        // During first login, back asks to exit the app instead of skipping the guide; other
        // launches close normally.
        if (StringUtils.isNotBlank(method) && ("login_method_firstLogin".equals(method))) {
            DialogUtils.showAppExitDialog(mContext);
        } else {
            super.onBackPressedSupport();
        }
    }
}
