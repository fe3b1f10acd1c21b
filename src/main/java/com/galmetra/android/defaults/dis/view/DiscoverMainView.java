/*
 * Defines the callbacks a presenter uses to push discover-page content into the screen: an
 * activity list, the workmate circle, banner items, a link flag and a rank list, with a separate
 * callback for a failed rank-list request.
 */
package com.galmetra.android.defaults.dis.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;
import com.galmetra.android.defaults.app.business.domain.AppErrorInfo;
import com.galmetra.android.defaults.dis.domain.WorkmateCircle;
import com.galmetra.android.defaults.home.domain.RankList;
import com.galmetra.android.defaults.tam.domain.ActInfo;
import com.galmetra.lib.base.bean.CloudSettingBean;

import java.util.List;

/**
 * 发现页界面
 */
public interface DiscoverMainView extends BaseMVPView {

    void showDiscoverActList(List<ActInfo> actList);

    void showWorkmateCircle(WorkmateCircle workmateCircle);

    void showLink(Boolean isRelease);

    void showBannerBoard(List<CloudSettingBean.PopularizeBean> popularizeBeanList);

    void showRankListMessage(List<RankList> rankList);

    void showRankListMessageError(AppErrorInfo errorInfo);
}
