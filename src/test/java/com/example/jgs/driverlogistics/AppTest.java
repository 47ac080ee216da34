package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.example.jgs.driverlogistics.backend.BackendServer;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.example.jgs.driverlogistics.util.PullToRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the backend stand-in on HttpUrls.HOST, reset to its seed before each test,
 * and the app's process-wide state cleared as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;
    /** The app's background calls run one at a time, as AsyncTask's serial executor runs them, and are counted. */
    private static final ExecutorService CALLS = Executors.newSingleThreadExecutor();
    private static final AtomicInteger CALLS_UNDER_WAY = new AtomicInteger();
    private static long lastTap;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(new File("stubs/backend-data.json"), new File("target/backend-files"));
            backend.start(URI.create(HttpUrls.HOST).getPort());
        }
        backend.reset();
        ShadowPausedAsyncTask.overrideExecutor(call -> {
            CALLS_UNDER_WAY.incrementAndGet();
            CALLS.execute(() -> {
                try {
                    call.run();
                } finally {
                    CALLS_UNDER_WAY.decrementAndGet();
                }
            });
        });
        clearStatic(MyPreference.class, "preference");
        clearStatic(EventBus.class, "defaultInstance");
        AppConstant.currAppAccount = null;
        LoginActivity.type = 0;
        LoginActivity.login_p = false;
        MainActivity.xianshi = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Lets the answers still on their way arrive, so that none reaches the next test. */
    @After
    public void settleAnswers() {
        settle();
    }

    /** Waits until no backend call is under way and the main looper has nothing left to run. */
    protected static void settle() {
        waitFor(() -> CALLS_UNDER_WAY.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts the app with the driver's saved token: the start signs in and routes; the screen it opens. */
    protected static Class<?> startWithToken(String token) throws Exception {
        MyPreference.getInstance(RuntimeEnvironment.getApplication()).SetToken(token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).getNextStartedService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return nextStarted(splash);
    }

    /** Runs the main looper until the condition holds (answers come from the backend on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the app does while the backend cannot be reached, then lets the answers land. */
    protected static void whileServerDown(Runnable during) throws Exception {
        backend.stop();
        try {
            during.run();
            settle();
        } finally {
            backend.start(URI.create(HttpUrls.HOST).getPort());
        }
    }

    /** A finger pulling the list down (dy > 0) or up (dy < 0) as far as dy. */
    protected static void pull(PullToRefreshView view, float dy) {
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 500 + dy, 0));
    }

    /** A tap as a person makes it, after the app's fast-click window. */
    protected static void tap(View view) {
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The screen the app started last, or null; it stays to be read again. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Waits for the app to start a screen, and takes it: its class. */
    protected static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        waitFor(() -> started(activity) != null);
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
