package com.lannovia.siyi_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.mine.account.AccountSafetyActivity;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.mine.settings.LogoutPhoneActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;
import com.lannovia.siyi_android.widget.dialog.RuleDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import app.download.ImageCacheManager;
import app.view.DataView;

import backend.User;
import presenter.user.UserInfoPresenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, part 2 (jobs M13-M23): VIP, feedback, about, contact, settings and account safety. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestBase {

    private static final String PHONE = "13800000014";

    /** Taps the screen's "get code" view; the code the stand-in sent to the phone. */
    private static String sendCode(Activity screen, String phone) {
        click(screen.findViewById(R.id.second));
        awaitMain(() -> text(screen, R.id.second).startsWith("重新获取"));
        return backend().lastCode(phone);
    }

    // M13: the packages and privileges; paying more than the coin balance offers a recharge and
    // changes nothing; with coins, the paid order (points deducted) makes the user a member.
    @Test
    public void m13_openVip() {
        User user = loginAs(PHONE);
        backend().addPoints(user, 100, "签到");
        backend().addCoins(user, 50, "充值");
        Activity vip = fromMine(R.id.renew_member);
        awaitMain(() -> ((RecyclerView) vip.findViewById(R.id.rv_privilege)).getAdapter().getItemCount() == 2);
        assertEquals(3, ((RecyclerView) vip.findViewById(R.id.rv_member)).getAdapter().getItemCount());
        View threeMonths = row(vip.findViewById(R.id.rv_member), 1);
        assertEquals("3个月", ((TextView) threeMonths.findViewById(R.id.tv_member_day)).getText().toString());
        assertEquals("80阅读币", ((TextView) threeMonths.findViewById(R.id.tv_member_money)).getText().toString());
        click(threeMonths);
        CheckBox deduct = vip.findViewById(R.id.cb_deduct);
        assertEquals("使用100积分抵扣10阅读币（现有100积分）", deduct.getText().toString());
        click(deduct);

        click(vip.findViewById(R.id.tv_pay));
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        Dialog recharge = ShadowDialog.getLatestDialog();
        click(recharge.findViewById(R.id.tv_confirm));
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50, user.coins);
        assertEquals("", user.vipEnd);

        backend().addCoins(user, 100, "充值");
        click(vip.findViewById(R.id.tv_pay));
        awaitMain(vip::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals(80, user.coins);
        assertEquals(0, user.points);
        assertEquals(LocalDate.now().plusMonths(3).toString(), user.vipEnd);
        assertEquals(1, backend().table("vip_orders").size());
    }

    // M14: feedback with no text is refused; with a type, text and two screenshots, the
    // screenshots are uploaded and the feedback is stored with them.
    @Test
    public void m14_feedbackWithScreenshots() throws Exception {
        User user = loginAs(PHONE);
        Activity feedback = fromMine(R.id.tv_feedback);
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        click(((RadioGroup) feedback.findViewById(R.id.rg_type)).getChildAt(1));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("打卡页面图片加载慢");
        File one = photo("one");
        File two = photo("two");
        PictureSelector.pickForTest(Arrays.asList(new LocalMedia(one.getPath(), 0, "image/jpeg"),
                new LocalMedia(two.getPath(), 0, "image/jpeg")));
        click(row(feedback.findViewById(R.id.rv_image), 0));
        awaitMain(() -> ((RecyclerView) feedback.findViewById(R.id.rv_image)).getAdapter().getItemCount() == 3);
        click(feedback.findViewById(R.id.tv_submit));
        awaitMain(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject row = backend().table("feedback").get(0);
        assertEquals(user.id, row.get("user_id").getAsInt());
        assertEquals(2, row.get("type").getAsInt());
        assertEquals("打卡页面图片加载慢", row.get("contents").getAsString());
        JsonArray images = row.getAsJsonArray("feedback_image");
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(images.get(i).getAsString()).openStream()) {
                assertArrayEquals(Files.readAllBytes((i == 0 ? one : two).toPath()), in.readAllBytes());
            }
        }
    }

    // M15: about us shows the app's name and installed version.
    @Test
    public void m15_aboutUs() {
        loginAs(PHONE);
        Activity about = fromMine(R.id.tv_about);
        assertEquals("思益阅读", text(about, R.id.tv_app_name));
        assertEquals("当前版本 v1.0", text(about, R.id.tv_version));
    }

    // M16: the stand-in's customer service; tapping the phone number opens the dialler with it.
    @Test
    public void m16_contactCustomerService() {
        loginAs(PHONE);
        Activity contact = fromMine(R.id.tv_contact_us);
        awaitMain(() -> text(contact, R.id.tv_tel).equals("客服电话：400-000-0000"));
        assertEquals("客服：小思", text(contact, R.id.tv_service_name));
        assertEquals("微信号：siyi-kefu", text(contact, R.id.tv_chat_number));
        assertEquals("服务时间：周一至周五 9:00-18:00", text(contact, R.id.tv_time));
        click(contact.findViewById(R.id.tv_tel));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    // M17: the cache size is what the app's caches hold; clearing empties them, and the settings
    // screen opened again shows nothing held. The version is shown.
    @Test
    public void m17_cacheSizeClearAndVersion() throws Exception {
        // Glide's instance outlives a test, with an earlier test's cache directory: this test's app
        // gets its own.
        Glide.tearDown();
        loginAs(PHONE);
        File glide = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        Files.write(new File(glide, "image.0").toPath(), new byte[512]);
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "share.jpg").toPath(), new byte[1024]);
        Activity settings = fromMine(R.id.tv_settings);
        assertEquals("占用1.5KB", text(settings, R.id.tvOccupy));
        assertEquals("当前版本 v1.0", text(settings, R.id.tvVersion));

        click(settings.findViewById(R.id.clearCache));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("占用0.0B", text(settings, R.id.tvOccupy));
        awaitMain(() -> ImageCacheManager.getInstance().getCacheSize(settings) == 0);
        assertEquals("占用0.0B", text(start(settings.getIntent()), R.id.tvOccupy));
    }

    // M18: logging out ends the token on the stand-in and the app's session.
    @Test
    public void m18_logout() {
        User user = loginAs(PHONE);
        String token = user.token;
        Activity settings = fromMine(R.id.tv_settings);
        awaitPendingReplies(); // a screen's request answered after the logout would say the session ended
        click(settings.findViewById(R.id.tv_quit));
        awaitMain(settings::isFinishing);
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.getInstance().isTokenEmpty());
        assertNull(backend().userByToken(token));
    }

    // M19: binding WeChat needs its app; bound, the row names the account; a QQ account another
    // user has bound is refused; unbinding WeChat after confirming frees it.
    @Test
    public void m19_bindAndUnbindWeChatAndQq() {
        User user = loginAs(PHONE);
        User other = backend().createUser("13800000099");
        other.profile.addProperty("qq_open_id", "qq-taken");
        other.profile.addProperty("qq_name", "别人");
        Activity safety = open(fromMine(R.id.tv_settings), R.id.rlv_account);
        awaitMain(() -> text(safety, R.id.tv_password).equals("设置密码"));
        click(safety.findViewById(R.id.bind_vx));
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());

        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-1", "name", "小明爸爸"));
        click(safety.findViewById(R.id.bind_vx));
        awaitMain(() -> text(safety, R.id.tv_bind_vx).equals("绑定微信 (小明爸爸)"));
        assertEquals("绑定微信成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("wx-1", user.profile.get("wechat_open_id").getAsString());

        UMShareAPI.installForTest(SHARE_MEDIA.QQ, Map.of("uid", "qq-taken", "name", "小明"));
        click(safety.findViewById(R.id.bind_qq));
        awaitMain(() -> "该QQ已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定QQ", text(safety, R.id.tv_bind_qq));
        assertFalse(user.profile.has("qq_open_id"));

        click(safety.findViewById(R.id.bind_vx));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        awaitMain(() -> text(safety, R.id.tv_bind_vx).equals("绑定微信"));
        assertFalse(user.profile.has("wechat_open_id"));
    }

    // M20: a code to the bound phone, then one to the new phone; a phone another user has is
    // refused; then the account has the new phone.
    @Test
    public void m20_changeBoundPhone() {
        User user = loginAs(PHONE);
        backend().createUser("13800000099");
        Activity safety = open(fromMine(R.id.tv_settings), R.id.rlv_account);
        Activity old = open(safety, R.id.change_phone_number);
        assertEquals("138 0000 0014", text(old, R.id.et_change_number));
        type(old, R.id.et_change_code, sendCode(old, PHONE));
        Activity fresh = open(old, R.id.tv_next_step);

        type(fresh, R.id.et_new_phone, "13800000099");
        type(fresh, R.id.et_new_code, sendCode(fresh, "13800000099"));
        click(fresh.findViewById(R.id.tv_ok));
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        Dialog taken = ShadowDialog.getLatestDialog();
        assertEquals("手机号已被其他用户绑定", ((TextView) taken.findViewById(R.id.tv_title)).getText().toString());
        click(taken.findViewById(R.id.tv_confirm));
        assertEquals("", text(fresh, R.id.et_new_phone));
        assertEquals(PHONE, user.phone);

        idleFor(60_000);
        type(fresh, R.id.et_new_phone, "13900000014");
        type(fresh, R.id.et_new_code, sendCode(fresh, "13900000014"));
        click(fresh.findViewById(R.id.tv_ok));
        awaitMain(() -> ShadowDialog.getLatestDialog() != taken && ShadowDialog.getLatestDialog() instanceof BaseDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("更换手机号成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13900000014", user.phone);
        assertEquals("13900000014", MyApplication.getInstance().getUserInfo().getPhone());
        click(done.findViewById(R.id.iv_close));
        assertEquals(AccountSafetyActivity.class.getName(),
                shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    // M21: two new passwords that differ are refused; the changed password is the one the next
    // login checks.
    @Test
    public void m21_changePassword() {
        User user = loginAs(PHONE);
        user.setPassword("oldpass1");
        Activity safety = open(fromMine(R.id.tv_settings), R.id.rlv_account);
        awaitPendingReplies(); // the label reads 修改密码 before the reply too (the layout's text)
        assertEquals("修改密码", text(safety, R.id.tv_password));
        Activity change = open(safety, R.id.change_password);
        assertEquals("修改密码", text(change, R.id.tv_title));
        type(change, R.id.et_password_code, sendCode(change, PHONE));
        type(change, R.id.et_password, "newpass1");
        type(change, R.id.et_password_again, "newpass2");
        click(change.findViewById(R.id.carry_out));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_password_again, "newpass1");
        click(change.findViewById(R.id.carry_out));
        awaitMain(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        assertEquals("账号或密码错误", passwordLogin("oldpass1"));
        assertEquals("", passwordLogin("newpass1"));
    }

    // M22: the next step needs the agreement accepted (whose text the rule dialog shows); with the
    // code the account is cancelled: its session ends and it can no longer log in.
    @Test
    public void m22_cancelAccount() {
        User user = loginAs(PHONE);
        user.setPassword("secret1");
        Activity logout = open(fromMine(R.id.tv_settings), R.id.logout);
        assertEquals("将 13800000014 用户绑定账号注销?", text(logout, R.id.tv_logout_phone));
        click(logout.findViewById(R.id.tv_logout_service));
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof RuleDialog);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rule_content)).getText().toString()
                .startsWith("用户注销协议"));
        click(logout.findViewById(R.id.tv_logout_next));
        for (Intent next; (next = shadowOf(logout).getNextStartedActivity()) != null; ) {
            assertNotEquals(LogoutPhoneActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }

        click(logout.findViewById(R.id.cb_logout));
        Activity confirm = open(logout, R.id.tv_logout_next);
        click(confirm.findViewById(R.id.tv_logout_phone));
        assertEquals("请发送并输入验证码", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_logout_code, sendCode(confirm, PHONE));
        click(confirm.findViewById(R.id.tv_logout_phone));
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        assertEquals("注销申请成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(user.cancelled);
        assertEquals("", user.token);
        assertEquals("该账号已注销", passwordLogin("secret1"));
    }

    // M23: the privacy policy and the user agreement from the settings, each with the stand-in's
    // text of its type (the service agreement, type 5, opens from the first start's consent: E3).
    @Test
    public void m23_agreementPages() {
        loginAs(PHONE);
        Activity settings = fromMine(R.id.tv_settings);
        assertAgreement(open(settings, R.id.rl_privacy_settings), "隐私政策", "隐私政策：");
        assertAgreement(open(settings, R.id.rl_login_settings), "用户协议", "用户协议：");
    }

    private static void assertAgreement(Activity page, String title, String text) {
        awaitMain(() -> text(page, R.id.tv_content).startsWith(text));
        assertEquals(title, text(page, R.id.tv_title_text));
    }

    /** A password login through the app's presenter: "" when it logs in, else the toast it showed. */
    private static String passwordLogin(String password) {
        UserInfo[] done = {null};
        boolean[] failed = {false};
        new UserInfoPresenter(new DataView<UserInfo>() {
            @Override
            public void showData(UserInfo info) {
                done[0] = info;
            }

            @Override
            public void showError() {
                failed[0] = true;
            }
        }).login(PHONE, password);
        awaitMain(() -> done[0] != null || failed[0]);
        return failed[0] ? ShadowToast.getTextOfLatestToast() : "";
    }
}
