// Stand-in for PhotoView (com.github.chrisbanes.photoview), a library no registry serves.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position on the image, each from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
