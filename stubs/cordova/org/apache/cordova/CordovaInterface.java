// Stand-in for Apache Cordova's CordovaInterface (org.apache.cordova, not served by a registry).
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
