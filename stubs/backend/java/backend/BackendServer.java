// Part of a stand-in for the app's back end (the Instant* REST API), which can't be had here.
// A loopback HTTP server: every *Api class of this package registers its routes with on(...).
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.jar.JarFile;

public final class BackendServer {
    /** Answers one request: a JsonElement, any object Gson can write, a Reply, or null (204). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new Gson();
    private static final List<Object[]> ROUTES = new ArrayList<>();
    private static HttpServer server;
    private static String address;

    /**
     * Registers a route "BASES:path". BASES is a comma list of v1, v2, v3 (InstantCore/vN/), core (any
     * of the three), user (InstantUser/v1/), oauth (InstantUser/), root (no prefix); {name} in the path captures
     * a segment, {n} the network id (checked). All but oauth and root need a valid access token.
     */
    public static void on(String method, String route, Handler h) {
        int c = route.indexOf(':');
        String bases = "," + route.substring(0, c).replace("core", "v1,v2,v3") + ",";
        ROUTES.add(new Object[] {method, bases, route.substring(c + 1).split("/"), h});
    }

    /**
     * Starts the server once, on loopback port 8080 (the app's default address and the brand's pages) when it is
     * free, else on a free port, and returns "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server != null) return address;
        try {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
            } catch (java.net.BindException busy) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            }
            address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Data.load(address);
            if (ROUTES.isEmpty()) for (String api : apiClasses()) Class.forName("backend." + api).getDeclaredMethod("register").invoke(null);
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return address;
        } catch (Exception e) {
            server = null;
            throw new IllegalStateException("back-end stand-in did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Starts the server, prints its address and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        new java.util.concurrent.CountDownLatch(1).await();
    }

    /** Names of the classes *Api next to this one, in a directory or a jar. */
    private static TreeSet<String> apiClasses() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        URL u = BackendServer.class.getResource("BackendServer.class");
        if ("jar".equals(u.getProtocol())) {
            String jar = u.getPath().substring(5, u.getPath().indexOf('!'));
            try (JarFile j = new JarFile(java.net.URLDecoder.decode(jar, "UTF-8"))) {
                for (Enumeration<java.util.jar.JarEntry> e = j.entries(); e.hasMoreElements(); ) names.add(e.nextElement().getName().replace("backend/", ""));
            }
        } else {
            try {
                for (String f : new File(u.toURI()).getParentFile().list()) names.add(f);
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        TreeSet<String> apis = new TreeSet<>();
        for (String n : names) if (n.matches("[A-Za-z0-9]+Api\\.class")) apis.add(n.substring(0, n.length() - 6));
        return apis;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Reply r) {
            reply = r;
        } catch (java.time.DateTimeException | NumberFormatException e) {
            reply = Reply.error(400, "invalid_request", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "server_error", String.valueOf(e));
        }
        byte[] out = reply.body == null ? new byte[0]
                : reply.body instanceof byte[] ? (byte[]) reply.body
                : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (!ex.getResponseHeaders().containsKey("Content-Type")) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        int status = reply.status == 200 && reply.body == null ? 204 : reply.status;
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (status != 204) os.write(out);
        }
    }

    private static Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        String base = "root";
        for (String[] b : new String[][] {{"InstantCore/v1/", "v1"}, {"InstantCore/v2/", "v2"}, {"InstantCore/v3/", "v3"},
                {"InstantUser/v1/", "user"}, {"InstantUser/", "oauth"}, {"maas/api/v1/", "maas"}, {"InstantTicketing/v3/", "ticketing"}}) {
            if ((path + "/").startsWith(b[0])) {
                base = b[1];
                path = path.substring(Math.min(path.length(), b[0].length()));
                break;
            }
        }
        String[] segs = path.isEmpty() ? new String[0] : path.split("/");
        Object[] best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Object[] r : ROUTES) {
            String[] p = (String[]) r[2];
            if (!((String) r[1]).contains("," + base + ",") || p.length != segs.length) continue;
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                if (p[i].startsWith("{")) continue;
                ok = p[i].equals(segs[i]);
                score++;
            }
            if (!ok) continue;
            pathKnown = true;
            if (r[0].equals(ex.getRequestMethod()) && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) throw Reply.error(pathKnown ? 405 : 404, "not_found", ex.getRequestMethod() + " " + ex.getRequestURI());
        Req req = new Req(ex, base, (String[]) best[2], segs);
        if (!base.equals("oauth") && !base.equals("root")) req.token();
        Object res = ((Handler) best[3]).handle(req);
        return res instanceof Reply ? (Reply) res : new Reply(200, res);
    }
}
