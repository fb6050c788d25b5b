/*
 * Base class for the app tests. Before each test it starts the stub server on a port the system
 * picks, seeds the signed-in user, points "base_url" at the server and registers on the EventBus.
 * After each test it tears down the launched activities, unregisters and stops the server. launch,
 * await and awaitEvent let a test drive screens and jobs and wait for their results by advancing
 * the main looper.
 */
package net.branoren.takyon360;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import net.branoren.takyon360.utils.PreferencesData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import schoolapi.SchoolApiServer;

/**
 * Starts the stub API server on a free port, points the app at it, seeds the signed-in user as the
 * login flow would, and records every event posted on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected SchoolApiServer server;
    /**
     * Events may arrive from the threads that post them while a test streams over the list, so a
     * copy-on-write list lets both run at once.
     */
    protected final List<Object> events = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back through
        // server.port().
        server = SchoolApiServer.start(0, "stubs/server/schoolapi/data.json");
        signIn("297", "parent1", "parent1pass");
        // The trailing "/api/" slash is needed because URLConst appends endpoint names directly to
        // this base.
        PreferencesData.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/api/").commit();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            // Destroying every launched activity keeps its callbacks and jobs from reaching into
            // the next test.
            controller.pause().stop().destroy();
        }
        // Without unregistering, the bus would keep this instance and go on collecting events
        // after the test ends.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * The bus matches handlers by the name onEvent and by parameter type, so an Object parameter
     * receives every posted event.
     */
    public void onEvent(Object event) {
        events.add(event);
    }

    protected static void signIn(String userId, String userName, String password) {
        PreferencesData.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("UserId", userId).putString("UserName", userName).putString("Password", password).commit();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and becoming visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    /** Runs the main looper, with its clock, until the condition holds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 15 seconds before the wait fails.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            // The sleep lets background jobs and the server thread make progress between looper
            // runs.
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        // Advancing the clock by 20 ms also runs delayed posts that fall due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected <T> T awaitEvent(Class<T> type) throws InterruptedException {
        await(() -> events.stream().anyMatch(type::isInstance));
        // Returns the first matching event in arrival order, so a second wait for the same type
        // returns the earlier event again.
        return events.stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }
}
