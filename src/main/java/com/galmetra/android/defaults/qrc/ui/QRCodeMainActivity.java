/*
 * Opens the camera preview and handles each decoded QR text in handleDecode. When launched through
 * CC with a call id, the raw text goes straight back to that caller and the screen closes;
 * otherwise the text is checked and handed to QrcResultDispenseCenter with the entry source and
 * the optional activity id.
 */
package com.galmetra.android.defaults.qrc.ui;

import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.app.utils.ActivityUtils;
import com.galmetra.android.defaults.qrc.util.QrcResultDispenseCenter;
import com.galmetra.stubs.camera.ScanCamera;

/**
 * 扫一扫：相机识别出的二维码内容交给handleDecode
 */
public class QRCodeMainActivity extends BaseAppCompatActivity {

    private String mEnterFrom;
    /**
     * 由CC调用打开时，扫码结果回传给调用方
     */
    private String mCallId;
    /**
     * When present, dispatch uses the overload that also takes this id.
     */
    private String mActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrc_main_activity);
        initFinishBtn(R.id.return_btn);
        mEnterFrom = getIntent().getStringExtra("enter_from");
        mCallId = getIntent().getStringExtra("CC_CallId");
        mActivityId = getIntent().getStringExtra("activityId");
        ScanCamera.open(findViewById(R.id.flQrcPreview), this::handleDecode);
    }

    /**
     * 扫码成功
     *
     * @param result 二维码内容
     */
    public void handleDecode(String result) {
        if (mCallId != null) {
            CC.sendCCResult(mCallId, CCResult.successWithNoKey(result));
            // Clearing the id before finish keeps onDestroy from sending a second, error result
            // for the same call.
            mCallId = null;
            finish();
            return;
        }
        if (!QrcResultDispenseCenter.checkCanScan(result)) {
            ActivityUtils.showShortToast(this, R.string.invalid_qr_code);
            return;
        }
        if (mActivityId != null) {
            QrcResultDispenseCenter.dispenseResult(mEnterFrom, this, result, mActivityId);
        } else {
            QrcResultDispenseCenter.dispenseResult(mEnterFrom, this, result);
        }
    }

    @Override
    protected void onDestroy() {
        if (mCallId != null) {
            // Leaving without a successful scan answers the CC caller with an error, so the call
            // gets one result either way.
            CC.sendCCResult(mCallId, CCResult.error("取消扫码"));
        }
        super.onDestroy();
    }
}
