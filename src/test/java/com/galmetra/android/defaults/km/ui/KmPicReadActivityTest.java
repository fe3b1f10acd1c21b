/*
 * Writes a zip with two entries to a temporary folder, saves a KnowledgeInfo row pointing at it
 * through KmLocalDataSource, then opens KmPicReadActivity with the id k1. It checks that the
 * screen shows the saved name and one list item per zip entry. No server is used here; the
 * after-step releases the database session once each test ends.
 */
package com.galmetra.android.defaults.km.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.android.defaults.app.mapper.KnowledgeInfo;
import com.galmetra.android.defaults.km.repository.KmLocalDataSource;
import com.galmetra.test.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** K2: a downloaded picture knowledge (a zip of pictures) opens offline and lists each picture. */
@RunWith(RobolectricTestRunner.class)
public class KmPicReadActivityTest {

    @After
    public void release() {
        // Runs after every test, failed ones too.
        DaoSessionUtil.releaseDaoSession();
    }

    @Test
    public void downloadedZipShowsItsPictures() throws Exception {
        File dir = Files.createTempDirectory("km").toFile();
        File zip = new File(dir, "k1.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Only the entry names and their count matter: each entry gets three bytes that are
            // not a real picture, and the list must hold one item per entry, two here.
            for (String name : new String[]{"p1.jpg", "p2.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(new byte[]{1, 2, 3});
                out.closeEntry();
            }
        }
        KnowledgeInfo info = new KnowledgeInfo();
        info.setKnowledgeId("k1");
        info.setKnowledgeName("门店陈列图");
        info.setFileLocalPath(zip.getPath());
        // The screen finds this row by the id k1 from its intent and reads the zip from the row's
        // local path.
        KmLocalDataSource.savaKm(info);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KmPicReadActivity.class).putExtra("id", "k1");
        KmPicReadActivity activity = Robolectric.buildActivity(KmPicReadActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcKmPic);
        StandIn.await(() -> list.getAdapter() != null); // the zip is read on a thread of its own
        assertEquals("门店陈列图", ((TextView) activity.findViewById(R.id.tvKmPicName)).getText().toString());
        // Two entries in the zip, so two items.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
