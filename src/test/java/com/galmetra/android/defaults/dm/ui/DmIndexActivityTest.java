/*
 * Seeds KnowledgeInfo rows into the local store through KmLocalDataSource, then opens the
 * downloads screen and checks where each row lands. Status -3 rows go to the main list; others go
 * to the downloading row, which opens the queue screen. Rows are located by their shown text with
 * StandIn.find, and waitFor retries because the screen loads from the store asynchronously.
 * freshStart and settle bracket every test to reset click guards, the store session and the app.
 * The km helper builds every row with the same type and size and the chosen status.
 */
package com.galmetra.android.defaults.dm.ui;

import static com.galmetra.test.StandIn.find;
import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galmetra.android.defaults.els.widget.IjkVideoView;
import com.galmetra.android.defaults.km.ui.KmReadActivity;
import java.io.File;
import android.view.View;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.test.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloads screen (also the offline mode's screen) lists what was downloaded, from the local store. */
@RunWith(RobolectricTestRunner.class)
public class DmIndexActivityTest {

    /**
     * As the StandIn rule does: no tap of the test before swallows this one's, the store opens in this test's files, and
     * a test's work and app end in it.
     */
    @Before
    public void freshStart() throws Exception {
        // A tap in an earlier test can leave a click guard that would swallow this test's first
        // tap. Clearing it lets the first performClick go through.
        StandIn.clearClickGuards();
        // Releasing the DAO session makes the next store access open it again, against this test's
        // files, so rows saved by an earlier test do not appear.
        DaoSessionUtil.releaseDaoSession();
    }

    @After
    public void settle() throws Exception {
        // Pending work is allowed to finish before the app is ended, so nothing from this test
        // keeps running into the next one.
        StandIn.settle();
        StandIn.endApp();
    }

    @Test
    public void listsOnlyCompletedDownloads() throws Exception {
        // Status -3 is the value the assertions below expect in the main list. The row with status
        // 3 is expected only in the downloading row.
        KmLocalDataSource.savaKm(km("k1", "员工手册", (byte) -3));
        KmLocalDataSource.savaKm(km("k2", "未下完的资料", (byte) 3));

        Activity dm = Robolectric.buildActivity(DmIndexActivity.class).setup().get();
        // waitFor keeps retrying until find returns a view, so this passes once the asynchronous
        // list has shown the status -3 row.
        assertNotNull(waitFor(() -> find(dm.findViewById(R.id.dm_main_listview), "员工手册")));
        // This is checked only after the finished row appeared, so the list is already loaded and
        // the unfinished title's absence is meaningful.
        assertEquals(null, find(dm.findViewById(R.id.dm_main_listview), "未下完的资料"));
        assertNotNull(find(dm.findViewById(R.id.dm_index_list_downloading_layout), "未下完的资料"));
        // A screen holding only one finished and one unfinished row still counts as non-empty.
        assertEquals(View.GONE, dm.findViewById(R.id.dm_index_empty_view).getVisibility());
    }

    @Test
    public void downloadingRowOpensTheQueue() throws Exception {
        KmLocalDataSource.savaKm(km("k2", "未下完的资料", (byte) 3));
        Activity dm = Robolectric.buildActivity(DmIndexActivity.class).setup().get();
        assertNotNull(waitFor(() -> find(dm.findViewById(R.id.dm_index_list_downloading_layout), "未下完的资料")));
        // The downloading row starts the queue for a result, and getNextStartedActivityForResult
        // pops that launch.
        dm.findViewById(R.id.dm_index_list_downloading_layout).performClick();
        Intent next = shadowOf(dm).getNextStartedActivityForResult().intent;
        assertEquals(DmDownloadingActivity.class.getName(), next.getComponent().getClassName());
        // The queue screen is built from the exact launched Intent and must list the same
        // unfinished row from the store.
        Activity queue = Robolectric.buildActivity(DmDownloadingActivity.class, next).setup().get();
        assertNotNull(waitFor(() -> find(queue.findViewById(R.id.dm_downloading_listview), "未下完的资料")));
    }

    @Test
    public void unfinishedDownloadsAloneCanBeManaged() throws Exception {
        KmLocalDataSource.savaKm(km("k2", "未下完的资料", (byte) 3));
        Activity dm = Robolectric.buildActivity(DmIndexActivity.class).setup().get();
        assertNotNull(waitFor(() -> find(dm.findViewById(R.id.dm_index_list_downloading_layout), "未下完的资料")));
        // An unfinished row alone also keeps the empty view hidden, so the manage button has
        // something to act on.
        assertEquals(View.GONE, dm.findViewById(R.id.dm_index_empty_view).getVisibility());
        // manage, check the downloading row, cancel, manage again
        for (int id : new int[]{R.id.right_btn, R.id.dm_index_list_downloading_layout, R.id.right_btn, R.id.right_btn}) {
            // The guard is cleared before each of the four taps because they come much faster than
            // a user's. Without clearing it, the taps after the first would be dropped.
            StandIn.clearClickGuards();
            dm.findViewById(id).performClick();
        }
        // After manage, check, cancel and manage again, the bottom select bar must be back, and
        // the select-all button must show the all_select text.
        assertEquals(View.VISIBLE, dm.findViewById(R.id.dm_main_select_bottom_layout).getVisibility());
        assertEquals(dm.getString(R.string.all_select), ((TextView) dm.findViewById(R.id.dm_index_all_select_btn)).getText().toString());
    }

    @Test
    public void downloadedAudioPlaysOffline() throws Exception {
        // A real temporary file gives the row a local path that exists on disk.
        File file = File.createTempFile("km3", ".mp3");
        KnowledgeInfo audio = km("k3", "沟通音频课", (byte) -3);
        // AUDIO replaces the helper's DOC type, so the tap below opens KmReadActivity and its
        // video player rather than a document viewer.
        audio.setKnowledgeType("AUDIO");
        audio.setFileLocalPath(file.getPath());
        KmLocalDataSource.savaKm(audio);
        Activity dm = Robolectric.buildActivity(DmIndexActivity.class).setup().get();
        View row = waitFor(() -> find(dm.findViewById(R.id.dm_main_listview), "沟通音频课"));
        while (!row.isClickable()) row = (View) row.getParent();
        // find returns the title text view. The loop before this line climbs to its first
        // clickable ancestor, the row that handles the tap.
        row.performClick();
        Intent next = shadowOf(dm).getNextStartedActivity();
        assertEquals(KmReadActivity.class.getName(), next.getComponent().getClassName());
        Activity read = Robolectric.buildActivity(KmReadActivity.class, next).setup().get();
        IjkVideoView player = read.findViewById(R.id.km_video_player_videoview);
        // waitFor only stops on a non-null value, so false is turned into null and the wait lasts
        // until the player reports playing.
        assertNotNull(waitFor(() -> player.isPlaying() ? true : null));
    }

    @Test
    public void fileFinishedInThisSessionOpensInAViewer() throws Exception {
        // The file is created in the app's cache directory; the viewer Intent below must reach it
        // through the com.galmetra.android.defaults.FileProvider authority.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "k4.pdf");
        file.createNewFile();
        // The row is saved with status 111 and then moved to -3 through updateKmStatus. This
        // covers a file whose finished state was written during this session, not at save time.
        KnowledgeInfo doc = km("k4", "制度汇编", (byte) 111);
        doc.setFileLocalPath(file.getPath());
        KmLocalDataSource.savaKm(doc);
        KmLocalDataSource.updateKmStatus((byte) -3, "k4"); // the download engine marks it finished
        Activity dm = Robolectric.buildActivity(DmIndexActivity.class).setup().get();
        View row = waitFor(() -> find(dm.findViewById(R.id.dm_main_listview), "制度汇编"));
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        // A finished DOC row opens no screen of the app but an ACTION_VIEW Intent. Its data URI's
        // authority is the app's FileProvider.
        Intent view = shadowOf(dm).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.galmetra.android.defaults.FileProvider", view.getData().getAuthority());
    }

    /**
     * Every row gets type DOC and size 2048 along with the given id, name and status. Tests
     * overwrite the type or local path afterwards where they need to.
     */
    private static KnowledgeInfo km(String id, String name, byte status) {
        KnowledgeInfo info = new KnowledgeInfo();
        info.setKnowledgeId(id);
        info.setKnowledgeName(name);
        info.setKnowledgeType("DOC");
        info.setFileSize(2048L);
        info.setStatus(status);
        return info;
    }
}
