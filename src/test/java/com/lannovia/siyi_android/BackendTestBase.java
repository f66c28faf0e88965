package com.lannovia.siyi_android;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import app.net.service.RetrofitClient;
import backend.BackendServer;
import backend.State;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that reach the backend stand-in (stubs/server) through the app's own network
 * classes. It starts the stand-in in-process once, on a free port of 127.0.0.1, points the app's
 * base URL (system property "siyi.base_url") at it, and gives every test fresh stand-in state.
 *
 * Use: {@code @RunWith(RobolectricTestRunner.class) public class XxxTest extends BackendTestBase},
 * drive a presenter or screen, then {@code awaitMain(() -> view.result != null)}: replies reach the
 * app on the main looper, which this runs until the condition holds. {@code backend()} is the
 * stand-in's state, for what a test sets up or reads there (users, the SMS code it printed, ...).
 */
public abstract class BackendTestBase {

    @BeforeClass
    public static void startBackend() {
        int port = BackendServer.start(0);
        System.setProperty("siyi.base_url", "http://127.0.0.1:" + port + "/");
        RetrofitClient.resetRetrofit();
        if (!(RetrofitClient.schedulerTransformer instanceof Counted)) {
            RetrofitClient.schedulerTransformer = new Counted(RetrofitClient.schedulerTransformer);
        }
    }

    /** The app's requests (all scheduled by RetrofitClient's transformer) whose reply is not handled yet. */
    private static final AtomicInteger pending = new AtomicInteger();

    /** RetrofitClient's scheduling, counting each request from its subscription until its reply was handled or it was cancelled. */
    private static final class Counted implements ObservableTransformer<Object, Object> {
        private final ObservableTransformer<Object, Object> scheduling;

        Counted(ObservableTransformer<Object, Object> scheduling) {
            this.scheduling = scheduling;
        }

        @Override
        public ObservableSource<Object> apply(Observable<Object> upstream) {
            return Observable.wrap(scheduling.apply(upstream))
                    .doOnSubscribe(d -> pending.incrementAndGet()).doFinally(pending::decrementAndGet);
        }
    }

    /** Lets the replies still on their way reach the screens, so that none reaches the next test. */
    protected static void awaitPendingReplies() {
        awaitMain(() -> pending.get() == 0);
    }

    @Before
    public void resetBackend() {
        BackendServer.state().reset();
    }

    protected static State backend() {
        return BackendServer.state();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    protected static void awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no reply from the backend stand-in within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
