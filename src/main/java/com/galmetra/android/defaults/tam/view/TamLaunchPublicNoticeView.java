/*
 * A single callback that returns to the chat with the notice id, material id and content.
 */
package com.galmetra.android.defaults.tam.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

/**
 * 发布公告
 */
public interface TamLaunchPublicNoticeView extends BaseMVPView {

    void backToTamChat(String noticeId, String actMatId, String content);
}
