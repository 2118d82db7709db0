package gaza.mincipality;

import android.content.Intent;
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
}
