package com.lannovia.siyi_android;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.login.BindPhoneActivity;
import com.lannovia.siyi_android.ui.login.EnterInvitationCode;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.login.perfect.PerfectBodyActivity;
import com.lannovia.siyi_android.ui.login.perfect.PerfectInfoActivity;
import com.lannovia.siyi_android.ui.mine.newssetting.LabelSelectActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.download.SpUtil;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L1-L9: login, third-party sign-up, password reset, invitation code, profile wizard, forced categories. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTestBase {

    private static final String PHONE = "13800000001";

    @Before
    public void consentGiven() {
        SpUtil.put("protocol", "isAgree", true);
    }

    // L1: a new phone gets a code and logs in with it; the stand-in makes the account, and the app
    // asks the new user for an invitation code. Checked first: agreement, phone, code sent.
    @Test
    public void l1_logInWithSmsCode() {
        LoginActivity login = openLogin();
        assertNull("no logged-out overlay on the login screen", login.findViewById(R.id.icon_empty));
        assertEquals("code mode hides the password", View.GONE, view(login, R.id.linear_pwd).getVisibility());
        click(view(login, R.id.btn_login));
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        click(view(login, R.id.cb_agree));
        click(view(login, R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_code, "123456");
        click(view(login, R.id.btn_login));
        assertEquals("请发送并输入验证码", ShadowToast.getTextOfLatestToast());

        Activity next = logInByCode(login, PHONE);
        assertTrue(next instanceof EnterInvitationCode);
        User made = backend().userByPhone(PHONE);
        UserInfo info = (UserInfo) next.getIntent().getSerializableExtra("userInfo");
        assertEquals(made.id, info.getId());
        assertEquals(made.token, info.getAccess_token());
    }

    // L2: password login of a user whose profile is complete: the app keeps the stand-in's user,
    // and the next start of the process restores it. A password outside 6-15 and a wrong one fail.
    @Test
    public void l2_logInWithPassword() {
        User user = completeUser(PHONE);
        user.setPassword("secret123");
        LoginActivity login = openLogin();
        click(view(login, R.id.btn_mode));
        assertEquals(View.VISIBLE, view(login, R.id.linear_pwd).getVisibility());
        click(view(login, R.id.cb_agree));
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pwd, "12345");
        click(view(login, R.id.btn_login));
        assertEquals("请输入6-15密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_pwd, "secret124");
        click(view(login, R.id.btn_login));
        awaitToast("账号或密码错误");

        type(login, R.id.edit_pwd, "secret123");
        click(view(login, R.id.btn_login));
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(user.token, MyApplication.getInstance().getAccessToken());

        Application base = RuntimeEnvironment.getApplication();
        try {
            Instrumentation instrumentation = new Instrumentation();
            instrumentation.callApplicationOnCreate(instrumentation.newApplication(getClass().getClassLoader(),
                    base.getApplicationInfo().className, base.getBaseContext()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals(user.id, MyApplication.getInstance().getUserInfo().getId());
        assertEquals(user.token, MyApplication.getInstance().getAccessToken());
    }

    // L3: a session the server has ended sends the app to login (401); "随便看看" drops the kept
    // user and goes back to browsing as a guest.
    @Test
    public void l3_browseWithoutLoggingIn() {
        User user = loginAs(PHONE);
        backend().logout(user);
        MainActivity main = startApp();
        LoginActivity login = nextFrom(main);
        click(login.getRightText());
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.getInstance().isTokenEmpty());
    }

    // L4: WeChat login of an account bound to that WeChat user; QQ with no QQ app says so.
    @Test
    public void l4_logInWithWeChatOrQQ() {
        User user = completeUser(PHONE);
        user.profile.addProperty("wechat_open_id", "wx-1");
        LoginActivity login = openLogin();
        click(view(login, R.id.btn_weChat));
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        click(view(login, R.id.cb_agree));
        click(view(login, R.id.btn_qq));
        assertEquals("您还未安装QQ", ShadowToast.getTextOfLatestToast());

        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, platformUser("wx-1", "小熊"));
        click(view(login, R.id.btn_weChat));
        awaitToast("登录成功");
        assertEquals(user.id, MyApplication.getInstance().getUserInfo().getId());
        assertEquals(user.token, MyApplication.getInstance().getAccessToken());
        assertEquals(1, MyApplication.getInstance().getUserInfo().getPlatform());
    }

    // L5: a QQ user no account holds binds a new phone: the stand-in makes the account with the
    // QQ name and binding, then asks for an invitation code. Without a code sent it refuses.
    @Test
    public void l5_bindPhoneToNewQQAccount() {
        UMShareAPI.installForTest(SHARE_MEDIA.QQ, platformUser("qq-7", "星星"));
        LoginActivity login = openLogin();
        click(view(login, R.id.cb_agree));
        BindPhoneActivity bind = open(login, view(login, R.id.btn_qq));
        assertNull(bind.findViewById(R.id.icon_empty));
        click(view(bind, R.id.cb_agree));
        type(bind, R.id.edit_phone, PHONE);
        type(bind, R.id.edit_code, "123456");
        click(view(bind, R.id.btn_confirm));
        assertEquals("请发送并输入验证码", ShadowToast.getTextOfLatestToast());
        sendCode(bind, PHONE);
        click(view(bind, R.id.btn_confirm));
        assertTrue(nextFrom(bind) instanceof EnterInvitationCode);
        User made = backend().userByPhone(PHONE);
        assertEquals("qq-7", made.profile.get("qq_open_id").getAsString());
        assertEquals("星星", made.nickname);
    }

    // L6: a new password through an SMS code; a short one and two that differ are refused first.
    @Test
    public void l6_resetForgottenPassword() {
        User user = completeUser(PHONE);
        user.setPassword("oldpass1");
        LoginActivity login = openLogin();
        click(view(login, R.id.btn_mode));
        Activity forget = open(login, view(login, R.id.btn_forget));
        assertNull(forget.findViewById(R.id.icon_empty));
        click(view(forget, R.id.btn_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        sendCode(forget, PHONE);
        type(forget, R.id.edit_pwd, "12345");
        click(view(forget, R.id.btn_complete));
        assertEquals("请输入6-15密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_pwd, "newpass1");
        type(forget, R.id.edit_pwd_again, "newpass2");
        click(view(forget, R.id.btn_complete));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_pwd_again, "newpass1");
        click(view(forget, R.id.btn_complete));
        awaitToast("请重新登录");
        assertTrue(forget.isFinishing());
        assertTrue(user.checkPassword("newpass1"));
    }

    // L7: the new user enters another user's invitation code (an unknown one is refused) and goes
    // on to the profile.
    @Test
    public void l7_enterInvitationCode() {
        User inviter = backend().createUser("13800000009");
        Activity enter = logInByCode(openAgreedLogin(), PHONE);
        type(enter, R.id.edit_code, "000000");
        click(view(enter, R.id.btn_confirm));
        awaitToast("邀请码不存在");
        type(enter, R.id.edit_code, inviter.invitationCode);
        click(view(enter, R.id.btn_confirm));
        assertTrue(nextFrom(enter) instanceof PerfectInfoActivity);
        assertEquals(inviter.id, backend().userByPhone(PHONE).profile.get("inviter_id").getAsInt());
    }

    // L8: the four steps (baby, body with the profession list, reading, book categories) are stored
    // at once; the app then keeps the user and shows the main screen.
    @Test
    public void l8_completeProfileInFourSteps() throws Exception {
        Activity enter = logInByCode(openAgreedLogin(), PHONE);
        PerfectInfoActivity info = open(enter, view(enter, R.id.btn_next));
        click(((BaseActivity) info).getRightText());
        assertEquals("请输入宝宝姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edit_baby_name, "小米");
        click(view(info, R.id.ll_girl));
        click(view(info, R.id.rl_birth));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirm));
        Activity province = open(info, view(info, R.id.rl_city));
        awaitMain(() -> find(province, "浙江省") != null);
        tap(province, "浙江省");
        Activity city = nextFrom(province);
        awaitMain(() -> find(city, "宁波") != null);
        tap(city, "宁波");
        click(((BaseActivity) city).getRightText());
        Intent back = shadowOf(city).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), back.getComponent().getClassName());
        ActivityInfo mode = info.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertNotEquals("the city reaches the open step", ActivityInfo.LAUNCH_MULTIPLE, mode.launchMode);
        new Instrumentation().callActivityOnNewIntent(info, back);
        assertEquals("宁波", ((TextView) view(info, R.id.tv_address)).getText().toString());
        click(((BaseActivity) info).getRightText());

        PerfectBodyActivity body = nextFrom(info);
        awaitMain(() -> find(body, "重度") != null);
        click(view(body, R.id.radio_antenna));
        tap(body, "重度");
        Activity professions = open(body, view(body, R.id.rl_profession));
        tap(professions, "教师");
        tap(professions, "工程师");
        click(((BaseActivity) professions).getRightText());
        back(body, professions);
        assertEquals("教师 工程师", ((TextView) view(body, R.id.tv_profession)).getText().toString());
        click(((BaseActivity) body).getRightText());

        Activity read = nextFrom(body);
        awaitMain(() -> find(read, "每天") != null);
        tap(read, "每天");
        tap(read, "亲子共读");
        tap(read, "爱上讲故事");
        click(((BaseActivity) read).getRightText());

        Activity books = nextFrom(read);
        awaitMain(() -> find(books, "童话") != null);
        click(((BaseActivity) books).getRightText());
        assertEquals("请选择书单类别", ShadowToast.getTextOfLatestToast());
        click(((View) find(books, "绘本").getParent()).findViewById(R.id.iv_cover));
        click(((View) find(books, "童话").getParent()).findViewById(R.id.iv_cover));
        click(((BaseActivity) books).getRightText());
        assertTrue(nextFrom(books) instanceof MainActivity);

        User user = backend().userByPhone(PHONE);
        assertEquals(1, user.isInformationPerfect);
        assertEquals("小米", user.nickname);
        assertEquals(2, user.profile.get("gender").getAsInt());
        assertEquals(22, user.profile.get("city_id").getAsInt());
        assertEquals("1,3", user.profile.get("book_label").getAsString());
        assertEquals("1,3", user.profile.get("baby_profession").getAsString());
        assertEquals(2, user.profile.get("body_condition").getAsInt());
        assertEquals(3, user.profile.get("baby_degree").getAsInt());
        assertEquals(user.token, MyApplication.getInstance().getAccessToken());
    }

    // L9: when the server asks (is_forcibly_update), the check-in tab opens the category screen with
    // the user's choice ticked; the new choice is stored and the server stops asking.
    @Test
    public void l9_updateBookCategoriesWhenAsked() {
        User user = loginAs(PHONE);
        user.profile.addProperty("book_label", "2");
        user.profile.addProperty("is_forcibly_update", 1);
        MainActivity main = startApp();
        LabelSelectActivity labels = nextFrom(main);
        awaitMain(() -> find(labels, "童话") != null);
        click(((View) find(labels, "童话").getParent()).findViewById(R.id.iv_cover));
        click(labels.getRightText());
        awaitMain(labels::isFinishing);
        assertEquals("2,3", user.profile.get("book_label").getAsString());
        assertFalse(user.profile.has("is_forcibly_update"));
    }

    // ---- the taps a user makes ----

    private User completeUser(String phone) {
        User user = backend().createUser(phone);
        user.isInformationPerfect = 1;
        user.loginType = 1;
        return user;
    }

    private static Map<String, String> platformUser(String uid, String name) {
        Map<String, String> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        user.put("iconurl", "http://127.0.0.1/avatar.png");
        return user;
    }

    /** From the start as a guest: the check-in tab's check-in record asks for a login. */
    private LoginActivity openLogin() {
        MainActivity main = startApp();
        LoginActivity login = open(main, view(main, R.id.tv_record));
        skipSystemScreens();
        return login;
    }

    private LoginActivity openAgreedLogin() {
        LoginActivity login = openLogin();
        click(view(login, R.id.cb_agree));
        return login;
    }

    /** Sends the code, types what the SMS said and logs in; returns the screen that follows. */
    private Activity logInByCode(LoginActivity login, String phone) {
        sendCode(login, phone);
        return open(login, view(login, R.id.btn_login));
    }

    private void sendCode(Activity screen, String phone) {
        type(screen, R.id.edit_phone, phone);
        View button = view(screen, R.id.btn_get_code);
        click(button);
        awaitMain(() -> !button.isEnabled());
        type(screen, R.id.edit_code, backend().lastCode(phone));
    }

    private static Intent skipSystemScreens() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && next.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static void awaitToast(String text) {
        awaitMain(() -> ShadowToast.showedToast(text));
    }

    /** The view with that id, after a layout that makes every list row. */
    private static View view(Activity screen, int id) {
        layOut(screen.getWindow().getDecorView());
        View view = screen.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The shown text view with that text, or null. */
    private static TextView find(Activity screen, String text) {
        layOut(screen.getWindow().getDecorView());
        return findText(screen.getWindow().getDecorView(), text, false);
    }

    /** Taps the text: the first view from it up that answers taps. */
    private static void tap(Activity screen, String text) {
        View view = find(screen, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }
}
