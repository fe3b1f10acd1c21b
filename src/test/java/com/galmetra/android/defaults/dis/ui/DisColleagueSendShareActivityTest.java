/*
 * Builds DisColleagueSendShareActivity with a live room's ColleagueShare under "shareKmDetail",
 * presses send and checks the outcome. On success the screen finishes with RESULT_OK after the
 * publish request. When the overlay makes the server refuse the publish, the screen must stay
 * open. The waitFor and sent helpers work as in the text-post test, and an empty text in sent
 * checks the path alone.
 */
package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.test.StandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work circle: a link card shared to the work circle. */
@RunWith(RobolectricTestRunner.class)
public class DisColleagueSendShareActivityTest {

    @Rule public StandIn standIn = new StandIn();

    private void waitFor(Activity activity) throws InterruptedException {
        StandIn.await(activity::isFinishing);
    }

    private boolean sent(String path, String text) {
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim" + path) && r.body.contains(text));
    }

    /** Opens the share screen with a live's link card, as LiveShare.tsCircleShare does. */
    private DisColleagueSendShareActivity openLiveShare() {
        ColleagueShare share = new ColleagueShare();
        share.setResourceType("LIVE");
        share.setResourceId("room-1");
        share.setShareTitle("新员工入职直播");
        // The reserved .invalid domain never resolves; the URL is only carried inside the card.
        share.setShareUrl("https://example.invalid/live/room-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisColleagueSendShareActivity.class)
                .putExtra("shareKmDetail", share);
        return Robolectric.buildActivity(DisColleagueSendShareActivity.class, intent).setup().get();
    }

    @Test
    public void linkCardIsSharedToTheWorkCircle() throws Exception {
        DisColleagueSendShareActivity activity = openLiveShare();
        // The title on the card is the one from the ColleagueShare extra.
        assertEquals("新员工入职直播", ((TextView) activity.findViewById(R.id.tvDisShareTitle)).getText().toString());
        ((EditText) activity.findViewById(R.id.etDisShareContent)).setText("推荐大家看");
        activity.findViewById(R.id.tvDisShareSend).performClick();
        waitFor(activity);
        assertTrue(activity.isFinishing());
        // RESULT_OK is what the opener receives after a successful share.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(standIn.server.requests.toString(), sent("/im/publishColleagueMsgWithShare.do", ""));
    }

    @Test
    public void refusedShareKeepsTheScreenOpen() throws Exception {
        // the server answers the publish with a false result
        standIn.server.setOverlay(new File("src/test/resources/dis/share-refused"));
        DisColleagueSendShareActivity activity = openLiveShare();
        activity.findViewById(R.id.tvDisShareSend).performClick();
        // Waits for the request, then settles, because any finish would only come after the answer
        // is handled; checking earlier could pass too soon.
        StandIn.await(() -> sent("/im/publishColleagueMsgWithShare.do", ""));
        StandIn.settle();
        assertFalse(activity.isFinishing());
    }
}
