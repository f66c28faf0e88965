package com.lannovia.siyi_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.download.SpUtil;
import backend.User;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app is started as a user starts it, from the launcher activity the
 * manifest names, against the backend stand-in, and each screen a tap opens is started from the
 * Intent the app fired.
 *
 * Use: {@code startApp()} reaches MainActivity (check-in tab showing); {@code loginAs(phone)} makes
 * a user on the stand-in and keeps its session the way the app keeps it after a login (call it
 * before startApp for a logged-in start); {@code click(view)} taps; {@code next()} starts the
 * screen the last tap opened; {@code awaitMain(...)} runs the main looper until a reply arrived.
 */
public abstract class AppTestBase extends BackendTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the launcher activity and follows it (and the guide's button, on a first run) to MainActivity. */
    protected MainActivity startApp() {
        SpUtil.put("guide", "isShown", true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        Activity splash = start(launcher);
        idleFor(1500);
        return (MainActivity) nextFrom(splash);
    }

    /** A user on the stand-in, logged in there, and kept by the app as its logged-in user. */
    protected User loginAs(String phone) {
        User user = backend().createUser(phone);
        backend().login(user);
        UserInfo info = new Gson().fromJson(user.toUserInfo(), UserInfo.class);
        MyApplication.getInstance().saveUserInfo(info);
        return user;
    }

    /** Starts the activity an Intent names, through its whole start (create, start, resume, visible). */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the screen the given activity (or a fragment or dialog in it) opened next, waiting for
     * a reply that opens it, and passing over the Intents that name no screen of the app
     * (permission requests, the dialler, ...).
     */
    protected <A extends Activity> A nextFrom(Activity from) {
        Intent[] next = new Intent[1];
        awaitMain(() -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return start(next[0]);
    }

    /** Ends the screens a test started, so that nothing they registered or asked for outlives the test. */
    @After
    public void destroyStartedScreens() {
        awaitPendingReplies();
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        started.clear();
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed posts, timers). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
