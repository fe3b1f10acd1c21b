/*
 * Reads a whole file into memory and returns it as one base64 line with no line breaks (NO_WRAP),
 * or null if anything fails.
 */
package com.lib.utilities.arith;

import java.io.File;
import java.nio.file.Files;

public class Base64 {
    /** The file's bytes in base64, or null if it cannot be read. */
    public static String encodeBase64File(String path) {
        try {
            return android.util.Base64.encodeToString(Files.readAllBytes(new File(path).toPath()),
                    android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
