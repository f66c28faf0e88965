package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannovia.siyi_android.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences helper. Lists are stored as one JSON array under their key; the calls
 * without a file name use the app's default file.
 */
public class SpUtil {

    private static final String DEFAULT_FILE = "siyi";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(String file) {
        return MyApplication.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static <T> void putList(String key, List<T> list) {
        sp(DEFAULT_FILE).edit().putString(key, GSON.toJson(list)).apply();
    }

    /**
     * The list stored under key, or an empty list when nothing is stored. The list returned can be
     * changed by the caller.
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = sp(DEFAULT_FILE).getString(key, null);
        if (json == null || json.isEmpty()) {
            return list;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static <T> void put(String key, List<T> list) {
        putList(key, list);
    }

    public static <T> List<T> get(String key, Class<T> clazz) {
        return getList(key, clazz);
    }

    public static void remove(String key) {
        sp(DEFAULT_FILE).edit().remove(key).apply();
    }

    public static void put(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return sp(file).getBoolean(key, defValue);
    }
}
