package com.galmetra.android.defaults.live.polyvpermission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
        for (String permission : PLAY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PLAY_PERMISSIONS, type.ordinal());
                return;
            }
        }
        if (responseCallback != null) responseCallback.callback();
    }

    public boolean operationHasPermission(int requestCode) {
        if (activity == null || requestCode != OperationType.play.ordinal()) return false;
        for (String permission : PLAY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void makePostRequestSnack() {
        if (activity != null) Toast.makeText(activity, "请在设置中开启所需权限", Toast.LENGTH_SHORT).show();
    }
}
