package phones;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class PhonesTest {

    private static void refresh(phones_2 page) throws InterruptedException {
        page.findViewById(R.id.btn_refresh_phones).performClick();
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadedPhoneBookIsSearchedByNameAndRefreshed() throws InterruptedException {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.AboutUs).performClick();
        h.findViewById(R.id.tv_phones).performClick();
        Intent i = Shadows.shadowOf(h).getNextStartedActivity();
        phones_2 page = Robolectric.buildActivity(phones_2.class, i).setup().get();
        ListView list = (ListView) page.findViewById(R.id.lst_apps);

        refresh(page);
        assertEquals(5, list.getAdapter().getCount());

        ((EditText) page.findViewById(R.id.et_app_num)).setText(" الشوا ");
        page.findViewById(R.id.btn_apps_search).performClick();
        assertEquals(1, list.getAdapter().getCount());
        PhoneObj found = (PhoneObj) list.getAdapter().getItem(0);
        assertEquals("منى إبراهيم الشوا", found.getName());
        assertEquals("0590000104", found.getMobile());

        refresh(page);
        assertEquals(5, list.getAdapter().getCount());
    }
}
