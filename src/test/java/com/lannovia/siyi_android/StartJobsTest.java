package com.lannovia.siyi_android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.ui.MainActivity;
import com.lannovia.siyi_android.ui.checkIn.search.SearchActivity;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.mine.settings.SettingsProtocolActivity;
import com.lannovia.siyi_android.ui.other.GuideActivity;
import com.lannovia.siyi_android.widget.dialog.AgreeDialog;
import com.lannovia.siyi_android.widget.dialog.ProtocolDialog;
import com.lannovia.siyi_android.widget.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.LocalDate;

import app.download.SpUtil;
import backend.User;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's start (jobs E1-E5): launcher, first run, the four tabs, consent, update prompt, login guard. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestBase {

    private static final String PHONE = "13800000008";

    // E1: a new process restores the user an earlier run saved and sets the SDKs up 500 ms later;
    // the launcher sends a first run through the guide to the main screen, logged in.
    @Test
    public void e1_startRestoresTheUserThenSplashGuideMain() throws Exception {
        User user = loginAs(PHONE);
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        Instrumentation instrumentation = new Instrumentation();
        Application app = instrumentation.newApplication(getClass().getClassLoader(),
                base.getApplicationInfo().className, base);
        instrumentation.callApplicationOnCreate(app);
        MyApplication started = MyApplication.getInstance();
        assertEquals(app, started);
        assertEquals(user.token, started.getAccessToken());
        assertNull(started.locationHelper);

        Activity splash = start(base.getPackageManager().getLaunchIntentForPackage(base.getPackageName()));
        idleFor(600);
        assertNotNull(started.locationHelper);
        assertFalse(JPushInterface.getRegistrationID(started).isEmpty());
        idleFor(1000);
        assertTrue(splash.isFinishing());
        GuideActivity guide = nextFrom(splash);
        View go = guide.findViewById(R.id.tv_start);
        assertEquals(View.GONE, go.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        MainActivity main = open(guide, go);
        assertTrue(SpUtil.getBoolean("guide", "isShown", false));
        awaitMain(() -> texts(main).contains(user.nickname));
    }

    // E2: the four tabs show their first screens with the stand-in's data; one back press toasts,
    // a second after 2 s toasts again, a second within 2 s closes every screen and ends the process.
    @Test
    public void e2_fourTabsAndDoubleBackExit() throws InterruptedException {
        User user = loginAs(PHONE);
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("user_id", user.id);
        checkIn.addProperty("check_in_date", LocalDate.now().toString());
        checkIn.addProperty("accompany_time", 2);
        backend().table("check_ins").add(checkIn);
        SpUtil.put("protocol", "isAgree", true);
        MainActivity main = startApp();
        awaitMain(() -> texts(main).contains(user.nickname));
        String home = texts(main);
        assertTrue(home, home.contains("打卡1天") && home.contains("累计阅读0.5h") && home.contains("周期1个月"));
        assertTrue(home, home.contains("《" + backend().item("books", 1).get("book_title").getAsString() + "》")
                || home.contains("《" + backend().item("books", 2).get("book_title").getAsString() + "》"));
        assertNull(shown(UpdateDialog.class));

        // Robolectric's TabHost shadow puts the indicators in the TabHost, without the TabWidget's
        // click listener, so a tap is what that listener does: setCurrentTab.
        TabHost tabs = main.findViewById(R.id.tabhost);
        tabs.setCurrentTab(1);
        awaitMain(() -> texts(main).contains("如何给孩子读绘本"));
        assertTrue(texts(main).contains("睡前绘本精选"));
        tabs.setCurrentTab(2);
        awaitMain(() -> texts(main).contains("活动通知"));
        tabs.setCurrentTab(3);
        awaitMain(() -> texts(main).contains("138 0000 0008"));
        assertTrue(tabs.getChildAt(4).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        ShadowToast.reset();
        Thread.sleep(2100); // the app times the presses by the wall clock
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        expectExit(() -> main.dispatchKeyEvent(back));
        assertTrue(main.isFinishing());
    }

    // E3: the consent dialog on first use; its links open the service agreement (5) and the
    // privacy policy (1); disagreeing twice ends the app with nothing stored; agreeing stores it,
    // and the next start asks no more.
    @Test
    public void e3_privacyConsentOnFirstUse() {
        MainActivity main = startApp();
        ProtocolDialog protocol = shown(ProtocolDialog.class);
        assertNotNull(protocol);
        TextView content = protocol.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(content);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SettingsProtocolActivity.class.getName(), intent.getComponent().getClassName());
            int type = intent.getIntExtra("type", 0);
            assertEquals(words.equals("《服务协议》") ? 5 : words.equals("《隐私政策》") ? 1 : -1, type);
            Activity page = start(intent);
            String rule = backend().items("rules").stream().filter(r -> r.get("type").getAsInt() == type)
                    .findFirst().get().get("contents").getAsString().replaceAll("<[^>]+>", "");
            awaitMain(() -> texts(page).contains(rule));
            assertTrue(texts(page).contains(words.substring(1, 5)));
        }

        click(protocol.findViewById(R.id.tv_disagree));
        assertFalse(protocol.isShowing());
        AgreeDialog agree = shown(AgreeDialog.class);
        expectExit(() -> click(agree.findViewById(R.id.tv_disagree)));
        assertTrue(main.isFinishing());
        assertFalse(SpUtil.getBoolean("protocol", "isAgree", false));

        MainActivity again = startApp();
        ProtocolDialog second = shown(ProtocolDialog.class);
        assertTrue(second != protocol);
        click(second.findViewById(R.id.tv_disagree));
        click(shown(AgreeDialog.class).findViewById(R.id.tv_agree));
        assertTrue(SpUtil.getBoolean("protocol", "isAgree", false));
        assertFalse(again.isFinishing());
        ShadowDialog.reset();
        startApp();
        assertNull(shown(ProtocolDialog.class));
    }

    // E4: a check-in home carrying another version shows the update dialog (forced: no close);
    // its button fires the market Intent for the app's package.
    @Test
    public void e4_updatePromptOpensTheMarket() {
        JsonObject version = backend().catalogueObject("version_info");
        version.addProperty("version", "1.1");
        version.addProperty("remark", "<p>新增阅读报告</p>");
        version.addProperty("status", 1);
        SpUtil.put("protocol", "isAgree", true);
        MainActivity main = startApp();
        awaitMain(() -> shown(UpdateDialog.class) != null);
        UpdateDialog update = shown(UpdateDialog.class);
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, update.findViewById(R.id.iv_close).getVisibility());
        click(update.findViewById(R.id.btn_upgrade));
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lannovia.siyi_android", market.getDataString());
    }

    // E5: logged out, guarded screens get the overlay and the explicit checks open login; a saved
    // session the server has ended gets a 401 from the check-in home, which opens login.
    @Test
    public void e5_loginGuard() {
        SpUtil.put("protocol", "isAgree", true);
        MainActivity main = startApp();
        assertNull(main.findViewById(R.id.icon_empty));
        Fragment checkIn = main.getSupportFragmentManager().findFragmentByTag("checkIn");
        click(checkIn.getView().findViewById(R.id.tv_check_in));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SearchActivity search = open(main, checkIn.getView().findViewById(R.id.tv_search));
        assertNotNull(search.findViewById(R.id.icon_empty));

        User user = loginAs(PHONE);
        backend().logout(user);
        MainActivity expired = startApp();
        Intent[] login = new Intent[1];
        awaitMain(() -> { // skips the location permission request the check-in tab makes
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    login[0] = i;
                }
            }
            return login[0] != null;
        });
        assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(expired.isFinishing());
    }

    /** The dialog of that class the app shows now, or null. */
    @SuppressWarnings("unchecked")
    private static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (D) dialog;
            }
        }
        return null;
    }

    /** Runs what must end the process: System.exit is refused here and seen as the exit. */
    private static void expectExit(Runnable action) {
        class Exit extends SecurityException {
        }
        SecurityManager previous = System.getSecurityManager();
        // surefire runs with -Djava.security.manager=allow, so this works on every JVM from 17 on
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            fail("the app did not exit");
        } catch (Exit expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** The texts of the screen's shown views, in order, separated by " | ". */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
