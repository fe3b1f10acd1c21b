/*
 * Exercises the audio micro-course screens in Robolectric. The tests pick a picture from an album
 * backed by the Album provider, record a page and move on to the community send screen, and page
 * through and play audio with VoicePlayerUtil. Before each test, device writes a three-byte
 * picture, grants the recording and storage permissions and resets the static fast-click time.
 * Recording reads come from a ShadowAudioRecord source that pauses in sleep on each read. Playback
 * durations come from the ShadowMediaPlayer media info set in each test.
 */
package com.galmetra.android.defaults.ugc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.els.util.VoicePlayerUtil;
import com.galmetra.android.defaults.map.util.CircleProgressBar;
import com.galmetra.android.defaults.ugc.util.UgcImageAlbumUtil;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.biz.community.ui.CommunitySendActivity;
import com.galmetra.test.StandIn;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The audio micro-course jobs: pick pictures, record a page and go on to publishing, play a course. */
@RunWith(RobolectricTestRunner.class)
public class UgcJobsTest {

    /** The device's media store as the album reads it: one picture. */
    public static class Album extends ContentProvider {
        /**
         * Static, so a test can set the path before Robolectric creates the provider; every query
         * returns it.
         */
        static String picture;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection, and the single row supplies id 1, the
            // path and 0 in that order. The projection must therefore have exactly three columns,
            // or addRow throws.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{1, picture, 0});
            return rows;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are ignored: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private File picture;

    @Before
    public void device() throws Exception {
        // A new temp file for each test; its three bytes only need to exist on disk.
        picture = File.createTempFile("album", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the clock starts afresh in each test, but the last-click time is static
        ReflectionHelpers.setStaticField(TbcFastClickUtil.class, "mLastClickTime", 0L);
    }

    @Test
    public void albumPictureIsPickedAndHandedBack() throws Exception {
        Album.picture = picture.getPath();
        // Registers Album under the media store authority, so the album's queries reach it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // getInstance returns a shared album helper, which is released here before the screen
        // opens.
        UgcImageAlbumUtil.getInstance(app).release();
        // select_pic_mode 2 and REMAIN_COUNT 9 are put as ints. The result comes back under the
        // key picure_list, spelled as the screen writes it.
        Intent intent = new Intent(app, UgcPicSelectActivity.class).putExtra("select_pic_mode", 2).putExtra("REMAIN_COUNT", 9);
        Activity album = Robolectric.buildActivity(UgcPicSelectActivity.class, intent).setup().get();
        GridView grid = album.findViewById(R.id.ugc_all_pic_gridview);
        // the camera tile, then the album's picture
        View item = StandIn.waitFor(() -> grid.getChildCount() == 2 ? grid.getChildAt(1) : null);
        assertNotNull(item);
        // Selecting the picture and pressing next must finish with RESULT_OK and a list holding
        // only its path.
        item.findViewById(R.id.ugc_pic_select_item_selected_btn).performClick();
        album.findViewById(R.id.ugc_pic_select_next_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(List.of(picture.getPath()), shadowOf(album).getResultIntent().getStringArrayListExtra("picure_list"));
    }

    @Test
    public void recordedPageGoesOnToPublishing() throws Exception {
        // the microphone gives silence at its real pace
        AtomicInteger reads = new AtomicInteger();
        // Each read pauses 20 ms and reports the whole requested size without writing into the
        // buffer. reads counts the calls across both read paths.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                sleep();
                reads.incrementAndGet();
                return size;
            }

            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                sleep();
                reads.incrementAndGet();
                return size;
            }
        });
        // Denying first makes the maker ask for the permission on the first record tap; the grant
        // comes later to answer that request.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO); // first use: the microphone is asked for
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The CC call with this action must succeed and start the maker from the caller activity.
        assertTrue(CC.obtainBuilder("biz_community_provide").setActionName("community_intent_audio_micro_provide")
                .setContext(caller).build().call().isSuccess());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(UgcAudioMicroMakeActivity.class.getName(), started.getComponent().getClassName());
        Activity maker = Robolectric.buildActivity(UgcAudioMicroMakeActivity.class, started).setup().get();

        // it opens the album first; the album hands back one picture
        ShadowActivity.IntentForResult album = shadowOf(maker).getNextStartedActivityForResult();
        // At start the maker opens the picker for a result. receiveResult answers that same intent
        // with one path under picure_list, and the queue is then cleared, so later checks see only
        // new starts.
        assertEquals(UgcPicSelectActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(List.of(picture.getPath()));
        shadowOf(maker).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picure_list", picked));
        shadowOf(maker).clearNextStartedActivities();

        View record = maker.findViewById(R.id.ugc_audio_micro_make_audio_record_btn);
        // The record button is used only once it is enabled, after the picture has been handed
        // back.
        StandIn.await(record::isEnabled);
        record.performClick();
        shadowOf(maker).clearNextStartedActivities(); // the permission request
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The permission result is delivered by hand with code 500 and a granted state. The next
        // tap then starts recording.
        maker.onRequestPermissionsResult(500, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        record.performClick();
        // the recording runs on a thread of its own, which may start late: it has written a piece before it is stopped
        StandIn.await(() -> reads.get() >= 2);
        // Two reads show the recording thread has run. This tap stops it, and the audition button
        // becoming enabled marks the recording as done.
        record.performClick();
        StandIn.await(() -> maker.findViewById(R.id.ugc_audio_micro_make_audio_audition_btn).isEnabled());
        maker.findViewById(R.id.ugc_audio_micro_make_title_left_next).performClick();

        // waitFor returns the started intent once one exists. It must be the send screen, with
        // type 2 and the picked picture as the cover.
        Intent send = StandIn.waitFor(() -> shadowOf(maker).getNextStartedActivity());
        assertNotNull(send);
        assertEquals(CommunitySendActivity.class.getName(), send.getComponent().getClassName());
        Bundle data = send.getBundleExtra("COMMUNITY_SEND_INTENT_DATA");
        assertEquals(2, data.getInt("SEND_TYPE"));
        assertEquals(picture.getPath(), data.getString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH"));
        String pages = data.getString("graphic_list");
        // The regex keeps only the soundUrl value from the pages JSON. A WAV header is 44 bytes,
        // so a longer file holds recorded samples.
        String wav = pages.replaceAll(".*\"soundUrl\":\"([^\"]+)\".*", "$1");
        assertTrue(pages, wav.endsWith(".wav") && new File(wav).length() > 44);
        assertTrue(maker.isFinishing());
    }

    @Test
    public void courseOpensAtTheTappedPageAndPagesBack() throws Exception {
        // Every source reports a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String pages = "[{\"resourceId\":\"r1\",\"imgUrl\":\"https://127.0.0.1/a.png\",\"soundUrl\":\"https://127.0.0.1/a.mp3\"},"
                + "{\"resourceId\":\"r2\",\"imgUrl\":\"https://127.0.0.1/b.png\",\"soundUrl\":\"https://127.0.0.1/b.mp3\"}]";
        // resource_id r2 is the second of two pages, so the player opens on page 2 of 2, and the
        // previous button must bring it to page 1.
        Intent intent = new Intent(app, UgcVoicePreviewActivity.class).putExtra("graphic_list", pages).putExtra("resource_id", "r2");
        Activity player = Robolectric.buildActivity(UgcVoicePreviewActivity.class, intent).setup().get();
        TextView page = player.findViewById(R.id.ugc_voice_preview_page_no);
        assertEquals("2", page.getText().toString());
        assertEquals("2", ((TextView) player.findViewById(R.id.ugc_voice_preview_total_page_num)).getText().toString());
        player.findViewById(R.id.ugc_voice_preview_previous_btn).performClick();
        StandIn.await(() -> "1".contentEquals(page.getText()));
        assertEquals("1", page.getText().toString());
    }

    @Test
    public void voiceThatCannotLoadIsReportedStopped() throws Exception {
        List<Boolean> playing = new ArrayList<>();
        VoicePlayerUtil player = new VoicePlayerUtil();
        player.setOnPlayStateChangeListener(playing::add);
        // setVoiceUrl returns false for a URL with no media info. After play, the listener must
        // have received a single false and never true.
        assertFalse(player.setVoiceUrl("https://127.0.0.1/none.mp3")); // the host knows no such media
        player.play("https://127.0.0.1/none.mp3");
        StandIn.settle();
        assertEquals(List.of(false), playing);
    }

    @Test
    public void voiceBarsTakeTheScaleOfTheirProgress() throws Exception {
        // Every track is 60000 ms long, which the duration view shows as 01:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity screen = Robolectric.setupActivity(Activity.class);
        TextView duration = new TextView(screen);
        VoicePlayerUtil player = new VoicePlayerUtil(); // without a max of its own: milliseconds of the track
        CircleProgressBar circle = new CircleProgressBar(screen, null);
        player.setProgressBar(circle);
        player.setVoiceDurationTv(duration);
        player.play("https://127.0.0.1/a.mp3");
        StandIn.await(() -> "01:00".contentEquals(duration.getText()));
        // Without setMax, the bar's max is the track length in milliseconds.
        assertEquals(60000, circle.getMax());
        player.release();

        VoicePlayerUtil custom = new VoicePlayerUtil(); // with a max of its own, as the recorder's audition: a percentage of it
        ProgressBar bar = new ProgressBar(screen);
        custom.setProgressBar(bar);
        // With setMax(120000), the bar counts in percent instead, so its max is 100 even though
        // the track is 60000 ms.
        custom.setMax(120000);
        custom.setVoiceDurationTv(duration);
        custom.play("https://127.0.0.1/a.mp3");
        StandIn.await(() -> "01:00".contentEquals(duration.getText()));
        assertEquals(100, bar.getMax());
        custom.release();
    }

    private static void sleep() {
        try {
            // Each read takes 20 ms, as the microphone would. An interrupt is restored on the
            // thread rather than lost.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
