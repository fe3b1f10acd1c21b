// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), a library no registry serves.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Loads one image of the browser into its ImageView. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customView);
}
