package backend;

/**
 * Backend stand-in, account area (LoginApi's login calls): SMS codes, login by code (which makes
 * the account on first use), login by password, reset of a forgotten password, logout. A login
 * answers the user as the app's UserInfo, with a new access_token. LoginApi's other api/api-login/*
 * calls (third-party login, bind phone, invitation code) belong here too.
 */
public class AccountRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.post("api/api-login/send-sms", this::sendSms);
        router.post("api/api-login/code-login", this::codeLogin);
        router.post("api/api-login/password-login", this::passwordLogin);
        router.post("api/api-login/forget-password", this::forgetPassword);
        router.post("api/api-login/logout", this::logout);
    }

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

    /** access_token: ends that login. */
    private Object logout(Call call) {
        call.state.logout(call.user());
        return Reply.ok(null, "退出登录成功");
    }
}
