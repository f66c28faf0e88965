package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in, account area (LoginApi's login calls): SMS codes, login by code (which makes
 * the account on first use), login by password, WeChat/QQ login and binding a phone to it, the
 * invitation code, reset of a forgotten password, logout; and the profile wizard's calls
 * (api/api-user-information/*) and the user's book categories (api/api-user/user-book-label). A
 * login answers the user as the app's UserInfo, with a new access_token.
 *
 * Kept in User.profile: the bound WeChat/QQ accounts as SettingsRoutes keeps them
 * ("wechat_open_id"/"wechat_name", "qq_open_id"/"qq_name"), "inviter_id" (whose invitation code
 * the user entered), and the wizard's answers: "gender", "province_id", "city_id", "book_label"
 * (as MineRoutes keeps them) and the other answers under their own names (WIZARD_FIELDS, which
 * MineRoutes' detailed information reads and updates). The wizard's options are the catalogue's
 * "parents_info" and "baby_read_status"; the book categories its "book_labels".
 */
public class AccountRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.post("api/api-login/send-sms", this::sendSms);
        router.post("api/api-login/code-login", this::codeLogin);
        router.post("api/api-login/password-login", this::passwordLogin);
        router.post("api/api-login/forget-password", this::forgetPassword);
        router.post("api/api-login/logout", this::logout);
        router.post("api/api-login/third-login", this::thirdLogin);
        router.post("api/api-login/bind-phone", this::bindPhone);
        router.post("api/api-login/invitation-code", this::invitationCode);
        router.post("api/api-user-information/parents-info", call -> {
            call.user();
            return call.state.catalogueObject("parents_info");
        });
        router.post("api/api-user-information/baby-read-status", call -> {
            call.user();
            return call.state.catalogueObject("baby_read_status");
        });
        router.post("api/api-user-information/book-label", this::bookLabels);
        router.post("api/api-user/user-book-label", this::bookLabels);
        router.post("api/api-user-information/store", this::storeInformation);
    }

    /** The profile key prefix of each third-party type the app sends (1 WeChat, 2 QQ). */
    private static final String[] PLATFORMS = {null, "wechat", "qq"};

    /** phone, type (scene). data is the code_key that comes back with the code. */
    private Object sendSms(Call call) {
        String phone = call.required("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(422, "手机号格式不正确");
        }
        return Reply.ok(call.state.sendCode(phone, call.integer("type")), "验证码已发送");
    }

    /** phone, code, code_key, registration_id. */
    private Object codeLogin(Call call) {
        String phone = call.required("phone", "请输入手机号");
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        User user = call.state.userByPhone(phone);
        if (user == null) {
            user = call.state.createUser(phone);
        } else {
            user.loginType = 1;
        }
        return login(call, user);
    }

    /** phone, password, registration_id. */
    private Object passwordLogin(Call call) {
        User user = call.state.userByPhone(call.required("phone", "请输入手机号"));
        if (user == null || !user.checkPassword(call.string("password"))) {
            throw new ApiError(400, "账号或密码错误");
        }
        user.loginType = 1;
        return login(call, user);
    }

    private Object login(Call call, User user) {
        if (user.cancelled) {
            throw new ApiError(400, "该账号已注销");
        }
        user.registrationId = call.string("registration_id");
        call.state.login(user);
        return Reply.ok(user.toUserInfo(), "登录成功");
    }

    /** phone, code, code_key, password. status_code 201 when it is the password already set. */
    private Object forgetPassword(Call call) {
        String phone = call.required("phone", "请输入手机号");
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        User user = call.state.userByPhone(phone);
        if (user == null) {
            throw new ApiError(400, "该手机号未注册");
        }
        String password = call.required("password", "请输入新密码");
        if (user.checkPassword(password)) {
            return Reply.status(201, "新密码不能与原密码相同", null);
        }
        user.setPassword(password);
        return Reply.ok(null, "密码设置成功");
    }

    /** type, openid, avatar, nickname, registration_id. An openid no user has bound answers an empty access_token. */
    private Object thirdLogin(Call call) {
        String key = platform(call) + "_open_id";
        String openId = call.required("openid", "授权失败");
        for (User user : call.state.users()) {
            if (user.profile.has(key) && user.profile.get(key).getAsString().equals(openId)) {
                user.loginType = 1;
                return login(call, user);
            }
        }
        JsonObject unbound = new JsonObject();
        unbound.addProperty("access_token", "");
        unbound.addProperty("nickname", call.string("nickname"));
        unbound.addProperty("avatar", call.string("avatar"));
        return unbound;
    }

    /**
     * phone, code, code_key, type, openid, nickname, avatar, registration_id: binds the WeChat/QQ
     * account to the phone's user (made on first use, with the platform's name and avatar) and logs in.
     */
    private Object bindPhone(Call call) {
        String prefix = platform(call);
        String openId = call.required("openid", "授权失败");
        String phone = call.required("phone", "请输入手机号");
        call.state.checkCode(phone, call.required("code", "请输入验证码"), call.string("code_key"));
        User user = call.state.userByPhone(phone);
        if (user == null) {
            user = call.state.createUser(phone);
            if (!call.string("nickname").isEmpty()) {
                user.nickname = call.string("nickname");
            }
            user.avatar = call.string("avatar");
        } else if (user.profile.has(prefix + "_open_id")) {
            throw new ApiError(400, "该手机号已绑定其他账号");
        } else {
            user.loginType = 1;
        }
        user.profile.addProperty(prefix + "_open_id", openId);
        user.profile.addProperty(prefix + "_name", call.string("nickname"));
        return login(call, user);
    }

    private static String platform(Call call) {
        int type = call.integer("type");
        if (type != 1 && type != 2) {
            throw new ApiError(422, "参数错误: type");
        }
        return PLATFORMS[type];
    }

    /** access_token, invitation_code: another user's code, entered once. */
    private Object invitationCode(Call call) {
        User user = call.user();
        String code = call.required("invitation_code", "请输入邀请码");
        if (user.profile.has("inviter_id")) {
            throw new ApiError(400, "已填写过邀请码");
        }
        for (User inviter : call.state.users()) {
            if (inviter != user && inviter.invitationCode.equalsIgnoreCase(code)) {
                user.profile.addProperty("inviter_id", inviter.id);
                return Reply.ok(null, "邀请码填写成功");
            }
        }
        throw new ApiError(400, "邀请码不存在");
    }

    /** The catalogue's book categories, is_check 1 on those the user has chosen (BookLabelBean). */
    private Object bookLabels(Call call) {
        User user = call.user();
        List<Integer> chosen = MineRoutes.ids(user.profile.has("book_label") ? user.profile.get("book_label").getAsString() : "");
        JsonArray labels = new JsonArray();
        for (JsonObject label : call.state.items("book_labels")) {
            JsonObject copy = label.deepCopy();
            copy.addProperty("is_check", chosen.contains(label.get("id").getAsInt()) ? 1 : 0);
            labels.add(copy);
        }
        return labels;
    }

    /** The wizard's answers kept under their own names (MineRoutes' detailed information reads them). */
    private static final String[] WIZARD_FIELDS = {"baby_profession", "baby_structure", "body_condition",
            "baby_degree", "baby_type_left", "baby_type_right", "baby_level_left", "baby_level_right",
            "baby_experience", "baby_read_frequency", "baby_read_way", "baby_read_from", "baby_read_status"};

    /** access_token and the wizard's 19 answers, stored at once; the profile is then complete. */
    private Object storeInformation(Call call) {
        User user = call.user();
        String nickname = call.required("nickname", "请输入宝宝姓名");
        String birthday = call.required("baby_birthday", "请输入宝宝出生年月");
        List<Integer> labels = MineRoutes.ids(call.required("baby_book_label", "请选择书单类别"));
        for (int id : labels) {
            if (call.state.item("book_labels", id) == null) {
                throw new ApiError(422, "书籍分类不存在");
            }
        }
        user.nickname = nickname;
        user.birthday = birthday;
        user.profile.addProperty("gender", call.integer("baby_sex"));
        user.profile.addProperty("province_id", call.integer("baby_province"));
        user.profile.addProperty("city_id", call.integer("baby_city"));
        user.profile.addProperty("book_label", MineRoutes.join(labels));
        for (String field : WIZARD_FIELDS) {
            user.profile.addProperty(field, call.string(field).trim());
        }
        user.isInformationPerfect = 1;
        return Reply.ok(null, "提交成功");
    }

    /** access_token: ends that login. */
    private Object logout(Call call) {
        call.state.logout(call.user());
        return Reply.ok(null, "退出登录成功");
    }
}
