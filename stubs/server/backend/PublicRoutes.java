package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Backend stand-in, shared calls: rules and agreements by type (api/api-public/rule), regions by
 * parent (api/api-public/area-info), collect/like (api/api-public/gook-collection), share rewards
 * (api/api-public/share-callback), the coin packages (api/api-user/invest-money), the recharge
 * order (api/api-pay/app-pay) and the payment provider's report that it was paid
 * (api/api-pay/alipay-notify, posted by the Alipay stand-in, not by the app).
 *
 * Tables written here: "collections" and "likes" rows {user_id, type, id, create_time} (type 1
 * course, 2 book list, 3 expert knowledge, 4 news; id the item's id); "shares" rows {user_id, type,
 * id, create_time}; "rewards" (the points given, once a day an item); "recharges" (see appPay).
 * Points for a share or a like come from the catalogue's "point_rules".
 */
public class PublicRoutes implements Routes {

    /** The catalogue kind of each collection type the app sends. */
    private static final String[] KINDS = {null, "courses", "book_lists", "knowledge", "news"};

    @Override
    public void register(Router router) {
        router.post("api/api-public/rule", this::rule);
        router.post("api/api-public/area-info", this::areaInfo);
        router.post("api/api-public/gook-collection", this::collection);
        router.post("api/api-public/share-callback", this::shareCallback);
        router.post("api/api-user/invest-money", this::investMoney);
        router.post("api/api-pay/app-pay", this::appPay);
        router.post("api/api-pay/alipay-notify", this::alipayNotify);
    }

    /**
     * type (1 course, 3 check-in poster, 9 news, 10 invitation), id (the item's; 0 for 3 and 10):
     * a share that was made. Adds the points of the catalogue's point_rules, once a day an item.
     */
    private Object shareCallback(Call call) {
        User user = call.user();
        int type = call.integer("type");
        int id = call.has("id") ? call.integer("id") : 0;
        call.state.table("shares").add(row(user, type, id));
        int points = reward(call, user, "share", type, id, "分享");
        return Reply.ok(null, points > 0 ? "分享成功，获得" + points + "积分" : "分享成功");
    }

    /** The reading-coin packages (UserInvestBean {id, vip_price, vip_time = the coins}). */
    private Object investMoney(Call call) {
        call.user();
        return call.state.items("coin_packages");
    }

    /**
     * price (the coin package's id), type (1 Alipay, 2 WeChat Pay): makes an unpaid recharge order
     * (table "recharges" {id, user_id, order_number, package_id, price, coins, pay_type, status 0
     * unpaid / 1 paid, create_time}) and answers what the payment app needs (PayBean). Coins are
     * credited only when the payment provider reports the order paid (alipayNotify).
     */
    private Object appPay(Call call) {
        User user = call.user();
        JsonObject pack = call.state.item("coin_packages", call.integer("price"));
        if (pack == null) {
            throw new ApiError(422, "请选择充值金额");
        }
        int payType = call.integer("type");
        if (payType != 1 && payType != 2) {
            throw new ApiError(422, "请选择支付方式");
        }
        int id = call.state.nextId("recharges");
        String orderNumber = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        String price = pack.get("vip_price").getAsString();
        JsonObject order = row(user, 0, id);
        order.remove("type");
        order.addProperty("order_number", orderNumber);
        order.addProperty("package_id", pack.get("id").getAsInt());
        order.addProperty("price", price);
        order.addProperty("coins", pack.get("vip_time").getAsInt());
        order.addProperty("pay_type", payType);
        order.addProperty("status", 0);
        call.state.table("recharges").add(order);

        JsonObject pay = new JsonObject();
        pay.addProperty("order_number", orderNumber);
        if (payType == 1) {
            pay.addProperty("parameter", "out_trade_no=" + orderNumber + "&total_amount=" + price
                    + "&subject=" + pack.get("vip_time").getAsInt() + "阅读币"
                    + "&notify_url=" + BackendServer.baseUrl() + "api/api-pay/alipay-notify");
        } else {
            pay.addProperty("partnerId", "1900000109");
            pay.addProperty("prepayid", "wx" + orderNumber);
            pay.addProperty("noncestr", Integer.toHexString(orderNumber.hashCode()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", Integer.toHexString((orderNumber + price).hashCode()));
        }
        return pay;
    }

    /**
     * The payment provider's report (not the app's): out_trade_no, trade_status, total_amount. A
     * TRADE_SUCCESS for an unpaid order of that amount marks it paid and credits its coins, once.
     */
    private Object alipayNotify(Call call) {
        String orderNumber = call.required("out_trade_no", "参数错误: out_trade_no");
        JsonObject order = null;
        for (JsonObject row : call.state.table("recharges")) {
            if (row.get("order_number").getAsString().equals(orderNumber)) {
                order = row;
            }
        }
        if (order == null) {
            throw new ApiError(404, "订单不存在");
        }
        if (!"TRADE_SUCCESS".equals(call.string("trade_status"))
                || !order.get("price").getAsString().equals(call.string("total_amount"))) {
            throw new ApiError(400, "支付未完成");
        }
        if (order.get("status").getAsInt() == 0) {
            order.addProperty("status", 1);
            call.state.addCoins(call.state.userById(order.get("user_id").getAsInt()),
                    order.get("coins").getAsInt(), "充值");
        }
        return Reply.ok(null, "success");
    }

    /** type. data is the RuleBean {contents} of that type. */
    private Object rule(Call call) {
        int type = call.integer("type");
        for (JsonObject rule : call.state.items("rules")) {
            if (rule.get("type").getAsInt() == type) {
                return rule;
            }
        }
        throw new ApiError(404, "规则不存在");
    }

    /** id: 0 for the provinces, else a region's id for the regions under it ([{id, name}]). */
    private Object areaInfo(Call call) {
        int parent = call.integer("id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject region : call.state.items("regions")) {
            if (region.get("parent_id").getAsInt() == parent) {
                JsonObject name = new JsonObject();
                name.addProperty("id", region.get("id").getAsInt());
                name.addProperty("name", region.get("name").getAsString());
                list.add(name);
            }
        }
        return list;
    }

    /**
     * project (the item's id), difference (1 collect, 2 like), type (1 course, 2 book list,
     * 3 knowledge, 4 news), status (1 add, 2 remove). A like that earns points answers status_code
     * 201 (the app then shows the reward).
     */
    private Object collection(Call call) {
        User user = call.user();
        int id = call.integer("project");
        int type = call.integer("type");
        int difference = call.integer("difference");
        if (type < 1 || type >= KINDS.length || call.state.item(KINDS[type], id) == null) {
            throw new ApiError(404, "内容不存在");
        }
        if (difference != 1 && difference != 2) {
            throw new ApiError(422, "参数错误: difference");
        }
        List<JsonObject> table = call.state.table(difference == 1 ? "collections" : "likes");
        JsonObject row = find(table, user, type, id);
        if (call.integer("status") == 2) {
            if (row == null) {
                throw new ApiError(400, difference == 1 ? "尚未收藏" : "尚未点赞");
            }
            table.remove(row);
            if (difference == 2 && type == 4) {
                count(call.state.item("news", id), "information_good", -1);
            }
            return Reply.ok(null, difference == 1 ? "取消收藏成功" : "取消点赞成功");
        }
        if (row != null) {
            throw new ApiError(400, difference == 1 ? "已收藏" : "已点赞");
        }
        table.add(row(user, type, id));
        if (difference == 1) {
            return Reply.ok(null, "收藏成功");
        }
        if (type == 4) {
            count(call.state.item("news", id), "information_good", 1);
        }
        int points = reward(call, user, "like", type, id, "点赞");
        return points > 0 ? Reply.status(201, "点赞成功，获得" + points + "积分", null) : Reply.ok(null, "点赞成功");
    }

    /**
     * The points the catalogue's point_rules give for the action on an item of the type, once a
     * day for the same item (table "rewards"); added to the user. 0 when nothing is due.
     */
    private static int reward(Call call, User user, String action, int type, int id, String title) {
        JsonObject rule = CheckInRoutes.rule(call.state, action, type);
        int points = rule == null ? 0 : rule.get("point").getAsInt();
        title = rule == null ? title : rule.get("title").getAsString();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> rewards = call.state.table("rewards");
        for (JsonObject given : rewards) {
            if (given.get("user_id").getAsInt() == user.id && given.get("action").getAsString().equals(action)
                    && given.get("type").getAsInt() == type && given.get("id").getAsInt() == id
                    && given.get("create_time").getAsString().startsWith(day)) {
                return 0;
            }
        }
        if (points <= 0) {
            return 0;
        }
        JsonObject given = row(user, type, id);
        given.addProperty("action", action);
        rewards.add(given);
        call.state.addPoints(user, points, title);
        return points;
    }

    static JsonObject find(List<JsonObject> table, User user, int type, int id) {
        for (JsonObject row : table) {
            if (row.get("user_id").getAsInt() == user.id && row.get("type").getAsInt() == type
                    && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject row(User user, int type, int id) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.id);
        row.addProperty("type", type);
        row.addProperty("id", id);
        row.addProperty("create_time", State.now());
        return row;
    }

    private static void count(JsonObject item, String field, int change) {
        if (item != null && item.has(field)) {
            item.addProperty(field, Math.max(0, item.get(field).getAsInt() + change));
        }
    }
}
