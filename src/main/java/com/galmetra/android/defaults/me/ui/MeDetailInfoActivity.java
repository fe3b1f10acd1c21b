/*
 * Shows and edits the signed-in user's profile: avatar and its frame, phone, email, WeChat and
 * enterprise WeChat binding, address, password, face record and remark. A MeDetailInfoPresenter
 * fetches the user and calls back into the MeDetailInfoView methods here, chiefly showInfo, which
 * fills each row and wires its click handler. Changes come back through onActivityResult, the
 * login component callback, or a local broadcast for WeChat linking. Avatar uploads and
 * edit-screen results are gathered in tmpUserInfo with hasModified set. Leaving through the
 * toolbar button or the back key goes through onBack, which uploads tmpUserInfo if anything
 * changed and then finishes.
 */
package com.galmetra.android.defaults.me.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.comp.TbcMenuDialog;
import com.galmetra.android.defaults.app.business.constants.GlobalH5UrlDefine;
import com.galmetra.android.defaults.me.constants.MeConstants;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.me.presenter.MeDetailInfoPresenter;
import com.galmetra.android.defaults.me.util.MeUtil;
import com.galmetra.android.defaults.me.view.MeDetailInfoView;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.defaults.wxapi.util.WxLoginUtil;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.lib.base.ExtensionsKt;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.CloudSettingBean;
import com.galmetra.lib.base.bean.FaceRecognitionType;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.constant.AppEnvConstants;
import com.galmetra.lib.base.constant.LoginBizConstant;
import com.galmetra.lib.base.glide.ImageLoaderUtils;
import com.galmetra.lib.base.utils.FaceVerificationUtils;
import com.galmetra.lib.base.utils.FunctionName;
import com.galmetra.lib.base.utils.FunctionReleaseUtils;
import com.galmetra.lib.base.utils.MaterialDialogUtils;
import com.galmetra.lib.base.utils.ResUtils;
import com.galmetra.lib.base.utils.StringFormatUtils;

import java.io.File;
import java.util.UUID;

/**
 * 个人资料
 */
public class MeDetailInfoActivity extends BaseMVPActivity<MeDetailInfoPresenter> implements MeDetailInfoView {

    /**
     * Local broadcast action whose intents carry openid, nickname, headimgurl and unionid extras;
     * LocalBroadcastReceiver forwards them to the presenter's relatedWx.
     */
    public static final String RELATEDWXACTION = "related_wx_action";
    
    /**
     * Request codes for the camera and storage permission prompts started from onHeadClick; they
     * are distinct so a permission result can tell which prompt it answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 2;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 3;
    /**
     * Created in initData and used for every presenter call here except the WeChat-link broadcast,
     * which goes through mPresenter; it is a separate instance from the one initPresenter returns.
     */
    private MeDetailInfoPresenter mMeDetailInfoPresenter;
    private Context mContext;
    /**
     * Path of the file the camera is told to write. It is set just before the camera opens and
     * read when OPEN_CAMERA returns to start cropping, and it is saved and restored so it survives
     * the activity being recreated while the camera is in front.
     */
    private String mPhotoFilePath;
    /**
     * Working copy of the profile: set to the loaded user at the end of showInfo, then changed by
     * head uploads and edit results, and sent by onBack. It is null until showInfo runs, and the
     * two writers create an empty UserInfo in that case.
     */
    private UserInfo tmpUserInfo;
    /**
     * Decides which dialog showWXDialog opens; set from the nickname in showInfo and from the bind
     * and unbind callbacks.
     */
    private boolean isBindWX = false;
    private ImageView headIv, headBg, ivMeDetailWechatArrow, ivMeDetailEnterpriseWechatArrow;
    private TextView phoneTv, emailTv, qqTv, wechatTv, remarkTv, enterpriseWechatTv;
    private Activity mActivity;
    private LocalBroadcastReceiver localReceiver;
    /**
     * Set when an avatar server path arrives or an edit screen returns data; onBack uploads
     * tmpUserInfo only when this is true.
     */
    private boolean hasModified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the activity was recreated, for example while the camera was open;
        // restoring it lets the OPEN_CAMERA result still find the photo.
        if (savedInstanceState != null) {
            mPhotoFilePath = savedInstanceState.getString("photo_file_path");
        }
        setContentView(R.layout.me_detail_info_activity);
        // initData must come before loadData because it creates mMeDetailInfoPresenter, which both
        // isFillInformation and loadData call.
        initData();
        initComponents();
        loadData();
        initBroadCast();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("photo_file_path", mPhotoFilePath);
    }

    private void initData() {
        mContext = this;
        mActivity = this;
        mMeDetailInfoPresenter = new MeDetailInfoPresenter(this);
        isFillInformation();
    }

    private void initComponents() {
        ImageView returnBtn = (ImageView) findViewById(R.id.return_btn);
        // The null check keeps a layout without this id from crashing; the back key still reaches
        // onBack through onKeyDown.
        if (null != returnBtn) {
            returnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        }
    }

    private void initBroadCast() {
        localReceiver = new LocalBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RELATEDWXACTION);
        // Registered for the activity's lifetime and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                localReceiver, intentFilter);
    }

    private void loadData() {
        // Only starts the fetch; the rows are filled by showInfo when the presenter delivers the
        // user.
        mMeDetailInfoPresenter.getUserInfo();
    }

    private void onHeadClick() {
        // Camera permission is required before either menu choice, even the album; without it only
        // the permission prompt appears and the menu does not open.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        } else {
            new TbcMenuDialog.Builder().context(mActivity).title(ResourcesUtils.getString(R.string.me_menu_change_head_img))
                    .items(ResourcesUtils.getString(R.string.app_menu_select_from_camera), ResourcesUtils.getString(R.string.app_menu_select_from_alum))
                    .itemSelectedListener(new TbcMenuDialog.ItemSelectedListener() {
                        @Override
                        public void itemSelected(String itemTitle, int position) {
                            // Positions follow the order of the items(...) call: 0 is the camera
                            // entry, 1 the album entry.
                            if (position == 0) {
                                // A random UUID string is 36 characters with four hyphens;
                                // removing them leaves 32 hex digits, and adding .png gives a
                                // 36-character name, so each shot gets its own file in the image
                                // cache directory.
                                String photoFileName = UUID.randomUUID().toString();
                                photoFileName = photoFileName.replace("-", "");
                                photoFileName = photoFileName + ".png";

                                File photoFile = new File(AppPathUtil.getImageDiskCacheDir(MainApplication.getInstance()), photoFileName);
                                mPhotoFilePath = photoFile.getPath();
                                // mPhotoFilePath is assigned before the camera opens because
                                // onActivityResult reads it when OPEN_CAMERA returns.
                                new MeUtil().openCamera(mActivity, mPhotoFilePath);
                            } else if (position == 1) {
                                // The album also needs read storage permission, on top of the
                                // camera permission checked above; without it only the prompt
                                // appears.
                                if (ContextCompat.checkSelfPermission(MeDetailInfoActivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(MeDetailInfoActivity.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                                } else {
                                    new MeUtil().openSystemAlbum(mActivity);
                                }
                            }
                        }
                    }).build().show();
        }
    }

    /**
     * Same steps as the camera item in onHeadClick but with no permission check; used when the
     * crop screen asks to retake with RETURN_TYPE CAMERA.
     */
    private void openCamara() {
        String photoFileName = UUID.randomUUID().toString();
        photoFileName = photoFileName.replace("-", "");
        photoFileName = photoFileName + ".png";

        File photoFile = new File(AppPathUtil.getImageDiskCacheDir(MainApplication.getInstance()), photoFileName);
        mPhotoFilePath = photoFile.getPath();
        new MeUtil().openCamera(mActivity, mPhotoFilePath);
    }

    @Override
    public void showInfo(final UserInfo userInfo) {
        //判断用户是否绑定微信
        isBindWX = userInfo.getWxNickName() != null;

        TextView nameTv = (TextView) findViewById(R.id.me_detail_name_tv);
        nameTv.setText(userInfo.getUserName());

        RelativeLayout headLayout = (RelativeLayout) findViewById(R.id.me_detail_head_layout);
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadClick();
            }
        });
        showHeadImg(userInfo);

        //修改人脸识别头像框
        final RelativeLayout headLayoutChooseType = findViewById(R.id.me_detail_head_layout_choose_type);
        // Any RESULT_OK from the frame chooser makes onActivityResult reload the frame from
        // GlobalData.
        headLayoutChooseType.setOnClickListener(view -> startActivityForResult(new Intent(mContext, MeDetailFaceChooseType.class), MeConstants.ME_DETAIL_INFO_INTENT_TO_ME_DETAIL_FACE_CHOOSE));

        RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.me_detail_phone_layout);
        ImageView arrowPhone = (ImageView) findViewById(R.id.me_detail_phone_arrow);
        phoneTv = (TextView) findViewById(R.id.me_detail_phone_tv);
        showPhone(userInfo);
        CloudSettingBean cloudSetting = GlobalData.getInstance().getCloudSetting();
        // The phone row is editable only when the cloud setting enables SMS; a null setting counts
        // as disabled, and then the arrow is hidden and the row gets no click handler.
        if (cloudSetting != null && cloudSetting.getEnablePhoneSms()) {
            phoneLayout.setOnClickListener(view -> {
                final Bundle bundle = new Bundle();
                // The bundle tells the login component which screen to open, the company code, and
                // whether a value already exists, so it can modify instead of bind. tmpUserInfo is
                // read at click time, after showInfo has assigned it, while userInfo is the object
                // captured when showInfo ran.
                bundle.putInt("data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address", LoginBizConstant.ModifyActivityType.ACTIVITY_ME_LINK_MOBILE_TYPE.getValue());
                bundle.putString("data_name_modify_pwd_corp_code", tmpUserInfo.getCorpCode());
                bundle.putBoolean("data_name_me_link_mobile_is_modify_or_bind", StringUtils.isNotBlank(userInfo.getMobile()));
                // The result arrives on the main thread in printResultCallback, which decides by
                // format whether it was a phone number or an email.
                CC.obtainBuilder("biz_login")
                        .setActionName("login_intent_link_mobile")
                        .setContext(mContext)
                        .addParam("login_intent_me_link_mobile_or_sms_code_sign_in_data", bundle)
                        .build().callAsyncCallbackOnMainThread(printResultCallback);
            });
        } else {
            arrowPhone.setVisibility(View.INVISIBLE);
        }

        RelativeLayout emailLayout = (RelativeLayout) findViewById(R.id.me_detail_email_layout);
        emailTv = (TextView) findViewById(R.id.me_detail_email_tv);
        showEmail(userInfo);
        // Unlike the phone row, the email row is always clickable; it opens the same login action
        // with the email-change type.
        emailLayout.setOnClickListener(view -> {
            final Bundle bundle = new Bundle();
            bundle.putInt("data_name_me_link_mobile_or_sms_code_sign_in_type_or_change_email_address", LoginBizConstant.ModifyActivityType.ACTIVITY_CHANGE_EMAIL_ADDRESS_TYPE.getValue());
            bundle.putString("data_name_modify_pwd_corp_code", tmpUserInfo.getCorpCode());
            bundle.putBoolean("data_name_me_link_mobile_is_modify_or_bind", StringUtils.isNotBlank(userInfo.getEmail()));
            CC.obtainBuilder("biz_login")
                    .setActionName("login_intent_link_mobile")
                    .setContext(mContext)
                    .addParam("login_intent_me_link_mobile_or_sms_code_sign_in_data", bundle)
                    .build().callAsyncCallbackOnMainThread(printResultCallback);
        });

        //微信用户
        final RelativeLayout wechatLayout = (RelativeLayout) findViewById(R.id.me_detail_wechat_layout);
        wechatTv = (TextView) findViewById(R.id.me_detail_wechat_tv);
        ivMeDetailWechatArrow = (ImageView) findViewById(R.id.ivMeDetailWechatArrow);
        // The WeChat row exists only when the feature is released; otherwise it is gone and
        // showWechat is never called, so wechatTv keeps its layout text.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_LOGIN)) {
            showWechat(userInfo);
            wechatLayout.setVisibility(View.VISIBLE);
            wechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWXDialog();
                }
            });
        } else {
            wechatLayout.setVisibility(View.GONE);
        }

        //企业微信用户
        final RelativeLayout enterpriseWechatLayout = (RelativeLayout) findViewById(R.id.me_detail_enterprise_wechat_layout);
        enterpriseWechatTv = (TextView) findViewById(R.id.me_detail_enterprise_wechat_tv);
        ivMeDetailEnterpriseWechatArrow = (ImageView) findViewById(R.id.ivMeDetailEnterpriseWechatArrow);
        // Enterprise WeChat state comes from the global user, not from userInfo. With a union id,
        // the id itself is shown as the row text and the row opens the unbind dialog; without one,
        // the arrow is hidden and no handler is set.
        UserInfoBean currentUserInfo = GlobalData.getInstance().getUserInfo();
        if (currentUserInfo != null && StringUtils.isNotBlank(currentUserInfo.getQyWxUnionId())) {
            enterpriseWechatTv.setText(currentUserInfo.getQyWxUnionId());
            enterpriseWechatTv.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
            ivMeDetailEnterpriseWechatArrow.setVisibility(View.VISIBLE);
            enterpriseWechatLayout.setOnClickListener(view -> {
                showEnterpriseWXdialog(currentUserInfo.getQyWxUnionId());
            });
        } else {
            ivMeDetailEnterpriseWechatArrow.setVisibility(View.GONE);
        }

        //地址
        RelativeLayout addressLayout = (RelativeLayout) findViewById(R.id.me_detail_address_layout);
        // The address row depends on the welfare feature flag and opens a web page instead of a
        // native screen.
        if (FunctionReleaseUtils.isReleaseFunction(FunctionName.WELFARE)) {
            addressLayout.setVisibility(View.VISIBLE);
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToAddressActivity();
                }
            });
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        RelativeLayout passwordLayout = (RelativeLayout) findViewById(R.id.me_detail_password_layout);
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToModifyPwActivity();
            }
        });

        // 人脸识别
        final RelativeLayout faceDetectLayout = (RelativeLayout) findViewById(R.id.rlMeDetailFaceDetectorInfo);
        // Starts face recording through the shared utility; no result from it is handled in this
        // class.
        faceDetectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceVerificationUtils.callFace(mContext, FaceRecognitionType.FaceRecognitionAppUserRecord, null);
            }
        });

        RelativeLayout remarkLayout = (RelativeLayout) findViewById(R.id.me_detail_remark_layout);
        remarkTv = (TextView) findViewById(R.id.me_detail_remark_tv);
        showRemark(userInfo);
        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current remark text travels as the view's tag, and the row's content
                // description as the field type, into navigateToEditActivity.
                v.setTag(remarkTv.getText());
                navigateToEditActivity(v);
            }
        });

        // Assigned last; the click handlers above that read tmpUserInfo only run after a click, by
        // which time it is set.
        tmpUserInfo = userInfo;
    }

    private void navigateToEditActivity(View v) {
        Intent intent = new Intent(mContext, MeEditActicity.class);
        // v.getTag() must be set before this call, or toString on it fails; the remark row sets it
        // just before. The reply comes back under meEditRequestCode.
        intent.putExtra("USER_INFO_TYPE", v.getContentDescription());
        intent.putExtra("USER_INFO_VALUE", v.getTag().toString());
        this.startActivityForResult(intent, MeConstants.meEditRequestCode);
    }

    private void navigateToAddressActivity() {
        String welfareLabel = ResUtils.INSTANCE.getString(R.string.me_info_address);
        // The URL joins the protocol prefix, the current environment host and a fixed page path,
        // and is opened in the in-app web view titled with the address label.
        String address = GlobalH5UrlDefine.wxProtocol + AppEnvConstants.INSTANCE.getHost() + "/imall/html/user/mobile/cardAddress.do";
        ExtensionsKt.intent2TbcWeb(mContext, welfareLabel, address, null);
    }

    private void navigateToModifyPwActivity() {
        // Does nothing until showInfo has set tmpUserInfo, since the corp code and login name come
        // from it; the component call is synchronous and its result is not used.
        if (null != tmpUserInfo) {
            Bundle bundle = new Bundle();
            bundle.putInt("data_name_modify_pwd_type", LoginBizConstant.ModifyPwdType.MODIFY_PWD_TYPE_CHANGE.getValue());
            bundle.putString("data_name_modify_pwd_corp_code", tmpUserInfo.getCorpCode());
            bundle.putString("data_name_modify_pwd_login_name", tmpUserInfo.getLoginName());
            CC.obtainBuilder("biz_login")
                    .setActionName("login_intent_modify_password")
                    .setContext(mContext)
                    .addParam("login_intent_pwd_data", bundle)
                    .build()
                    .call();
        }
    }

    @Override
    public void showHeadImg(UserInfo userInfo) {
        headIv = (ImageView) findViewById(R.id.me_detail_head_iv);
        headBg = (ImageView) findViewById(R.id.me_detail_head_bg);

        // The frame is refreshed first, whichever avatar branch runs below.
        setupFrameUrlImage(userInfo.getFrameUrl());

        // A remote face URL wins over a local file. The local file is shown only when there is no
        // face URL, as with the object built after cropping; if both are null nothing is loaded
        // and the previous image stays.
        if (null == userInfo.getFaceUrl() && null != userInfo.getLocalHeadImgPath()) {
            //设置本地头像
            Glide
                    .with(this)
                    .asBitmap()
                    .load(new File(userInfo.getLocalHeadImgPath()))
                    .apply(new RequestOptions().centerCrop())
                    .into(new BitmapImageViewTarget(headIv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Wraps the centre-cropped bitmap in a circular drawable so the avatar
                            // shows as a circle.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headIv.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else if (null != userInfo.getFaceUrl()) {
            //设置远程头像
            Glide
                    .with(this)
                    .asBitmap()
                    .load(userInfo.getFaceUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(new BitmapImageViewTarget(headIv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headIv.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * 头像框网络刷新
     */
    private void setupFrameUrlImage(String frameUrl) {
        ImageLoaderUtils.INSTANCE.loadImage(headBg, 0, frameUrl, null, false, null, null);
    }

    private void showWXDialog() {
        // When bound, the unbind dialog is offered only if the subsidy switch is off; with it on,
        // a tap does nothing, which matches showWechat hiding the arrow in that case.
        if (isBindWX) {
            if (!GlobalData.getInstance().getAppBaseInfo().getSubsidySwitch()) {
                new MaterialDialogUtils(mContext)
                        .message(R.string.wechat_bind_account_remove)
                        .positiveButton(
                                StringFormatUtils.formatColorCharSequence(R.string.app_ok, R.color.red_remind),
                                new MaterialDialogUtils.DialogCallback4Java() {
                                    @Override
                                    public void invoke(MaterialDialog dialog) {
                                        mMeDetailInfoPresenter.unRelatedWx();
                                    }
                                }.createDialogCallback())
                        .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.app_cancel, R.color.gray_9))
                        .show();
            }
        } else {
            new MaterialDialogUtils(mContext)
                    .message(R.string.wechat_open_wechat)
                    .positiveButton(
                            StringFormatUtils.formatColorCharSequence(R.string.open, R.color.red_remind),
                            new MaterialDialogUtils.DialogCallback4Java() {
                                @Override
                                public void invoke(MaterialDialog dialog) {
                                    // Starts WeChat login with the state related_wx_state; the
                                    // linked profile is taken up by LocalBroadcastReceiver when a
                                    // RELATEDWXACTION broadcast arrives.
                                    new WxLoginUtil(MeDetailInfoActivity.this).wxLogin("related_wx_state");
                                }
                            }.createDialogCallback())
                    .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.app_cancel, R.color.gray_9))
                    .show();
        }
    }

    /**
     * 企业微信解除绑定dialog
     *
     * @param qyWxUnionId
     */
    private void showEnterpriseWXdialog(String qyWxUnionId) {
        // Checks the row text rather than the qyWxUnionId argument, so once unRelatedEnterpriseWx
        // clears the text, later taps open nothing.
        if (StringUtils.isNotBlank(enterpriseWechatTv.getText().toString())) {
            new MaterialDialogUtils(mContext)
                    .message(R.string.enterprise_wechat_bind_account_remove)
                    .positiveButton(
                            StringFormatUtils.formatColorCharSequence(R.string.app_ok, R.color.red_remind),
                            new MaterialDialogUtils.DialogCallback4Java() {
                                @Override
                                public void invoke(MaterialDialog dialog) {
                                    mMeDetailInfoPresenter.unRelatedEnterpriseWx(qyWxUnionId);
                                }
                            }.createDialogCallback())
                    .negativeButton(StringFormatUtils.formatColorCharSequence(R.string.app_cancel, R.color.gray_9))
                    .show();
        }
    }

    /**
     * Hands the cropped local file to the presenter; the view method updateHeadImgInfo takes the
     * resulting server path.
     */
    private void getHeadImgServerPath(String localHeadImgPath) {
        mMeDetailInfoPresenter.getHeadImgServerPath(localHeadImgPath);
    }

    private void isFirstImprovePersonalData() {
        mMeDetailInfoPresenter.isFirstImprovePersonalData();
    }

    @Override
    public void showPhone(UserInfo userInfo) {
        // The text is set twice; the branch below decides the final text and color, and a blank
        // number shows the not-bound label in the theme color.
        phoneTv.setText(userInfo.getMobile());
        if (StringUtils.isNotBlank(userInfo.getMobile())) {
            phoneTv.setText(userInfo.getMobile());
            phoneTv.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
        } else {
            phoneTv.setText(ResourcesUtils.getString(R.string.wechat_bind_account_not_bind));
            phoneTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
        }
    }

    @Override
    public void showEmail(UserInfo userInfo) {
        // Same rule as showPhone: a blank email shows the not-bound label in the theme color.
        emailTv.setText(userInfo.getEmail());
        if (StringUtils.isNotBlank(userInfo.getEmail())) {
            emailTv.setText(userInfo.getEmail());
            emailTv.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
        } else {
            emailTv.setText(ResourcesUtils.getString(R.string.wechat_bind_account_not_bind));
            emailTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
        }
    }

    @Override
    public void showQQ(UserInfo userInfo) {
        qqTv.setText(userInfo.getQq());
    }

    @Override
    public void showWechat(UserInfo userInfo) {
        // When bound with the subsidy switch on, the arrow is hidden because showWXDialog will not
        // offer unbinding; an unbound row always shows the arrow.
        if (null != userInfo.getWxNickName()) {
            wechatTv.setText(userInfo.getWxNickName());
            wechatTv.setTextColor(ResourcesUtils.getColor(R.color.app_content_text_color));
            ivMeDetailWechatArrow.setVisibility(GlobalData.getInstance().getAppBaseInfo().getSubsidySwitch() ? View.GONE : View.VISIBLE);
        } else {
            wechatTv.setText(ResourcesUtils.getString(R.string.wechat_bind_account_not_bind));
            wechatTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
            ivMeDetailWechatArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRemark(UserInfo userInfo) {
        remarkTv.setText(userInfo.getRemark());
    }

    @Override
    public void updateHeadImgInfo(String headImgServerPath) {
        // Marks the profile dirty so onBack uploads tmpUserInfo with the new face URL, while the
        // local contacts cache gets the same path right away.
        hasModified = true;
        if (null == tmpUserInfo)
            tmpUserInfo = new UserInfo();
        tmpUserInfo.setFaceUrl(headImgServerPath);
        //更新本地联系人中的头像
        ContactsLocalDataSource.updateFaceUrl(tmpUserInfo.getUserId(),headImgServerPath);
    }

    @Override
    public void showErrorMessage(AppErrorInfo info) {
        // Shows the error cause in a long toast.
        ActivityUtils.showLongToast(mContext, info.getCause());
    }

    @Override
    public void returnBackAfterModify() {
        // Finishes with RESULT_OK so the screen that started this one sees a successful change.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void unRelatedWx(boolean unbind) {
        //解绑成功重置
        isBindWX = !unbind;

        if (unbind) {
            showToast(ResourcesUtils.getString(R.string.wechat_remove_bind_account_success));
            wechatTv.setText(ResourcesUtils.getString(R.string.wechat_bind_account_not_bind));
            wechatTv.setTextColor(ResourcesUtils.getColor(R.color.themeColor));
        } else {
            showToast(ResourcesUtils.getString(R.string.wechat_remove_bind_account_fail));
        }
    }

    @Override
    public void isRelatedWx(boolean isRelatedWx, String nickname, String headerimgurl) {
        // Failure leaves the row text unchanged. On success the avatar view shows the WeChat head
        // image URL through ImageLoader, replacing the stored face on screen.
        isBindWX = isRelatedWx;

        if (isRelatedWx) {
            wechatTv.setText(nickname);
            wechatTv.setTextColor(ResourcesUtils.getColor(R.color.app_text_black));
            ImageLoader.setHeadRoundImageView(headIv, headerimgurl, this);
            showToast(ResourcesUtils.getString(R.string.wechat_bind_account_success));
        } else {
            showToast(ResourcesUtils.getString(R.string.wechat_bind_account_fail));
        }
    }

    @Override
    public void unRelatedEnterpriseWx(Boolean unbind) {
        // A null Boolean counts as failure. On success the global user's union id is cleared too,
        // so a later showInfo hides the arrow and sets no click handler.
        if (unbind != null && unbind) {
            showToast(ResourcesUtils.getString(R.string.wechat_remove_bind_account_success));
            enterpriseWechatTv.setText(null);
            ivMeDetailEnterpriseWechatArrow.setVisibility(View.GONE);
            //企业微信解绑成功后，更新旧值为null
            UserInfoBean userInfoBean = GlobalData.getInstance().getUserInfo();
            if (userInfoBean != null) {
                userInfoBean.setQyWxUnionId(null);
            }
        } else {
            showToast(ResourcesUtils.getString(R.string.wechat_remove_bind_account_fail));
        }
    }

    private void isFillInformation() {
        // Calls the presenter only when face URL, mobile and email are all non-null; empty strings
        // still pass. It runs inside initData after the presenter is created.
        if (MainApplication.getUserInfo().getFaceUrl() != null &&
                MainApplication.getUserInfo().getMobile() != null &&
                MainApplication.getUserInfo().getEmail() != null) {
            isFirstImprovePersonalData();
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected MeDetailInfoPresenter initPresenter() {
        return new MeDetailInfoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code, including the frame
        // chooser.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == MeConstants.OPEN_CAMERA) {//拍照获取图方时
            // The camera wrote to mPhotoFilePath, so cropping starts from that file and the
            // returned intent is not used.
            new MeUtil().openCropActivity(mActivity, mPhotoFilePath);
        } else if (requestCode == MeConstants.OPEN_SYSTEM_ALBUM) {//系统相册获取图片时
            if (data == null) {
                return;
            }
            // Album results carry the picked image in data, so null data stops here; the helper
            // forwards it to cropping.
            new MeUtil().systemAlbumJumpToCropActivity(mActivity, data);

        } else if (requestCode == MeConstants.CROP_IMG) {//单次更换图片时
            if (data == null) {
                return;
            }

            Bundle extras = data.getExtras();
            String path = extras.getString("MODIFY_PORTRAIT");
            // A null RETURN_TYPE with a path means a finished crop, previewed at once and then
            // uploaded; SYSTEM_ALBUM or CAMERA means the crop screen asked to pick again from that
            // source. A null type with a null path does nothing.
            String type = extras.getString("RETURN_TYPE");
            if (type == null) {
                if (path != null) {
                    // A fresh UserInfo carrying only the local path is passed to showHeadImg to
                    // preview the crop before getHeadImgServerPath uploads it.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setLocalHeadImgPath(path);
                    showHeadImg(userInfo);
                    getHeadImgServerPath(path);
                }
            } else if (type.equals("SYSTEM_ALBUM")) {
                new MeUtil().openSystemAlbum(mActivity);
            } else if (type.equals("CAMERA")) {
                // Retake goes straight to the camera with a new file name; camera permission was
                // already required by onHeadClick before the first pick.
                openCamara();
            }

        } else if (requestCode == MeConstants.meEditRequestCode) {
            if (null == data) {
                return;
            }
            // Any data from the edit screen marks the profile dirty, even if its type matches none
            // of the branches below.
            hasModified = true;
            if (null == tmpUserInfo)
                tmpUserInfo = new UserInfo();
            Bundle bundle = data.getExtras();
            // The type is compared with localized string resources. The request sent the clicked
            // row's content description under the same key, so that description has to equal one
            // of these strings for a branch to run. A password is stored without updating any
            // view.
            String type = bundle.getString("USER_INFO_TYPE");
            String value = bundle.getString("USER_INFO_VALUE");
            if (ResourcesUtils.getString(R.string.me_info_phone).equals(type)) {
                tmpUserInfo.setMobile(value);
                showPhone(tmpUserInfo);
            } else if (ResourcesUtils.getString(R.string.me_info_email).equals(type)) {
                tmpUserInfo.setEmail(value);
                showEmail(tmpUserInfo);
            } else if (ResourcesUtils.getString(R.string.me_info_qq).equals(type)) {
                tmpUserInfo.setQq(value);
                showQQ(tmpUserInfo);
            } else if (ResourcesUtils.getString(R.string.me_info_wechat).equals(type)) {
                tmpUserInfo.setWxNickName(value);
                showWechat(tmpUserInfo);
            } else if (ResourcesUtils.getString(R.string.me_info_password).equals(type)) {
                tmpUserInfo.setPassword(value);
            } else if (ResourcesUtils.getString(R.string.me_info_remark).equals(type)) {
                tmpUserInfo.setRemark(value);
                showRemark(tmpUserInfo);
            }
        } else if (requestCode == MeConstants.ME_DETAIL_INFO_INTENT_TO_ME_DETAIL_FACE_CHOOSE) {
            // Reads the frame URL from the global user once the chooser closes with RESULT_OK.
            setupFrameUrlImage(GlobalData.getInstance().getUserInfo().getFrameUrl());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is routed to onBack and consumed; the key-up and other keys fall through
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // The upload is requested only when something changed, and finish runs right after it
        // without waiting for its result.
        if (hasModified) {
            mMeDetailInfoPresenter.upLoadUserInfo(tmpUserInfo);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initBroadCast.
        if (localReceiver != null) {
            //取消广播
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        }
    }

    /**
     * Callback for the phone and email login-component calls. The returned value is classified by
     * format: a simple mobile pattern updates the phone row, an email updates the email row, and
     * anything else changes nothing. hasModified is not set, so onBack does not upload these.
     */
    IComponentCallback printResultCallback = new IComponentCallback() {
        @Override
        public void onResult(CC cc, CCResult result) {
            if (RegexUtils.isMobileSimple(result.getDataItemWithNoKey())) {
                phoneTv.setText(result.getDataItemWithNoKey());
                phoneTv.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_content_text_color));
            } else if (RegexUtils.isEmail(result.getDataItemWithNoKey())) {
                emailTv.setText(result.getDataItemWithNoKey());
                emailTv.setTextColor(ResUtils.INSTANCE.getColor(R.color.app_content_text_color));
            }
        }
    };

    //本地广播
    private class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are read by key and passed to relatedWx in the order openid, unionid,
            // nickname, head image URL; a missing extra arrives as null.
            if (RELATEDWXACTION.equals(intent.getAction())) {
                String openid = intent.getStringExtra("openid");
                String nickname = intent.getStringExtra("nickname");
                String headerimgurl = intent.getStringExtra("headimgurl");
                String unionid = intent.getStringExtra("unionid");
                // Goes through mPresenter rather than mMeDetailInfoPresenter.
                mPresenter.relatedWx(openid, unionid, nickname, headerimgurl);
            }
        }
    }
}
