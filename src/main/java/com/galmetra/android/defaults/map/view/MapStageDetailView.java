/*
 * Declares the callbacks that a map stage detail screen gives its presenter: showing stage info,
 * steps and action buttons, checking auto promotion, refreshing, and showing upgrade, certificate
 * or medal, and graduation dialogs.
 */
package com.galmetra.android.defaults.map.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.map.domain.CertAndMedalBean;
import com.galmetra.android.defaults.map.domain.MapStageDetail;

public interface MapStageDetailView extends BaseMVPView {

    void showStageBaseInfo(MapStageDetail mapStageDetail);
    void showSteps(MapStageDetail mapStageDetail);
    void showActionBtnByStatus(MapStageDetail mapStageDetail);
    void checkAutoPromotion(MapStageDetail mapStageDetail);
    void refreshData();

    void showUpgradeDialog();

    void showCertAndeMedalDialog(CertAndMedalBean certAndMedalBean);

    void showGraduationDialog();
}
