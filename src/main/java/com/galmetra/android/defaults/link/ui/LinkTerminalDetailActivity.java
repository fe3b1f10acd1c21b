/*
 * Shows one expert terminal, received as the serialized "linkTerminal" extra, and lets the user
 * call it. On a call tap it reports a connection to the server, then asks the server how to join;
 * the returned terminal status picks one of three joining paths. Each path logs the current user
 * into the NemoSDK singleton and, only on success, starts CallActivity with the number, name,
 * meeting id, terminal id and the login's call number. One progress dialog field is shared by the
 * network requests and onDestroy.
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
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ImageLoader;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.domain.OpenLinkContact;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.mc.character.StringUtils;

import java.util.List;
import java.util.Objects;

import rx.Observer;

/**
 * 远程专家详情 <p>
 */
public class LinkTerminalDetailActivity extends BaseAppCompatActivity {


    private ImageView dis_return_btn;//返回按钮
    private Button link_terminal_detail_call;   //呼叫按钮
    private ImageView link_terminal_faceurl;         //专家头像
    private TextView link_terminal_detail_introduce;        //专家介绍
    private TextView link_terminal_connect_number;        //连线次数
    private TextView link_terminal_expertarea;         //专家领域
    private TextView link_terminal_name;        //专家名字
    private TextView link_terminal_relatenumber;        //专家终端号
    private OpenLinkTerminal openLinkTerminal;       //专家对象
    private List<OpenLinkContact> openLinkContactList;
    /**
     * Copied from the terminal in initData and sent by countExpertConnectionTimes.
     */
    private String expertId;
    /**
     * Each showProgress call replaces this field, so hideProgress and onDestroy only dismiss the
     * latest instance.
     */
    protected TbcProgressBar progressBar;
    /**
     * Shared SDK instance; every joining path logs in through it before opening CallActivity.
     */
    private NemoSDK nemoSDK = NemoSDK.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_terminal_detail);

        // checkPermission only starts an asynchronous request. initData must precede init because
        // init reads openLinkTerminal, and initView must precede init because init fills the
        // views.
        checkPermission();
        initData();
        initView();

        init();
    }

    private void initView() {
        dis_return_btn = findViewById(R.id.return_btn);
        link_terminal_detail_call = findViewById(R.id.link_terminal_detail_call);
        link_terminal_faceurl = findViewById(R.id.link_terminal_faceurl);
        link_terminal_detail_introduce = findViewById(R.id.link_terminal_detail_introduce);
        link_terminal_connect_number = findViewById(R.id.link_terminal_connect_number);
        link_terminal_expertarea = findViewById(R.id.link_terminal_expertarea);
        link_terminal_name = findViewById(R.id.link_terminal_name);
        link_terminal_relatenumber = findViewById(R.id.link_terminal_relatenumber);
    }

    private void initData() {
        // Relies on the "linkTerminal" extra set by LinkMainActivity.toTerminalDetail; without it
        // openLinkTerminal is null and the next line throws.
        openLinkTerminal = (OpenLinkTerminal) getIntent().getSerializableExtra("linkTerminal");
        expertId = openLinkTerminal.getExpertId();
    }

    private void init() {
        //专家姓名
        link_terminal_name.setText(openLinkTerminal.getExpertName());
        //专家领域
        link_terminal_expertarea.setText(openLinkTerminal.getExpertArea());
        //专家头像
        ImageLoader.setRoundImageView(link_terminal_faceurl, openLinkTerminal.getExpertHeadImg(),
            R.drawable.link_terminal, this);
        //专家终端号
        if (openLinkTerminal != null && openLinkTerminal.getTerminalInfo() != null
            && openLinkTerminal.getTerminalInfo().getNumber() != null) {
            // The number is shown only when both the terminal info and its number exist; otherwise
            // the field is set to an empty string.
            link_terminal_relatenumber.setText(openLinkTerminal.getTerminalInfo().getNumber().toString());
        } else {
            link_terminal_relatenumber.setText("");
        }
        //专家介绍
        link_terminal_detail_introduce.setText(openLinkTerminal.getExpertIntroduce());
        //专家连线次数
        if (openLinkTerminal != null && openLinkTerminal.getConnectionTimes() != null) {
            // The count fills the format argument as text; a null count is shown as "0".
            link_terminal_connect_number.setText(getString(R.string.link_connect_detail_number,
                String.valueOf(openLinkTerminal.getConnectionTimes())));
        } else {
            link_terminal_connect_number.setText(getString(R.string.link_connect_detail_number, "0"));
        }

        dis_return_btn.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }
        );

        link_terminal_detail_call.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The locally held callState gates the call. Null terminal info, a null
                    // callState or "offline" shows the offline toast. Any other state reports a
                    // connection first and then asks the server how to join.
                    if (openLinkTerminal.getTerminalInfo() != null && openLinkTerminal.getTerminalInfo().getCallState() != null
                        && !openLinkTerminal.getTerminalInfo().getCallState().equals("offline")) {
                        countExpertConnectionTimes();
                        callTerminal();
                    } else {
                        showToast("终端不在线，请稍后再试");
                    }
                }
            }
        );
    }

    /**
     * Reports one connection attempt for expertId. It shows no progress bar of its own, but its
     * callbacks call hideProgress, which dismisses whatever bar callTerminal has open at that
     * moment.
     */
    public void countExpertConnectionTimes() {

        ServiceManager.getService(LinkService.class).countExpertConnectionTimes(expertId)
            .compose(RxJavaUtil.<Boolean>applySchedulersAndHandleError())
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Converts the error to AppErrorInfo for the shared showErrorMessage display.
                    AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                    showErrorMessage(appErrorInfo);
                    hideProgress();
                }

                @Override
                public void onNext(final Boolean result) {
                    hideProgress();
                }
            });
    }

    /**
     * 呼叫专家终端，按终端状态进入会议
     */
    private void callTerminal() {
        showProgress();
        // The server's answer, not the local callState, picks the path. "offline" shows a toast;
        // "idle" and "incall" log in and join the returned meeting number; "incallTerminal" asks
        // the server to place the call. Any other or empty status, or a null meeting, only hides
        // the progress bar.
        ServiceManager.getService(LinkService.class).appCallTerminalByMeeting(openLinkTerminal.getExpertId())
            .compose(RxJavaUtil.<OpenLinkMeeting>applySchedulersAndHandleError())
            .subscribe(new Observer<OpenLinkMeeting>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    hideProgress();
                    AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                    showErrorMessage(appErrorInfo);
                    hideProgress();
                }

                @Override
                public void onNext(final OpenLinkMeeting openLinkMeeting) {
                    hideProgress();
                    if (openLinkMeeting != null) {
                        // compareTo == 0 here is an exact, case-sensitive string match.
                        if (StringUtils.isNotEmpty(openLinkMeeting.getTerminalStatus())
                            && openLinkMeeting.getTerminalStatus().compareTo("offline") == 0) {
                            showToast("终端不在线，请稍后再试");
                            //终端空闲，进入会议
                        } else if (StringUtils.isNotEmpty(openLinkMeeting.getTerminalStatus())
                            && openLinkMeeting.getTerminalStatus().compareTo("idle") == 0) {
                            // inIdle and inCallNew put the same extras, including isfromterminal
                            // true, and differ only in the order of the putExtra calls.
                            inIdle(openLinkMeeting.getMeetingNumber());
                            //终端在会议中，进入会议
                        } else if (StringUtils.isNotEmpty(openLinkMeeting.getTerminalStatus())
                            && openLinkMeeting.getTerminalStatus().compareTo("incall") == 0) {
                            inCallNew(openLinkMeeting.getMeetingNumber());
                            //调终端的接口，进入会议
                        } else if (StringUtils.isNotEmpty(openLinkMeeting.getTerminalStatus())
                            && openLinkMeeting.getTerminalStatus()
                            .compareTo("incallTerminal") == 0) {
                            inCallTerminal();
                        }
                    }
                }
            });
    }

    //终端在会议中，登录后进入会议
    private void inCallNew(final String meetingnumber) {
        // The launch happens only after a successful login to the video SDK, because
        // data.getCallNumber() supplies "myNumber". A failed login shows the request error toast.
        nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {
            @Override
            public void onSuccess(LoginResponseData data, boolean isDetectingNetworkTopology) {
                // Objects.toString with a null default keeps linkNumber null, rather than the text
                // "null", when the terminal has no number.
                Intent intent = new Intent(LinkTerminalDetailActivity.this, CallActivity.class);
                intent.putExtra("linkNumber",
                    Objects.toString(openLinkTerminal.getTerminalInfo().getNumber(), null));
                intent.putExtra("isfromterminal", true);
                intent.putExtra("linkName", openLinkTerminal.getExpertName());
                intent.putExtra("meetingId", meetingnumber);
                intent.putExtra("linkUrl", "default");
                intent.putExtra("terminalid", openLinkTerminal.getTerminalInfo().getTerminalId());
                intent.putExtra("myNumber", data.getCallNumber());
                startActivity(intent);
            }

            @Override
            public void onFailed(String message) {
                // The SDK's failure message is dropped and the generic request_error string is
                // shown instead.
                showToast(getString(R.string.request_error));
            }

            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData resp) {

            }
        });
    }

    //终端空闲，登录后进入会议
    private void inIdle(final String meetingnumber) {
        // Same login-then-launch sequence as inCallNew, using the meeting number from the status
        // answer.
        nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {
            @Override
            public void onSuccess(LoginResponseData data, boolean isDetectingNetworkTopology) {
                Intent intent = new Intent(LinkTerminalDetailActivity.this, CallActivity.class);
                intent.putExtra("linkNumber",
                    Objects.toString(openLinkTerminal.getTerminalInfo().getNumber(), null));
                intent.putExtra("isfromterminal", true);
                intent.putExtra("linkName", openLinkTerminal.getExpertName());
                intent.putExtra("terminalid", openLinkTerminal.getTerminalInfo().getTerminalId());
                intent.putExtra("meetingId", meetingnumber);
                intent.putExtra("linkUrl", "default");
                intent.putExtra("myNumber", data.getCallNumber());
                startActivity(intent);
            }

            @Override
            public void onFailed(String message) {
                showToast(getString(R.string.request_error));
            }

            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData resp) {

            }
        });
    }

    //调用终端的接口，进入会议
    private void inCallTerminal() {
        showProgress();
        // Asks the server to call the terminal as the current user; the emitted String is the
        // meeting id used in the launch below.
        ServiceManager.getService(LinkService.class).callTerminal(MainApplication.getCurrentUserId(),
            openLinkTerminal.getTerminalInfo().getTerminalId())
            .compose(RxJavaUtil.<String>applySchedulersAndHandleError())
            .subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    hideProgress();
                    AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                    showErrorMessage(appErrorInfo);
                }

                @Override
                public void onNext(final String meetingId) {
                    // The dialog is dismissed before the SDK login starts, so no progress shows
                    // while logging in.
                    hideProgress();
                    nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {
                        @Override
                        public void onSuccess(LoginResponseData data, boolean isDetectingNetworkTopology) {
                            Intent intent = new Intent(LinkTerminalDetailActivity.this, CallActivity.class);
                            intent.putExtra("linkNumber", Objects.toString(openLinkTerminal.getTerminalInfo().getNumber(), null));
                            intent.putExtra("linkName", openLinkTerminal.getExpertName());
                            intent.putExtra("meetingId", meetingId);
                            intent.putExtra("terminalid", openLinkTerminal.getTerminalInfo().getTerminalId());
                            // isfromterminal is false only on this path; inIdle and inCallNew pass
                            // true.
                            intent.putExtra("isfromterminal", false);
                            intent.putExtra("linkUrl", "default");
                            intent.putExtra("myNumber", data.getCallNumber());
                            startActivity(intent);
                        }

                        @Override
                        public void onFailed(String message) {
                            showToast(getString(R.string.request_error));
                        }

                        @Override
                        public void onNetworkTopologyDetectionFinished(LoginResponseData resp) {

                        }
                    });
                }
            });
    }

    /**
     * 权限
     */
    private static final int REQUEST_CODE = 0; // 请求码

    /**
     * Follows the same one-group-per-call order as LinkMainActivity.checkPermission: camera and
     * audio together, audio, camera, storage, then the overlay page.
     */
    private void checkPermission() {
        // 先判断有没有权限
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) && (ContextCompat
            .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat
                .requestPermissions(LinkTerminalDetailActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        } else if (ContextCompat
            .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(LinkTerminalDetailActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        } else if (ContextCompat
            .checkSelfPermission(this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(LinkTerminalDetailActivity.this,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        } else if (ContextCompat
            .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                .requestPermissions(LinkTerminalDetailActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !Settings.canDrawOverlays(this)) {
            // Overlay access is granted on a system settings page for this package, not through a
            // runtime permission dialog.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * show progress
     */
    @Override
    public void showProgress() {
        // Builds a new dialog on every call instead of reusing the previous one, so an earlier
        // dialog that is still showing loses its only reference here.
        progressBar = new TbcProgressBar.Builder().createOn(this).build();
        progressBar.show();
    }

    /**
     * Dismiss progress
     */
    @Override
    public void hideProgress() {
        // Does nothing when no bar exists or the current one is already dismissed, so the repeated
        // calls in onError have no further effect.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open when the activity is destroyed, for example when the user
        // leaves while a request is pending.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
