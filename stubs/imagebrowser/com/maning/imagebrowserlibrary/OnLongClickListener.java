// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), a library no registry serves.
package com.maning.imagebrowserlibrary;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** A long press on the image at position; view is its ImageView. */
public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, View view, int position, String url);
}
