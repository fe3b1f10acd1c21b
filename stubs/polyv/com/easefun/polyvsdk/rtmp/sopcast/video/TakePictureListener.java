// Stand-in for the Polyv RTMP push SDK (vendor repository, not served by any registry): snapshot callback.
package com.easefun.polyvsdk.rtmp.sopcast.video;

import android.graphics.Bitmap;

public interface TakePictureListener {
    void onTakePicture(Bitmap bitmap);
}
