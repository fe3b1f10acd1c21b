/*
 * Drives the group list screen through BaseMVPPresenter, which supplies mView and mModel;
 * initModel provides an EimGroupListModel bound to this presenter. Loading the group list merges
 * the response's TAM and UC groups into one list. An activity lookup for a group decides which
 * chat opens: an activity chat when an activity id is present, otherwise a plain group chat. Both
 * requests show progress first and hide it on either outcome, and errors go to showErrorMessage.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.eim.domain.EimGroup;
import com.galmetra.android.defaults.eim.domain.EimGroupInfo;
import com.galmetra.android.defaults.eim.model.EimGroupListModel;
import com.galmetra.android.defaults.eim.view.EimGroupListView;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.android.mc.character.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EimGroupListPresenter extends BaseMVPPresenter<EimGroupListView, EimGroupListModel> {

    public EimGroupListPresenter(EimGroupListView eimGroupView) {
        attachView(eimGroupView);
    }

    @Override protected EimGroupListModel initModel() {
        return new EimGroupListModel(this);
    }

    /**
     * 获取群组列表
     */
    public void getGroupList() {
        mView.showProgress();
        mModel.getGroupList();
    }

    /**
     * 获取群组列表成功
     */
    public void getGroupListSuccess(EimGroupInfo dataBeanList) {
        mView.hideProgress();
        // A null response only hides progress and leaves the shown list unchanged, and null
        // sublists are skipped. TAM groups come first, so 2 TAM and 3 UC groups give a 5-item list
        // with the TAM pair at the top.
        if (dataBeanList != null) {
        	List<EimGroup> groupListBeen = new ArrayList<EimGroup> ();
        	if(dataBeanList.getTamGroups() != null){
        		groupListBeen.addAll(dataBeanList.getTamGroups());
        	}
        	if(dataBeanList.getUcGroups() != null){
        		groupListBeen.addAll(dataBeanList.getUcGroups());
        	}
            mView.showGroupListView(groupListBeen);
        }
    }

    /**
     * 获取群组列表失败
     */
    public void getGroupListFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }

    /**
     * 获取活动信息
     */
    public void getActInfo(String groupId, String groupName) {
        mView.showProgress();
        mModel.getActInfo(groupId, groupName);
    }

    /**
     * 获取活动信息成功
     */
    public void getActInfoSuccess(String groupId, String groupName, ActInfo actInfo) {
        mView.hideProgress();
        // For example, an actInfo with activity id "A1" opens the activity chat with its id, name,
        // charge person, status and micro setting. A null actInfo or an empty id falls back to
        // group chat using the groupId and groupName from the request.
        if (null != actInfo && StringUtils.isNotEmpty(actInfo.getActivityId())) {
            mView.navigateToActChatActivity(groupId,
                    actInfo.getActivityId(), actInfo.getActivityName(),
                    actInfo.getChargePersonid(), actInfo.getStatus(), actInfo.getMircoSet());
        } else {
            mView.navigateToGroupChatActivity(groupId, groupName);
        }
    }

    /**
     * 获取活动信息失败
     */
    public void getActInfoFailed(AppErrorInfo errorInfo) {
        mView.hideProgress();
        mView.showErrorMessage(errorInfo);
    }
}
