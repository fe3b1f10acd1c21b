/*
 * Places an outgoing Link call by number and routes NemoSDK events to a VideoFragment. onCreate
 * reads the Intent extras, configures the fragment, adds it and keeps it as the CallListener;
 * onPostCreate shows the outgoing view, registers the SDK listener and then calls makeCall. A
 * disconnect or back press ends through the listener's finishActivity.
 */
package com.galmetra.android.defaults.link.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.NemoSDKListener;
import com.ainemo.sdk.otf.RosterWrapper;
import com.ainemo.sdk.otf.VideoInfo;
import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;

import java.util.List;

/**
 * 通话界面：按号码呼叫（会议号、终端号），通话状态交给 VideoFragment 显示
 */
public class CallActivity extends BaseAppCompatActivity {

    /**
     * 通话事件的接收方
     */
    public interface CallListener {
        void onVideoDataSourceChange(List<VideoInfo> videoInfos, String info, String info2, int nemoDualStateNum);

        void onRosterChange(RosterWrapper rosterWrapper);

        void onNetworkIndicatorLevel(int level);

        void closeMeeting(String linkCode);

        void finishActivity(Activity activity, String id, String entrance, String meetingId);
    }

    /**
     * Same object as videoFragment, seen through the CallListener interface.
     */
    private CallListener callListener;
    private VideoFragment videoFragment;
    private String number;
    private String callerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_call_activity);
        Intent intent = getIntent();
        String meetingId = intent.getStringExtra("meetingId");
        // 会议号优先，否则呼叫输入的号码
        number = meetingId != null ? meetingId : intent.getStringExtra("linkNumber");
        String linkName = intent.getStringExtra("linkName");
        String linkUrl = intent.getStringExtra("linkUrl");

        // Falls back to the dialed number when there is no linkName, e.g. linkNumber 123 without a
        // name shows 123.
        callerName = linkName != null ? linkName : number;
        videoFragment = new VideoFragment();
        videoFragment.setNumber(number);
        videoFragment.setMyNumber(intent.getStringExtra("myNumber"));
        // The meeting id reaches the fragment only when iscallmeeting is true; the default is
        // false.
        if (intent.getBooleanExtra("iscallmeeting", false)) {
            videoFragment.setMeettingId(meetingId);
        }
        videoFragment.setLinkName(callerName);
        videoFragment.setLinkUrl(linkUrl);
        callListener = videoFragment;
        // commitNow adds the fragment synchronously, so it is in place before onPostCreate uses
        // it.
        getFragmentManager().beginTransaction().add(R.id.link_call_container, videoFragment).commitNow();
    }

    /** 界面建好后再呼叫，通话事件才能显示出来 */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        videoFragment.showOutgoingContainer(callerName, null);
        NemoSDK.getInstance().setNemoSDKListener(new NemoSDKListener() {
            @Override
            public void onCallStateChange(CallState state, String reason) {
                // Only DISCONNECTED is handled; the number passed is the meeting id or linkNumber
                // chosen in onCreate.
                if (state == CallState.DISCONNECTED) {
                    callListener.finishActivity(CallActivity.this, MainApplication.getCurrentUserId(), "APP", number);
                }
            }

            @Override
            public void onVideoDataSourceChange(List<VideoInfo> videoInfos) {
                // This SDK callback has no info strings or dual-state count, so null, null and 0
                // are passed.
                callListener.onVideoDataSourceChange(videoInfos, null, null, 0);
            }

            @Override
            public void onRosterChange(RosterWrapper roster) {
                callListener.onRosterChange(roster);
            }
        });
        NemoSDK.getInstance().makeCall(number, getIntent().getStringExtra("pwd"));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes only through finishActivity, with the same arguments
        // as a disconnect.
        callListener.finishActivity(this, MainApplication.getCurrentUserId(), "APP", number);
    }

    @Override
    protected void onDestroy() {
        // Cleared so the SDK stops holding this destroyed activity's listener.
        NemoSDK.getInstance().setNemoSDKListener(null);
        super.onDestroy();
    }
}
