/*
 * Opens TamLiveShowAddScoreActivity for a member, with activity id, user id and name, and checks
 * that the name is shown. It submits with the title bar button and waits for the screen to finish.
 * It then checks the success toast, and that the score request carries the TEACHER_ADD_SCORE type
 * and maps the user id u2 to the reason text. No reason is picked in the test, so the body must
 * already hold the reason the screen starts with.
 */
package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galmetra.android.defaults.R;


import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Live show: the manager gives a member points with the reason chosen on the wheel. */
@RunWith(RobolectricTestRunner.class)
public class TamLiveShowAddScoreActivityTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/tam/score");

    @Test
    public void submitSendsScoreWithReasonAndCloses() throws Exception {
        // as TamLiveShowActivity opens it for a member
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamLiveShowAddScoreActivity.class)
                .putExtra("activityId", "act-7").putExtra("userId", "u2").putExtra("userName", "李四");
        TamLiveShowAddScoreActivity activity = Robolectric.buildActivity(TamLiveShowAddScoreActivity.class, intent).setup().get();
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tam_live_show_add_score_user_name_tv)).getText().toString());

        activity.findViewById(R.id.right_btn).performClick();
        // await returns once the screen finishes; the following assertTrue states it again so the
        // report names it.
        StandIn.await(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals("加分成功", ShadowToast.getTextOfLatestToast());
        // The body is checked for one map entry from user id u2 to the reason, which is how member
        // and reason travel together.
        assertTrue(standIn.server.requests.toString(), standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/addUserScoreItem.do")
                && r.body.contains("TEACHER_ADD_SCORE") && r.body.contains("\"u2\":\"回答问题优秀\"")));
    }
}
