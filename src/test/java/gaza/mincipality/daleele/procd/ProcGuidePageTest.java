/*
 * Walks the procedures guide down through its nested pages. Transaction kinds lead to types and
 * then to one type's documents, duration and fee. Violations lead to one type's notes and then to
 * its procedure and penalty. The Rashad centre shows its halls and services. Each step clicks a
 * row or a label, and next() checks which page was started before building it from that intent.
 */
package gaza.mincipality.daleele.procd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import gaza.mincipality.R;
import gaza.mincipality.home;

/** The procedures guide from home's guide tab, on the local database's seed data. */
@RunWith(RobolectricTestRunner.class)
public class ProcGuidePageTest {

    /** Builds the page that the activity started last. */
    private static <T extends Activity> T next(Activity from, Class<T> page) {
        // Takes and removes the latest started intent, so it must be called once for each click
        // that starts a page.
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        // Comparing class names first makes a click that opens the wrong page fail here with a
        // clear mismatch, not later on a missing view.
        assertEquals(page.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(page, i).setup().get();
    }

    private static ProcGuidePage open() {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.Dalele).performClick();
        h.findViewById(R.id.img_proc_gudie).performClick();
        return next(h, ProcGuidePage.class);
    }

    private static void tapRow(Activity a, int list, int position) {
        ListView l = (ListView) a.findViewById(list);
        // The inflated row is passed with the position given as both position and id, so a
        // listener that reads the view, the position or the id gets a value.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void transactionTypeDetails() {
        ProcGuidePage guide = open();
        assertEquals(3, ((ListView) guide.findViewById(R.id.trans_list)).getAdapter().getCount());
        // Row 1 is the second of the three transaction kinds, and in the seed data its types list
        // holds two rows.
        tapRow(guide, R.id.trans_list, 1);
        TransTypePage types = next(guide, TransTypePage.class);
        assertEquals(2, ((ListView) types.findViewById(R.id.trans_type_lst)).getAdapter().getCount());
        tapRow(types, R.id.trans_type_lst, 0);
        TransDetialsPage details = next(types, TransDetialsPage.class);
        assertEquals("صورة الهوية، رخصة البناء أو إذن الإشغال، براءة ذمة", text(details, R.id.tv_rec_doc_text));
        assertEquals("7 أيام", text(details, R.id.tv_interval_text));
        assertEquals("150 شيكل", text(details, R.id.tv_fee_text));
    }

    @Test
    public void violationTypeDetails() {
        ProcGuidePage guide = open();
        // The violations list is reached by clicking this label first; its row 1 is tapped only
        // afterwards.
        guide.findViewById(R.id.tv_map_vector).performClick();
        tapRow(guide, R.id.lst_violations, 1);
        ViolationTypeLstPage types = next(guide, ViolationTypeLstPage.class);
        assertEquals("يتابع قسم الصحة المخالفات ويمنح المخالف مهلة لإزالتها قبل تحرير المحضر.", text(types, R.id.tv_vio_notes));
        tapRow(types, R.id.lst_vio_type, 0);
        ViolationDetialsPage details = next(types, ViolationDetialsPage.class);
        assertEquals("تحرير إخطار للمخالف ثم محضر عند التكرار", text(details, R.id.tv_vio_proc_text));
        assertEquals("غرامة مالية تتضاعف عند التكرار", text(details, R.id.tv_vio_follow_proc_low_text));
    }

    @Test
    public void rashadCentreShowsItsHallsAndServices() {
        ProcGuidePage guide = open();
        guide.findViewById(R.id.tv_map_hypird).performClick();
        // tv_map_hypird is clicked before tv_rashad_center, in the order a user moves through the
        // guide.
        guide.findViewById(R.id.tv_rashad_center).performClick();
        RashadCenterPage centre = next(guide, RashadCenterPage.class);
        assertEquals(3, ((ListView) centre.findViewById(R.id.lst_rashad)).getAdapter().getCount());
        assertEquals(1, ((ListView) centre.findViewById(R.id.lst_temraze)).getAdapter().getCount());
        // getItem(1) is the second printing service, and the cast expects the adapter to hold
        // CenterServicesObj items.
        CenterServicesObj print = (CenterServicesObj) ((ListView) centre.findViewById(R.id.lst_rashad_printer)).getAdapter().getItem(1);
        assertEquals("طباعة بطاقات الدعوة", print.getService_type());
    }
}
