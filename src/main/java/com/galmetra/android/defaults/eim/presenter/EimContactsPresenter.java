/*
 * Connects the contacts view to EimContactsModel. User actions go to the model or to RyUtil, and
 * the model's results return through the IEimContactsPresenter callbacks. loadAllContacts and
 * addMemberToDiscussion show progress, and each matching success or failure callback hides it.
 * Every callback dereferences mEimContactsView, so each one expects a view set by the constructor
 * or attachView rather than cleared by detachView.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BasePresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.utils.ResourcesUtils;
import com.galmetra.android.defaults.eim.model.EimContactsModel;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.eim.view.EimContactsView;
import com.galmetra.android.defaults.ry.util.RyUtil;

import java.util.ArrayList;
import java.util.List;

public class EimContactsPresenter extends BasePresenter<EimContactsView> implements
        IEimContactsPresenter {

    /** 通讯录View接口 */
    private EimContactsView mEimContactsView;
    /** EimContacts数据Model */
    private EimContactsModel mEimContactsModel;

    /**
     * 构造函数
     */
    public EimContactsPresenter(EimContactsView eimContactsView) {
        this.mEimContactsView = eimContactsView;
        mEimContactsModel = new EimContactsModel(this);
    }

    /**
     * 加载通讯录
     */
    public void loadAllContacts() {
        mEimContactsView.showProgress();
        mEimContactsModel.getAllContacts();
    }

    /**
     * 停止获取用户列表信息
     */
    public void stopGetData() {
        // Cancels only the pending contacts load; the discussion call uses a RongIM callback that
        // close does not reach.
        mEimContactsModel.close();
    }

    /**
     * 创建私聊
     */
    public void createPrivateChat(EimContacts eimContacts) {
        // The chosen contact is registered with RyUtil's user-info provider as a one-element list
        // before the view is told to open the private chat with that user's id and name.
        List<EimContacts> userInfoList = new ArrayList<>();
        userInfoList.add(eimContacts);
        RyUtil.setUserInfoProvider(userInfoList);
        mEimContactsView.navigateToPrivateChat(eimContacts.getUserId(), eimContacts.getUserName());
    }

    /**
     * 创建群聊
     */
    public void createDiscussionChat(List<String> groupMemberIdList) {
        // Nothing is created on the server here. The default name is the string resource formatted
        // with the current user's name, and the view receives it with the member ids.
        String discussionName = ResourcesUtils.getString(R.string.eim_discussion_default_name,
                MainApplication.getUserName());

        mEimContactsView.navigateToDiscussionChat(groupMemberIdList, discussionName);
    }

    /**
     * 设置用户接口回调
     */
    public void setUserInfoProvider(List<EimContacts> groupMemberList) {
        RyUtil.setUserInfoProvider(groupMemberList);
    }

    /**
     * 添加群组聊天人员
     */
    public void addMemberToDiscussion(String discussionId,
            List<EimContacts> selectContactsList) {
        mEimContactsView.showProgress();
        //获取选中联系人的id集合
        List<String> personIdList = EimUtil.getUserIdList(selectContactsList);
        mEimContactsModel.addMemberToDiscussion(discussionId, personIdList);
    }

    @Override
    public void attachView(EimContactsView eimContactsView) {
        this.mEimContactsView = eimContactsView;
    }

    @Override
    public void detachView() {
        this.mEimContactsView = null;
    }

    @Override
    public void getAllContactsSuccess(List<EimContacts> allContactsList) {
        mEimContactsView.hideProgress();
        mEimContactsView.showContactsList(allContactsList);
    }

    @Override
    public void getAllContactsFailed(AppErrorInfo errorInfo) {
        mEimContactsView.hideProgress();
        // The error is not shown; the view gets an empty list, so a failed load displays the same
        // as an empty address book.
        mEimContactsView.showContactsList(new ArrayList<EimContacts>());
    }

    @Override
    public void addMembersToDiscussionSuccess(List<String> memberIdList) {
        mEimContactsView.hideProgress();
        mEimContactsView.backToChatSetting(memberIdList);
    }

    @Override
    public void addMembersToDiscussionFailed(AppErrorInfo errorInfo) {
        // Failure only hides progress; errorInfo does not reach the view.
        mEimContactsView.hideProgress();
    }
}
