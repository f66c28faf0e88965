package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend stand-in for the app's server (which can't be had): the JDK's HTTP server on 127.0.0.1,
 * answering the paths of app/net/service/*Api.java in the envelope the app reads. Each area's
 * endpoints are one Routes class, listed in AREAS; state is in memory (State).
 *
 * Start it in-process with start(port) (0 = any free port; returns the bound port), or on its own
 * with main (port from the first argument or the system property "siyi.backend.port"; 0, the default, takes any free port, which it prints).
 */
public class BackendServer {

    /** The area classes; a new area adds its class here once, then edits only its own file. */
    static Routes[] areas() {
        return new Routes[]{
                new AccountRoutes(),
                new CheckInRoutes(),
                new SchoolRoutes(),
                new FindRoutes(),
                new MineRoutes(),
                new PublicRoutes(),
                new SearchRoutes(),
                new HomeRoutes(),
                new SettingsRoutes(),
        };
    }

    private static BackendServer running;

    private final State state = new State();
    private final Router router = new Router();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        for (Routes area : areas()) {
            area.register(router);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext(UploadStorage.PATH, new UploadStorage(state));
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the stand-in once (later calls return the same port) and returns the bound port. */
    public static synchronized int start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not bind 127.0.0.1:" + port, e);
            }
        }
        return running.port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running stand-in's state (tests read the SMS codes it printed, or reset it). */
    public static synchronized State state() {
        if (running == null) {
            throw new IllegalStateException("backend stand-in not started");
        }
        return running.state;
    }

    /** The running stand-in's own address ("http://127.0.0.1:port/"), for URLs it hands out. */
    public static synchronized String baseUrl() {
        if (running == null) {
            throw new IllegalStateException("backend stand-in not started");
        }
        return "http://127.0.0.1:" + running.port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        try {
            Router.Handler handler = router.find(path);
            if (handler == null) {
                reply = new Reply(404, 404, "接口不存在: " + path, null);
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Call call = new Call(path, exchange.getRequestURI().getRawQuery(), body, state);
                synchronized (state) {
                    Object result = handler.handle(call);
                    reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
                }
            }
        } catch (ApiError e) {
            reply = new Reply(e.httpStatus, e.statusCode, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, 500, "服务器错误: " + e, null);
        }
        byte[] body = reply.toJson().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("siyi.backend.port", 0);
        int bound = start(port);
        System.out.println("[backend] stand-in listening on http://127.0.0.1:" + bound + "/");
    }
}
