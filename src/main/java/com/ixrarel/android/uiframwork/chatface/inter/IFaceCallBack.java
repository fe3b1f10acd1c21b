/*
 * Gives a face panel its activity, a LinearLayout for content and face codes mapped to drawables,
 * and receives bottom-bar state actions.
 */
package com.ixrarel.android.uiframwork.chatface.inter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import java.util.HashMap;

/** The host of a face (emoji) panel. */
public interface IFaceCallBack {
    void updateBottomBarViewState(byte action);

    Activity getFaceActivity();

    LinearLayout getFaceContentLinerLayout();

    HashMap<String, Drawable> getFacelist();
}
