package com.galmetra.android.defaults.dis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.dis.domain.ColleagueShare;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work circle: posting text and pictures, sharing a link card, picking pictures, a post's tippers. */
@RunWith(RobolectricTestRunner.class)
public class DisWorkCircleSendTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(new File("stubs/server/data"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void waitFor(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private boolean sent(String path, String text) {
        return server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim" + path) && r.body.contains(text));
    }

    @Test
    public void textPostIsPublishedAndBackToTheWorkCircle() throws Exception {
        // as the work circle's pop opens it, with the pictures chosen in the album
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisColleagueSendActivity.class)
                .putStringArrayListExtra("PHOTO_IMG_PATH_LIST", new ArrayList<>(Arrays.asList("/sdcard/a.jpg")));
        DisColleagueSendActivity activity = Robolectric.buildActivity(DisColleagueSendActivity.class, intent).setup().get();
        // the picture and the add tile
        assertEquals(2, ((GridView) activity.findViewById(R.id.gvCommunityReleaseImg)).getAdapter().getCount());
        // a text-only post, as the pop's "动态" entry opens it
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), DisColleagueSendActivity.class);
        DisColleagueSendActivity second = Robolectric.buildActivity(DisColleagueSendActivity.class, empty).setup().get();
        ((EditText) second.findViewById(R.id.etCommunityReleaseContent)).setText("今天完成了消防演练");
        second.findViewById(R.id.tvCommunityReleaseSend).performClick();
        waitFor(second);
        assertTrue(second.isFinishing());
        assertTrue(server.requests.toString(), sent("/im/publishColleagueMsgWithShare.do", "今天完成了消防演练"));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals("com.galmetra.android.defaults.dis.ui.DisWorkCircleActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("TASK_SEND_COLLEAGUE_CIRCLE", false));
    }

    @Test
    public void linkCardIsSharedToTheWorkCircle() throws Exception {
        // as LiveShare.tsCircleShare opens it
        ColleagueShare share = new ColleagueShare();
        share.setResourceType("LIVE");
        share.setResourceId("room-1");
        share.setShareTitle("新员工入职直播");
        share.setShareUrl("https://example.invalid/live/room-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisColleagueSendShareActivity.class)
                .putExtra("shareKmDetail", share);
        DisColleagueSendShareActivity activity = Robolectric.buildActivity(DisColleagueSendShareActivity.class, intent).setup().get();
        assertEquals("新员工入职直播", ((TextView) activity.findViewById(R.id.tvDisShareTitle)).getText().toString());
        ((EditText) activity.findViewById(R.id.etDisShareContent)).setText("推荐大家看");
        activity.findViewById(R.id.tvDisShareSend).performClick();
        waitFor(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(server.requests.toString(), sent("/im/publishColleagueMsgWithShare.do", "推荐大家看")
                && sent("/im/publishColleagueMsgWithShare.do", "room-1"));
    }

    @Test
    public void galleryKeepsTheCameraPicturesOnConfirm() {
        // as TamUtil.disOpenSystemAlbum opens it with the pictures already chosen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisGalleryActivity.class)
                .putStringArrayListExtra("grid_img_path_list", new ArrayList<>(Arrays.asList("/sdcard/DCIM/cam1.jpg")));
        DisGalleryActivity activity = Robolectric.buildActivity(DisGalleryActivity.class, intent).setup().get();
        activity.findViewById(R.id.right_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("/sdcard/DCIM/cam1.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("grid_img_path_list"));
    }

    @Test
    public void rewardDetailListsWhoTipped() throws Exception {
        // as a post's reward line opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisRewardDetailActivity.class)
                .putExtra("MESSAGE_ID", "m1");
        DisRewardDetailActivity activity = Robolectric.buildActivity(DisRewardDetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.dis_reward_detail_list_view);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(sent("/im/getTipDetailByColleagueMessageId.do", ""));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.query != null && r.query.contains("m1")));
        int row = list.getHeaderViewsCount();
        TextView name = list.getAdapter().getView(row, null, list).findViewById(R.id.dis_reward_detail_name);
        assertEquals("陈静", name.getText().toString());
    }
}
