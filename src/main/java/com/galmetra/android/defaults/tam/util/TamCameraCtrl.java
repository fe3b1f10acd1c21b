/*
 * Wraps the legacy android.hardware.Camera API for the sign photo screen. It opens, configures,
 * switches and releases a camera that previews onto the given SurfaceHolder, and it saves captured
 * JPEG bytes. The camera, parameters and cameraPosition fields are shared state. openCamera and
 * switchCamera replace camera, and setCamera reloads parameters from it before choosing sizes.
 * saveToSDCard reads cameraPosition to decide whether to mirror the saved photo. setCamera should
 * run after any camera change, because parameters belong to the camera they were read from.
 */
package com.galmetra.android.defaults.tam.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 签到拍照功能模块
 */
public class TamCameraCtrl {
    public Camera camera = null;
    public int cameraPosition = 1;//1代表后置摄像头，0代表前置摄像头
    private int screenWidth;
    private SurfaceHolder holder;
    /**
     * Display orientation in degrees last applied by openCamera. It is forced to 90 after
     * switching to the back camera.
     */
    public int orientations;
    private Camera.Parameters parameters;
    private Activity activity;

    public TamCameraCtrl(Activity activity, SurfaceHolder holder, Camera camera, Camera.Parameters parameters,int screenWidth){
        this.activity = activity;
        this.holder = holder;
        this.camera = camera;
        this.parameters = parameters;
        this.screenWidth = screenWidth;
    }


    /**
     * 保存拍照图片至SD卡
     */
    public String saveToSDCard(byte[] data) throws IOException {
        // The raw capture bytes are written unchanged first. Front-camera shots are then rewritten
        // mirrored in place, so the returned path always points to the final image.
        File file = QaAndWbCommunal.generateFile();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(data);
        fileOutputStream.close();
        if (cameraPosition == 0) {
            saveToLocal(file.getPath());
        }
        return file.getPath();
    }

    /**
     * 保存图片到本地
     */
    public String saveToLocal(String filePath){
        // Decodes the saved photo and flips it left to right with an x scale of -1. It then crops
        // the photo from (0,0) to the configured picture size and overwrites the same file as JPEG
        // at quality 100. The decoded image must be at least as large as that picture size, or
        // createBitmap throws.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        Camera.Size size = parameters.getPictureSize();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, size.width, size.height, matrix, true);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        try {
            fileOutputStream.close();
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 判断摄像头需要旋转的角度
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        // Rotation maps to a fixed angle: ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_180
        // gives 270 and ROTATION_270 gives 180. Any other value returns 0.
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该旋转的角度
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
        }
        return degree;
    }


    public void setPictureSize(int screenWidth) {
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        // With more than two supported sizes, an exact width match with screenWidth wins. For
        // example, sizes 1920x1080, 1080x720 and 640x480 with screenWidth 1080 pick 1080x720.
        if (pictureSizes.size() > 2) {
            for (int i = 0; i < pictureSizes.size(); i++) {
                Camera.Size size = pictureSizes.get(i);
                if (screenWidth - size.width == 0) {
                    parameters.setPictureSize(size.width, size.height);
                    return;
                }
            }
            // With no width match, the first adjacent pair that differs shows the list order. A
            // wider first entry means descending order, so that entry is taken as the largest. A
            // narrower one means ascending order, so the last entry is taken. Equal widths fall
            // back to comparing heights the same way. If every size is identical, nothing is set
            // and the current picture size stays.
            for (int i = 0; i < pictureSizes.size(); i++) {
                Camera.Size size1 = pictureSizes.get(i);
                if (pictureSizes.size() > i + 1) {
                    Camera.Size size2 = pictureSizes.get(i + 1);
                    if (size1.width - size2.width > 0) {
                        parameters.setPictureSize(size1.width, size1.height);
                        return;
                    } else if (size1.width - size2.width < 0) {
                        Camera.Size size = pictureSizes.get(pictureSizes.size() - 1);
                        parameters.setPictureSize(size.width, size.height);
                        return;
                    } else {
                        if (size1.height - size2.height > 0) {
                            parameters.setPictureSize(size1.width, size1.height);
                            return;
                        } else if (size1.height - size2.height < 0) {
                            Camera.Size size = pictureSizes.get(pictureSizes.size() - 1);
                            parameters.setPictureSize(size.width, size.height);
                            return;
                        }
                    }
                }
            }
        } else {
            // With one or two supported sizes, the first is used without comparison.
            Camera.Size size = pictureSizes.get(0);
            parameters.setPictureSize(size.width, size.height);
        }
    }


    public void setCamera() {
        // Parameters are read fresh from the current camera, replacing the object passed to the
        // constructor.
        parameters = camera.getParameters();
        parameters.setPictureFormat(PixelFormat.JPEG);// 设置拍照后存储的图片格式
        int width = 0;
        int height = 0;
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        // Every size has a non-negative width and height, so this loop takes the first supported
        // preview size.
        if (previewSizes.size() > 1) {
            for (Camera.Size size : previewSizes) {
                int w = size.width;
                int h = size.height;
                if (w >= 0 && h >= 0) {
                    width = size.width;
                    height = size.height;
                    break;
                }
            }
        } else {
            Camera.Size size = previewSizes.get(0);
            width = size.width;
            height = size.height;
        }
        parameters.setPreviewSize(width, height);
        setPictureSize(screenWidth);
        camera.setParameters(parameters);
    }

    public Camera switchCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();// 获取摄像头个数
        for (int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            // With only one camera, or while the front camera is active, the first back-facing
            // camera is opened. Otherwise the first front-facing one is opened, so repeated calls
            // toggle between the two.
            if (numberOfCameras < 2 || cameraPosition != 1) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    //现在是前置， 变更为后置
                    camera = openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
                    cameraPosition = 1;
                    orientations = 90;
                    break;
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    //现在是后置，变更为前置
                    camera = openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    // Set after openCamera, because openCamera always resets cameraPosition to 1.
                    cameraPosition = 0;
                    break;
                }

            }
        }
        return camera;
    }

    public Camera openCamera(int id) {
        // The previous camera is stopped and released first, since Camera.open fails while another
        // handle holds the device.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        camera = Camera.open(id);
        orientations = getPreviewDegree(activity);
        camera.setDisplayOrientation(orientations);
        // A failure to attach the preview surface is only printed. The preview is still started.
        try {
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.startPreview();
        cameraPosition = 1;
        return camera;
    }

    /**
     * Releases the given camera without clearing the camera field. If the field referred to that
     * same object, it still does afterwards.
     */
    public void releaseCamera(Camera mCamera) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        }
    }
}
