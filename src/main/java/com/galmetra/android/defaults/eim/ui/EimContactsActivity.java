/*
 * Screen for picking contacts to start a chat or to add people to an existing conversation.
 * onCreate reads the intent extras, wires the views and asks the presenter to load contacts. The
 * presenter answers through showContactsList, which builds the adapter and pre-marks people
 * already in the conversation. Adapter callbacks keep mSelectedContacts and the OK button label in
 * step. The OK button routes to addMemberOnBase or createNewChat, and the presenter's navigate or
 * backToChatSetting callbacks then close the screen.
 */
package com.galmetra.android.defaults.eim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.adapter.EimContactsAdapter;
import com.galmetra.android.defaults.eim.presenter.EimContactsPresenter;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.eim.view.EimContactsView;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.galmetra.android.mc.character.StringUtils;
import com.galmetra.android.mc.comp.siderLetter.SideBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述：联系人选择列表页面
 */
public class EimContactsActivity extends BaseAppCompatActivity implements EimContactsView {

    /**
     * MSG_SEARCH is the only message type sent to mHandler; NOT_FIND is what alphaIndexer returns
     * when no contact matches a letter.
     */
    private final static int MSG_SEARCH = 1;
    private final static int NOT_FIND = -1;
    /**
     * Static reference to the most recently created instance, set in initData, in the same way
     * this class reaches EimChatActivity.instance.
     */
    public static Activity instance;
    private EditText searchEt;
    /**
     * Holds the full list, which is restored when the search box is emptied; it is an empty list
     * until showContactsList replaces it.
     */
    private List<EimContacts> mEimContactsList;
    private EimContactsPresenter mContactsPresenter;
    /**
     * Contacts ticked in the adapter, in tick order; add does not check for duplicates, and remove
     * only runs when the contact is present.
     */
    private List<EimContacts> mSelectedContacts;
    private EimContactsAdapter mContactsAdapter;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private ListView contactsListView;
    private TextView okBtn;
    /**
     * True when a targetId extra was passed, meaning the screen edits an existing conversation
     * rather than creating one.
     */
    private boolean isConversationExit;
    /**
     * Ids of current members from the intent; null when the extra is absent.
     */
    private List<String> mJoinedGroupContactsIdList;
    private TbcProgressBar mProgressBar;
    private Context mContext;
    private TextView mLetterTextView;
    private SideBar                                      mContactsSideBar;       //联系人右侧按字母排序的列表
    /**
     * Runs the debounced search; it reads the search text when the message is handled rather than
     * when it is sent, so the latest query wins.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mContactsAdapter != null) {
                // Queries ContactsLocalDataSource directly instead of filtering mEimContactsList,
                // so results can include contacts the presenter did not load.
                List<EimContacts> searchUsers = ContactsLocalDataSource.getSearchContacts(searchEt.getText() + "");
                mContactsAdapter.updateListView(searchUsers);
            }
        }

    };
    /**
     * handler and letterThread hide the letter overlay one second after the side bar was last
     * touched.
     */
    protected Handler       handler      = new Handler();
    protected Runnable letterThread = new Runnable() {

        public void run() {
            mLetterTextView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eim_contacts_activity);
        // initData must run first because the click handlers and loadData use the presenter, and
        // showContactsList needs contactsListView set by initComponents.
        initData();
        initComponents();
        loadData();
    }

    private void initData() {
        mContext = this;
        instance = this;
        mContactsPresenter = new EimContactsPresenter(this);

        mSelectedContacts = new ArrayList<>();
        Intent intent = getIntent();
        // When the extra is missing, the type is built from the value 1.
        mConversationType = Conversation.ConversationType.setValue(intent.getIntExtra("conversationType", 1));
        mTargetId = intent.getStringExtra("targetId");
        mJoinedGroupContactsIdList = intent.getStringArrayListExtra("MEMBER_CONTACTS_LIST");
        // The presenter was assigned just above, so in practice this flag depends only on whether
        // targetId is non-null.
        isConversationExit = mContactsPresenter != null && mTargetId != null;

        mEimContactsList = new ArrayList<>();
    }

    private void initComponents() {
        initReturnBtn();
        initOkBtn();
        initSearchBar();
        initSiderLetterBar();
        initListView();
    }

    private void initReturnBtn() {
        ImageView returnButton = (ImageView) findViewById(R.id.return_btn);
        if (returnButton != null) {
            returnButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initOkBtn() {
        okBtn = (TextView) findViewById(R.id.right_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With nothing selected, OK simply closes the screen; otherwise it either edits
                // the existing conversation or creates a new one.
                if (mSelectedContacts.size() != 0) {
                    if (isConversationExit) {
                        addMemberOnBase();
                    } else {
                        createNewChat();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void initSearchBar() {
        searchEt = (EditText) findViewById(R.id.tam_search_et);
        if (searchEt != null) {
            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Dropping the pending search means only one search runs, 500 ms after the
                    // last keystroke; typing "a" then "b" quickly runs a single search for "ab".
                    if (mHandler.hasMessages(MSG_SEARCH)) {
                        mHandler.removeMessages(MSG_SEARCH);
                    }
                    // An empty query restores the full list at once, without the delay; it is
                    // skipped while the adapter is not yet built, since the watcher is set before
                    // contacts load.
                    if (TextUtils.isEmpty(s)) {
                        if (mContactsAdapter != null) {
                            mContactsAdapter.updateListView(mEimContactsList);
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 500);// 表示延时500毫秒发送
                    }
                }
            });
        }
    }

    private void initListView() {
        contactsListView = (ListView) findViewById(R.id.eim_contacts_list_view);
    }

    private void initSiderLetterBar() {
        mLetterTextView = (TextView)findViewById(R.id.eim_contact_letter_tv);
        mContactsSideBar = (SideBar) findViewById(R.id.eim_contacts_sideBar);
        //设置右侧触摸监听
        mContactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String letter) {
                mLetterTextView.setText(letter);
                mLetterTextView.setVisibility(View.VISIBLE);
                // Removing and reposting restarts the one-second timer, so the overlay stays
                // visible while the finger slides across letters.
                handler.removeCallbacks(letterThread);
                handler.postDelayed(letterThread, 1000);
                int position = alphaIndexer(letter);
                // A letter with no matching contact leaves the list where it is.
                if (position == NOT_FIND) {
                    return;
                }
                contactsListView.setSelection(position);
            }
        });
    }

    /**
     * 返回拼音以该字母开头的第一个联系人的位置，找不到时返回NOT_FIND
     */
    private int alphaIndexer(String s) {
        // Linear scan that returns the first match, so the list is expected to be sorted by
        // pinyin; for example, pinyin "zhang" becomes "ZHANG", which matches the side-bar letter
        // "Z".
        if (mContactsAdapter != null) {
            List<EimContacts> letterList = mContactsAdapter.getList();
            int listSize = (letterList != null ?letterList.size(): 0);
            for (int i = 0; i < listSize; i++) {
                EimContacts contacts = letterList.get(i);
                String sortStr = contacts.getPinyin().toUpperCase();
                if (sortStr.startsWith(s)) {
                    return i;
                }
            }
        }
        return NOT_FIND;
    }

    /**
     * Makes the header row open the group list screen; nothing happens if the layout lacks the
     * row.
     */
    private void initGroupLayout(View headView) {
        RelativeLayout groupLayout = (RelativeLayout) headView
                .findViewById(R.id.eim_contact_group_item_layout);

        if (groupLayout != null) {
            groupLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext,
                            EimGroupListActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    private void addMemberOnBase() {
        // In a private conversation, adding people means creating a new discussion; in any other
        // type, the selected people are added to the discussion identified by mTargetId.
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            mContactsPresenter.setUserInfoProvider(mSelectedContacts);
            List<String> newDiscussionMemberList = com.galmetra.android.defaults.eim.util.EimUtil.getUserIdList(mSelectedContacts);
            // Example: selected [u3] and joined [u1, u2] give [u3, u1, u2].
            // mJoinedGroupContactsIdList must be non-null at this point.
            newDiscussionMemberList.addAll(mJoinedGroupContactsIdList);
            mContactsPresenter.createDiscussionChat(newDiscussionMemberList);
        } else {
            mContactsPresenter.addMemberToDiscussion(mTargetId, mSelectedContacts);
        }
    }

    private void createNewChat() {
        // Exactly one selection opens a private chat, and two or more create a discussion; zero
        // never reaches here because the OK handler checks for it first.
        if (mSelectedContacts.size() == 1) {
            mContactsPresenter.createPrivateChat(mSelectedContacts.get(0));
        } else {
            mContactsPresenter.setUserInfoProvider(mSelectedContacts);
            mContactsPresenter.createDiscussionChat(EimUtil.getUserIdList(mSelectedContacts));
        }
    }

    private void loadData() {
        mContactsPresenter.loadAllContacts();
    }

    @Override
    public void showContactsList(List<EimContacts> contactsList) {
        mEimContactsList = contactsList;
        View groupHeadView = LayoutInflater.from(this).inflate(
                R.layout.eim_group_head_layout, null);
        // Adds the group-entry header above the contacts each time this callback runs.
        contactsListView.addHeaderView(groupHeadView);
        initGroupLayout(groupHeadView);
        //对用户进行预设置
        if (isConversationExit) {
            if (mJoinedGroupContactsIdList != null) {
                for (EimContacts contacts : contactsList) {
                    for (String id : mJoinedGroupContactsIdList) {
                        if (contacts.getUserId().equals(id) && (!contacts.getUserId().equals(MainApplication.getCurrentUserId()))) {
                            contacts.setJoinedGroup(true);
                        }
                    }
                }
            }
        }
        mContactsAdapter = new EimContactsAdapter(contactsList, mContext);
        // Every tick or untick updates the selection list and then relabels the OK button.
        mContactsAdapter.setOnUserSelectedChangeListener(new EimContactsAdapter.OnUserSelectedChangeListener() {
            @Override
            public void onUserSelectedChanged(boolean isSelected, EimContacts selectedContacts) {
                if (isSelected) {
                    mSelectedContacts.add(selectedContacts);
                } else if (mSelectedContacts.contains(selectedContacts)) {
                    mSelectedContacts.remove(selectedContacts);
                }
                setOkBtn(mSelectedContacts);
            }
        });
        // Tapping a contact's row opens its detail screen with the id, name and face URL as
        // extras.
        mContactsAdapter.setOnUserClickListener(new EimContactsAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(String userId, String userName, String userFaceUrl) {
                Intent intent = new Intent(mContext, EimContactsInfoDetailActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("faceUrl", userFaceUrl);
                startActivity(intent);
            }
        });
        if (contactsListView != null) {
            contactsListView.setAdapter(mContactsAdapter);
        }
        LogUtil.debug("okhttp==showContactsList");
    }

    @Override
    public void showProgress() {
        // A new progress bar is built on each call; hideProgress and onKeyDown only see the latest
        // one.
        mProgressBar = new TbcProgressBar.Builder().createOn(mContext).build();
        mProgressBar.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo errorInfo) {
        ActivityUtils.showShortToast(mContext, errorInfo.getCause());
    }

    @Override
    public void navigateToPrivateChat(String userId, String userName) {
        RongIM.getInstance().startPrivateChat(mContext, userId, userName);
        finish();
    }

    @Override
    public void navigateToDiscussionChat(List<String> userIdList, String name) {
        RongIM.getInstance().createDiscussionChat(mContext, userIdList, name, new RongIMClient.CreateDiscussionCallback() {
            @Override
            public void onSuccess(String s) {
                // On success, the chat settings and chat screens are closed if they are open, and
                // then this screen is closed too.
                if (EimChatSettingActivity.instance != null) {
                    EimChatSettingActivity.instance.finish();
                }
                if (EimChatActivity.instance != null) {
                    EimChatActivity.instance.finish();
                }
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppErrorInfo errorInfo = new AppErrorInfo();
                String errorMsg = errorCode.getMessage();
                // When the library supplies no message, the fallback string is formatted with the
                // numeric error code.
                errorInfo.setCause(StringUtils.isEmpty(errorMsg) ? ResourcesUtils.getString(R.string.eim_create_discussion_failed,
                                                                             errorCode.getValue()) : errorMsg);
                showErrorMessage(errorInfo);
            }
        });
    }

    @Override
    public void backToChatSetting(List<String> newDiscussionList) {
        Intent intent = new Intent(mContext, EimChatSettingActivity.class);
        // The cast needs the presenter to pass an ArrayList; any other List type would throw
        // ClassCastException.
        intent.putStringArrayListExtra("MEMBER_ID_LIST", (ArrayList<String>)newDiscussionList);
        // The member ids are returned as the MEMBER_ID_LIST result to the screen that started this
        // one for a result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setOkBtn(List<EimContacts> selectedContactsList) {
        if (selectedContactsList.size() != 0) {
            // The label includes the selection count, for example 3 when three contacts are
            // ticked; with none ticked, the button is disabled and shows the plain OK text.
            okBtn.setText(ResourcesUtils.getString(R.string.eim_select_contacts_ok, selectedContactsList.size()));
            okBtn.setEnabled(true);
        } else {
            okBtn.setText(R.string.app_ok);
            okBtn.setEnabled(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while loading dismisses the progress bar and stops the presenter's fetch but keeps
        // the screen open; otherwise it closes the screen. Either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mProgressBar != null && mProgressBar.isShowing()) {
                mProgressBar.dismiss();
                mContactsPresenter.stopGetData();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
