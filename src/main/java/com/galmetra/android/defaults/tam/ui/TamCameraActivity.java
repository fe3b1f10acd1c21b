/*
 * Takes a photo with the device camera, lets the user keep or retake it, and passes a kept photo
 * on to a crop screen. TamCameraCtrl opens, switches and configures the camera and saves image
 * bytes. This activity holds the same Camera reference as the controller and releases both
 * whenever the camera is given up. The surface callback opens the camera when the preview surface
 * appears and releases it when it goes away. The isPreview flag toggles the screen between live
 * capture controls and reviewing a taken shot. The crop result either goes back to the caller or
 * reopens the camera for another shot.
 */
package com.galmetra.android.defaults.tam.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.android.defaults.R;
import com.galmetra.android.defaults.app.business.base.BaseAppCompatActivity;
import com.galmetra.android.defaults.me.ui.MeCropImageActivity;
import com.galmetra.android.defaults.tam.util.TamCameraCtrl;
import com.galmetra.android.mc.character.StringUtils;

public class TamCameraActivity extends BaseAppCompatActivity {
    
    /**
     * Shared with tamCameraCtrl.camera; every release path nulls both, so a null here means no
     * camera is open.
     */
    private Camera camera = null;
    private Camera.Parameters parameters = null;
    //记录拍照返回的图片数据
    private Bundle bundle = null;

    private TextView useImageTx;

    private Button cameraButton;

    private TextView rightBtn;

    private ImageView switch_camera;

    /**
     * Despite the name, true means a captured photo is on screen with "使用照片"/"重拍" shown, and false
     * means the live capture controls are shown.
     */
    private boolean isPreview = false; // 是否预览
    /**
     * 屏幕高
     */
    int screenHeight;

    /**
     * 屏幕宽
     */
    int screenWidth;

    /**
     * 主要逻辑指令通过该对象获得
     */
    TamCameraCtrl tamCameraCtrl = null;
    
    private String photoPath;

    /**
     * 3 marks that onPause has not stored a position yet; surfaceCreated only copies a value into
     * the controller once it differs from 3.
     */
    int cameraPosition=3;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tam_camera);
        init();
    }
    /**
     * 初始化
     */
    private void init(){
        // The views must be looked up in this order before refreshUi runs, because refreshUi and
        // initUseTx touch the camera, switch and right buttons.
        initSurfaceView();
        initCameraOkButton();
        initRightOrRecurBtn();
        initSwitchCameraTx();
        initUseTx();
        // initUseTx has already toggled isPreview from false to true; this second toggle sets it
        // back to false, so the screen starts with capture controls visible.
        refreshUi();
        
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化视图
     */
    private void initSurfaceView() {
        SurfaceView surfaceView = (SurfaceView) this.findViewById(R.id.surfaceView);

        //获取屏幕大小
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setFixedSize(screenWidth, screenHeight);
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        SurfaceHolder holder = surfaceView.getHolder();  
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // camera and parameters are still null here; the live Camera is obtained later from
        // switchCamera in surfaceCreated.
        tamCameraCtrl=new TamCameraCtrl(this,holder,camera,parameters,screenWidth);
        
    }

    /**
     * 拍照按钮
     */
    private void  initCameraOkButton() {

        cameraButton = (Button) findViewById(R.id.tam_camera_ok);

        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The JPEG bytes arrive in MyPictureCallback, which stores them and flips the
                // screen into review mode.
                camera.takePicture(null, null, new MyPictureCallback());
            }
        });
    }

    /**
     * 返回或者丢弃按钮
     */
    private void initRightOrRecurBtn() {
        rightBtn=(TextView) findViewById(R.id.tam_return_Or_Recur);
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In review mode, "重拍" restores the capture controls and restarts the preview;
                // otherwise "取消" closes the screen.
                if (isPreview) {
                    useImageTx.setVisibility(View.GONE);
                    switch_camera.setVisibility(View.VISIBLE);
                    cameraButton.setVisibility(View.VISIBLE);
                    rightBtn.setText("取消");
                    isPreview = false;
                    camera.startPreview();
                } else {
                    TamCameraActivity.this.finish();
                }
            }
        });
    }

    /**
     * 使用图片
     */
    private void initUseTx() {
        useImageTx = (TextView) findViewById(R.id.tam_image_use);
        useImageTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bundle is filled by MyPictureCallback before this button becomes visible for a
                // taken shot.
                byte[] b = bundle.getByteArray("bytes");
                try {
                    photoPath=tamCameraCtrl.saveToSDCard(b);
                    Intent intent=new Intent(TamCameraActivity.this,MeCropImageActivity.class);
                    intent.putExtra("RETURN_TYPE","custom_constrants");
                    intent.putExtra("PHOTO_PATH", photoPath);
                    intent.putExtra("orientations",tamCameraCtrl.orientations);
                    // Request code 12 leads to onActivityResult, where RETURN_TYPE decides whether
                    // to finish or reopen the camera.
                    startActivityForResult(intent, 12);
                    
                    // The camera is released while the crop screen runs. Nulling both references
                    // makes the null check in surfaceDestroyed skip a second release.
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera=null;
                    tamCameraCtrl.camera=null;
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each call to initUseTx toggles the screen once; after a capture it moves isPreview from
        // false to true.
        refreshUi();
    }

    /**
     * 相机切换
     */
    private void initSwitchCameraTx() {
        switch_camera = (ImageView) findViewById(R.id.tam_switch_camera);
        switch_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switched camera is stored here as well, so this activity and the controller
                // keep pointing at the same instance.
                camera= tamCameraCtrl.switchCamera();
                tamCameraCtrl.setCamera();
            }
        });
    }

    /**
     * 刷新界面
     */
    private void refreshUi() {
        // Pure toggle: each call swaps between the review controls and the capture controls and
        // flips isPreview to match.
        if(!isPreview){
            useImageTx.setVisibility(View.VISIBLE);
            rightBtn.setText("重拍");
            useImageTx.setText("使用照片");
            cameraButton.setVisibility(View.GONE);
            switch_camera.setVisibility(View.GONE);
            isPreview = true;
        }else{
            useImageTx.setVisibility(View.GONE);
            switch_camera.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.VISIBLE);
            rightBtn.setText("取消");
            isPreview = false;
        }
    }
    
    @Override  
    public void onPause() {
        super.onPause();
        if(tamCameraCtrl!=null){
            // Stores the opposite of the controller's current position; surfaceCreated hands this
            // value back to the controller before calling switchCamera.
            if(tamCameraCtrl.cameraPosition==0){
                cameraPosition=1;
            }else{
                cameraPosition=0;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed crop results are ignored, and the camera stays released.
        if(resultCode!= RESULT_OK)return;
        if(data!=null){
            Bundle bundle = data.getExtras();
            String path = bundle.getString("MODIFY_PORTRAIT");
            String returnType = bundle.getString("RETURN_TYPE");
            // A blank RETURN_TYPE passes the cropped path back to the caller under MODIFY_PORTRAIT
            // and ends this screen.
            if(StringUtils.isBlank(returnType)){
                Bundle b = new Bundle();
                Intent resultIntent = new Intent();
                b.putString("MODIFY_PORTRAIT", path);
                b.putString("RETURN_TYPE",null);
                resultIntent.putExtras(b);
                TamCameraActivity.this.setResult(RESULT_OK, resultIntent);
                this.finish();
                return;
            }
            // The crop screen echoed this screen's own type, so the controls go back to capture
            // mode and the camera is reopened.
            if(returnType.equals("custom_constrants")){
                refreshUi();
                camera= tamCameraCtrl.switchCamera();
                tamCameraCtrl.setCamera();
            }
        }
    }
    
    private final class SurfaceCallback implements SurfaceHolder.Callback {
        public void surfaceChanged(SurfaceHolder holder, int format, int width,  
                int height) {  
            // Each surface size or format change re-applies the controller's camera setup.
            tamCameraCtrl.setCamera();
        }

        public void surfaceCreated(SurfaceHolder holder) {  
            try {
                // Skipped on first creation (value 3) and applied only after onPause has stored a
                // position.
                if(cameraPosition!=3){
                    tamCameraCtrl.cameraPosition=cameraPosition;
                }
                camera=tamCameraCtrl.switchCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only an open camera is released, so a camera already freed in the use-photo handler
            // is not released twice.
            if(null != camera){                
                camera.setPreviewCallback(null); 
                camera.stopPreview();
                camera.release();
                tamCameraCtrl.camera=null;
                camera = null;
            }
        }
    }

    private final class MyPictureCallback implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // A new Bundle is made for each shot, so "bytes" always holds the most recent picture.
            bundle = new Bundle();
            bundle.putByteArray("bytes",data);
            initUseTx();
        }
    };
    
}
