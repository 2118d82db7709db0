/*
 * Exercises the water distribution map page. It checks the WMS tile layer, the area schedule shown
 * for the current fix and for a tapped point, the no-water report with and without a fix, and the
 * removal of the location listener on destroy. open() runs before each test: it turns location on,
 * clears the logged-in user name and opens the page from home's guide tab. It keeps the
 * controller, the page and the two views the tests read. Fixes and taps go through the Maps
 * helpers, while Waits.until drives the looper.
 */
package gaza.mincipality.daleele.waterSch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.wms.WMSTileSource;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gaza.mincipality.Maps;
import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

/** WaterSchOsm (home → guide tab → water distribution): the WMS map, the schedule, the no-water report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterSchOsmTest {

    /**
     * Kept so leavingStopsTheLocationUpdates can end the page's lifecycle; page comes from it.
     */
    ActivityController<WaterSchOsm> controller;
    WaterSchOsm page;
    MapView map;
    TextView schedule;

    @Before
    public void open() {
        Maps.locationOn();
        // UserName is a static field on home, so it is set to empty here and not left from an
        // earlier test; these tests run with no user logged in.
        home.UserName = "";
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.Dalele).performClick();
        h.findViewById(R.id.img_water_des).performClick();
        controller = Robolectric.buildActivity(WaterSchOsm.class, Shadows.shadowOf(h).getNextStartedActivity()).setup();
        page = controller.get();
        map = (MapView) page.findViewById(R.id.mapview);
        schedule = (TextView) page.findViewById(R.id.tv_map_area_hint);
    }

    @Test
    public void mapShowsTheWmsLayerFromTheMapServer() throws Exception {
        // The cast asserts that the map's tile source is a WMSTileSource. Tile index 0 yields a
        // full request URL, and only its prefix, the server's OWS endpoint, is checked.
        WMSTileSource wms = (WMSTileSource) map.getTileProvider().getTileSource();
        assertTrue(wms.getTileURLString(0).startsWith("http://maps.example:8080/geoserver/ows"));
        Waits.until(() -> {
            Maps.draw(map); // the screen redraws as tiles come in
            return map.getTileProvider().getTileCache().getSize() > 0;
        });
        // Asserted again because Waits.until does not fail on its own when its rounds run out.
        assertTrue(map.getTileProvider().getTileCache().getSize() > 0);
    }

    @Test
    public void scheduleForTheFixThenForATappedPoint() throws Exception {
        Maps.fix(31.51, 34.4548); // in area 1
        // Any text ends the wait. The full value holds the area's name and then one line per day
        // with its hours.
        Waits.until(() -> schedule.getText().length() > 0);
        assertEquals("منطقة الرمال\nالسبت : من 06:00 الى 14:00\nالثلاثاء : من 06:00 الى 14:00", schedule.getText().toString());

        Maps.tap(map, new GeoPoint(31.51, 34.4552)); // east of the fix, in area 2
        // The wait is on a word from area 2's name, not on non-empty text, because the view still
        // shows area 1's schedule.
        Waits.until(() -> schedule.getText().toString().contains("الدرج"));
        assertTrue(schedule.getText().toString().startsWith("منطقة الدرج والتفاح\nالأحد"));
    }

    @Test
    public void noWaterReportIsAnsweredWithSuccess() throws Exception {
        Maps.fix(31.51, 34.4548);
        View report = page.findViewById(R.id.img_report_no_water);
        report.performClick();
        TextView answer = (TextView) page.findViewById(R.id.tv_report_no_water);
        // The report button going GONE is taken as the sign that the answer arrived.
        Waits.until(() -> report.getVisibility() == View.GONE);
        assertEquals("تم ارسال طلبك بنجاح", answer.getText().toString());
    }

    /** The user closes the waiting dialog before any fix, then reports and taps the map. */
    @Test
    public void beforeAFixTheReportIsNotSentAndATapShowsThePointsSchedule() throws Exception {
        // Cancelling the waiting dialog before any Maps.fix leaves the page without a location,
        // the state this test is about.
        ShadowDialog.getLatestDialog().cancel();
        View report = page.findViewById(R.id.img_report_no_water);
        report.performClick();
        // This toast is read with no wait, and the button stays visible because nothing was sent.
        assertEquals("لم يتم الارسال", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, report.getVisibility());

        Maps.tap(map, new GeoPoint(31.51, 34.4552)); // area 2
        Waits.until(() -> schedule.getText().length() > 0);
        assertTrue(schedule.getText().toString().startsWith("منطقة الدرج والتفاح\nالأحد"));
    }

    @Test
    public void leavingStopsTheLocationUpdates() {
        // No fix or tap comes first, so the listener removal is checked on a page that never
        // received a location.
        controller.pause().stop().destroy();
        assertFalse(Maps.location().getLocationUpdateListeners().contains(page));
    }
}
