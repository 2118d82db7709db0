/*
 * Checks two pages from home's My services tab. The water meter needs a login and then shows the
 * account's current and previous readings and the consumption. The adopt-and-care page shows its
 * title and text and includes the slide menu.
 */
package gaza.mincipality.myservies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class MyServicesTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void waterMeterShowsTheAccountsReadings() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.MyServices).performClick();
        h.findViewById(R.id.img_water_meter).performClick();
        // Waits.login is given the LoginPage intent home started. It logs in and returns the
        // intent of the water meter page that LoginPage opens next.
        Intent page = Waits.login(Shadows.shadowOf(h).getNextStartedActivity(), "ahmad", "Gaza@2026");
        final WaterMeterPage meter = Robolectric.buildActivity(WaterMeterPage.class, page).setup().get();
        // The readings arrive after setup, so the wait is on the current reading being non-empty
        // before all three are read.
        Waits.until(() -> text(meter, R.id.tv_meter_read).length() > 0);
        assertEquals("1245", text(meter, R.id.tv_meter_read));
        assertEquals("1221", text(meter, R.id.tv_meter_prv_read));
        // 1245 − 1221 = 24, the consumption shown, and the expected text ends with a space after
        // its unit.
        assertEquals("24 كوب ", text(meter, R.id.tv_meter_cons));
    }

    @Test
    public void adoptAndCareOpensFromHomeWithItsText() {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.MyServices).performClick();
        h.findViewById(R.id.img_adopt_care).performClick();
        Intent i = Shadows.shadowOf(h).getNextStartedActivity();
        AdpotAndCare page = Robolectric.buildActivity(AdpotAndCare.class, i).setup().get();
        assertEquals("تبنَّ واعتنِ", text(page, R.id.tv_adopt_care_title));
        assertTrue(text(page, R.id.tv_adopt_care_1).startsWith("تدعو البلدية"));
        // Only the presence of the slide menu's name view is checked, not its text.
        assertNotNull(page.findViewById(R.id.tv_slide_menu_name));
    }
}
