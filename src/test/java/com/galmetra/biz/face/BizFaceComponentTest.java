package com.galmetra.biz.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.Utils;
import com.galmetra.biz.face.ui.FaceCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Face verification asked for through CC with no face on record opens the camera to enrol one.
 */
@RunWith(RobolectricTestRunner.class)
public class BizFaceComponentTest {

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
}
