/*
 * Shows a contact's profile inside an activity group and offers actions on it. onCreate inflates
 * the layout, then initComponents reads the intent extras and binds the views. It then asks
 * TamContactInfoDetailPresenter for the user's info, and for their mute status only when the
 * viewer may mute this member. The presenter answers through showUserInfo, setGagBtn, hideGagBtn
 * and the two tip methods. For someone other than the viewer, showUserInfo makes the non-empty
 * mobile, QQ, WeChat and email rows tappable (dial, copy or mail) and shows a chat button.
 */
package com.galmetra.android.defaults.tam.ui;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.tam.presenter.TamContactInfoDetailPresenter;
import com.galmetra.android.defaults.tam.util.TamUtil;
import com.galmetra.android.defaults.tam.view.TamContactInfoDetailView;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.button.TbcButton;

import io.rong.imkit.RongIM;

public class TamContactInfoDetailActivity extends
        BaseMVPActivity<TamContactInfoDetailPresenter> implements TamContactInfoDetailView {

    private Context mContext;
    private ImageView mHeadImageView;
    private TextView mUserNameTextView;
    private TextView mOrganizeTextView;
    private TextView mPositionTextView;
    private TextView mNameTextView;
    private TextView mMobileTextView;
    private TextView mQqTextView;
    private TextView mWeixinTextView;
    private TextView mEmailTextView;
    private TextView mRemarksTextView;
    private TextView mTitleTextView;
    private TextView mRightGagBtn;
    private TbcButton mToChatBtn;
    /**
     * Id of the shown user from the "userId" extra; it is compared with the current user to set
     * isSelf and is passed to every presenter call.
     */
    private String userId;
    private String userName;
    private String groupId;
    /**
     * Raw "activity_charge_preson_id" extra, handed unchanged to TamUtil to work out both the
     * viewer's and the shown user's manager flags.
     */
    private String managerIds;
    /**
     * Last mute state reported through setGagBtn; it is false until that runs and is passed with
     * the user and group ids to doGagOrCancel when the toolbar button is tapped.
     */
    private boolean mIsGaged;
    private boolean isSelf;
    private boolean otherIsManager;
    private boolean isManager;
    /**
     * True only when the viewer is a manager and the shown user is not; loadData requests the mute
     * status only in that case.
     */
    private boolean isGagable;

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Static, so it holds the mobile of the most recently shown profile across instances;
     * showUserInfo sets it last and callPhoneNumber dials it, including after a permission grant.
     */
    private static String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_contact_info_detail);
        initComponents();
    }

    @Override
    protected TamContactInfoDetailPresenter initPresenter() {
        return new TamContactInfoDetailPresenter(this);
    }

    /**
     * Order matters: initData must fill userId, groupId and the flags before initWidgets wires the
     * mute button, and loadData runs last so presenter callbacks find the views already bound.
     */
    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        initData();
        initWidgets();
        loadData();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        // The userId extra is required here; isSelf hides the chat button and keeps the contact
        // rows from becoming tappable.
        isSelf = userId.equals(MainApplication.getCurrentUserId());
        groupId = intent.getStringExtra("activity_group_id");
        managerIds = intent.getStringExtra("activity_charge_preson_id");
        isManager = TamUtil.isCurrentUserManager(managerIds);
        otherIsManager = TamUtil.isManager(managerIds, userId);
        // Example: if the viewer is in managerIds and the shown user is not, this is true; if both
        // are managers, or the viewer is not one, it is false and the mute status is never
        // requested.
        isGagable = isManager && !otherIsManager;
    }

    private void initWidgets() {
        mTitleTextView = (TextView) findViewById(R.id.tam_contact_info_detail_title_tv);
        mHeadImageView = (ImageView) findViewById(R.id.contacts_info_head);
        mUserNameTextView = (TextView) findViewById(R.id.contacts_info_big_username);

        mOrganizeTextView = (TextView) findViewById(R.id.contacts_info_organize);
        mPositionTextView = (TextView) findViewById(R.id.contacts_info_position);
        mNameTextView = (TextView) findViewById(R.id.contacts_info_user_name);
        mMobileTextView = (TextView) findViewById(R.id.contacts_info_mobile);
        mQqTextView = (TextView) findViewById(R.id.contacts_info_qq);
        mWeixinTextView = (TextView) findViewById(R.id.contacts_info_weixin);
        mEmailTextView = (TextView) findViewById(R.id.contacts_info_email);
        mRemarksTextView = (TextView) findViewById(R.id.contacts_info_remarks);

        mToChatBtn = (TbcButton) findViewById(R.id.contact_info_to_chat_btn);
        // The toolbar right button serves as the mute toggle; setGagBtn makes it visible and sets
        // its label, and hideGagBtn removes it.
        mRightGagBtn = (TextView) findViewById(R.id.right_btn);
        mRightGagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.doGagOrCancel(userId, groupId, mIsGaged);
            }
        });
    }

    private void loadData() {
        mPresenter.loadUserInfo(userId);
        if (isGagable) {//管理员是除管理员外的人员时才可操作禁言
            mPresenter.loadUserGagStatus(userId, groupId);
        }
    }

    @Override
    public void showUserInfo(final UserInfo userInfo) {
        mTitleTextView.setText(userInfo.getUserName());
        ImageLoader.setHeadRoundImageView(mHeadImageView, userInfo.getFaceUrl(), this);
        mUserNameTextView.setText(userInfo.getUserName());

        mOrganizeTextView.setText(userInfo.getOrganizeName());
        mPositionTextView.setText(userInfo.getPositionName());
        mNameTextView.setText(userInfo.getUserName());
        initMobileView(userInfo);
        initQQView(userInfo);
        initWeChatView(userInfo);
        initEmailView(userInfo);
        mRemarksTextView.setText(userInfo.getRemark());

        initLaunchChatBtn();

        // The mobile row's click handler reads this field rather than userInfo, so it dials the
        // number of the profile just shown.
        phoneNumber = userInfo.getMobile();

    }

    @Override
    public void setGagBtn(final boolean isGaged) {
        mRightGagBtn.setVisibility(View.VISIBLE);
        // The label names the action to take: the cancel-mute text when already muted, the mute
        // text otherwise.
        mRightGagBtn.setText(isGaged ? ResourcesUtils.getString(R.string.tam_alumni_gag_cancel) :
                ResourcesUtils.getString(R.string.tam_alumni_gag));
        this.mIsGaged = isGaged;
    }

    @Override
    public void hideGagBtn() {
        mRightGagBtn.setVisibility(View.GONE);
    }

    @Override
    public void showGagedTip() {
        ActivityUtils.showMiddleShortToast(mContext, R.string.tam_alumni_gag_tip);
    }

    @Override
    public void showCancelGagTip() {
        ActivityUtils.showMiddleShortToast(mContext, R.string.tam_alumni_cancel_gag_tip);
    }

    private void initMobileView(final UserInfo userInfo) {
        mMobileTextView.setText(userInfo.getMobile());
        // The row becomes tappable only for other users with a non-empty mobile; otherwise no
        // listener is set and the icon's visibility is left as the layout has it.
        if (!isSelf && StringUtils.isNotEmpty(userInfo.getMobile())) {
            final ImageView mobileIconImageView = (ImageView) findViewById(R.id.contacts_info_mobile_icon);
            final RelativeLayout mobileRelativeLayout = (RelativeLayout) findViewById(R.id.contacts_info_mobile_layout);
            mobileIconImageView.setVisibility(View.VISIBLE);
            mobileRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without CALL_PHONE granted, the permission is requested under code 1 and
                    // dialing continues in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(TamContactInfoDetailActivity.this,
                            Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(TamContactInfoDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    } else {
                        callPhoneNumber();
                    }
                }
            });
        }
    }

    private void callPhoneNumber() {
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // An empty grantResults means the request was interrupted; that case and a denial
                // both end in the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhoneNumber();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Request codes other than the call permission go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void initQQView(final UserInfo userInfo) {
        mQqTextView.setText(userInfo.getQq());
        // The QQ row copies its value to the clipboard rather than launching anything, with the
        // same own-profile and empty checks as the mobile row.
        if (!isSelf && StringUtils.isNotEmpty(userInfo.getQq())) {
            final ImageView qqIconImageView = (ImageView) findViewById(R.id.contacts_info_qq_icon);
            final RelativeLayout qqRelativeLayout = (RelativeLayout) findViewById(R.id.contacts_info_qq_layout);
            qqIconImageView.setVisibility(View.VISIBLE);
            qqRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyInfoToClipboard(userInfo.getQq());
                }
            });
        }
    }

    private void initWeChatView(final UserInfo userInfo) {
        mWeixinTextView.setText(userInfo.getWxNickName());
        // The WeChat row likewise copies the nickname that it displays.
        if (!isSelf && StringUtils.isNotEmpty(userInfo.getWxNickName())) {
            final ImageView weixinIconImageView = (ImageView) findViewById(R.id.contacts_info_weixin_icon);
            final RelativeLayout weixinRelativeLayout = (RelativeLayout) findViewById(R.id.contacts_info_weixin_layout);
            weixinIconImageView.setVisibility(View.VISIBLE);
            weixinRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyInfoToClipboard(userInfo.getWxNickName());
                }
            });
        }
    }

    private void initEmailView(final UserInfo userInfo) {
        mEmailTextView.setText(userInfo.getEmail());
        // The email row opens a mail chooser for the address, with the same own-profile and empty
        // checks.
        if (!isSelf && StringUtils.isNotEmpty(userInfo.getEmail())) {
            final ImageView emailIconImageView = (ImageView) findViewById(R.id.contacts_info_email_icon);
            final RelativeLayout emailRelativeLayout = (RelativeLayout) findViewById(R.id.contacts_info_email_layout);
            emailIconImageView.setVisibility(View.VISIBLE);
            emailRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendEmail(userInfo.getEmail());
                }
            });
        }
    }

    private void initLaunchChatBtn() {
        if (isSelf) {
            mToChatBtn.setVisibility(View.GONE);
        } else {
            mToChatBtn.setVisibility(View.VISIBLE);
            mToChatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a private RongIM conversation titled with the userName extra rather
                    // than the loaded profile name, then closes this screen.
                    RongIM.getInstance().startPrivateChat(mContext, userId, userName);
                    finish();
                }
            });
        }
    }

    /**
     * 发送邮件
     *
     * @param emailAdress 邮箱地址
     */
    private void sendEmail(final String emailAdress) {
        // A blank address returns early, so no chooser opens with an empty mailto.
        if (StringUtils.isBlank(emailAdress)) {
            return;
        }
        Uri uri = Uri.parse("mailto:" + emailAdress);
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    /**
     * 复制信息到剪切板
     *
     * @param content 内容
     */
    private void copyInfoToClipboard(final String content) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        // Puts the text on the clipboard with ClipboardManager.setText, and the toast confirms the
        // copy.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        ActivityUtils.showShortToast(mContext, R.string.success_to_copy);
    }
}
