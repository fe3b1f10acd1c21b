/*
 * Callback contract a contacts-picker data layer uses to report two operations, loading all
 * contacts and adding members to a discussion, each with a success and a failure method.
 */
package com.galmetra.android.defaults.eim.presenter;

import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.List;

/**
 * 选择联系人：数据层回调
 */
public interface IEimContactsPresenter {

    void getAllContactsSuccess(List<EimContacts> allContactsList);

    void getAllContactsFailed(AppErrorInfo errorInfo);

    /**
     * Success hands back the ids that were added.
     */
    void addMembersToDiscussionSuccess(List<String> memberIdList);

    void addMembersToDiscussionFailed(AppErrorInfo errorInfo);
}
