/*
 * Drives the earlier-bills flow from home's menu entry, through the login step, to PervBillsPage,
 * then into BillPage2 and a print request. Each page is built from the intent the page before it
 * started, so the steps must run in this order.
 */
package gaza.mincipality.Bill;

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
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class PervBillsPageTest {

    @Test
    public void earlierBillsFromTheMenuOpenInBillPage2() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.menu_prv_bills).performClick();
        Intent i = Waits.login(Shadows.shadowOf(h).getNextStartedActivity(), "ahmad", "Gaza@2026");
        // The intent returned by the login step carries what PervBillsPage needs, and building
        // from it runs the page's full start-up.
        final PervBillsPage page = Robolectric.buildActivity(PervBillsPage.class, i).setup().get();
        final ListView list = (ListView) page.findViewById(R.id.trans_type_lst);
        // The adapter is set only after the bills arrive, so the wait must come before the rows
        // are counted.
        Waits.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Rows are not laid out without a real screen; populating them lets the first row's text
        // be read through the page.
        Shadows.shadowOf(list).populateItems();
        assertEquals("فاتورتك لشهر : 2026-02-28", BillPageTest.text(page, R.id.tv_trans_type_lst_item));

        Shadows.shadowOf(list).performItemClick(0);
        Intent bill = Shadows.shadowOf(page).getNextStartedActivity();
        BillPage2 one = Robolectric.buildActivity(BillPage2.class, bill).setup().get();
        assertEquals("2026-02-28", BillPageTest.text(one, R.id.bill_details3_t));
        assertEquals("40 شيكل ", BillPageTest.text(one, R.id.tv_Arrears));
        assertEquals("99.50 شيكل ", BillPageTest.text(one, R.id.bill_details11_t));

        // Calling the listener directly at position 1 exercises the long press on the second bill
        // without a gesture; no row view is passed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        Intent print = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, print.getAction());
        // The viewed link must carry the account and the month of that second bill.
        assertTrue(print.getDataString().contains("acc=1001234&date=202601"));
    }
}
