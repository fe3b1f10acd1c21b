// Stand-in for ren.yale.android:cachewebviewlib (not served by a registry): small disk cache of static GET resources.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    private static final Set<String> EXTENSIONS = new HashSet<>(Arrays.asList(
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "ico", "woff", "woff2", "ttf", "eot"));
    private OkHttpClient client;
    private File dir;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public WebResourceResponse interceptRequest(String url) {
        return interceptRequest(url, Collections.<String, String>emptyMap());
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) return null;
        return interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    public void clearCache() {
        File[] files = dir() == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }

    private WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        if (url == null || !url.startsWith("http") || dir() == null) return null;
        if (!EXTENSIONS.contains(MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase(Locale.ROOT))) return null;
        try {
            String key = new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))).toString(16);
            File body = new File(dir, key);
            File type = new File(dir, key + ".type");
            if (!(body.exists() && type.exists()) && !fetch(url, headers, body, type)) return null;
            MediaType mediaType = MediaType.parse(new String(readAll(type), "UTF-8"));
            if (mediaType == null) return null;
            String charset = mediaType.charset() == null ? null : mediaType.charset().name();
            return new WebResourceResponse(mediaType.type() + "/" + mediaType.subtype(), charset, new FileInputStream(body));
        } catch (Exception e) {
            return null;
        }
    }

    private boolean fetch(String url, Map<String, String> headers, File body, File type) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            // OkHttp unzips by itself only when it asked for gzip; the stored body must be plain
            if (!"Accept-Encoding".equalsIgnoreCase(h.getKey())) request.header(h.getKey(), h.getValue());
        }
        synchronized (this) {
            if (client == null) client = new OkHttpClient();
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String contentType = response.header("Content-Type");
            if (response.code() != 200 || contentType == null || response.body() == null) return false;
            File temp = File.createTempFile("cache", ".tmp", dir);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            try (OutputStream out = new FileOutputStream(type)) {
                out.write(contentType.getBytes("UTF-8"));
            }
            return temp.renameTo(body);
        }
    }

    private static byte[] readAll(File f) throws IOException {
        byte[] b = new byte[(int) f.length()];
        try (InputStream in = new FileInputStream(f)) {
            int off = 0;
            int n;
            while (off < b.length && (n = in.read(b, off, b.length - off)) != -1) off += n;
        }
        return b;
    }

    private synchronized File dir() {
        if (dir == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    dir = new File(app.getCacheDir(), "cachewebview");
                    dir.mkdirs();
                }
            } catch (Exception ignored) {
                // no application yet: nothing is cached
            }
        }
        return dir;
    }
}
