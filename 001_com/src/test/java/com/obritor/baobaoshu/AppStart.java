package com.obritor.baobaoshu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obritor.baobaoshu.login.activity.LoginActivity;
import com.obritor.baobaoshu.login.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the server replacement on 127.0.0.1, then the launcher screen under
 * Robolectric, the app's own code going on from there; each screen's name and visible texts are
 * printed and its picture written to target/start/. -Daccount= and -Dpassword= are typed into the
 * login screen as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The launcher screen, taken through create, start and resume as the system would.
        Activity screen = open(SplashActivity.class);
        show(screen);
        ViewPager guide = (ViewPager) screen.findViewById(R.id.view_pager);
        // The guide pager is only shown on a first run; otherwise the splash moves on by itself
        // after a delay.
        if (guide.isShown()) {
            // First run: the guide pages, then "start" on the last one.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            show(screen);
            click(screen, R.id.start);
        } else {
            // Advances the looper clock 2100 ms so the splash's delayed start has run before
            // nextScreen asks for it.
            idleFor(2100);
        }
        screen = nextScreen();
        // Without -Daccount the login screen is only pictured, never filled in.
        String account = System.getProperty("account", "");
        if (screen instanceof LoginActivity && !account.isEmpty()) {
            Dialog agreement = dialog();
            // The agreement dialog may be up; it is pictured first, then accepted and dismissed so
            // the form is in front.
            if (agreement != null && agreement.isShowing()) {
                show(screen);
                agreement.findViewById(R.id.tv_right_btn).performClick();
                agreement.dismiss();
            }
            type(screen, R.id.edit_account, account);
            type(screen, R.id.edit_password, System.getProperty("password", "123456"));
            show(screen);
            click(screen, R.id.btn_login);
            final Activity login = screen;
            // Either the login screen finishes on success or a toast explains the refusal; waitFor
            // also waits for every reply.
            waitFor(() -> login.isFinishing() || toast() != null);
            if (login.isFinishing()) {
                screen = nextScreen();
                idleFor(500);
            } else {
                // Login refused: the screen stays, and the toast carries the reason.
                System.out.println("toast: " + toast());
            }
        }
        show(screen);
    }

    /**
     * Builds the screen the app started last from its own intent, so extras reach it. Throws a
     * NullPointerException if the app started none.
     */
    private static Activity nextScreen() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets the new screen's first requests get their replies, then gives delayed work 300 ms.
        waitFor(() -> true);
        idleFor(300);
        return next;
    }

    /**
     * Numbers the pictures in the order taken, so the files sort as the run went.
     */
    private static int pictures;

    /** Prints the screen's name and texts, and writes its picture. */
    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a view not yet laid out has width 0, and
        // createBitmap throws for it.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, ++pictures + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality of 100 is ignored for it.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + file.getAbsolutePath() + ")");
        System.out.println(texts(screen));
    }
}
