package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Backend stand-in: the envelope the app reads (app.base.ApiResponse, JsonUtil):
 * {"status_code": 200, "message": "...", "data": ...}. A handler returns its data, or a Reply when
 * it wants its own message or status_code.
 */
public class Reply {

    private static final Gson GSON = new Gson();

    final int httpStatus;
    final int statusCode;
    final String message;
    final Object data;

    public Reply(int httpStatus, int statusCode, String message, Object data) {
        this.httpStatus = httpStatus;
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return ok(data, "success");
    }

    public static Reply ok(Object data, String message) {
        return new Reply(200, 200, message, data);
    }

    /** A reply with a status_code other than 200 (the app treats it as not successful). */
    public static Reply status(int statusCode, String message, Object data) {
        return new Reply(200, statusCode, message, data);
    }

    String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("status_code", statusCode);
        json.addProperty("message", message);
        if (data != null) {
            json.add("data", GSON.toJsonTree(data));
        }
        return json.toString();
    }
}
