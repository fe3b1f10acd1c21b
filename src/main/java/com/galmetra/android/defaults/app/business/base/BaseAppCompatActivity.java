/*
 * Base activity that every screen extends: it fixes orientation before creation, wraps the context
 * with LanguageUtil, and registers the activity and binds views when the layout is set. It also
 * reports resume and pause to analytics, restarts the app when the app status reads -1, and keeps
 * one lazily created progress bar that onDestroy dismisses.
 */
package com.galmetra.android.defaults.app.business.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.utils.ActivityLifecycleManager;
import com.galmetra.android.defaults.app.utils.AppStatusManager;
import com.galmetra.android.defaults.app.utils.ApplicationUtil;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;
import com.weikaiyun.fragmentation.SupportActivity;

/**
 * activity基类
 */
public class BaseAppCompatActivity extends SupportActivity implements BaseMVPView {

    protected Context mContext;
    protected TbcProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityUtils.INSTANCE.fixOrientationBugWhenOreo(this);
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 仅在允许时设置屏幕方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are silently dropped whenever ActivityUtils reports they are not
        // allowed for this activity.
        if (ActivityUtils.INSTANCE.canSetRequestedOrientation(this)) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Registration happens here, not in onCreate, so subclasses that never call this overload
        // are never added; onDestroy removes the activity again.
        ActivityLifecycleManager.addActivity(this);
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the annotated views exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        setStatusBar();
    }

    protected void setStatusBar() {
        StatusBarUtil.setNoTranslucentColorWithBlackIcon(this, getResources().getColor(R.color.title_bar_background_color));
    }


    protected void initFinishBtn(int finishBtnId) {
        initFinishBtn(findViewById(finishBtnId));
    }

    protected void initFinishBtn(View finishBtn) {
        if (null != finishBtn) {
            finishBtn.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(context));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLifecycleManager.removeActivity(this);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The status is set to 2 before the restart, so a later onResume does not start another
        // restart.
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            AppStatusManager.getInstance().setAppStatus(2);
            ApplicationUtil.restartApplication(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showProgress() {
        // One progress bar per activity is created on first use and reused; show is skipped while
        // it is already visible, so repeated calls stack nothing.
        if (progressBar == null) {
            progressBar = new TbcProgressBar.Builder().createOn(this).build();
        }
        if (!progressBar.isShowing()) {
            progressBar.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // appErrorInfo must not be null; an empty cause shows no toast.
        String cause = appErrorInfo.getCause();
        if (StringUtils.isNotEmpty(cause)) {
            Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
        }
    }
}
