package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in, mine tab: UserApi (api/api-user/*, api/api-user-order/*, api/api-use-order/*):
 * the personal and detailed information, coin and point records, messages, collections, orders and
 * their evaluation, the invite poster and the honor wall.
 *
 * Kept in the user's profile: "gender", "province_id", "city_id", "book_label" (label ids, comma
 * separated), the detailed information under the wizard's keys (AccountRoutes' storeInformation),
 * "honors_shown" (the medals whose popup was shown). Tables written here: "messages" {id, user_id,
 * contents, create} (see message()), "evaluations" {id, user_id, order_id, course_id, star_id, star
 * (its star_number), labels (ids, comma separated), point, create}; read: "collections"
 * (PublicRoutes), "orders" and "groups" (SchoolRoutes), "check_ins" (CheckInRoutes), "coin_records"
 * and "point_records" (State). Catalogue: "evaluation_stars", "evaluation_labels", "posters",
 * "honors", point_rules "evaluate".
 */
public class MineRoutes implements Routes {

    /** The catalogue kind of each collection type (1 course, 2 book list, 3 knowledge, 4 news). */
    private static final String[] KINDS = {null, "courses", "book_lists", "knowledge", "news"};

    @Override
    public void register(Router router) {
        router.post("api/api-user/user-information", this::information);
        router.post("api/api-user/user-information-submit", this::submitInformation);
        router.post("api/api-user/user-information-details", this::details);
        router.post("api/api-user/user-information-details-update", this::updateDetails);
        router.post("api/api-user/user-account", this::account);
        router.post("api/api-user/user-point", this::points);
        router.post("api/api-user/user-news", this::news);
        router.post("api/api-user/user-new-update", this::deleteNews);
        router.post("api/api-user/user-collect", this::collected);
        router.post("api/api-user/user-poster", this::poster);
        router.post("api/api-user/wall-fame", this::wallFame);
        router.post("api/api-user-order/order-list", this::orders);
        router.post("api/api-use-order/order-details", this::orderDetails);
        router.post("api/api-user-order/evaluation-label", this::evaluationLabels);
        router.post("api/api-user-order/evaluation-label-store", this::evaluate);
    }

    /** Writes a message to the user (MessageActivity lists them); other areas may call it too. */
    public static void message(State state, User user, String contents) {
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId("messages"));
        row.addProperty("user_id", user.id);
        row.addProperty("contents", contents);
        row.addProperty("create", State.now());
        state.table("messages").add(row);
    }

    // ---- personal information (M2) ----

    /** UserInforBean: nickname, avatar, gender, birthday, user_city, province_id, city_id, book_label [{id, name}]. */
    private Object information(Call call) {
        User user = call.user();
        JsonObject json = new JsonObject();
        json.addProperty("nickname", user.nickname);
        json.addProperty("avatar", user.avatar);
        json.addProperty("gender", number(user.profile, "gender"));
        json.addProperty("birthday", user.birthday);
        int cityId = number(user.profile, "city_id");
        JsonObject city = call.state.item("regions", cityId);
        json.addProperty("user_city", city == null ? "" : city.get("name").getAsString());
        json.addProperty("province_id", number(user.profile, "province_id"));
        json.addProperty("city_id", cityId);
        JsonArray labels = new JsonArray();
        for (int id : ids(text(user.profile, "book_label"))) {
            JsonObject label = call.state.item("book_labels", id);
            if (label != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("name", label.get("book_list_name").getAsString());
                labels.add(item);
            }
        }
        json.add("book_label", labels);
        return json;
    }

    /** book_label (ids), nickname, gender, avatar, birthday, province_id, city_id: all saved at once. */
    private Object submitInformation(Call call) {
        User user = call.user();
        String nickname = call.required("nickname", "请输入昵称");
        int gender = call.integer("gender");
        if (gender < 0 || gender > 2) {
            throw new ApiError(422, "参数错误: gender");
        }
        String birthday = call.string("birthday").trim();
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ApiError(422, "生日格式不正确");
        }
        int provinceId = call.integer("province_id");
        int cityId = call.integer("city_id");
        if (cityId != 0 && (call.state.item("regions", cityId) == null
                || call.state.item("regions", cityId).get("parent_id").getAsInt() != provinceId)) {
            throw new ApiError(422, "城市不存在");
        }
        List<Integer> labels = ids(call.string("book_label"));
        for (int id : labels) {
            if (call.state.item("book_labels", id) == null) {
                throw new ApiError(422, "书籍分类不存在");
            }
        }
        user.nickname = nickname;
        user.avatar = call.string("avatar");
        user.birthday = birthday;
        user.profile.addProperty("gender", gender);
        user.profile.addProperty("province_id", provinceId);
        user.profile.addProperty("city_id", cityId);
        user.profile.addProperty("book_label", join(labels));
        if (!labels.isEmpty()) {
            // The categories the server asked for (HomeRoutes' is_forcibly_update) are chosen.
            user.profile.remove("is_forcibly_update");
        }
        return Reply.ok(null, "保存成功");
    }

    // ---- detailed information (M3): the wizard's answers (AccountRoutes' profile keys) over its options ----

    /** The update's field and the profile key (the wizard's) of each single choice and list. */
    private static final String[][] DETAIL_FIELDS = {
            {"read_frequency", "baby_read_frequency"}, {"read_way", "baby_read_way"}, {"read_from", "baby_read_from"},
            {"read_status", "baby_read_status"}, {"occupation", "baby_profession"}, {"structure", "baby_structure"},
            {"user_body_condition", "body_condition"}, {"user_degree", "baby_degree"}, {"user_left_type", "baby_type_left"},
            {"user_right_type", "baby_type_right"}, {"user_left_level", "baby_level_left"},
            {"user_right_level", "baby_level_right"}, {"user_experience", "baby_experience"}};

    /**
     * UserDetailInforBean: the options of the catalogue's "parents_info" and "baby_read_status",
     * each with is_check 1 where it is the user's answer, and occupation_name.
     */
    private Object details(Call call) {
        User user = call.user();
        JsonObject parents = call.state.catalogueObject("parents_info");
        JsonObject read = call.state.catalogueObject("baby_read_status");
        JsonObject json = new JsonObject();
        JsonArray occupation = checked(parents.getAsJsonArray("profession"), ids(text(user.profile, "baby_profession")));
        StringBuilder names = new StringBuilder();
        for (JsonElement option : occupation) {
            if (option.getAsJsonObject().get("is_check").getAsInt() == 1) {
                names.append(names.length() > 0 ? " " : "").append(option.getAsJsonObject().get("name").getAsString());
            }
        }
        json.add("occupation", occupation);
        json.addProperty("occupation_name", names.toString());
        json.add("structure", checked(parents.getAsJsonArray("structure"), ids(text(user.profile, "baby_structure"))));
        JsonArray body = checked(parents.getAsJsonArray("baby_info"), ids(text(user.profile, "body_condition")));
        for (JsonElement element : body) {
            JsonObject condition = element.getAsJsonObject();
            checkData(condition, "degree", user, "baby_degree");
            checkData(condition, "experience", user, "baby_experience");
            checkSides(condition, "type", user, "baby_type_left", "baby_type_right");
            checkSides(condition, "level", user, "baby_level_left", "baby_level_right");
        }
        json.add("body_condition", body);
        json.add("frequency", checked(read.getAsJsonArray("frequency"), ids(text(user.profile, "baby_read_frequency"))));
        json.add("way", checked(read.getAsJsonArray("way"), ids(text(user.profile, "baby_read_way"))));
        json.add("from", checked(read.getAsJsonArray("from"), ids(text(user.profile, "baby_read_from"))));
        json.add("read_status", checked(read.getAsJsonArray("status"), ids(text(user.profile, "baby_read_status"))));
        return json;
    }

    /** The 13 answers of DetailedActivity (0 or "" where none is chosen), kept as the wizard keeps them. */
    private Object updateDetails(Call call) {
        User user = call.user();
        JsonObject read = call.state.catalogueObject("baby_read_status");
        String[] readKinds = {"frequency", "way", "from", "status"};
        for (int i = 0; i < readKinds.length; i++) {
            int id = call.integer(DETAIL_FIELDS[i][0]);
            if (id != 0 && !contains(read.getAsJsonArray(readKinds[i]), id)) {
                throw new ApiError(422, "选项不存在: " + DETAIL_FIELDS[i][0]);
            }
        }
        JsonObject parents = call.state.catalogueObject("parents_info");
        for (int id : ids(call.string("occupation"))) {
            if (!contains(parents.getAsJsonArray("profession"), id)) {
                throw new ApiError(422, "职业不存在");
            }
        }
        for (int id : ids(call.string("structure"))) {
            if (!contains(parents.getAsJsonArray("structure"), id)) {
                throw new ApiError(422, "家庭结构不存在");
            }
        }
        int condition = call.integer("user_body_condition");
        if (condition != 0 && !contains(parents.getAsJsonArray("baby_info"), condition)) {
            throw new ApiError(422, "身体状况不存在");
        }
        for (String[] field : DETAIL_FIELDS) {
            user.profile.addProperty(field[1], call.string(field[0]).trim());
        }
        return Reply.ok(null, "保存成功");
    }

    /** Copies of the options, is_check 1 on those whose id is chosen. */
    private static JsonArray checked(JsonArray options, List<Integer> chosen) {
        JsonArray array = new JsonArray();
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject().deepCopy();
            option.addProperty("is_check", chosen.contains(option.get("id").getAsInt()) ? 1 : 0);
            array.add(option);
        }
        return array;
    }

    private static void checkData(JsonObject condition, String key, User user, String profileKey) {
        if (condition.has(key)) {
            condition.add(key, checked(condition.getAsJsonArray(key), ids(text(user.profile, profileKey))));
        }
    }

    /** type/level: entry 0 is the left ear's, entry 1 the right's. */
    private static void checkSides(JsonObject condition, String key, User user, String left, String right) {
        if (condition.has(key)) {
            JsonArray sides = condition.getAsJsonArray(key);
            for (int i = 0; i < sides.size() && i < 2; i++) {
                JsonObject side = sides.get(i).getAsJsonObject();
                side.add("details", checked(side.getAsJsonArray("details"), ids(text(user.profile, i == 0 ? left : right))));
            }
        }
    }

    private static boolean contains(JsonArray options, int id) {
        for (JsonElement option : options) {
            if (option.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    // ---- coins and points (M4, M10) ----

    /**
     * type 1 income, 2 expense; page. UserAccountBean {user_money, list [{id, create, project_price,
     * serial_number, type}]}, the list's type read from the record (see State.addCoins).
     */
    private Object account(Call call) {
        User user = call.user();
        boolean income = call.integer("type") == 1;
        List<JsonObject> rows = call.state.table("coin_records");
        List<JsonObject> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            int number = row.get("number").getAsInt();
            if (row.get("user_id").getAsInt() != user.id || number == 0 || (number > 0) != income) {
                continue;
            }
            String title = row.get("title").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.addProperty("create", row.get("create_time").getAsString());
            item.addProperty("project_price", String.valueOf(Math.abs(number)));
            item.addProperty("serial_number", serial(row, i));
            item.addProperty("type", income ? (title.contains("退款") ? 2 : 1)
                    : (title.contains("会员") || title.contains("VIP") ? 4 : 3));
            list.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("user_money", String.valueOf(user.coins));
        json.add("list", array(call.page(list)));
        return json;
    }

    /** page. UserPointBean {integration, point_list [{create, integral_number, integral_serial_number, integral_type}]}. */
    private Object points(Call call) {
        User user = call.user();
        List<JsonObject> rows = call.state.table("point_records");
        List<JsonObject> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            if (row.get("user_id").getAsInt() != user.id) {
                continue;
            }
            int number = row.get("number").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("create", row.get("create_time").getAsString());
            item.addProperty("integral_number", (number > 0 ? "+" : "") + number);
            item.addProperty("integral_serial_number", serial(row, i));
            item.addProperty("integral_type", row.get("title").getAsString());
            list.add(item);
        }
        JsonObject json = new JsonObject();
        json.addProperty("integration", user.points);
        json.add("point_list", array(call.page(list)));
        return json;
    }

    // ---- messages (M5) ----

    /** page. The user's messages, newest first: [{id, contents, create}]. */
    private Object news(Call call) {
        User user = call.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.state.table("messages")) {
            if (row.get("user_id").getAsInt() == user.id) {
                JsonObject item = row.deepCopy();
                item.remove("user_id");
                list.add(0, item);
            }
        }
        return call.page(list);
    }

    /** id: deletes that message of the user's. */
    private Object deleteNews(Call call) {
        User user = call.user();
        int id = call.integer("id");
        List<JsonObject> rows = call.state.table("messages");
        for (JsonObject row : rows) {
            if (row.get("id").getAsInt() == id && row.get("user_id").getAsInt() == user.id) {
                rows.remove(row);
                return Reply.ok(null, "删除成功");
            }
        }
        throw new ApiError(404, "消息不存在");
    }

    // ---- collections (M6) ----

    /** type (1 course, 2 book list, 3 knowledge, 4 news), page: the user's collected items, newest first. */
    private Object collected(Call call) {
        User user = call.user();
        int type = call.integer("type");
        if (type < 1 || type >= KINDS.length) {
            throw new ApiError(422, "参数错误: type");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.state.table("collections")) {
            if (row.get("user_id").getAsInt() != user.id || row.get("type").getAsInt() != type) {
                continue;
            }
            JsonObject item = call.state.item(KINDS[type], row.get("id").getAsInt());
            if (item != null) {
                list.add(0, collectedItem(call.state, type, item));
            }
        }
        return call.page(list);
    }

    /** A catalogue item as the collection list's bean of its type reads it. */
    private static JsonObject collectedItem(State state, int type, JsonObject item) {
        JsonObject json = new JsonObject();
        json.addProperty("id", item.get("id").getAsInt());
        switch (type) {
            case 1:
                copy(item, json, "course_banner", "course_title", "course_type", "course_price", "is_vip_free", "course_introduction");
                json.addProperty("create", item.get("created").getAsString());
                break;
            case 2:
                copy(item, json, "list_title", "list_introduction", "author_avatar", "author_name", "author_introduction");
                JsonArray stack = new JsonArray();
                for (JsonElement bookId : item.getAsJsonArray("book_ids")) {
                    JsonObject book = state.item("books", bookId.getAsInt());
                    if (book != null) {
                        JsonObject name = new JsonObject();
                        name.addProperty("name", book.get("book_title").getAsString());
                        stack.add(name);
                    }
                }
                json.addProperty("stack_count", stack.size());
                json.add("stack_list", stack);
                break;
            case 3:
                copy(item, json, "know_title", "know_information", "know_avatar");
                json.addProperty("know_classification", name(state, "knowledge_types", item.get("classification").getAsInt(), "name"));
                json.addProperty("status", 1);
                break;
            default:
                copy(item, json, "information_classification_id", "information_title", "information_introduction",
                        "information_banner", "information_share", "information_good");
                json.addProperty("classification_name", name(state, "news_types",
                        item.get("information_classification_id").getAsInt(), "classification_name"));
                json.addProperty("status", 1);
                break;
        }
        return json;
    }

    // ---- orders and their evaluation (M7, M8, M9) ----

    /**
     * page: the user's orders, newest first, as OrderBean (group orders with their group_data; the
     * group's group_status, 1 open, 2 failed, 3 completed, is what the order screens read under a
     * pay_status of 2).
     */
    private Object orders(Call call) {
        User user = call.user();
        SchoolRoutes.expireGroups(call.state);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.state.table("orders")) {
            if (row.get("user_id").getAsInt() == user.id) {
                list.add(0, row);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject row : call.page(list)) {
            JsonObject course = call.state.item("courses", row.get("course_id").getAsInt());
            JsonObject item = new JsonObject();
            copy(row, item, "order_id", "course_id", "order_number", "is_group", "pay_type", "pay_status");
            copy(course, item, "course_banner", "course_introduction", "course_price", "course_title", "course_type");
            item.addProperty("order_evaluation", evaluation(call.state, row) == null ? 0 : 1);
            JsonObject group = group(call.state, row);
            item.addProperty("pay_expire_date", group == null ? 0 : SchoolRoutes.surplusTime(group));
            if (group != null) {
                JsonObject data = new JsonObject();
                data.addProperty("expiration_time", 0);
                data.add("group_id", group.get("id"));
                copy(group, data, "group_number_all", "group_price", "share_url", "group_status");
                data.addProperty("group_number_real", group.getAsJsonArray("user_ids").size());
                data.add("group_order_user", members(call.state, group));
                item.add("group_data", data);
            }
            page.add(item);
        }
        return page;
    }

    /** id (the order's): OrderDetailBean, with the course, the group (always present) and the evaluation. */
    private Object orderDetails(Call call) {
        User user = call.user();
        SchoolRoutes.expireGroups(call.state);
        JsonObject row = order(call, user, call.integer("id"));
        JsonObject course = call.state.item("courses", row.get("course_id").getAsInt());
        JsonObject json = new JsonObject();
        JsonObject courseJson = new JsonObject();
        copy(course, courseJson, "id", "course_banner", "course_introduction", "course_price", "course_title", "course_type");
        courseJson.add("created_at", course.get("created"));
        json.add("course", courseJson);
        copy(row, json, "create", "flow_number", "is_group", "pay_real_price", "pay_status", "pay_success", "pay_type");
        json.add("order_sn", row.get("order_number"));
        JsonObject group = group(call.state, row);
        JsonObject groupJson = new JsonObject();
        groupJson.addProperty("id", group == null ? 0 : group.get("id").getAsInt());
        groupJson.addProperty("expiration_time", 0);
        groupJson.addProperty("group_pay_success", group == null ? row.get("pay_success").getAsString()
                : group.get("group_pay_success").getAsString());
        if (group != null) {
            copy(group, groupJson, "group_number_all", "group_price", "group_status");
            groupJson.addProperty("group_number_real", group.getAsJsonArray("user_ids").size());
            groupJson.add("group_user", members(call.state, group));
        }
        json.add("group", groupJson);
        json.addProperty("share_url", group == null ? "" : group.get("share_url").getAsString());
        json.addProperty("pay_expire_date", group == null ? 0 : SchoolRoutes.surplusTime(group));
        JsonObject evaluation = evaluation(call.state, row);
        json.addProperty("evaluation", evaluation == null ? 0 : 1);
        if (evaluation != null) {
            JsonObject details = new JsonObject();
            details.add("evaluation_points", evaluation.get("point"));
            details.add("evaluation_time", evaluation.get("create"));
            details.add("star_number", evaluation.get("star"));
            details.addProperty("evaluation_tag_name", name(call.state, "evaluation_stars", evaluation.get("star_id").getAsInt(), "evaluation_tag_name"));
            JsonArray labels = new JsonArray();
            for (int id : ids(evaluation.get("labels").getAsString())) {
                JsonObject label = new JsonObject();
                label.addProperty("name", name(call.state, "evaluation_labels", id, "evaluation_tag_name"));
                labels.add(label);
            }
            details.add("evaluation_label_name", labels);
            json.add("evaluation_details", details);
        }
        return json;
    }

    /** order, course: EvaluationBean, the course of a completed order not yet evaluated, with the stars and labels to choose. */
    private Object evaluationLabels(Call call) {
        User user = call.user();
        JsonObject row = evaluable(call, user);
        JsonObject course = call.state.item("courses", row.get("course_id").getAsInt());
        JsonObject json = new JsonObject();
        copy(course, json, "course_banner", "course_introduction", "course_price", "course_title", "course_type");
        json.add("course_id", course.get("id"));
        copy(row, json, "order_id", "create");
        json.add("star", array(call.state.items("evaluation_stars")));
        json.add("label", array(call.state.items("evaluation_labels")));
        return json;
    }

    /**
     * order, course, star (the chosen star's id), evaluation (1 to 3 label ids): stores the
     * evaluation, once an order; the catalogue's point_rules "evaluate" points are earned, and a
     * message tells of them. data {point}.
     */
    private Object evaluate(Call call) {
        User user = call.user();
        JsonObject row = evaluable(call, user);
        JsonObject star = call.has("star") && !call.string("star").trim().equals("0")
                ? call.state.item("evaluation_stars", call.integer("star")) : null;
        if (star == null) {
            throw new ApiError(422, "请选择评分");
        }
        List<Integer> labels = ids(call.string("evaluation"));
        if (labels.isEmpty()) {
            throw new ApiError(422, "请选择标签");
        }
        if (labels.size() > 3) {
            throw new ApiError(422, "最多选择三个标签");
        }
        for (int id : labels) {
            if (call.state.item("evaluation_labels", id) == null) {
                throw new ApiError(422, "标签不存在");
            }
        }
        int point = 0;
        String title = "课程评价";
        for (JsonObject rule : call.state.items("point_rules")) {
            if (rule.get("action").getAsString().equals("evaluate")) {
                point = rule.get("point").getAsInt();
                title = rule.get("title").getAsString();
            }
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", call.state.nextId("evaluations"));
        evaluation.addProperty("user_id", user.id);
        evaluation.add("order_id", row.get("order_id"));
        evaluation.add("course_id", row.get("course_id"));
        evaluation.add("star_id", star.get("id"));
        evaluation.add("star", star.get("star_number"));
        evaluation.addProperty("labels", join(labels));
        evaluation.addProperty("point", point);
        evaluation.addProperty("create", State.now());
        call.state.table("evaluations").add(evaluation);
        if (point > 0) {
            call.state.addPoints(user, point, title);
            String course = call.state.item("courses", row.get("course_id").getAsInt()).get("course_title").getAsString();
            message(call.state, user, "您评价了课程《" + course + "》，获得" + point + "积分");
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", point);
        return Reply.ok(data, "评价成功");
    }

    /** The user's order of the call's "order" (or "id"), else 404. */
    private static JsonObject order(Call call, User user, int id) {
        for (JsonObject row : call.state.table("orders")) {
            if (row.get("order_id").getAsInt() == id && row.get("user_id").getAsInt() == user.id) {
                return row;
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    /** The call's order of its course, completed (paid, or its group complete) and not yet evaluated. */
    private static JsonObject evaluable(Call call, User user) {
        JsonObject row = order(call, user, call.integer("order"));
        if (row.get("course_id").getAsInt() != call.integer("course")) {
            throw new ApiError(404, "订单不存在");
        }
        int status = row.get("pay_status").getAsInt();
        if (status != 1 && status != 3) {
            throw new ApiError(400, "订单未完成，暂不能评价");
        }
        if (evaluation(call.state, row) != null) {
            throw new ApiError(400, "您已评价过该课程");
        }
        return row;
    }

    private static JsonObject evaluation(State state, JsonObject order) {
        for (JsonObject row : state.table("evaluations")) {
            if (row.get("order_id").getAsInt() == order.get("order_id").getAsInt()) {
                return row;
            }
        }
        return null;
    }

    /** The group of a group order, or null. */
    private static JsonObject group(State state, JsonObject order) {
        for (JsonObject group : state.table("groups")) {
            if (order.get("is_group").getAsInt() == 1 && group.get("id").getAsInt() == order.get("group_id").getAsInt()) {
                return group;
            }
        }
        return null;
    }

    /** A group's members [{id, avatar, nickname}], the head first. */
    private static JsonArray members(State state, JsonObject group) {
        JsonArray members = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("user_ids")) {
            User member = state.userById(id.getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("id", id.getAsInt());
            item.addProperty("avatar", member == null ? "" : member.avatar);
            item.addProperty("nickname", member == null ? "" : member.nickname);
            members.add(item);
        }
        return members;
    }

    // ---- invite poster (M11) ----

    /**
     * MinePosterBean {poster_array [{id, poster_image, type}], share_url (with the user's
     * invitation code, which the poster's QR code carries), user_create (the day of learning,
     * counted from the account's first day)}.
     */
    private Object poster(Call call) {
        User user = call.user();
        JsonObject json = new JsonObject();
        json.add("poster_array", array(call.state.items("posters")));
        json.addProperty("share_url", BackendServer.baseUrl() + "share/invite?invitation_code=" + user.invitationCode);
        json.addProperty("user_create", java.time.temporal.ChronoUnit.DAYS.between(user.created, java.time.LocalDate.now()) + 1);
        return json;
    }

    // ---- honor wall (M12) ----

    /**
     * UserWallFameBean {honor_count, honor [{id, honor_grade, honor_rule, check_in, is_get, is_have}]}:
     * a medal is got when the user's days with a check-in reach its rule; is_have is 1 the first
     * time a got medal is shown (and a message tells of it).
     */
    private Object wallFame(Call call) {
        User user = call.user();
        Set<String> days = new HashSet<>();
        for (JsonObject row : call.state.table("check_ins")) {
            if (row.get("user_id").getAsInt() == user.id) {
                days.add(day(row));
            }
        }
        List<Integer> shown = ids(text(user.profile, "honors_shown"));
        JsonArray honors = new JsonArray();
        int count = 0;
        for (JsonObject honor : call.state.items("honors")) {
            int id = honor.get("id").getAsInt();
            boolean got = days.size() >= honor.get("honor_rule").getAsInt();
            JsonObject item = honor.deepCopy();
            item.addProperty("check_in", days.size());
            item.addProperty("is_get", got ? 1 : 0);
            item.addProperty("is_have", got && !shown.contains(id) ? 1 : 0);
            if (got) {
                count++;
                if (!shown.contains(id)) {
                    shown.add(id);
                    message(call.state, user, "恭喜您累计打卡满" + honor.get("honor_rule").getAsInt() + "天，获得“"
                            + honor.get("honor_grade").getAsString() + "”勋章");
                }
            }
            honors.add(item);
        }
        user.profile.addProperty("honors_shown", join(shown));
        JsonObject json = new JsonObject();
        json.addProperty("honor_count", count);
        json.add("honor", honors);
        return json;
    }

    // ---- helpers ----

    /** The day (yyyy-MM-dd) a check-in row counts for. */
    private static String day(JsonObject row) {
        return row.get("check_in_date").getAsString();
    }


    /** A record's serial number: its time's digits and its place in its table. */
    private static String serial(JsonObject row, int index) {
        return row.get("create_time").getAsString().replaceAll("\\D", "") + String.format("%04d", index + 1);
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /** The ids of a comma-separated list ("1,3"); a non-number answers 422. */
    static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String part : csv.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError(422, "参数错误: " + csv);
                }
            }
        }
        return ids;
    }

    static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() > 0 ? "," : "").append(id);
        }
        return sb.toString();
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) {
            array.add(item);
        }
        return array;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : Arrays.asList(keys)) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    private static String name(State state, String kind, int id, String field) {
        JsonObject item = state.item(kind, id);
        return item == null ? "" : item.get(field).getAsString();
    }
}
