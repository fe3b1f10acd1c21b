/*
 * Checks, over a real HTTP round trip, the headers that RetrofitManager's base API service adds to
 * each request. setUp starts a loopback server that stores the headers of the last request it gets
 * and answers with a fixed JSON body. It then points UrlConstant's base URL at that server. send()
 * makes one uploadException call, blocks until the reply arrives, and returns the stored headers.
 * Each test first writes the session id and secret into TbcSPUtils storage, which the headers are
 * expected to reflect.
 */
package com.galmetra.lib.base.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Base64;

import com.galmetra.lib.base.api.ApiService;
import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Requests made through RetrofitManager carry the session id and the HMAC-SHA1 signature of
 * "module=&lt;dir&gt;&amp;method=&lt;name&gt;&amp;time=&lt;-TIME&gt;" keyed with the stored secret.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorUtilsTest {
    /**
     * A new server is started for each test and stopped in tearDown, so no test sees another's
     * requests.
     */
    private HttpServer server;
    /**
     * The handler runs on the server's thread while the test reads on its own thread, so the value
     * goes through an AtomicReference. It holds only the most recent request's headers.
     */
    private final AtomicReference<Headers> received = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Android's runtime sets this property on a device, but the plain JVM does not, so it is
        // set before any request is built.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        Application app = RuntimeEnvironment.getApplication();
        // Fixes the package's version name so that the "-version" header has a known value, 5.2.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.2.0";
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The headers are stored before the response is sent, so the client cannot finish its
            // call before they are readable.
            received.set(exchange.getRequestHeaders());
            byte[] body = "{\"code\":1001,\"msg\":\"\",\"bizResult\":true}".getBytes(StandardCharsets.UTF_8);
            // Passing the body's byte length sends a fixed-length reply rather than a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The real port is read back from the bound address because port 0 chose it. This must
        // happen before send() builds the service.
        UrlConstant.INSTANCE.setBASE_URL("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Headers send() {
        // blockingFirst waits for the reply, so once it returns the handler has already stored
        // this request's headers.
        RetrofitManager.createBaseApiService(ApiService.class)
                .uploadException(Collections.emptyMap()).blockingFirst();
        return received.get();
    }

    @Test
    public void signsWithSecretKeyAndSendsSession() throws Exception {
        TbcSPUtils.getSP().put("SESSIONID", "session-1");
        TbcSPUtils.getSP().put("SECRETKEY", "secret-1");

        Headers headers = send();

        // The request time is read back from the request because the signature covers it, and the
        // expected HMAC is rebuilt with the same value.
        String time = headers.getFirst("-TIME");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret-1".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // NO_WRAP keeps the Base64 text on one line, matching how the header value is compared.
        String expected = Base64.encodeToString(
                mac.doFinal(("module=log&method=universalInterf&time=" + time).getBytes(StandardCharsets.UTF_8)),
                Base64.NO_WRAP);
        assertEquals("session-1", headers.getFirst("-SID"));
        assertEquals(expected, headers.getFirst("-SIGN"));
        assertEquals("hrbj", headers.getFirst("AppId"));
        assertEquals("5.2.0", headers.getFirst("-version"));
        assertEquals("zh_CN", headers.getFirst("-local"));
    }

    @Test
    public void withoutSecretKeyTheSignIsEmpty() {
        // The secret is removed explicitly, so a value written by an earlier test cannot make this
        // case sign.
        TbcSPUtils.getSP().remove("SECRETKEY");
        TbcSPUtils.getSP().put("SESSIONID", "session-2");

        Headers headers = send();

        assertEquals("session-2", headers.getFirst("-SID"));
        // With no secret, the header is still sent, but as an empty string rather than being left
        // out.
        assertEquals("", headers.getFirst("-SIGN"));
    }
}
