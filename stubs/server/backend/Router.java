package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in: the table from path (as the Retrofit interfaces write it, e.g.
 * "api/api-login/send-sms") to its handler. A path registered twice is an error at start.
 */
public class Router {

    /** Returns the reply's data (any Gson-serialisable value, or null), or a Reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    public void post(String path, Handler handler) {
        String key = strip(path);
        if (handlers.put(key, handler) != null) {
            throw new IllegalStateException("two handlers for " + key);
        }
    }

    Handler find(String path) {
        return handlers.get(strip(path));
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
