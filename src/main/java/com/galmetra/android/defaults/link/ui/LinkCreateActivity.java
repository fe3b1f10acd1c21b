/*
 * Shows the contact list for starting a multi-person video link, lets the user switch a
 * multi-select mode on and off, and launches the call. onCreate runs checkPermission, initView,
 * initEvent and initSearchBar in that order. initView must come before initEvent because it
 * creates mSelectedContacts, which showContactsList reads. mSelectedContacts is the shared
 * selection: row checkboxes, avatar taps and the server's reply add to it or remove from it, and
 * notifyLinkView redraws the avatar strip and the start-button count from it. Pressing start
 * creates a meeting, invites the selected users, drops busy or offline ones, logs into nemoSDK and
 * opens CallActivity with the rest.
 */
package com.galmetra.android.defaults.link.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.home.util.ListUtil;
import com.galmetra.android.defaults.link.adapter.LinkCreateAdapter;
import com.galmetra.android.defaults.link.adapter.LinkSelectedAdapter;
import com.galmetra.android.defaults.link.api.LinkService;
import com.galmetra.android.defaults.link.domain.OpenLinkMeeting;
import com.galmetra.android.defaults.link.util.SoftKeyBoardListener;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.android.mc.comp.siderLetter.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 创建链接
 */
public class LinkCreateActivity extends BaseAppCompatActivity {

    /**
     * Sentinel returned by alphaIndexer when no row matches the touched letter; it cannot clash
     * with a real position, which is never negative.
     */
    private static final int NOT_FIND = -1;

    //嵌套滑动布局
    private LinearLayout link_creat_ll;
    //创建链接多选布局显示按钮
    private TextView link_multiple_selection;
    //多选/取消 状态
    private boolean isMultipleSelection;
    //创建链接List
    private ListView link_creat_list_view;
    //所有添加会议的用户信息
    private List<EimContacts> mSelectedContacts;
    //未做链接搜索功能前的联系人列表
    private List<EimContacts> mContactsList;
    // 字母索引
    private TextView link_contact_letter_tv;
    //右侧字母
    private SideBar link_contacts_sideBar;
    /**
     * Created in the constructor, so it is bound to the thread that builds the activity (the main
     * thread); the letter overlay is hidden through it.
     */
    private Handler handler;
    /**
     * Hides the big letter overlay; it is posted with a one-second delay each time a side-bar
     * letter is touched.
     */
    private Runnable letterThread;
    // 选中的图片浮动布局
    private FrameLayout start_link_fl;
    /**
     * Assigned in initSearchBar, which onCreate calls last, so it is null during initView and
     * initEvent.
     */
    private EditText link_create_search_et;
    //开始连线网络请求视图
    protected TbcProgressBar progressBar;
    //开始链接按钮
    private TextView start_link;
    /**
     * 进方格连线响应需要的
     */
    private NemoSDK nemoSDK;

    /**
     * 当前用户可入会的最大数量
     */
    private int maxLinkSize;
    //空白布局
    private LinearLayout link_create_search_null_ll;
    //搜索图标
    private ImageView search_img;
    /**
     * 选中联系人适配器
     */
    private LinkSelectedAdapter mLinkSelectedAdapter;
    //联系人列表适配器
    private LinkCreateAdapter mCreateAdapter;
    /**
     * Horizontal strip of avatars for the chosen contacts; it is shown only while
     * mSelectedContacts is non-empty.
     */
    private RecyclerView link_selected_contacts_list;
    public static final String CONTACTS_LIST = "contacts_list";

    /**
     * Runs before onCreate, so no view exists yet; letterThread only captures the field and reads
     * link_contact_letter_tv when it runs later.
     */
    public LinkCreateActivity() {
        nemoSDK = NemoSDK.getInstance();
        // This 12 is replaced in initView by the "current" intent extra, which defaults to 0 when
        // the extra is absent.
        maxLinkSize = 12;
        handler = new Handler();
        letterThread = () -> link_contact_letter_tv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before checkPermission and initView, because the later steps look
        // up views by id.
        setContentView(R.layout.activity_link_create);
        checkPermission();
        initView();
        initEvent();
        initSearchBar();
    }

    private void initView() {
        mContactsList = new ArrayList<>();
        // Cap on participants, including the current user; it drives both the button text and
        // onUserSelectedMaxSize.
        maxLinkSize = getIntent().getIntExtra("current", 0);
        initFinishBtn(R.id.link_contacts_return_btn);
        start_link_fl = findViewById(R.id.start_link_fl);
        link_multiple_selection = findViewById(R.id.link_multiple_selection);
        link_creat_list_view = findViewById(R.id.link_creat_list_view);
        link_contact_letter_tv = findViewById(R.id.link_contact_letter_tv);
        link_contacts_sideBar = findViewById(R.id.link_contacts_sideBar);
        link_selected_contacts_list = findViewById(R.id.link_selected_contacts_list);
        link_create_search_null_ll = findViewById(R.id.link_create_search_null_ll);
        link_creat_ll = findViewById(R.id.link_creat_ll);
        search_img = findViewById(R.id.search_img);
        start_link = findViewById(R.id.start_link);
        // Initial count is 1 because the current user always counts; with maxLinkSize 12 the
        // format gets (1, 12).
        start_link.setText(getString(R.string.start_link, 1, maxLinkSize));
        // Creates mSelectedContacts and the avatar adapter; initEvent relies on both existing.
        initSelectedView();
    }

    private void initSearchBar() {
        link_create_search_et = findViewById(R.id.link_create_search_et);
        // Tapping grants focus so the field can then take input.
        link_create_search_et.setOnClickListener(v -> {
            link_create_search_et.setFocusable(true);
            link_create_search_et.setFocusableInTouchMode(true);
        });
        // Registers the keyboard listener before the text watcher; the two are independent.
        IsShowSoftKeyBoard();
        if (link_create_search_et != null) {
            //搜索框添加文字监听
            link_create_search_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //搜索
                    if (ContactsLocalDataSource.getSearchContacts(String.valueOf(s.toString())).size() == 0){
                        link_creat_ll.setVisibility(View.GONE);
                        link_create_search_null_ll.setVisibility(View.VISIBLE);
                    } else {
                        link_creat_ll.setVisibility(View.VISIBLE);
                        link_create_search_null_ll.setVisibility(View.GONE);
                        mCreateAdapter.updateListView(ContactsLocalDataSource.getSearchContacts(String.valueOf(s.toString())));
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    //监听键盘是否显示
    private void IsShowSoftKeyBoard() {
        // The side letter bar is hidden while the soft keyboard is up and shown again when it
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                link_contacts_sideBar.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                link_contacts_sideBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the selected-avatar strip as a horizontal RecyclerView. Its click handler undoes a
     * selection from the top strip.
     */
    private void initSelectedView(){
        mSelectedContacts = new ArrayList<>();
        mLinkSelectedAdapter = new LinkSelectedAdapter(this);
        link_selected_contacts_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        link_selected_contacts_list.setAdapter(mLinkSelectedAdapter);
        //选中的头像布局点击事件
        mLinkSelectedAdapter.setOnItemClickListener(new LinkSelectedAdapter.onItemClickListener() {
            @Override
            public void onClick(EimContacts model) {
                // The current user's avatar cannot be removed.
                if (model.getUserId().equals(MainApplication.getCurrentUserId())){
                    return;
                }
                mSelectedContacts.remove(model);
                //更新底部列表
                if (mCreateAdapter != null && mCreateAdapter.getList().contains(model)){
                    int index = mCreateAdapter.getList().indexOf(model);
                    mCreateAdapter.getList().get(index).setSelected(!model.getSelected());
                    mCreateAdapter.notifyDataSetChanged();
                }
                // Redraws the strip and the start button from the shrunken list.
                notifyLinkView();
            }
        });
    }

    /**
     * 修改当前状态
     */
    private void changeType() {
        if (isMultipleSelection) {
            isMultipleSelection = false;
            link_multiple_selection.setText("多选");
            showContactsList(mContactsList, isMultipleSelection);
            start_link_fl.setVisibility(View.GONE);
        } else {
            isMultipleSelection = true;
            link_multiple_selection.setText("取消");
            showContactsList(mContactsList, isMultipleSelection);
            start_link_fl.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        // Replaces the empty list created in initView with all locally stored contacts; this is
        // the list that changeType rebuilds from.
        mContactsList = ContactsLocalDataSource.getAllContacts();
        //初始化默认状态
        link_multiple_selection.setText("多选");
        //未多选 把多选隐藏
        showContactsList(mContactsList, isMultipleSelection);
        start_link_fl.setVisibility(View.GONE);
        // Acts only on ACTION_DOWN and consumes it, so one press toggles once. Other actions
        // return false and reach no click logic.
        link_multiple_selection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    changeType();
                    return true;
                }
                return false;
            }
        });
        initSideLetterBar();
        //开始链接，发送链接
        start_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one press does not create two meetings.
                if (TbcFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                LinkService linkService = ServiceManager.getService(LinkService.class);
                final OpenLinkMeeting openLinkMeeting = new OpenLinkMeeting();
                List<UserInfo> userInfos = new ArrayList<>();
                // Copies only id and name from each selected contact into the invitee list; the
                // current user is not added.
                for (EimContacts model:mSelectedContacts){
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUserId(model.getUserId());
                    userInfo.setUserName(model.getUserName());
                    userInfos.add(userInfo);
                }
                // With nothing selected, no request is sent.
                if (ListUtil.isEmptyList(userInfos)){
                    showToast("请选择连线人员");
                    return;
                }
                openLinkMeeting.setInvitees(userInfos);
                openLinkMeeting.setInitiatorDeviceType("APP");
                openLinkMeeting.setConnectionType("APP");
                openLinkMeeting.setInitiatorId(MainApplication.getUserInfo().getUserId());
                openLinkMeeting.setInitiatorName(MainApplication.getUserInfo().getUserName());
                // Two chained calls: createMeeting returns the new meeting, and its meeting number
                // is then used by inviteAttend. Each is composed with the shared scheduler and
                // error transformer.
                linkService.createMeeting(openLinkMeeting)
                        .compose(RxJavaUtil.applySchedulersAndHandleError())
                        .subscribe(new Observer<OpenLinkMeeting>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed creation shows the mapped error and hides any progress
                                // bar; the selection stays as it was.
                                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(e);
                                showErrorMessage(appErrorInfo);
                                hideProgress();
                            }

                            @Override
                            public void onNext(final OpenLinkMeeting createdMeeting) {
                                final LinkService service = ServiceManager.getService(LinkService.class);
                                Map<String,List<UserInfo>> map = new HashMap<>();
                                // The invitees go under the "openInvitees" key, the same user list
                                // sent to createMeeting.
                                map.put("openInvitees",userInfos);
                                service.inviteAttend(createdMeeting.getMeetingNumber(),map)
                                        .compose(RxJavaUtil.applySchedulersAndHandleError())
                                        .subscribe(new Observer<OpenLinkMeeting>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                AppErrorInfo appErrorInfo = ThrowableUtil.throwableToAppErrorInfo(throwable);
                                                // A failed invite shows only the mapped cause as a
                                                // centred toast.
                                                ActivityUtils.showCenterShortToast(LinkCreateActivity.this, appErrorInfo.getCause());
                                                hideProgress();
                                            }

                                            @Override
                                            public void onNext(OpenLinkMeeting openLinkMeeting) {
                                                hideProgress();
                                                // The reply lists users in getAttend (already in a
                                                // call) and getOffline. Each is appended to msg as
                                                // one line and removed from mSelectedContacts by
                                                // matching user id. Only the first match per user is
                                                // removed, hence the break.
                                                if (openLinkMeeting != null){
                                                    String msg = "";
                                                    if (ListUtil.isNotEmptyList(openLinkMeeting.getAttend())){
                                                        for (UserInfo userInfo:openLinkMeeting.getAttend()){
                                                            msg += (userInfo.getUserName()+"正在通话"+"\n");
                                                            //移除列表中已通话用户
                                                            for (int i = 0; i < mSelectedContacts.size(); i++) {
                                                               if (mSelectedContacts.get(i).getUserId().equals(userInfo.getUserId())){
                                                                   mSelectedContacts.remove(i);
                                                                   break;
                                                               }
                                                            }
                                                        }
                                                    }
                                                    if (ListUtil.isNotEmptyList(openLinkMeeting.getOffline())){
                                                        for (UserInfo userInfo:openLinkMeeting.getOffline()){
                                                            msg += (userInfo.getUserName()+"不在线"+"\n");
                                                            //移除列表中不在线用户
                                                            for (int i = 0; i < mSelectedContacts.size(); i++) {
                                                                if (mSelectedContacts.get(i).getUserId().equals(userInfo.getUserId())){
                                                                    mSelectedContacts.remove(i);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    //Toast:展示用户不在线,正在会议中
                                                    if (ListUtil.isNotEmptyList(openLinkMeeting.getOffline()) || ListUtil.isNotEmptyList(openLinkMeeting.getAttend())) {
                                                        ActivityUtils.showCenterShortToast(LinkCreateActivity.this, msg);
                                                    }
                                                }
                                                // Selection flags are cleared on every contact even
                                                // though mSelectedContacts may still hold the
                                                // remaining invitees; the selected-avatar list keeps
                                                // showing them until the login answers (the call starts
                                                // or fails) and the list is cleared.
                                                for (EimContacts model: mContactsList){
                                                    model.setSelected(false);
                                                }
                                                mLinkSelectedAdapter.notifyDataSetChanged();
                                                mCreateAdapter.notifyDataSetChanged();
                                                // Reflects the remaining invitees. Example: 3
                                                // selected, 1 offline, maxLinkSize 12 gives (3, 12).
                                                start_link.setText(getString(R.string.start_link, mSelectedContacts.size()+1, maxLinkSize));
                                                // If every invitee was busy or offline, no call is
                                                // started.
                                                if (ListUtil.isEmptyList(mSelectedContacts)){
                                                    return;
                                                }
                                                // Logs into nemoSDK as the current user before the
                                                // call screen opens, because CallActivity receives
                                                // the call number from this login.
                                                nemoSDK.loginExternalAccount(MainApplication.getUserInfo().getUserName(), MainApplication.getUserInfo().getUserId(), new ConnectNemoCallback() {
                                                    @Override
                                                    public void onSuccess(LoginResponseData loginResponseData, boolean isDetectingNetworkTopology) {
                                                        final Intent intent = new Intent(LinkCreateActivity.this, CallActivity.class);
                                                        // mSelectedContacts is an ArrayList, so the
                                                        // Serializable cast holds. linkNumber and meetingId
                                                        // both carry the meeting number.
                                                        intent.putExtra("link_contact_list", (Serializable) mSelectedContacts);
                                                        intent.putExtra("linkNumber",createdMeeting.getMeetingNumber());
                                                        intent.putExtra("meetingId",createdMeeting.getMeetingNumber());
                                                        intent.putExtra("myNumber",loginResponseData.getCallNumber());
                                                        startActivity(intent);
                                                        // The selection is cleared after launch, so onResume
                                                        // shows an empty strip and a count of 1 when the
                                                        // user comes back.
                                                        mSelectedContacts.clear();
                                                    }

                                                    @Override
                                                    public void onFailed(String error) {
                                                        ActivityUtils.showCenterShortToast(LinkCreateActivity.this, getString(R.string.request_error));
                                                        // On a failed login the remaining invitees are
                                                        // dropped and the strip and button are redrawn
                                                        // empty.
                                                        mSelectedContacts.clear();
                                                        notifyLinkView();
                                                    }

                                                    @Override
                                                    public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {

                                                    }
                                                });
                                            }
                                        });
                            }
                        });
            }
        });
    }

    /**
     * 初始化侧边字母列表
     */
    private void initSideLetterBar() {
        // The sidebar's text size is read from a dimension resource.
        link_contacts_sideBar.setTextSize(ResourcesUtils.getDimen(R.dimen.mc_sp_10));
        link_contacts_sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Shows the touched letter in the centre overlay.
                link_contact_letter_tv.setText(s);
                link_contact_letter_tv.setVisibility(View.VISIBLE);
                //延迟消失
                handler.removeCallbacks(letterThread);
                handler.postDelayed(letterThread, 1000);
                int pos = alphaIndexer(s);
                if (pos == NOT_FIND) {
                    return;
                }
                // Jumps the contact list so the first contact for that letter is at the top.
                link_creat_list_view.setSelection(pos);
            }
        });
    }

    /**
     * 侧边点击时，查找首字母对应的列表位置
     */
    private int alphaIndexer(String s) {
        // Linear scan of the adapter's current list for the first contact whose pinyin,
        // upper-cased, starts with the letter. Example: pinyins an, bo, bai and letter "B" give 1.
        // A null adapter, a null list or no match gives NOT_FIND.
        if (mCreateAdapter != null) {
            List<EimContacts> list = mCreateAdapter.getList();

            for (int i = 0; i < (list != null ? list.size() : 0); i++) {
                EimContacts model = list.get(i);
                if (model.getPinyin().toUpperCase().startsWith(s)) {
                    return i;
                }
            }
        }
        return NOT_FIND;
    }

    /**
     * 展示列表
     *
     * @param eimContacts
     * @param isOpen      是否开启多选
     */
    public void showContactsList(List<EimContacts> eimContacts, final boolean isOpen) {
        // A new adapter is made on every call, so row flags and listeners are set again; the old
        // adapter's listener is dropped with it.
        mCreateAdapter = new LinkCreateAdapter(eimContacts, this, isOpen);
        link_creat_list_view.setAdapter(mCreateAdapter);
        //设置选中监听
        if (isOpen) {
            // In multi-select a checked row is appended to mSelectedContacts and an unchecked one
            // is removed if present. Each change redraws the strip.
            mCreateAdapter.setOnUserSelectedChangeListener(new LinkCreateAdapter.OnUserSelectedChangeListener() {
                /**
                 * 是否选中
                 * @param isChecked 当前是否选中
                 * @param contacts 用户信息
                 */
                @Override
                public void onUserSelectedChanged(boolean isChecked, EimContacts contacts) {
                    if (isChecked) {
                        mSelectedContacts.add(contacts);
                    } else if (!isChecked && mSelectedContacts.contains(contacts)) {
                        mSelectedContacts.remove(contacts);
                    }
                    notifyLinkView();
                }

                @Override
                public boolean onUserSelectedMaxSize() {
                    //达到最大人数(-自己)时
                    if ((mSelectedContacts).size() >= maxLinkSize - 1) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Entering single-tap mode clears the flags of every selected contact that is still in
            // the list, empties the selection and redraws the strip.
            if (mSelectedContacts.size() > 0) {
                for (int i = 0; i < mSelectedContacts.size(); i++) {
                    if (mCreateAdapter != null && mCreateAdapter.getList().contains(mSelectedContacts.get(i))) {
                        int index = mCreateAdapter.getList().indexOf(mSelectedContacts.get(i));
                        mCreateAdapter.getList().get(index).setSelected(false);
                        mCreateAdapter.notifyDataSetChanged();
                    }
                }
                mSelectedContacts.clear();
                notifyLinkView();
            }
            // In single-tap mode a tap on a contact other than the current user fetches that user
            // by id. On success it opens LinkUserDetailActivity with the result.
            mCreateAdapter.setOnUserClickListener(new LinkCreateAdapter.OnUserClickListener() {
                @Override
                public void onUserClick(String userId, String userName,String faceUrl) {
                    if (userId.equals(MainApplication.getCurrentUserId())) {
                        return;
                    }
                    ServiceManager.getService(LinkService.class).getById(userId)
                            .compose(RxJavaUtil.applySchedulersAndHandleError())
                            .subscribe(new Observer<UserInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    ThrowableUtil.throwableToAppErrorInfo(throwable);
                                }

                                @Override
                                public void onNext(UserInfo userInfo) {
                                    Intent intent = new Intent(LinkCreateActivity.this, LinkUserDetailActivity.class);
                                    intent.putExtra("userInfo", userInfo);
                                    startActivity(intent);
                                }
                            });
                }
            });
        }
    }

    //刷新选中列表
    public void notifyLinkView(){
        //无选中
        if (ListUtil.isEmptyList(mSelectedContacts)){
            // With nothing selected, the search icon takes the strip's place.
            link_selected_contacts_list.setVisibility(View.GONE);
            search_img.setVisibility(View.VISIBLE);
        } else {
            search_img.setVisibility(View.GONE);
            link_selected_contacts_list.setVisibility(View.VISIBLE);
        }
        // Fewer than 5 avatars fit at their natural width; from 5 on, the strip gets a fixed width
        // (the mc_dp_240 dimension) and scrolls horizontally. Example: 4 avatars use WRAP_CONTENT,
        // 5 use the fixed width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mSelectedContacts.size()<5?ViewGroup.LayoutParams.WRAP_CONTENT:ResourcesUtils.getDimen(R.dimen.mc_dp_240),ViewGroup.LayoutParams.WRAP_CONTENT);
        link_selected_contacts_list.setLayoutParams(layoutParams);
        mLinkSelectedAdapter.notifyDataSetChanged();
        mLinkSelectedAdapter.setData(mSelectedContacts);
        // The +1 counts the current user. Example: 2 selected with maxLinkSize 12 gives (3, 12).
        start_link.setText(getString(R.string.start_link, mSelectedContacts.size()+1, maxLinkSize));
    }

    /**
     * 申请权限
     */
    private void checkPermission() {
        // A result other than 0 (PERMISSION_GRANTED) means the permission is missing. The branches
        // are chained with else-if, so each onCreate makes at most one request: both camera and
        // audio, then audio or camera alone, then storage, then the overlay screen.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0
                && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 0);
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 0);
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 0);
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    @Override
    public void showProgress() {
        // Builds a new progress bar on each call and keeps it in progressBar, the field that
        // hideProgress and onDestroy dismiss.
        progressBar = new TbcProgressBar.Builder().createOn(this).build();
        progressBar.show();

    }

    @Override
    public void hideProgress() {
        // Safe to call when no progress bar was ever built or it is already hidden.
        if (null != progressBar && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a call starts the selection has been cleared, so the strip is hidden and the
        // adapters are refreshed on return.
        if (ListUtil.isEmptyList(mSelectedContacts)){
            link_selected_contacts_list.setVisibility(View.GONE);
        }
        if (mLinkSelectedAdapter != null){
            mLinkSelectedAdapter.notifyDataSetChanged();
        }
        if (mCreateAdapter != null){
            mCreateAdapter.notifyDataSetChanged();
        }
        // The button count falls back to 1 (only the current user) when nothing is selected, or to
        // size + 1 otherwise.
        if (ListUtil.isEmptyList(mSelectedContacts)){
            start_link.setText(getString(R.string.start_link, 1, maxLinkSize));
        } else {
            start_link.setText(getString(R.string.start_link, mSelectedContacts.size()+1, maxLinkSize));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a progress bar that is still showing when the activity goes away.
        if (null != progressBar && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
