package com.galmetra.biz.svideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.galmetra.biz.svideo.demo.SVideoCropActivity;
import com.galmetra.biz.svideo.demo.SVideoMediaActivity;
import com.galmetra.biz.svideo.ui.SVideoRecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/** Recording and importing short videos, from the CC actions the feed and the community call. */
@RunWith(RobolectricTestRunner.class)
public class SVideoJobsTest {

    private static Intent call(Activity caller, String action) {
        CC.obtainBuilder("biz_svideo").setActionName(action).setContext(caller).build().call();
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void recorderOpensWithItsCameraControls() {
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

    @Test
    public void importOpensGalleryAndCropReturnsTheChosenRange() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        Intent intent = call(caller, "svideo_intent_to_import");
        assertEquals(SVideoMediaActivity.class.getName(), intent.getComponent().getClassName());
        Activity media = Robolectric.buildActivity(SVideoMediaActivity.class, intent).setup().get();
        assertNotNull(media.findViewById(com.galmetra.lib.svideo.R.id.aliyun_gallery_media));

        // as the gallery starts it for a chosen video
        Activity crop = Robolectric.buildActivity(SVideoCropActivity.class,
                new Intent().putExtra("video_path", "/sdcard/DCIM/a.mp4")).setup().get();
        crop.findViewById(com.galmetra.lib.svideo.R.id.aliyun_crop_next).performClick();
        ShadowActivity shadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/sdcard/DCIM/a.mp4", shadow.getResultIntent().getStringExtra("crop_path"));
    }
}
