/*
 * Opens host-app pages from a container message. It keeps one shared instance and starts an
 * ACTION_VIEW intent for the message URL, limited to the host app.
 */
package com.teldalin.campo.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixrarel.android.uiframwork.notify.MessageRedirect;

/** What the container asks of the host app: opening the host's own pages (deep links). */
public class CampoIxrarelTransferData {
    private static CampoIxrarelTransferData instance;

    private CampoIxrarelTransferData() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance; context is not kept.
     */
    public static synchronized CampoIxrarelTransferData getInstanceof(Context context) {
        if (instance == null) {
            instance = new CampoIxrarelTransferData();
        }
        return instance;
    }

    public void redirect(MessageRedirect msg, Activity activity) {
        // A null activity or an empty URL is ignored and nothing starts.
        if (activity == null || TextUtils.isEmpty(msg.url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        // Limiting the intent to the host's own package keeps URLs away from other apps.
        intent.setPackage(activity.getPackageName());
        // When no host activity handles the URL, the request is dropped instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
