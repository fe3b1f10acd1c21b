// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): null-safe Parcel helpers for message contents.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeValue(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static Integer readIntFromParcel(Parcel in) {
        return (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
