package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: one request as a handler sees it: its path, its form fields (url-encoded body
 * and query string; the first value of a repeated field counts) and the shared state.
 */
public class Call {

    public final String path;
    public final State state;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();

    Call(String path, String query, String body, State state) {
        this.path = path;
        this.state = state;
        parse(query);
        parse(body);
    }

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    /** The field's value, or "" when the call did not send it. */
    public String string(String name) {
        List<String> values = fields.get(name);
        return values == null ? "" : values.get(0);
    }

    /** The field as a number; a missing or non-numeric value is answered with status_code 422. */
    public int integer(String name) {
        try {
            return Integer.parseInt(string(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(422, "参数错误: " + name);
        }
    }

    /** The field's value; an empty one is answered with status_code 422 and the given message. */
    public String required(String name, String message) {
        String value = string(name).trim();
        if (value.isEmpty()) {
            throw new ApiError(422, message);
        }
        return value;
    }

    /** The user whose access_token the call sends; a missing or unknown token answers 401. */
    public User user() {
        User user = state.userByToken(string("access_token"));
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }

    /** null for a call without a token (a guest); the token's user otherwise, 401 if it is unknown. */
    public User guestOrUser() {
        return string("access_token").isEmpty() ? null : user();
    }

    /** The user of the access_token, or null for a guest (calls the app also makes logged out). */
    public User userOrNull() {
        return state.userByToken(string("access_token"));
    }

    /** The 1-based page of items at the server's page size (State.PAGE_SIZE); empty past the end. */
    public <T> List<T> page(List<T> items) {
        return page(items, State.PAGE_SIZE);
    }

    /** The 1-based page of items at the given page size; empty past the end. */
    public <T> List<T> page(List<T> items, int size) {
        int page = Math.max(1, has("page") ? integer("page") : 1);
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return new ArrayList<>(items.subList(from, to));
    }
}
