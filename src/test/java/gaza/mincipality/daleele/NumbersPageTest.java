/*
 * Opens the numbers page as a user would, through home's guide tab and its numbers icon. It then
 * checks each of the four phone lists for its expected row count with every row laid out at once,
 * and checks one entry in the emergency list.
 */
package gaza.mincipality.daleele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import gaza.mincipality.R;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class NumbersPageTest {

    @Test
    public void fourListsEachSizedToAllItsRows() {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.Dalele).performClick();
        h.findViewById(R.id.img_numbers).performClick();
        Intent i = Shadows.shadowOf(h).getNextStartedActivity();
        NumbersPage page = Robolectric.buildActivity(NumbersPage.class, i).setup().get();

        // lists and rows are parallel arrays, so rows[n] is the count expected for lists[n]; they
        // must keep the same order and length.
        int[] lists = {R.id.lst_numbers_muni, R.id.lst_numbers_jebaya, R.id.lst_numbers_social, R.id.lst_number_emr};
        int[] rows = {7, 9, 7, 5};
        for (int n = 0; n < lists.length; n++) {
            ListView list = (ListView) page.findViewById(lists[n]);
            assertEquals(rows[n], list.getAdapter().getCount());
            // every row is on screen at once: the list is as tall as its rows
            assertEquals(rows[n], list.getChildCount());
            // With rows[n] = 7, child 6 is the last row, and its bottom must lie within the list's
            // height, so a list drawn shorter than its rows fails here.
            assertTrue(list.getHeight() >= list.getChildAt(rows[n] - 1).getBottom());
        }
        // getItem(2) is the third emergency row, and the expected text keeps two spaces before the
        // colon.
        assertEquals("الدفاع المدني  : 102", ((ListView) page.findViewById(R.id.lst_number_emr)).getAdapter().getItem(2));
    }
}
