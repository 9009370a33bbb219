package com.obritor.baobaoshu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.login.activity.LoginActivity;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.sunrun.sunrunframwork.http.NetServer;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The harness of the job tests: a fresh server replacement on 127.0.0.1 for each test, screens opened
 * as the app opens them, replies awaited on the main looper, and what the screen shows read back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** One port for the run, set as the app's api.address before the app reads it. */
    private static int port;
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // a phone's user touches the screen: lists keep no selection
        android.app.ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
        server = AppServer.start(port);
        // Only the first test of the run records the port and sets the address; every later server
        // is started on that same port.
        if (port == 0) {
            port = server.port();
            System.setProperty("api.address", "http://127.0.0.1:" + port + "/");
            // Assigns the static as well, so requests come here even if BaseQuestConfig was loaded
            // before the property was set.
            BaseQuestConfig.ADDRESS = System.getProperty("api.address");
        }
    }

    @After
    public void stopServer() throws Exception {
        // requests the test left on their way are answered by its own server, not by the next test's
        waitFor(() -> true);
        server.stop();
        // Screens of an earlier test are never destroyed: they must not hear this test's events
        // nor take its replies through their global dispatchers.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance nulled, the next EventBus.getDefault() builds a fresh bus.
        bus.set(null, null);
        java.lang.reflect.Field dispatches = NetServer.class.getDeclaredField("dispatches");
        dispatches.setAccessible(true);
        ((java.util.List<?>) dispatches.get(null)).clear();
        java.lang.reflect.Field pending = NetServer.class.getDeclaredField("pending");
        pending.setAccessible(true);
        // waitFor only returns at a count of 0 or below, so a count left above 0 would make every
        // later waitFor time out.
        pending.setInt(null, 0);
    }

    /** The server replacement's state: "setting" (its system switches) or "codes" (SMS codes by phone). */
    @SuppressWarnings("unchecked")
    protected <T> T serverState(String what) throws Exception {
        // st is the server replacement's private state, read by reflection; renaming it there
        // breaks these helpers.
        java.lang.reflect.Field f = server.getClass().getDeclaredField("st");
        f.setAccessible(true);
        Object st = f.get(server);
        // "codes" is read as a field; any other name is called as a no-argument method on that
        // state.
        java.lang.reflect.AccessibleObject m = "codes".equals(what) ? st.getClass().getDeclaredField(what)
                : st.getClass().getDeclaredMethod(what);
        m.setAccessible(true);
        return (T) (m instanceof java.lang.reflect.Field ? ((java.lang.reflect.Field) m).get(st)
                : ((java.lang.reflect.Method) m).invoke(st));
    }

    /** The server replacement's data (its seed as changed since), to change before a screen asks for it. */
    protected com.google.gson.JsonObject serverData() throws Exception {
        java.lang.reflect.Field f = server.getClass().getDeclaredField("st");
        f.setAccessible(true);
        Object st = f.get(server);
        java.lang.reflect.Field db = st.getClass().getDeclaredField("db");
        db.setAccessible(true);
        // Returns the field's own object, not a copy, so edits here change the server's state.
        return (com.google.gson.JsonObject) db.get(st);
    }

    /** The last SMS code the server replacement sent to the phone. */
    protected String smsCode(String phone) {
        String code;
        try {
            code = this.<java.util.Map<String, String>>serverState("codes").get(phone);
        } catch (Exception e) {
            // Wrapped so callers need not declare reflection exceptions.
            throw new RuntimeException(e);
        }
        // Null means no code was recorded for that phone.
        assertTrue("no code sent to " + phone, code != null);
        return code;
    }

    /** Opens a screen as the app does and takes it through create, start and resume. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so views exist before the test
        // touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the app asked for last, or fails if it asked for none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        // Compares class names, so an unexpected screen fails here rather than later.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return open(expected, intent);
    }

    /**
     * Runs the main looper until the condition holds and every request sent has its reply (replies come from
     * loopj's threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        // 15 s wall-clock cap; the 20 ms sleep between rounds gives loopj's threads time to
        // deliver.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs only what is due now; replies posted meanwhile are picked up in the next
            // round.
            shadowOf(Looper.getMainLooper()).idle();
            // Both must hold at once, because the condition can already be true while a reply is
            // still on its way.
            if (condition.getAsBoolean() && pending() <= 0) return;
            assertTrue("timed out, " + pending() + " requests unanswered, last toast: " + toast(), System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reads the static int NetServer keeps; stopServer resets it to 0.
     */
    private static int pending() {
        try {
            java.lang.reflect.Field pending = NetServer.class.getDeclaredField("pending");
            pending.setAccessible(true);
            return pending.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity screen, String text) {
        // This is a substring match over the visible texts joined by newlines, so a text spanning
        // two views is written as "a\nb".
        waitFor(() -> texts(screen).contains(text));
    }

    protected static void idleFor(long ms) {
        // Advances the looper's clock by ms and runs what falls due, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        // The latest dialog of the whole run, which may belong to an earlier screen; check
        // isShowing before using it.
        return ShadowDialog.getLatestDialog();
    }

    /** The texts the user can see on the screen, one per line. */
    protected static String texts(Activity screen) {
        StringBuilder sb = new StringBuilder();
        collect(screen.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view hides its whole subtree, so stop here.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts add no line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Logs in and opens the "mine" tab. */
    protected static MainActivity mine(String phone) {
        // next fails unless the login started MainActivity.
        login(phone, "123456");
        MainActivity main = next(MainActivity.class);
        click(main, R.id.layout_4);
        return main;
    }

    /** The pull-to-refresh lists of the screen, in layout order. */
    protected static ListView list(Activity screen, int which) {
        List<ListView> found = new ArrayList<>();
        collectLists(screen.getWindow().getDecorView(), found);
        // which counts from 0 in depth-first layout order; an index past the end throws.
        return found.get(which);
    }

    private static void collectLists(View v, List<ListView> found) {
        if (v instanceof PullToRefreshListView) {
            // Only the inner ListView is kept; nothing inside it is searched further.
            found.add(((PullToRefreshListView) v).getRefreshableView());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), found);
        }
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        // performClick returns false when the view has no click listener, so a tap that did
        // nothing fails here.
        assertTrue(screen.findViewById(id).performClick());
        // Runs what the click posted, but not delayed work or replies; use waitFor for those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen as a user would; returns the screen the app goes to. */
    protected static Activity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        Dialog agreement = dialog();
        // The agreement dialog may be up on first open; accept it and dismiss it so the form can
        // be used.
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_right_btn).performClick();
            agreement.dismiss();
        }
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        // Returns only once the login screen finishes and every reply is in; a refused login times
        // out here.
        waitFor(() -> login.isFinishing());
        return login;
    }
}
