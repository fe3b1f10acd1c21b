/*
 * A BaseAdapter that keeps the Context given at construction for its subclasses.
 */
package com.ixrarel.android.uiframwork;

import android.content.Context;
import android.widget.BaseAdapter;

public abstract class JUIBaseAdapter extends BaseAdapter {
    protected Context context;

    public JUIBaseAdapter(Context context) {
        this.context = context;
    }
}
