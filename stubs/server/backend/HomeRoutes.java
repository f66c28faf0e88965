package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Period;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Backend stand-in, the app's start: what the four tabs load first (the check-in home with its
 * version info, the school home, find's tabs, the mine home).
 *
 * A call without access_token is a guest's (the check-in home then has no user and no suggestion,
 * and the app shows its sample content); a token that is sent but unknown answers 401 (an ended
 * session). Reads: the catalogue ("version_info", "school_banners", "read_suggestions",
 * "activities", "books", "courses", "book_lists", "knowledge", "news_types"), the user's check-ins
 * (table "check_ins" of CheckInRoutes: check_in_date, accompany_time), messages (MineRoutes) and
 * the profile keys "gender", "province_id", "city_id" and "is_forcibly_update".
 */
public class HomeRoutes implements Routes {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** The reading cycles (days) a user moves through as check-in days add up. */
    private static final int[] CYCLES = {30, 90, 180, 365};

    @Override
    public void register(Router router) {
        router.post("api/api-check-in/index", this::checkInHome);
        router.post("api/api-school/index", this::schoolHome);
        router.post("api/api-find/information-type", this::infoTabs);
        router.post("api/api-user/index", this::mineHome);
    }

    /** CheckInBean: this week's days with the user's check-ins, the user, today's suggestion, version_info. */
    private Object checkInHome(Call call) {
        User user = call.guestOrUser();
        Set<String> days = user == null ? new HashSet<>() : checkInDays(call.state, user);
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        JsonArray time = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("day_time", String.valueOf(day.getDayOfMonth()));
            item.addProperty("day_week", day.equals(today) ? "今天" : WEEK[i]);
            item.addProperty("is_check", days.contains(day.toString()) ? 1 : 0);
            time.add(item);
        }
        JsonObject json = new JsonObject();
        json.add("time", time);
        json.add("version_info", call.state.catalogueObject("version_info"));
        if (user != null) {
            json.add("user", homeUser(call.state, user, days.size()));
            json.add("suggestion", suggestion(call.state, today.getDayOfYear()));
        }
        return json;
    }

    private JsonObject homeUser(State state, User user, int checkDays) {
        int cycle = CYCLES[CYCLES.length - 1];
        for (int c : CYCLES) {
            if (checkDays < c) {
                cycle = c;
                break;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("nickname", user.nickname);
        json.addProperty("avatar", user.avatar);
        json.addProperty("gender", number(user.profile, "gender"));
        json.addProperty("birthday", user.birthday);
        json.addProperty("birthday_date", age(user.birthday));
        json.addProperty("read_long_time", String.format(Locale.ROOT, "%.1f", readMinutes(state, user) / 60.0));
        json.addProperty("user_check_day", checkDays);
        json.addProperty("situation_cycle_int", cycle);
        json.addProperty("situation_cycle", "周期" + (cycle < 365 ? cycle / 30 + "个月" : "1年"));
        json.addProperty("is_vip", SettingsRoutes.isVip(user) ? 1 : 0);
        json.addProperty("is_forcibly_update", number(user.profile, "is_forcibly_update"));
        json.addProperty("province_id", number(user.profile, "province_id"));
        json.addProperty("city_id", number(user.profile, "city_id"));
        return json;
    }

    /** The day's reading suggestion (with its books) and activity, and tomorrow's activity. */
    private JsonObject suggestion(State state, int day) {
        List<JsonObject> reads = state.items("read_suggestions");
        JsonObject read = reads.get(day % reads.size()).deepCopy();
        JsonArray books = new JsonArray();
        for (JsonElement id : read.getAsJsonArray("book_ids")) {
            JsonObject book = state.item("books", id.getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("id", book.get("id").getAsInt());
            item.addProperty("book_title", book.get("book_title").getAsString());
            item.addProperty("book_banner", book.get("book_banner").getAsString());
            item.addProperty("book_author", book.get("book_author").getAsString());
            books.add(item);
        }
        read.remove("book_ids");
        read.add("book_details", books);
        List<JsonObject> activities = state.items("activities");
        JsonArray todays = new JsonArray();
        todays.add(activities.get(day % activities.size()));
        JsonArray tomorrows = new JsonArray();
        tomorrows.add(activities.get((day + 1) % activities.size()));
        JsonObject json = new JsonObject();
        json.add("read_suggestion", read);
        json.add("activity_suggestion", todays);
        json.add("activity_tomorrow_suggestion", tomorrows);
        return json;
    }

    /** SchoolHomeBean: the banners, and the catalogue's courses, book lists and expert knowledge. */
    private Object schoolHome(Call call) {
        call.guestOrUser();
        JsonArray courses = new JsonArray();
        for (JsonObject course : call.state.items("courses")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "course_banner", "course_title", "course_price", "course_type", "is_vip_free"}) {
                item.add(key, course.get(key));
            }
            courses.add(item);
        }
        JsonArray lists = new JsonArray();
        for (JsonObject list : call.state.items("book_lists")) {
            JsonObject item = list.deepCopy();
            JsonArray stack = new JsonArray();
            for (JsonElement id : item.getAsJsonArray("book_ids")) {
                JsonObject book = new JsonObject();
                book.add("book_title", call.state.item("books", id.getAsInt()).get("book_title"));
                stack.add(book);
            }
            item.remove("book_ids");
            item.add("stackList", stack);
            item.addProperty("stack_count", stack.size());
            lists.add(item);
        }
        JsonArray experts = new JsonArray();
        for (JsonObject know : call.state.items("knowledge")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "know_title", "know_information"}) {
                item.add(key, know.get(key));
            }
            experts.add(item);
        }
        JsonObject json = new JsonObject();
        json.add("banner", call.state.catalogue("school_banners"));
        json.add("recommend_course", courses);
        json.add("recommend_book", lists);
        json.add("recommend_expert", experts);
        return json;
    }

    /** [InforTabBean {id, classification_name}]: the news categories. */
    private Object infoTabs(Call call) {
        call.guestOrUser();
        return call.state.catalogue("news_types");
    }

    /** MineHomeBean: the user, with is_vip, news (1 while the user has messages) and hours read. */
    private Object mineHome(Call call) {
        User user = call.user();
        boolean news = false;
        for (JsonObject row : call.state.table("messages")) {
            news |= row.get("user_id").getAsInt() == user.id;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("access_token", user.token);
        json.addProperty("nickname", user.nickname);
        json.addProperty("phone", user.phone);
        json.addProperty("avatar", user.avatar);
        json.addProperty("gender", number(user.profile, "gender"));
        json.addProperty("is_vip", SettingsRoutes.isVip(user) ? 1 : 0);
        json.addProperty("news", news ? 1 : 0);
        json.addProperty("read_long_time", readMinutes(call.state, user) / 60);
        return json;
    }

    // ---- helpers ----

    /** The days (yyyy-MM-dd) the user's check-ins count for. */
    private static Set<String> checkInDays(State state, User user) {
        Set<String> days = new HashSet<>();
        for (JsonObject row : CheckInRoutes.checkIns(state, user)) {
            days.add(row.get("check_in_date").getAsString());
        }
        return days;
    }

    /** The minutes of the user's check-ins. */
    private static int readMinutes(State state, User user) {
        int minutes = 0;
        for (JsonObject row : CheckInRoutes.checkIns(state, user)) {
            minutes += CheckInRoutes.minutes(state, row);
        }
        return minutes;
    }

    /** The age a birthday (yyyy-MM-dd) gives today: "3岁", "8个月", or "" when it is not set. */
    private static String age(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return "";
        }
        Period period = Period.between(LocalDate.parse(birthday), LocalDate.now());
        return period.getYears() > 0 ? period.getYears() + "岁" : period.getMonths() + "个月";
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }
}
