/*
 * Closes any Closeable, returning at once on null and swallowing whatever close throws.
 */
package com.lib.utilities;

import java.io.Closeable;

public class Util {
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
