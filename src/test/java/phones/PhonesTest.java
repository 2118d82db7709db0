/*
 * Tests the phone book from home's About us tab. A refresh loads five entries, a name search
 * narrows them to one, and a later refresh brings back all five. A second test rotates the page
 * while a refresh is pending. It uses a paused executor so the test decides when each background
 * task finishes, and checks that the old screen's late answer does not close the new screen's
 * dialog. refresh() clicks and waits until the latest dialog has closed.
 */
package phones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class PhonesTest {

    private static void refresh(phones_2 page) throws InterruptedException {
        page.findViewById(R.id.btn_refresh_phones).performClick();
        // The wait reads the latest dialog, so it must be the one this click just showed.
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** home → About us tab → phone book. */
    private static ActivityController<phones_2> open() {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.AboutUs).performClick();
        h.findViewById(R.id.tv_phones).performClick();
        Intent i = Shadows.shadowOf(h).getNextStartedActivity();
        return Robolectric.buildActivity(phones_2.class, i).setup();
    }

    @Test
    public void downloadedPhoneBookIsSearchedByNameAndRefreshed() throws InterruptedException {
        phones_2 page = open().get();
        ListView list = (ListView) page.findViewById(R.id.lst_apps);

        refresh(page);
        assertEquals(5, list.getAdapter().getCount());

        ((EditText) page.findViewById(R.id.et_app_num)).setText(" الشوا ");
        page.findViewById(R.id.btn_apps_search).performClick();
        // No wait follows the search click, so the filter must apply at once to the rows already
        // loaded, even with spaces around the name.
        assertEquals(1, list.getAdapter().getCount());
        PhoneObj found = (PhoneObj) list.getAdapter().getItem(0);
        assertEquals("منى إبراهيم الشوا", found.getName());
        assertEquals("0590000104", found.getMobile());

        // A refresh after a search restores all five rows, so the filter does not outlive it.
        refresh(page);
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void rotatingDuringARefreshLeavesNoDialogAndItsLateAnswerKeepsTheNewScreensOne() throws InterruptedException {
        ActivityController<phones_2> controller = open();
        PausedExecutorService background = new PausedExecutorService(); // refreshes answer when let
        // AsyncTask work now goes to the paused executor, where each task runs only on runNext, so
        // the test sets the order in which the two refreshes answer.
        ShadowPausedAsyncTask.overrideExecutor(background);
        controller.get().findViewById(R.id.btn_refresh_phones).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // recreate destroys the activity and builds a new one under the same controller, as a
        // rotation does, while the first refresh is still queued.
        controller.recreate();
        assertFalse(first.isShowing()); // gone with its screen

        // controller.get() now returns the new activity, and the old one is not used again.
        phones_2 page = controller.get();
        page.findViewById(R.id.btn_refresh_phones).performClick();
        final Dialog second = ShadowDialog.getLatestDialog();
        // runNext takes tasks in the order they were queued, so this is the first screen's
        // refresh.
        background.runNext(); // the first screen's refresh answers
        // Idling lets the first task's result reach the main thread before the new dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(second.isShowing()); // the new screen's refresh still runs
        // Now the new screen's refresh answers; its dialog closing and five rows on the new page
        // show that it got its own result.
        background.runNext();
        Waits.until(() -> !second.isShowing());
        assertEquals(5, ((ListView) page.findViewById(R.id.lst_apps)).getAdapter().getCount());
    }
}
