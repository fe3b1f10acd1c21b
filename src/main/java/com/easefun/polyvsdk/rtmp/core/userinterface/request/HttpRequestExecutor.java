/*
 * Runs one blocking HTTP GET or POST through HttpURLConnection and reports every outcome as a
 * status code and message in a Response2 instead of throwing. A caller builds a RequestBuilder2
 * (URL, method, body, headers, proxy, RequestConfig), passes it to create, and calls execute.
 * execute runs sendAndReceive, which opens the connection, writes the body and reads the status,
 * then readResponse, which reads a 200 body into memory. Both phases write into one shared
 * Response2 through createResponse and share retryCount, so an I/O failure in either phase sleeps
 * retryInterval and restarts a full send/read round until maxRetries is used up. cancel may be
 * called from another thread: it sets a flag that the read loops check between chunks, and it can
 * shut down the ExecutorService running the request.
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ReadableByteChannel;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class HttpRequestExecutor {

    /**
     * Immutable input for this executor; its config also carries the progress listener, which
     * cancel clears.
     */
    private RequestBuilder2 request;

    /**
     * The single result object for this executor: every createResponse overload overwrites it and
     * returns it, so all results of one executor are the same instance.
     */
    private Response2 response;

    /**
     * Retry rounds used so far, shared by the send and read phases, so a failure in either one
     * consumes from the same maxRetries budget.
     */
    private long retryCount;

    /**
     * Set by cancel and polled by both chunked read loops and before the request is written.
     */
    private boolean cancelled;

    /**
     * Current connection. Every path in sendAndReceive that does not end at a 200 answer calls
     * disconnect, which nulls this field; readResponse relies on that to return the stored result
     * without reading.
     */
    private HttpURLConnection connection;

    public static final int ERROR_CODE_1199 = 1199;

    public static final String ERROR_MESSAGE_1199 = "无效参数";

    public static final int ERROR_CODE_1200 = 1200;

    public static final String ERROR_MESSAGE_1200 = "数据解析异常";

    public static final String RESPONSE_OK_MESSAGE = "响应状态成功";

    public static final String RESPONSE_FAIL_MESSAGE = "响应状态失败";

    public static final int ERROR_CODE_1299 = 1299;

    public static final String CONNECT_FAILED_MESSAGE = "打开连接失败";

    public static final int CONNECT_FAILED_CODE = 1201;

    public static final String NETWORK_ERROR_MESSAGE = "网络异常";

    public static final int NETWORK_ERROR_CODE = 1202;

    public static final String TIMEOUT_MESSAGE = "请求超时";

    public static final int TIMEOUT_CODE = 1203;

    public static final String INTERRUPTED_MESSAGE = "请求中断";

    public static final int INTERRUPTED_CODE = 1204;

    public static final String EMPTY_DATA_MESSAGE = "无效数据";

    public static final int EMPTY_DATA_CODE = 1205;

    private static final String LOG_TAG = "c";

    /**
     * Result record. data holds either the response body or one of the message constants, and
     * responseCode holds either the HTTP status or one of the codes declared above.
     */
    public static class Response2 {

        public String data;

        /**
         * Filled only when readResponse reads a non-empty body; createResponse never resets it.
         */
        public byte[] bytes;

        public Throwable throwable;

        /**
         * Parsed Content-Length on a 200 answer, -1 when the header is absent, and 0 when an
         * overload without this argument is used.
         */
        public long contentLength;

        public int responseCode;

        /**
         * True only when a non-200 answer's error body parsed as a JSON object in sendAndReceive.
         */
        public boolean canParse;

        /**
         * Seeded in the constructor from RequestConfig.keepAlive; no other shown code writes it.
         */
        public boolean interrupted;

        /**
         * A 400 answer whose body is a JSON object still counts as success here, because canParse
         * is true.
         */
        public boolean isSuccess(){
            return responseCode == HttpURLConnection.HTTP_OK || canParse;
        }

        public String getData(){
            return data;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "data='" + data + '\'' +
                    ", dataArr=" + Arrays.toString(bytes) +
                    ", throwable=" + throwable +
                    ", contentLength=" + contentLength +
                    ", responseCode=" + responseCode +
                    ", canParse=" + canParse +
                    ", isCallRequestInterrupt=" + interrupted +
                    '}';
        }
    }

    /**
     * Shorthand overloads default canParse to false and contentLength to 0.
     */
    public Response2 createResponse(String data, int responseCode, Throwable throwable) {
        return createResponse(data, responseCode, throwable, false);
    }

    public Response2 createResponse(String data, int responseCode, Throwable throwable, boolean canParse) {
        return createResponse(data, responseCode, throwable, canParse, 0L);
    }

    public Response2 createResponse(String data, int responseCode, Throwable throwable, boolean canParse, long contentLength) {
        response.data = data;
        response.responseCode = responseCode;
        response.throwable = throwable;
        response.canParse = canParse;
        response.contentLength = contentLength;
        return response;
    }
    
    /**
     * Reports the retry count just before each new send/read round; cancel nulls the listener, so
     * no reports follow a cancel.
     */
    private void notifyProgress(){
        if(request.config.listener != null){
            request.config.listener.onProgress(retryCount);
        }
    }

    private HttpRequestExecutor(RequestBuilder2 request) {
        this.request = request;
        this.response = new Response2();
        // The interrupted flag starts as the config's keepAlive value.
        this.response.interrupted = request.config.keepAlive;
    }

    public static HttpRequestExecutor create(RequestBuilder2 request) {
        return new HttpRequestExecutor(request);
    }

    /**
     * Blocks the calling thread for the whole request, including every retry sleep.
     */
    public Response2 execute() {
        sendAndReceive();
        return readResponse();
    }

    public void cancel(final ExecutorService service) {
        cancel(service, false);
    }

    /**
     * With force the executor's threads are interrupted at once. Otherwise shutdownNow runs on a
     * new thread only after it takes this executor's monitor, which the read loops hold for each
     * chunk, so the interrupt is issued between chunk reads rather than inside one.
     */
    public void cancel(final ExecutorService service, boolean force) {
        // Cleared before the flag is set so that a retry already in progress reports no more
        // progress.
        request.config.listener = null;
        cancelled = true;
        if(service != null){
            if(force){
                service.shutdownNow();
            }else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (HttpRequestExecutor.this){
                            service.shutdownNow();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Nulling the field is what marks the connection as finished for readResponse.
     */
    private void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * Reads the body of a 200 answer left open by sendAndReceive into memory and decides the final
     * result. Its retry path calls sendAndReceive and itself again, so results from nested rounds
     * reach the caller through the shared response object.
     */
    private Response2 readResponse() {
        // A null connection means openConnection failed. The response then already holds
        // CONNECT_FAILED set there.
        if (connection == null) {
            return response;
        }

        // Catches a cancel made between the status read and the body read.
        if (cancelled) {
            disconnect();
            return createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
        }

        ReadableByteChannel inputChannel = null;
        ByteArrayOutputStream stream = null;
        try {
            // Channels.newChannel wraps the stream so that the copy below proceeds in bufferSize
            // chunks that cancel can interrupt.
            inputChannel = Channels.newChannel(connection.getInputStream());
            stream = new ByteArrayOutputStream();
            ByteBuffer buffer = ByteBuffer.allocate(request.config.bufferSize);
            int read;
            // Each chunk is read while holding this object's monitor; the loop exits on end of
            // stream (-1) or once cancelled is seen.
            while (!cancelled) {
                synchronized (this) {
                    if ((read = inputChannel.read(buffer)) != -1) {
                        ((Buffer) buffer).flip();
                        stream.write(buffer.array(), 0, read);
                        ((Buffer) buffer).clear();
                    } else {
                        break;
                    }
                }
            }
            if (cancelled) {
                return createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
            }
            // The full body is copied to the caller's stream only after the whole read finishes;
            // the finally block then closes that stream.
            if (request.outputStream != null) {
                stream.writeTo(request.outputStream);
            }
            // The body is decoded with the platform default charset.
            response.data = stream.toString();
            response.bytes = stream.toByteArray();
            // A 200 answer with an empty body is reported as EMPTY_DATA_CODE rather than success.
            if (response.data.equals("")) {
                return createResponse(EMPTY_DATA_MESSAGE, EMPTY_DATA_CODE, null);
            }
            String headerField = connection.getHeaderField("Content-Length");
            // Example: a header of "512" gives contentLength 512; a missing header gives -1.
            return createResponse(response.data, HttpURLConnection.HTTP_OK, null, false, Long.parseLong(TextUtils.isEmpty(headerField) ? "-1" : headerField));
        } catch (ClosedByInterruptException exception) {
            return createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
        } catch (IOException exception) {
            // The network error is stored first so that, when retries are exhausted and the
            // failure is not a timeout, the return below yields it.
            createResponse(NETWORK_ERROR_MESSAGE, NETWORK_ERROR_CODE, exception);
            if (cancelled) {
                return createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
            }
            // With maxRetries 1, the first failure has retryCount 0, so 0 + 1 > 1 is false and one
            // retry is made. On the retry's failure, 1 + 1 > 1 is true and the result returns
            // here: a timeout as TIMEOUT, any other IOException as the stored network error.
            if (retryCount + 1 > request.config.maxRetries) {
                Log.d(LOG_TAG, "readInputStreamData1:" + stackTraceToString(exception));
                if (exception instanceof SocketTimeoutException) {
                    return createResponse(TIMEOUT_MESSAGE, TIMEOUT_CODE, exception);
                }
                return response;
            }
            try {
                Thread.sleep(request.config.retryInterval);
            } catch (InterruptedException e) {
                return createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
            }
            // The first check has already returned once retries are exhausted, so execution here
            // continues into notifyProgress and another send/read round.
            if (++retryCount > request.config.maxRetries) {
                Log.d(LOG_TAG, "readInputStreamData2:" + stackTraceToString(exception));
                if (exception instanceof SocketTimeoutException) {
                    return createResponse(TIMEOUT_MESSAGE, TIMEOUT_CODE, exception);
                }
            }
            // The nested round's return value is discarded; its outcome is already in the shared
            // response, which the final return of this frame hands back.
            notifyProgress();
            sendAndReceive();
            readResponse();
        } finally {
            // Runs in every frame, including after a nested retry, so the caller's output stream
            // may be closed more than once.
            disconnect();
            closeQuietly(inputChannel);
            closeQuietly(request.outputStream);
            closeQuietly(stream);
        }
        return response;
    }

    /**
     * Opens the connection, sends the body and reads the status. Only a 200 answer leaves the
     * connection open for readResponse; every other outcome is written into response and the
     * connection is dropped.
     */
    private void sendAndReceive() {
        openConnection();
        // openConnection already stored CONNECT_FAILED_CODE in response, so there is nothing to
        // send.
        if (connection == null) {
            return;
        }
        PrintWriter out = null;
        try {
            if (cancelled) {
                disconnect();
                createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
                return;
            }
            // A body is written only when it is non-empty; PrintWriter encodes it with the
            // platform default charset.
            if (!TextUtils.isEmpty(request.body)) {
                out = new PrintWriter(connection.getOutputStream());
                out.print(request.body);
                out.flush();
            }

            // This call sends the request and waits for the status line, so connect and read
            // timeouts surface here as IOException.
            final int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String headerField = connection.getHeaderField("Content-Length");
                createResponse(RESPONSE_OK_MESSAGE, responseCode, null, false, Long.parseLong(TextUtils.isEmpty(headerField) ? "-1" : headerField));
                return;
            }
            ReadableByteChannel inputChannel = null;
            ByteArrayOutputStream stream = null;
            try{
                // For any non-200 status the error body is read with the same chunked, cancellable
                // loop as readResponse.
                inputChannel = Channels.newChannel(connection.getErrorStream());
                stream = new ByteArrayOutputStream();
                ByteBuffer buffer = ByteBuffer.allocate(request.config.bufferSize);
                int read;
                while (!cancelled) {
                    synchronized (this) {
                        if ((read = inputChannel.read(buffer)) != -1) {
                            ((Buffer) buffer).flip();
                            stream.write(buffer.array(), 0, read);
                            ((Buffer) buffer).clear();
                        } else {
                            break;
                        }
                    }
                }
                if (cancelled) {
                    disconnect();
                    createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
                    return;
                }
                //能当做json解析就认为能当做请求成功而忽略错误码
                new JSONObject(stream.toString());
                disconnect();
                createResponse(stream.toString(), responseCode, null, true);
                return;
            }catch (ClosedByInterruptException exception) {
                disconnect();
                createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
                return;
            }catch (Exception ignore){

            }finally {
                closeQuietly(inputChannel);
                // The caller's output stream is closed here on every non-200 answer, before
                // readResponse runs.
                closeQuietly(request.outputStream);
                closeQuietly(stream);
            }
            disconnect();
            createResponse(RESPONSE_FAIL_MESSAGE, responseCode, null);
        } catch (SecurityException exception) {
            Log.d(LOG_TAG, "connectAndResponse1:" + stackTraceToString(exception));
            disconnect();
            createResponse(NETWORK_ERROR_MESSAGE, NETWORK_ERROR_CODE, exception);
        } catch (IOException exception) {
            disconnect();
            createResponse(NETWORK_ERROR_MESSAGE, NETWORK_ERROR_CODE, exception);
            if (cancelled) {
                createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
                return;
            }
            if (retryCount + 1 > request.config.maxRetries) {
                Log.d(LOG_TAG, "connectAndResponse2:" + stackTraceToString(exception));
                if (exception instanceof SocketTimeoutException) {
                    createResponse(TIMEOUT_MESSAGE, TIMEOUT_CODE, exception);
                }
                return;
            }
            try {
                Thread.sleep(request.config.retryInterval);
            } catch (InterruptedException e) {
                createResponse(INTERRUPTED_MESSAGE, INTERRUPTED_CODE, null);
                return;
            }
            if (++retryCount > request.config.maxRetries) {
                Log.d(LOG_TAG, "connectAndResponse3:" + stackTraceToString(exception));
                if (exception instanceof SocketTimeoutException) {
                    createResponse(TIMEOUT_MESSAGE, TIMEOUT_CODE, exception);
                }
                return;
            }
            notifyProgress();
            // The nested round replaces connection and response, and execute then reads whichever
            // connection the last round left.
            sendAndReceive();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Builds and configures the connection without connecting. On success connection is assigned;
     * on an IOException or a malformed proxy address response holds CONNECT_FAILED_CODE.
     */
    private void openConnection() {
        try {
            final Proxy proxy;
            // The proxy is used only when both a host and a port other than -1 are set. The host
            // must be a dotted numeric address, since each part is parsed as a base-10 number and
            // cast to a byte. A hostname throws NumberFormatException, which is reported as a
            // connect failure.
            if (request.proxyHost != null && request.proxyPort != -1) {
                String[] split = request.proxyHost.split("\\.");
                byte[] addr = new byte[split.length];
                for (int i = 0, length = split.length; i < length; i++) {
                    addr[i] = (byte) Integer.parseInt(split[i], 10);
                }
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getByAddress(addr), request.proxyPort));
            } else {
                proxy = null;
            }
            if (request.url.toLowerCase().startsWith("https")) {
                try {
                    final HttpsURLConnection newConnection = (HttpsURLConnection) (proxy == null ? (new URL(request.url)).openConnection() : (new URL(request.url)).openConnection(proxy));
                    final SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null key and trust managers make the context use the platform's default
                    // ones.
                    sslContext.init(null, null, new SecureRandom());
                    newConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                    connection = newConnection;
                } catch (Exception e) {
                    Log.d(LOG_TAG, "openConnection1:" + stackTraceToString(e));
                    connection = (HttpURLConnection) (proxy == null ? (new URL(request.url)).openConnection() : (new URL(request.url)).openConnection(proxy));
                }
            } else {
                connection = (HttpURLConnection) (proxy == null ? (new URL(request.url)).openConnection() : (new URL(request.url)).openConnection(proxy));
            }
            // Any method other than POST, for example "PUT", is sent as GET.
            if (request.method.toUpperCase(Locale.getDefault()).equals(RequestBuilder2.METHOD_POST)) {
                connection.setRequestMethod(RequestBuilder2.METHOD_POST);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                // The JSON content type is added only for POST requests.
                if (request.jsonBody) {
                    connection.addRequestProperty("Content-Type", "application/json");
                }
            } else {
                connection.setRequestMethod(RequestBuilder2.METHOD_GET);
            }
            connection.setConnectTimeout(request.config.connectTimeout);
            connection.setReadTimeout(request.config.readTimeout);
            // Headers are added after the method setup, so a caller's Content-Type is added
            // alongside the JSON one rather than replacing it.
            if (request.headers != null) {
                for (String key : request.headers.keySet()) {
                    final String value = request.headers.get(key);
                    connection.addRequestProperty(key, value);
                }
            }
        } catch (IOException | NumberFormatException exception) {
            Log.d(LOG_TAG, "openConnection2:" + stackTraceToString(exception));
            // openConnection leaves the connection null on this path; its caller relies on that
            // to stop.
            createResponse(CONNECT_FAILED_MESSAGE, CONNECT_FAILED_CODE, exception);
        }
    }

    /**
     * Close failures are ignored so that cleanup in finally blocks never replaces the result
     * already stored.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Renders a throwable's stack trace into a string for the debug log only.
     */
    private String stackTraceToString(Throwable e) {
        PrintWriter printWriter = null;
        String executorException;
        try {
            StringWriter errors = new StringWriter();
            printWriter = new PrintWriter(errors);
            e.printStackTrace(printWriter);
            executorException = errors.toString();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }
        return executorException;
    }

    /**
     * Receives the retry count before each retry round.
     */
    public interface ProgressListener{
        void onProgress(long progress);
    }

    /**
     * Per-request tuning; times are in milliseconds. Defaults are 8000 ms connect and read
     * timeouts, 3000 ms between retries, 1024-byte read chunks and one retry.
     */
    public static class RequestConfig {

        public ProgressListener listener;

        public int connectTimeout = 8 * 1000;

        public int readTimeout = 8 * 1000;

        public int retryInterval = 3 * 1000;

        /**
         * Capacity of the ByteBuffer used for each chunked read of a response or error body.
         */
        public int bufferSize = 1024;

        /**
         * Number of extra send/read rounds allowed after the first I/O failure; 0 disables
         * retries.
         */
        public int maxRetries = 1;

        /**
         * In the shown code this only seeds Response2.interrupted.
         */
        public boolean keepAlive;

        private RequestConfig(int retryInterval, int maxRetries) {
            this.retryInterval = retryInterval;
            this.maxRetries = maxRetries;
        }

        /**
         * Same as withRetries(1), which keeps the default 3000 ms interval.
         */
        public static RequestConfig defaults() {
            return withRetries(1);
        }

        public static RequestConfig withRetries(int maxRetries) {
            return create(3 * 1000, maxRetries);
        }

        public static RequestConfig create(int retryInterval, int maxRetries) {
            return new RequestConfig(retryInterval, maxRetries);
        }

        public RequestConfig setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        public RequestConfig setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public RequestConfig setTimeouts(int connectTimeout, int readTimeout) {
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
            return this;
        }

        public RequestConfig setBufferSize(int bufferSize){
            this.bufferSize = bufferSize;
            return this;
        }

        public RequestConfig setListener(ProgressListener listener){
            this.listener = listener;
            return this;
        }

        public RequestConfig setKeepAlive(boolean keepAlive){
            this.keepAlive = keepAlive;
            return this;
        }
    }

    /**
     * Request description consumed by HttpRequestExecutor.create. Unset fields mean GET, no body,
     * no proxy, no extra headers and default config.
     */
    public static class RequestBuilder2 {

        private static final String METHOD_POST = "POST";

        private static final String METHOD_GET = "GET";

        private String url;

        private String method = METHOD_GET;

        private String proxyHost;

        private String body;

        private boolean jsonBody;

        private RequestConfig config;

        /**
         * -1 means no proxy; the proxy is used only when both a host and a port are set.
         */
        private int proxyPort = -1;

        private Map<String, String> headers;

        /**
         * Optional sink that receives a copy of a 200 body; the executor closes it after the
         * request.
         */
        private OutputStream outputStream;

        /**
         * A null method keeps the GET default.
         */
        private RequestBuilder2(String url, String method) {
            this.url = url;
            if (method != null) {
                this.method = method;
            }
            this.config = RequestConfig.defaults();
        }

        public static RequestBuilder2 create(String url, String method) {
            return new RequestBuilder2(url, method);
        }

        public RequestBuilder2 setJsonBody(boolean jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        public RequestBuilder2 setProxy(String host, int port) {
            this.proxyHost = host;
            this.proxyPort = port;
            return this;
        }

        public RequestBuilder2 setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Passing null keeps the current config instead of clearing it.
         */
        public RequestBuilder2 setConfig(RequestConfig config) {
            if (config != null) {
                this.config = config;
            }
            return this;
        }

        public RequestBuilder2 setOutputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
            return this;
        }

        public RequestBuilder2 setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

    }

}
