package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: all its state, in memory. The catalogue (books, courses, news, regions, ...)
 * comes from the data file (system property "siyi.backend.data", default
 * stubs/server/catalogue.json) and is reloaded by reset(); users, tokens, SMS codes and the tables
 * that calls write start empty. Handlers run one at a time (BackendServer holds this object's lock).
 */
public class State {

    /** The number of items in one page of every paged list. */
    public static final int PAGE_SIZE = 2;

    private final SecureRandom random = new SecureRandom();
    private final Path dataFile;
    private JsonObject catalogue;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    State() {
        this.dataFile = Paths.get(System.getProperty("siyi.backend.data", "stubs/server/catalogue.json"));
        reset();
    }

    /** Back to the data file's catalogue, with no users, tokens, codes or written rows. */
    public synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data file " + dataFile.toAbsolutePath() + ": " + e, e);
        }
        users.clear();
        tokens.clear();
        codes.clear();
        tables.clear();
        sequences.clear();
    }

    // ---- catalogue ----

    /** One kind of the catalogue (e.g. "books"), live: changes stay until reset(). */
    public JsonArray catalogue(String kind) {
        JsonElement element = catalogue.get(kind);
        if (element == null) {
            element = new JsonArray();
            catalogue.add(kind, element);
        }
        return element.getAsJsonArray();
    }

    /** A catalogue entry that is one object (e.g. "check_in_options"), live like catalogue(). */
    public JsonObject catalogueObject(String kind) {
        return catalogue.getAsJsonObject(kind);
    }

    /** The objects of one catalogue kind, in file order. */
    public List<JsonObject> items(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : catalogue(kind)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** The object of that kind whose "id" is id, or null. */
    public JsonObject item(String kind, int id) {
        for (JsonObject object : items(kind)) {
            if (object.has("id") && object.get("id").getAsInt() == id) {
                return object;
            }
        }
        return null;
    }

    // ---- what calls write ----

    /** A table of rows that calls write (check-ins, collections, orders, ...), made on first use. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The next id (1, 2, ...) of a table or kind of record. */
    public int nextId(String name) {
        int id = sequences.getOrDefault(name, 0) + 1;
        sequences.put(name, id);
        return id;
    }

    // ---- points and reading coins: the user's balance, with one record a change ----

    /** Adds (or, negative, takes) points, recorded in table "point_records" (user_id, title, number, create_time). */
    public void addPoints(User user, int number, String title) {
        user.points += number;
        table("point_records").add(record(user, number, title));
    }

    /**
     * Adds (or, negative, takes) reading coins, recorded in table "coin_records" like addPoints. The
     * account list (MineRoutes) reads the record's kind from its title: an income naming 退款 is a
     * refund, else a recharge; an expense naming 会员 or VIP buys membership, else a course.
     */
    public void addCoins(User user, int number, String title) {
        user.coins += number;
        table("coin_records").add(record(user, number, title));
    }

    private JsonObject record(User user, int number, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.id);
        row.addProperty("title", title);
        row.addProperty("number", number);
        row.addProperty("create_time", now());
        return row;
    }

    /** The time now as rows keep it ("yyyy-MM-dd HH:mm:ss"). */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    // ---- users and tokens ----

    public User createUser(String phone) {
        User user = new User(nextId("users"), phone);
        users.put(user.id, user);
        return user;
    }

    public Collection<User> users() {
        return users.values();
    }

    public User userById(int id) {
        return users.get(id);
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    /** Gives the user a new token, which replaces the one of an earlier login. */
    public String login(User user) {
        logout(user);
        user.token = hex(16);
        tokens.put(user.token, user);
        return user.token;
    }

    public void logout(User user) {
        tokens.remove(user.token);
        user.token = "";
    }

    // ---- SMS codes ----

    /**
     * Makes a 6-digit code for the phone, prints it (nothing is sent) and returns its code_key,
     * which the app sends back with the code.
     */
    public String sendCode(String phone, int scene) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = hex(8);
        codes.put(key, new String[]{phone, code});
        System.out.println("[backend] SMS code for " + phone + " (scene " + scene + "): " + code);
        return key;
    }

    /** The last code sent to the phone that is still unused, or null (what the SMS would show). */
    public String lastCode(String phone) {
        String last = null;
        for (String[] entry : codes.values()) {
            if (entry[0].equals(phone)) {
                last = entry[1];
            }
        }
        return last;
    }

    /** Uses up the code sent to phone under codeKey; a wrong or used code answers status_code 400. */
    public void checkCode(String phone, String code, String codeKey) {
        String[] entry = codes.get(codeKey);
        if (entry == null || !entry[0].equals(phone) || !entry[1].equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(codeKey);
    }

    /** bytes random bytes as hex digits (tokens, keys). */
    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
