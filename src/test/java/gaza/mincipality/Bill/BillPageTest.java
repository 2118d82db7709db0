package gaza.mincipality.Bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Spinner;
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
public class BillPageTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** home → My services → bill icon → LoginPage (ahmad) → BillPage, with its accounts and bill loaded. */
    private static BillPage open() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.MyServices).performClick();
        h.findViewById(R.id.img_fatortee).performClick();
        Intent i = Waits.login(Shadows.shadowOf(h).getNextStartedActivity(), "ahmad", "Gaza@2026");
        final BillPage page = Robolectric.buildActivity(BillPage.class, i).setup().get();
        final Spinner accounts = (Spinner) page.findViewById(R.id.sp_select_acc);
        // Robolectric calls the listener on every setSelection, so the bill loads again; tasks run in turn
        Waits.until(() -> accounts.getAdapter() != null && ((AsyncTask<?, ?, ?>) page.task).getStatus() == AsyncTask.Status.FINISHED);
        return page;
    }

    @Test
    public void currentBillWithZeroRowsHiddenAndNoReward() throws Exception {
        BillPage page = open();
        assertEquals("1001234", text(page, R.id.bill_details1_t));
        assertEquals("63 شيكل ", text(page, R.id.bill_details11_t));
        assertEquals("12 شيكل ", text(page, R.id.bill_details7_t));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_home).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lyt_Arrears).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lyt_crafts).getVisibility());
        // a settlement with reward "0": the row shows under its own label, without the reward toast
        assertEquals("4", text(page, R.id.tv_total_dead));
        assertEquals("خصم التسوية", text(page, R.id.lbl_sattalment));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pickingAnotherAccountSavesItAndShowsItsBillWithReward() throws Exception {
        final BillPage page = open();
        Spinner accounts = (Spinner) page.findViewById(R.id.sp_select_acc);
        assertEquals(2, accounts.getCount());
        accounts.setSelection(1);
        Waits.until(() -> text(page, R.id.bill_details1_t).equals("1005678"));
        assertEquals("1005678", page.getSharedPreferences("MySharedPref", 0).getString("acc", ""));
        assertEquals("133.50 شيكل ", text(page, R.id.bill_details11_t));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_crafts).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lyt_home).getVisibility());
        assertEquals("مكافأة الإلتزام بالتسديد", text(page, R.id.lbl_sattalment));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("مكافأة"));

        accounts.setSelection(0); // a settlement without reward takes its own label again
        Waits.until(() -> text(page, R.id.bill_details1_t).equals("1001234"));
        assertEquals("خصم التسوية", text(page, R.id.lbl_sattalment));
    }

    /** Picks a month in the bill's date picker and waits for its answer. */
    private static void month(final BillPage page, int year, int month) throws Exception {
        page.findViewById(R.id.prv_bills).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> ((AsyncTask<?, ?, ?>) page.task).getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void monthPickerLoadsThatMonthsBillAndPrintOpensIt() throws Exception {
        final BillPage page = open();
        month(page, 2026, 1); // its arrears, which the current bill has not
        assertEquals("2026-02-28", text(page, R.id.bill_details3_t));
        assertEquals("99.50 شيكل ", text(page, R.id.bill_details11_t));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_Arrears).getVisibility());
        assertEquals("40 شيكل ", text(page, R.id.tv_Arrears));

        month(page, 2025, 5); // no bill: the shown one stays, and print prints it
        assertEquals("لم يتم الارسال", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-02-28", text(page, R.id.bill_details3_t));

        page.findViewById(R.id.btn_print).performClick();
        Intent print = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, print.getAction());
        String url = print.getDataString();
        assertTrue(url, url.contains("user_oid=501&acc=1001234&date=202602&token="));
        assertNotEquals("", home.ApiToken);
    }
}
