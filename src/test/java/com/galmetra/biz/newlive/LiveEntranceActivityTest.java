/*
 * Opens the live entrance screens, either from the CC action or directly, and follows taps from
 * lists to details. Each test finds a row by its visible text with find() and waits for
 * asynchronously loaded lists with StandIn.waitFor. It turns the matched label into its tappable
 * row with row(), then builds the next activity from the intent the tap queued. Every test also
 * checks the recorded getActivityList.do body, which shows the filter behind the list: ALL, a
 * studio id, a category id or a keyword.
 */
package com.galmetra.biz.newlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live entrance from its CC action: all lives, the rooms and a room, a category's lives, search */
@RunWith(RobolectricTestRunner.class)
public class LiveEntranceActivityTest {
    @Rule public StandIn standIn = new StandIn();

    /**
     * The entrance action only starts LiveEntranceActivity on the caller; the test builds it from
     * that intent, waits for a live to show and checks that lives were queried with
     * queryStudioCondition ALL.
     */
    @Test
    public void entranceListsAllLives() throws Exception {
        AppCompatActivity caller = Robolectric.setupActivity(AppCompatActivity.class);
        CC.obtainBuilder("biz_newilve").setActionName("action_newlive_entrance").setContext(caller).build().call();
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(LiveEntranceActivity.class.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LiveEntranceActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(StandIn.waitFor(() -> find(root, "安全生产月专题直播")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/getActivityList.do")
                && r.body.contains("\"queryStudioCondition\":\"ALL\"")));
    }

    /** The rooms tab lists the rooms; a room opens its detail with its lives. */
    @Test
    public void roomsTabListsRoomsAndARoomShowsItsLives() throws Exception {
        Activity entrance = Robolectric.buildActivity(LiveEntranceActivity.class).setup().get();
        View root = entrance.getWindow().getDecorView();
        // The tab label takes the tap itself, but a room is tapped through row() because the list
        // row, not its label, handles the click.
        StandIn.waitFor(() -> find(root, "直播间")).performClick();
        row(StandIn.waitFor(() -> find(root, "培训部直播间"))).performClick();
        Intent next = shadowOf(entrance).getNextStartedActivity();
        assertEquals(LiveRoomDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity room = Robolectric.buildActivity(LiveRoomDetailActivity.class, next).setup().get();
        View roomRoot = room.getWindow().getDecorView();
        // The detail shows the tapped room's id s1, and its lives are requested with studioId s1
        // in the body.
        assertNotNull(StandIn.waitFor(() -> find(roomRoot, "直播间ID:s1")));
        assertNotNull(StandIn.waitFor(() -> find(roomRoot, "安全生产月专题直播")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/getActivityList.do")
                && r.body.contains("\"studioId\":\"s1\"")));
    }

    /** A category with children opens them; a leaf lists the lives of that category. */
    @Test
    public void categoryListsItsLives() throws Exception {
        Activity categories = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        View root = categories.getWindow().getDecorView();
        // The first tap opens a category with children inside the same screen; the second tap, on
        // a leaf, starts LiveListActivity with the leaf's id c11.
        row(StandIn.waitFor(() -> find(root, "专题直播"))).performClick();
        row(StandIn.waitFor(() -> find(root, "安全培训"))).performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals("c11", next.getStringExtra("key_newlive_category_id"));

        Activity lives = Robolectric.buildActivity(LiveListActivity.class, next).setup().get();
        assertNotNull(StandIn.waitFor(() -> find(lives.getWindow().getDecorView(), "安全生产月专题直播")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/getActivityList.do")
                && r.body.contains("\"c11\"")));
    }

    /** The entrance's search button searches the tab's kind (lives on the all-lives tab) by the typed keyword. */
    @Test
    public void searchFindsLivesByKeyword() throws Exception {
        Activity entrance = Robolectric.buildActivity(LiveEntranceActivity.class).setup().get();
        // ivRight is the title bar's right-hand button from lib.base; on the all-lives tab it
        // starts the search for lives.
        entrance.findViewById(com.galmetra.lib.base.R.id.ivRight).performClick();
        Intent next = shadowOf(entrance).getNextStartedActivity();
        assertEquals(NewLiveSearchActivity.class.getName(), next.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(NewLiveSearchActivity.class, next).setup().get();
        EditText keyword = search.findViewById(R.id.search_main_keyword_edittext);
        keyword.setText("安全");
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the search as the keyboard's
        // search key does; the keyword then shows in the request body.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(StandIn.waitFor(() -> find(search.getWindow().getDecorView(), "安全生产月专题直播")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/getActivityList.do")
                && r.body.contains("\"安全\"")));
    }

    /** The list row holding a view (the row takes the tap). */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Climbs parents to the direct child of a RecyclerView, which is the row. The view must
        // lie inside a RecyclerView: past the top of the tree the cast or the null parent throws.
        return view;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly;
     * contentEquals compares a spanned CharSequence by content. It returns null when nothing
     * matches, which lets waitFor keep polling until a list has loaded.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
