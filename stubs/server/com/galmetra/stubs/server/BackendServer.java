// Stand-in for the platform's REST server: HTTPS on 127.0.0.1 with a self-signed certificate made at
// start (and plain HTTP on a second loopback port, getPlainPort: object storage uploads, which the OSS SDK takes
// no https:// IP for); a PUT (an upload) is answered 200 as stored; answers each path /a/b/c.do from <data>/a/b/c.do.json (or the file <data>/a/b/c itself; an overlay folder set
// by a host script is looked in first), logs
// every request (method, path, query, body) and keeps it for tests; <data>/a/b/c.do@X.json answers instead when the
// request's query or JSON body carries the value X (one item's answer among many); a path without data gets 404 and the
// server's error shape {"code","msg","bizResult"}. In JSON data, ${HOST} stands for the server's host:port.
package com.galmetra.stubs.server;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.*;
import java.security.cert.*;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.net.ssl.*;

public class BackendServer {

    public static class Request {
        public final String method, path, query, body;

        Request(String method, String path, String query, String body) {
            this.method = method; this.path = path; this.query = query; this.body = body;
        }

        @Override public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    /** Every request, in order; readers go through it (a stream, a search) while the connections' threads add to it. */
    public final List<Request> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final File data;
    private X509Certificate certificate;
    private ServerSocket server, plain;
    private static KeyPair sharedKeys;
    private static X509Certificate sharedCertificate;

    private volatile File overlay;

    /** Run before each answer leaves (a host's network delay); null: answers leave at once. */
    public volatile Runnable beforeAnswer;

    public BackendServer(File data) {
        this.data = data;
    }

    /** Answers a path from this folder first where it has the path's data (a host script's own answers); null: none. */
    public void setOverlay(File dir) {
        overlay = dir;
    }

    /** Starts on a free loopback port and returns it. */
    public int start() throws Exception {
        char[] pw = "stand-in".toCharArray();
        // one key and certificate per JVM: clients built once (OkHttp in RetrofitManager) keep trusting later servers
        synchronized (BackendServer.class) {
            if (sharedKeys == null) {
                sharedKeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
                sharedCertificate = selfSigned(sharedKeys);
            }
        }
        KeyPair keys = sharedKeys;
        certificate = sharedCertificate;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("server", keys.getPrivate(), pw, new Certificate[]{certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        plain = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        for (ServerSocket listener : new ServerSocket[]{server, plain}) {
            Thread accept = new Thread(() -> {
                while (!listener.isClosed()) {
                    try {
                        Socket s = listener.accept();
                        Thread t = new Thread(() -> serve(s), "stand-in server connection");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        // closed
                    }
                }
            }, "stand-in server");
            accept.setDaemon(true);
            accept.start();
        }
        System.out.println("[server] https://127.0.0.1:" + getPort() + " data " + data.getAbsolutePath());
        return getPort();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The plain-HTTP listener's port. */
    public int getPlainPort() {
        return plain.getLocalPort();
    }

    /** The certificate a client must trust. */
    public X509Certificate getCertificate() {
        return certificate;
    }

    public void stop() throws IOException {
        server.close();
        plain.close();
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            socket.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                String[] first = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                while (!(line = readLine(in)).isEmpty()) {
                    int c = line.indexOf(':');
                    headers.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT), line.substring(c + 1).trim());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                    int n;
                    while ((n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                        body.write(in.readNBytes(n));
                        readLine(in);
                    }
                    while (!readLine(in).isEmpty()) { }
                } else if (headers.containsKey("content-length")) {
                    body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
                }
                String target = first[1];
                int q = target.indexOf('?');
                String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), "UTF-8");
                Request request = new Request(first[0], path, q < 0 ? null : target.substring(q + 1),
                        body.toString(StandardCharsets.UTF_8));
                requests.add(request);
                System.out.println("[server] " + request);
                Runnable delay = beforeAnswer;
                if (delay != null) delay.run();
                answer(out, path, request);
            }
        } catch (IOException | RuntimeException e) {
            // connection closed or not HTTP
        }
    }

    private void answer(OutputStream out, String path, Request request) throws IOException {
        if ("PUT".equals(request.method)) { // an upload to object storage (OSSExt): taken as stored
            // The body is dropped and the ETag is fixed, while OSS keeps the object and returns an
            // ETag computed from its content.
            out.write("HTTP/1.1 200 OK\r\nETag: \"stand-in\"\r\nx-oss-request-id: stand-in\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return;
        }
        File base = overlay != null && (new File(overlay, path).isFile() || new File(overlay, path + ".json").isFile()) ? overlay : data;
        File file = new File(base, path);
        if (!file.isFile()) {
            file = new File(base, path + ".json");
            String prefix = file.getName().replace(".json", "@");
            File[] variants = file.getParentFile().listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(".json"));
            for (File variant : variants == null ? new File[0] : variants) {
                String value = variant.getName().substring(prefix.length(), variant.getName().length() - 5);
                if (request.body.contains("\"" + value + "\"") || ("&" + request.query + "&").contains("=" + value + "&")) file = variant;
            }
        }
        int status = 200;
        String type = file.getName().endsWith(".json") ? "application/json;charset=UTF-8"
                : URLConnection.guessContentTypeFromName(file.getName());
        byte[] bytes;
        if (!path.contains("..") && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("${HOST}", "127.0.0.1:" + getPort()).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            status = 404;
            type = "application/json;charset=UTF-8";
            bytes = ("{\"code\":404,\"msg\":\"no data for " + path.replace("\"", "") + "\",\"bizResult\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            System.out.println("[server] no data for " + path);
        }
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: "
                + (type == null ? "application/octet-stream" : type) + "\r\nContent-Length: " + bytes.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                return b.length() == 0 ? null : b.toString();
            }
            if (c != '\r') {
                b.append((char) c);
            }
        }
        return b.toString();
    }

    /** An X.509 v3 certificate for 127.0.0.1 (CN and IP subjectAltName), DER written out and self-signed. */
    private static X509Certificate selfSigned(KeyPair keys) throws Exception {
        byte[] alg = der(0x30, oid(1, 2, 840, 113549, 1, 1, 11), new byte[]{5, 0});
        byte[] name = der(0x30, der(0x31, der(0x30, oid(2, 5, 4, 3), der(0x0c, "127.0.0.1".getBytes(StandardCharsets.US_ASCII)))));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, der(0x17, utc.format(new Date(now - 86400000L)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, utc.format(new Date(now + 3650L * 86400000L)).getBytes(StandardCharsets.US_ASCII)));
        byte[] san = der(0x30, oid(2, 5, 29, 17), der(0x04, der(0x30, der(0x87, new byte[]{127, 0, 0, 1}))));
        byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[]{2})), der(0x02, BigInteger.valueOf(now).toByteArray()),
                alg, name, validity, name, keys.getPublic().getEncoded(), der(0xa3, der(0x30, san)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(tbs);
        byte[] sig = signature.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der(0x30, tbs, alg, der(0x03, bits))));
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int v = arcs[i];
            for (int shift = 28; shift > 0; shift -= 7) {
                if (v >= 1 << shift) {
                    b.write(0x80 | (v >>> shift) & 0x7f);
                }
            }
            b.write(v & 0x7f);
        }
        return der(0x06, b.toByteArray());
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            content.writeBytes(p);
        }
        int n = content.size();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(tag);
        if (n < 128) {
            b.write(n);
        } else {
            int len = n < 256 ? 1 : n < 65536 ? 2 : 3;
            b.write(0x80 | len);
            for (int i = len - 1; i >= 0; i--) {
                b.write(n >>> (8 * i));
            }
        }
        b.writeBytes(content.toByteArray());
        return b.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        new BackendServer(new File(args.length > 0 ? args[0] : "stubs/server/data")).start();
        Thread.currentThread().join();
    }
}
