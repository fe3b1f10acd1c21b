/*
 * Drives the live screens under Robolectric, building each activity from the intent its caller
 * would send. Each test polls until the screen shows texts from the StandIn rule's responses, then
 * checks which requests reached its server. All tests share the user set in setUp, read on-screen
 * text by walking the view tree, and block through waitFor so work off the test thread has
 * finished before asserting. Private fields are reached by reflection to tap the sort popup and to
 * write the camera file the create screen expects.
 */
package com.galmetra.android.defaults.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.android.defaults.live.domain.PelvaDorActivityInfo;
import com.galmetra.test.StandIn;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import razerdp.basepopup.BasePopupWindow;

/** Live list, live detail, search and create a live, each opened as the program opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * The rule is built with the livemain resource folder, so the titles and counts the tests wait
     * for must match the responses kept there.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/livemain");

    /**
     * Runs before every test so each screen finds a signed-in user in MainApplication; nothing
     * here clears it afterwards.
     */
    @Before
    public void setUp() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setUserName("张三");
        user.setCorpCode("corp");
        MainApplication.setUserInfo(user);
    }

    @Test
    public void liveListShowsTabsAndLivesAndOpensDetail() throws Exception {
        // as BizLiveProvideComponent's live_intent_live_main_provide opens it
        Activity activity = Robolectric.buildActivity(LiveMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveMainActivity.class)).setup().get();
        // The tab labels come from the screen and the row title and watcher count from the first
        // list load, so waiting for all of them means the layout and that load are both done.
        waitFor(() -> texts(activity).containsAll(List.of("直播中", "预告", "已结束", "点播", "产品发布会直播", "12人观看")));
        // The first load asks for the LIVING status, matching the tab shown first.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/loadActivityInfo.do")
                && r.body.contains("\"status\":\"LIVING\"")));

        ListView list = activity.findViewById(R.id.live_broadcast_listview);
        // Header rows take the first positions, so the first data row's position equals the header
        // count; with one header, row is 1 and child 1 is clicked.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        // The queue is read from the application rather than the activity, so the intent is found
        // whichever context started the detail.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's info travels as a parcelable extra, and its id must be a1, the id in the list
        // response.
        assertEquals("a1", ((PelvaDorActivityInfo) next.getParcelableExtra("PelvaDorActivityInfo")).getActivityId());
    }

    @Test
    public void sortReloadsTheListInTheChosenOrder() throws Exception {
        LiveMainActivity activity = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
        waitFor(() -> texts(activity).contains("产品发布会直播"));
        activity.findViewById(R.id.live_main_order_live_btn).performClick();
        // The order popup is held only in this private field, so reflection is used to reach its
        // buttons; renaming the field breaks this test.
        Field pop = LiveMainActivity.class.getDeclaredField("mLiveMainOrderPop");
        pop.setAccessible(true);
        ((BasePopupWindow) pop.get(activity)).getContentView().findViewById(R.id.live_main_order_hot2cold).performClick();
        // Waits for a reload whose body carries the chosen order right after the status, matched
        // as exact JSON text, so a change in field order in the request body fails the test.
        waitFor(() -> standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/loadActivityInfo.do")
                && r.body.contains("\"status\":\"LIVING\",\"order\":3")));
    }

    @Test
    public void liveDetailShowsTheLiveFromTheServer() throws Exception {
        PelvaDorActivityInfo info = new PelvaDorActivityInfo();
        info.setActivityId("a1");
        info.setStatus("LIVING");
        // the list row hands these on; the watching count comes from the server
        info.setActivityName("产品发布会直播");
        info.setAnchorName("王老师");
        info.setStartTime(1767225600000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("enableGain", false).putExtra("PelvaDorActivityInfo", info);
        Activity activity = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        // The watching count is set only from the detail response, so seeing it proves that
        // request finished.
        waitFor(() -> texts(activity).containsAll(List.of("产品发布会直播", "王老师", "12人正在观看", "进入直播")));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/live/getActivityDetail.do")
                && r.body.contains("\"activityId\":\"a1\"")));
    }

    @Test
    public void searchShowsHotLivesThenTheResults() throws Exception {
        LiveSearchAcitivity activity = Robolectric.buildActivity(LiveSearchAcitivity.class).setup().get();
        // Before any search the screen lists hot lives; waiting for one of them means that first
        // load has ended.
        waitFor(() -> texts(activity).contains("新品培训"));
        EditText keyword = activity.findViewById(R.id.live_search_keyword_edittext);
        keyword.setText("发布会");
        // Fires the search action on the field directly, as the keyboard's search key would,
        // without needing a keyboard.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both the results container's visibility and a title in the results list are checked, so
        // a visible but empty list still fails.
        waitFor(() -> activity.findViewById(R.id.live_results_ll).getVisibility() == View.VISIBLE
                && texts(activity.findViewById(R.id.live_results_list_view)).contains("产品发布会直播"));
        assertTrue(standIn.requested("/biz-oim/live/loadActivity.do"));
    }

    /** Opens the create screen as LiveMainActivity's create button does, titles it and opens the camera for the cover. */
    private CreateLiveActivity openCameraForTheCover() {
        // The camera choice needs the camera permission; granting it first keeps a permission
        // prompt from stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLiveActivity.class).putExtra("liveType", "POLYV");
        CreateLiveActivity activity = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.create_live_set_title)).setText("新员工入职直播");
        activity.findViewById(R.id.create_live_set_cover_rl).performClick();
        // The cover tap opens a menu dialog; item 0 is clicked with a null view, so the menu's
        // listener must work from the position alone.
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.app_menu_item_listview);
        menu.performItemClick(null, 0, 0);
        return activity;
    }

    @Test
    public void createLiveUploadsTheCoverCreatesAndOpensTheDetail() throws Exception {
        CreateLiveActivity activity = openCameraForTheCover();
        // the camera writes the photo where the screen asked it to and returns to the screen
        Field path = CreateLiveActivity.class.getDeclaredField("mCameraFilePath");
        path.setAccessible(true);
        File cover = new File((String) path.get(activity));
        // The parent folders may not exist yet, and the write below would fail without them.
        cover.getParentFile().mkdirs();
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        activity.onActivityResult(200, Activity.RESULT_OK, null); // the camera's request code

        activity.findViewById(R.id.create_live_start_btn).performClick();
        // Each getNextStartedActivity call takes the intent off the queue, so every one polled is
        // kept; other screens started before the detail then cannot hide it.
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null) started.add(i);
            return started.stream().anyMatch(s -> s.getComponent() != null && s.getComponent().getClassName().equals(LiveDetailActivity.class.getName()));
        });
        // The whole request list is the failure message, so a missing upload shows what was sent
        // instead.
        assertTrue(standIn.server.requests.toString(), standIn.requested("/biz-oim/upload/img.do"));
        assertTrue(standIn.requested("/biz-oim/live/createSingleActivity.do"));
        // After opening the detail the create screen has finished itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheCameraLeavesTheCoverToChoose() {
        CreateLiveActivity activity = openCameraForTheCover();
        // the user backs out of the camera without taking a photo
        activity.onActivityResult(200, Activity.RESULT_CANCELED, null);

        // With no photo taken, starting only toasts the live_no_cover string; the check compares
        // the latest toast with it.
        activity.findViewById(R.id.create_live_start_btn).performClick();
        assertEquals(activity.getString(R.string.live_no_cover), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls through StandIn.await, then asserts once more, so the test fails here if the condition
     * still does not hold when await returns.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        StandIn.await(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Starts at the decor view, so texts from every part of the activity's window are included.
     */
    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth first in child order, keeping duplicates; EditText and Button extend TextView, so
     * typed and button texts are collected too.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
