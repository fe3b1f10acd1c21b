package com.galmetra.android.defaults.km.ui;

import static com.galmetra.android.defaults.exam.ui.ExamIndexJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.stubs.server.BackendServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A knowledge item's download screen, its detail from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDownloadActivityTest {

    @Test
    public void showsTheKnowledgeToDownload() throws Exception {
        BackendServer server = new BackendServer(new File("src/test/resources/learning"));
        int port = server.start();
        AppHost.trust(server.getCertificate());
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
        try {
            Activity km = Robolectric.buildActivity(KnowledgeDownloadActivity.class,
                    new Intent().putExtra(KnowledgeDownloadActivity.KNOWLEDGEID, "k1")).setup().get();
            TextView name = km.findViewById(R.id.km_download_detail_km_name);
            assertEquals("员工手册", waitFor(() -> name.getText().length() > 0 ? name.getText().toString() : null));
            assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/biz-oim/km/downloadKm.do") && r.body.contains("\"knowledgeId\":\"k1\"")));
        } finally {
            server.stop();
        }
    }
}
