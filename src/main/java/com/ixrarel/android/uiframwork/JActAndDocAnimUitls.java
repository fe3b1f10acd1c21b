/*
 * Sets the enter and exit animations for the next activity change. Call these right after
 * startActivity or finish, because overridePendingTransition applies only to the transition that
 * follows it. The open screen stays put while the other slides in or out, and a null activity is
 * ignored.
 */
package com.ixrarel.android.uiframwork;

import android.app.Activity;

import com.teldalin.campo.R;

/** Page change animations: in from the right or the bottom, and out the same way. */
public class JActAndDocAnimUitls {
    public static void startActivityFromRightAnim(Activity activity) {
        if (activity != null) activity.overridePendingTransition(R.anim.campo_in_right, R.anim.campo_stay);
    }

    public static void closeActivityTORightAnim(Activity activity) {
        if (activity != null) activity.overridePendingTransition(R.anim.campo_stay, R.anim.campo_out_right);
    }

    public static void startActivityFromBottomAnim(Activity activity) {
        if (activity != null) activity.overridePendingTransition(R.anim.campo_in_bottom, R.anim.campo_stay);
    }

    public static void closeActivityTOBottomAnim(Activity activity) {
        if (activity != null) activity.overridePendingTransition(R.anim.campo_stay, R.anim.campo_out_bottom);
    }
}
