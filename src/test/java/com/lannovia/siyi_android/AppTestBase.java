package com.lannovia.siyi_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;
import com.lannovia.siyi_android.ui.MainActivity;

import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.download.SpUtil;
import backend.User;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
 * The taps and reads below the lifecycle are the ones several job tests make.
 */
public abstract class AppTestBase extends BackendTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The main screen the last startApp() reached. */
    protected MainActivity main;

    /** No platform app (WeChat, QQ) installed and nothing shared, until a test installs one. */
    @Before
    public void noPlatformApps() {
        UMShareAPI.resetForTest();
    }

    /** Starts the launcher activity and follows it (and the guide's button, on a first run) to MainActivity. */
    protected MainActivity startApp() {
        SpUtil.put("guide", "isShown", true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        Activity splash = start(launcher);
        idleFor(1500);
        main = nextFrom(splash);
        return main;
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

    /** Taps a view and starts the screen the tap opened. */
    protected <A extends Activity> A open(Activity from, View view) {
        click(view);
        return nextFrom(from);
    }

    protected <A extends Activity> A open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    /**
     * Opens the main screen's tab with that tag, as a tap on its indicator does (Robolectric's
     * TabHost keeps the indicators outside the TabWidget); the tab's fragment.
     */
    protected static Fragment openTab(MainActivity main, String tag) {
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag(tag);
        idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the mine tab (starting the app first) and taps the view with that id; the screen it opened. */
    protected <A extends Activity> A fromMine(int id) {
        if (main == null) {
            startApp();
        }
        click(openTab(main, "mine").getView().findViewById(id));
        return nextFrom(main);
    }

    /** Taps the tab at that index of a ZTabLayout. */
    protected static void tapTab(View tabs, int index) {
        click(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(index));
    }

    /** The fragment of that class among a screen's pages, once it is there. */
    protected static <F extends Fragment> F page(FragmentManager manager, Class<F> type) {
        List<F> found = new ArrayList<>();
        awaitMain(() -> {
            for (Fragment fragment : manager.getFragments()) {
                if (type.isInstance(fragment)) {
                    found.add(type.cast(fragment));
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** Taps a view that opens a screen for a result, and has that screen answer with it; the Intent it opened. */
    protected static Intent answer(Activity activity, View view, Intent result) {
        click(view);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, result);
        idleFor(10);
        return opened;
    }

    /**
     * The child finished as the app finishes it; its result goes to the screen that started it,
     * parcelled as the system passes it between screens (a copy, not the child's own objects).
     */
    protected static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                parceled(shadowOf(child).getResultIntent()));
        idleFor(10);
    }

    /** The intent as another activity gets it: through a parcel, as between processes. */
    protected static Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(AppTestBase.class.getClassLoader());
        return copy;
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a window's views out on a frame tall enough to make every list row. */
    protected static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The text view showing exactly this text (a shown one, if shown); null if none. */
    protected static TextView findText(View root, String text, boolean shown) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && (root.isShown() || !shown)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts of the views with that id (0: all) under a view (a list laid out first). */
    protected static List<String> texts(View view, int id) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null) {
            laidOut((RecyclerView) view);
        }
        List<String> out = new ArrayList<>();
        if ((id == 0 || view.getId() == id) && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The text of the latest toast, plain or with an icon. */
    protected static String toast() {
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null || ShadowToast.getLatestToast() == null) {
            return plain;
        }
        return String.join("", texts(ShadowToast.getLatestToast().getView(), 0));
    }

    /** The list with the id R.id.recyclerView under a view. */
    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** Lays a list out at the screen's width, long enough (wide enough, a horizontal one) to show every row. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        boolean across = rv.getLayoutManager().canScrollHorizontally();
        int width = rv.getResources().getDisplayMetrics().widthPixels;
        rv.measure(View.MeasureSpec.makeMeasureSpec(across ? 20000 : width, across ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    /** The row at that adapter position of a list, laid out (an XRecyclerView's row 0 is its refresh header); null if none. */
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = laidOut(rv).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Asks the list for its next page, as when it comes to rest at its end. */
    protected static void loadMore(RecyclerView rv) {
        laidOut(rv).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A picture file on the device, for the picture picker to hand over. */
    protected static File photo(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), ("photo " + name).getBytes());
        return file;
    }
}
