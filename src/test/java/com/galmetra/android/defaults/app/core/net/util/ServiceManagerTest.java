/*
 * Starts one HTTPS server per test class on a free loopback port, with a freshly generated
 * self-signed certificate that the JVM is set to trust. It then initialises the app with that host
 * picked and a session id stored. Each test sets the JSON answer, runs the Retrofit UserService
 * call through RxJavaUtil's scheduler and error composition, and blocks in await until a value or
 * an error arrives. The handler records each request as one string of method, URI, body, "-SID"
 * header and AppId header, so the wire form can be asserted exactly.
 */
package com.galmetra.android.defaults.app.core.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galmetra.android.defaults.MainApplication;
import com.galmetra.android.defaults.app.business.init.InitCenter;
import com.galmetra.android.defaults.app.core.net.domain.AppOpenException;
import com.galmetra.android.defaults.app.core.net.domain.ResponseModel;
import com.galmetra.android.defaults.app.mapper.UserInfo;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /**
     * Declared as a GET with a query parameter; the first test expects it to reach the server as a
     * POST to /biz-oim/user/get.do with a JSON body.
     */
    public interface UserService {
        @GET("user/get.do")
        Observable<ResponseModel<UserInfo>> getUserInfo(@Query("userId") String userId);
    }

    /**
     * Static so the server and its records outlive a single test. requests is cleared in pickHost,
     * and answer is read on the server's thread for every request.
     */
    private static HttpsServer server;
    private static final List<String> requests = new ArrayList<>();
    private static String answer;

    private static void startServer() throws Exception {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // set by Android's runtime
        File ks = new File(Files.createTempDirectory("core-test").toFile(), "127.p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "s",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "changeit").inheritIO().start().waitFor();
        // The same PKCS12 file becomes the default trust store, so clients in this JVM accept the
        // self-signed certificate. These properties are read when the default SSL context is first
        // built, so they are set before any TLS call.
        System.setProperty("javax.net.ssl.trustStore", ks.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream(ks), "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only the server's key managers are set; the server presents its certificate and does not
        // ask the client for one.
        ssl.init(kmf.getKeyManagers(), null, null);

        // Port 0 lets the system pick a free port, which is read back later with
        // getAddress().getPort().
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body
                    + " SID=" + exchange.getRequestHeaders().getFirst("-SID")
                    + " AppId=" + exchange.getRequestHeaders().getFirst("AppId"));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, which differs from the character count for the
            // Chinese text in the answers.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pickHost() throws Exception {
        // The server starts lazily on the first test and is reused until @AfterClass stops it.
        if (server == null) {
            startServer();
        }
        // the host the user picked, kept in the "tbc" store, is what the start-up reads back
        Application app = RuntimeEnvironment.getApplication();
        TbcSPUtils.getSP().put("CURRENTENV",
                "{\"name\":\"本机\",\"host\":\"127.0.0.1:" + server.getAddress().getPort() + "\"}");
        // Runs after CURRENTENV is stored, so start-up reads the picked host. requests is cleared
        // last, so nothing sent during init counts toward the one-request assertion.
        InitCenter.initBeforeLogin(app);
        TbcSPUtils.getSP().put("SESSIONID", "session-42");
        requests.clear();
    }

    /**
     * Stores either the emitted value or the Throwable and returns whichever arrives. A null item
     * would never end the wait.
     */
    private <T> Object await(Observable<T> observable) throws InterruptedException {
        final Object[] result = new Object[1];
        observable.subscribe(t -> result[0] = t, e -> result[0] = e);
        // as long as a slow machine needs (the JVM's first TLS call takes seconds there)
        com.galmetra.test.StandIn.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void serviceCallReachesPickedHostWithSessionAndJsonBody() throws Exception {
        answer = "{\"code\":1001,\"msg\":\"ok\",\"bizResult\":{\"userId\":\"u1\",\"userName\":\"张三\"}}";
        Object result = await(ServiceManager.getService(UserService.class).getUserInfo("u1")
                .compose(RxJavaUtil.<UserInfo>applySchedulersAndHandleError()));

        assertEquals("张三", ((UserInfo) result).getUserName());
        assertEquals(1, requests.size());
        // Shows the rewrite: the userId query "u1" goes out as the JSON body {"userId":"u1"}, with
        // the stored session in -SID.
        assertEquals("POST /biz-oim/user/get.do {\"userId\":\"u1\"} SID=session-42 AppId=hrbj", requests.get(0));
        assertEquals("session-42", MainApplication.getSessionId());
    }

    @Test
    public void businessErrorCodeBecomesAppOpenException() throws Exception {
        // Unlike the 1001 answer above, which yields bizResult, code 2000 comes out as an
        // AppOpenException with "2000" as its code and msg as its cause.
        answer = "{\"code\":2000,\"msg\":\"账号不存在\"}";
        Object result = await(ServiceManager.getService(UserService.class).getUserInfo("u2")
                .compose(RxJavaUtil.<UserInfo>applySchedulersAndHandleError()));

        assertTrue(String.valueOf(result), result instanceof AppOpenException);
        assertEquals("2000", ((AppOpenException) result).getErrorCode());
        assertEquals("账号不存在", ((AppOpenException) result).getErrorCause());
    }
}
