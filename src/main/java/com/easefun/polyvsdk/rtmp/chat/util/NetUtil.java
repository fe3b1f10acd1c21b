/*
 * Performs a blocking HTTP or HTTPS GET or POST to one URL, optionally through an HTTP proxy, and
 * returns the response body as a string. getData first runs connectAndResponse, which opens the
 * connection via setConnectInfo, sends any post body and checks for status 200. It then runs
 * readInputStreamData, which drains the body. Both steps retry IO failures after a fixed pause,
 * share one reconnect counter, and record failures in message fields instead of throwing.
 * getReturnValue turns those fields into the single returned string, which callers test with the
 * static checks below; shutdown sets an interrupted flag and stops the executor running the
 * request.
 */
package com.easefun.polyvsdk.rtmp.chat.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ReadableByteChannel;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * 网络工具类
 */
public class NetUtil {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private static final String TAG = NetUtil.class.getSimpleName();
    public static final String NETWORKEXCEPTION = "网络异常";
    public static final String DATAEXCEPTION = "数据异常";
    /**
     * Prefix of the status-failure result, with the code appended: a 404 reply yields "response
     * code is 404".
     */
    public static final String RESPONSECODEFAIL = "response code is ";
    public static final String REQUESTTIMEOUT = "request timeout";
    public static final String REQUESTINTERRUPT = "request interrupt";
    private static final String POST = "POST";
    private static final String GET = "GET";
    /**
     * Default retry limit for the shorter with() overloads; with 5, a request is tried once and
     * then retried up to 5 times.
     */
    private static final int MAXRECONNECTCOUNT = 5; // 重连次数
    private static final int RECONNECTSPACE = 3000; // 重连时间间隔
    private static final int BUFFERSIZE = 1024;
    /**
     * Connect and read timeouts of 8 s each, applied in setConnectInfo; once retries run out, a
     * timeout surfaces as REQUESTTIMEOUT.
     */
    private static final int CONNECTTIMEOUT = 8 * 1000;
    private static final int READTIMEOUT = 8 * 1000;

    private int maxReconnectCount; // 重连次数
    /**
     * Proxy address as a dotted string; a proxy is used only when this is non-null and port is not
     * -1.
     */
    private String ip;
    private int port;
    private HttpURLConnection conn;
    private String url;
    private String requestMethod; // "POST" or "GET"
    private String postData;
    /**
     * Retries used so far in the current getData call, shared by the connect and read steps and
     * reset to 0 by getData.
     */
    private long reconnectCount;
    private String responseCodeFailMsg;
    private String requestTimeoutMsg;
    private String requestInterruptMsg;
    /**
     * Body of a successful response, null until a read completes.
     */
    private String data;
    private OutputStream out;
    private boolean jsonFormat; // true:请求头为JSON格式
    /**
     * Set by shutdown and never cleared, so after shutdown every later getData on this instance
     * returns REQUESTINTERRUPT.
     */
    private boolean interrupted;
    private boolean nullReturn; // true:返回null false:返回空字符串

    private NetUtilApiListener apiListener;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    {
        // -1 means no proxy port; the constructor overwrites it with the value passed to with().
        port = -1;
    }

    private NetUtil(String url, String requestMethod, int maxReconnectCount, boolean json, boolean nullReturn, String ip, int port) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.maxReconnectCount = maxReconnectCount;
        this.jsonFormat = json;
        this.nullReturn = nullReturn;
        this.ip = ip;
        this.port = port;
    }

    public void setNetUtilApiListener(NetUtilApiListener apiListener) {
        this.apiListener = apiListener;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="回调">
    private void callReconnect() {
        NetUtilApiListener apiListener = this.apiListener;
        if (apiListener != null) {
            apiListener.reconnect(reconnectCount);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="设置连接地址">
    public static NetUtil with(String url) {
        // Shortest form, which gives GET, the default retry limit, no JSON header, an empty string
        // on failure and no proxy.
        return with(url, GET);
    }

    public static NetUtil with(String url, String requestMethod) {
        return with(url, requestMethod, MAXRECONNECTCOUNT);
    }

    public static NetUtil with(String url, String requestMethod, int maxReconnectCount) {
        return with(url, requestMethod, maxReconnectCount, false, false);
    }

    public static NetUtil with(String url, boolean nullReturn) {
        return with(url, GET, MAXRECONNECTCOUNT, false, nullReturn);
    }

    public static NetUtil with(String url, String requestMethod, int maxReconnectCount, boolean json, boolean nullReturn) {
        // A null ip with port -1 selects a direct connection.
        return with(url, requestMethod, maxReconnectCount, json, nullReturn, null, -1);
    }

    public static NetUtil with(String url, String requestMethod, int maxReconnectCount, boolean json, boolean nullReturn, String ip, int port) {
        return new NetUtil(url, requestMethod, maxReconnectCount, json, nullReturn, ip, port);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="是否是错误情况">
    // return data as error
    public static boolean isFailData(String data) {
        // Covers status and timeout failures but not REQUESTINTERRUPT, which isRequestInterrupt
        // tests separately.
        if (data != null) {
            if (data.startsWith(RESPONSECODEFAIL)
                    || data.equals(REQUESTTIMEOUT)) {
                return true;
            }
        }
        return false;
    }

    // return data as response code error
    public static boolean isResponseCodeFail(String data) {
        return data == null ? false : data.startsWith(RESPONSECODEFAIL);
    }

    // return data as request timeout error
    public static boolean isRequestTimeout(String data) {
        return data == null ? false : data.equals(REQUESTTIMEOUT);
    }

    // return data as request interrupt error
    public static boolean isRequestInterrupt(String data) {
        return data == null ? false : data.equals(REQUESTINTERRUPT);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="获取数据">
    public String getData() {
        return getData(null);
    }

    public String getData(String postData) {
        return getData(postData, null);
    }

    /**
     * Resets the per-call fields so one instance can serve several requests in turn; out, when
     * given, also receives a copy of the body and is closed once the body read runs.
     */
    public String getData(String postData, OutputStream out) {
        this.postData = postData;
        this.out = out;
        data = null;
        responseCodeFailMsg = null;
        requestTimeoutMsg = null;
        requestInterruptMsg = null;
        reconnectCount = 0;
        // Leaves conn null on any failure, which makes readInputStreamData return the recorded
        // message straight away.
        connectAndResponse();
        return readInputStreamData();
    }

    /**
     * Priority order is interrupt, body, interrupt message, status failure, then timeout; with
     * nothing recorded, as after a non-timeout IO error or a SecurityException, the result is null
     * or "" depending on nullReturn.
     */
    private String getReturnValue() {
        if (interrupted) {
            return REQUESTINTERRUPT;
        } else if (data != null) {
            return data;
        } else if (requestInterruptMsg != null) {
            return requestInterruptMsg;
        } else if (responseCodeFailMsg != null) {
            return responseCodeFailMsg;
        } else if (requestTimeoutMsg != null) {
            return requestTimeoutMsg;
        } else if (nullReturn) {
            return null;
        } else {
            return "";
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="关闭">
    public void shutdown(final ExecutorService executorService) {
        shutdown(executorService, false);
    }

    public void shutdown(final ExecutorService executorService, boolean sync) {
        // Clearing the listener first stops further reconnect callbacks; the flag makes the read
        // loop and retry paths stop at their next check.
        apiListener = null;
        interrupted = true;
        if (executorService != null) {
            // shutdownNow interrupts the worker threads; here this may land during a channel read,
            // which then ends with ClosedByInterruptException.
            if (sync) {
                executorService.shutdownNow();
            } else {
                // The async path takes the same monitor as the read loop, so its interrupt waits
                // until the chunk read in progress returns.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        synchronized (NetUtil.this) {
                            executorService.shutdownNow();
                        }
                    }

                }).start();
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="请求与响应">
    private void disconnect() {
        if (conn != null) {
            conn.disconnect();
            // Nulling the field is how later steps know no usable connection exists.
            conn = null;
        }
    }

    private String readInputStreamData() {
        if (conn == null) {
            return getReturnValue();
        }
        ReadableByteChannel rbc = null;
        ByteArrayOutputStream receiveOut = null;
        try {
            rbc = Channels.newChannel(conn.getInputStream());
            receiveOut = new ByteArrayOutputStream();
            ByteBuffer buf = ByteBuffer.allocate(BUFFERSIZE);
            // Reads 1024-byte chunks until the end of the stream or until shutdown sets
            // interrupted.
            while (!interrupted) {
                synchronized (NetUtil.this) { // lock for rbc.read(buf)
                    int len = rbc.read(buf);
                    if (len != -1) {
                        // Each read starts at position 0 after clear, so bytes 0 to len of the
                        // backing array are exactly the chunk just read.
                        buf.flip();
                        receiveOut.write(buf.array(), 0, len);
                        buf.clear();
                    } else {
                        break;
                    }
                }
            }
            // An interrupt that stopped the loop discards the partial body.
            if (interrupted) {
                requestInterruptMsg = REQUESTINTERRUPT;
                return getReturnValue();
            }
            if (out != null) {
                receiveOut.writeTo(out);
            }
            // Decoded with the platform default charset.
            data = receiveOut.toString();
            return data;
        } catch (ClosedByInterruptException e) {
            requestInterruptMsg = REQUESTINTERRUPT;
        } catch (IOException e) {
            // With maxReconnectCount 5 and reconnectCount 4, a failure still sleeps, retries and
            // raises the count to 5; the next failure sees 5 + 1 > 5 and gives up.
            if (interrupted) {
                requestInterruptMsg = REQUESTINTERRUPT;
            } else if (reconnectCount + 1 > maxReconnectCount) {
                Log.d(TAG, "readInputStreamData1:" + getExceptionStackTrace(e));
                if (e instanceof SocketTimeoutException) {
                    // Only a timeout leaves a message here; other IO errors end with the empty or
                    // null result.
                    requestTimeoutMsg = REQUESTTIMEOUT;
                }
            } else {
                // wait
                try {
                    Thread.sleep(RECONNECTSPACE);
                } catch (InterruptedException e1) {
                    requestInterruptMsg = REQUESTINTERRUPT;
                    return getReturnValue();
                }
                if (++reconnectCount > maxReconnectCount) {
                    Log.d(TAG, "readInputStreamData2:" + getExceptionStackTrace(e));
                    if (e instanceof SocketTimeoutException) {
                        requestTimeoutMsg = REQUESTTIMEOUT;
                    }
                } else {
                    // reconnect
                    callReconnect();
                    // Reconnects from scratch and reads again; the nested read stores data or a
                    // message in the fields, which the final getReturnValue below picks up.
                    connectAndResponse();
                    readInputStreamData();
                }
            }
        } finally {
            // Runs on every exit from the try, including the early returns, so the connection,
            // channel, caller's out stream and buffer are all released.
            disconnect();
            closeStream(rbc);
            closeStream(out);
            closeStream(receiveOut);
        }
        return getReturnValue();
    }

    /**
     * Returns nothing and reports only through the conn field and the message fields.
     */
    private void connectAndResponse() {
        // The local shadows the field; both hold the same connection, which disconnect nulls
        // through the field.
        HttpURLConnection conn = setConnectInfo();
        if (conn == null) {
            return;
        }
        // add post data to stream connect
        PrintWriter writer = null;
        try {
            // Checked before any network IO, so a request cancelled during setup sends nothing.
            if (interrupted) {
                disconnect();
                requestInterruptMsg = REQUESTINTERRUPT;
                return;
            }
            // Only a non-empty postData is written; getResponseCode then completes the exchange.
            if (!TextUtils.isEmpty(postData)) {
                writer = new PrintWriter(conn.getOutputStream());
                writer.print(postData);
                writer.flush();
            }
            int code = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, counts as failure and drops
            // the connection.
            if (code != 200) {
                disconnect();
                responseCodeFailMsg = RESPONSECODEFAIL + String.valueOf(code);
            }
        } catch (SecurityException e) {
            // A SecurityException is not retried and records no message.
            disconnect();
        } catch (IOException e) {
            disconnect();
            // The interrupt check comes first, so a cancelled request is not retried.
            if (interrupted) {
                requestInterruptMsg = REQUESTINTERRUPT;
            } else if (reconnectCount + 1 > maxReconnectCount) {
                Log.d(TAG, "connectAndResponse1:" + getExceptionStackTrace(e));
                if (e instanceof SocketTimeoutException) {
                    requestTimeoutMsg = REQUESTTIMEOUT;
                }
            } else {
                // wait
                try {
                    Thread.sleep(RECONNECTSPACE);
                } catch (InterruptedException e1) {
                    requestInterruptMsg = REQUESTINTERRUPT;
                    return;
                }
                if (++reconnectCount > maxReconnectCount) {
                    Log.d(TAG, "connectAndResponse2:" + getExceptionStackTrace(e));
                    if (e instanceof SocketTimeoutException) {
                        requestTimeoutMsg = REQUESTTIMEOUT;
                    }
                } else {
                    // reconnect
                    callReconnect();
                    // Recursion depth is bounded by maxReconnectCount, since each level increments
                    // the shared counter first.
                    connectAndResponse();
                }
            }
        } finally {
            closeStream(writer);
        }
    }

    /**
     * Builds the connection without contacting the server; an IOException here is only logged and
     * whatever conn holds is returned.
     */
    private HttpURLConnection setConnectInfo() {
        try {
            Proxy proxy = null;
            if (ip != null && port != -1) {
                String[] ipItems = ip.split("\\.");
                byte ipBytes[] = new byte[ipItems.length];
                for (int i = 0; i < ipBytes.length; i++) {
                    ipBytes[i] = (byte) (Integer.parseInt(ipItems[i], 10));
                }
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getByAddress(ipBytes), port));
            }
            if (url.toLowerCase().startsWith("https")) {
                try {
                    HttpsURLConnection httpsConn = (HttpsURLConnection) (proxy == null ? new URL(url).openConnection() : new URL(url).openConnection(proxy));
                    // Create the SSL connection
                    SSLContext sc = SSLContext.getInstance("TLS");
                    // Null key and trust managers make the TLS context use the platform defaults.
                    sc.init(null, null, new SecureRandom());
                    httpsConn.setSSLSocketFactory(sc.getSocketFactory());
                    conn = httpsConn;
                } catch (Exception e) {
                    // Otherwise use the default (no SSL Socket Factory)
                    Log.d(TAG, "setConnectInfo1:" + getExceptionStackTrace(e));
                    // If the TLS setup fails, a connection with the default socket factory is used
                    // instead.
                    conn = (HttpURLConnection) (proxy == null ? new URL(url).openConnection() : new URL(url).openConnection(proxy));
                }
            } else {
                conn = (HttpURLConnection) (proxy == null ? new URL(url).openConnection() : new URL(url).openConnection(proxy));
            }
            // Any method other than POST, in any letter case, is sent as GET.
            if (requestMethod.toUpperCase(Locale.getDefault()).equals(POST)) {
                conn.setRequestMethod(POST);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                if (jsonFormat) {
                    conn.addRequestProperty("Content-Type", "application/json");
                }
            } else {
                conn.setRequestMethod(GET);
            }
            conn.setConnectTimeout(CONNECTTIMEOUT);
            conn.setReadTimeout(READTIMEOUT);
        } catch (IOException e) {
            Log.d(TAG, "setConnectInfo2:" + getExceptionStackTrace(e));
        }
        return conn;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="释放资源">
    private void closeStream(Closeable closeable) {
        // Close errors are ignored, so cleanup in finally blocks cannot throw.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Renders the full stack trace into a string for the debug log.
     */
    private String getExceptionStackTrace(Throwable t) {
        String ret;
        PrintWriter pw = null;
        try {
            StringWriter sw = new StringWriter();
            pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            ret = sw.toString();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
        return ret;
    }
    // </editor-fold>

}
