/*
 * Call-screen callbacks that LinkVideoPresenter invokes, each only while its mView reference is
 * non-null.
 */
package com.galmetra.android.defaults.link.view;

import com.galmetra.android.defaults.app.business.base.BaseMVPView;

import java.util.List;

/**
 * 通话界面
 */
public interface LinkVideoView extends BaseMVPView {

    void logoutMeeting();

    void attendMeeting();

    void getAttendUserId(List<String> attendUserIds);

    void setUpName(String name);

    void setOnVideoclick();
}
