// Stand-in for org.wlf:FileDownloader (not served by a registry): common failure reason.
package org.wlf.filedownloader.base;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class FailReason extends Exception {
    public static final String TYPE_UNKNOWN = "TYPE_UNKNOWN";
    public static final String TYPE_URL_ILLEGAL = "TYPE_URL_ILLEGAL";
    public static final String TYPE_NETWORK_DENIED = "TYPE_NETWORK_DENIED";
    public static final String TYPE_NETWORK_TIMEOUT = "TYPE_NETWORK_TIMEOUT";
    public static final String TYPE_STORAGE_SPACE_IS_FULL = "TYPE_STORAGE_SPACE_IS_FULL";

    private final String url;
    private final String type;

    public FailReason(String url, String type, String message, Throwable cause) {
        super(message != null ? message : type, cause);
        this.url = url;
        this.type = type;
    }

    public FailReason(String url, Throwable cause) {
        this(url, typeOf(cause), String.valueOf(cause), cause);
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    private static String typeOf(Throwable e) {
        if (e instanceof MalformedURLException || e instanceof IllegalArgumentException) return TYPE_URL_ILLEGAL;
        if (e instanceof SocketTimeoutException) return TYPE_NETWORK_TIMEOUT;
        if (e instanceof UnknownHostException || e instanceof ConnectException) return TYPE_NETWORK_DENIED;
        String m = e == null ? null : e.getMessage();
        if (e instanceof IOException && m != null && (m.contains("ENOSPC") || m.contains("No space"))) {
            return TYPE_STORAGE_SPACE_IS_FULL;
        }
        return TYPE_UNKNOWN;
    }
}
