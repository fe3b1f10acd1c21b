/*
 * Performs one HTTP GET or POST through HttpURLConnection and returns the response body as a
 * string, retrying on I/O failures. The static create overloads fill in the method, the retry
 * count, the JSON content type, and whether failures return null or an empty string. execute and
 * send store the body and the optional output stream. connectAndRespond then opens the connection,
 * writes the body and checks for status 200, and readResponse reads the body, reconnecting when
 * reading fails. Per-call state lives in fields, so overlapping calls on one instance would
 * overwrite each other.
 */
package com.easefun.polyvsdk.rtmp.core.userinterface.request;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ReadableByteChannel;
import java.util.Locale;

/**
 * A simple helper for making GET and POST requests using an underlying {@code HttpURLConnection}
 * (served up by {@link URL#openConnection()}), with retries on connection failures.
 */
public class HttpRequest {

    private static final String TAG = "";

    /**
     * Read chunk size of 5120 bytes for the response buffer.
     */
    private static final int BUFFER_SIZE = 1024 * 5;
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    /**
     * Prefix of the string returned when the server answers with a status other than 200, e.g.
     * "response code is 404"; isResponseCodeError tests for it.
     */
    private static final String RESPONSE_CODE_PREFIX = "response code is ";

    private String url;
    private String method;
    private String body;
    private HttpURLConnection connection;
    private OutputStream outputStream;
    private int maxRetries;
    /**
     * Counts retries within one execute call and is reset there; retrying stops once it exceeds
     * maxRetries.
     */
    private int attempts;
    private boolean json;
    /**
     * Set only on a non-200 reply and never reset, so it persists across later calls on the same
     * instance.
     */
    private String response;
    /**
     * When true, failures without a status message return null instead of an empty string.
     */
    private boolean nullIfEmpty;

    /**
     * Expects a non-null argument; a null returned by a nullIfEmpty request would throw
     * NullPointerException here.
     */
    public static boolean isResponseCodeError(String response) {
        return response.startsWith(RESPONSE_CODE_PREFIX);
    }

    public static HttpRequest get(String url) {
        return create(url, METHOD_GET);
    }

    public static HttpRequest create(String url, String method) {
        // Uses DEFAULT_RETRIES, which is 5.
        return create(url, method, DEFAULT_RETRIES);
    }

    public static HttpRequest create(String url, String method, int maxRetries) {
        return create(url, method, maxRetries, false, false);
    }

    public static HttpRequest create(String url, boolean nullIfEmpty) {
        return create(url, METHOD_GET, DEFAULT_RETRIES, false, nullIfEmpty);
    }

    public static HttpRequest create(String url, String method, boolean json) {
        return create(url, method, DEFAULT_RETRIES, json, false);
    }

    /**
     * A maxRetries of zero or less disables retrying.
     */
    public static HttpRequest create(String url, String method, int maxRetries, boolean json, boolean nullIfEmpty) {
        return new HttpRequest(url, method, maxRetries, json, nullIfEmpty);
    }

    private HttpRequest(String url, String method, int maxRetries, boolean json, boolean nullIfEmpty) {
        this.url = url;
        this.method = method;
        this.maxRetries = maxRetries;
        this.json = json;
        this.nullIfEmpty = nullIfEmpty;
    }

    public String execute() {
        return send(null);
    }

    public String send(String body) {
        return execute(body, (OutputStream) null);
    }

    /**
     * Returns the body on success; if connecting fails it returns the status message, otherwise
     * null or an empty string according to nullIfEmpty. A given outputStream also receives the
     * body and is closed after reading.
     */
    public String execute(String body, OutputStream outputStream) {
        this.body = body;
        this.outputStream = outputStream;
        attempts = 0;

        // False comes from a non-200 status, a connection that could not be opened, or an I/O
        // failure with no retries allowed; exhausted retries instead return true with connection
        // null, which readResponse handles.
        if (!connectAndRespond()) {
            if (response != null) {
                return response;
            } else if (nullIfEmpty) {
                return null;
            } else {
                return "";
            }
        }

        return readResponse();
    }

    private String readResponse() {
        // A null connection here means connection retries ran out.
        if (connection == null) {
            if (response != null) {
                return response;
            } else if (nullIfEmpty) {
                return null;
            } else {
                return "";
            }
        }
        ReadableByteChannel rbc = null;
        ByteArrayOutputStream baos = null;
        try {
            rbc = Channels.newChannel(connection.getInputStream());
            baos = new ByteArrayOutputStream();
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            int nbytes;

            // position starts at 0 after each clear, so nbytes equals the bytes at the front of
            // the backing array and only those are copied.
            while ((nbytes = rbc.read(buffer)) != -1) {
                buffer.flip();
                baos.write(buffer.array(), 0, nbytes);
                buffer.clear();
            }

            if (outputStream != null) {
                baos.writeTo(outputStream);
            }

            // Decodes with the platform default charset.
            return baos.toString();
        } catch (ClosedByInterruptException cbie) {
            // Interruption while reading is not retried and returns null or an empty string.
            if (nullIfEmpty) {
                return null;
            } else {
                return "";
            }
        } catch (IOException e) {
            // Each read failure counts as one attempt and reconnects, sending the body again; e.g.
            // with maxRetries 1, one read failure triggers one more full request and a second
            // failure returns the fallback.
            if (++attempts <= maxRetries && connectAndRespond()) {
                return readResponse();
            } else {
                if (response != null) {
                    return response;
                } else if (nullIfEmpty) {
                    return null;
                } else {
                    return "";
                }
            }
        } finally {
            // The connection is released and the caller's output stream closed here, on success as
            // well as failure.
            if (connection != null) {
                connection.disconnect();
            }
            closeQuietly(rbc);
            closeQuietly(outputStream);
            closeQuietly(baos);
        }
    }

    private boolean connectAndRespond() {
        setConnectInfo();
        if (connection == null) {
            return false;
        }
        PrintWriter writer = null;
        try {
            // Write request body if it exists, using a PrintWriter
            if (!TextUtils.isEmpty(body)) {
                writer = new PrintWriter(connection.getOutputStream());
                writer.print(body);
                writer.flush();
            }

            // Check for error response code
            int code = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, ends the call with a
            // response-code message and no retry.
            if (code != HttpURLConnection.HTTP_OK) {
                response = RESPONSE_CODE_PREFIX + code;
                return false;
            }

            return true;
        } catch (IOException e) {
            // With no retries allowed, an I/O failure ends the call at once.
            if (maxRetries <= 0) {
                return false;
            }
            try {
                // Waits CONNECT_TIMEOUT, 5 seconds, before retrying; an interrupt pushes attempts
                // past maxRetries so this becomes the last try.
                Thread.sleep(CONNECT_TIMEOUT);
            } catch (InterruptedException e1) {
                attempts = maxRetries + 1;
            }
            attempts++;
            // After the last failed attempt the connection is nulled and true returned, so execute
            // goes on to readResponse, which returns the fallback.
            if (attempts > maxRetries) {
                //if max retries failed
                Log.w(TAG, "connectAndResponse:" + stackTraceToString(e));
                connection = null;
                return true;
            }
            // The retry's own result is discarded and true returned, so execute always proceeds to
            // readResponse after a retried connection.
            connectAndRespond();
            return true;
        } finally {
            closeQuietly(writer);
        }
    }

    private HttpURLConnection setConnectInfo() {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();

            // The method comparison ignores case, and any method other than POST is sent as GET.
            if (method.toUpperCase(Locale.getDefault()).equals(METHOD_POST)) {
                connection.setRequestMethod(METHOD_POST);
                // Only POST enables output and disables caching; the json flag adds the
                // Content-Type header.
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                if (json) {
                    connection.setRequestProperty("Content-Type", "application/json");
                }
            } else {
                connection.setRequestMethod(METHOD_GET);
            }
            // 5-second connect and read timeouts.
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
        } catch (IOException e) {
            // If the URL or openConnection fails, the field keeps its earlier value, which is null
            // before the first attempt.
            Log.w(TAG, "setConnectInfo:" + stackTraceToString(e));
        }

        return connection;
    }

    private void closeQuietly(Closeable thing) {
        if (thing != null) {
            try {
                thing.close();
            } catch (IOException e) {
                // IOExceptions while closing can safely be ignored
            }
        }
    }

    /**
     * Renders a stack trace into a string for the warning log.
     */
    private String stackTraceToString(Throwable e) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            return stringWriter.toString();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
    }

    private static final int CONNECT_TIMEOUT = 5 * 1000;
    private static final int READ_TIMEOUT = 5 * 1000;
    private static final int DEFAULT_TIMEOUT = 5 * 1000;
    private static final int DEFAULT_RETRIES = 5;
}
