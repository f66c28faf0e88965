package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Backend stand-in, mine tab part 2: account safety, phone, password, third-party binding,
 * cancelling the account, feedback, customer service and VIP (api/api-user-account/*,
 * api/api-pay/pay-vip, api/api-user/open-vip).
 *
 * Kept in User.profile: "wechat_open_id"/"wechat_name" and "qq_open_id"/"qq_name" (the bound
 * WeChat and QQ accounts), "old_phone_verified" (the phone whose code a phone change has checked).
 * Tables written here: "feedback" {id, user_id, type, contents, feedback_image [urls], create_time};
 * "vip_orders" {id, user_id, buy_vip, vip_time, price, deduct_point, vip_end, create_time}, one a
 * paid VIP order. The VIP packages, privileges and point deduction are the catalogue's
 * "vip_prices", "vip_rules" and "vip_deduction"; the service contact its "customer_service".
 */
public class SettingsRoutes implements Routes {

    /** The profile key prefix of each third-party type the app sends (1 WeChat, 2 QQ). */
    private static final String[] PLATFORMS = {null, "wechat", "qq"};
    private static final String[] PLATFORM_NAMES = {null, "微信", "QQ"};

    @Override
    public void register(Router router) {
        router.post("api/api-user-account/customer-service", this::customerService);
        router.post("api/api-user-account/feedback-store", this::feedback);
        router.post("api/api-user-account/account-security", this::accountSecurity);
        router.post("api/api-user-account/account-bind-third", this::bindThird);
        router.post("api/api-user-account/cancel-bind-third", this::unbindThird);
        router.post("api/api-user-account/old-phone", this::oldPhone);
        router.post("api/api-user-account/new-phone", this::newPhone);
        router.post("api/api-user-account/change-password", this::changePassword);
        router.post("api/api-user-account/cancel-account", this::cancelAccount);
        router.post("api/api-user/open-vip", this::openVip);
        router.post("api/api-pay/pay-vip", this::payVip);
    }

    /** No fields. data is the ContactUsBean. */
    private Object customerService(Call call) {
        return call.state.catalogueObject("customer_service");
    }

    /**
     * type, contents, feedback_image (the URLs of images the upload storage holds, joined by
     * commas, or "").
     */
    private Object feedback(Call call) {
        User user = call.user();
        JsonObject row = new JsonObject();
        row.addProperty("id", call.state.nextId("feedback"));
        row.addProperty("user_id", user.id);
        row.addProperty("type", call.integer("type"));
        row.addProperty("contents", call.required("contents", "请输入反馈内容"));
        JsonArray images = new JsonArray();
        for (String url : call.string("feedback_image").split(",")) {
            if (url.trim().isEmpty()) {
                continue;
            }
            if (!UploadStorage.holds(call.state, url.trim())) {
                throw new ApiError(422, "图片未上传");
            }
            images.add(url.trim());
        }
        row.add("feedback_image", images);
        row.addProperty("create_time", State.now());
        call.state.table("feedback").add(row);
        return Reply.ok(null, "提交成功");
    }

    /** data is the AccountSecurityBean: is_password, and for WeChat and QQ the bound name and 1/0. */
    private Object accountSecurity(Call call) {
        User user = call.user();
        JsonObject json = new JsonObject();
        json.addProperty("is_password", user.hasPassword() ? 1 : 0);
        for (int type = 1; type < PLATFORMS.length; type++) {
            boolean bound = user.profile.has(PLATFORMS[type] + "_open_id");
            json.addProperty(PLATFORMS[type] + "_name", bound ? user.profile.get(PLATFORMS[type] + "_name").getAsString() : "");
            json.addProperty(PLATFORMS[type] + "_open_id", bound ? 1 : 0);
        }
        return json;
    }

    /** code (the platform account's openid), nickname, type. An openid binds one user only. */
    private Object bindThird(Call call) {
        User user = call.user();
        int type = platform(call);
        String openId = call.required("code", "授权失败");
        String key = PLATFORMS[type] + "_open_id";
        for (User other : call.state.users()) {
            if (other != user && other.profile.has(key) && other.profile.get(key).getAsString().equals(openId)) {
                throw new ApiError(400, "该" + PLATFORM_NAMES[type] + "已绑定其他账号");
            }
        }
        user.profile.addProperty(key, openId);
        user.profile.addProperty(PLATFORMS[type] + "_name", call.string("nickname"));
        return Reply.ok(null, "绑定成功");
    }

    /** type. An unbinding answers status_code 201, which the app reads as "now unbound". */
    private Object unbindThird(Call call) {
        User user = call.user();
        int type = platform(call);
        if (!user.profile.has(PLATFORMS[type] + "_open_id")) {
            throw new ApiError(400, "尚未绑定" + PLATFORM_NAMES[type]);
        }
        user.profile.remove(PLATFORMS[type] + "_open_id");
        user.profile.remove(PLATFORMS[type] + "_name");
        return Reply.status(201, "解绑成功", null);
    }

    private static int platform(Call call) {
        int type = call.integer("type");
        if (type < 1 || type >= PLATFORMS.length) {
            throw new ApiError(422, "参数错误: type");
        }
        return type;
    }

    /** old_phone, code, code_key: the first step of a phone change, the code sent to the bound phone. */
    private Object oldPhone(Call call) {
        User user = call.user();
        String phone = ownPhone(call, user, "old_phone");
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        user.profile.addProperty("old_phone_verified", phone);
        return Reply.ok(null, "验证成功");
    }

    /**
     * new_phone, code, code_key: after old-phone, the code sent to the new phone; the account then
     * has the new phone. status_code 501 when another account has that phone.
     */
    private Object newPhone(Call call) {
        User user = call.user();
        if (!user.profile.has("old_phone_verified")
                || !user.profile.get("old_phone_verified").getAsString().equals(user.phone)) {
            throw new ApiError(400, "请先验证原手机号");
        }
        String phone = call.required("new_phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(422, "手机号格式不正确");
        }
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        if (phone.equals(user.phone)) {
            throw new ApiError(400, "新手机号不能与原手机号相同");
        }
        if (call.state.userByPhone(phone) != null) {
            return Reply.status(501, "手机号已被其他用户绑定", null);
        }
        user.phone = phone;
        user.profile.remove("old_phone_verified");
        return Reply.ok(null, "更换手机号成功");
    }

    /**
     * phone, code, code_key, password: sets the password the next password login checks.
     * status_code 201 when it is the password already set.
     */
    private Object changePassword(Call call) {
        User user = call.user();
        String phone = ownPhone(call, user, "phone");
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        String password = call.required("password", "请输入新密码");
        if (user.checkPassword(password)) {
            return Reply.status(201, "新密码与旧密码一致", null);
        }
        boolean had = user.hasPassword();
        user.setPassword(password);
        return Reply.ok(null, had ? "密码修改成功" : "密码设置成功");
    }

    /** phone, code, code_key: the account is cancelled, its login ends and no login opens it again. */
    private Object cancelAccount(Call call) {
        User user = call.user();
        String phone = ownPhone(call, user, "phone");
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        user.cancelled = true;
        call.state.logout(user);
        return Reply.ok(null, "注销申请成功");
    }

    /** The field's phone, which must be the caller's bound phone. */
    private static String ownPhone(Call call, User user, String field) {
        String phone = call.required(field, "请输入手机号");
        if (!phone.equals(user.phone)) {
            throw new ApiError(400, "手机号与当前账号不一致");
        }
        return phone;
    }

    /**
     * device_type. data is the UserOpenVipBean: the packages, the privileges, the caller's points
     * and the deduction they allow (0 when they are too few), and the number of members (text).
     */
    private Object openVip(Call call) {
        User user = call.user();
        JsonObject deduction = call.state.catalogueObject("vip_deduction");
        boolean canDeduct = user.points >= deduction.get("point_number").getAsInt();
        int members = 0;
        for (User other : call.state.users()) {
            if (isVip(other)) {
                members++;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("vip_count", String.valueOf(members));
        json.addProperty("deduction_point_number", canDeduct ? deduction.get("point_number").getAsInt() : 0);
        json.addProperty("deduction_money_number", canDeduct ? deduction.get("money_number").getAsInt() : 0);
        json.addProperty("user_point", user.points);
        json.add("vip_price", call.state.catalogue("vip_prices"));
        json.add("vip_rule", call.state.catalogue("vip_rules"));
        return json;
    }

    /**
     * buy_vip (a package's id), is_deduct (1: spend the deduction's points for its coins off).
     * Paid in reading coins; status_code 201 when the balance is too low, and nothing changes.
     * A paid order extends the membership by the package's months from its end (or today).
     */
    private Object payVip(Call call) {
        User user = call.user();
        JsonObject pack = call.state.item("vip_prices", call.integer("buy_vip"));
        if (pack == null) {
            throw new ApiError(404, "会员套餐不存在");
        }
        int price = (int) Double.parseDouble(pack.get("vip_price").getAsString());
        int points = 0;
        if (call.integer("is_deduct") == 1) {
            JsonObject deduction = call.state.catalogueObject("vip_deduction");
            points = deduction.get("point_number").getAsInt();
            if (user.points < points) {
                throw new ApiError(400, "积分不足");
            }
            price = Math.max(0, price - deduction.get("money_number").getAsInt());
        }
        if (user.coins < price) {
            return Reply.status(201, "阅读币余额不足", null);
        }
        int months = pack.get("vip_time").getAsInt();
        call.state.addCoins(user, -price, "开通会员" + months + "个月");
        if (points > 0) {
            call.state.addPoints(user, -points, "开通会员抵扣");
        }
        LocalDate today = LocalDate.now();
        LocalDate from = isVip(user) ? LocalDate.parse(user.vipEnd) : today;
        user.vipEnd = from.plusMonths(months).toString();

        JsonObject order = new JsonObject();
        order.addProperty("id", call.state.nextId("vip_orders"));
        order.addProperty("user_id", user.id);
        order.addProperty("buy_vip", pack.get("id").getAsInt());
        order.addProperty("vip_time", months);
        order.addProperty("price", price);
        order.addProperty("deduct_point", points);
        order.addProperty("vip_end", user.vipEnd);
        order.addProperty("create_time", State.now());
        call.state.table("vip_orders").add(order);
        return Reply.ok(order, "开通成功");
    }

    /** A member until the end of the day vipEnd names. */
    static boolean isVip(User user) {
        return !user.vipEnd.isEmpty() && !LocalDate.parse(user.vipEnd).isBefore(LocalDate.now());
    }

}
