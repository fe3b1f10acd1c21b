/*
 * View contract for sign detail management: hide the right button, refresh the list, clear pending
 * updates, go back.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 签到详情管理
 */
public interface TamSignManageDetailView extends BaseMVPView {

    void hideRightBtn();

    void updateListViewAfterFiled();

    void clearUpdateSignInfoList();

    void backToTamSignManage();
}
