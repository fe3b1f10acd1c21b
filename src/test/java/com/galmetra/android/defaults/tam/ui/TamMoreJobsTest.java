package com.galmetra.android.defaults.tam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.mc.comp.listview.BaseListViewAdapter;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manager's design list (T3) and the scoreboard (T11), opened as the chat's plugin and my-action page open them. */
@RunWith(RobolectricTestRunner.class)
public class TamMoreJobsTest {

    @Rule public StandIn standIn = new StandIn();

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("activityId", "act-7");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void designListsTheStagesAndPublishingReturnsTheMaterialToTheChat() throws Exception {
        Activity design = open(TamDesignActivity.class);
        ExpandableListView list = design.findViewById(R.id.tam_design_lv);
        assertNotNull(StandIn.waitFor(list::getExpandableListAdapter));
        android.view.View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("破冰游戏", ((TextView) row.findViewById(R.id.tam_design_micro_action_name)).getText().toString());
        row.findViewById(R.id.tam_design_layout).performClick();
        StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), design.getString(R.string.app_ok)).performClick();
        StandIn.await(design::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(design).getResultCode());
        assertEquals("am-9", shadowOf(design).getResultIntent().getStringExtra("actMatId"));
        assertTrue(standIn.requested("/biz-oim/tam/publishMicroActivity.do"));
    }

    @Test
    public void scoreBoardListsTheRankedUsers() throws Exception {
        Activity board = open(TamScoreBoardActivity.class);
        ListView list = board.findViewById(R.id.tam_score_board_listview);
        BaseListViewAdapter<?> items = (BaseListViewAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        StandIn.await(() -> items.getData().size() > 0);
        TextView name = items.getView(0, null, list).findViewById(R.id.tam_score_board_list_item_name);
        assertEquals("张伟", name.getText().toString());
        assertTrue(standIn.requested("/biz-oim/tam/listUserScoreInfoByActivityId.do"));
    }

    @Test
    public void signExtensionDelaysTheRoundAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamSignExtensionActivity.class)
                .putExtra("signId", "sign-1").putExtra("signEffectTime", 5);
        Activity extension = Robolectric.buildActivity(TamSignExtensionActivity.class, intent).setup().get();
        extension.findViewById(R.id.tam_sign_extension_ok_btn).performClick();
        StandIn.await(extension::isFinishing);
        assertTrue(extension.isFinishing());
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/tam/delaySignEffectiveTime.do") && r.body.contains("sign-1")));
    }

    @Test
    public void collectListsMyCollectedMaterials() throws Exception {
        Activity collect = Robolectric.buildActivity(TamCollectActivity.class).setup().get();
        ListView list = collect.findViewById(R.id.tam_collect_listview);
        android.widget.Adapter a = list.getAdapter();
        BaseListViewAdapter<?> items = (BaseListViewAdapter<?>) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
        StandIn.await(() -> items.getData().size() > 0);
        TextView name = items.getView(0, null, list).findViewById(R.id.tam_collect_list_item_name);
        assertEquals("破冰游戏", name.getText().toString());
    }

    @Test
    public void webViewLoadsThePageWithTheSession() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TamWebViewActivity.class)
                .putExtra("web_url", "https://127.0.0.1/mobile/page.do#/x").putExtra("web_title", "活动");
        Activity web = Robolectric.buildActivity(TamWebViewActivity.class, intent).setup().get();
        String url = ((TamWebViewActivity) web).tbcWebView.getUrl();
        assertTrue(url, url.startsWith("https://127.0.0.1/mobile/page.do?eln_session_id=") && url.endsWith("#/x"));
    }
}
