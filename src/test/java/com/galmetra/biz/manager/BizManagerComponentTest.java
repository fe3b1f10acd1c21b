/*
 * Drives the biz_manager screens against the BackendServer held by the StandIn rule, then checks
 * both what the lists show and which requests were sent. The tests open the entrance through CC
 * and move on to department selection, run a member search that ends in a password reset, and
 * check paging on both lists. answer swaps in a test's own JSON for a path, and rows builds
 * numbered JSON arrays for those answers. layout gives a list real bounds so its rows can be
 * clicked, and pullUp scrolls to the end and drags upward to load the next page.
 */
package com.galmetra.biz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.manager.ui.DepartmentSelectActivity;
import com.galmetra.biz.manager.ui.ManagerModuleEntranceActivity;
import com.galmetra.biz.manager.ui.ManagerSearchActivity;
import com.galmetra.test.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The admin opens the manager module through CC and picks from the departments the server lists; searches a member and resets the password.
 */
@RunWith(RobolectricTestRunner.class)
public class BizManagerComponentTest {

    /**
     * The rule provides the server whose requests the tests read and whose answers answer
     * replaces.
     */
    @Rule public StandIn standIn = new StandIn();

    private boolean sent(String path, String part) {
        // True once any request to the full path has a body containing part. Unlike the login
        // tests' helpers, path here already includes /biz-oim/.
        return standIn.server.requests.stream().anyMatch(r -> r.path.equals(path) && r.body.contains(part));
    }

    /** From now on the stand-in answers the path with this JSON (the test's own answer). */
    private void answer(String path, String json) throws Exception {
        // Each call writes into a fresh temporary directory and sets that directory as the
        // server's overlay, so a second call does not build on the first. setOverlay(null) goes
        // back to the base answers.
        File dir = Files.createTempDirectory("manager").toFile();
        new File(dir, path).getParentFile().mkdirs();
        Files.writeString(new File(dir, path + ".json").toPath(), json);
        standIn.server.setOverlay(dir);
    }

    /** n rows of the format, numbered from 1 (its %1$d). */
    private static String rows(String row, int n) {
        // For example, rows("{\"id\":\"d%1$d\"}", 3) gives [{"id":"d1"},{"id":"d2"},{"id":"d3"}].
        return IntStream.rangeClosed(1, n).mapToObj(i -> String.format(row, i)).collect(Collectors.joining(",", "[", "]"));
    }

    private static void layout(RecyclerView list) {
        // Fixed 1080 by 1920 bounds let the RecyclerView lay out its children, so getChildAt(0)
        // returns a row that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The user scrolls the list to its end and pulls on up: the next page loads. */
    private static void pullUp(RecyclerView list) throws InterruptedException {
        // The large scrollBy reaches the end of any list. Six touch events then go to the list's
        // parent: a down at y 300, four moves and an up, each 50 px higher and 16 ms later than
        // the one before, ending at y 50.
        list.scrollBy(0, 100000);
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, action, 100, 300 - 50 * i, 0));
        }
        StandIn.settle();
    }

    @Test
    public void managerMainListsRuledDepartments() throws Exception {
        // Every test initialises the blankj Utils with the application before opening a screen.
        Utils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("biz_manager").setActionName("action_jump_to_manager_main").setContext(caller).build().call();
        Intent entry = shadowOf(caller).getNextStartedActivity();
        assertEquals(ManagerModuleEntranceActivity.class.getName(), entry.getComponent().getClassName());

        ManagerModuleEntranceActivity main = Robolectric.buildActivity(ManagerModuleEntranceActivity.class, entry).setup().get();
        main.findViewById(R.id.clSlectDepartment).performClick();
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(DepartmentSelectActivity.class.getName(), select.getComponent().getClassName());
        DepartmentSelectActivity departments = Robolectric.buildActivity(DepartmentSelectActivity.class, select).setup().get();
        RecyclerView list = departments.findViewById(R.id.rv_departments_structure_container);
        // Waits until the department list has an adapter with rows; the requests are checked only
        // after that.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // The first request asks for page 1 with a page size of 20, and queryType ORGANIZE.
        assertTrue(sent("/biz-oim/user/mobileManager.do", "\"pageInfo\":{\"pageNo\":1,\"pageSize\":20}"));
        assertTrue(sent("/biz-oim/user/mobileManager.do", "\"queryType\":\"ORGANIZE\""));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("研发部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_department_only)).getText().toString());
    }

    @Test
    public void searchFindsAMemberWhosePasswordIsReset() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ManagerSearchActivity search = Robolectric.buildActivity(ManagerSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search_main_keyword_edittext);
        keyword.setText("王");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_manager_search_result);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(sent("/biz-oim/user/mobileManagerSearch.do", "\"selKeyword\":\"王\""));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the first result opens a dialog. Its reset button opens a confirm dialog, and OK
        // sends the reset for user u3.
        list.getChildAt(0).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.tvBottomResetPassword).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvOk).performClick();
        StandIn.await(() -> sent("/biz-oim/user/user.restPassword.do", "\"userId\":\"u3\""));
        assertTrue(sent("/biz-oim/user/user.restPassword.do", "\"userId\":\"u3\""));
    }

    @Test
    public void aLevelLoadedOverTwoPagesShowsAllItsRowsAgainFromItsBreadcrumb() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        answer("biz-oim/user/mobileManager.do", "{\"code\":1001,\"msg\":\"\",\"bizResult\":{\"organizeList\":"
                + rows("{\"organizeId\":\"d%1$d\",\"organizeName\":\"部门%1$d\"}", 20) + ",\"userList\":[]}}");
        DepartmentSelectActivity departments = Robolectric.buildActivity(DepartmentSelectActivity.class).setup().get();
        RecyclerView list = departments.findViewById(R.id.rv_departments_structure_container);
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
        // page 2 of the top level is empty; then into 部门1 and back through the path's first entry
        answer("biz-oim/user/mobileManager.do", "{\"code\":1001,\"msg\":\"\",\"bizResult\":{\"organizeList\":[],\"userList\":[]}}");
        pullUp(list);
        StandIn.await(() -> sent("/biz-oim/user/mobileManager.do", "\"pageNo\":2,"));
        StandIn.settle();
        // Back to the base answers, so opening the first department makes the breadcrumb path hold
        // two entries.
        standIn.server.setOverlay(null);
        layout(list);
        list.getChildAt(0).performClick();
        RecyclerView path = departments.findViewById(R.id.rv_my_department_container);
        StandIn.await(() -> path.getAdapter().getItemCount() == 2);
        layout(path);
        path.getChildAt(0).performClick();
        // Tapping the first path entry must show all 20 top-level rows again, not the empty second
        // page.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewSearchLoadsMorePagesAfterAShortOne() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ManagerSearchActivity search = Robolectric.buildActivity(ManagerSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search_main_keyword_edittext);
        RecyclerView list = search.findViewById(R.id.rv_manager_search_result);
        keyword.setText("王");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The base answer to the first search has one row.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        answer("biz-oim/user/mobileManagerSearch.do", "{\"code\":1001,\"msg\":\"\",\"bizResult\":" + rows("{\"accountStatus\":\"ENABLE\",\"employeeCode\":\"E%1$d\","
                + "\"faceUrl\":\"\",\"organizeId\":\"o1\",\"organizeName\":\"研发部\",\"positionName\":\"工程师\",\"userId\":\"u%1$d\",\"userName\":\"张%1$d\"}", 20) + "}");
        keyword.setText("张");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        StandIn.await(() -> sent("/biz-oim/user/mobileManagerSearch.do", "\"pageNo\":2,"));
        assertTrue(sent("/biz-oim/user/mobileManagerSearch.do", "\"pageNo\":2,"));
    }
}
