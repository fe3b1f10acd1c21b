/*
 * Checks that the picture knowledge screen, opened by knowledge id, reads the zip saved for that
 * id and lists one row per entry. Each test writes a zip into a temporary folder and saves a
 * KnowledgeInfo whose local path points at it through KmLocalDataSource. It then builds
 * KmPicReadActivity with a matching "id" extra and waits for the list's adapter, because the list
 * is only filled once the zip has been read on another thread. The helpers zip, write and open
 * build the bytes, write all of them or a leading share, and return the count the list shows.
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
        // Runs after every test, because each test saves rows through this session and Robolectric
        // gives every test a new application.
        DaoSessionUtil.releaseDaoSession();
    }

    @Test
    public void downloadedZipShowsItsPictures() throws Exception {
        // Only the number of entries matters here, so each entry holds just three bytes.
        File dir = Files.createTempDirectory("km").toFile();
        File zip = new File(dir, "k1.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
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
        // The activity is opened with the same id below, so the saved knowledge id and the
        // intent's "id" extra must match.
        KmLocalDataSource.savaKm(info);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KmPicReadActivity.class).putExtra("id", "k1");
        // setup() runs create, start and resume before the views are read.
        KmPicReadActivity activity = Robolectric.buildActivity(KmPicReadActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcKmPic);
        StandIn.await(() -> list.getAdapter() != null); // the zip is read on a thread of its own
        assertEquals("门店陈列图", ((TextView) activity.findViewById(R.id.tvKmPicName)).getText().toString());
        // The two entries, p1.jpg and p2.jpg, give two items.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void secondZipInTheSameFolderShowsItsOwnPictures() throws Exception {
        File dir = Files.createTempDirectory("km").toFile();
        // Both zips sit in one folder, so getting 2 and then 3 shows the second open lists its own
        // entries rather than what was unpacked for k1.
        assertEquals(2, open("k1", write(new File(dir, "k1.zip"), zip(2), 1)));
        assertEquals(3, open("k2", write(new File(dir, "k2.zip"), zip(3), 1)));
    }

    @Test
    public void zipCutShortIsUnpackedAgainWhenWhole() throws Exception {
        File zip = new File(Files.createTempDirectory("km").toFile(), "k1.zip");
        byte[] whole = zip(3);
        // With part 2 only the first half of the bytes is written. Three entries of about 4 KB
        // each put that cut inside the second entry's data. The count from this broken open is not
        // checked.
        open("k1", write(zip, whole, 2)); // the download broke off in the second picture
        // The whole zip is written again at the same path, and all 3 pictures must be listed, so
        // what was unpacked from the cut file is not reused.
        assertEquals(3, open("k1", write(zip, whole, 1)));
    }

    /** The zip of n pictures, each of 4 KB that do not compress. */
    private static byte[] zip(int n) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 1; i <= n; i++) {
                out.putNextEntry(new ZipEntry("p" + i + ".jpg"));
                byte[] picture = new byte[4096];
                // Seeding with i makes each picture's bytes the same on every run and different
                // between entries, and random bytes barely deflate, so the zip's size grows with
                // n.
                new java.util.Random(i).nextBytes(picture);
                out.write(picture);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Writes the first 1/part of the bytes to the file. */
    private static File write(File file, byte[] bytes, int part) throws Exception {
        // Integer division: part 1 keeps every byte, while part 2 on a 12,601-byte zip keeps the
        // first 6,300.
        Files.write(file.toPath(), java.util.Arrays.copyOf(bytes, bytes.length / part));
        return file;
    }

    /** Opens the downloaded knowledge of this zip and gives the number of pictures listed. */
    private static int open(String id, File zip) throws Exception {
        KnowledgeInfo info = new KnowledgeInfo();
        info.setKnowledgeId(id);
        info.setKnowledgeName(id);
        info.setFileLocalPath(zip.getPath());
        KmLocalDataSource.savaKm(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KmPicReadActivity.class).putExtra("id", id);
        RecyclerView list = Robolectric.buildActivity(KmPicReadActivity.class, intent).setup().get().findViewById(R.id.rcKmPic);
        // Waits for the adapter because it is only set once the zip has been read.
        StandIn.await(() -> list.getAdapter() != null);
        return list.getAdapter().getItemCount();
    }
}
