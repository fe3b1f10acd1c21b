/*
 * Runs the login screen: it collects company code, user name, password and an optional
 * verification code, checks them on the device, and passes them to LoginPresenter, which answers
 * through the LoginView callbacks implemented here. Text watchers keep mStr set to the content
 * description of the first blank required field, and both goToLogin and the fast-login click
 * refuse to go on while mStr, or a visible but empty verification field, has a message. Without a
 * network, handleLogin compares the input with the stored user info and offers an offline entry
 * instead. A local broadcast receiver, registered in initData and removed in onDestroy, forwards
 * WeChat bind callbacks to the presenter.
 */
package com.galmetra.android.defaults.uc.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.SessionUtil;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.app.utils.StatusBarUtil;
import com.galmetra.android.defaults.dis.util.DensityUtil;
import com.galmetra.android.defaults.dm.ui.DmIndexActivity;
import com.galmetra.android.defaults.els.widget.TbcShowDialog;
import com.galmetra.android.defaults.index.ui.FastModeIndexActivity;
import com.galmetra.android.defaults.index.ui.LoginOverrideActivity;
import com.galmetra.android.defaults.uc.constants.UcConstants;
import com.galmetra.android.defaults.uc.presenter.LoginPresenter;
import com.galmetra.android.defaults.uc.ui.popup.PrivacyPolicyPopup;
import com.galmetra.biz.login.utils.VerificationUtil;
import com.galmetra.android.defaults.uc.view.LoginView;
import com.galmetra.android.defaults.uc.weiget.LoadButton;
import com.galmetra.android.defaults.wxapi.domain.WxLoginUserInfo;
import com.galmetra.android.mc.character.DesEncrypt;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.edit.EditTextWithClear;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.constant.LoginBizConstant;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.DialogUtils;
import com.galmetra.lib.base.utils.FastClickUtil;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.TbcAESUtil;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.lib.base.utils.WebUrlUtils;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginView {


    public static final String CORPCODE = "corpCode";

    public static final String LOGINNAME = "loginName";

    public static final String PASSWORD = "passWord";

    /**
     * initData reads a Parcelable AppErrorInfo under this extra key from the launching intent and
     * shows it before anything else.
     */
    public static final String LOGINFAILURE = "fastLoginFailure";

    public static final String VALIDATE_CODE_KEY = "validateCodeKey";

    @BindView(R.id.uc_login_corp_icon_ll)
    RelativeLayout mUcLoginCorpIconLl;

    @BindView(R.id.uc_login_corp_icon_iv)
    ImageView mCorpIconIv;

    @BindView(R.id.uc_login_corp_line)
    View mUcLoginCorpLine;

    @BindView(R.id.uc_login_name_icon_iv)
    ImageView mUserNameIconIv;

    @BindView(R.id.uc_login_name_line)
    View mUcLoginNameLine;

    @BindView(R.id.uc_login_pw_icon_iv)
    ImageView mPasswordIconIv;

    @BindView(R.id.uc_login_pwd_line)
    View mUcLoginPwdLine;

    @BindView(R.id.uc_login_verification_line)
    View mUcLoginVerificationLine;

/**
 * Verification code input. When its row is visible but the field is blank, its content description
 * becomes the toast text that blocks login.
 */
@BindView(R.id.uc_login_verification_edittext)
EditTextWithClear mVerificationEdittext;

    @BindView(R.id.uc_login_password_edittext)
    EditTextWithClear mPasswordEdittext;

    @BindView(R.id.uc_login_corpcode_edittext)
    EditTextWithClear mCorpcodeEdittext;

    @BindView(R.id.uc_login_username_edittext)
    EditTextWithClear mUsernameEdittext;

    @BindView(R.id.login_main_layout)
    LinearLayout mMainLayout;

    /**
     * Set to this in initData and used for toasts, intents and the CC calls.
     */
    private Context mContext;

    @BindView(R.id.login_user_face_iv)
    ImageView mUserFaceIv;

    @BindView(R.id.login_user_face_bg)
    ImageView mLoginUserFaceBg;

    @BindView(R.id.uc_login_view_pw_btn)
    ImageView mViewPwBtn;

    @BindView(R.id.login_remember_pw_checkbox)
    CheckBox mRememberPwCheckbox;

    @BindView(R.id.login_login_btn)
    LoadButton mLoginBtn;

    @BindView(R.id.login_fast_login_btn)
    TextView mFastLoginBtn;

    @BindView(R.id.login_reset_pw_btn)
    TextView mResetPwBtn;

/**
 * Assigned a fixed value in initData, where it decides whether the company row is hidden and which
 * first message mStr gets.
 */
private String corpCode;

    /**
     * Holds the message for the first blank required field, or null when all three are filled.
     * Both login paths show this as a toast and stop while it is non-blank.
     */
    private String mStr = null;

/**
 * Its visibility decides whether a verification code is required. Only randomVerificationImg
 * toggles it.
 */
@BindView(R.id.login_verification_layout)
RelativeLayout mVerificationLayout;

@BindView(R.id.login_verification_img)
ImageView mVerificationImg;
    private VerificationUtil verificationUtil;

    @BindView(R.id.login_progressbar)
    ProgressBar mLoginProgressbar;

@BindView(R.id.login_weixin_img)
ImageView mLoginWeixinImg;

    @BindView(R.id.tvLoginPrivacyPolicy)
    TextView tvLoginPrivacyPolicy;


    /**
     * Starts false, so the password starts masked. Each tap on mViewPwBtn flips it.
     */
    private boolean mIsPasswordVisible = false;

    /**
     * Read once from preferences in initData. It sets the checkbox and decides whether
     * showLastLoginInfo fills in the stored password.
     */
    private boolean mIsRemberPassword;

    /**
     * Non-null only after initBroadCast has run, so onDestroy checks it before unregistering.
     */
    private LocalBroadcastReceiver localReceiver;
    /**
     * Created on first use in showPrivacyPolicyPopup and reused after that.
     */
    private PrivacyPolicyPopup PrivacyPolicyPopup;


    @Override
    protected LoginPresenter initPresenter() {
        // The presenter gets this activity as its LoginView and reports results through the
        // overridden callbacks.
        return new LoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_login_activity);
        // initData runs before initView so that mIsRemberPassword is loaded before initView sets
        // the checkbox and showLastLoginInfo decides whether to restore the password.
        initData();
        initView();

        // The stored flag defaults to false, so the privacy popup shows on every launch until
        // something stores true under this key.
        if (!TbcSPUtils.getSP().getBoolean("agreed_privacy_policy", false)) {
            showPrivacyPolicyPopup();
        }

    }


    private void initData() {
        mContext = this;
        // An error handed over by the previous screen is shown at once, in the same way
        // handleLoginError shows it.
        AppErrorInfo appErrorInfo = getIntent().getParcelableExtra(
                LOGINFAILURE);
        if (appErrorInfo != null) {
            // Error code 20002 gets a one-button dialog with the login_forbidden_for_binding text.
            // Every other code goes through showErrorMessage.
            if (String.valueOf(20002).equals(appErrorInfo.getErrorCode())) {
                TbcShowDialog tbcShowDialog = new TbcShowDialog(this, ResourcesUtils.getString(R.string.login_forbidden_for_binding), "确定");
                tbcShowDialog.show();
                // canDialog is hidden, so deleteTv is the only button left. Its click only
                // dismisses the dialog.
                tbcShowDialog.canDialog.setVisibility(View.GONE);
                tbcShowDialog.deleteTv.setBackground(getResources().getDrawable(R.drawable.dis_shape_reward_btn));
                tbcShowDialog.disContentI.setPadding(DensityUtil.dip2px(this, 40), 0, DensityUtil.dip2px(this, 40), 0);
                tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tbcShowDialog.dismiss();
                    }
                });
            } else {
                showErrorMessage(appErrorInfo);
            }
        }

        // corpCode is fixed and non-empty, so the first branch always runs with this value. It
        // hides the company row, fills the company field, and seeds mStr with the user-name
        // message. That message blocks login until a text watcher recomputes mStr.
        corpCode = "hrbj";
        if (StringUtils.isNotEmpty(corpCode)) {
            mUcLoginCorpIconLl.setVisibility(View.GONE);
            mCorpcodeEdittext.setText(corpCode);
            mStr = "用户名不能为空！";
        } else {
            mStr = "公司ID不能为空！";
        }

        // Defaults to false when the preference has never been written.
        mIsRemberPassword = TbcSPUtils.getSP().getBoolean(
                "remember_password", false);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        initBroadCast();

    }

    private void initView() {

        // Tints the indeterminate spinner white with MULTIPLY, so its drawable's own shading is
        // kept while it turns white.
        mLoginProgressbar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // 设置默认头像
        ImageLoader.setRoundImageView(mUserFaceIv, MainApplication.getFaceUrl(), R.drawable.login_default_header, this);
        // The frame image loads only when a frame URL exists. Otherwise any background is cleared,
        // so no stale frame shows behind the avatar.
        if (MainApplication.getFrameUrl() != null){
            ImageLoaderUtils.INSTANCE.loadImage(this,mLoginUserFaceBg, MainApplication.getFrameUrl(), null, null);
        }else{
            mLoginUserFaceBg.setBackground(null);
        }

        // Each watcher recomputes mStr over the company, user-name and password fields on every
        // change, so mStr always reflects the current text.
        mCorpcodeEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The line goes grey and the icon shows as disabled only when focus leaves an empty field.
        // Gaining focus, or leaving a filled field, animates the line dark and shows the enabled
        // icon.
        mCorpcodeEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String content = mCorpcodeEdittext.getText().toString();
                if (!hasFocus && content.length() <= 0) {
                    mCorpIconIv.setImageResource(R.drawable.uc_login_enterprise_icon_disabled);
                    mUcLoginCorpLine.setBackgroundResource(R.color.app_divider_line_color);
                } else {
                    changeLineColor(mUcLoginCorpLine);
                    mCorpIconIv.setImageResource(R.drawable.uc_login_enterprise_icon_enabled);
                }
            }
        });

        mUsernameEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
                // Runs on every change, so the environment list opens whenever the whole user-name
                // text becomes exactly the trigger word.
                switchEnv(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mUsernameEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String content = mUsernameEdittext.getText().toString();
                if (!hasFocus && content.length() <= 0) {
                    mUcLoginNameLine.setBackgroundResource(R.color.app_divider_line_color);
                    mUserNameIconIv.setImageResource(R.drawable.uc_login_user_icon_disabled);
                } else {
                    changeLineColor(mUcLoginNameLine);
                    mUserNameIconIv.setImageResource(R.drawable.uc_login_user_icon_enabled);

                }
            }
        });

        // Same recheck as the other fields, so clearing the password puts the password field's
        // description back into mStr.
        mPasswordEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mPasswordEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String content = mPasswordEdittext.getText().toString();
                // Same empty-on-blur rule as the company and user-name fields, applied here to the
                // password line and icon.
                if (!hasFocus && content.length() <= 0) {
                    mUcLoginPwdLine.setBackgroundResource(R.color.app_divider_line_color);
                    mPasswordIconIv.setImageResource(R.drawable.uc_login_password_icon_disabled);
                } else {
                    changeLineColor(mUcLoginPwdLine);
                    mPasswordIconIv.setImageResource(R.drawable.uc_login_password_icon_enabled);
                }
            }
        });


        // 使用键盘的回车键登录
        mPasswordEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE starts a login. Returning true still consumes every editor
                // action from this field.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    goToLogin();
                }
                return true;
            }
        });

        // Toggles between HideReturnsTransformationMethod, which shows the text, and
        // PasswordTransformationMethod, which masks it.
        mViewPwBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 密码可见与不可见切换
                mIsPasswordVisible = !mIsPasswordVisible;
                if (mIsPasswordVisible) {
                    mViewPwBtn.setImageResource(R.drawable.login_pw_visible);
                    mPasswordEdittext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the caret after the last character once the transformation has changed.
                    mPasswordEdittext.setSelection(mPasswordEdittext.getText().length());
                } else {
                    mViewPwBtn.setImageResource(R.drawable.login_pw_invisible);
                    mPasswordEdittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEdittext.setSelection(mPasswordEdittext.getText().length());
                }
            }
        });

// This watcher also rechecks only the three main fields. Whether the verification code is empty is
// checked at submit time instead, in goToLogin and the fast-login click.
mVerificationEdittext.addTextChangedListener(new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkInfoNotEmptyAndUpdateBtnState(mCorpcodeEdittext, mUsernameEdittext, mPasswordEdittext);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
});

// Only the underline reacts here; this field has no icon to swap.
mVerificationEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {

              String content = mVerificationEdittext.getText().toString();
              if (!hasFocus && content.length() <= 0) {
                  mUcLoginVerificationLine.setBackgroundResource(R.color.app_divider_line_color);
              }else {
                  changeLineColor(mUcLoginVerificationLine);
              }

          }
      });

        mRememberPwCheckbox.setChecked(mIsRemberPassword);

        // Passes the current company and user-name text on, under the extra keys "CORPCODE" and
        // "LOGIN_NAME", so the reset flow starts with them filled in.
        mResetPwBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,
                        ResetPwCheckAccountActivity.class);
                intent.putExtra("CORPCODE", mCorpcodeEdittext.getText()
                        .toString());
                intent.putExtra("LOGIN_NAME", mUsernameEdittext.getText()
                        .toString());
                startActivity(intent);

            }
        });


        // Runs after all watchers are attached, so its setText calls fire them and recompute mStr
        // from the restored values. The earlier setText in initData ran before any watcher, so it
        // left mStr unchanged.
        showLastLoginInfo();

        // 设置加载按钮的方法
        mLoginBtn.setEnable(true);
        // On start, the spinner fades in over 500 ms after a 500 ms delay, so fast validation
        // failures never show it. resetButton hides it again at once.
        mLoginBtn.setListenner(new LoadButton.LoadListenner() {

            @Override
            public void onStart() {
                mLoginProgressbar.animate().setStartDelay(500).setDuration(500)
                        .alpha(1).start();
                goToLogin();
            }
        });


        // Applies the same checks as goToLogin, with mStr first and the verification message
        // second. On success it calls fastLogin with the same five values. The load button is not
        // involved here, so nothing is reset.
        mFastLoginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
String verifyStr = null;
// verifyStr is set only when the verification row is visible and its field is blank. Its text is
// then the field's content description.
if (mVerificationLayout.getVisibility() == View.VISIBLE) {
	if (StringUtils.isBlank(mVerificationEdittext.getText()
			.toString())) {
		verifyStr = mVerificationEdittext.getContentDescription()
				.toString();
	}
}

				if (StringUtils.isBlank(mStr)
						&& StringUtils.isBlank(verifyStr)) {
					mPresenter.fastLogin(
							mCorpcodeEdittext.getText().toString(),
							mUsernameEdittext.getText().toString(),
							mPasswordEdittext.getText().toString(),
							mVerificationEdittext.getText().toString(),
							mRememberPwCheckbox.isChecked());
				} else if (!StringUtils.isBlank(mStr)) {
					ActivityUtils.showShortToast(mContext, mStr);
				} else {
					ActivityUtils.showShortToast(mContext, verifyStr);
				}
            }
        });
// Asks the presenter for a new code for the current access login id. The answer comes back through
// refreshValidateCode.
mVerificationImg.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		mPresenter.refreshValidateCode(SessionUtil
				.getAccessLoginId());
	}
});

//根据功能发布配置来隐藏或显示微信登录按钮
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_LOGIN)) {
            // Visibility follows the feature-release configuration for WECHAT_LOGIN, checked once
            // when the view is built.
            mLoginWeixinImg.setVisibility(View.VISIBLE);
        } else {
            mLoginWeixinImg.setVisibility(View.GONE);
        }

mLoginWeixinImg.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
        // Repeated rapid taps are dropped, so a double tap cannot start two WeChat logins.
        if (FastClickUtil.isFastClick()) return;
		mPresenter.toWxLogin(LoginActivity.this);

	}
});

//隐私政策
        tvLoginPrivacyPolicy.setText(new SpanUtils()
                .append(ResUtils.INSTANCE.getString(R.string.by_login_for_agree))
                .append(ResUtils.INSTANCE.getString(R.string.privacy_policy))
                .setForegroundColor(ResUtils.INSTANCE.getColor(R.color.gray_3))
                .create());

        // SpanUtils applies the gray_3 colour only to the last appended part, the policy name. A
        // tap anywhere on the text opens the privacy-policy URL, built from the app name, in the
        // in-app web page, with the same fast-click guard.
        tvLoginPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) return;
                String title = ResUtils.INSTANCE.getString(R.string.privacy_policy);
                String url = WebUrlUtils.INSTANCE.getPrivacyPolicyURL(ResUtils.INSTANCE.getString(R.string.app_name));
                ExtensionsKt.intent2TbcWeb(mContext, title, url, null);
            }
        });

    }

    //更改line颜色
    private void changeLineColor(View view) {
        // Animates the background from light to dark grey over 300 ms. ArgbEvaluator blends each
        // channel on its own, so halfway each channel is about (230+102)/2 = 166, giving #A6A6A6.
        // Plain int interpolation of the packed value would pass through unrelated colours.
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(view, "backgroundColor",
                new int[] {Color.parseColor("#E6E6E6"), Color.parseColor("#666666")});
        colorAnim.setDuration(300);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
    }

    //给上次登录的企业ID、用户名和密码赋值
    private void showLastLoginInfo() {
        // A null user info means there is nothing to restore, and the fields keep their current
        // text.
        UserInfo userInfo = MainApplication.getUserInfo();
        if (userInfo != null) {
            mCorpcodeEdittext.setText(userInfo.getCorpCode());
            mUsernameEdittext.setText(userInfo.getLoginName());

            // The password is restored only when one is stored and remember-password is on. The
            // stored value is DES-decrypted with a fixed key before it is shown.
            if (StringUtils.isNotEmpty(userInfo.getPassword()) && mIsRemberPassword) {
                String decodePW = DesEncrypt.decrypt(userInfo.getPassword(), "tbc");
                mPasswordEdittext.setText(decodePW);
            }
        }
    }

    // 根据输入的用户名来切换环境
    private void switchEnv(String userName) {
        // Request code 1234 matches the case in onActivityResult that reloads the last login info.
        if ("ipconfig".equals(userName)) {
            Intent intent = new Intent(mContext, AppEnvListActivity.class);
            startActivityForResult(intent, 1234);
        }
    }

    private void goToLogin() {
String verifyStr = null;
// Same verification check as the fast-login click. Here, each failure branch also resets the load
// button, which was put into its loading state by the tap.
if (mVerificationLayout.getVisibility() == View.VISIBLE) {
	if (StringUtils.isBlank(mVerificationEdittext.getText()
			.toString())) {
		verifyStr = mVerificationEdittext.getContentDescription()
				.toString();
	}
}

			// mStr takes priority. With all fields filled but a blank visible verification code,
			// the verification description is shown instead.
			if (StringUtils.isBlank(mStr) && StringUtils.isBlank(verifyStr)) {
				this.handleLogin();
			} else if (!StringUtils.isBlank(mStr)) {
				this.resetButton();
				ActivityUtils.showShortToast(mContext, mStr);
			} else {
				this.resetButton();
				ActivityUtils.showShortToast(mContext, verifyStr);
			}

    }

    private void handleLogin(){
/**
 * 每次登陆前删除所有的微信登陆保存的内容
 */
TbcSPUtils.getSP().remove("wechat_open_id");
TbcSPUtils.getSP().remove("wechat_union_id");
TbcSPUtils.getSP().remove("wechat_nickname");
TbcSPUtils.getSP().remove("wechat_head_img_url");


// These copies are used only for the offline comparison. The online branch reads the fields again
// for the presenter.
String inputCorpCode = mCorpcodeEdittext.getText().toString();
String inputLoginName = mUsernameEdittext.getText().toString();
String inputPassword = mPasswordEdittext.getText().toString();
// Connectivity decides between a presenter login and the offline comparison with the last stored
// user.
if (NetworkUtils.isConnected()) {
	mPresenter.login(mCorpcodeEdittext.getText().toString(),
			mUsernameEdittext.getText().toString(),
			mPasswordEdittext.getText().toString(),
			mVerificationEdittext.getText().toString(),
			mRememberPwCheckbox.isChecked());
} else {
	// 无网络时与上次登录信息比对，一致则可离线登录
	UserInfoBean userInfoBean = GlobalData.getInstance().getUserInfo();
	// Company code and login name must both match the stored user before the password is compared
	// with the stored one, DES-decrypted. A password mismatch gives its own toast. An account
	// mismatch, or no stored user, gives the first-login-needs-network toast.
	if (ObjectUtils.isNotEmpty(userInfoBean)) {
		String corpCode = userInfoBean.getCorpCode();
		String loginName = userInfoBean.getLoginName();
		String password = DesEncrypt.decrypt(userInfoBean.getPassword(), "tbc");
		if (inputCorpCode.equals(corpCode) && inputLoginName.equals(loginName)) {
			if (inputPassword.equals(password)) {
				showOfflineLoginDialog();
			} else {
				ActivityUtils.showShortToast(this, R.string.login_pwd_not_same_as_last);
			}
		} else {
			ActivityUtils.showShortToast(this, R.string.login_first_and_have_no_network);
		}
	} else {
		ActivityUtils.showShortToast(this, R.string.login_first_and_have_no_network);
	}
	// Every offline outcome resets the button, including when the offline dialog is shown, because
	// no presenter callback will follow. The online branch is reset by handleLoginError or ends
	// with navigation.
	resetButton();
}
    }

    private void showOfflineLoginDialog() {
        // Button 0 cancels. Button 1 starts DmIndexActivity with the offline login_method extra
        // and leaves this activity in place. Either choice dismisses the dialog.
        TbcDialog infoDialog = new TbcDialog.Builder()
                .context(this)
                .setContent(R.string.login_offline_dialog_content)
                .setBtnList(new int[]{R.string.app_cancel, R.string.dm_action_continue})
                .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                    @Override
                    public void itemSelected(String text, int position, Dialog dialog) {
                        if (position == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("login_method", "login_method_offline");
                            intent.setClass(LoginActivity.this, DmIndexActivity.class);
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                })
                .setShadow(true)
                .build();
        infoDialog.show();
    }

    @Override
    public void handleLoginError(AppErrorInfo appErrorInfo) {

        // A null error is ignored completely, so the button stays in its loading state.
        if (appErrorInfo != null) {
            resetButton();
            if (String.valueOf(20002).equals(appErrorInfo.getErrorCode())) {
                TbcShowDialog tbcShowDialog = new TbcShowDialog(this, ResourcesUtils.getString(R.string.login_forbidden_for_binding), "确定");
                tbcShowDialog.show();
                tbcShowDialog.canDialog.setVisibility(View.GONE);
                tbcShowDialog.deleteTv.setBackground(getResources().getDrawable(R.drawable.dis_shape_reward_btn));
                tbcShowDialog.disContentI.setPadding(DensityUtil.dip2px(this, 40), 0, DensityUtil.dip2px(this, 40), 0);
                tbcShowDialog.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tbcShowDialog.dismiss();
                    }
                });
            } else {
                showErrorMessage(appErrorInfo);
            }
            // When the error carries a verification code, it is AES-decoded and drawn by
            // randomVerificationImg. This shows the verification row, so the next submit requires
            // a code.
            if (StringUtils.isNotEmpty(appErrorInfo.getVerifyCode())) {
				randomVerificationImg(TbcAESUtil.INSTANCE
						.decode(appErrorInfo.getVerifyCode()));
			}
        }

    }

    @Override
    public void navigationToNextPage(String imgUrl, String adUrl, String title) {
        // A non-blank ad image sends the user to AdActivity with the ad details. Otherwise the
        // biz_index component returns the activity class, which is started with
        // FLAG_ACTIVITY_CLEAR_TASK. Both paths finish this screen.
        if (!StringUtils.isBlank(imgUrl)){
            Intent intent = new Intent();
            intent.setClass(this,AdActivity.class);
            intent.putExtra(UcConstants.AD_IMG_URL,imgUrl);
            intent.putExtra("AD_CONTENT_URL",adUrl);
            intent.putExtra("AD_CONTENT_TITLE",title);
            startActivity(intent);
        }else{
            Intent intent = new Intent();
            CCResult indexFunction =  CC.obtainBuilder("biz_index")
                    .setActionName("index_intent_index_tab_activity")
                    .build()
                    .call();
            // The CC result's keyless data item is cast to Class and used as the intent's target.
            Class clazz = (Class) indexFunction.getDataItemWithNoKey();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, clazz);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 重置登录按钮
     */
    public void resetButton() {
        // Zero delay and zero duration hide the spinner at once, even if its delayed fade-in from
        // the load button has not started yet.
        mLoginBtn.reset();
        mLoginProgressbar.animate().setStartDelay(0).setDuration(0).alpha(0)
                .start();
    }

    /**
     * The argument order sets the priority, because the loop stops at the first blank field. For
     * example, with the company filled and the user name and password both blank, mStr becomes the
     * user-name field's description. With all fields filled, mStr stays null.
     */
    public void checkInfoNotEmptyAndUpdateBtnState(EditText... et) {
        mStr = null;
        for (EditText temp : et) {
            if (StringUtils.isBlank(temp.getText().toString())) {
                mStr = temp.getContentDescription().toString();
                break;
            }
        }
    }

@Override
public void refreshValidateCode(String accessLoginId) {
	// Presenter callback after a refresh request. The id is drawn directly as the new image.
	randomVerificationImg(accessLoginId);

}


	private void randomVerificationImg(String accessLoginId) {
		// An empty id, or the literal text "null", hides the verification row, which makes the
		// code optional again. Any other id is drawn as a bitmap and shows the row.
		if (StringUtils.isNotEmpty(accessLoginId) && !accessLoginId.equals("null")) {
			verificationUtil = VerificationUtil.getInstance();
	Bitmap bitmap = verificationUtil.createOpenBitmap(accessLoginId);
        mVerificationImg.setImageBitmap(bitmap);
			mVerificationLayout.setVisibility(View.VISIBLE);
		} else {
			mVerificationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyPolicyPopup() {
        if (null == PrivacyPolicyPopup) {
            PrivacyPolicyPopup = new PrivacyPolicyPopup(this);
        }
        PrivacyPolicyPopup.showPopupWindow();
    }

    /**
     * 跳转至首次修改密码界面
     * @param corpCode    企业code
     * @param loginName   登录账号
     * @param oldPassword 旧密码
     * @param message     提示信息
     */
    @Override
    public void navigationToFirstModifyPwdActivity(String corpCode, String loginName, String oldPassword, String message) {
        // The message toast is optional. The bundle marks the reset type and carries the
        // credentials to the biz_login modify-password action, then this screen finishes.
        if (StringUtils.isNotEmpty(message)) {
            showToast(message);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("data_name_modify_pwd_type", LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_RESET.getValue());
        bundle.putString("data_name_modify_pwd_corp_code", corpCode);
        bundle.putString("data_name_modify_pwd_login_name", loginName);
        bundle.putString("data_name_modify_pwd_old_pwd", oldPassword);


        CC.obtainBuilder("biz_login")
                .setActionName("login_intent_modify_password")
                .setContext(mContext)
                .addParam("login_intent_pwd_data", bundle)
                .build()
                .call();
        finish();
    }

@Override
	public void navigateToLoginOverrideActivity() {
		// Opens LoginOverrideActivity and finishes, so back does not return to this login screen.
		Intent intent = new Intent();
		intent.setClass(LoginActivity.this, LoginOverrideActivity.class);
		startActivity(intent);
		finish();
	}


@Override
public void navigateToFastLoginActivity(int mLoginCheckType) {

	// Passes the check type through under "LoginCheckType" and finishes this screen.
	Intent intent = new Intent();
	intent.setClass(LoginActivity.this, FastModeIndexActivity.class);
	intent.putExtra("LoginCheckType", mLoginCheckType);
	startActivity(intent);
	finish();

}

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent for this screen.
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * 注册广播接收器，接收微信登录成功的通知，用户绑定微信
     */
    private void initBroadCast(){
        // Local broadcasts only, with the WX_CALLBACK_ONBIND action as the single filter.
        localReceiver = new LocalBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WX_CALLBACK_ONBIND");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, intentFilter);
    }

    private class LocalBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Builds the WeChat user from four extras and pairs it with the current company, user
            // name and remember flag. The presenter then handles the bind-and-login from there.
            if("WX_CALLBACK_ONBIND".equals(intent.getAction())) {
                String openId = intent.getStringExtra(UcConstants.WX_OPENID);
                String unionId = intent.getStringExtra(UcConstants.WX_UNIONID);
                String nickname = intent.getStringExtra(UcConstants.WX_NICKNAME);
                String headImgUrl = intent.getStringExtra(UcConstants.WX_HEADIMGURL);
                WxLoginUserInfo userInfo = new WxLoginUserInfo(openId, unionId, nickname, headImgUrl);

                String corpCode = mCorpcodeEdittext.getText().toString();
                String loginName = mUsernameEdittext.getText().toString();
                mPresenter.handleWxLoginOnCallBack(corpCode,loginName,mRememberPwCheckbox.isChecked(),LoginActivity.this,userInfo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled environment list.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 1234:
                // Refills the company, user-name and password fields from MainApplication's user
                // info once the environment list returns OK.
                showLastLoginInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the button and spinner, then unregisters the receiver only if it was registered.
        resetButton();
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        }
    }

    /**
     * 监听回退事件
     */
    @Override
    public void onBackPressedSupport() {
        // Back shows the app-exit dialog instead of closing the screen directly.
        DialogUtils.showAppExitDialog(mContext);
    }

}
