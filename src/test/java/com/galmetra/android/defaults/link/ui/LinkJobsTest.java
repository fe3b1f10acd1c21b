/*
 * Checks the video meeting screens: dialling a meeting number, creating a multi-party meeting,
 * calling an expert terminal or one user, and the controls inside a call. Each starting test
 * clicks its call button, then uses callStarted to wait until CallActivity is the next started
 * activity. It then reads the extras on that intent and checks the server's recorded requests
 * through sent. setUp stores a current user, gives the ring tone a playable length, and grants the
 * camera, audio, storage and overlay permissions, so none is missing when a call starts.
 */
package com.galmetra.android.defaults.link.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ainemo.sdk.otf.ConnectNemoCallback;
import com.ainemo.sdk.otf.NemoSDK;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.EimContacts;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.eim.util.EimUtil;
import com.galmetra.android.defaults.link.domain.OpenLinkTerminal;
import com.galmetra.android.defaults.uc.repository.ContactsLocalDataSource;
import com.google.gson.Gson;
import com.galmetra.test.StandIn;
import com.galmetra.lib.base.utils.TbcSPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Video meetings K2-K6: each call opens the call screen against the stand-in server and the Ainemo stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {

    @Rule public StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // The current user is kept as JSON under CURRENTUSER in TbcSPUtils' preferences, with user
        // id u1.
        TbcSPUtils.getSP().put("CURRENTUSER", "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"hrbj\"}");
        // MediaInfo takes the duration and then the preparation delay: 1000 ms long, ready at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the ring tone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true); // the overlay is granted in the system's settings, not by a runtime request
    }

    private boolean sent(String path, String bodyPart) {
        // The path matches by suffix, so callers may leave out any prefix, and the body matches by
        // substring.
        return standIn.server.requests.stream().anyMatch(r -> r.path.endsWith(path) && r.body.contains(bodyPart));
    }

    private Intent callStarted(Activity from) throws Exception {
        // peek leaves the intent queued, and waitFor polls until one has been started.
        Intent next = StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity());
        assertNotNull(next);
        assertEquals(CallActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void dialledMeetingNumberOpensTheCall() throws Exception {
        Activity dial = Robolectric.buildActivity(LinkConnectionActivity.class).setup().get();
        ((EditText) dial.findViewById(R.id.link_connection_et)).setText("9100001");
        dial.findViewById(R.id.link_connection_fl).performClick();
        Intent call = callStarted(dial);
        // The dialled number travels to the call screen as the meetingId extra.
        assertEquals("9100001", call.getStringExtra("meetingId"));
        // The number is looked up on the server before the call opens.
        assertTrue(sent("/link/getTerminalMeetingByNumber.do", "9100001"));
    }

    @Test
    public void multiPartyMeetingIsCreatedAndInvited() throws Exception {
        List<EimContacts> contacts = new ArrayList<>();
        EimContacts li = new EimContacts();
        li.setUserId("u3");
        li.setUserName("李娜");
        contacts.add(li);
        // Fills the contact's pinyin fields before it is saved for the contact list to read.
        EimUtil.fillPinYin(contacts);
        ContactsLocalDataSource.saveContactsList(contacts);
        Activity create = Robolectric.buildActivity(LinkCreateActivity.class, new Intent().putExtra("current", 3)).setup().get();
        // A single ACTION_DOWN at (1, 1) is dispatched to the multiple-selection view in place of
        // a click.
        create.findViewById(R.id.link_multiple_selection).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ListView list = create.findViewById(R.id.link_creat_list_view);
        // Builds row 0's view from the adapter and clicks its check holder, which picks the only
        // saved contact, u3.
        list.getAdapter().getView(0, null, list).findViewById(R.id.link_contacts_check_place_holder).performClick();
        create.findViewById(R.id.start_link).performClick();
        // The created meeting's id comes from the server's answer. It must reach the call screen,
        // and the meeting must be created with u3 and then invited by that id.
        assertEquals("9100002", callStarted(create).getStringExtra("meetingId"));
        assertTrue(sent("/link/createMeeting.do", "u3"));
        assertTrue(sent("/link/inviteAttend.do", "9100002"));
    }

    @Test
    public void failedSdkLoginAfterTheMeetingIsCreatedIsShownAndClearsTheSelection() throws Exception {
        List<EimContacts> contacts = new ArrayList<>();
        EimContacts li = new EimContacts();
        li.setUserId("u3");
        li.setUserName("李娜");
        contacts.add(li);
        EimUtil.fillPinYin(contacts);
        ContactsLocalDataSource.saveContactsList(contacts);
        Activity create = Robolectric.buildActivity(LinkCreateActivity.class, new Intent().putExtra("current", 3)).setup().get();
        // Replaces the activity's private nemoSDK with one whose login fails at once, so the
        // failure arrives after createMeeting has already succeeded.
        ReflectionHelpers.setField(create, "nemoSDK", new NemoSDK() {
            @Override
            public void loginExternalAccount(String displayName, String externalUserId, ConnectNemoCallback callback) {
                callback.onFailed("login failed");
            }
        });
        create.findViewById(R.id.link_multiple_selection).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        TextView start = create.findViewById(R.id.start_link);
        // The button's text with nothing selected, which it must show again once the failure
        // clears the selection.
        String noneSelected = start.getText().toString();
        ListView list = create.findViewById(R.id.link_creat_list_view);
        list.getAdapter().getView(0, null, list).findViewById(R.id.link_contacts_check_place_holder).performClick();
        start.performClick();
        assertEquals(create.getString(R.string.request_error), StandIn.waitFor(ShadowToast::getTextOfLatestToast));
        // No call screen may start after the failed login.
        assertNull(shadowOf(create).peekNextStartedActivity());
        assertEquals(noneSelected, start.getText().toString());
    }

    @Test
    public void expertTerminalIsCalled() throws Exception {
        OpenLinkTerminal terminal = new Gson().fromJson("{\"expertId\":\"e1\",\"expertName\":\"王专家\","
                + "\"terminalInfo\":{\"terminalId\":\"t1\",\"number\":10086,\"callState\":\"idle\"}}", OpenLinkTerminal.class);
        Activity detail = Robolectric.buildActivity(LinkTerminalDetailActivity.class,
                new Intent().putExtra("linkTerminal", terminal)).setup().get();
        detail.findViewById(R.id.link_terminal_detail_call).performClick();
        callStarted(detail);
        assertTrue(sent("/link/countExpertConnectionTimes.do", "e1"));
    }

    @Test
    public void expertTerminalWithoutNumberIsCalled() throws Exception {
        OpenLinkTerminal terminal = new Gson().fromJson("{\"expertId\":\"e1\",\"expertName\":\"王专家\","
                + "\"terminalInfo\":{\"terminalId\":\"t1\",\"callState\":\"idle\"}}", OpenLinkTerminal.class);
        Activity detail = Robolectric.buildActivity(LinkTerminalDetailActivity.class,
                new Intent().putExtra("linkTerminal", terminal)).setup().get();
        detail.findViewById(R.id.link_terminal_detail_call).performClick();
        // Without a terminal number the call still opens, and its intent has no linkNumber extra.
        assertNull(callStarted(detail).getStringExtra("linkNumber"));
    }

    @Test
    public void oneUserIsCalled() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u2");
        user.setUserName("张伟");
        Activity detail = Robolectric.buildActivity(LinkUserDetailActivity.class, new Intent().putExtra("userInfo", user)).setup().get();
        detail.findViewById(R.id.link_user_detail_call).performClick();
        // A one-user call also gets meeting 9100002 and invites u2 by id.
        assertEquals("9100002", callStarted(detail).getStringExtra("meetingId"));
        assertTrue(sent("/link/inviteAttend.do", "u2"));
    }

    @Test
    public void inCallControlsReachTheSdkAndHangUpEnds() throws Exception {
        Activity call = Robolectric.buildActivity(CallActivity.class, new Intent().putExtra("meetingId", "9100001")
                .putExtra("iscallmeeting", true).putExtra("myNumber", "10000001")).setup().get();
        // The call screen joins the meeting on the server first; false maps to null so waitFor
        // keeps polling.
        assertNotNull(StandIn.waitFor(() -> sent("/link/attendMeeting.do", "9100001") ? true : null));
        // Reads the mic state before the click, so the check holds whatever the starting state is.
        boolean muted = NemoSDK.getInstance().isMicMuted();
        call.findViewById(R.id.link_sound).performClick();
        assertEquals(!muted, NemoSDK.getInstance().isMicMuted());
        call.findViewById(R.id.link_video).performClick();
        // One click on the video button leaves its label reading "开启视频".
        assertEquals("开启视频", ((TextView) call.findViewById(R.id.link_video_text)).getText().toString());
        call.findViewById(R.id.link_hangup).performClick();
        assertTrue(call.isFinishing());
    }
}
