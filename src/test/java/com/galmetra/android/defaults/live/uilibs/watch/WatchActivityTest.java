/*
 * Opens WatchActivity with a Param, as LiveDetailActivity does, and checks the title, the player
 * and the chat list, then that the requests naming the room were sent. watch_type picks the mode:
 * the tests use 2 for the replay, read through playbackFragment, and 1 for the live, read through
 * liveFragment. The signed-in user is stored as JSON in shared preferences, and idle moves the
 * main looper along by hand.
 */
package com.galmetra.android.defaults.live.uilibs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.live.uilibs.Param;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Watching a pelvador live or its replay, opened as LiveDetailActivity opens it: title, player, chat. */
@RunWith(RobolectricTestRunner.class)
public class WatchActivityTest {
    /**
     * Responses come from the livewatch resource folder.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/livewatch");

    @Before
    public void setUp() {
        // Written before each screen is built, so the user is there when the screen reads it at
        // creation.
        TbcSPUtils.getSP().put(TbcSPUtils.Constant.currentUser, "{\"userId\":\"u1\",\"userName\":\"张三\",\"corpCode\":\"c1\"}");
    }

    private WatchActivity open(int watchType) {
        Param param = new Param();
        // watchId is the room id the requests later carry as roomId room-1.
        param.watchId = "room-1";
        param.id = "live-1";
        param.liveTitle = "新员工直播课";
        param.liveType = "VIDEO";
        param.watch_type = watchType;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class).putExtra("param", param);
        return Robolectric.buildActivity(WatchActivity.class, intent).setup().get();
    }

    /**
     * Ten rounds of a real 50 ms sleep then 50 ms of main looper time: the sleeps let network
     * threads post their results, and the idle runs that posted work on the main thread.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Whether the app has sent this request (the screen sends it on its network threads, in their time). */
    private boolean sent(String path, String part) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals(path) && r.body.contains(part));
    }

    private void send(WatchActivity activity, String text) {
        // The input view is shown before its edit field is filled and its send button clicked, as
        // a user would do.
        activity.inputView.show(false, null);
        ((EditText) activity.inputView.getContentView().findViewById(R.id.live_input_edit)).setText(text);
        activity.inputView.getContentView().findViewById(R.id.live_input_send).performClick();
    }

    @Test
    public void replayPlaysAndDiscussionShowsSentMessage() throws Exception {
        WatchActivity activity = open(2);
        idle();
        TextView title = activity.playbackFragment.getView().findViewById(R.id.live_title);
        assertEquals("新员工直播课", title.getText().toString());
        // The end time is checked so the replay has loaded before playback is tested.
        assertEquals("01:00:00", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
        assertTrue(activity.playbackFragment.getVideoView().isPlaying());
        // Playback is on after loading, so one tap on iv_play must pause it.
        activity.findViewById(R.id.iv_play).performClick();
        assertTrue(!activity.playbackFragment.getVideoView().isPlaying());

        send(activity, "老师讲得好");
        ListView list = activity.chatFragment.getView().findViewById(R.id.live_land_list_chat);
        // The sent message shows at once as the list's only item, before any reply from the
        // server.
        assertEquals(1, list.getAdapter().getCount());
        // The request is sent later on network threads, so it is awaited before the assert that
        // prints every request on failure.
        StandIn.await(() -> sent("/biz-oim/live/listUserByRoomId.do", "\"roomId\":\"room-1\""));
        assertTrue(standIn.server.requests.toString(), sent("/biz-oim/live/listUserByRoomId.do", "\"roomId\":\"room-1\""));
    }

    @Test
    public void liveShowsTitleAndChat() throws Exception {
        WatchActivity activity = open(1);
        idle();
        TextView title = activity.liveFragment.getView().findViewById(R.id.live_title);
        assertEquals("新员工直播课", title.getText().toString());

        send(activity, "大家好");
        ListView chat = activity.chatFragment.getView().findViewById(R.id.live_land_list_chat);
        assertEquals(1, chat.getAdapter().getCount());
        // For the live, the room id goes to recordCloudAppDataInfo.do instead of
        // listUserByRoomId.do.
        StandIn.await(() -> sent("/biz-oim/live/recordCloudAppDataInfo.do", "\"roomId\":\"room-1\""));
        assertTrue(standIn.server.requests.toString(), sent("/biz-oim/live/recordCloudAppDataInfo.do", "\"roomId\":\"room-1\""));
    }
}
