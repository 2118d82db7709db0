package gaza.mincipality;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import gaza.mincipality.misc.user.LoginPage;

/** Runs the main looper until a condition holds, while AsyncTasks talk to the stub server. */
public class Waits {

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills and sends the LoginPage that a page opened (its intent), as the user does; returns the
     * intent of the page that LoginPage opens next, or null when it stays.
     */
    public static Intent login(Intent loginPage, String user, String pass) throws InterruptedException {
        final LoginPage page = Robolectric.buildActivity(LoginPage.class, loginPage).setup().get();
        ((EditText) page.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) page.findViewById(R.id.et_password)).setText(pass);
        page.findViewById(R.id.btn_login).performClick();
        until(page::isFinishing);
        return Shadows.shadowOf(page).getNextStartedActivity();
    }

    /** Scrolls a view onto the screen and taps it with a finger: down and up at its centre, sent to its window. */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        finger(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2, 0);
    }

    /** Puts a finger on the window at (x, y), moves it dx across and lifts it. */
    public static void finger(View window, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
