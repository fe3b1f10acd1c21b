/*
 * Static helpers for runtime permissions and camera capture. Both permission checks return whether
 * access is already held; when it is not, they start a system request whose answer later reaches
 * the Activity's onRequestPermissionsResult under the given request code, where isUserAllGranted
 * can test the result array. openCamera picks a new PNG file in the image cache directory,
 * launches the camera with a FileProvider URI for that file, and returns the path for the caller
 * to read after the activity result.
 */
package com.galmetra.android.defaults.live.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.utils.AppPathUtil;
import com.galmetra.android.defaults.app.utils.LogUtil;
import com.galmetra.android.defaults.home.util.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 直播模块权限
 */
public class PermissionUtil {

    /**
     * 单个权限授权，未授权时向系统申请权限，在相应回调方法处进行处理
     *
     * @param requestCode 请求代码（必须）
     * @param permission  权限名称（最大是1）（必须）
     * @param activity    当前界面（必须）
     * @return 是否已授权
     */
    public static boolean hasPermission(int requestCode, String permission, Activity activity) {
        boolean flag = true;
        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Returns false whenever a request is launched, even if the user grants it afterwards,
            // so the caller must continue in the result callback.
            flag = false;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }

        return flag;
    }

    /**
     * 多个权限授权
     *
     * @param requestCode 请求代码（必须）
     * @param permissions 权限名称列表（必须）
     * @param activity    当前界面（必须）
     * @return 是否全部已授权
     */
    public static boolean hasPermissionsGranted(int requestCode, String[] permissions, Activity activity) {
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking; an empty array also gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissions.length > 0) {
                List<String> requestPermissions = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    // Only missing permissions are requested: for {CAMERA, RECORD_AUDIO} with
                    // CAMERA already held, only RECORD_AUDIO is requested.
                    if (activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions.add(permissions[i]);
                    }
                }
                if (ListUtil.isNotEmptyList(requestPermissions)) {
                    ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]),
                            requestCode);
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * 打开系统照相机程序
     *
     * @param activity 当前界面（必须）
     * @return 路径
     */
    public static String openCamera(Activity activity) {
        // A UUID with its dashes removed gives a 32-character name, so each call targets a new
        // file.
        String imageName = UUID.randomUUID().toString().replace("-", "") + ".png";
        File file = new File(AppPathUtil.getImageDiskCacheDir(MainApplication.getInstance()), imageName);
        String picturePath = file.getPath();

        //android文件安全
        try {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            // The authority is the package name plus ".FileProvider", and it must match a provider
            // declared by the app, or getUriForFile throws.
            Uri mImageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".FileProvider", file);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            // The result comes back under request code 200, and with EXTRA_OUTPUT set the camera
            // writes the image to that URI rather than returning it in the Intent.
            activity.startActivityForResult(getImageByCamera, 200);
        } catch (Exception e) {
            // On failure, only a log entry is written; the path is still returned even though no
            // photo will be written there.
            LogUtil.error("打开系统照相机异常", e);
        }
        return picturePath;
    }

    public static boolean isUserAllGranted(int[] grantResults) {
        // Returns false on the first entry that is not granted; an empty array returns true.
        for (final int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
