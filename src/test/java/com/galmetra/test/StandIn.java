/*
 * Acts as a JUnit rule that, before each test, resets the static double-tap times and releases the
 * database session. It then starts a BackendServer over a data folder and points the app's host
 * setting, upload endpoint and base URL at its ports. The server must start first because its
 * ports are only known afterwards. Its certificate is trusted before any https request is made.
 * After each test, the rule waits for background work to drain, removes the default crash handler,
 * and only then stops the server. The static helpers waitFor, await and find let tests poll the
 * main looper and search the view tree.
 */
package com.galmetra.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.lib.base.api.UrlConstant;
import com.galmetra.android.defaults.app.core.db.DaoSessionUtil;
import com.galmetra.host.AppHost;
import com.galmetra.lib.base.utils.TbcSPUtils;
import com.galmetra.android.mc.comp.listview.TbcFastClickUtil;
import com.galmetra.lib.svideo.utils.FastClickUtil;
import com.galmetra.stubs.server.BackendServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * The backend stand-in for a test (a JUnit rule): serves a data folder on the loopback, trusts its certificate and
 * points the app's host setting (CURRENTENV) and base URL at it, as the host does for the app.
 */
public class StandIn extends ExternalResource {
    /**
     * Public so tests can inspect the requests it records. It is null until before() runs.
     */
    public BackendServer server;
    /**
     * A folder path, resolved against the test's working directory.
     */
    private final String dir;

    public StandIn() {
        this("stubs/server/data");
    }

    public StandIn(String dir) {
        this.dir = dir;
    }

    @Override
    protected void before() throws Throwable {
        clearClickGuards();
        DaoSessionUtil.releaseDaoSession(); // the app's database opens afresh in this test's files, as on a new install
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // set by Android's runtime
        server = new BackendServer(new File(dir));
        // The port returned here is the https listener used for CURRENTENV and the base URL. Plain
        // http uploads use getPlainPort instead.
        int port = server.start();
        com.tencent.bugly.crashreport.CrashReport.setServerUrl("https://127.0.0.1:" + port + "/bugly"); // the Polyv push SDK's crash reports go to the stand-in
        AppHost.trust(server.getCertificate());
        // The host value carries only address and port, without a scheme.
        TbcSPUtils.getSP().put("CURRENTENV", "{\"name\":\"stand-in\",\"host\":\"127.0.0.1:" + port + "\"}");
        TbcSPUtils.getSP().put("OSS_SCHEME", "http://"); // the file uploads (OSSExt) stay on this machine, on the plain listener
        TbcSPUtils.getSP().put("OSS_ENDPOINT", "127.0.0.1:" + server.getPlainPort());
        UrlConstant.INSTANCE.setBASE_URL("https://127.0.0.1:" + port);
    }

    @Override
    protected void after() {
        try {
            // The rule settles before stopping the server, so requests still in flight get their
            // answers in this test rather than failing in the next one.
            settle();
            endApp();
            server.stop();
        } catch (Exception e) {
            // after() cannot throw checked exceptions, so any failure is wrapped here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's double-tap guards keep the last tap's time in statics: the test before's last tap must not swallow
     * this one's first, however fast the machine.
     */
    public static void clearClickGuards() throws ReflectiveOperationException {
        // The fields are looked up by name. If one is renamed, getDeclaredField throws, and that
        // exception fails before().
        for (Field last : new Field[]{TbcFastClickUtil.class.getDeclaredField("mLastClickTime"), FastClickUtil.class.getDeclaredField("lastClickTime"),
                com.galmetra.lib.base.utils.FastClickUtil.class.getDeclaredField("lastClickTime")}) {
            last.setAccessible(true);
            // A null receiver is used because the fields are static. Zero makes the next tap count
            // as the first.
            last.setLong(null, 0L);
        }
    }

    /**
     * Lets the work under way end in this test, not in the next one's set-up, however slow the machine (for at most
     * 10 s): the tasks on the threads of RxJava's, OkHttp's and other pools, requests on threads of their own, and what
     * they post to the main looper.
     */
    public static void settle() throws InterruptedException {
        // The loop ends after three passes in a row with no working thread and an idle main
        // looper, or after 500 passes. With a 20 ms sleep per pass, that is at most 500 × 20 ms =
        // 10 s. Any activity resets the count to 0, so a task posted just after one quiet check is
        // still caught.
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = working().findAny().isPresent() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    /** The test's app ends with it, and so does the crash collector that each test's Application installs over the last. */
    public static void endApp() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * The threads that run a task of a pool (an executor's or coroutines'; an idle one waits in its pool for the next) or
     * a request. OkHttp's task runner keeps its connection pool's clean-up running as a task, and Glide its cache's.
     */
    private static Stream<Thread> working() {
        // A thread counts as working if its stack shows runWorker without getTask or tryPark,
        // which are where idle pool threads wait. It also counts if any frame belongs to OkHttp's
        // RealCall, meaning a request is running. The calling thread and the two named long-lived
        // threads are skipped, and the regex must match the whole thread name.
        return Thread.getAllStackTraces().entrySet().stream().filter(t -> t.getKey() != Thread.currentThread()
                && !t.getKey().getName().matches("OkHttp TaskRunner|glide-active-resources") && (calls(t.getValue(), "runWorker")
                && !calls(t.getValue(), "getTask") && !calls(t.getValue(), "tryPark") || Arrays.stream(t.getValue())
                .anyMatch(f -> f.getClassName().equals("okhttp3.internal.connection.RealCall")))).map(Map.Entry::getKey);
    }

    private static boolean calls(StackTraceElement[] stack, String method) {
        // Compares the method name only, in any class.
        return Arrays.stream(stack).anyMatch(f -> f.getMethodName().equals(method));
    }

    /** Whether the app requested this path. */
    public boolean requested(String path) {
        // Matches the recorded path exactly, with no prefix or query matching.
        return server.requests.stream().anyMatch(r -> r.path.equals(path));
    }

    /**
     * Runs the main looper (and lets network threads answer) until the supplier gives something, for at most 15 s of
     * real time, as a slow machine may need.
     */
    public static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        // The supplier is checked once before any waiting, so a ready value returns at once.
        T value = found.get();
        // Each pass sleeps 50 ms of real time and advances the main looper by 100 ms. After 300
        // passes, about 15 s, the method gives up and returns null, so callers must check the
        // result.
        for (int i = 0; i < 300 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = found.get();
        }
        return value;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // false is mapped to null so that waitFor keeps polling. A timeout passes silently here,
        // because nothing is returned to the caller.
        waitFor(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    /** The first shown text view under the view whose text contains the text. */
    public static TextView find(View view, String text) {
        // A view that is not VISIBLE is skipped along with all its children. The search is
        // depth-first in child order, and an empty text matches the first visible TextView.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
