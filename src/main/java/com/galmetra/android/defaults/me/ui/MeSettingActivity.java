/*
 * Settings screen that clears cached data, keeps a stored Wi-Fi download reminder flag, opens
 * language selection, checks for a newer app version, logs out, and shows privacy-policy and
 * user-agreement links. MeSettingPresenter receives this activity as its MeSettingView, and the
 * view methods below show a progress bar, an update or no-update dialog, a clear-success toast or
 * an error toast. initData must run before initComponents, because the listeners and dialogs read
 * mContext and mMeSettingPresenter. The version name is read once in showCurrentVersion and sent
 * with each version check.
 */
package com.galmetra.android.defaults.me.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.business.domain.AppVersion;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppCommonUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.presenter.MeSettingPresenter;
import com.galmetra.android.defaults.me.util.LanguageUtil;
import com.galmetra.android.defaults.me.view.MeSettingView;
import com.galmetra.android.mc.storage.TbcSharedpreferences;
import com.galmetra.android.mc.util.AppInfoUtil;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.constant.CommonConstant;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;
import com.tencent.smtt.sdk.QbSdk;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class MeSettingActivity extends BaseAppCompatActivity implements MeSettingView {

    /**
     * Set by showCurrentVersion during initComponents and passed to getLatestVersionInfo; it stays
     * null until then.
     */
    private String currentVersionName;
    private MeSettingPresenter mMeSettingPresenter;

    /**
     * When true, back navigates to the index screen through navigationToIndex instead of the
     * normal back behaviour; logout resets it to false.
     */
    private boolean isChanged = false;

    /**
     * Created in initData on the thread running onCreate, so the no-argument Handler posts to that
     * thread's Looper and the clear-success toast is shown there.
     */
    private ClearCacheHandler mHandler;
    private Context mContext;
    public static final String DISPLAY_HOME = "display_home";
    /**
     * Built lazily on the first showProgressBar call and reused for later calls.
     */
    private TbcProgressBar progressBar;
    /**
     * These three fields are assigned by MeSettingActivity_ViewBinding, which throws if a view is
     * missing from the layout.
     */
    @BindView(R.id.tvSettingPrivacyPolicy)
    TextView tvSettingPrivacyPolicy;
    @BindView(R.id.tvDebugGenerateApkTime)
    TextView tvDebugGenerateApkTime;
    @BindView(R.id.tvSettingDebugInvisible)
    TextView tvSettingDebugInvisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponents, since every findViewById there searches
        // this content view.
        setContentView(R.layout.me_setting_activity);

        initData();
        initComponents();
    }

    private void initData() {
        mContext = this;
        mMeSettingPresenter = new MeSettingPresenter(this);
        mHandler = new ClearCacheHandler();
    }

    private void initComponents() {

        //获取显示的当前语言
        String language = TbcSharedpreferences.get("language", LanguageUtil.getSystemLanguage());

        //返回
        ImageView backBtn = (ImageView) findViewById(R.id.return_btn);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressedSupport();
                }
            });
        }

        //清除缓存
        RelativeLayout clearCacheLayout = (RelativeLayout) findViewById(R.id.me_setting_clear_cache_layout);
        if (clearCacheLayout != null) {
            clearCacheLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TbcDialog.Builder().context(mContext)
                            .setTitle(R.string.me_setting_clear_cache)
                            .setBtnList(new int[]{R.string.app_cancel, R.string.app_ok})
                            .setBtnSelectListener(new TbcDialog
                                    .BtnSelectListener() {
                                @Override
                                public void itemSelected(String content, int tag, Dialog dialog) {
                                    // Index 1 is app_ok in the button list; TbcDialog dismisses
                                    // the dialog after either resource-id button, cancel (0) too.
                                    if (tag == 1) {
                                        // Three separate caches are cleared: the presenter's, the
                                        // web-resource interceptor's and the X5 web view's. The
                                        // success toast comes later through
                                        // showClearCacheSuccessMessage.
                                        mMeSettingPresenter.clearCache();
                                        WebViewCacheInterceptorInst.getInstance().clearCache();
                                        QbSdk.clearAllWebViewCache(MeSettingActivity.this, true);
                                        dialog.dismiss();
                                    }
                                }
                            }).setShadow(true).build().show();
                }
            });
        }

        //WIFI自动下载提示
        final CheckBox remindCheckBox = findViewById(R.id.me_setting_switch_checkbox);
        if (remindCheckBox != null) {
            // A missing key defaults to unchecked. The listener is attached only after the stored
            // value is restored, so restoring it does not write it back.
            remindCheckBox.setChecked(TbcSharedpreferences.get("WIFI_DOWNLOAD_REMINDER_KEY", false));
            remindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    TbcSharedpreferences.save("WIFI_DOWNLOAD_REMINDER_KEY", isChecked);
                }
            });
        }
        RelativeLayout wifiRemindLayout = findViewById(R.id.me_setting_download_remind_layout);
        if (wifiRemindLayout != null) {
            wifiRemindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (remindCheckBox != null) {
                        // Toggling the checkbox fires its change listener, so tapping the row and
                        // tapping the box both save through the same path.
                        remindCheckBox.setChecked(!remindCheckBox.isChecked());
                    }
                }
            });
        }

        //切换语言
        RelativeLayout changeLanguage = findViewById(R.id.change_language);
        changeLanguage.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeSettingActivity.this, MeChangeLanguageActivity.class);
                startActivity(intent);
            }
        });

        //检查并更新版本
        RelativeLayout checkVersionLayout = findViewById(R.id.me_setting_version_layout);
        if (checkVersionLayout != null) {
            checkVersionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentVersionName is already set here, because showCurrentVersion runs
                    // later in this same initComponents call, before any click can arrive.
                    mMeSettingPresenter.getLatestVersionInfo(currentVersionName);
                }
            });
        }

        showCurrentVersion();

        //退出登录
        RelativeLayout logoutLayout = findViewById(R.id.me_setting_logout_layout);
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout resets isChanged, runs the app logout, clears the X5 web-view cache and
                // finishes this screen, so back navigation no longer applies here.
                isChanged = false;
                AppCommonUtil.logoutApp(MeSettingActivity.this);
                QbSdk.clearAllWebViewCache(mContext,true);
                finish();
            }
        });
        //测试包显示
        if (CommonConstant.getDebugMode()) {
            // Debug builds only: the build-time label becomes visible, and a long press on the
            // logo view opens DebugInvisibleActivity. Returning false reports the long click as
            // not consumed.
            tvDebugGenerateApkTime.setVisibility(View.VISIBLE);
            tvSettingDebugInvisible.setBackgroundResource(R.drawable.app_logo);
            tvSettingDebugInvisible.setOnLongClickListener(view -> {
                startActivity(new Intent(mContext, DebugInvisibleActivity.class));
                return false;
            });
        }
        //隐私政策
        tvSettingPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // The text reads as the agreement prefix, the privacy-policy link, the "and" text, then
        // the user-agreement link. Each link URL is built from the app name.
        SpanUtils spanUtils = new SpanUtils()
                .append(ResUtils.INSTANCE.getString(R.string.by_login_for_agree));
        appendLinkClickableSpanLine(spanUtils
                , ResUtils.INSTANCE.getString(R.string.privacy_policy)
                , WebUrlUtils.INSTANCE.getPrivacyPolicyURL(ResUtils.INSTANCE.getString(R.string.app_name)));
        spanUtils.append(ResUtils.INSTANCE.getString(R.string.and));
        appendLinkClickableSpanLine(spanUtils
                , ResUtils.INSTANCE.getString(R.string.user_agreement)
                , WebUrlUtils.INSTANCE.getUserAgreementURL(ResUtils.INSTANCE.getString(R.string.app_name)));
        tvSettingPrivacyPolicy.setText(spanUtils.create());
    }

    /**
     * Appends title as one link segment, coloured and clickable, and returns the same SpanUtils so
     * calls can be chained. SpanUtils applies the colour and click span to the segment appended
     * just before them, so the order append, colour, click must stay.
     */
    private SpanUtils appendLinkClickableSpanLine(SpanUtils spanUtils
            , String title, String url) {
        spanUtils.append(title);
        spanUtils.setForegroundColor(ResUtils.INSTANCE.getColor(R.color.blue_link));
        spanUtils.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Ignores taps that FastClickUtil counts as too fast, so a double tap does not
                // open the web page twice.
                if (FastClickUtil.isFastClick()) return;
                ExtensionsKt.intent2TbcWeb(mContext, title, url, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default ClickableSpan drawing underlines the link; this keeps the link
                // colour and removes the underline.
                super.updateDrawState(ds);
                ds.setColor(ResUtils.INSTANCE.getColor(R.color.blue_link));
                ds.setUnderlineText(false);
            }
        });
        return spanUtils;
    }

    /**
     * 显示当前版本信息
     */
    private void showCurrentVersion() {
        // Shows the version name and version code, both passed as format arguments to the
        // current-version string, and stores the name for later version checks.
        TextView currentVersionTv = findViewById(R.id.me_setting_version_tv);
        currentVersionName = AppInfoUtil.getVersionName();

        int currentVersionCode = AppInfoUtil.getVersionCode();
        if (null != currentVersionTv) {
            currentVersionTv.setText(ResourcesUtils.getString(R.string.me_setting_current_version_text, currentVersionName, currentVersionCode));
        }
    }

    @Override
    public void showProgressBar() {
        // Reuses one progress bar instance, so repeated calls do not stack several bars.
        if (progressBar == null) {
            progressBar = new TbcProgressBar.Builder().createOn(mContext).build();
        }
        progressBar.show();
    }

    @Override
    public void hideProgressBar() {
        // Dismisses only when a bar exists and is showing, so calling this before showProgressBar,
        // or twice, does nothing.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showVersionInfoDialog(AppVersion appVersion) {
        // A null result shows no dialog at all.
        if (null == appVersion) {
            return;
        }

        // The message shows the new version in one colour and the release notes in another. The
        // positive button opens appVersion's URL with ACTION_VIEW. The dialog can be cancelled
        // only in debug mode.
        MaterialDialogUtils materialDialogUtils = new MaterialDialogUtils(mContext)
                .title(R.string.new_app_update)
                .message(
                        new SpanUtils()
                                .append(ResUtils.INSTANCE.getString(R.string.new_app_update_title, appVersion.getVersion()))
                                .setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_3))
                                .append(ResUtils.INSTANCE.getString(R.string.new_app_update_desc, appVersion.getReleaseNotes()))
                                .setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_6))
                                .create()
                )
                .positiveButton(StringFormatUtils.formatColorCharSequence(R.string.new_app_update_sure, R.color.blue_remind), new MaterialDialogUtils.DialogCallback4Java() {
                    @Override
                    public void invoke(MaterialDialog dialog) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(appVersion.getUrl()));
                        startActivity(intent);
                    }
                }.createDialogCallback())
                .cancelable(CommonConstant.getDebugMode());
        // For a forced upgrade there is no cancel button, and showNoAutoDismiss keeps the dialog
        // open after the positive tap. Otherwise a cancel button is added and the dialog is shown
        // normally.
        if (appVersion.getForceUpgrade()) {
            materialDialogUtils.showNoAutoDismiss();
        } else {
            materialDialogUtils.negativeButton(StringFormatUtils.formatColorCharSequence(R.string.cancel, R.color.gray_9)).show();
        }
    }

    @Override
    public void showNoUpdateDialog() {
        // A single OK button, whose only action is to close the dialog.
        new TbcDialog.Builder().context(mContext).setTitle(R.string.app_version_is_the_last)
                .setBtnList(new int[]{R.string.app_ok}).setShadow(true)
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String content, int tag, Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();

    }

    private void navigationToIndex() {
        // Asks the "biz_index" component for the main activity class through CC. The cast assumes
        // the result's unkeyed data item is a Class.
        CCResult result = CC.obtainBuilder("biz_index")
                .setActionName("index_intent_index_tab_activity")
                .build()
                .call();
        Class mainActivity = (Class) result.getDataItemWithNoKey();
        Intent intent = new Intent(mContext, mainActivity);
        // Starts the main activity with the FromSetting extra set to true, then finishes this
        // screen.
        intent.putExtra("FromSetting", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Taken by the back button in the title bar and by the system back key.
        if (isChanged) {
            navigationToIndex();
        } else {
            super.onBackPressedSupport();
        }
    }

    private class ClearCacheHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 100 shows the toast; any other message is ignored.
            if (msg.what == 100) {
                ActivityUtils.showMiddleShortToast(mContext, MeSettingActivity.this.getString(R.string.clear_success));
            }
        }

    }

    @Override
    public void showClearCacheSuccessMessage() {
        // Sends what 100, which handleMessage turns into the clear-success toast on the handler's
        // thread.
        mHandler.sendEmptyMessage(100);
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // The toast shows only the cause text from the error info.
        ActivityUtils.showShortToast(mContext, appErrorInfo.getCause());
    }
}
