/*
 * Runs the short-video actions of biz_svideo: opening the recorder, and importing a gallery video
 * through crop and editor to the community publish screen. It also plays a video from that publish
 * screen. call() makes the CC call synchronously and returns the intent it started. Each test then
 * builds the next activity from the intent queued on the previous one's shadow, so one test can
 * walk several screens in order. Device input is supplied in the test: granted permissions, the
 * Videos provider for the gallery query, and ShadowMediaMetadataRetriever for the file's duration.
 */
package com.galmetra.biz.svideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.galmetra.biz.svideo.demo.SVideoCropActivity;
import com.galmetra.biz.svideo.demo.SVideoEditorActivity;
import com.galmetra.biz.svideo.demo.SVideoMediaActivity;
import com.galmetra.biz.svideo.ui.SVideoRecorderActivity;
import com.galmetra.biz.svideo.ui.SVideoPlayActivity;
import com.galmetra.biz.community.ui.CommunitySendActivity;
import com.galmetra.test.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Recording and importing short videos, from the CC actions the feed and the community call. */
@RunWith(RobolectricTestRunner.class)
public class SVideoJobsTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Returns the oldest unread intent on the caller's shadow, so it is null if the action started
     * nothing.
     */
    private static Intent call(Activity caller, String action) {
        CC.obtainBuilder("biz_svideo").setActionName(action).setContext(caller).build().call();
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void recorderOpensWithItsCameraControls() {
        // Granting camera, audio and storage before the recorder is built is what puts it on the
        // allowed path checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.setupActivity(Activity.class);
        Intent intent = call(caller, "svideo_intent_to_recorder");
        assertEquals(SVideoRecorderActivity.class.getName(), intent.getComponent().getClassName());
        Activity recorder = Robolectric.buildActivity(SVideoRecorderActivity.class, intent).setup().get();
        assertNotNull(recorder.findViewById(R.id.surfaceSVideoRecorderLayout));
        // allowed: the preview starts and the screen stays (a refusal toasts and closes it)
        assertEquals(false, recorder.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.ivSVideoRecorderClose).performClick();
        assertEquals(true, recorder.isFinishing());
    }

    /** The device's video library: one 20 s video. */
    public static class Videos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same single row, whatever its uri or selection. The six values must
         * match the number and order of the requested columns, or addRow throws
         * IllegalArgumentException.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{1, "/sdcard/DCIM/a.mp4", "a", "video/mp4", 20000, 1L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void importPicksAVideoCropsItAndOpensTheEditor() throws Exception {
        // Registering Videos under the media authority routes the gallery's MediaStore queries to
        // it. The metadata gives the same path a 20000 ms duration for code that reads it through
        // MediaMetadataRetriever.
        Robolectric.buildContentProvider(Videos.class).create("media");
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        Activity caller = Robolectric.setupActivity(Activity.class);
        Intent intent = call(caller, "svideo_intent_to_import");
        assertEquals(SVideoMediaActivity.class.getName(), intent.getComponent().getClassName());
        Activity media = Robolectric.buildActivity(SVideoMediaActivity.class, intent).setup().get();
        RecyclerView gallery = media.findViewById(com.galmetra.lib.svideo.R.id.aliyun_gallery_media);
        // The gallery fills after setup, so the test waits for a first child before tapping it.
        StandIn.await(() -> gallery.getChildCount() > 0);
        gallery.getChildAt(0).performClick();
        // Crop is started for a result, so its intent is read from the for-result queue and later
        // passed back so receiveResult can match the request.
        Intent cropIntent = shadowOf(media).getNextStartedActivityForResult().intent;
        assertEquals(SVideoCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        Activity crop = Robolectric.buildActivity(SVideoCropActivity.class, cropIntent).setup().get();
        crop.findViewById(com.galmetra.lib.svideo.R.id.aliyun_crop_next).performClick();
        ShadowActivity shadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/sdcard/DCIM/a.mp4", shadow.getResultIntent().getStringExtra("crop_path"));
        // receiveResult delivers the crop's code and intent to the media activity as
        // onActivityResult, and the media activity answers by starting the editor.
        shadowOf(media).receiveResult(cropIntent, shadow.getResultCode(), shadow.getResultIntent());
        Intent editor = shadowOf(media).getNextStartedActivity();
        assertEquals(SVideoEditorActivity.class.getName(), editor.getComponent().getClassName());

        // the editor composes the clip and opens the publish screen, which asks for the upload's token on send
        Activity edit = Robolectric.buildActivity(SVideoEditorActivity.class, editor).setup().get();
        edit.findViewById(com.galmetra.lib.svideo.R.id.alivc_edit_next).performClick();
        Intent send = shadowOf(edit).getNextStartedActivity();
        assertEquals(CommunitySendActivity.class.getName(), send.getComponent().getClassName());
        Bundle data = send.getBundleExtra("COMMUNITY_SEND_INTENT_DATA");
        // The editor passes SEND_TYPE 3 with the video path; publishScreenPlaysItsVideo builds
        // this same bundle by hand.
        assertEquals(3, data.getInt("SEND_TYPE"));
        assertEquals("/sdcard/DCIM/a.mp4", data.getString("COMMUNITY_SEND_INTENT_DATA_VIDEO_PATH"));
        Activity publish = Robolectric.buildActivity(CommunitySendActivity.class, send).setup().get();
        publish.findViewById(com.galmetra.biz.community.R.id.tvCommunityReleaseSend).performClick();
        // Tapping send first asks getUploadStsAuth for the upload's token; that request is made
        // off the main thread, so the test waits for it.
        StandIn.await(() -> standIn.requested("/tbc-rms/video/getUploadStsAuth"));
        assertTrue(standIn.requested("/tbc-rms/video/getUploadStsAuth"));
        // the upload (on the OSS SDK's own threads) then fails, the gallery's video being no file here, and says so:
        // the publish ends in this test, not in the next one's
        StandIn.await(() -> toasted("请求出错，请稍后重试"));
        assertTrue(toasted("请求出错，请稍后重试"));
    }

    /** Whether a toast showed this text (ToastUtils puts it in the toast's own view). */
    private static boolean toasted(String text) {
        // Every toast shown so far is checked, not only the latest; a toast without a view, or
        // without a TextView at android.R.id.message, is skipped.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && t.getView().findViewById(android.R.id.message) instanceof TextView
                && text.contentEquals(((TextView) t.getView().findViewById(android.R.id.message)).getText()));
    }

    @Test
    public void publishScreenPlaysItsVideo() throws Exception {
        Bundle data = new Bundle();
        data.putInt("SEND_TYPE", 3);
        data.putString("COMMUNITY_SEND_INTENT_DATA_VIDEO_PATH", "/sdcard/DCIM/a.mp4");
        data.putString("COMMUNITY_SEND_INTENT_DATA_COVER_PATH", "");
        Activity publish = Robolectric.buildActivity(CommunitySendActivity.class,
                new Intent().putExtra("COMMUNITY_SEND_INTENT_DATA", data)).setup().get();
        View tile = publish.findViewById(com.galmetra.biz.community.R.id.rlCommunityReleaseShortVideoLayout);
        // isShown needs the tile and all its ancestors to be visible, so this checks the
        // short-video layout is displayed for this bundle.
        assertTrue(tile.isShown());
        tile.performClick();
        Intent play = shadowOf(publish).getNextStartedActivity();
        assertEquals(SVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(SVideoPlayActivity.class, play).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        // The play screen sets the tapped path on its VideoView and starts playback; the shadow
        // reports the path and the playing state.
        assertEquals("/sdcard/DCIM/a.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }
}
