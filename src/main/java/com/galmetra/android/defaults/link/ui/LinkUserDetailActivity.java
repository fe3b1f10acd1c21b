/*
 * Shows one contact's details from the launching intent and lets the user start a one-to-one call
 * with them. onCreate checks permissions, reads the intent extras, binds the views, then fills
 * them and wires the clicks; init needs both initData and initView to have run first. Pressing
 * call creates a meeting on the server and then invites the contact to it. Only when the invite
 * reply lists nobody busy or offline does nextPage log in to NemoSDK and open CallActivity. The
 * progress bar shown before the create request is hidden when either request fails or when the
 * invite reply arrives.
 */
package com.galmetra.android.defaults.link.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ainemo.sdk.otf.ConnectNemoCallback;
import com.ainemo.sdk.otf.LoginResponseData;
import com.ainemo.sdk.otf.NemoSDK;
import com.orhanobut.logger.Logger;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * @desc 创建参会人时人员详情页
 */
public class LinkUserDetailActivity extends BaseAppCompatActivity {

    /**
     * Contact shown on this page and invited to the call, read from the "userInfo" extra; init
     * reads it without a null check, so the extra has to be present.
     */
    private UserInfo userInfo;
    private ImageView returnBtn, link_user_face;
    private TextView link_user_name, link_user_name_in, link_user_number;
    private Button link_user_detail_call;
    private List<EimContacts> eimContactses;
    private NemoSDK nemoSDK;

    /**
     * The NemoSDK singleton is fetched once here and used by nextPage to log in before the call
     * page opens.
     */
    public LinkUserDetailActivity() {
        this.nemoSDK = NemoSDK.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData sets userInfo and initView finds the views, and init uses both.
        setContentView(R.layout.activity_link_user_detail);
        checkPermission();
        initData();
        initView();
        init();
    }

    private void initView() {
        returnBtn = findViewById(R.id.return_btn);
        link_user_face = findViewById(R.id.link_user_face);
        link_user_name = findViewById(R.id.link_user_name);
        link_user_name_in = findViewById(R.id.link_user_name_in);
        link_user_number = findViewById(R.id.link_user_number);
        link_user_detail_call = findViewById(R.id.link_user_detail_call);
    }

    private void init() {
        // With no face URL the static terminal drawable is used; otherwise the URL goes to
        // ImageLoader with that same drawable passed along.
        if (userInfo.getFaceUrl() == null) {
            link_user_face.setBackgroundResource(R.drawable.link_terminal);
        } else {
            ImageLoader.setRoundImageView(link_user_face, userInfo.getFaceUrl(), R.drawable.link_terminal, this);
        }
        link_user_name.setText(userInfo.getUserName());
        link_user_name_in.setText(userInfo.getPositionName());
        link_user_number.setText(userInfo.getOrganizeName());
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        link_user_detail_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so a burst of taps creates only one meeting.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Tapping call on your own profile does nothing: no meeting is created when the
                // contact's id equals the current user's id.
                if (userInfo != null && userInfo.getUserId().equals(MainApplication.getCurrentUserId())) {
                    return;
                }
                final LinkService linkService = ServiceManager.getService(LinkService.class);
                final OpenLinkMeeting meetingCreate = new OpenLinkMeeting();
                // Single-entry invitee list, used both as the meeting's invitees and, later, as
                // the body of the invite request.
                final List<UserInfo> userInfos = new ArrayList<>();
                userInfos.add(userInfo);
                // Shown before any request; hidden by either onError below or by the invite's
                // onNext.
                showProgress();
                meetingCreate.setInvitees(userInfos);
                meetingCreate.setInitiatorDeviceType("APP");
                meetingCreate.setConnectionType("APP");
                meetingCreate.setInitiatorId(MainApplication.getUserInfo().getUserId());
                meetingCreate.setInitiatorName(MainApplication.getUserInfo().getUserName());
                // Step one creates the meeting; the meeting number it returns is used both for the
                // invite and for CallActivity.
                linkService.createMeeting(meetingCreate).compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<OpenLinkMeeting>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed create shows the mapped error and hides the progress; no invite
                        // is sent.
                        AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        showErrorMessage(errorInfo);
                        hideProgress();
                    }

                    @Override
                    public void onNext(final OpenLinkMeeting openLinkMeeting) {
                        // Step two invites the same list under the "openInvitees" key to the
                        // meeting number returned by step one.
                        LinkService linkService1 = ServiceManager.getService(LinkService.class);
                        Map<String, List<UserInfo>> invitees = new HashMap<>();
                        invitees.put("openInvitees", userInfos);
                        linkService1.inviteAttend(openLinkMeeting.getMeetingNumber(), invitees).compose(RxJavaUtil.applySchedulersAndHandleError()).subscribe(new Observer<OpenLinkMeeting>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                AppErrorInfo errorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                                showErrorMessage(errorInfo);
                                hideProgress();
                            }

                            @Override
                            public void onNext(OpenLinkMeeting meeting) {
                                // Every busy contact (attend) gets an "is on a call" toast and
                                // every offline one a "not online" toast. The call page opens only
                                // when both lists are empty or the reply is null. For example, one
                                // user in attend and none offline gives one toast and the user
                                // stays here.
                                hideProgress();
                                if (meeting != null) {
                                    if (ListUtil.isNotEmptyList(meeting.getAttend())) {
                                        for (UserInfo userInfo : meeting.getAttend()) {
                                            ActivityUtils.showCenterShortToast(LinkUserDetailActivity.this, (userInfo.getUserName()) + "正在通话");
                                        }
                                    }
                                    if (ListUtil.isNotEmptyList(meeting.getOffline())) {
                                        for (UserInfo userInfo : meeting.getOffline()) {
                                            ActivityUtils.showCenterShortToast(LinkUserDetailActivity.this, userInfo.getUserName() + "不在线");
                                        }

                                    }
                                    if (ListUtil.isEmptyList(meeting.getAttend()) && ListUtil.isEmptyList(meeting.getOffline())) {
                                        // Passes the meeting from step one, not the invite reply,
                                        // since that is where the meeting number came from.
                                        nextPage(openLinkMeeting);
                                    }
                                } else {
                                    nextPage(openLinkMeeting);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Logs in to NemoSDK with the current user's name and id, then opens CallActivity for the
     * callee. A failed login is logged and shown as a toast, and the user stays on this page.
     */
    private void nextPage(final OpenLinkMeeting openLinkMeeting) {
        // The current user's name and id serve as the external account for the login; onSuccess
        // then builds a one-entry contact list from userInfo for the call page.
        this.nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {
            @Override
            public void onSuccess(LoginResponseData loginResponseData, boolean isDetectingNetworkTopology) {
                Logger.t("XyLink").d("onSuccess: ");
                List<EimContacts> eimContactsList = new ArrayList<>();
                EimContacts eimContacts = new EimContacts();
                eimContacts.setUserName(userInfo.getUserName());
                eimContacts.setUserId(userInfo.getUserId());
                eimContacts.setFaceUrl(userInfo.getFaceUrl());
                eimContactsList.add(eimContacts);
                Intent intent = new Intent(LinkUserDetailActivity.this, CallActivity.class);
                // The same meeting number goes into both "linkNumber" and "meetingId"; "myNumber"
                // is the call number returned by the login.
                intent.putExtra("link_contact_list", (Serializable) eimContactsList);
                intent.putExtra("linkNumber", openLinkMeeting.getMeetingNumber());
                intent.putExtra("meetingId", openLinkMeeting.getMeetingNumber());
                intent.putExtra("myNumber", loginResponseData.getCallNumber());
                startActivity(intent);
            }

            @Override
            public void onFailed(String error) {
                Logger.t("XyLink").d("onFailed: " + error);
                ActivityUtils.showCenterShortToast(LinkUserDetailActivity.this, getString(R.string.request_error));
            }

            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {
                // The network-topology result is only logged; it does not affect whether the call
                // page opens.
                Logger.t("XyLink").d("onNetworkTopologyDetectionFinished: " + loginResponseData.toString());
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        // Unchecked cast: the extra is trusted to hold a list of EimContacts.
        eimContactses = (List<EimContacts>) intent.getSerializableExtra("contacts_list");
    }

    /**
     * Each showProgress builds a new bar and overwrites this field, so hideProgress and onDestroy
     * dismiss only the most recent one, and only if it is showing.
     */
    protected TbcProgressBar progressBar;

    @Override
    public void showProgress() {
        progressBar = new TbcProgressBar.Builder().createOn(this).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    /**
     * The else-if chain asks for at most one group per call, always with request code 0. If camera
     * and audio are both missing they are requested together. If only the camera is missing, the
     * first two tests fail and the camera alone is requested. Storage is checked only once camera
     * and audio are granted, and the overlay screen opens only when all of these are granted.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }
}
