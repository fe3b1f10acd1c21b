/*
 * Static helpers for GMT time text, directory creation, random ids, integer checks, UTF-8 URL
 * encoding and file MD5 digests. Each helper works on its own, with no shared state.
 */
package com.lib.utilities.arith;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class JArith {

    /** Millisecond time text as GMT; type 2 gives a file-name-safe form. */
    public static String formatLocalTimeStrToGMT(String millis, byte type) {
        // Any type other than 2 gives the readable form. For example, "0" becomes
        // 19700101000000000 with type 2, or 1970-01-01 00:00:00 otherwise. Text that is not a long
        // throws NumberFormatException.
        String pattern = type == 2 ? "yyyyMMddHHmmssSSS" : "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(Long.parseLong(millis)));
    }

    public static boolean creatFileDir(String dir) {
        File f = new File(dir);
        // Returns true if the path is already a directory or is created along with its parents. It
        // returns false if a plain file holds that path or creation fails.
        return f.isDirectory() || f.mkdirs();
    }

    public static String getGUID() {
        return UUID.randomUUID().toString();
    }

    public static boolean isNumeric(String s) {
        // Accepts an optional minus sign and at least one digit; a plus sign, spaces, decimals and
        // the empty string are rejected. There is no length limit, so a match may exceed the range
        // of long.
        return s != null && s.matches("-?\\d+");
    }

    public static String urlEncodeUTF8(String s) {
        try {
            // Uses form encoding, so spaces become "+".
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public static String computeFileMD5(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            // The stream is read in 8 KB chunks, so large files are never held whole in memory.
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // The digest is written as 32 lowercase hex characters; any failure returns null
                // instead.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            com.lib.utilities.Util.closeQuietly(in);
        }
    }
}
