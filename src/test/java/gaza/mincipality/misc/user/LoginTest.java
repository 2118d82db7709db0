/*
 * Covers login reached from the bill icon in home's My services tab. A good login opens the bill
 * page. Afterwards the same home, and a newly built one, both open the bill page directly. A
 * missing field or a wrong password keeps the user on the login page, shows a toast and records no
 * user. Waits.login fills the fields, clicks and waits for LoginPage to finish.
 */
package gaza.mincipality.misc.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import gaza.mincipality.Bill.BillPage;
import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The My services tab is clicked before the icon inside it. The returned intent targets
     * LoginPage when no one is logged in and BillPage after a login.
     */
    private static Intent billIcon(home h) {
        h.findViewById(R.id.MyServices).performClick();
        h.findViewById(R.id.img_fatortee).performClick();
        return Shadows.shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void loginOpensTheAskedPageAndLoggedInHomeOpensItDirectly() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        Intent login = billIcon(h);
        assertEquals(LoginPage.class.getName(), login.getComponent().getClassName());
        // next is null if LoginPage started nothing, and then the following line throws.
        Intent next = Waits.login(login, "ahmad", "Gaza@2026");
        assertEquals(BillPage.class.getName(), next.getComponent().getClassName());

        // the same home at once (its fields), and a new start of the app (MySharedPref)
        assertEquals(BillPage.class.getName(), billIcon(h).getComponent().getClassName());
        home again = Robolectric.buildActivity(home.class).setup().get();
        // Oid and AccNum are static fields on home. Their values for this user come from the login
        // answer and are checked after a new home has been built.
        assertEquals("501", home.Oid);
        assertEquals("1001234", home.AccNum);
        assertEquals(BillPage.class.getName(), billIcon(again).getComponent().getClassName());
    }

    @Test
    public void emptyFieldOrWrongPasswordStaysOnLoginPage() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        LoginPage page = Robolectric.buildActivity(LoginPage.class, billIcon(h)).setup().get();
        ((EditText) page.findViewById(R.id.et_user_name)).setText("ahmad");
        // With the password empty the toast comes at once, so it is read with no wait.
        page.findViewById(R.id.btn_login).performClick();
        assertEquals("الرجاء ادخال اسم المستخدم وكلمة المرور", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_password)).setText("wrong");
        page.findViewById(R.id.btn_login).performClick();
        // The wrong-password answer arrives later, and waiting for a second toast tells it apart
        // from the empty-field toast already shown.
        Waits.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("اسم المستخدم او كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        // UserName stays empty, so a failed login stores no user.
        assertEquals("", home.UserName);
    }
}
