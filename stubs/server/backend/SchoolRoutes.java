package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend stand-in, school tab: SchoolApi (api/api-school/*, except the school home, which is
 * HomeRoutes'; api/api-pay/pay-course, api/api-pay/pay-together).
 *
 * Courses, their chapters (course_details) and group options (course_group_price), book lists,
 * expert knowledge and experts come from the catalogue. Prices are whole reading coins: a purchase
 * spends the buyer's User.coins (State.addCoins) and is answered status_code 201 when they are
 * short. A course is bought (is_buy) by a paid order or a completed group order; a chapter that is
 * neither bought nor an audition gets no details_url and is not marked read.
 *
 * Table "orders" (read by MineRoutes), one row a purchase, in OrderBean/OrderDetailBean's names:
 * order_id, user_id, course_id, order_number (also the order_sn), flow_number, is_group (0/1),
 * group_id (0 unless a group order), pay_type (1 reading coins), pay_status (1 paid; a group
 * order: 2 the group is open, 3 it completed, 4 it failed and was refunded), pay_real_price
 * (coins, "69.00"), create and pay_success ("yyyy-MM-dd HH:mm:ss"; pay_success "" until the
 * course is unlocked). Whether an order is evaluated is read from MineRoutes' "evaluations".
 * Table "groups", one row a group: id, course_id, group_price_id, group_number_all, group_price,
 * user_ids (the members, the head first), group_status (1 open, 2 failed, 3 completed), create,
 * expire_at (epoch seconds; an open group fails then), group_pay_success, share_url. Readers call
 * expireGroups first. Table "chapter_reads": user_id, course_id, details_id, create.
 */
public class SchoolRoutes implements Routes {

    /** How long a group stays open, in seconds. */
    static final int GROUP_SECONDS = 24 * 60 * 60;

    @Override
    public void register(Router router) {
        router.post("api/api-school/course-type", call -> call.state.catalogue("course_types"));
        router.post("api/api-school/course-list", this::courseList);
        router.post("api/api-school/course-show", this::courseShow);
        router.post("api/api-school/evaluation-list", this::evaluations);
        router.post("api/api-school/course-details-read", this::chapterRead);
        router.post("api/api-school/course-group-price", this::groupPrice);
        router.post("api/api-pay/pay-course", this::payCourse);
        router.post("api/api-pay/pay-together", this::payTogether);
        router.post("api/api-school/book-list", this::bookLists);
        router.post("api/api-school/book-details", this::bookDetails);
        router.post("api/api-school/expert-knowledge-head", this::knowledgeHead);
        router.post("api/api-school/expert-knowledge", this::knowledgeList);
        router.post("api/api-school/expert-knowledge-show", this::knowledgeShow);
        router.post("api/api-school/expert-team", call -> call.state.catalogue("experts"));
    }

    // ---- courses ----

    /** body_condition (the course type), page: [CourseListBean]. */
    private Object courseList(Call call) {
        int type = call.integer("body_condition");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : call.state.items("courses")) {
            if (course.get("course_type_id").getAsInt() == type) {
                list.add(course);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject course : call.page(list)) {
            JsonObject item = copy(course, "id", "course_title", "course_introduction", "course_banner",
                    "course_price", "course_type", "is_vip_free");
            item.add("create", course.get("created"));
            page.add(item);
        }
        return page;
    }

    /** id: CourseDetailBean, with the caller's purchase, collection and chapter reads (a guest has none). */
    private Object courseShow(Call call) {
        User user = call.guestOrUser();
        JsonObject course = course(call.state, call.integer("id"));
        int id = course.get("id").getAsInt();
        boolean bought = bought(call.state, user, course);
        JsonObject order = user == null ? null : order(call.state, user, id);
        JsonObject json = course.deepCopy();
        json.remove("course_group_price");
        json.addProperty("is_buy", bought ? 1 : 0);
        json.addProperty("order_id", order == null ? 0 : order.get("order_id").getAsInt());
        json.addProperty("order_evaluation", order != null && evaluated(call.state, order) ? 1 : 0);
        json.addProperty("is_collection", user != null && PublicRoutes.find(call.state.table("collections"), user, 1, id) != null ? 1 : 0);
        int buyers = 0;
        for (JsonObject row : call.state.table("orders")) {
            int status = row.get("pay_status").getAsInt();
            buyers += row.get("course_id").getAsInt() == id && (status == 1 || status == 3) ? 1 : 0;
        }
        json.addProperty("course_buy_number", buyers);
        json.addProperty("share_url", BackendServer.baseUrl() + "share/course?id=" + id);
        json.addProperty("user_balance", user == null ? "0" : String.valueOf(user.coins));
        JsonArray chapters = new JsonArray();
        for (JsonElement element : course.getAsJsonArray("course_details")) {
            JsonObject chapter = element.getAsJsonObject().deepCopy();
            int chapterId = chapter.get("id").getAsInt();
            chapter.addProperty("course_id", id);
            chapter.add("created_at", course.get("created"));
            chapter.add("updated_at", course.get("created"));
            chapter.addProperty("status", 1);
            int plays = 0;
            boolean read = false;
            for (JsonObject row : call.state.table("chapter_reads")) {
                if (row.get("details_id").getAsInt() == chapterId) {
                    plays++;
                    read |= user != null && row.get("user_id").getAsInt() == user.id;
                }
            }
            chapter.addProperty("class_playback", plays);
            chapter.addProperty("class_review_volume", plays);
            chapter.addProperty("is_read", read ? 1 : 0);
            if (!bought && chapter.get("is_audition").getAsInt() != 1) {
                chapter.addProperty("details_url", "");
            }
            chapters.add(chapter);
        }
        json.add("course_details", chapters);
        return json;
    }

    /** course, details: marks a chapter studied; a chapter neither bought nor an audition is refused. */
    private Object chapterRead(Call call) {
        User user = call.user();
        JsonObject course = course(call.state, call.integer("course"));
        int details = call.integer("details");
        JsonObject chapter = null;
        for (JsonElement element : course.getAsJsonArray("course_details")) {
            if (element.getAsJsonObject().get("id").getAsInt() == details) {
                chapter = element.getAsJsonObject();
            }
        }
        if (chapter == null) {
            throw new ApiError(404, "章节不存在");
        }
        if (chapter.get("is_audition").getAsInt() != 1 && !bought(call.state, user, course)) {
            throw new ApiError(403, "请先购买课程");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.id);
        row.addProperty("course_id", course.get("id").getAsInt());
        row.addProperty("details_id", details);
        row.addProperty("create", State.now());
        call.state.table("chapter_reads").add(row);
        return Reply.ok(null, "已学习");
    }

    /** course, page: [CourseEvaluationBean] from MineRoutes' "evaluations", newest first. */
    private Object evaluations(Call call) {
        int courseId = course(call.state, call.integer("course")).get("id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.state.table("evaluations")) {
            if (row.get("course_id").getAsInt() == courseId) {
                list.add(row);
            }
        }
        Collections.reverse(list);
        JsonArray page = new JsonArray();
        for (JsonObject row : call.page(list)) {
            User author = call.state.userById(row.get("user_id").getAsInt());
            int starNumber = row.get("star").getAsInt();
            JsonObject star = new JsonObject();
            star.addProperty("all_star", 5);
            star.addProperty("star_number", starNumber);
            star.addProperty("evaluation_tag_name", "");
            for (JsonObject tag : call.state.items("evaluation_stars")) {
                if (tag.get("star_number").getAsInt() == starNumber) {
                    star.add("evaluation_tag_name", tag.get("evaluation_tag_name"));
                }
            }
            JsonArray labels = new JsonArray();
            for (int labelId : ids(row.get("labels"))) {
                JsonObject label = call.state.item("evaluation_labels", labelId);
                if (label != null) {
                    labels.add(copy(label, "evaluation_tag_name"));
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", row.has("id") ? row.get("id").getAsInt() : row.get("order_id").getAsInt());
            item.add("create", row.get("create"));
            item.addProperty("user_name", author == null ? "" : author.nickname);
            item.addProperty("avatar", author == null ? "" : author.avatar);
            item.add("evaluationStar", star);
            item.add("evaluationLabel", labels);
            page.add(item);
        }
        return page;
    }

    /** course: GroupPriceBean, the course and its group options. */
    private Object groupPrice(Call call) {
        JsonObject course = course(call.state, call.integer("course"));
        JsonObject json = new JsonObject();
        JsonObject item = copy(course, "id", "course_title", "course_introduction", "course_banner", "course_price", "course_type");
        item.add("create", course.get("created"));
        json.add("course", item);
        json.add("course_group_price", groupOptions(course));
        return json;
    }

    // ---- buying ----

    /**
     * course, is_group (0/1), group_price (the chosen option's id when is_group is 1): PayBean.
     * Spends the price (or the option's group price) from the buyer's coins; 201 when they are short.
     * A group purchase opens a group with the buyer as its head.
     */
    private Object payCourse(Call call) {
        User user = call.user();
        expireGroups(call.state);
        JsonObject course = course(call.state, call.integer("course"));
        int courseId = course.get("id").getAsInt();
        if (order(call.state, user, courseId) != null) {
            throw new ApiError(400, "您已购买该课程");
        }
        boolean group = call.integer("is_group") == 1;
        JsonObject option = null;
        if (group) {
            int optionId = call.has("group_price") ? call.integer("group_price") : 0;
            for (JsonElement element : groupOptions(course)) {
                if (element.getAsJsonObject().get("id").getAsInt() == optionId) {
                    option = element.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new ApiError(422, "请选择拼团方式");
            }
        }
        String price = group ? option.get("group_price").getAsString() : course.get("course_price").getAsString();
        int coins = coins(price);
        if (user.coins < coins) {
            return Reply.status(201, "阅读币余额不足，请先充值", null);
        }
        call.state.addCoins(user, -coins, "购买课程《" + course.get("course_title").getAsString() + "》");
        JsonObject row = newOrder(call.state, user, courseId, price);
        JsonObject json = new JsonObject();
        json.add("order_sn", row.get("order_number"));
        json.addProperty("pay_price", price);
        if (!group) {
            row.addProperty("pay_status", 1);
            row.addProperty("pay_success", row.get("create").getAsString());
            return Reply.ok(json, "购买成功");
        }
        JsonObject groupRow = new JsonObject();
        int groupId = call.state.nextId("groups");
        groupRow.addProperty("id", groupId);
        groupRow.addProperty("course_id", courseId);
        groupRow.add("group_price_id", option.get("id"));
        groupRow.add("group_number_all", option.get("group_number"));
        groupRow.addProperty("group_price", price);
        groupRow.add("user_ids", new JsonArray());
        groupRow.addProperty("group_status", 1);
        groupRow.add("create", row.get("create"));
        groupRow.addProperty("expire_at", System.currentTimeMillis() / 1000 + GROUP_SECONDS);
        groupRow.addProperty("group_pay_success", "");
        groupRow.addProperty("share_url", BackendServer.baseUrl() + "share/group?id=" + groupId);
        call.state.table("groups").add(groupRow);
        join(call.state, groupRow, user, row);
        JsonObject info = new JsonObject();
        info.add("share_url", groupRow.get("share_url"));
        info.add("group_number", groupRow.get("group_number_all"));
        info.addProperty("group_head", user.avatar);
        info.addProperty("group_surplus", groupRow.get("group_number_all").getAsInt() - groupRow.getAsJsonArray("user_ids").size());
        info.addProperty("group_surplus_time", surplusTime(groupRow));
        json.add("group", info);
        return Reply.ok(json, "支付成功");
    }

    /** group: the caller joins an open group at its group price; the group completes at its size. */
    private Object payTogether(Call call) {
        User user = call.user();
        expireGroups(call.state);
        JsonObject group = null;
        for (JsonObject row : call.state.table("groups")) {
            if (row.get("id").getAsInt() == call.integer("group")) {
                group = row;
            }
        }
        if (group == null) {
            throw new ApiError(404, "拼团不存在");
        }
        if (group.get("group_status").getAsInt() != 1) {
            throw new ApiError(400, "拼团已结束");
        }
        int courseId = group.get("course_id").getAsInt();
        if (order(call.state, user, courseId) != null) {
            throw new ApiError(400, "您已购买该课程");
        }
        String price = group.get("group_price").getAsString();
        int coins = coins(price);
        if (user.coins < coins) {
            return Reply.status(201, "阅读币余额不足，请先充值", null);
        }
        JsonObject course = course(call.state, courseId);
        call.state.addCoins(user, -coins, "购买课程《" + course.get("course_title").getAsString() + "》");
        join(call.state, group, user, newOrder(call.state, user, courseId, price));
        return Reply.ok(null, group.get("group_status").getAsInt() == 3 ? "拼团成功" : "支付成功");
    }

    /** Adds the user (with their new order) to the group; the last seat completes it. */
    private static void join(State state, JsonObject group, User user, JsonObject order) {
        order.addProperty("is_group", 1);
        order.add("group_id", group.get("id"));
        order.addProperty("pay_status", 2);
        group.getAsJsonArray("user_ids").add(user.id);
        if (group.getAsJsonArray("user_ids").size() < group.get("group_number_all").getAsInt()) {
            return;
        }
        String now = State.now();
        group.addProperty("group_status", 3);
        group.addProperty("group_pay_success", now);
        for (JsonObject row : state.table("orders")) {
            if (row.get("group_id").getAsInt() == group.get("id").getAsInt()) {
                row.addProperty("pay_status", 3);
                row.addProperty("pay_success", now);
            }
        }
    }

    /** Fails the open groups whose time is up, and gives their members' coins back. */
    static void expireGroups(State state) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject group : state.table("groups")) {
            if (group.get("group_status").getAsInt() != 1 || group.get("expire_at").getAsLong() > now) {
                continue;
            }
            group.addProperty("group_status", 2);
            for (JsonObject row : state.table("orders")) {
                if (row.get("group_id").getAsInt() == group.get("id").getAsInt()) {
                    row.addProperty("pay_status", 4);
                    User member = state.userById(row.get("user_id").getAsInt());
                    state.addCoins(member, coins(row.get("pay_real_price").getAsString()), "拼团失败退款");
                }
            }
        }
    }

    /** The seconds an open group has left (0 once it is not open). */
    static long surplusTime(JsonObject group) {
        return group.get("group_status").getAsInt() != 1 ? 0
                : Math.max(0, group.get("expire_at").getAsLong() - System.currentTimeMillis() / 1000);
    }

    private static JsonObject newOrder(State state, User user, int courseId, String price) {
        int id = state.nextId("orders");
        String create = State.now();
        JsonObject row = new JsonObject();
        row.addProperty("order_id", id);
        row.addProperty("user_id", user.id);
        row.addProperty("course_id", courseId);
        row.addProperty("order_number", "SY" + create.replaceAll("\\D", "") + String.format("%04d", id));
        row.addProperty("flow_number", "LS" + create.replaceAll("\\D", "") + String.format("%04d", id));
        row.addProperty("is_group", 0);
        row.addProperty("group_id", 0);
        row.addProperty("pay_type", 1);
        row.addProperty("pay_status", 1);
        row.addProperty("pay_real_price", price);
        row.addProperty("create", create);
        row.addProperty("pay_success", "");
        state.table("orders").add(row);
        return row;
    }

    /** The user's order for the course that is paid, or in or through a group (not a failed one), or null. */
    private static JsonObject order(State state, User user, int courseId) {
        for (JsonObject row : state.table("orders")) {
            if (row.get("user_id").getAsInt() == user.id && row.get("course_id").getAsInt() == courseId
                    && row.get("pay_status").getAsInt() != 4) {
                return row;
            }
        }
        return null;
    }

    /**
     * Whether the user (null for a guest) may play every chapter: a free course, a paid order or a
     * completed group, or a course free for VIP members while the user's membership lasts.
     */
    private static boolean bought(State state, User user, JsonObject course) {
        if (coins(course.get("course_price").getAsString()) == 0) {
            return true;
        }
        if (user == null) {
            return false;
        }
        JsonObject order = order(state, user, course.get("id").getAsInt());
        return order != null && order.get("pay_status").getAsInt() != 2
                || course.get("is_vip_free").getAsInt() == 1 && SettingsRoutes.isVip(user);
    }

    private static boolean evaluated(State state, JsonObject order) {
        for (JsonObject row : state.table("evaluations")) {
            if (row.get("order_id").getAsInt() == order.get("order_id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** A price ("69.00") in whole reading coins. */
    static int coins(String price) {
        return new BigDecimal(price).intValueExact();
    }

    private static JsonArray groupOptions(JsonObject course) {
        return course.has("course_group_price") ? course.getAsJsonArray("course_group_price") : new JsonArray();
    }

    private static JsonObject course(State state, int id) {
        JsonObject course = state.item("courses", id);
        if (course == null) {
            throw new ApiError(404, "课程不存在");
        }
        return course;
    }

    // ---- book lists ----

    /** page: [SearchBookListBean], the book lists with their books' names. */
    private Object bookLists(Call call) {
        JsonArray page = new JsonArray();
        for (JsonObject list : call.page(call.state.items("book_lists"))) {
            JsonObject item = copy(list, "id", "list_title", "list_introduction", "author_avatar", "author_name", "author_introduction");
            JsonArray names = new JsonArray();
            for (JsonObject book : books(call.state, list)) {
                JsonObject name = new JsonObject();
                name.add("name", book.get("book_title"));
                names.add(name);
            }
            item.addProperty("stack_count", names.size());
            item.add("stack_list", names);
            page.add(item);
        }
        return page;
    }

    /** id: BookDetailsBean, with the list's collectors and each book's check-ins. */
    private Object bookDetails(Call call) {
        User user = call.guestOrUser();
        JsonObject list = call.state.item("book_lists", call.integer("id"));
        if (list == null) {
            throw new ApiError(404, "书单不存在");
        }
        int id = list.get("id").getAsInt();
        JsonObject json = copy(list, "id", "list_title", "list_introduction", "author_avatar", "author_name",
                "author_introduction", "list_start_at");
        int collectors = 0;
        for (JsonObject row : call.state.table("collections")) {
            collectors += row.get("type").getAsInt() == 2 && row.get("id").getAsInt() == id ? 1 : 0;
        }
        json.addProperty("list_collection_number", collectors);
        json.addProperty("is_collect", user != null && PublicRoutes.find(call.state.table("collections"), user, 2, id) != null ? 1 : 0);
        json.addProperty("share_url", BackendServer.baseUrl() + "share/book-list?id=" + id);
        JsonArray stack = new JsonArray();
        for (JsonObject book : books(call.state, list)) {
            JsonObject item = copy(book, "book_banner", "book_title", "book_price", "book_author");
            int checkIns = 0;
            for (JsonObject checkIn : call.state.table("check_ins")) {
                for (JsonElement read : checkIn.getAsJsonArray("book_details")) {
                    JsonObject entry = read.getAsJsonObject();
                    checkIns += entry.get("type").getAsInt() == 1 && entry.get("book").getAsInt() == book.get("id").getAsInt() ? 1 : 0;
                }
            }
            item.addProperty("book_check_in", checkIns);
            stack.add(item);
        }
        json.addProperty("stack_count", stack.size());
        json.add("stackList", stack);
        return json;
    }

    private static List<JsonObject> books(State state, JsonObject list) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement id : list.getAsJsonArray("book_ids")) {
            JsonObject book = state.item("books", id.getAsInt());
            if (book != null) {
                books.add(book);
            }
        }
        return books;
    }

    // ---- expert knowledge ----

    /** KnowLedgeBean: the expert banner and the knowledge classifications. */
    private Object knowledgeHead(Call call) {
        JsonArray types = new JsonArray();
        for (JsonObject type : call.state.items("knowledge_types")) {
            JsonObject item = new JsonObject();
            item.add("id", type.get("id"));
            item.add("classification_name", type.get("name"));
            types.add(item);
        }
        JsonObject json = new JsonObject();
        json.add("expert_banner", call.state.catalogueObject("expert_banner"));
        json.add("expert_classification", types);
        return json;
    }

    /** classification, page: [KnowLedgeListBean]. */
    private Object knowledgeList(Call call) {
        int type = call.integer("classification");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject know : call.state.items("knowledge")) {
            if (know.get("classification").getAsInt() == type) {
                list.add(know);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject know : call.page(list)) {
            page.add(copy(know, "id", "know_title", "know_information"));
        }
        return page;
    }

    /** id: KnowDetailBean, with the caller's collection. */
    private Object knowledgeShow(Call call) {
        User user = call.guestOrUser();
        JsonObject know = call.state.item("knowledge", call.integer("id"));
        if (know == null) {
            throw new ApiError(404, "内容不存在");
        }
        int id = know.get("id").getAsInt();
        JsonObject json = copy(know, "id", "know_title", "know_avatar", "know_information");
        json.addProperty("is_collection", user != null && PublicRoutes.find(call.state.table("collections"), user, 3, id) != null ? 1 : 0);
        json.addProperty("share_url", BackendServer.baseUrl() + "share/knowledge?id=" + id);
        JsonArray details = new JsonArray();
        for (JsonElement element : know.getAsJsonArray("know_details")) {
            JsonObject detail = element.getAsJsonObject().deepCopy();
            detail.addProperty("know_id", id);
            details.add(detail);
        }
        json.add("know_details", details);
        return json;
    }

    // ---- helpers ----

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject json = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                json.add(key, from.get(key));
            }
        }
        return json;
    }

    /** Ids given as a JSON array or as text ("11,12" or "[11,12]"). */
    private static List<Integer> ids(JsonElement element) {
        List<Integer> ids = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return ids;
        }
        if (element.isJsonArray()) {
            for (JsonElement id : element.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
            return ids;
        }
        for (String part : element.getAsString().replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!part.isEmpty()) {
                ids.add(Integer.parseInt(part));
            }
        }
        return ids;
    }

}
