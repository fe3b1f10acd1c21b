/*
 * applyPermission stores the activity and checks the two play permissions: if all are granted it
 * calls the callback at once, otherwise it asks for the whole set through PermissionUtils, calling
 * back from the first lambda and showing a toast from the second. setResponseCallback must come
 * first, or grants pass with no effect. operationHasPermission rechecks both later and needs the
 * activity stored by applyPermission.
 */
package com.galmetra.android.defaults.live.polyvpermission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galmetra.lib.base.utils.PermissionUtils;

import kotlin.Unit;

/** Asks for the permissions a Polyv operation needs, then calls back once they are granted. */
public class PolyvPermission {

    public enum OperationType {play}

    public interface ResponseCallback {
        void callback();
    }

    private static final String[] PLAY_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private ResponseCallback responseCallback;
    private Activity activity;

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    public void applyPermission(Activity activity, OperationType type) {
        this.activity = activity;
        // The loop returns after the first missing permission, so one request covers the whole
        // array rather than each permission.
        for (String permission : PLAY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // asked through the app's permission helper, whose answer reaches the callback (EnterLiveUtil's
                // screens do not hand their permission results on)
                PermissionUtils.INSTANCE.requestPermissions(PLAY_PERMISSIONS, () -> {
                    if (responseCallback != null) responseCallback.callback();
                    return Unit.INSTANCE;
                }, () -> {
                    makePostRequestSnack();
                    return Unit.INSTANCE;
                });
                return;
            }
        }
        if (responseCallback != null) responseCallback.callback();
    }

    public boolean operationHasPermission(int requestCode) {
        // Only a request code equal to play's ordinal, 0, counts; any other code or a missing
        // activity gives false.
        if (activity == null || requestCode != OperationType.play.ordinal()) return false;
        for (String permission : PLAY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void makePostRequestSnack() {
        // Nothing is shown until applyPermission has stored an activity.
        if (activity != null) Toast.makeText(activity, "请在设置中开启所需权限", Toast.LENGTH_SHORT).show();
    }
}
