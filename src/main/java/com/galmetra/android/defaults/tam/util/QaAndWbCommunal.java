/*
 * Builds a new path for a camera photo in the app's external pictures directory. The name is IMG_
 * followed by the current milliseconds and .jpg. Only the directory is created; the file itself is
 * not.
 */
package com.galmetra.android.defaults.tam.util;

import android.os.Environment;

import com.galmetra.android.defaults.MainApplication;

import java.io.File;

/**
 * 拍照图片文件：应用图片目录下按时间命名的 jpg
 */
public class QaAndWbCommunal {

    public static File generateFile() {
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // new File(null, name) yields a bare relative name.
        File dir = MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Two calls in the same millisecond return the same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
