package com.galmetra.biz.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.face.ui.FaceCameraActivity;

import com.blankj.utilcode.util.ImageUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Face verification asked for through CC with no face on record opens the camera to enrol one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BizFaceComponentTest.SuppliedPictureCamera.class)
public class BizFaceComponentTest {

    /** The host's camera: takePicture hands over the picture the test supplies. */
    @Implements(Camera.class)
    public static class SuppliedPictureCamera extends ShadowCamera {
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture, null);
        }
    }

    @Test
    public void faceIntentWithoutStoredFaceOpensCameraToEnrol() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("biz_face").setActionName("face_intent_to_face").setContext(caller)
                .setParamWithNoKey("{\"guide\":false,\"failExit\":true,\"isDetector\":true,\"faceSupplier\":\"baidu\",\"fromScene\":\"FaceRecognitionExam\"}")
                .setTimeout(10).build().call();

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(FaceCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(FaceCameraActivity.LAYOUT_TYPE, -1));
        assertNotNull(BizFaceComponent.Companion.getFaceCCData().getCcCallId());

        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, next).setup().get();
        TextView tip = camera.findViewById(R.id.tvFaceCaptureTip);
        assertEquals(camera.getString(R.string.biz_face_info_entry_tip), tip.getText().toString());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tvFaceCameraDetectorCountdown).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llFaceCameraEntryPrepare).getVisibility());
    }

    @Test
    public void takenPictureIsShownForConfirmation() {
        Utils.init(RuntimeEnvironment.getApplication());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        SuppliedPictureCamera.picture = ImageUtils.bitmap2Bytes(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("biz_face").setActionName("face_intent_to_face").setContext(caller)
                .setParamWithNoKey("{\"guide\":false,\"failExit\":true,\"isDetector\":true}")
                .setTimeout(10).build().call();
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        SurfaceView surface = camera.findViewById(R.id.surfaceFaceCameraPreview);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }

        camera.findViewById(R.id.ivFaceCameraEntryTakePic).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((ImageView) camera.findViewById(R.id.ivFaceCameraPreview)).getDrawable());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llFaceCameraEntryConfirm).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.llFaceCameraEntryPrepare).getVisibility());
    }
}
