/*
 * Runs the fast-mode home screen: icons that each open a module, a tip button that drops down a
 * prompt popup, and an exit button that logs out. onCreate sets the layout, reads the module
 * display names, wires the click handlers, then turns the global fast-mode flag on; onDestroy
 * turns it off again. When the LoginCheckType extra is 1 or 2, onCreate also calls the login
 * component's intent-check action through CC.
 */
package com.galmetra.android.defaults.index.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.index.presenter.FastModeIndexPresenter;
import com.galmetra.android.defaults.index.view.FastModeIndexView;
import com.galmetra.android.defaults.square.util.MobileAppUtil;
import com.galmetra.lib.base.utils.DialogUtils;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;

public class FastModeIndexActivity extends BaseMVPActivity<FastModeIndexPresenter> implements
        FastModeIndexView {

    @BindView(R.id.fast_login_tip_btn)
    Button mTipBtn;
    @BindView(R.id.fast_login_exam_title_tv)
    TextView mExamTitleTv;
    @BindView(R.id.fast_login_live_title_tv)
    TextView mLiveTitleTv;
    @BindView(R.id.fast_login_exit_mode_btn)
    TextView mExitModeBtn;
    @BindView(R.id.fast_login_exam_icon_iv)
    ImageView mExamIconIv;
    @BindView(R.id.fast_login_live_icon_iv)
    ImageView mLiveIconIv;
    @BindView(R.id.fast_login_race_icon_iv)
    ImageView mRaceIconIv;
    @BindView(R.id.fast_login_quick_my_subject_icon_iv)
    ImageView mFastLoginQuickMySubjectIconIv;
    private PopupWindow mMsgPromptWindow;
    private String mExamModelName;
    private String mLiveModelName;
    private String mSubjectModelName;
    private View mPopView;
    @Override
    protected FastModeIndexPresenter initPresenter() {
        return new FastModeIndexPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fast_mode_index_activity);

        // Module names are looked up once here, and the icon click handlers read these stored
        // values rather than looking them up on each click.
        initData();

        // initComponents dereferences the bound view fields, so they must already be set when it
        // runs after setContentView.
        initComponents();
        // Set only after the screen is wired; onDestroy resets it to false.
        FunctionReleaseUtils.INSTANCE.setFastMode(true);

        // A missing extra gives 0, which, like any value other than 1 or 2, skips the login check
        // call.
        int loginCheckType = getIntent().getIntExtra("LoginCheckType", 0);
        if (loginCheckType == 1 ||
                loginCheckType == 2) {
            CC.obtainBuilder("biz_login")
                    .setActionName("action_login_intent_check")
                    .setContext(mContext)
                    .build()
                    .call();
        }
    }

    /**
     * Each name is fetched by module key and later passed to getAppDefaultName with the same key
     * when the matching icon is tapped.
     */
    private void initData() {
        mExamModelName = MobileAppUtil.getAppName("ems_my_exam");
        mLiveModelName = MobileAppUtil.getAppName("live_user");
        mSubjectModelName =
                MobileAppUtil.getAppName("quick_my_subject");
    }

    private void initComponents() {
        // The popup is built before any listener is registered, so the tip button's handler finds
        // mMsgPromptWindow already set.
        initMsgPromptWindow();
        mTipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMsgPromptWindow.showAsDropDown(mTipBtn);
            }
        });

        mFastLoginQuickMySubjectIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the subject module by its key, with a display name from getAppDefaultName
                // given that key and the stored name, and null as the last argument; the exam and
                // live icons below follow the same pattern with their own keys.
                MobileAppUtil.openDefaultApp(FastModeIndexActivity.this,
                        "quick_my_subject",
                        MobileAppUtil.getAppDefaultName(
                                "quick_my_subject",
                                mSubjectModelName), null);
            }
        });

        mExamIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobileAppUtil
                        .openDefaultApp(FastModeIndexActivity.this,
                                "ems_my_exam",
                                MobileAppUtil.getAppDefaultName(
                                        "ems_my_exam",
                                        mExamModelName), null);
            }
        });

        mLiveIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobileAppUtil
                        .openDefaultApp(FastModeIndexActivity.this,
                                "live_user",
                                MobileAppUtil.getAppDefaultName(
                                        "live_user",
                                        mLiveModelName), null);
            }
        });

        mRaceIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other icons, this one does not call MobileAppUtil directly; it asks
                // the home component, through CC, to open the module named ems_race_manage.
                CC.obtainBuilder("biz_home_provide")
                        .setActionName("home_open_default_app_module_provide")
                        .setContext(mContext)
                        .addParam("module_name",
                                "ems_race_manage")
                        .build()
                        .call();
            }
        });

        mExitModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs first, then the activity finishes, and its onDestroy clears the
                // fast-mode flag.
                AppCommonUtil.logoutApp(FastModeIndexActivity.this);
                finish();
            }
        });
    }

    private void initMsgPromptWindow() {
        // Inflated without a parent, so the layout root's own size params are ignored; the window
        // below sets full width and content height instead.
        mPopView = LayoutInflater.from(this)
                .inflate(R.layout.fast_login_index_msg_pop_window, null);
        mMsgPromptWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMsgPromptWindow.setFocusable(true);
        // A background drawable together with outside touchability lets a touch outside the popup
        // dismiss it.
        mMsgPromptWindow.setBackgroundDrawable(new BitmapDrawable());
        mMsgPromptWindow.setOutsideTouchable(true);
    }

    /**
     * Back shows the exit dialog instead of the default handling, so this screen is not simply
     * closed.
     */
    @Override
    public void onBackPressedSupport() {
        DialogUtils.showAppExitDialog(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, pairing with the set in onCreate.
        FunctionReleaseUtils.INSTANCE.setFastMode(false);
    }

}
