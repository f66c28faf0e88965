package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backend stand-in for the object storage the app uploads media to (an OSS-style store, which
 * can't be had): under PATH on the stand-in's own address. The upload info
 * (api/api-public/get-authentication-token, CheckInRoutes.credentials) hands out a temporary
 * appkey/appsecret/token (table "upload_credentials"); a PUT is stored only when its
 * x-oss-security-token is one of them, not expired, its Date is within 15 minutes, and its
 * Authorization is "OSS appkey:" + Base64(HmacSHA1(appsecret, "PUT\n\n{Content-Type}\n{Date}\n
 * x-oss-security-token:{token}\n{path}")). The bytes are kept in memory (table "uploads":
 * path, content_type, data as Base64, user_id) and a GET of the same URL serves them back.
 */
public class UploadStorage implements HttpHandler {

    /** The storage's path on the stand-in (the base_url the upload info gives). */
    public static final String PATH = "/oss/";

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State state;

    UploadStorage(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (state) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                String refusal = check(exchange, path);
                if (refusal != null) {
                    send(exchange, 403, "text/plain; charset=utf-8", refusal.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject file = find(state, path);
                if (file == null) {
                    file = new JsonObject();
                    state.table("uploads").add(file);
                }
                file.addProperty("path", path);
                file.addProperty("content_type", header(exchange, "Content-Type"));
                file.addProperty("data", Base64.getEncoder().encodeToString(body));
                file.addProperty("user_id", credential(header(exchange, "x-oss-security-token")).get("user_id").getAsInt());
                send(exchange, 200, null, new byte[0]);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                JsonObject file = find(state, path);
                if (file == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.get("content_type").getAsString(),
                            Base64.getDecoder().decode(file.get("data").getAsString()));
                }
            } else {
                send(exchange, 405, null, new byte[0]);
            }
        }
    }

    /** Why the PUT is refused, or null when its signature and token hold. */
    private String check(HttpExchange exchange, String path) {
        String token = header(exchange, "x-oss-security-token");
        JsonObject credential = credential(token);
        if (credential == null) {
            return "InvalidSecurityToken";
        }
        if (LocalDateTime.parse(credential.get("lasttime").getAsString(), TIME).isBefore(LocalDateTime.now())) {
            return "SecurityTokenExpired";
        }
        String date = header(exchange, "Date");
        try {
            ZonedDateTime sent = ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME);
            if (Duration.between(sent, ZonedDateTime.now()).abs().toMinutes() > 15) {
                return "RequestTimeTooSkewed";
            }
        } catch (RuntimeException e) {
            return "InvalidDate";
        }
        String toSign = "PUT\n\n" + header(exchange, "Content-Type") + "\n" + date
                + "\nx-oss-security-token:" + token + "\n" + path;
        String expected = "OSS " + credential.get("appkey").getAsString() + ":"
                + sign(credential.get("appsecret").getAsString(), toSign);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                header(exchange, "Authorization").getBytes(StandardCharsets.UTF_8))) {
            return "SignatureDoesNotMatch";
        }
        return null;
    }

    private JsonObject credential(String token) {
        for (JsonObject row : state.table("upload_credentials")) {
            if (row.get("token").getAsString().equals(token)) {
                return row;
            }
        }
        return null;
    }

    /** The stored file at that path of the storage, or null. */
    static JsonObject find(State state, String path) {
        List<JsonObject> files = state.table("uploads");
        for (JsonObject file : files) {
            if (file.get("path").getAsString().equals(path)) {
                return file;
            }
        }
        return null;
    }

    /** Whether the URL is one of a file this storage holds. */
    static boolean holds(State state, String url) {
        String base = BackendServer.baseUrl();
        return url != null && url.startsWith(base) && find(state, "/" + url.substring(base.length())) != null;
    }

    static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
