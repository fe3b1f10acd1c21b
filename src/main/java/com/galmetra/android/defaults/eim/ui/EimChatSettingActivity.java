/*
 * Settings screen for one chat conversation, which is identified by a target id and a conversation
 * type read from the launching intent. onCreate reads those extras, wires each control to the
 * presenter, then asks the presenter for the chat info. The presenter reports back through the
 * EimChatSettingView callbacks implemented here, which fill the member grid, title, group name and
 * both checkboxes. Adding members and renaming the group open other screens, and their results
 * return to onActivityResult under request codes 120 and 130 before being handed to the presenter.
 * The group name row and the exit button are hidden for private conversations.
 */
package com.galmetra.android.defaults.eim.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.business.comp.TbcDialog;
import com.galmetra.android.defaults.app.business.comp.TbcProgressBar;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.adapter.EimChatSettingMemberAdapter;
import com.galmetra.android.defaults.eim.presenter.EimChatSettingPresenter;
import com.galmetra.android.defaults.eim.view.EimChatSettingView;
import com.galmetra.android.defaults.home.util.ListUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描  述：会话设置页面
 */
public class EimChatSettingActivity extends BaseAppCompatActivity implements EimChatSettingView {

    /**
     * Built in initData with this activity as its view; the initial load and every member,
     * checkbox, history and rename action go through it.
     */
    private EimChatSettingPresenter mChatSettingPresenter;

    private Context mContext;

    /**
     * Static handle to the most recently created instance, set in initData, so code outside this
     * class can reach the running screen.
     */
    public static Activity instance;

    /**
     * Conversation id from the "targetId" extra; it is passed with the type to every presenter
     * call and to quitDiscussion.
     */
    private String mTargetId;

    private Conversation.ConversationType mConversationType;

    /**
     * Holds the last name given to setGroupName and is handed to the rename screen as its starting
     * value.
     */
    private String mGroupName;

    /**
     * Replaced with a new bar each time showProgress runs, so hideProgress can only dismiss the
     * one stored last.
     */
    private TbcProgressBar progressBar;

    private TextView titleTv;

    private TextView groupNameTv;

    private CheckBox isTopCheckBox;

    private CheckBox isDontDisturbCheckBox;

    private GridView memberGridview;

    /**
     * Holds the member list shown in the grid; updateTitle, removeMemberInList and
     * addMembersToList all read it through getMemberList.
     */
    private EimChatSettingMemberAdapter memberAdapter;

    private LinearLayout groupNameLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eim_chat_setting);
        // initData must run first because the component setup reads mContext, mConversationType
        // and the presenter; loadData runs last so the presenter's callbacks find the views
        // already bound.
        initData();
        initComponents();
        loadData();
    }

    private void initData() {
        mContext = this;
        instance = this;
        mChatSettingPresenter = new EimChatSettingPresenter(this);
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("targetId");
        // When the extra is absent, getIntExtra falls back to 1, which setValue turns into a
        // conversation type.
        mConversationType = Conversation.ConversationType
                .setValue(intent.getIntExtra("conversationType", 1));
    }

    private void initComponents() {
        initReturnBtn();
        titleTv = findViewById(R.id.eim_chat_setting_title_tv);
        initMemberList();
        initGroupNameLayout();
        groupNameTv = findViewById(R.id.eim_chat_setting_group_name_tv);
        initTopCheckbox();
        initNoDisturbCheckbox();
        initClearHistory();
        initExitGroupBtn();
    }


    private void initReturnBtn() {
        ImageView view = findViewById(R.id.return_btn);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initMemberList() {
        memberGridview = findViewById(R.id.eim_chat_setting_members_gv);
        // The adapter starts with no list and is filled once the presenter calls updateMemberList;
        // its three callbacks open a profile, open member selection, or ask the presenter to
        // remove a member.
        memberAdapter = new EimChatSettingMemberAdapter(null, false, mContext,
                new EimChatSettingMemberAdapter.ItemClickListener() {
                    @Override
                    public void onHeadImgClick(String userId, String userName, String userIconUrl) {
                        Intent intent = new Intent(mContext, EimContactsInfoDetailActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("userName", userName);
                        intent.putExtra("faceUrl", userIconUrl);
                        startActivity(intent);
                    }

                    @Override
                    public void onAddBtnClick(List<String> joinedMemberIdList) {
                        // Passes the ids already in the conversation so the selection screen
                        // receives the current members.
                        goToSelectMember(mConversationType, mTargetId, joinedMemberIdList);
                    }

                    @Override
                    public void onRemoveMemberClick(String removeUserId) {
                        mChatSettingPresenter.removeMember(mTargetId, removeUserId);
                    }
                });
        memberGridview.setAdapter(memberAdapter);
    }

    private void initGroupNameLayout() {
        groupNameLayout = findViewById(R.id.eim_chat_setting_group_name_layout);
        if (groupNameLayout != null) {
            // Private chats have no group name, so the row is hidden for them and shown for every
            // other type.
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                hideGroupName();
            } else {
                showGroupName();
            }
        }
        groupNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toNameModifyIntent = new Intent(mContext,
                        EimModifyGroupNameActivity.class);
                toNameModifyIntent.putExtra("GROUP_NAME", mGroupName);
                // Request code 130 matches the rename branch of onActivityResult.
                startActivityForResult(toNameModifyIntent, 130);
            }
        });
    }

    private void initTopCheckbox() {
        isTopCheckBox = findViewById(R.id.eim_chat_setting_top_message_checkbox);
        isTopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked() here is
                // the new state the user asked for.
                mChatSettingPresenter.setConversationTop(mConversationType, mTargetId, isTopCheckBox.isChecked());
            }
        });
    }

    private void initNoDisturbCheckbox() {
        isDontDisturbCheckBox = findViewById(R.id.eim_chat_setting_nodisturb_messsage_checkbox);
        isDontDisturbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChatSettingPresenter.setConversationNotificationState(mConversationType, mTargetId, isDontDisturbCheckBox.isChecked());
            }
        });
    }


    private void initClearHistory() {
        RelativeLayout clearHistotyLayout = findViewById(R.id.eim_chat_setting_clear_history_layout);
        if (clearHistotyLayout != null) {
            clearHistotyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button list is cancel then OK, which gives them positions 0 and 1 in
                    // itemSelected.
                    TbcDialog tbcDialog = new TbcDialog.Builder()
                            .context(mContext)
                            .setTitle(R.string.app_dialog_title)
                            .setContent(R.string.eim_chat_setting_clear_history_confirm)
                            .setBtnList(new int[] {R.string.app_cancel, R.string.app_ok})
                            .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                                @Override
                                public void itemSelected(String s, int position, Dialog dialog) {
                                    // Only the OK position clears the history; the dismiss call
                                    // sits inside the same branch.
                                    if (position == 1) {
                                        mChatSettingPresenter.clearHistory(mConversationType, mTargetId);
                                        dialog.dismiss();
                                    }
                                }
                            }).setShadow(true)
                            .build();
                    tbcDialog.show();
                }
            });
        }
    }

    private void initExitGroupBtn() {
        Button exitGroupButton = findViewById(R.id.eim_chat_setting_exit_group_btn);
        // Same rule as the group name row: the exit button is hidden only for private
        // conversations.
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            exitGroupButton.setVisibility(View.GONE);
        } else {
            exitGroupButton.setVisibility(View.VISIBLE);
        }
        if (exitGroupButton != null) {
            exitGroupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TbcDialog exitGroupTip = new TbcDialog.Builder()
                            .context(mContext)
                            .setTitle(R.string.app_dialog_title)
                            .setContent(R.string.eim_chat_setting_exit_group_confirm_tip)
                            .setBtnList(new int[] {R.string.app_cancel, R.string.app_ok})
                            .setBtnSelectListener(new TbcDialog.BtnSelectListener() {
                                @Override
                                public void itemSelected(String s, int position, Dialog dialog) {
                                    // Dismissing before the position check closes the dialog
                                    // whichever button was pressed.
                                    dialog.dismiss();
                                    if (position == 1) {
                                        // The outcome arrives later through the callback, not as a
                                        // return value.
                                        RongIM.getInstance().quitDiscussion(mTargetId, new RongIMClient.OperationCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // On success this screen and the chat screen are
                                                // both closed, the chat screen through its static
                                                // instance.
                                                finish();
                                                EimChatActivity.instance.finish();
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                // Wraps the library's error message in an
                                                // AppErrorInfo so it reaches the same toast path as
                                                // presenter errors.
                                                AppErrorInfo appErrorInfo = new AppErrorInfo();
                                                appErrorInfo.setCause(errorCode.getMessage());
                                                showErrorMessage(appErrorInfo);
                                            }
                                        });
                                    }
                                }
                            })
                            .build();
                    exitGroupTip.show();
                }
            });
        }
    }

    private void loadData() {
        mChatSettingPresenter.getChatInfo(mConversationType, mTargetId);
    }

    @Override
    public void updateTitle() {
        // The title counts the adapter's current list. For example, 0 members, or 1 member in a
        // private chat, gives the private title; 3 members in a group gives the group title
        // formatted with 3.
        int memberAmount = memberAdapter.getMemberList().size();
        if (memberAmount == 0 || (memberAmount == 1 && mConversationType.equals(Conversation.ConversationType.PRIVATE))) {
            titleTv.setText(ResourcesUtils.getString(R.string.eim_chat_setting_private_title));
        } else {
            titleTv.setText(ResourcesUtils.getString(R.string.eim_chat_setting_group_title, memberAmount));
        }
    }

    @Override
    public void updateMemberList(List<EimContacts> memberContactsList, boolean isOwner) {
        memberAdapter.updateData(memberContactsList, isOwner);
    }

    @Override
    public void removeMemberInList(String removeUserId) {
        // Edits the adapter's own list in place and stops at the first matching user id, so at
        // most one entry is removed per call. When nothing matches, the list is unchanged but the
        // grid is still refreshed.
        List<EimContacts> memberListOld = memberAdapter.getMemberList();
        if (ListUtil.isNotEmptyList(memberListOld)) {
            for (EimContacts c : memberListOld) {
                if (removeUserId.equals(c.getUserId())) {
                    memberListOld.remove(c);
                    break;
                }
            }
        }
        memberAdapter.updateData(memberListOld, null);
    }

    @Override
    public void addMembersToList(List<EimContacts> addedMembersList) {
        List<EimContacts> memberListOld = memberAdapter.getMemberList();
        if (memberListOld != null) {
            // New contacts are appended after the existing ones; when the adapter holds no list
            // yet, nothing is added and updateData receives null.
            memberListOld.addAll(addedMembersList);
        }
        memberAdapter.updateData(memberListOld, null);
    }

    @Override
    public void showGroupName() {
        groupNameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGroupName() {
        groupNameLayout.setVisibility(View.GONE);
    }

    @Override
    public void setGroupName(String groupName) {
        // Stored as well as shown, so a later tap on the name row opens the rename screen with the
        // current name.
        mGroupName = groupName;
        groupNameTv.setText(groupName);
    }

    @Override
    public void setIsTopCheckbox(boolean isChecked) {
        isTopCheckBox.setChecked(isChecked);
    }

    @Override
    public void changeIsTopCheckboxState() {
        // Inverts the current state. Because a click has already toggled the box, calling this
        // afterwards restores the value shown before the click.
        setIsTopCheckbox(!isTopCheckBox.isChecked());
    }

    @Override
    public void setDontDisturbCheckbox(boolean isChecked) {
        isDontDisturbCheckBox.setChecked(isChecked);
    }

    @Override
    public void changeDontDisturbCheckboxState() {
        // Same inversion as the top checkbox: it undoes the toggle the click already applied.
        setDontDisturbCheckbox(!isDontDisturbCheckBox.isChecked());
    }

    /**
     * 描述：跳转至选择成员页面
     * <p>
     */
    private void goToSelectMember(Conversation.ConversationType conversationType, String targetId,
                                  List<String> memberList) {
        Intent findEimGroupIntent = new Intent(mContext, EimContactsActivity.class);
        // The type travels as its int value so the receiving screen can rebuild it with setValue,
        // as initData does here.
        findEimGroupIntent.putExtra("conversationType", conversationType.getValue());
        findEimGroupIntent.putExtra("targetId", targetId);
        // putStringArrayListExtra needs an ArrayList, so the list coming from the adapter must
        // actually be one or this cast throws ClassCastException.
        ArrayList<String> arrayList = (ArrayList<String>) memberList;
        findEimGroupIntent.putStringArrayListExtra("MEMBER_CONTACTS_LIST", arrayList);
        // Request code 120 matches the add-members branch of onActivityResult.
        startActivityForResult(findEimGroupIntent, 120);
    }

    @Override
    public void showProgress() {
        // Each call builds and shows a fresh bar, overwriting the reference to any earlier one.
        progressBar = new TbcProgressBar.Builder().createOn(mContext).build();
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        // The guard lets hideProgress run safely before any showProgress call or after the bar is
        // already gone.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void showErrorMessage(AppErrorInfo appErrorInfo) {
        // Only the cause string is shown, as a short toast.
        ActivityUtils.showShortToast(mContext, appErrorInfo.getCause());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            //添加群组成员
            if (requestCode == 120) {
                if (data == null) {
                    return;
                }
                // The ids picked on the selection screen are passed on so the presenter can fetch
                // their user info.
                ArrayList<String> addedMembersIdList = data.getStringArrayListExtra("MEMBER_ID_LIST");
                mChatSettingPresenter.getNewMemberUserInfo(addedMembersIdList);
                //修改群组名
            } else if (requestCode == 130) {
                if (data == null) {
                    return;
                }
                String groupNameNew = data.getStringExtra("GROUP_NAME");
                // The label is not changed here; it only changes when the presenter calls
                // setGroupName.
                mChatSettingPresenter.modifyGroupName(mTargetId, groupNameNew);
            }
        }
    }
}
