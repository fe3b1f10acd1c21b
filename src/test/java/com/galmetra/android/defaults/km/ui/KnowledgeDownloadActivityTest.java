/*
 * Checks KnowledgeDownloadActivity opened with a KNOWLEDGEID extra. Online, it asks the server for
 * the item's detail and shows its name. Once the screen is destroyed, later download changes must
 * not reach its views. Offline, with no saved copy of the item, it shows the network-disabled
 * toast. Requests go to the rule's server, which answers from the learning resources folder and
 * records each request for the assertions.
 */
package com.galmetra.android.defaults.km.ui;

import static com.galmetra.test.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.utils.AppPathUtil;

import org.junit.Rule;
import org.junit.Test;
import com.galmetra.test.StandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.wlf.filedownloader.FileDownloader;

/** A knowledge item's download screen, its detail from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDownloadActivityTest {

    /**
     * The server answers from this folder and keeps each request in server.requests for the checks
     * below.
     */
    @Rule public StandIn standIn = new StandIn("src/test/resources/learning");

    @Test
    public void showsTheKnowledgeToDownload() throws Exception {
        Activity km = Robolectric.buildActivity(KnowledgeDownloadActivity.class,
                    new Intent().putExtra(KnowledgeDownloadActivity.KNOWLEDGEID, "k1")).setup().get();
        TextView name = km.findViewById(R.id.km_download_detail_km_name);
        // waitFor polls until it gets a non-null value, so empty text maps to null and the wait
        // ends once the detail's name is shown.
        assertEquals("员工手册", waitFor(() -> name.getText().length() > 0 ? name.getText().toString() : null));
        // The request must hit the download path and carry the id in its JSON body.
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/km/downloadKm.do") && r.body.contains("\"knowledgeId\":\"k1\"")));
    }

    @Test
    public void closedScreenTakesNoMoreDownloadUpdates() throws Exception {
        ActivityController<KnowledgeDownloadActivity> closed = Robolectric.buildActivity(KnowledgeDownloadActivity.class,
                new Intent().putExtra(KnowledgeDownloadActivity.KNOWLEDGEID, "k1")).setup();
        String undownloaded = closed.get().getString(R.string.dm_status_undownload);
        // Keeps the row's status view that shows the undownloaded text, so the same view can be
        // read after the screen is gone.
        TextView status = waitFor(() -> StandIn.find(closed.get().findViewById(R.id.km_download_detail_recyclerview), undownloaded));
        // Runs the lifecycle down in order, so the screen is destroyed before the download starts.
        closed.pause().stop().destroy();
        // the item's download changes state after the screen is gone
        FileDownloader.createAndStart("https://127.0.0.1/files/k1.pdf", AppPathUtil.getDocumentCacheDirPath(closed.get(), "k1"), "员工手册.pdf");
        // Lets pending work run before the held view is read.
        StandIn.settle();
        assertEquals(undownloaded, status.getText().toString());
    }

    @Test
    public void offlineWithoutASavedCopyTellsTheNetworkIsOff() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // no row is saved for k9, so the offline detail has nothing to be built from
        Robolectric.buildActivity(KnowledgeDownloadActivity.class,
                new Intent().putExtra(KnowledgeDownloadActivity.KNOWLEDGEID, "k9")).setup();
        // The toast is the only sign of the failure that the test can read.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_network_disabled), ShadowToast.getTextOfLatestToast());
    }
}
