package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in, check-in tab: HomeApi's api/api-check-in/* (except the home, HomeRoutes'),
 * api/api-book/*, and the upload info (api/api-public/get-authentication-token) of UploadStorage.
 *
 * Table "check_ins" (read by HomeRoutes, FindRoutes' circle and MineRoutes), one row a check-in,
 * as sent, in CircleBean's field names: id, user_id, type (1 reading, 2 activity), book_stack_id
 * (0 reading, else the activity type), activity_type, activity_address (the books' titles, the
 * game's name or the place), baby_participate, accompany_people, accompany_way, accompany_time,
 * accompany_status (ids of the catalogue's check_in_options), experience, resources_type (0 none,
 * 1 images/videos, 2 a recording), is_public, is_supplement_card, card_replacement_time,
 * book_details [{book, type (1 catalogue, 2 the user's own)}], api_check_in_details [{id,
 * day_check_id, type (1 image, 2 video, 3 audio), details (URL), duration}], check_in_date
 * ("yyyy-MM-dd", the day it counts for: yesterday for a make-up), create_time ("yyyy-MM-dd HH:mm:ss").
 * Table "questions": id, user_id, day_check_id, contents, is_answer, status, answer_contents,
 * created_at, updated_at. Table "user_books": the books users added (BookDetailBean's fields).
 * Points: catalogue point_rules "check_in" (earned by the first check-in of its type on a day),
 * "question" (spent on a question), "share" type 3 (what sharing a check-in earns).
 */
public class CheckInRoutes implements Routes {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** A day's check-in log comes in one page: the calendar turns its load-more off. */
    static final int LOG_PAGE_SIZE = 20;

    @Override
    public void register(Router router) {
        router.post("api/api-check-in/read-show", call -> options(call, "way"));
        router.post("api/api-check-in/activity-show", call -> options(call, "activity_type"));
        router.post("api/api-check-in/check-in-store", this::store);
        router.post("api/api-check-in/check-in-details", this::details);
        router.post("api/api-check-in/check-in-log", this::log);
        router.post("api/api-check-in/calendar", this::calendar);
        router.post("api/api-check-in/read-details", this::readDetails);
        router.post("api/api-check-in/activity-details", this::activityDetails);
        router.post("api/api-check-in/question-store", this::question);
        router.post("api/api-check-in/read-report", this::report);
        router.post("api/api-check-in/read-graph", this::graph);
        router.post("api/api-book/book-label", this::bookLabels);
        router.post("api/api-book/book-list", this::readingBooks);
        router.post("api/api-book/book-search", this::searchBooks);
        router.post("api/api-book/book-details", this::bookByName);
        router.post("api/api-book/book-store", this::addBook);
        router.post("api/api-public/get-authentication-token", this::credentials);
    }

    // ---- the check-in form ----

    /** CheckInShowBean: companions, durations and states, with the reading ways or the activity types. */
    private Object options(Call call, String kind) {
        JsonObject all = call.state.catalogueObject("check_in_options");
        JsonObject show = new JsonObject();
        for (String key : new String[]{"people", "time", "status", kind}) {
            show.add(key, all.get(key));
        }
        return show;
    }

    /** HomeApi.submitCheckIn's fields; data is the CheckInSuccessBean. */
    private Object store(Call call) {
        User user = call.user();
        State state = call.state;
        int type = call.integer("check_type");
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        if (type == 1) {
            JsonArray books = books(call, user);
            row.addProperty("book_stack_id", 0);
            row.addProperty("activity_type", 0);
            row.addProperty("accompany_way", option(state, "way", call.integer("accompany_way"), "请选择陪读方式"));
            row.add("book_details", books);
        } else if (type == 2) {
            int activityType = option(state, "activity_type", call.integer("activity_type"), "请选择活动方式");
            row.addProperty("book_stack_id", activityType);
            row.addProperty("activity_type", activityType);
            row.addProperty("accompany_way", 0);
            row.addProperty("baby_participate", activityType == 1 ? call.integer("baby_participate") : 0);
            row.add("book_details", new JsonArray());
        } else {
            throw new ApiError(422, "参数错误: check_type");
        }
        row.addProperty("activity_address", call.required("activity_address", type == 1 ? "请选择书籍" : "请选择活动地址"));
        row.addProperty("accompany_people", option(state, "people", call.integer("accompany_people"), "请选择陪伴人"));
        row.addProperty("accompany_time", option(state, "time", call.integer("accompany_time"), "请选择时长"));
        row.addProperty("accompany_status", option(state, "status", call.integer("accompany_status"), "请选择状态"));
        row.addProperty("experience", call.required("experience", "请填写心得"));
        row.addProperty("resources_type", call.integer("resources_type"));
        row.addProperty("is_public", call.integer("is_public") == 1 ? 1 : 0);

        LocalDateTime time = LocalDateTime.now().withNano(0);
        boolean makeUp = call.has("is_supplement_card") && call.integer("is_supplement_card") == 1;
        if (makeUp) {
            LocalDate yesterday = LocalDate.now().minusDays(1);
            if (!onDay(state, user, yesterday).isEmpty()) {
                throw new ApiError(400, "昨天已打卡，无需补卡");
            }
            try {
                time = yesterday.atTime(LocalTime.parse(call.string("card_replacement_time")));
            } catch (DateTimeParseException e) {
                throw new ApiError(422, "请选择补卡时间");
            }
            row.addProperty("card_replacement_time", call.string("card_replacement_time"));
        }
        row.addProperty("is_supplement_card", makeUp ? 1 : 0);
        row.addProperty("check_in_date", time.toLocalDate().format(DAY));
        row.addProperty("create_time", time.format(TIME));

        int id = state.nextId("check_ins");
        row.addProperty("id", id);
        row.addProperty("user_id", user.id);
        row.add("api_check_in_details", annex(call, id));

        boolean firstOfDay = true;
        for (JsonObject other : onDay(state, user, time.toLocalDate())) {
            firstOfDay &= other.get("type").getAsInt() != type;
        }
        state.table("check_ins").add(row);
        JsonObject rule = rule(state, "check_in", type);
        if (firstOfDay && rule != null) {
            state.addPoints(user, rule.get("point").getAsInt(), rule.get("title").getAsString());
        }

        JsonObject success = new JsonObject();
        success.addProperty("user_name", user.nickname);
        success.addProperty("avatar", user.avatar);
        success.addProperty("check_in_time", row.get("create_time").getAsString());
        success.addProperty("check_in_id", id);
        success.addProperty("experience", row.get("experience").getAsString());
        success.addProperty("resources_type", row.get("resources_type").getAsString());
        success.addProperty("book_stack", row.get("book_stack_id").getAsString());
        success.addProperty("activity_address", row.get("activity_address").getAsString());
        success.addProperty("share_url", shareUrl(id));
        success.addProperty("share_point", points(state, "share", 3));
        success.addProperty("deduction_point", points(state, "question", 3));
        success.addProperty("user_point", user.points);
        success.add("annex", row.get("api_check_in_details"));
        return Reply.ok(success, "打卡成功");
    }

    /** book_details: [{book, type}] of catalogue books (type 1) or the user's own (type 2), at least one. */
    private JsonArray books(Call call, User user) {
        JsonArray books;
        try {
            books = JsonParser.parseString(call.string("book_details")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(422, "请选择书籍");
        }
        if (books.size() == 0) {
            throw new ApiError(422, "请选择书籍");
        }
        for (JsonElement element : books) {
            JsonObject book = element.getAsJsonObject();
            if (book(call.state, user, book.get("book").getAsInt(), book.get("type").getAsInt()) == null) {
                throw new ApiError(404, "书籍不存在");
            }
        }
        return books;
    }

    /** annex: [{type, details, duration}] of files the storage holds; "" for none. Each gets an id. */
    private JsonArray annex(Call call, int checkInId) {
        JsonArray details = new JsonArray();
        if (call.string("annex").trim().isEmpty()) {
            return details;
        }
        for (JsonElement element : JsonParser.parseString(call.string("annex")).getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            String url = sent.get("details").getAsString();
            if (!UploadStorage.holds(call.state, url)) {
                throw new ApiError(422, "附件未上传");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("id", call.state.nextId("check_in_details"));
            detail.addProperty("day_check_id", checkInId);
            detail.addProperty("type", sent.get("type").getAsInt());
            detail.addProperty("details", url);
            detail.addProperty("duration", sent.has("duration") ? sent.get("duration").getAsInt() : 0);
            details.add(detail);
        }
        return details;
    }

    // ---- reading back ----

    /** id: CheckInDetailsBean of one of the caller's check-ins or a public one. */
    private Object details(Call call) {
        User user = call.user();
        JsonObject row = checkIn(call.state, call.integer("id"));
        if (row == null || (row.get("user_id").getAsInt() != user.id && row.get("is_public").getAsInt() != 1)) {
            throw new ApiError(404, "打卡不存在");
        }
        boolean reading = row.get("type").getAsInt() == 1;
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "type", "book_stack_id", "is_public", "activity_address", "experience"}) {
            detail.add(key, row.get(key));
        }
        detail.addProperty("share_url", shareUrl(row.get("id").getAsInt()));
        detail.addProperty("created_at", row.get("create_time").getAsString());
        detail.addProperty("is_type", row.get("resources_type").getAsInt() == 1 ? 1 : 2);
        detail.addProperty("read_people", optionName(call.state, "people", row.get("accompany_people").getAsInt()));
        detail.addProperty("read_status", optionName(call.state, "status", row.get("accompany_status").getAsInt()));
        detail.addProperty("read_time", String.valueOf(minutes(call.state, row)));
        detail.addProperty("read_way", reading ? optionName(call.state, "way", row.get("accompany_way").getAsInt())
                : optionName(call.state, "activity_type", row.get("activity_type").getAsInt()));
        JsonArray media = new JsonArray();
        for (JsonElement element : row.getAsJsonArray("api_check_in_details")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("watermark_details", "");
            media.add(item);
        }
        detail.add("details", media);
        detail.add("problem", question(call.state, row.get("id").getAsInt()));
        return detail;
    }

    /** page, date ("yyyy-M-d"): CheckInRecordBean, the caller's check-ins of that day, newest first. */
    private Object log(Call call) {
        User user = call.user();
        LocalDate day = parseDay(call.string("date"));
        JsonObject record = new JsonObject();
        record.addProperty("check_report", checkIns(call.state, user).isEmpty() ? 0 : 1);
        JsonArray log = new JsonArray();
        for (JsonObject row : call.page(newestFirst(onDay(call.state, user, day)), LOG_PAGE_SIZE)) {
            log.add(row);
        }
        record.add("check_in_log", log);
        return record;
    }

    /** month ("yyyy-M"): one DateInfo a day of the month, is_check_in 1 on the days with a check-in. */
    private Object calendar(Call call) {
        User user = call.user();
        YearMonth month = parseMonth(call.string("month"));
        List<JsonObject> days = new ArrayList<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            JsonObject day = new JsonObject();
            day.addProperty("year", month.getYear());
            day.addProperty("mouth", month.getMonthValue());
            day.addProperty("day", d);
            day.addProperty("is_check_in", onDay(call.state, user, month.atDay(d)).isEmpty() ? 0 : 1);
            days.add(day);
        }
        return days;
    }

    /** id: ReadDetailsBean, a reading suggestion of the catalogue with its books. */
    private Object readDetails(Call call) {
        JsonObject suggestion = call.state.item("read_suggestions", call.integer("id"));
        if (suggestion == null) {
            throw new ApiError(404, "阅读建议不存在");
        }
        JsonObject details = suggestion.deepCopy();
        JsonArray books = new JsonArray();
        for (JsonElement id : suggestion.getAsJsonArray("book_ids")) {
            books.add(bookInfo(call.state.item("books", id.getAsInt()), 1));
        }
        details.remove("book_ids");
        details.add("book_details", books);
        return details;
    }

    /** id: ActivityDetailsBean, an activity of the catalogue, its labels as suggestion_label. */
    private Object activityDetails(Call call) {
        JsonObject activity = call.state.item("activities", call.integer("id"));
        if (activity == null) {
            throw new ApiError(404, "活动不存在");
        }
        JsonObject details = activity.deepCopy();
        details.add("suggestion_label", details.remove("activity_label"));
        return details;
    }

    /** check_in_id, question: one question a check-in of the caller's, for the question rule's points. */
    private Object question(Call call) {
        User user = call.user();
        JsonObject row = checkIn(call.state, call.integer("check_in_id"));
        if (row == null || row.get("user_id").getAsInt() != user.id) {
            throw new ApiError(404, "打卡不存在");
        }
        String contents = call.required("question", "请输入想要提问的问题");
        if (contents.length() > 400) {
            throw new ApiError(422, "问题不能超过400字");
        }
        if (!question(call.state, row.get("id").getAsInt()).isJsonNull()) {
            throw new ApiError(400, "只可提问一次");
        }
        JsonObject rule = rule(call.state, "question", 3);
        int cost = rule == null ? 0 : rule.get("point").getAsInt();
        if (user.points < cost) {
            throw new ApiError(400, "积分不足");
        }
        if (cost > 0) {
            call.state.addPoints(user, -cost, rule.get("title").getAsString());
        }
        String now = State.now();
        JsonObject question = new JsonObject();
        question.addProperty("id", call.state.nextId("questions"));
        question.addProperty("user_id", user.id);
        question.addProperty("day_check_id", row.get("id").getAsInt());
        question.addProperty("contents", contents);
        question.addProperty("is_answer", 0);
        question.addProperty("status", 0);
        question.addProperty("answer_contents", "");
        question.addProperty("created_at", now);
        question.addProperty("updated_at", now);
        question.add("answer_at", JsonNull.INSTANCE);
        call.state.table("questions").add(question);
        return Reply.ok(null, "提交成功");
    }

    /** ReadingReportBean: the caller's reading since the first check-in. */
    private Object report(Call call) {
        User user = call.user();
        List<JsonObject> rows = checkIns(call.state, user);
        LocalDate start = LocalDate.now();
        int minutes = 0;
        Set<String> mother = new LinkedHashSet<>();
        Set<String> father = new LinkedHashSet<>();
        Set<String> other = new LinkedHashSet<>();
        Map<Integer, Integer> labels = new LinkedHashMap<>();
        int books = 0;
        for (JsonObject row : rows) {
            String day = row.get("check_in_date").getAsString();
            start = LocalDate.parse(day, DAY).isBefore(start) ? LocalDate.parse(day, DAY) : start;
            // Companions by the catalogue's people ids: 1 mother, 2 father, any other another one.
            int people = row.get("accompany_people").getAsInt();
            (people == 1 ? mother : people == 2 ? father : other).add(day);
            if (row.get("type").getAsInt() != 1) {
                continue;
            }
            minutes += minutes(call.state, row);
            for (JsonElement element : row.getAsJsonArray("book_details")) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject book = book(call.state, user, sent.get("book").getAsInt(), sent.get("type").getAsInt());
                int label = book == null || !book.has("book_label_id") ? 0 : book.get("book_label_id").getAsInt();
                labels.merge(label, 1, Integer::sum);
                books++;
            }
        }
        int questions = 0;
        for (JsonObject question : call.state.table("questions")) {
            questions += question.get("user_id").getAsInt() == user.id ? 1 : 0;
        }
        JsonObject report = new JsonObject();
        report.addProperty("user_name", user.nickname);
        report.addProperty("avatar", user.avatar);
        report.addProperty("create_year", String.valueOf(start.getYear()));
        report.addProperty("create_month", String.valueOf(start.getMonthValue()));
        report.addProperty("problem_number", questions);
        report.addProperty("check_in_number", rows.size());
        report.addProperty("read_long_time", Math.round(minutes / 60f));
        report.addProperty("mother_day_check", mother.size());
        report.addProperty("father_day_check", father.size());
        report.addProperty("other_day_check", other.size());
        report.addProperty("share_url", BackendServer.baseUrl() + "share/read-report?user=" + user.id);
        List<JsonObject> classification = new ArrayList<>();
        for (JsonObject label : call.state.items("book_labels")) {
            Integer count = labels.get(label.get("id").getAsInt());
            if (count != null) {
                JsonObject share = label.deepCopy();
                share.addProperty("percentage", count / (float) books);
                classification.add(share);
            }
        }
        classification.sort(Comparator.comparing((JsonObject share) -> share.get("percentage").getAsFloat()).reversed());
        JsonArray shares = new JsonArray();
        classification.stream().limit(5).forEach(shares::add);
        report.add("classification", shares);
        return report;
    }

    /** month ("yyyy-MM"): ReadGraphBean, a point a day (type 1 on the days read) on the state and time levels. */
    private Object graph(Call call) {
        User user = call.user();
        YearMonth month = parseMonth(call.string("month"));
        JsonObject options = call.state.catalogueObject("check_in_options");
        JsonArray points = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            JsonObject point = new JsonObject();
            point.addProperty("day", String.valueOf(d));
            point.addProperty("type", 0);
            for (JsonObject row : onDay(call.state, user, month.atDay(d))) {
                if (row.get("type").getAsInt() == 1) {
                    point.addProperty("type", 1);
                    point.add("status", row.get("accompany_status"));
                    point.add("time", row.get("accompany_time"));
                }
            }
            points.add(point);
        }
        JsonObject graph = new JsonObject();
        graph.add("graph", points);
        graph.add("status", options.get("status"));
        graph.add("time", options.get("time"));
        return graph;
    }

    /** The download address of one media file of a check-in (GeneralPresenter.getDownloadUrl's code). */
    static Object downloadUrl(Call call) {
        User user = call.user();
        int id = call.integer("code");
        for (JsonObject row : call.state.table("check_ins")) {
            for (JsonElement element : row.getAsJsonArray("api_check_in_details")) {
                JsonObject detail = element.getAsJsonObject();
                if (detail.get("id").getAsInt() == id
                        && (row.get("user_id").getAsInt() == user.id || row.get("is_public").getAsInt() == 1)) {
                    return detail.get("details").getAsString();
                }
            }
        }
        throw new ApiError(404, "文件不存在");
    }

    // ---- books ----

    /** BookLabelBean list, is_check 1 on the user's book categories (profile "book_label", AccountRoutes'). */
    private Object bookLabels(Call call) {
        User user = call.user();
        List<Integer> chosen = MineRoutes.ids(user.profile.has("book_label") ? user.profile.get("book_label").getAsString() : "");
        List<JsonObject> labels = new ArrayList<>();
        for (JsonObject label : call.state.items("book_labels")) {
            JsonObject item = label.deepCopy();
            item.addProperty("is_check", chosen.contains(label.get("id").getAsInt()) ? 1 : 0);
            labels.add(item);
        }
        return labels;
    }

    /** The books of the caller's reading check-ins, last read first (BookInfoBean with their type). */
    private Object readingBooks(Call call) {
        User user = call.user();
        Map<String, JsonObject> books = new LinkedHashMap<>();
        for (JsonObject row : newestFirst(checkIns(call.state, user))) {
            for (JsonElement element : row.getAsJsonArray("book_details")) {
                JsonObject sent = element.getAsJsonObject();
                int type = sent.get("type").getAsInt();
                JsonObject book = book(call.state, user, sent.get("book").getAsInt(), type);
                if (book != null) {
                    books.putIfAbsent(type + ":" + book.get("id").getAsInt(), bookInfo(book, type));
                }
            }
        }
        return new ArrayList<>(books.values());
    }

    /** keyword, page: the catalogue's books whose title or author holds the keyword. */
    private Object searchBooks(Call call) {
        call.user();
        String keyword = call.string("keyword").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject book : call.state.items("books")) {
            if (!keyword.isEmpty() && (book.get("book_title").getAsString().contains(keyword)
                    || book.get("book_author").getAsString().contains(keyword))) {
                found.add(bookInfo(book, 1));
            }
        }
        return call.page(found);
    }

    /** name: the catalogue's book of that title as BookDetailBean, or no data when there is none. */
    private Object bookByName(Call call) {
        call.user();
        String name = call.string("name").trim();
        for (JsonObject book : call.state.items("books")) {
            if (book.get("book_title").getAsString().equals(name)) {
                JsonObject detail = book.deepCopy();
                JsonObject label = call.state.item("book_labels", book.get("book_label_id").getAsInt());
                detail.addProperty("book_label_name", label == null ? "" : label.get("book_list_name").getAsString());
                return detail;
            }
        }
        return null;
    }

    /** name, author, page, publisher, publish_time, label: a book of the caller's own (type 2). */
    private Object addBook(Call call) {
        User user = call.user();
        String name = call.required("name", "请填写书名");
        for (JsonObject own : call.state.table("user_books")) {
            if (own.get("user_id").getAsInt() == user.id && own.get("book_title").getAsString().equals(name)) {
                return bookInfo(own, 2);
            }
        }
        int label = call.integer("label");
        if (label != 0 && call.state.item("book_labels", label) == null) {
            throw new ApiError(404, "标签不存在");
        }
        JsonObject book = new JsonObject();
        book.addProperty("id", call.state.nextId("user_books"));
        book.addProperty("user_id", user.id);
        book.addProperty("book_title", name);
        book.addProperty("book_author", call.string("author").trim());
        book.addProperty("book_page", call.string("page").trim().isEmpty() ? 0 : call.integer("page"));
        book.addProperty("book_publishing_house", call.string("publisher").trim());
        book.addProperty("release_date", call.string("publish_time"));
        book.addProperty("book_label_id", label);
        call.state.table("user_books").add(book);
        return bookInfo(book, 2);
    }

    // ---- upload info ----

    /** unique (the caller's access_token): OSSInfo, a temporary key of UploadStorage for an hour. */
    private Object credentials(Call call) {
        User user = call.state.userByToken(call.string("unique"));
        if (user == null) {
            throw ApiError.unauthorized();
        }
        JsonObject info = new JsonObject();
        info.addProperty("appkey", "STS." + call.state.hex(8));
        info.addProperty("appsecret", call.state.hex(16));
        info.addProperty("token", call.state.hex(24));
        info.addProperty("lasttime", LocalDateTime.now().plusHours(1).format(UploadStorage.TIME));
        info.addProperty("base_url", BackendServer.baseUrl() + UploadStorage.PATH.substring(1));
        JsonObject row = info.deepCopy();
        row.addProperty("user_id", user.id);
        call.state.table("upload_credentials").add(row);
        return info;
    }

    // ---- shared with HomeRoutes, FindRoutes and MineRoutes ----

    /** The user's check-ins in the order made. */
    static List<JsonObject> checkIns(State state, User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : state.table("check_ins")) {
            if (row.get("user_id").getAsInt() == user.id) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user's check-ins that count for that day. */
    static List<JsonObject> onDay(State state, User user, LocalDate day) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : checkIns(state, user)) {
            if (row.get("check_in_date").getAsString().equals(day.format(DAY))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The minutes of a check-in (its accompany_time option's). */
    static int minutes(State state, JsonObject row) {
        JsonObject option = option(state, "time", row.get("accompany_time").getAsInt());
        return option == null || !option.has("minutes") ? 0 : option.get("minutes").getAsInt();
    }

    static JsonObject checkIn(State state, int id) {
        for (JsonObject row : state.table("check_ins")) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    static String shareUrl(int checkInId) {
        return BackendServer.baseUrl() + "share/check-in?id=" + checkInId;
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> row.get("create_time").getAsString())
                .thenComparing(row -> row.get("id").getAsInt()).reversed());
        return sorted;
    }

    /** The question asked about a check-in (CheckInDetailsBean.ProblemBean), or JSON null. */
    private static JsonElement question(State state, int checkInId) {
        for (JsonObject question : state.table("questions")) {
            if (question.get("day_check_id").getAsInt() == checkInId) {
                return question;
            }
        }
        return JsonNull.INSTANCE;
    }

    private static JsonObject option(State state, String kind, int id) {
        for (JsonElement element : state.catalogueObject("check_in_options").getAsJsonArray(kind)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The id when it is one of that kind of check_in_options, else a 422 with the message. */
    private static int option(State state, String kind, int id, String message) {
        if (option(state, kind, id) == null) {
            throw new ApiError(422, message);
        }
        return id;
    }

    private static String optionName(State state, String kind, int id) {
        JsonObject option = option(state, kind, id);
        return option == null ? "" : option.get("name").getAsString();
    }

    static JsonObject rule(State state, String action, int type) {
        for (JsonObject rule : state.items("point_rules")) {
            if (rule.get("action").getAsString().equals(action) && rule.get("type").getAsInt() == type) {
                return rule;
            }
        }
        return null;
    }

    static int points(State state, String action, int type) {
        JsonObject rule = rule(state, action, type);
        return rule == null ? 0 : rule.get("point").getAsInt();
    }

    /** A catalogue book (type 1) or one of the user's own (type 2), or null. */
    private static JsonObject book(State state, User user, int id, int type) {
        if (type == 1) {
            return state.item("books", id);
        }
        for (JsonObject own : state.table("user_books")) {
            if (type == 2 && own.get("id").getAsInt() == id && own.get("user_id").getAsInt() == user.id) {
                return own;
            }
        }
        return null;
    }

    private static JsonObject bookInfo(JsonObject book, int type) {
        JsonObject info = new JsonObject();
        info.add("id", book.get("id"));
        info.add("book_title", book.get("book_title"));
        info.add("book_author", book.get("book_author"));
        if (book.has("book_banner")) {
            info.add("book_banner", book.get("book_banner"));
        }
        info.addProperty("type", type);
        return info;
    }

    private static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            throw new ApiError(422, "参数错误: date");
        }
    }

    private static YearMonth parseMonth(String text) {
        try {
            return YearMonth.parse(text, DateTimeFormatter.ofPattern("yyyy-M"));
        } catch (DateTimeParseException e) {
            throw new ApiError(422, "参数错误: month");
        }
    }
}
