package app.download;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads single fields from a raw JSON reply (the server's envelope: status_code, message, data).
 * A missing field or a body that is not a JSON object reads as 0 or "".
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A reply counts as successful only with status_code 200, as ApiResponse.isSuccess.
     */
    public static boolean isSuccess(String json) {
        return getInt(json, "status_code") == 200;
    }

    public static int getInt(String json, String key) {
        JsonElement element = get(json, key);
        if (element == null || !element.isJsonPrimitive()) {
            return 0;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getIntValue(String json, String key) {
        return getInt(json, key);
    }

    /**
     * A text or number field as text; an object or array field as its JSON.
     */
    public static String getString(String json, String key) {
        JsonElement element = get(json, key);
        if (element == null) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static String getStringValue(String json, String key) {
        return getString(json, key);
    }

    /**
     * The field as JSON text, so nested fields can be read from it in turn.
     */
    public static String getValue(String json, String key) {
        JsonElement element = get(json, key);
        return element == null ? "" : element.toString();
    }

    private static JsonElement get(String json, String key) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement element = object.get(key);
            return element == null || element.isJsonNull() ? null : element;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
