/*
 * Static key-value storage in one private SharedPreferences file named "tbc". init must run before
 * save, get or remove, because only init sets sp. save picks the typed setter from the value's
 * runtime class, and get picks the typed getter from the default's class. A read therefore needs a
 * default of the same type the key was written with.
 */
package com.galmetra.android.mc.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好存储，与TbcSPUtils同一个"tbc"文件
 */
public class TbcSharedpreferences {

    private static final String FILE_NAME = "tbc";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Using the application context keeps the static field from holding on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double, is stored as its String.valueOf text, and it must
            // be read back with a String default.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        Object value;
        if (defValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            value = sp.getFloat(key, (Float) defValue);
        } else {
            // A null default also takes this branch, so it reads the key as a String.
            value = sp.getString(key, (String) defValue);
        }
        return (T) value;
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
