/*
 * Display callbacks for the Link home screen: contacts, the expert terminal list and its failure
 * case, plus an Integer current value given to setLinkBingFaShu.
 */
package com.galmetra.android.defaults.link.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;

import java.util.List;

/**
 * Link 首页
 */
public interface LinkMainView extends BaseMVPView {

    void showContactsList(List<EimContacts> contactsList);

    void showTerminalInfoList(List<OpenLinkTerminal> openLinkTerminals);

    void showTerminalInfoListFail();

    void setLinkBingFaShu(Integer current);
}
