/*
 * Base for Robolectric tests: before each test it starts a StubServer and points the app at it,
 * and after each test it stops the server; static helpers drive screens the way a user would,
 * pumping the main looper because answers come back on other threads.
 */
package com.by.yuquan.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.by.yuquan.host.RunApp;
import com.by.yuquan.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server and points the app at it, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so the spacing between taps holds across tests and screens in the same run.
     */
    private static long lastTap;
    protected StubServer server;
    protected Context app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Runs in @Before, so every test starts with the app pointed at a server started for that
        // test alone.
        RunApp.pointAppAt(app, server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline; each round runs queued main-thread work, checks the condition, then
        // sleeps 20 ms so background requests can progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** A user's tap: far enough from the previous one to pass the app's double-tap guard. */
    protected static void tap(View view) {
        // 550 ms clears ClickUtils' 500 ms guard with margin: last tap at 1000, now 1200, so it
        // sleeps 350 ms; the first tap has lastTap 0 and never waits.
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Idling before the click runs pending layout and posted work; idling after it runs what
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the launcher and the screen of its row. */
    protected static <T extends Activity> T fromLauncher(String row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.main_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (row.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // If no row matched, no intent was started and next() fails with an exception.
        return next(main);
    }

    /** Starts the screen the activity asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // Consumes Robolectric's record of the started intent, so a second call does not return it
        // again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Built from the same intent, so extras such as goods_id reach the new screen; setup()
            // takes it through create, start and resume until it is visible.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(String text) {
        // Checks only the most recent toast, so an earlier match that has since been replaced does
        // not count.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
