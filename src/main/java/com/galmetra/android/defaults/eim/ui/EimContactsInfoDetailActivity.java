/*
 * Shows one contact's details and lets the viewer call, copy or email them. onCreate reads the
 * userId, userName, faceUrl and optional conversationType extras, attaches the click handlers,
 * then asks the presenter to load the user by id. showUserInfo fills the text views and assigns
 * the TextView fields; the row handlers read those fields when tapped, so until it runs every tap
 * does nothing. Tapping the mobile row dials after a permission check and a confirmation dialog.
 * The QQ and WeChat rows copy their text to the clipboard, and the email row opens a mailto
 * chooser; none of these act when the contact is the current user.
 */
package com.galmetra.android.defaults.eim.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.presenter.EimContactsInfoDetailPresenter;
import com.galmetra.android.defaults.eim.view.EimContactsInfoDetailView;
import com.galmetra.android.mc.character.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 
 * @Description 联系人详细信息
 *
 */
public class EimContactsInfoDetailActivity extends BaseMVPActivity<EimContactsInfoDetailPresenter>
        implements EimContactsInfoDetailView {

    /**
     * Request code passed to requestPermissions in callPhone and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private Context mContext;
    /**
     * These stay null until showUserInfo assigns them. The click handlers check for null, so taps
     * made before the data arrives are ignored.
     */
    private TextView mMobileTv, mQqTv, mWeixinTv, mEmailTv, mRemarkTv;
    /**
     * True when the shown userId equals the logged-in user's id. It hides the chat button and all
     * row icons, and disables every row action.
     */
    private boolean isCurrentUser;
    private String mUserId;
    private String mUserName;
    private String mFaceUrl;

    /**
     * Set from the conversationType extra: the PRIVATE type name sets isFromPrivateChat, and any
     * other non-empty value sets isFromGroupChat. Both stay false when the extra is absent or
     * empty.
     */
    private boolean isFromPrivateChat = false;
    private boolean isFromGroupChat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eim_contacts_info_detail);
        // initData must run first: isShowChatBtn reads isCurrentUser and isFromPrivateChat, and
        // loadData needs mUserId.
        initData();
        initComponents();
        mPresenter.loadData(mUserId);
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("userId");
        mUserName = intent.getStringExtra("userName");
        mFaceUrl = intent.getStringExtra("faceUrl");
        // The userId extra is required, because equals is called on it; a missing extra throws a
        // NullPointerException here.
        isCurrentUser = mUserId.equals(MainApplication.getCurrentUserId());
        String conversationType = intent.getStringExtra("conversationType");
        if(StringUtils.isNotEmpty(conversationType)){
        	if(conversationType.equals(Conversation.ConversationType.PRIVATE.getName())){
        		isFromPrivateChat = true;
        	}else{
        		isFromGroupChat = true;
        	}
        }
    }

    private void initComponents() {
        initFinishBtn(R.id.return_btn);
        TextView textView = (TextView) findViewById(R.id.eim_contact_info_detail_title_tv);
        if (textView != null) {
            textView.setText(mUserName);
        }

        Button chatBtn = (Button) findViewById(R.id.contact_info_to_chat_btn);
        if (chatBtn != null) {
            // Visible only for another user reached from somewhere other than a private chat. For
            // example, another member's profile opened from a group chat shows the button, while
            // your own profile never does.
            chatBtn.setVisibility(isShowChatBtn() ? View.VISIBLE : View.GONE);
            chatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // navigateToPrivateChat also finishes this activity.
                    navigateToPrivateChat(mUserId, mUserName);
                }
            });
        }

        // These only attach listeners; each row's text is read at click time, after showUserInfo
        // has filled it.
        onMobileLayoutClick();
        onQQLayoutClick();
        onWeChatLayoutClick();
        onEmailLayoutClick();
    }

    /**
     * An icon shows only when the viewer is someone else, the view exists and its text is
     * non-empty. For example, a contact with no QQ number gets no QQ icon.
     */
    private boolean isShowIcon(TextView textView){
        return !isCurrentUser && textView != null && !StringUtils.isEmpty(textView.getText().toString());
    }
    
    private boolean isShowChatBtn(){
    	return !isCurrentUser && !isFromPrivateChat;
    }

    private void onMobileLayoutClick(){
        RelativeLayout mobileLayout = (RelativeLayout)findViewById(R.id.contacts_info_mobile_layout);
        if(mobileLayout != null){
            mobileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mMobileTv is null until showUserInfo runs, so an early tap does nothing.
                    if(!isCurrentUser && mMobileTv != null){
                        callPhone(mMobileTv.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Without CALL_PHONE it only requests the permission, and no dialog appears; if the user
     * grants it, onRequestPermissionsResult dials straight away without a confirmation. With the
     * permission and a non-empty number, it asks first with a Cancel/OK dialog.
     */
    private void callPhone(final String phoneNumber) {
        // This 'context' must be an Activity.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[] { Manifest.permission.CALL_PHONE },MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            if (StringUtils.isNotEmpty(phoneNumber)) {
                new TbcDialog.Builder().context(mContext).setTitle(R.string.app_dialog_title)
                        .setContent(ResourcesUtils.getString(R.string.contacts_info_call_phone_num, phoneNumber))
                        .setBtnList(new int[] { R.string.app_cancel, R.string.app_ok })
                        .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void itemSelected(String tag, int position, Dialog dialog) {
                                // Index 1 is the second button, R.string.app_ok; Cancel at index 0
                                // does nothing here, and TbcDialog dismisses after either button.
                                if (position == 1) {
                                    PhoneUtils.dial(phoneNumber);
                                    dialog.dismiss();
                                }
                            }
                        }).setShadow(true).build().show();
            }

        }
    }

    /**
     * Reads mMobileTv directly. This is reached only after a permission request that started from
     * a mobile-row tap, when mMobileTv was already non-null.
     */
    @SuppressLint("MissingPermission")
    private void callPhoneNumber(){
        PhoneUtils.dial(mMobileTv.getText().toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[],int[] grantResults) {
        // Only MY_PERMISSIONS_REQUEST_CALL_PHONE is handled here; other codes fall through to
        // super. An empty grantResults array, meaning the request was cancelled, counts as a
        // denial and shows the toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhoneNumber();
                } else {

                    Toast.makeText(this,"Permission Denied",Toast.LENGTH_SHORT).show();

                }
                // Returning skips the super call for the phone request code.
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    private void onQQLayoutClick(){
        RelativeLayout qqLayout = (RelativeLayout)findViewById(R.id.contacts_info_qq_layout);
        if(qqLayout != null){
            qqLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isCurrentUser && mQqTv != null){
                        copyInfo(mQqTv.getText().toString(), ResourcesUtils.getString(R.string.contacts_info_qq));
                    }
                }
            });
        }
    }

    private void onWeChatLayoutClick(){
        RelativeLayout weixinLayout = (RelativeLayout)findViewById(R.id.contacts_info_weixin_layout);
        if(weixinLayout != null){
            weixinLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isCurrentUser && mWeixinTv != null){
                    	copyInfo(mWeixinTv.getText().toString(), ResourcesUtils.getString(R.string.contacts_info_weixin));
                    }
                }
            });
        }
    }
    
    /**
     * Does nothing for null or empty text. Otherwise it places the text on the clipboard and shows
     * a toast built from the success string with infoType, the row's label, inserted into it.
     */
    private void copyInfo(String infoStr, String infoType){
    	if(StringUtils.isNotEmpty(infoStr)){
    		ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    		cm.setText(infoStr);
    		ActivityUtils.showMiddleShortToast(mContext,ResourcesUtils.getString(R.string.contacts_info_copy_success, infoType));
    	}
    }

    private void onEmailLayoutClick(){
        RelativeLayout emailLayout = (RelativeLayout)findViewById(R.id.contacts_info_email_layout);
        if(emailLayout != null){
            emailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isCurrentUser && mEmailTv != null){
                        String to = mEmailTv.getText().toString();
                        sendEmail(to);
                    }
                }
            });
        }
    }
    
    private void sendEmail(String to) {
        if (StringUtils.isNotEmpty(to)) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses, and the address in the row becomes the recipient.
            Uri uri = Uri.parse("mailto:" + to);
            Intent it = new Intent(Intent.ACTION_SENDTO,uri);
            startActivity(Intent.createChooser(it,"请选择邮件类应用"));
        }
    }

    @Override
    protected EimContactsInfoDetailPresenter initPresenter() {
        return new EimContactsInfoDetailPresenter(this);
    }

    @Override
    public void showUserInfo(UserInfo userInfoGetResp) {

        ImageView headIv = (ImageView)findViewById(R.id.contacts_info_head);
        ImageLoader.setHeadRoundImageView(headIv,userInfoGetResp.getFaceUrl(),mContext);

        TextView bigNameTv = (TextView)findViewById(R.id.contacts_info_big_username);
        if(bigNameTv != null){
            bigNameTv.setText(userInfoGetResp.getUserName());
        }
        TextView unitTv = (TextView)findViewById(R.id.contacts_info_organize);
        if(unitTv != null){
            unitTv.setText(userInfoGetResp.getOrganizeName());
        }
        TextView postTv = (TextView)findViewById(R.id.contacts_info_position);
        if(postTv != null){
            postTv.setText(userInfoGetResp.getPositionName());
        }

        TextView nameTv = (TextView)findViewById(R.id.contacts_info_user_name);
        if(nameTv != null){
            nameTv.setText(userInfoGetResp.getUserName());
        }

        // Assigning the field here is what enables the mobile row's handler. The icon visibility
        // is computed right after setText, so it reflects the newly loaded value.
        mMobileTv = (TextView) findViewById(R.id.contacts_info_mobile);
        if(mMobileTv != null){
            mMobileTv.setText(userInfoGetResp.getMobile());
        }
        ImageView mobileIv = (ImageView)findViewById(R.id.contacts_info_mobile_icon);
        if(mobileIv != null){
            // For example, a user with an empty mobile gets GONE, and so does the current user
            // even when a number exists.
            int visiable = isShowIcon(mMobileTv) ? View.VISIBLE : View.GONE;
            mobileIv.setVisibility(visiable);
        }

        mQqTv = (TextView)findViewById(R.id.contacts_info_qq);
        if(mQqTv != null){
            mQqTv.setText(userInfoGetResp.getQq());
        }
        ImageView qqIv = (ImageView)findViewById(R.id.contacts_info_qq_icon);
        if(qqIv != null){
            qqIv.setVisibility(isShowIcon(mQqTv) ? View.VISIBLE : View.GONE);
        }

        mWeixinTv = (TextView)findViewById(R.id.contacts_info_weixin);
        if(mWeixinTv != null){
            mWeixinTv.setText(userInfoGetResp.getWxNickName());
        }
        ImageView wcIv = (ImageView)findViewById(R.id.contacts_info_weixin_icon);
        if(wcIv != null){
            wcIv.setVisibility(isShowIcon(mWeixinTv) ? View.VISIBLE : View.GONE);
        }

        mEmailTv = (TextView)findViewById(R.id.contacts_info_email);
        if(mEmailTv != null){
            mEmailTv.setText(userInfoGetResp.getEmail());
        }
        ImageView emailIv = (ImageView)findViewById(R.id.contacts_info_email_icon);
        if(emailIv != null){
            emailIv.setVisibility(isShowIcon(mEmailTv) ? View.VISIBLE : View.GONE);
        }

        mRemarkTv = (TextView)findViewById(R.id.contacts_info_remarks);
        if(mRemarkTv != null){
            mRemarkTv.setText(userInfoGetResp.getRemark());
        }
    }

	@Override
	public void updateUserInfoToLocal(UserInfo userInfoGetResp) {
		// Saves locally only when the fetched face URL is non-null and differs from the faceUrl
		// extra. equals is called on the fetched value, so a missing faceUrl extra (null) still
		// compares as different and triggers the save.
		if(userInfoGetResp.getFaceUrl() != null && !userInfoGetResp.getFaceUrl().equals(mFaceUrl)){
			//更新本地联系人头像
			mPresenter.saveUserInfoToLocalContacts(userInfoGetResp);
		}
	}

	@Override
	public void navigateToPrivateChat(String userId, String userName) {
		// Finishing removes this page from the back stack, so leaving the chat does not come back
		// to it.
		RongIM.getInstance().startPrivateChat(mContext, userId, userName);
		this.finish();
	}

}
