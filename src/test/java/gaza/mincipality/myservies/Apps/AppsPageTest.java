/*
 * Tests transaction tracking on AppsPage, opened from home's My services tab. A known application
 * number and year shows its service type and three stages. An unknown number searched after a
 * known one shows an error toast and clears both the name and the stages. track() fills the two
 * fields, clicks search and waits until the latest dialog has closed, which the tests take as the
 * end of the request.
 */
package gaza.mincipality.myservies.Apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class AppsPageTest {

    /** home → My services tab → transaction tracking. */
    private static AppsPage open() {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.MyServices).performClick();
        h.findViewById(R.id.img_apps_trans).performClick();
        Intent i = Shadows.shadowOf(h).getNextStartedActivity();
        return Robolectric.buildActivity(AppsPage.class, i).setup().get();
    }

    private static void track(final AppsPage page, String num, String year) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_app_num)).setText(num);
        ((EditText) page.findViewById(R.id.et_app_year)).setText(year);
        page.findViewById(R.id.btn_apps_search).performClick();
        // The search click must show a dialog, since getLatestDialog is read on every round of the
        // wait.
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trackedApplicationShowsItsServiceTypeAndStages() throws InterruptedException {
        AppsPage page = open();
        track(page, "15", "2026");
        assertEquals("ترخيص بناء جديد", ((TextView) page.findViewById(R.id.tv_app_name)).getText().toString());
        ListView stages = (ListView) page.findViewById(R.id.lst_apps);
        assertEquals(3, stages.getAdapter().getCount());
        // Item 2 is the last of the three stages, and each stage row carries a sending and a
        // receiving section.
        Apps last = (Apps) stages.getAdapter().getItem(2);
        assertEquals("قسم الكشف الميداني", last.getSENDER_STAGE());
        assertEquals("اللجنة المحلية للتنظيم", last.getRECEIVER_STAGE());
    }

    @Test
    public void unknownNumberAfterAShownOneShowsTheMessageAndEmptiesTheList() throws InterruptedException {
        AppsPage page = open();
        track(page, "15", "2026");
        // The second search runs on the same page, so the test checks both that an error shows and
        // that the first result is gone.
        track(page, "99", "2026");
        assertEquals("خطأ في بيانات المعاملة", ShadowToast.getTextOfLatestToast());
        // The dialog must close on the error path as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) page.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(0, ((ListView) page.findViewById(R.id.lst_apps)).getCount()); // no stages of 15 left
    }
}
