package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, search: HomeApi's four search calls (api/api-search/search). The keyword is
 * matched against the titles of the catalogue's courses, book lists, expert knowledge and news;
 * the reply holds the matches of all four kinds counted and one page of the asked kind's matches.
 */
public class SearchRoutes implements Routes {

    /** The catalogue kind of each search type and the field matched. */
    private static final String[] KINDS = {null, "courses", "book_lists", "knowledge", "news"};
    private static final String[] TITLES = {null, "course_title", "list_title", "know_title", "information_title"};

    @Override
    public void register(Router router) {
        router.post("api/api-search/search", this::search);
    }

    /**
     * keyword, type (1 course, 2 book list, 3 knowledge, 4 news), page. data is
     * {course_count, book_stack, expert_know, information, list}.
     */
    private Object search(Call call) {
        String keyword = call.required("keyword", "请输入搜索关键词").toLowerCase();
        int type = call.integer("type");
        if (type < 1 || type >= KINDS.length) {
            throw new ApiError(422, "参数错误: type");
        }
        List<List<JsonObject>> found = new ArrayList<>();
        found.add(null);
        for (int kind = 1; kind < KINDS.length; kind++) {
            List<JsonObject> matches = new ArrayList<>();
            for (JsonObject item : call.state.items(KINDS[kind])) {
                if (item.get(TITLES[kind]).getAsString().toLowerCase().contains(keyword)) {
                    matches.add(item);
                }
            }
            found.add(matches);
        }
        JsonObject result = new JsonObject();
        result.addProperty("course_count", found.get(1).size());
        result.addProperty("book_stack", found.get(2).size());
        result.addProperty("expert_know", found.get(3).size());
        result.addProperty("information", found.get(4).size());
        JsonArray list = new JsonArray();
        for (JsonObject item : call.page(found.get(type))) {
            list.add(listItem(call.state, type, item));
        }
        result.add("list", list);
        return result;
    }

    /** A match as its tab's list bean reads it. */
    private static JsonObject listItem(State state, int type, JsonObject item) {
        switch (type) {
            case 1: {
                JsonObject course = item.deepCopy();
                course.remove("course_details");
                course.add("create", item.get("created"));
                return course;
            }
            case 2: {
                JsonObject bookList = item.deepCopy();
                JsonArray stack = new JsonArray();
                for (JsonElement id : item.getAsJsonArray("book_ids")) {
                    JsonObject book = state.item("books", id.getAsInt());
                    if (book != null) {
                        JsonObject name = new JsonObject();
                        name.add("name", book.get("book_title"));
                        stack.add(name);
                    }
                }
                bookList.addProperty("stack_count", stack.size());
                bookList.add("stack_list", stack);
                return bookList;
            }
            case 3: {
                JsonObject know = item.deepCopy();
                know.remove("know_details");
                JsonObject kind = state.item("knowledge_types", item.get("classification").getAsInt());
                if (kind != null) {
                    know.add("know_classification", kind.get("name"));
                }
                return know;
            }
            default:
                return FindRoutes.newsItem(state, item);
        }
    }
}
