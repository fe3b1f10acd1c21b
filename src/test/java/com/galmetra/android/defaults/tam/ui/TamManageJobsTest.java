/*
 * Drives the manager screens of a training activity in Robolectric. Each screen is built by open
 * with the same four extras, and the answers come from the StandIn rule's resource folder. Tests
 * read list rows through items, which unwraps a HeaderViewListAdapter, or collect the text of
 * every TextView under a view with texts. find locates a dialog button by its exact text. Several
 * tests also check the request paths and bodies recorded by the rule's server.
 */
package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.test.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manager's screens of a training activity (T7, T10, T13, T4), opened with the extras the chat and the hub send. */
@RunWith(RobolectricTestRunner.class)
public class TamManageJobsTest {

    @Rule public StandIn standIn = new StandIn("src/test/resources/tam/manage");

    /**
     * Builds the intent every test here sends: activity act-7, person u1, group g-7 and the
     * manager flag set to true.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("activityId", "act-7")
                .putExtra("activity_charge_preson_id", "u1").putExtra("activity_group_id", "g-7")
                .putExtra("isManagerToTamAlumniActivity", true);
        // setup() runs create, start and resume, so the screen's views exist by the time this
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void alumniListsTheClassMembers() throws Exception {
        Activity activity = open(TamAlumniActivity.class);
        ListView list = activity.findViewById(R.id.tam_alumni_lv);
        // Row 0 is read only after the await condition on the adapter's data size. getView with a
        // null convertView inflates a fresh row outside the ListView.
        StandIn.await(() -> items(list).getData().size() > 0);
        assertEquals("李四", ((TextView) items(list).getView(0, null, list).findViewById(R.id.tam_alumni_user_name_tv)).getText().toString());
        assertEquals("校友录管理", ((TextView) activity.findViewById(R.id.tam_alumni_title)).getText().toString());
    }

    @Test
    public void alumniSearchFindsTheClassMembersAndClearingShowsThemAgain() throws Exception {
        Activity activity = open(TamAlumniActivity.class);
        ListView list = activity.findViewById(R.id.tam_alumni_lv);
        StandIn.await(() -> items(list).getData().size() > 0);
        EditText search = activity.findViewById(R.id.eim_alumni_et);
        search.setText("李");
        // Typing one character must narrow the adapter to exactly one entry. Setting empty text
        // afterwards must restore the list, so row 0 again shows the first member.
        assertEquals(1, items(list).getData().size());
        search.setText("");
        assertEquals("李四", ((TextView) items(list).getView(0, null, list).findViewById(R.id.tam_alumni_user_name_tv)).getText().toString());
    }

    @Test
    public void reviewManageListsPublishedMaterials() throws Exception {
        Activity activity = open(TamActionReviewManageActivity.class);
        // texts walks only the child views currently laid out in the list, so the material's title
        // has to appear in a visible row.
        StandIn.await(() -> texts(activity.findViewById(R.id.tam_action_review_manage_listview)).contains("第一天签到"));
        assertTrue(texts(activity.findViewById(R.id.tam_action_review_manage_listview)).contains("第一天签到"));
    }

    @Test
    public void testRankListsExamsAndOpensTheScoring() throws Exception {
        Activity activity = open(TamTestRankActivity.class);
        ListView list = activity.findViewById(R.id.tam_test_rank_listview);
        StandIn.await(() -> texts(list).contains("入职考试"));
        // Scans every recorded request: the exam list request must carry the EXAM type in its
        // body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/listPublishedActMatRel.do") && r.body.contains("EXAM")));
        // The first data row sits after any header views, so its position equals the header count.
        // For example, with one header the click goes to child 1, position 1, id 1.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        // getNextStartedActivity consumes the intent the click started. That intent must target
        // the scoring screen and carry the exam's materialId ex-1.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamTestRankAddScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ex-1", next.getStringExtra("materialId"));
    }

    @Test
    public void launchSignPublishesARoundAndReturnsItToTheChat() throws Exception {
        Activity activity = open(TamLaunchSignActivity.class);
        // The right title button asks for confirmation first. The OK button is then found by its
        // exact text inside the dialog's decor view.
        activity.findViewById(R.id.right_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), activity.getString(R.string.app_ok)).performClick();
        // Once the screen finishes, its result must be RESULT_OK with the published round's
        // materialId, and the publish request must name act-7.
        StandIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("sign-2", shadowOf(activity).getResultIntent().getStringExtra("materialId"));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/publishSignInfoV2.do") && r.body.contains("act-7")));
    }

    /**
     * Returns the wrapped BaseListViewAdapter when the adapter is a HeaderViewListAdapter, and the
     * adapter itself otherwise. Any other adapter type fails the cast.
     */
    private static BaseListViewAdapter<?> items(ListView list) {
        Adapter a = list.getAdapter();
        return (BaseListViewAdapter<?>) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
    }

    /** The view whose text is exactly the text (the dialog's title also holds the button's word). */
    private static View find(View view, String text) {
        // Searches depth-first, visiting children in index order. The first exact match wins, and
        // null means no TextView under the view has that text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A TextView's own text is added before its children's, so the list follows a pre-order
        // walk. Buttons and EditTexts count, since both are TextViews.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
