/*
 * Drives the app under Robolectric from a script of one step per line. play starts a local HTTPS
 * backend, makes the JVM trust its certificate, writes the app's host settings into the "tbc"
 * preferences before the Application is created, starts the manifest's launcher and runs each line
 * through step. Each step runs inside safely, which follows it with settle: settle idles the main
 * looper and turns finishes, queued activity and service starts, job work and permission requests
 * into changes of the host's own activity stack until a round changes nothing. Failed steps and
 * layout faults from check and touch add to faults.
 */
package com.galmetra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.billy.cc.core.component.CC;
import com.galmetra.stubs.server.BackendServer;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.*;
import javax.net.ssl.*;

/**
 * The app host: starts the backend stand-in, points the app at it through its own host setting
 * (SP "tbc" CURRENTENV), starts the manifest's launcher and follows a script of user steps.
 * mvn -o -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dhost.script=FILE [-Dhost.data=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp", shadows = AppHost.Jobs.class)
public class AppHost {
    /**
     * Step output goes to the console stream held at class initialisation, while the Android log
     * is redirected to a file in play.
     */
    private static final PrintStream out = System.out;
    /**
     * The host's own back stack, bottom first: start pushes onto it, close removes from it and top
     * reads its last entry. Every pause, stop, restart and resume the host performs follows this
     * list's order.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * toastsSeen is the index of the next shown toast that settle has not printed yet. toastsShown
     * is the toast count at the last show step, so show reports a toast only when a new one
     * appeared since.
     */
    private int toastsSeen, toastsShown;

    /**
     * One activity that the host started.
     */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        /**
         * The intent that started the activity, matched by receiveResult in close to find the
         * request code of a result.
         */
        Intent request;
        /**
         * Set when the activity was stopped under a newer one, so that close restarts it before
         * resuming it.
         */
        boolean stopped;
        /**
         * The permission request already answered, compared by identity in allow so that each
         * request is answered once.
         */
        Object answered;
        Activity activity() { return controller.get(); }
    }

    private BackendServer server;

    /** Steps that failed, and the faults that `check` and `touch` found. */
    public int faults;

    /**
     * Assume marks the test skipped rather than failed when no script is given, so a plain test
     * run passes over it.
     */
    @Test
    public void run() throws Exception {
        String script = System.getProperty("host.script");
        Assume.assumeTrue("no -Dhost.script", script != null);
        play(script);
    }

    /** Starts the backend stand-in and the launcher, then follows the script's steps. */
    public void play(String script) throws Exception {
        // The log file below goes into target. Without mkdirs, FileOutputStream would throw
        // FileNotFoundException on a fresh checkout.
        new File("target").mkdirs();
        // Autoflush is on, so the log file is complete even when the run ends abruptly.
        ShadowLog.stream = new PrintStream(new FileOutputStream("target/host-log.txt"), true);
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // set by Android's runtime
        // host.data selects the backend's data folder; stubs/server/data is used when it is not
        // set.
        server = new BackendServer(new File(System.getProperty("host.data", "stubs/server/data")));
        // start returns the HTTPS port. The plain-HTTP port is read separately for the OSS
        // settings below.
        int port = server.start();
        com.tencent.bugly.crashreport.CrashReport.setServerUrl("https://127.0.0.1:" + port + "/bugly"); // the Polyv push SDK's crash reports go to the stand-in
        // Trust is installed before the launcher starts, so the app's first HTTPS request already
        // accepts the backend's certificate.
        trust(server.getCertificate());
        // Every media source reports a 1000 ms duration and prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // media play as on a device
        // Each microphone read blocks 20 ms and then reports the whole requested size as read; see
        // pace.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() { // the microphone gives silence at a real pace
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) { return pace(size); }
            @Override public int readInShortArray(short[] data, int offset, int size, boolean blocking) { return pace(size); }
            @Override public int readInDirectBuffer(java.nio.ByteBuffer buffer, int size, boolean blocking) { return pace(size); }
        });
        String env = new Gson().toJson(Map.of("name", "stand-in", "host", "127.0.0.1:" + port));
        // the face services' settings (FaceCameraModel), the WeChat Pay order's and the Polyv push login's (LoginRequestTask) point at the stand-in too
        Map<String, String> settings = Map.of("CURRENTENV", env, "BAIDU_BCE_BASE_URL", "https://127.0.0.1:" + port + "/",
                "FACE_PP_BASE_URL", "https://127.0.0.1:" + port + "/facepp/",
                "WX_PAY_UNIFIEDORDER_URL", "https://127.0.0.1:" + port + "/pay/unifiedorder",
                "POLYV_TEACHER_LOGIN_URL", "https://127.0.0.1:" + port + "/polyv/live/api/v2/teacher_login.json",
                "OSS_SCHEME", "http://", "OSS_ENDPOINT", "127.0.0.1:" + server.getPlainPort());
        // This must run before the first getApplication: with lazy application loading, the
        // Application is created there and reads the file written here.
        writeHostSetting(settings);
        Application app = RuntimeEnvironment.getApplication();
        // When the preferences do not hold env (for example, the Application was created before
        // the file was written), the settings go through an editor instead. commit is synchronous,
        // so they are stored before the launcher starts.
        if (!env.equals(app.getSharedPreferences("tbc", 0).getString("CURRENTENV", null))) {
            out.println("(host setting written after the Application started)");
            SharedPreferences.Editor editor = app.getSharedPreferences("tbc", 0).edit();
            settings.forEach(editor::putString);
            editor.commit();
        }
        // If several launcher activities match, the first one resolved is used, and a manifest
        // with none ends the run before any step.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // NEW_TASK alone is added, as a launcher does; without CLEAR_TASK, start does not empty
        // the stack.
        main.setClassName(app, launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        out.println("> start " + main.getComponent().getClassName());
        // A failure while starting is counted as a fault and the script still runs.
        safely(() -> start(main));
        // Lines are trimmed; blank lines and lines starting with # are skipped. Each step is
        // followed by a settle inside safely.
        for (String line : Files.readAllLines(new File(script).toPath())) {
            if (!line.isBlank() && !line.trim().startsWith("#")) {
                out.println("> " + line.trim());
                safely(() -> step(line.trim()));
            }
        }
        safely(this::settle); // what came on the main looper after the last step's settle (a late cc result) prints too
        server.stop();
    }

    /** The SP file "tbc" as the app will find it, written before the Application starts (lazy). */
    private static void writeHostSetting(Map<String, String> settings) throws Exception {
        // The package name comes from the build's test_config.properties. The data folder is then
        // PACKAGE-dataDir under Robolectric's temp directory, and play checks afterwards whether
        // the app really read the file from there.
        Properties config = new Properties();
        try (InputStream in = AppHost.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File dir = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists(config.getProperty("android_custom_package") + "-dataDir").resolve("shared_prefs").toFile();
        dir.mkdirs();
        // The content follows the SharedPreferences XML format. & is escaped first so the later
        // escapes are not escaped again: a<b becomes a&lt;b, whereas replacing & last would turn
        // it into a&amp;lt;b.
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        settings.forEach((name, v) -> xml.append("    <string name=\"").append(name).append("\">")
                .append(v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")).append("</string>\n"));
        Files.write(new File(dir, "tbc.xml").toPath(), xml.append("</map>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in's certificate becomes the trust store of every TLS client in this JVM. */
    public static void trust(X509Certificate certificate) throws Exception {
        // load(null, null) initialises an empty in-memory store; setCertificateEntry would throw
        // on a store that was never loaded.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stand-in", certificate);
        // The store is also written to a temp file so the javax.net.ssl properties can name it for
        // TLS clients that build their own default context later. The file is deleted when the JVM
        // exits.
        File file = File.createTempFile("host-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream o = new FileOutputStream(file)) {
            store.store(o, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // For code that reads the defaults directly, the default SSLContext and
        // HttpsURLConnection's socket factory are replaced too. Their trust managers hold only
        // this certificate, so other servers fail verification through them.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /**
     * Lets the lambdas passed to safely throw checked exceptions.
     */
    private interface Step { void run() throws Exception; }

    /**
     * The step and the settle that follows it are caught together, including AssertionError, so
     * one bad step never stops the script. Up to eight frames are printed, unless the top frame is
     * in AppHost itself (for example, "unknown step" thrown by step), where the message says
     * enough. The full trace goes to the log file.
     */
    private void safely(Step step) {
        try {
            step.run();
            settle();
        } catch (Throwable t) {
            faults++;
            out.println("! " + t);
            StackTraceElement[] trace = t.getStackTrace();
            boolean ours = trace.length > 0 && trace[0].getClassName().equals(AppHost.class.getName());
            for (int i = 0; !ours && i < Math.min(8, trace.length); i++) out.println("!   at " + trace[i]);
            t.printStackTrace(ShadowLog.stream);
        }
    }

    private void step(String line) throws Exception {
        // Only the first word is the verb, and the rest stays whole. "type phone 138 0000" gives
        // verb type and arg "phone 138 0000", and the type case then splits that into field phone
        // and text "138 0000".
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "show": show(); break;
            case "tap": tap(arg); break;
            case "touch": touch(arg); break;
            case "check": for (View root : windows()) check(root); break;
            case "draw": draw(arg); break;
            case "type": {
                String[] a = arg.split("\\s+", 2);
                // The text is set directly, without key events. Focus is requested first so focus
                // listeners run as they would for a user.
                View v = find(a[0]);
                if (v instanceof ViewGroup) v = firstEditText((ViewGroup) v);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + a[0]);
                v.requestFocus();
                ((EditText) v).setText(a.length > 1 ? a[1] : "");
                break;
            }
            // Fires the search editor action on the found TextView, as an IME search key does. A
            // target that is not a TextView throws ClassCastException, which safely counts as a
            // fault.
            case "ime": ((android.widget.TextView) find(arg)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); break;
            case "back": back(); break;
            case "key": { // a device key (e.g. BACK) pressed and released on the foreground activity, as key events
                // For example, arg back becomes KEYCODE_BACK. Both events go through the
                // foreground activity's dispatch.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + arg.toUpperCase(Locale.ROOT));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            }
            // The default is 1000 ms. See waitFor for how real time and the looper's clock move
            // together.
            case "wait": waitFor(arg.isEmpty() ? 1000 : Long.parseLong(arg)); break;
            case "cc": cc(arg.split("\\s+")); break;
            case "latency": latency(Long.parseLong(arg)); break;
            // An empty arg clears the backend's data overlay.
            case "data": server.setOverlay(arg.isEmpty() ? null : new File(arg)); break;
            case "js": js(arg); break;
            case "shot": shot(arg); break;
            case "video": video(arg.split("\\s+")); break;
            case "picture": picture(arg.trim()); break;
            default: throw new IllegalArgumentException("unknown step " + w[0]);
        }
    }

    /** A compound field (e.g. the login's LoginEditText) takes the text in its first EditText. */
    private static View firstEditText(ViewGroup group) {
        // Searches depth first in child order and returns the first EditText found. With none, it
        // returns null, and step reports "no text field".
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof ViewGroup ? firstEditText((ViewGroup) child) : child;
            if (found instanceof EditText) return found;
        }
        return null;
    }

    // ---- activities

    private Activity top() {
        // Returns null when no activity has been started or all of them have been closed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    private void start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = intent.getComponent();
        // An implicit intent is resolved through the package manager. When nothing in the manifest
        // handles it (a share or browser intent, for example), the step prints a note and does
        // nothing more, without a fault.
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                out.println("  (no activity for " + intent + ")");
                return;
            }
            name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls = Class.forName(name.getClassName()).asSubclass(Activity.class);
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        // An activity missing from the manifest is treated as standard launch mode.
        try { mode = app.getPackageManager().getActivityInfo(name, 0).launchMode; } catch (Exception notInManifest) { }
        int flags = intent.getFlags();
        // NEW_TASK together with CLEAR_TASK closes the whole stack from the top down, without
        // delivering results, before the new activity starts.
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty()) close(stack.get(stack.size() - 1), false);
        // The launchMode constants run standard, singleTop, singleTask, singleInstance (0 to 3),
        // so singleTask and singleInstance also count as single top here.
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TOP;
        int existing = -1;
        // Takes the highest entry of the same class, not the first one.
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass() == cls) existing = i;
        // Everything above the match is closed. The match itself is closed too unless the start is
        // single top, so a new instance replaces it. For [Main, List, Detail] and a standard start
        // of List with CLEAR_TOP, the stack becomes [Main, new List]; with SINGLE_TOP added, it
        // becomes [Main, List], and List receives the intent below.
        if (existing >= 0 && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (stack.size() > existing + 1) close(stack.get(stack.size() - 1), false);
            if (!singleTop) close(stack.get(existing), false);
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.activity().getClass() == cls && singleTop) {
            // The same instance gets the intent between pause and resume, as onNewIntent is
            // delivered on a device.
            top.controller.pause().newIntent(intent).resume();
            out.println("  new intent to " + cls.getName());
            return;
        }
        // The covered activity is paused before the new one is set up and stopped after it
        // resumes, the order a device uses.
        if (top != null) top.controller.pause();
        Entry entry = new Entry();
        entry.request = intent;
        // setup takes the new activity through create, start, postCreate, resume and visible.
        entry.controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(entry);
        if (top != null) top.stopped = top.controller.stop() != null;
        out.println("  started " + cls.getName());
    }

    private void close(Entry e, boolean deliverResult) {
        // The entry is removed first, so the size test below asks whether it was on top of the
        // remaining stack.
        int i = stack.indexOf(e);
        stack.remove(i);
        // Dialogs whose context unwraps to this activity are dismissed first; the list is copied
        // because dismissing can change the shown list.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) if (d.isShowing() && activityOf(d.getContext()) == e.activity()) d.dismiss(); // its windows go with it
        e.controller.close();
        out.println("  finished " + e.activity().getClass().getName());
        // Only when the closed entry was on top and another entry lies below does the one below
        // get a result and resume; closing a lower entry resumes nothing.
        if (i > 0 && i == stack.size()) {
            Entry below = stack.get(i - 1);
            try {
                // receiveResult finds the request code from the requesting intent. When the
                // activity below did not start this one for a result, it throws, and no result is
                // delivered.
                if (deliverResult) shadowOf(below.activity()).receiveResult(e.request, shadowOf(e.activity()).getResultCode(),
                        shadowOf(e.activity()).getResultIntent());
            } catch (RuntimeException notForResult) { }
            Application app = RuntimeEnvironment.getApplication(); // what the result started is handed on before the screen below resumes
            // Activities started while the result was handled are taken now, in their start order
            // (the latest comes back first, hence add at 0), and copied as handed on. settle then
            // starts them before any start made later.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) handed.add(0, handedOn(next));
            // A stopped activity is restarted before it resumes; one that was only paused resumes
            // directly.
            if (below.stopped) below.controller.restart();
            below.stopped = false;
            below.controller.resume();
        }
    }

    /** Activity starts already handed on to the system (their extras copied), to be started next. */
    private final List<Intent> handed = new ArrayList<>();

    /** The intent as the system hands it on: copied through a parcel, so the sender's later changes to its lists don't reach it. */
    private static Intent handedOn(Intent intent) {
        // An extra that cannot be written to a parcel makes the copy fail; the original intent is
        // then used instead. The parcel is always recycled.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // The class loader lets app-defined Parcelable and Serializable extras be read back
            // with this classpath's classes.
            copy.setExtrasClassLoader(AppHost.class.getClassLoader());
            return copy;
        } catch (RuntimeException notParcelable) {
            return intent;
        } finally {
            parcel.recycle();
        }
    }

    /** Runs what is due on the main looper and follows activity starts and finishes. */
    private void settle() throws Exception {
        // At most 50 rounds bound a loop of activities that keep starting or finishing each other.
        // A round counts as a change when it closes, allows, starts or runs anything; the first
        // quiet round ends the loop, and the toasts are printed after it.
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // The list is copied because close removes entries during the loop.
            for (Entry e : new ArrayList<>(stack)) {
                if (e.activity().isFinishing()) { close(e, true); changed = true; }
                else if (allow(e)) changed = true;
            }
            List<Intent> started = new ArrayList<>(); // Robolectric hands back the latest start first: start them in their order
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
            // Intents handed on in close go before the newer starts.
            started.addAll(0, handed);
            handed.clear();
            for (Intent next : started)
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) { start(next); changed = true; }
            // Only one service is started per round. Since that counts as a change, any further
            // services are taken in the following rounds.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                // Each service is created and gets onStartCommand with flags 0 and start id 1.
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                out.println("  started service " + service.getComponent().getClassName());
                changed = true;
            }
            // Work that Jobs recorded, possibly from other threads, which is why that list is
            // synchronized.
            while (!Jobs.work.isEmpty()) {
                Object[] job = Jobs.work.remove(0);
                runJob((android.app.job.JobInfo) job[0], ((android.app.job.JobWorkItem) job[1]).getIntent());
                changed = true;
            }
            if (!changed) break;
        }
        // Each toast is printed once, by index. Its text is read from the shadow's private "text"
        // field; a toast with only a custom view prints empty text and then its view tree.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            Object text = field(Shadow.extract(toast), "text");
            out.println("  toast \"" + (text != null ? text : "") + "\"");
            if (toast.getView() != null) dump(toast.getView(), 2);
        }
    }

    /** The job scheduler keeps each enqueued work item, which the host hands to its job service as the system would. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, so the work survives between calls; settle removes each item before running it.
         */
        static final List<Object[]> work = Collections.synchronizedList(new ArrayList<>());
        @Override @Implementation(minSdk = 26)
        public int enqueue(android.app.job.JobInfo job, android.app.job.JobWorkItem item) {
            // The work is recorded before super.enqueue runs, so the shadow scheduler keeps its
            // own bookkeeping unchanged.
            work.add(new Object[] {job, item});
            return super.enqueue(job, item);
        }
    }

    /** A JobIntentService's work: created, its onHandleWork on a worker thread, destroyed when done. */
    private static void runJob(android.app.job.JobInfo job, Intent work) throws Exception {
        // The service is created with the work intent. onHandleWork is then looked up along the
        // superclass chain, because a subclass may declare it at any level and it need not be
        // public.
        Class<? extends Service> cls = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
        org.robolectric.android.controller.ServiceController<? extends Service> service = Robolectric.buildService(cls, work).create();
        Method handle = null;
        for (Class<?> c = cls; handle == null && c != null; c = c.getSuperclass())
            try { handle = c.getDeclaredMethod("onHandleWork", Intent.class); } catch (NoSuchMethodException notHere) { }
        handle.setAccessible(true);
        Method m = handle;
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        // The work runs on a new thread, as a job service works off the main thread. Its exception
        // is printed, and destroy is posted to the main looper, so it runs at a later idle. runJob
        // returns before the work ends.
        new Thread(() -> {
            try { m.invoke(service.get(), work); } catch (Exception e) { e.printStackTrace(out); }
            main.post(service::destroy);
        }).start();
        out.println("  ran job " + cls.getName());
    }

    /** The user answers a screen's permission request with "allow". */
    private boolean allow(Entry e) {
        // Each request is answered once: it is compared by identity with the one stored in the
        // entry.
        ShadowActivity.PermissionsRequest request = shadowOf(e.activity()).getLastRequestedPermission();
        if (request == null || request == e.answered) return false;
        e.answered = request;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported as granted.
        e.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        out.println("  allowed " + String.join(", ", request.requestedPermissions));
        return true;
    }

    private void waitFor(long ms) throws Exception {
        // Works in slices of 20 ms real time. Each slice advances the looper clock by 20 ms, lets
        // scrollers move and settles, so background threads get real time while the app's clock
        // keeps pace. A wait of 100 ms gives about five slices, and fewer if settling is slow.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View root : windows()) frame(root);
            settle();
        }
    }

    /** Each answer of the stand-in leaves once the app's clock has gone on ms, as a phone's network takes time while frames
     *  go on (at most 2 s of real time, for a request the main thread waits on); 0: at once. */
    private void latency(long ms) {
        // beforeAnswer holds each answer until SystemClock.uptimeMillis, the looper's clock, has
        // advanced by ms, which happens only while steps idle the looper (waitFor). With latency
        // 500 and then wait 1000, an answer leaves after about 25 slices. A main thread blocked on
        // the request never advances that clock, so the 2 s real-time cap releases it.
        server.beforeAnswer = ms <= 0 ? null : () -> {
            long due = SystemClock.uptimeMillis() + ms, cap = System.currentTimeMillis() + 2000;
            while (SystemClock.uptimeMillis() < due && System.currentTimeMillis() < cap) {
                try { Thread.sleep(2); } catch (InterruptedException e) { return; }
            }
        };
    }

    /** What a display frame does for scrolling: each view's scroller moves on (a pager's page change ends). */
    private static void frame(View v) {
        // Visits every view depth first, not only visible ones.
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    // ---- windows and views

    /** The root views of the foreground screen, bottom to top: the activity, then its dialogs and popups. */
    private List<View> windows() {
        // The activity's decor comes first. It is followed by shown windows added after it in
        // WindowManagerGlobal's list, such as later dialogs and popups. If the decor is not in the
        // list, indexOf gives -1 and the loop adds nothing.
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null) return roots;
        View decor = top.getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        roots.add(decor);
        for (int i = all.indexOf(decor) + 1; i > 0 && i < all.size(); i++) if (all.get(i).isShown()) roots.add(all.get(i));
        // The dialog loop adds only dialogs whose context unwraps to the top activity and whose
        // decor is not already listed.
        for (Dialog d : ShadowDialog.getShownDialogs()) { // a dialog the screen showed while it was created, before its own window
            View root = d.getWindow() == null ? null : d.getWindow().getDecorView();
            if (root != null && root.isShown() && !roots.contains(root) && activityOf(d.getContext()) == top) roots.add(root);
        }
        return roots;
    }

    private static String idName(View v) {
        // Returns the resource entry name (login for R.id.login). An id without a resource entry
        // throws inside the try and gives null.
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; }
    }

    private static String describe(View v) {
        // For example: Button #login "Log in" (disabled). Newlines in the text are escaped, so
        // every described view fits on one output line.
        StringBuilder b = new StringBuilder(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) b.append(" #").append(id);
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) b.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            else if (v instanceof EditText && ((TextView) v).getHint() != null) b.append(" hint \"").append(((TextView) v).getHint()).append('"');
        }
        if (v.getContentDescription() != null) b.append(" desc \"").append(v.getContentDescription()).append('"');
        if (v instanceof CompoundButton) b.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (!v.isEnabled()) b.append(" (disabled)");
        String url = webUrl(v);
        if (url != null) b.append(" url ").append(url);
        return b.toString();
    }

    private static boolean isWeb(View v) {
        // Matches any class in the hierarchy whose simple name ends in WebView, so web views that
        // do not extend the platform class count too.
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) if (c.getSimpleName().endsWith("WebView")) return true;
        return false;
    }

    private static String webUrl(View v) {
        // The platform WebView reports its URL from the shadow. Others are asked through a public
        // getUrl; a null URL prints as "null", and a failing call prints "?".
        if (v instanceof WebView) return shadowOf((WebView) v).getLastLoadedUrl();
        if (!isWeb(v)) return null;
        try { return String.valueOf(v.getClass().getMethod("getUrl").invoke(v)); } catch (Exception e) { return "?"; }
    }

    private void dump(View v, int depth) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only views with an id name, a description, a web view or text (or any EditText) are
        // printed. Unprinted containers add no indent, so depth counts printed ancestors only. A
        // web view's children are not walked.
        boolean printed = idName(v) != null || v.getContentDescription() != null || isWeb(v)
                || (v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText));
        if (printed) out.println("  ".repeat(depth) + describe(v));
        if (v instanceof ViewGroup && !isWeb(v)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), printed ? depth + 1 : depth);
        }
    }

    private void show() {
        Activity top = top();
        out.println("  activity " + (top == null ? "none" : top.getClass().getName()));
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // A toast line appears only when the toast count grew since the last show.
        if (toasts.size() > toastsShown) out.println("  last toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        toastsShown = toasts.size();
        List<View> roots = windows();
        for (View root : roots) {
            // Every window after the activity's is labelled as a dialog or plain window before its
            // tree.
            if (root != roots.get(0)) out.println("  " + (dialogOf(root) != null ? "dialog" : "window") + " " + root.getClass().getSimpleName());
            dump(root, 2);
        }
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getWindow() != null && d.getWindow().getDecorView() == root) return d;
        return null;
    }

    /** The first shown view, top window first, whose id name, text, hint or description is the target
     *  (TARGET#N: the N-th such view, e.g. a grid's second tile of one id). */
    private View find(String target) {
        List<View> roots = windows();
        int n = 1;
        // For example, "tile#2" looks for the second view named tile. A target with nothing before
        // # fails to match and is searched literally.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(target);
        if (nth.matches()) { target = nth.group(1); n = Integer.parseInt(nth.group(2)); }
        // Pass 0 compares id names and pass 1 compares text, hints and descriptions, so a match by
        // id anywhere beats one by text. In each pass, windows are searched from the topmost down.
        // The counter is reset per pass and shared across windows, so #N counts over all windows
        // in that order.
        for (int pass = 0; pass < 2; pass++) {
            int[] count = {n};
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), target, pass == 0, count);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View find(View v, String target, boolean byId, int[] count) {
        // Invisible subtrees and laid-out views scrolled off sideways are skipped. Views still 0
        // wide are kept, because offSideways needs a width.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getWidth() > 0 && offSideways(v)) return null;
        // Without byId, a view matches by its description, by its trimmed text, or by its hint if
        // it is an EditText. The counter is decremented before the test: with N 2, the first match
        // brings it to 1 and the second, at 0, is returned.
        if (byId ? target.equals(idName(v)) : target.equals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && (target.equals(((TextView) v).getText().toString().trim())
                || v instanceof EditText && target.equals(String.valueOf(((TextView) v).getHint())))) {
            if (--count[0] == 0) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), target, byId, count);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + target);
        // A non-clickable view that takes a touch down at (1,1) handles touches itself and gets
        // the matching up. Otherwise the tap climbs to the nearest clickable ancestor, stopping at
        // a list's direct child.
        if (!v.isClickable() && v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0))) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0)); // a view that takes touches itself
            out.println("  touched " + describe(v));
            return;
        }
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
        // A non-clickable list child is clicked as an item at its adapter position, with its item
        // id. Otherwise the clickable ancestor is clicked, or the view itself when none exists.
        if (!c.isClickable() && c.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) c.getParent();
            int position = list.getPositionForView(c);
            list.performItemClick(c, position, list.getItemIdAtPosition(position));
        } else {
            (c.isClickable() ? c : v).performClick();
        }
        out.println("  tapped " + describe(c.isClickable() ? c : v));
    }

    /** `touch`: a finger's tap at the middle of the view, scrolled into sight, through its window as a device delivers it;
     *  a fault where the click does not reach the view (or its clickable parent, or its list item). */
    private void touch(String target) throws Exception {
        // Unlike tap, the touch is delivered through the window root at a point, so overlapping
        // views and intercepting parents take it as they would on a device. c is the view expected
        // to be clicked: the clickable ancestor, a list child, or v itself.
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to touch: " + target);
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
        if (!c.isClickable() && !(c.getParent() instanceof AdapterView)) c = v;
        // Asks the parents to scroll v into sight, and settle lets that scroll and any layout run
        // before the visible rect is measured.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
        Rect seen = new Rect();
        List<View> roots = windows();
        if (!v.getGlobalVisibleRect(seen) || seen.isEmpty()) { fault("not on screen", v); return; }
        // Only the topmost window receives the touch, so a view under a dialog or popup is a
        // fault.
        if (roots.indexOf(v.getRootView()) != roots.size() - 1) { fault("under another window", v); return; }
        boolean[] clicked = {false};
        View.AccessibilityDelegate old = c.getAccessibilityDelegate();
        // View.performClick sends TYPE_VIEW_CLICKED through the accessibility delegate, which is
        // how a click is seen here. The event is passed on to the old delegate, or to the default
        // handling.
        c.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override public void sendAccessibilityEvent(View host, int type) {
                if (type == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
                if (old != null) old.sendAccessibilityEvent(host, type); else super.sendAccessibilityEvent(host, type);
            }
        });
        int[] at = new int[2];
        v.getRootView().getLocationOnScreen(at);
        // The touch point is the middle of the part of v that can be seen, less the root view's
        // location on screen.
        float x = seen.exactCenterX() - at[0], y = seen.exactCenterY() - at[1];
        long now = SystemClock.uptimeMillis();
        boolean taken = v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The 200 ms let a click that the view posts after the up, and a tap timeout, run before
        // the result is judged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        if (c.getAccessibilityDelegate() != null) c.setAccessibilityDelegate(old);
        // For a clickable target or a list item, the fault is a missing click event. For a view
        // that handles touches itself, it is a touch down that nothing took.
        if (c.isClickable() || c.getParent() instanceof AdapterView ? !clicked[0] : !taken) fault("not reached by a touch", v);
        else out.println("  touched " + describe(c));
    }

    /** `check`: a fault for each shown control (clickable) or text that is 0 px, or not at least half within its window. */
    private void check(View v) {
        // Invisible or fully transparent views are skipped, and so are the pull-to-refresh header
        // and footer classes matched by class name, together with their subtrees.
        if (!v.isShown() || v.getAlpha() == 0 || v.getClass().getName().matches("com\\.scwang\\..*(Header|Footer)")) return; // a pull-to-refresh's own
        // A child that a horizontally scrolling parent has moved off its sides (a pager's other
        // pages) is skipped along with its subtree.
        if (v.getParent() instanceof ViewGroup && (((ViewGroup) v.getParent()).canScrollHorizontally(1) || ((ViewGroup) v.getParent()).canScrollHorizontally(-1))
                && offSideways(v)) return;
        if (v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            if (v.getWidth() == 0 || v.getHeight() == 0) fault("0 px", v);
            else if (!inside(v)) fault("off the screen", v);
        }
        for (int i = 0; v instanceof ViewGroup && !isWeb(v) && i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i));
    }

    /** Whether half the view's width and height lie within each parent, where the parent does not scroll that way. */
    private static boolean inside(View v) {
        // The view's rect is carried up through each parent, through the view's transform matrix
        // and its position less the parent's scroll. It is clipped to the parent on axes where the
        // parent does not scroll; on a scrolling axis it is set back to the start. A 100 px wide
        // button at left 300 in a 360 px parent keeps 300..360, 60 ≥ 50, so it counts as inside;
        // at left 320 only 40 remain, so it does not.
        RectF r = new RectF(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            c.getMatrix().mapRect(r);
            r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            boolean scrollsX = p.canScrollHorizontally(1) || p.canScrollHorizontally(-1), scrollsY = p.canScrollVertically(1) || p.canScrollVertically(-1);
            // where the parent scrolls, the view can be scrolled to its start
            r.set(scrollsX ? 0 : Math.max(r.left, 0), scrollsY ? 0 : Math.max(r.top, 0), Math.min(scrollsX ? r.width() : r.right, p.getWidth()),
                    Math.min(scrollsY ? r.height() : r.bottom, p.getHeight()));
            if (r.width() < v.getWidth() / 2f || r.height() < v.getHeight() / 2f) return false;
        }
        return true;
    }

    /** Whether the view lies beyond its parent's left or right edge, as a page scrolled off sideways (pager). */
    private static boolean offSideways(View v) {
        if (!(v.getParent() instanceof ViewGroup)) return false;
        // Left edge as seen after the parent's scroll. With a 360 px pager scrolled to 360, page 0
        // at left 0 gives -360, and -360 + 360 ≤ 0, so it is off; page 1 at 360 gives 0 and is in
        // sight.
        int left = v.getLeft() - ((ViewGroup) v.getParent()).getScrollX();
        return left >= ((ViewGroup) v.getParent()).getWidth() || left + v.getWidth() <= 0;
    }

    private void fault(String what, View v) {
        faults++;
        int[] at = new int[2];
        // Output shows the view's screen location and size, such as "at 300,120 100x40".
        v.getLocationOnScreen(at);
        out.println("  fault " + what + ": " + describe(v) + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight());
    }

    /** A finger stroke across the middle of the view (down, moves, up), as on a signature pad. */
    private void draw(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to draw on: " + target);
        // A minimum of 4 px lets a view that is not laid out still get distinct points. For
        // 200x100 the events fall at (40,50), (80,75), (120,50) and (160,75), 10 ms apart. They go
        // straight to the view, not through its window.
        float w = Math.max(v.getWidth(), 4), y = Math.max(v.getHeight(), 4) / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(0, 10L * i, actions[i], w * (1 + i) / 5, y + (i % 2) * y / 2, 0));
        out.println("  drew on " + describe(v));
    }

    private void back() {
        List<View> roots = windows();
        // The back press goes to the topmost window. If that window is a dialog, the dialog
        // handles it. If it is the latest popup's, the popup is dismissed. Otherwise the
        // foreground activity gets it. Only the most recent popup is checked.
        View root = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (root != null && dialogOf(root) != null) {
            dialogOf(root).onBackPressed();
        } else if (root != null && popup != null && popup.isShowing() && popup.getContentView().getRootView() == root) {
            popup.dismiss();
        } else if (top() != null) {
            top().onBackPressed();
        }
    }

    // ---- calls

    private void cc(String[] a) throws Exception {
        CC.Builder b = CC.obtainBuilder(a[0]).setActionName(a.length > 1 ? a[1] : "");
        // Parameters are written as KEY:TYPE=VALUE. count:int=3 adds Integer 3 under count, and
        // flag=yes adds the String "yes". The types int, long, boolean and double are converted;
        // any other type stays text.
        for (int i = 2; i < a.length; i++) {
            String[] kv = a[i].split("=", 2);
            String key = kv[0].replaceAll(":.*", "");
            String v = kv.length > 1 ? kv[1] : "";
            String type = kv[0].contains(":") ? kv[0].substring(kv[0].indexOf(':') + 1) : "";
            b.addParam(key, type.equals("int") ? Integer.valueOf(v) : type.equals("long") ? Long.valueOf(v)
                    : type.equals("boolean") ? Boolean.valueOf(v) : type.equals("double") ? (Object) Double.valueOf(v) : v);
        }
        // With an activity on screen, the component gets it as its context and can start
        // activities from it.
        if (top() != null) b.setContext(top());
        CC call = b.build();
        // The callback runs on the main looper, so the result prints when the looper is idled.
        call.callAsyncCallbackOnMainThread((cc, result) -> out.println("  cc result "
                + (result.isSuccess() ? "success " : "error " + result.getErrorMessage() + " ") + result.getDataMap()
                + (result.getDataItemWithNoKey() != null ? " " + result.getDataItemWithNoKey() : "")));
        // the call runs on a CC pool thread, which posts the result to the main looper: once its run there has returned
        // (at most 5 s), a result the component gave at once prints in this step's settle, not after the next step
        for (int i = 0; i < 500 && !ran(call); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle(); // an action that runs on the main thread
        }
    }

    /** Whether the CC pool has taken the call (pending or done) and no thread is in a call's run any more. */
    private static boolean ran(CC call) throws Exception {
        // Reads CC's private "done" flag and its static "PENDING" map by reflection; field also
        // works for the static map. Then no live thread may have a CC.run frame on its stack.
        boolean taken = ((java.util.concurrent.atomic.AtomicBoolean) field(call, "done")).get()
                || ((Map<?, ?>) field(call, "PENDING")).containsKey(call.getCallId());
        return taken && Thread.getAllStackTraces().values().stream().noneMatch(trace -> Arrays.stream(trace)
                .anyMatch(f -> f.getClassName().equals(CC.class.getName()) && f.getMethodName().equals("run")));
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks up the class chain because the field may be declared in a superclass. It returns
        // null both when the field is missing and when its value is null.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException inSuperclass) { }
        }
        return null;
    }

    private View webView(View v) {
        // Returns the first visible web view depth first; an invisible subtree is not searched.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (isWeb(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** js NAME JSON calls the bridge handler NAME; js IFACE.METHOD ARG calls a @JavascriptInterface method. */
    private void js(String arg) throws Exception {
        String[] a = arg.split("\\s+", 2);
        String json = a.length > 1 ? a[1] : "";
        View web = null;
        List<View> roots = windows();
        // The web view is searched in the topmost window first.
        for (int i = roots.size() - 1; i >= 0 && web == null; i--) web = webView(roots.get(i));
        if (web == null) throw new IllegalStateException("no web view on screen");
        Gson gson = new Gson();
        // The bridge case looks for a "messageHandlers" map field on the web view. A plain name
        // with no handler falls back to its "defaultHandler"; a dotted name does not, so it can
        // reach an interface method below.
        Map<?, ?> handlers = (Map<?, ?>) field(web, "messageHandlers");
        Object handler = handlers == null ? null : handlers.get(a[0]);
        if (handler == null && handlers != null && !a[0].contains(".")) handler = field(web, "defaultHandler");
        if (handler != null) {
            for (Method m : handler.getClass().getMethods()) {
                // isBridge excludes the erased variant, so the parameter types read below are the
                // declared ones.
                if (m.getName().equals("handler") && m.getParameterCount() == 2 && !m.isBridge()) {
                    Class<?> type = m.getParameterTypes()[0];
                    // A String parameter takes the text as written unless it is a quoted JSON
                    // string, which is decoded: "hi" in quotes becomes hi, while an object stays
                    // raw text. Any other type is decoded from JSON by Gson.
                    Object data = type == String.class ? (json.startsWith("\"") ? gson.fromJson(json, String.class) : json) : gson.fromJson(json, type);
                    Class<?> fn = m.getParameterTypes()[1];
                    Object callback = Proxy.newProxyInstance(fn.getClassLoader(), new Class<?>[]{fn}, (p, method, args) -> {
                        // Object methods answer without printing: hashCode gives 0, equals
                        // compares identity and toString gives "callback", so the handler can
                        // store or log the callback.
                        if (method.getDeclaringClass() == Object.class) return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? p == args[0] : "callback";
                        out.println("  js answer " + (args == null || args.length == 0 ? "" : args[0] instanceof String ? args[0] : gson.toJson(args[0])));
                        return null;
                    });
                    m.setAccessible(true);
                    m.invoke(handler, data, callback);
                    return;
                }
            }
        }
        String[] im = a[0].split("\\.", 2);
        // This web view class wraps a view of its own; getView returns it, so a platform WebView's
        // shadow can be asked for its registered interfaces.
        if (web instanceof com.tencent.smtt.sdk.WebView) web = ((com.tencent.smtt.sdk.WebView) web).getView();
        Object iface = web instanceof WebView && im.length == 2 ? shadowOf((WebView) web).getJavascriptInterface(im[0]) : null;
        if (iface == null) throw new IllegalArgumentException("no handler or interface " + a[0]);
        for (Method m : iface.getClass().getMethods()) {
            // Only annotated methods of that name with no parameter or one are called. A String
            // parameter gets the text as written and others are decoded by Gson; the return value
            // is printed.
            if (m.getName().equals(im[1]) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() <= 1) {
                m.setAccessible(true);
                Object r = m.getParameterCount() == 0 ? m.invoke(iface) : m.invoke(iface, m.getParameterTypes()[0] == String.class ? json : gson.fromJson(json, m.getParameterTypes()[0]));
                out.println("  js answer " + r);
                return;
            }
        }
        throw new IllegalArgumentException("no @JavascriptInterface method " + a[0]);
    }

    /** A read of the stand-in microphone: SIZE units of silence after 20 ms. */
    private static int pace(int size) {
        try {
            // The 20 ms pause paces reads like a real recording. An interrupt ends the pause early
            // and is re-flagged for the caller.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return size;
    }

    // ---- the device's video library

    /** `video PATH MS`: the device's video library (the media store) holds PATH, MS long, and its metadata reader knows the length and a frame. */
    private void video(String[] a) {
        // The provider is registered under the media store authority on the first video or picture
        // step, when the shared rows are still empty.
        if (Videos.rows.isEmpty()) Robolectric.buildContentProvider(Videos.class).create(android.provider.MediaStore.AUTHORITY);
        // The id is the row count plus 1, so the first item is 1. Dates are in seconds. The last
        // value, never a column, is matched against the query URI's path segments, so
        // ".../video/media" lists this row.
        Videos.rows.add(new Object[]{Videos.rows.size() + 1, a[0], new File(a[0]).getName(), "video/mp4", Long.parseLong(a[1]),
                System.currentTimeMillis() / 1000, "video"});
        // Duration metadata is registered under the path as given and under its absolute path, so
        // both forms of lookup find it.
        ShadowMediaMetadataRetriever.addMetadata(a[0], android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, a[1]);
        String file = new File(a[0]).getAbsolutePath(); // a thumbnail reads the file by its absolute path: a 16x16 video with a middle frame
        ShadowMediaMetadataRetriever.addMetadata(file, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, a[1]);
        for (int k : new int[]{android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT})
            ShadowMediaMetadataRetriever.addMetadata(file, k, "16");
        // Frame times are in microseconds, so MS × 500 is half the length: 4000 ms puts the frame
        // at 2,000,000 µs. The 256 ints are 16×16 zero pixels.
        ShadowMediaMetadataRetriever.addFrame(file, Long.parseLong(a[1]) * 500, android.graphics.Bitmap.createBitmap(new int[256], 16, 16, android.graphics.Bitmap.Config.ARGB_8888));
        out.println("  video library: " + a[0] + " (" + a[1] + " ms)");
    }

    /** `picture PATH`: the device's picture library (the media store's images) holds PATH. */
    private void picture(String path) {
        if (Videos.rows.isEmpty()) Robolectric.buildContentProvider(Videos.class).create(android.provider.MediaStore.AUTHORITY);
        // An image row has duration 0, and its last value "images" selects it for image queries.
        Videos.rows.add(new Object[]{Videos.rows.size() + 1, path, new File(path).getName(), "image/jpeg", 0L,
                System.currentTimeMillis() / 1000, "images"});
        out.println("  picture library: " + path);
    }

    /** The media store's videos and images: _id, _data, title, mime_type, duration, date_added (other tables are empty). */
    public static class Videos extends ContentProvider {
        /**
         * Rows are shared by the video and picture steps, and their position in each row follows
         * COLUMNS, plus a seventh value holding the table name.
         */
        static final List<Object[]> rows = new ArrayList<>();
        private static final List<String> COLUMNS = List.of("_id", "_data", "title", "mime_type", "duration", "date_added");
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            // Without requested columns, all six are returned. A requested column not in COLUMNS
            // comes back null. Selection, arguments and order are ignored, so every matching row
            // is returned in insertion order.
            String[] names = columns == null ? COLUMNS.toArray(new String[0]) : columns;
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(names);
            for (Object[] row : rows) {
                if (!uri.getPathSegments().contains((String) row[6])) continue;
                Object[] values = new Object[names.length];
                for (int i = 0; i < names.length; i++) values[i] = COLUMNS.contains(names[i]) ? row[COLUMNS.indexOf(names[i])] : null;
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // ---- pictures

    private void shot(String file) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) throw new IllegalStateException("no activity");
        View decor = roots.get(0);
        // The picture has the activity window's size, at least 1×1, so an unmeasured decor still
        // gives a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View root : roots.subList(1, roots.size())) {
            // Before each dialog, everything drawn so far is dimmed with a translucent black, as a
            // dialog's dim looks on screen.
            if (dialogOf(root) != null) canvas.drawColor(0x99000000);
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            // A window at screen location (0,0) is centred. A 300×200 dialog on a 360×640 decor is
            // drawn at (30, 220); a positioned popup is drawn at its own location.
            canvas.translate(at[0] != 0 || at[1] != 0 ? at[0] : (decor.getWidth() - root.getWidth()) / 2f,
                    at[0] != 0 || at[1] != 0 ? at[1] : (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File f = new File(file);
        // Missing parent folders are created first; a bare file name has no parent to create.
        if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, o); }
        out.println("  saved " + f.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
