/*
 * Follows the study map screens: the index list opens a map's web page, that page's
 * openStudyMapStageDetail bridge handler opens a stage detail, the stage path opens a tapped
 * stage, and a stage's detail applies for promotion. StandIn's find and waitFor are used, with
 * waitFor handing back the value its supplier yields, so a null means the wait failed. The bridge
 * handler is called from Java with JSON decoded by Gson, in the shape a page would send.
 */
package com.galmetra.android.defaults.map.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import org.robolectric.RuntimeEnvironment;
import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galmetra.android.defaults.R;
import com.galmetra.biz.web.ui.NoTitleBarWebActivity;
import com.galmetra.lib.jsbridge.BridgeHandler;
import com.galmetra.lib.jsbridge.BridgeWebView;
import com.galmetra.lib.jsbridge.CallBackFunction;
import com.galmetra.lib.base.bean.StudyMapStageDetailJSBridgeDataBean;
import com.galmetra.test.StandIn;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study maps: the list, a map's page and the stage its page opens, the stage path, and a stage's detail. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @Rule public StandIn standIn = new StandIn();

    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows storage, which the web page asks for first
    }

    @SuppressWarnings("unchecked")
    @Test
    public void mapFromTheListOpensItsPageWhichOpensAStage() throws Exception {
        Activity index = Robolectric.buildActivity(MapIndexActivity.class).setup().get();
        // find looks for a view with this text under the decor view; waitFor polls until it is
        // found.
        assertNotNull(waitFor(() -> find(index.getWindow().getDecorView(), "管理者成长地图")));
        ListView list = index.findViewById(R.id.map_index_listview);
        int row = list.getHeaderViewsCount();
        // The position skips the headers, while the id argument is just 0.
        list.performItemClick(list.getChildAt(row), row, 0);

        // peekNextStartedActivity leaves the intent on the queue, unlike getNextStartedActivity.
        Intent page = waitFor(() -> shadowOf(index).peekNextStartedActivity());
        assertEquals(NoTitleBarWebActivity.class.getName(), page.getComponent().getClassName());
        NoTitleBarWebActivity web = Robolectric.buildActivity(NoTitleBarWebActivity.class, page).setup().get();
        BridgeWebView view = web.findViewById(com.galmetra.biz.web.R.id.bridgeWebView);
        // The url must carry m1, the id of the tapped map, and is printed on failure.
        assertTrue(view.getUrl(), view.getUrl().contains("m1"));

        // Handlers are kept by name in a map without their types, hence the cast and the unchecked
        // suppression above.
        BridgeHandler<StudyMapStageDetailJSBridgeDataBean, Object> h =
                (BridgeHandler<StudyMapStageDetailJSBridgeDataBean, Object>) view.getMessageHandlers().get("openStudyMapStageDetail");
        // The callback does nothing and reports Object as its type, since only the screen this
        // handler starts is checked.
        h.handler(new Gson().fromJson("{\"rmProjectId\":\"p1\",\"stageId\":\"s1\",\"process\":\"CURRENT\"}",
                StudyMapStageDetailJSBridgeDataBean.class), new CallBackFunction<Object>() {
            @Override public void onCallBack(Object data) { }
            @Override public Type getClassType() { return Object.class; }
        });
        // The stage is started from the web activity, with the stageId from the JSON as STAGE_ID.
        Intent stage = shadowOf(web).getNextStartedActivity();
        assertEquals(MapStageDetailActivity.class.getName(), stage.getComponent().getClassName());
        assertEquals("s1", stage.getStringExtra("STAGE_ID"));
    }

    @Test
    public void stagePathOpensTheTappedStage() throws Exception {
        Activity stages = Robolectric.buildActivity(MapStageActivity.class, new Intent().putExtra("PROJECT_ID", "p1")).setup().get();
        // A stage name from the response must be on screen before a stage is tapped.
        assertNotNull(waitFor(() -> find(stages.getWindow().getDecorView(), "入职第")));
        stages.findViewById(R.id.map_jishu_rl).performClick();

        Intent detail = shadowOf(stages).getNextStartedActivity();
        assertEquals(MapStageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The project id handed in is passed on, while the stage id depends on the tapped stage,
        // so only its presence is checked.
        assertEquals("p1", detail.getStringExtra("PROJECT_ID"));
        assertNotNull(detail.getStringExtra("STAGE_ID"));
    }

    @Test
    public void stageDetailShowsItsStepsAndAppliesForPromotion() throws Exception {
        Activity detail = Robolectric.buildActivity(MapStageDetailActivity.class, new Intent()
                .putExtra("PROJECT_ID", "p1").putExtra("STAGE_ID", "s1").putExtra("PROCESS", "CURRENT")).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "入职第一阶段")));
        View action = detail.findViewById(R.id.map_stage_detail_action_btn);
        // For the CURRENT stage passed in, the action button reads 申请晋级, checked before it is
        // tapped.
        assertEquals("申请晋级", ((android.widget.TextView) action).getText().toString());

        action.performClick();
        // findFirst with orElse null gives waitFor null until the promotion request for s1
        // arrives.
        assertNotNull(waitFor(() -> standIn.server.requests.stream().filter(r -> r.path.equals("/biz-oim/map/applicationPromotion.do")
                && r.body.contains("\"stageId\":\"s1\"")).findFirst().orElse(null)));
    }
}
