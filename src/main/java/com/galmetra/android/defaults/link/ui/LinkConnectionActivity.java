/*
 * Turns a link number typed by the user into a video call or a meeting join. A tap on the connect
 * area, accepted at most once per two seconds, hides the keyboard and asks LinkService what the
 * number belongs to. A meeting-only result joins the meeting, through a password dialog when the
 * meeting has a password, and any other non-null result dials the number directly. Every path that
 * opens CallActivity first logs in to the Nemo SDK with the current user's name and id, then sends
 * the login's call number as "myNumber" along with the target in Intent extras. A second chain
 * looks the number up as a terminal, stores it in mTerminalInfo, asks for the terminal's status
 * and picks how to enter from that status; its later steps read mTerminalInfo, so it must be set
 * first.
 */
package com.galmetra.android.defaults.link.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ainemo.sdk.otf.ConnectNemoCallback;
import com.ainemo.sdk.otf.LoginResponseData;
import com.ainemo.sdk.otf.NemoSDK;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseMVPActivity;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.core.engine.util.ThrowableUtil;
import com.galmetra.android.defaults.app.core.net.util.RxJavaUtil;
import com.galmetra.android.defaults.app.core.net.util.ServiceManager;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.defaults.link.domain.TerminalInfo;
import com.galmetra.android.defaults.link.domain.TerminalMeeting;
import com.galmetra.android.defaults.link.presenter.LinkConnectionPresenter;
import com.galmetra.android.defaults.link.util.LinkPasswordDialog;
import com.galmetra.android.defaults.link.view.LinkConnectionView;
import com.galmetra.android.mc.character.StringUtils;

import rx.Observer;

public class LinkConnectionActivity extends BaseMVPActivity<LinkConnectionPresenter> implements LinkConnectionView {

    @BindView(R.id.return_btn)
    ImageView mReturnBtn;
    @BindView(R.id.link_title)
    RelativeLayout mLinkTitle;
    @BindView(R.id.link_connection_et)
    EditText mLinkConnectionEt;
    @BindView(R.id.link_connection_tv)
    TextView mLinkConnectionTv;
    @BindView(R.id.link_connection_fl)
    FrameLayout mLinkConnectionFl;

    /**
     * Shared SDK instance used for the external-account login that comes before every CallActivity
     * launch in this class.
     */
    private NemoSDK nemoSDK = NemoSDK.getInstance();


    /**
     * Terminal found by getTerminalByNumber. getTerminalStatus, inIdle, inCallNew and
     * inCallTerminal read it without a null check; the shown code reaches them only after onNext
     * has stored a non-null value here.
     */
    private TerminalInfo mTerminalInfo;
    /**
     * Time of the last accepted confirm in the password dialog. Clicks less than 1000 ms after it
     * are dropped, so one confirm cannot start two meeting joins.
     */
    private long lastClickTime = 0;
    /**
     * Time of the last accepted tap on the connect area, checked by the 2000 ms throttle in
     * initView.
     */
    private long mLasttime = 0;


    @Override
    protected LinkConnectionPresenter initPresenter() {
        // The presenter gets this activity as its LinkConnectionView.
        return new LinkConnectionPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_connection_activity);
        // Permission prompts start before the click listener is attached, but the listener never
        // waits for them or checks their result.
        checkPermission();
        initView();
    }


    private void initView() {
        initFinishBtn(mReturnBtn);
        mLinkConnectionFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only accepted taps update mLasttime. Example: taps at 0, 1000 and 2000 ms give
                // differences of 1000 and then 2000, so the tap at 1000 is dropped and the tap at
                // 2000 goes through (2000 is not < 2000).
                if (System.currentTimeMillis() - mLasttime < 2000L) {
                    return;
                }
                mLasttime = System.currentTimeMillis();
                startConnection();
            }
        });
    }

    /**
     * 开始连接
     */
    private void startConnection() {
        //隐藏软件盘
        KeyboardUtils.hideSoftInput(this);
        // A null or blank field only shows a toast. Otherwise the text is parsed to a long for the
        // lookup request, and the same text is passed on unchanged as the number or meeting id
        // used later.
        Editable editable = mLinkConnectionEt.getText();
        if (editable != null && !StringUtils.isBlank(editable.toString())) {
            //根据号码查询TerminalMeeting，判断号码对应会议还是终端
            getTerminalMeeting(Long.parseLong(editable.toString()), editable.toString());
        } else {
            ActivityUtils.showShortToast(this, getString(com.galmetra.android.defaults.R.string.linknumber_not_null));
        }
    }


    /**
     * 根据号码查询TerminalMeeting，判断号码对应会议还是终端
     *
     * @param number   号码
     * @param editable 号码
     */
    private void getTerminalMeeting(final long number, final String editable) {
        // The lookup runs through RxJavaUtil's scheduler and error transformer, so results and
        // errors reach the observer below instead of being thrown here.
        ServiceManager.getService(LinkService.class)//
                .getTerminalMeetingByNumber(number)//
                .compose(RxJavaUtil.applySchedulersAndHandleError()).
                subscribe(new Observer<TerminalMeeting>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is turned into an AppErrorInfo and shown to the user;
                        // nothing else happens on this path.
                        hideProgress();
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        showErrorMessage(appErrorInfo);
                        hideProgress();
                    }

                    @Override
                    public void onNext(final TerminalMeeting terminalMeeting) {
                        //判断是否为会议
                        if (terminalMeeting != null) {
                            // The number counts as a meeting only when the meeting part is present
                            // and the terminal part is absent. Any other non-null response
                            // (terminal only, both parts, or neither part) goes to the direct-dial
                            // branch. A null response does nothing. Inside the meeting branch, a
                            // null or empty password joins at once with "" as the password, and a
                            // non-empty one opens the dialog.
                            if (terminalMeeting.getLinkMeetingVO()!=null&&terminalMeeting.getLinkTerminalVO() == null) {
                                //是会议，直接入会
                                //判断是否开了密码
                                if (terminalMeeting.getLinkMeetingVO().getPassword() != null &&
                                        terminalMeeting.getLinkMeetingVO().getPassword().length() > 0) {

                                    //有密码，展示输入密码对话框
                                    showEnterPassWordDialog(terminalMeeting.getLinkMeetingVO(), editable, terminalMeeting.getLinkMeetingVO().getPassword());
                                } else {
                                    //没有密码，直接使用meetingId 入会
                                    callMeeting(editable, "");
                                }
                            } else {
                                // Direct dial: after login, the typed text is sent as "linkNumber"
                                // with isfromterminal false and no meetingId. A failed login only
                                // shows the request_error toast.
                                nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {
                                    @Override
                                    public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {

                                    }

                                    @Override
                                    public void onSuccess(LoginResponseData data, boolean networkTopologyDetection) {
                                        Intent intent = new Intent(LinkConnectionActivity.this, CallActivity.class);
                                        intent.putExtra("linkNumber", editable);
                                        intent.putExtra("isfromterminal", false);
                                        intent.putExtra("linkUrl", "default");
                                        // The call number comes from the SDK login response, not
                                        // from the typed text.
                                        intent.putExtra("myNumber", data.getCallNumber());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        showToast(getString(R.string.request_error));
                                    }


                                });

                            }

                        }
                    }

                });

    }

    /**
     * 展示输入密码对话框
     *
     * @param openLinkMeeting
     * @param editable
     * @param pwd
     */
    private void showEnterPassWordDialog(OpenLinkMeeting openLinkMeeting, final String editable,
                                         final String pwd) {
        // The dialog is built from the meeting data. Its confirm handler is throttled to one
        // accepted click per second and joins with the password that came with the lookup result.
        LinkPasswordDialog linkPasswordDialog = new LinkPasswordDialog(this, openLinkMeeting);
        linkPasswordDialog.setOnSureBtnClickListener(new LinkPasswordDialog.OnSureBtnClickListener() {
            @Override
            public void onClick() {
                //防抖
                if (System.currentTimeMillis() - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                callMeeting(editable, pwd);//呼叫
            }
        });
        // The dialog is shown right after its listener is set, so the first confirm already goes
        // through the throttle.
        linkPasswordDialog.show();
    }


    /**
     * 通过会议id 入会
     */
    private void callMeeting(final String meetingId, final String passWord) {

        // Joins a meeting by id. After login, CallActivity gets iscallmeeting true, the typed
        // number as meetingId and the password ("" when the meeting has none). A failed login only
        // shows a toast.
        nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {


            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {

            }

            @Override
            public void onSuccess(LoginResponseData data, boolean networkTopologyDetection) {
                Intent intent = new Intent(LinkConnectionActivity.this, CallActivity.class);
                intent.putExtra("iscallmeeting", true);
                intent.putExtra("isfromterminal", false);
                intent.putExtra("meetingId", meetingId);
                intent.putExtra("linkUrl", "default");
                intent.putExtra("myNumber", data.getCallNumber());
                intent.putExtra("pwd", passWord);
                startActivity(intent);
            }

            @Override
            public void onFailed(String error) {
                showToast(getString(R.string.request_error));
            }

        });


    }


    /**
     * 通过号码查找终端
     */
    private void getTerminalByNumber(final String linkNumber) {
        // Looks the number up as a terminal through the same transformer used for the other
        // requests.
        ServiceManager.getService(LinkService.class)//
                .getTerminalByNumber(linkNumber)//
                .compose(RxJavaUtil.applySchedulersAndHandleError()).
                subscribe(new Observer<TerminalInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.throwableToAppErrorInfo(e);
                    }

                    @Override
                    public void onNext(final TerminalInfo terminalInfo) {
                        //判断是否有效的号码
                        mTerminalInfo = terminalInfo;
                        // mTerminalInfo is assigned before the null check, so an unknown number
                        // also overwrites any terminal stored earlier with null.
                        if (mTerminalInfo != null) {
                            //根据号码查询终端状态
                            getTerminalStatus();
                        } else {
                            // A null terminal means the number matched nothing, and only a toast
                            // is shown.
                            showToast("无效的号码，请重新输入");
                        }
                    }

                });
    }

    /**
     * 根据号码查询终端状态
     */
    private void getTerminalStatus() {
        // The progress indicator is hidden again in both onNext and onError.
        showProgress();
        // Sends the current user id and the stored terminal id. The returned OpenLinkMeeting
        // carries the terminal's status and, for some statuses, a meeting number.
        ServiceManager.getService(LinkService.class)//
                .appCallTerminal(MainApplication.getCurrentUserId(), mTerminalInfo.getTerminalId())//
                .compose(RxJavaUtil.applySchedulersAndHandleError()).
                subscribe(new Observer<OpenLinkMeeting>() {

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
                    public void onNext(final OpenLinkMeeting meeting) {
                        hideProgress();
                        // A null result ends here after the progress indicator has been hidden.
                        if (meeting == null)
                            return;
                        //按终端状态分别处理：offline、idle、incall、incallTerminal
                        if (StringUtils.isNotEmpty(meeting.getTerminalStatus()) && meeting.getTerminalStatus().compareTo("offline") == 0) {
                            // Status strings must match exactly (compareTo == 0). "offline" gives
                            // a toast, "idle" goes to inIdle and "incall" goes to inCallNew, both
                            // with the meeting number, and "incallTerminal" goes to inCallTerminal
                            // with the terminal id. An empty or unlisted status does nothing.
                            showToast("终端不在线，请稍后再试");
                        } else if (StringUtils.isNotEmpty(meeting.getTerminalStatus()) && meeting.getTerminalStatus().compareTo("idle") == 0) {
                            inIdle(meeting.getMeetingNumber());
                        } else if (StringUtils.isNotEmpty(meeting.getTerminalStatus()) && meeting.getTerminalStatus().compareTo("incall") == 0) {
                            inCallNew(meeting.getMeetingNumber());
                        } else if (StringUtils.isNotEmpty(meeting.getTerminalStatus()) && meeting.getTerminalStatus().compareTo("incallTerminal") == 0) {
                            inCallTerminal(mTerminalInfo.getTerminalId());
                        }
                    }

                });

    }

    /**
     * 终端在会议状态时候使用
     */
    private void inCallNew(final String meetingnumber) {

        // The terminal is already in a meeting. After login, CallActivity gets the terminal's
        // number and name, isfromterminal true, and the meeting number from the status response as
        // meetingId. Unlike inIdle, no terminalid extra is sent.
        nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {

            @Override
            public void onSuccess(LoginResponseData data, boolean networkTopologyDetection) {
                Intent intent = new Intent(LinkConnectionActivity.this, CallActivity.class);
                // getNumber() is turned into a string because the call screen receives linkNumber
                // as text here, just like the typed number in the other paths.
                intent.putExtra("linkNumber", mTerminalInfo.getNumber().toString());
                intent.putExtra("isfromterminal", true);
                intent.putExtra("linkName", mTerminalInfo.getTerminalName());
                intent.putExtra("meetingId", meetingnumber);
                intent.putExtra("linkUrl", "default");
                intent.putExtra("myNumber", data.getCallNumber());
                startActivity(intent);
            }

            @Override
            public void onFailed(String error) {
                showToast(getString(R.string.request_error));
            }


            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData r) {
            }
        });
    }

    /***
     * 终端空闲时使用
     * @param meetingnumber
     */
    private void inIdle(final String meetingnumber) {


        // The terminal is idle. The extras match inCallNew's, plus "terminalid", which carries the
        // stored terminal id.
        nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {

            @Override
            public void onSuccess(final LoginResponseData data, boolean networkTopologyDetection) {
                Intent intent = new Intent(LinkConnectionActivity.this, CallActivity.class);
                intent.putExtra("linkNumber", mTerminalInfo.getNumber().toString());
                intent.putExtra("isfromterminal", true);
                intent.putExtra("linkName", mTerminalInfo.getTerminalName());
                intent.putExtra("terminalid", mTerminalInfo.getTerminalId());
                intent.putExtra("meetingId", meetingnumber);
                intent.putExtra("linkUrl", "default");
                intent.putExtra("myNumber", data.getCallNumber());
                startActivity(intent);
            }

            @Override
            public void onFailed(String error) {
                showToast(getString(R.string.request_error));
            }


            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData r) {
            }
        });

    }

    /**
     * 终端处于 incallTerminal 状态时呼叫终端
     *
     * @param number 终端id
     */
    private void inCallTerminal(String number) {
        // First asks the backend to call the terminal for the current user. The string it returns
        // is used as the meetingId for the call screen.
        showProgress();
        ServiceManager.getService(LinkService.class)//
                .callTerminal(MainApplication.getCurrentUserId(), number)//
                .compose(RxJavaUtil.applySchedulersAndHandleError()).
                subscribe(new Observer<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress indicator is hidden and the error is shown, and
                        // no login is tried.
                        hideProgress();
                        AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                        showErrorMessage(appErrorInfo);
                    }

                    @Override
                    public void onNext(final String meetingId) {
                        hideProgress();
                        // The SDK login starts only after the meeting id arrives. isfromterminal
                        // is false here, even though the target came from a terminal lookup.
                        nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {

                            @Override
                            public void onSuccess(LoginResponseData data, boolean networkTopologyDetection) {
                                Intent intent = new Intent(LinkConnectionActivity.this, CallActivity.class);
                                intent.putExtra("linkNumber", mTerminalInfo.getNumber().toString());
                                intent.putExtra("linkName", mTerminalInfo.getTerminalName());
                                intent.putExtra("meetingId", meetingId);
                                intent.putExtra("isfromterminal", false);
                                intent.putExtra("linkUrl", "default");
                                intent.putExtra("myNumber", data.getCallNumber());
                                startActivity(intent);
                            }

                            @Override
                            public void onFailed(String error) {
                                showToast(getString(R.string.request_error));
                            }

                            @Override
                            public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {

                            }

                        });
                    }

                });
    }


    private void checkPermission() {
        // Only one branch runs per call, in this order: camera and microphone both missing
        // requests both; microphone alone; camera alone; storage; then the overlay screen on API
        // 23+. Example: camera granted but microphone and storage missing requests only the
        // microphone, and storage is checked on a later call. Every request uses code 0.
        if (ContextCompat.checkSelfPermission(LinkConnectionActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(LinkConnectionActivity.this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LinkConnectionActivity.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    0);
        } else if (ContextCompat.checkSelfPermission(LinkConnectionActivity.this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LinkConnectionActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    0);
        } else if (ContextCompat.checkSelfPermission(LinkConnectionActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LinkConnectionActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    0);
        } else if (ContextCompat.checkSelfPermission(LinkConnectionActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LinkConnectionActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(LinkConnectionActivity.this)) {
            // Opens the system overlay-permission screen for this package. The return from that
            // screen is not checked here.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())));
        }
    }

}
