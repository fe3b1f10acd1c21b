/*
 * Picks the most recent last-known location across the device's enabled providers and reports it
 * through the callback on the calling thread. The callback receives CODE_OK with latitude and
 * longitude filled into info, or CODE_FAIL with info left unchanged. The method never waits for a
 * new fix.
 */
package com.teldalin.campo.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.teldalin.campo.jsobject.CampoLocationInfo;

import java.util.HashMap;

/** The device's last known position for a page. */
public class LocationUtil {
    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 10001;

    public interface LocationPluginCallBack {
        void onFinish(CampoLocationInfo data, int code);
    }

    public static void initLocationMap(Context context, CampoLocationInfo info, LocationPluginCallBack callBack) {
        Location location = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. The fix with the largest getTime
            // wins; for example, a fix with time 1000 loses to one with time 2000, whichever
            // provider each came from.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (location == null || l.getTime() > location.getTime())) {
                    location = l;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (location == null) {
            callBack.onFinish(info, CODE_FAIL);
            return;
        }
        // Only latitude and longitude go into the map. info is filled in place and handed back as
        // the same object.
        HashMap<String, Object> point = new HashMap<String, Object>();
        point.put("latitude", location.getLatitude());
        point.put("longitude", location.getLongitude());
        info.locationData = new CampoLocationInfo.LocationData();
        info.locationData.info = point;
        callBack.onFinish(info, CODE_OK);
    }
}
