package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, find tab: SearchApi (api/api-find/*): the circle of the check-ins users made
 * public (table "check_ins", written by CheckInRoutes), the news of one category and one news
 * article (with PublicRoutes' tables "likes" and "collections").
 * The category tabs (api/api-find/information-type) are HomeRoutes'.
 */
public class FindRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.post("api/api-find/circle-list", this::circleList);
        router.post("api/api-find/information-list", this::informationList);
        router.post("api/api-find/information-show", this::informationShow);
        // GeneralPresenter.getDownloadUrl: a check-in's media file (CheckInRoutes).
        router.post("api/api-find/request-by-code", CheckInRoutes::downloadUrl);
    }

    /** page. The public check-ins of all users, newest first, as CircleBean with its user. */
    private Object circleList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.state.table("check_ins")) {
            if (row.has("is_public") && row.get("is_public").getAsInt() == 1) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "create_time"))
                .thenComparing(row -> row.get("id").getAsInt()).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject row : call.page(rows)) {
            JsonObject circle = row.deepCopy();
            User author = call.state.userById(row.get("user_id").getAsInt());
            JsonObject user = new JsonObject();
            user.addProperty("id", author.id);
            user.addProperty("nickname", author.nickname);
            user.addProperty("avatar", author.avatar);
            circle.add("user", user);
            circle.addProperty("experience", text(row, "experience"));
            if (!row.has("api_check_in_details")) {
                circle.add("api_check_in_details", new JsonArray());
            }
            if (!row.has("create")) {
                circle.addProperty("create", text(row, "create_time"));
            }
            page.add(circle);
        }
        return page;
    }

    /** type (the category id), page. The category's news in file order, as SearchInfoListBean. */
    private Object informationList(Call call) {
        int type = call.integer("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject news : call.state.items("news")) {
            if (news.get("information_classification_id").getAsInt() == type) {
                list.add(newsItem(call.state, news));
            }
        }
        return call.page(list);
    }

    /** id. The article as InfoDetailsBean, with the caller's like and collection and the like's points. */
    private Object informationShow(Call call) {
        int id = call.integer("id");
        JsonObject news = call.state.item("news", id);
        if (news == null) {
            throw new ApiError(404, "资讯不存在");
        }
        JsonObject detail = news.deepCopy();
        User user = call.userOrNull();
        detail.addProperty("is_good", user != null && PublicRoutes.find(call.state.table("likes"), user, 4, id) != null ? 1 : 0);
        detail.addProperty("is_collect", user != null && PublicRoutes.find(call.state.table("collections"), user, 4, id) != null ? 1 : 0);
        detail.addProperty("point", CheckInRoutes.points(call.state, "like", 4));
        detail.addProperty("share_url", BackendServer.baseUrl() + "share/information?id=" + id);
        return detail;
    }

    /** A news entry of the catalogue as the lists read it (SearchInfoListBean), with its category's name. */
    static JsonObject newsItem(State state, JsonObject news) {
        JsonObject item = news.deepCopy();
        item.remove("information_contants");
        JsonObject type = state.item("news_types", news.get("information_classification_id").getAsInt());
        if (type != null) {
            item.addProperty("classification_name", type.get("classification_name").getAsString());
        }
        return item;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
