/*
 * Backend replacement: a plain JDK HTTPS server standing in for https://api.app.example and
 * https://api.service.example on this machine (the hosts file and trust store made by tools/android-build.sh point
 * both names at a loopback address). It answers the PHP paths the app calls from the in-memory Store; each area's endpoints
 * live in their own *Api class, registered in routes(). Start it alone with `java ... backend.Backend`.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** One endpoint: answers a request with an object written as JSON, or with raw bytes (byte[]). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();
    public static final String HOST = "https://api.app.example";

    private static Backend running;

    public final Store store = new Store();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpsServer server;

    /** The running backend, started on first use (tests call this). */
    public static synchronized Backend get() {
        if (running == null) {
            Backend backend = new Backend();
            backend.start(address(), Integer.getInteger("backend.port", 443));
            // Marked running only once bound: after a failed start the next call tries again.
            running = backend;
        }
        return running;
    }

    public static void main(String[] args) {
        get();
        System.out.println("backend replacement listening on " + address() + ":" + Integer.getInteger("backend.port", 443));
    }

    /** The loopback address the hosts file (jdk.net.hosts.file, else target/hosts) gives the app's hosts. */
    static String address() {
        try {
            String hosts = System.getProperty("jdk.net.hosts.file", "target/hosts");
            return new String(Files.readAllBytes(Paths.get(hosts)), StandardCharsets.UTF_8).trim().split("\\s+")[0];
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    private void routes() {
        CoreApi.register(this);
        CallsApi.register(this);
        SignupApi.register(this);
        TabsApi.register(this);
        SettingsApi.register(this);
        Home2Api.register(this);
        SpeedApi.register(this);
        SocialApi.register(this);
    }

    /** Registers handler for path; answers the handler it replaces, if any. */
    public Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    private void start(String address, int port) {
        routes();
        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend.jks"))) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(address, port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement could not start", e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req req = Req.parse(ex, store);
            Handler h = routes.get(req.path);
            if (h == null && req.path.startsWith(Store.FILES)) {
                h = r -> store.files.get(r.path.substring(Store.FILES.length()));
            }
            Object answer = h == null ? null : h.handle(req);
            if (answer == null) {
                status = 404;
                out = "{\"errno\":404,\"content\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = req.path.endsWith(".php") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** {"errno":0,"content":"","data":data} */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = fail(0, "");
        m.put("data", data);
        return m;
    }

    /** {"errno":errno,"content":message} */
    public static Map<String, Object> fail(int errno, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", errno);
        m.put("content", message);
        return m;
    }
}
