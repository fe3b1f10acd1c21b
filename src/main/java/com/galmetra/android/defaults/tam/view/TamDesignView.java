/*
 * View contract that lists activity stages and returns to the chat with the chosen material's id
 * and its MaterialInfo.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

import com.galmetra.android.defaults.tam.domain.ActStage;
import com.galmetra.android.defaults.tam.domain.MaterialInfo;

import java.util.List;

/**
 * 活动设计
 */
public interface TamDesignView extends BaseMVPView {

    void showDesignList(List<ActStage> stageList);

    void backToTamChat(String actMatId, MaterialInfo materialInfo);
}
