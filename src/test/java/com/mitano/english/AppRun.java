package com.mitano.english;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mitano.english.ui.util.SharePreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app as Android would under Robolectric: the launch intent of the manifest, then each
 * screen that a screen opens. Every started activity is destroyed by finish().
 */
public class AppRun {
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits, idling the main looper, until the condition holds; fails after 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses a wall-clock deadline, since the work may run on background threads that idling the
        // looper does not advance.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Runs posted main-thread work, then sleeps so background threads get time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle so work posted just before the condition turned true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the first launch's import (BaseApplication.onCreate has already started it). */
    public static void waitForImport() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !SharePreferencesUtil.isFirst(app());
            }
        });
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name an explicit component; its class is what gets built.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        // setup() drives the screen through create, start and resume. The controller is kept so
        // finish() can tear it down.
        return (T) controller.setup().get();
    }

    /** The manifest's launcher activity, through the package manager's launch intent. */
    public <T extends Activity> T launch() throws Exception {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The main screen, opened by the splash after 1500 ms. */
    public <T extends Activity> T mainScreen() throws Exception {
        Activity splash = launch();
        // Moves the looper's clock forward; no real time passes.
        idleFor(1500);
        return next(splash);
    }

    /** Clicks the view and starts the screen that the click asked to open. */
    public <T extends Activity> T click(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Starts the screen that the given one asked to open; null if it opened none. */
    public <T extends Activity> T next(Activity from) throws Exception {
        // Consumes the recorded intent, so a second call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : this.<T>start(intent);
    }

    public void finish() {
        for (ActivityController<?> controller : started) {
            // Screens already destroyed are skipped. The list is cleared so this runner can be
            // reused.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }
}
