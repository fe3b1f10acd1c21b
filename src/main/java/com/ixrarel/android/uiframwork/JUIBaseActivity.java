/*
 * Registers each screen in the shared PActivityData stack in onCreate and removes it in onDestroy.
 * The stack therefore holds the subclasses not yet destroyed, in creation order.
 */
package com.ixrarel.android.uiframwork;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** Base of the framework's screens; keeps them on the activity stack while they live. */
public class JUIBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PActivityData.get().allTaskActivity().add(this);
    }

    @Override
    protected void onDestroy() {
        PActivityData.get().allTaskActivity().remove(this);
        super.onDestroy();
    }

    public PActivityData getPActivityData() {
        return PActivityData.get();
    }
}
