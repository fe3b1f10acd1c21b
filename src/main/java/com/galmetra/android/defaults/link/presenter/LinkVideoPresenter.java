/*
 * Presenter for the call screen that relays between LinkVideoView and LinkVideoModel. Request
 * methods such as attendMeeting and getAttendUserId forward straight to the model, which is built
 * with this presenter, and the Success and other view-facing methods hand results on to the view.
 * Every view call is skipped whenever mView is null, so results arriving then are dropped.
 */
package com.galmetra.android.defaults.link.presenter;

import com.galmetra.android.defaults.app.business.base.BaseMVPPresenter;
import com.galmetra.android.defaults.link.model.LinkVideoModel;
import com.galmetra.android.defaults.link.view.LinkVideoView;

import java.util.List;

/**
 * 通话界面
 */
public class LinkVideoPresenter extends BaseMVPPresenter<LinkVideoView, LinkVideoModel> {

    public LinkVideoPresenter(LinkVideoView view) {
        this.attachView(view);
    }

    @Override
    protected LinkVideoModel initModel() {
        return new LinkVideoModel(this);
    }

    public void attendMeeting(String referId, String referType, String meetingId) {
        mModel.attendMeeting(referId, referType, meetingId);
    }

    public void attendMeetingSuccess() {
        if (mView != null) {
            mView.attendMeeting();
        }
    }

    public void logoutMeetingSuccess() {
        if (mView != null) {
            mView.logoutMeeting();
        }
    }

    public void getAttendUserId(String number) {
        mModel.getAttendUserId(number);
    }

    public void getAttendUserIdSuccess(List<String> attendUserIds) {
        if (mView != null) {
            mView.getAttendUserId(attendUserIds);
        }
    }

    /**
     * setUpName and setOnVideoclick have no model step; they only forward to the view under the
     * same null check.
     */
    public void setUpName(String name) {
        if (mView != null) {
            mView.setUpName(name);
        }
    }

    public void setOnVideoclick() {
        if (mView != null) {
            mView.setOnVideoclick();
        }
    }
}
