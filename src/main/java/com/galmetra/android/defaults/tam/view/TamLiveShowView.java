/*
 * A single callback that fills the live show screen with the member contacts the presenter loaded.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

import com.galmetra.android.defaults.app.mapper.EimContacts;

import java.util.List;

/**
 * 现场秀
 */
public interface TamLiveShowView extends BaseMVPView {

    void showMemberList(List<EimContacts> eimContacts);
}
