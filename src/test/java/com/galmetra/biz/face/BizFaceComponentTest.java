package com.galmetra.biz.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.billy.cc.core.component.CCResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.face.ui.FaceCameraActivity;
import com.galmetra.lib.base.GlobalData;
import com.galmetra.lib.base.bean.UserInfoBean;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.test.StandIn;

import com.blankj.utilcode.util.ImageUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Face verification asked for through CC with no face on record opens the camera to enrol one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BizFaceComponentTest.SuppliedPictureCamera.class)
public class BizFaceComponentTest {

    @Rule public StandIn standIn = new StandIn();

    /** The host's camera: takePicture hands over the picture the test supplies. */
    @Implements(Camera.class)
    public static class SuppliedPictureCamera extends ShadowCamera {
        /**
         * Static, so a test sets it before the activity opens the camera; it stays set from one
         * test to the next, so each test that takes a picture assigns its own.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the jpeg callback fires, at once and with a null camera; the shutter and raw
            // callbacks are never called.
            jpeg.onPictureTaken(picture, null);
        }
    }

    @After
    public void tearDown() {
        // the next test of the class has no face on record (the stored face outlives the test, in GlobalData's preferences)
        GlobalData.getInstance().setUserInfo(null);
        TbcSPUtils.getSP().remove(TbcSPUtils.Constant.currentUser);
        GlobalData.getInstance().setFaceImageBase64(null);
    }

    @Test
    public void faceIntentWithoutStoredFaceOpensCameraToEnrol() {
        // utilcode's Utils needs the application before the component or GsonUtils can use it.
        Utils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With no user or face stored, the action opens the camera in layout type 1, the enrolment
        // screen checked below.
        CC.obtainBuilder("biz_face").setActionName("face_intent_to_face").setContext(caller)
                .setParamWithNoKey("{\"guide\":false,\"failExit\":true,\"isDetector\":true,\"faceSupplier\":\"baidu\",\"fromScene\":\"FaceRecognitionExam\"}")
                .setTimeout(10).build().call();

        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(FaceCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(FaceCameraActivity.LAYOUT_TYPE, -1));
        // The component has kept this call's id in its companion data while the camera screen is
        // open.
        assertNotNull(BizFaceComponent.Companion.getFaceCCData().getCcCallId());

        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, next).setup().get();
        TextView tip = camera.findViewById(R.id.tvFaceCaptureTip);
        // The enrolment screen shows the entry tip, the countdown and the prepare panel.
        assertEquals(camera.getString(R.string.biz_face_info_entry_tip), tip.getText().toString());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tvFaceCameraDetectorCountdown).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llFaceCameraEntryPrepare).getVisibility());
    }

    @Test
    public void takenPictureIsShownForConfirmation() {
        Utils.init(RuntimeEnvironment.getApplication());
        // A front-facing camera is registered at index 0 so that the activity has a front camera
        // to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // A blank 64 by 48 bitmap, encoded by ImageUtils, is what takePicture will deliver.
        SuppliedPictureCamera.picture = ImageUtils.bitmap2Bytes(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("biz_face").setActionName("face_intent_to_face").setContext(caller)
                .setParamWithNoKey("{\"guide\":false,\"failExit\":true,\"isDetector\":true}")
                .setTimeout(10).build().call();
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        SurfaceView surface = camera.findViewById(R.id.surfaceFaceCameraPreview);
        // Robolectric's fake surface holder never calls its callbacks on its own; calling
        // surfaceCreated by hand starts the activity's preview path.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }

        camera.findViewById(R.id.ivFaceCameraEntryTakePic).performClick();
        // Idling the main looper runs whatever the click and the picture callback queued on it.
        shadowOf(Looper.getMainLooper()).idle();

        // The taken picture is shown with the confirm panel, and the prepare panel is hidden.
        assertNotNull(((ImageView) camera.findViewById(R.id.ivFaceCameraPreview)).getDrawable());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.llFaceCameraEntryConfirm).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.llFaceCameraEntryPrepare).getVisibility());
    }

    @Test
    public void storedFaceIsComparedWithThePictureAtTheFaceServiceSetting() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TbcSPUtils.getSP().put("BAIDU_BCE_BASE_URL", "https://127.0.0.1:" + standIn.server.getPort() + "/");
        // With isShoot true and a stored face image, the action opens the detector layout,
        // asserted below, instead of enrolment.
        GlobalData.getInstance().setUserInfo(GsonUtils.fromJson("{\"userId\":\"u1001\",\"faceInfo\":{\"isShoot\":true,\"precision\":80.0}}", UserInfoBean.class));
        // The match request has to carry this stored image, checked by its opening characters.
        GlobalData.getInstance().setFaceImageBase64("c3RvcmVkLWZhY2U=");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        SuppliedPictureCamera.picture = ImageUtils.bitmap2Bytes(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<CCResult> answer = new AtomicReference<>();
        // The call is asynchronous so the test thread can drive the camera while the call is
        // pending; the result arrives in answer on the main thread.
        CC.obtainBuilder("biz_face").setActionName("face_intent_to_face").setContext(caller)
                .setParamWithNoKey("{\"guide\":false,\"failExit\":true,\"isDetector\":true,\"faceSupplier\":\"baidu\",\"fromScene\":\"FaceRecognitionAppLogin\"}")
                .build().callAsyncCallbackOnMainThread((cc, result) -> answer.set(result));
        // The camera screen is started asynchronously, so its intent is polled for.
        Intent next = StandIn.waitFor(() -> shadowOf(caller).getNextStartedActivity());
        assertEquals(FaceCameraActivity.FACE_DETECTOR, next.getIntExtra(FaceCameraActivity.LAYOUT_TYPE, -1));
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, next).setup().get();
        SurfaceView surface = camera.findViewById(R.id.surfaceFaceCameraPreview);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); // the manual shot is offered after 15 s
        camera.findViewById(R.id.ivFaceCameraDetectorTakePic).performClick();
        // More idling lets the work that follows the shot run before the answer is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        // The CC result must succeed, after a token request and a match request that sends the
        // stored image as BASE64.
        assertTrue(StandIn.waitFor(answer::get).isSuccess());
        assertTrue(standIn.requested("/oauth/2.0/token"));
        assertTrue(standIn.server.requests.stream().anyMatch(r -> r.path.equals("/rest/2.0/face/v3/match")
                && r.body.contains("\"image\":\"c3RvcmVkLWZhY2U") && r.body.contains("\"image_type\":\"BASE64\"")));
        // The camera screen closes once the comparison has answered.
        assertTrue(camera.isFinishing());
    }
}
