/*
 * Drives the crafts pages with native graphics through six tests. A name-and-street search whose
 * single result opens that building's outline on a map. A near-me map limited by a distance in
 * whole metres. A refused fractional distance. A street containing a space. Two GPS-only runs that
 * end by checking that the destroyed page is no longer among the location listeners. Location is
 * switched on before each test, fixes and taps go through the Maps helpers, and Waits.until pumps
 * the main looper while the answers arrive.
 */
package gaza.mincipality.daleele.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import gaza.mincipality.Maps;
import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

/** Crafts (home → guide tab → crafts): the search by name and street, and the crafts near the fix. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CraftsTest {

    /**
     * JUnit runs this before every test method, so each test starts from the same location setup,
     * including those that only build Crafts.
     */
    @Before
    public void locationOn() {
        Maps.locationOn();
    }

    /** Opens Crafts from home's guide tab, as the user does. */
    public static Crafts openCrafts() {
        // Building home and clicking through it means Crafts receives the intent home really
        // sends, extras included.
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.Dalele).performClick();
        h.findViewById(R.id.img_crafts).performClick();
        // getNextStartedActivity removes the intent it returns, so home's started intent is read
        // once, here.
        return Robolectric.buildActivity(Crafts.class, Shadows.shadowOf(h).getNextStartedActivity()).setup().get();
    }

    @Test
    public void craftFoundByNameAndStreetOpensItsBuildingOnTheMap() throws Exception {
        Crafts c = openCrafts();
        ((EditText) c.findViewById(R.id.edt_craft_name)).setText("نجارة");
        ((EditText) c.findViewById(R.id.edt_craft_street)).setText("5");
        c.findViewById(R.id.btn_craft_search1).performClick();
        ListView list = (ListView) c.findViewById(R.id.lst_crafts_shw);
        // The test takes a non-null adapter as the sign that the search answered. Waits.until
        // returns without failing after about 300 rounds of 20 ms, which leaves the assertion
        // below to report a missing answer.
        Waits.until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the name is read from the row
        // the adapter produces, not from a laid-out child.
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_lstem_name_get);
        assertEquals("نجارة الأمل", name.getText().toString());

        // Clicking row 0 should start CraftBuildMapClick, and the next line builds that page from
        // the intent Crafts recorded.
        list.performItemClick(null, 0, 0);
        CraftBuildMapClick page = Robolectric.buildActivity(CraftBuildMapClick.class,
                Shadows.shadowOf(c).getNextStartedActivity()).setup().get();
        MapView map = (MapView) page.findViewById(R.id.mapview);
        // The fix is sent only after setup(), so the page has already gone through create, start
        // and resume when it comes.
        Maps.fix(31.52, 34.45);
        Waits.until(() -> Maps.polygons(map).length > 0);
        List<GeoPoint> outline = Maps.polygons(map)[0].getActualPoints();
        assertEquals(5, outline.size()); // building 12 on street 5: four corners and the closing one
        // A tolerance of 1e-6 degrees is about a tenth of a metre, so the first corner must match
        // the stored outline closely.
        assertEquals(31.506810, outline.get(0).getLatitude(), 1e-6);
        assertEquals(34.459890, outline.get(0).getLongitude(), 1e-6);
    }

    @Test
    public void nearMeDrawsTheCraftsWithinTheDistance() throws Exception {
        Crafts c = openCrafts();
        ((EditText) c.findViewById(R.id.edt_map_distance)).setText("100");
        // "100" is a whole number, so the click is expected to start WaterMapOsm rather than show
        // the distance toast.
        c.findViewById(R.id.img_map).performClick();
        WaterMapOsm page = Robolectric.buildActivity(WaterMapOsm.class,
                Shadows.shadowOf(c).getNextStartedActivity()).setup().get();
        MapView map = (MapView) page.findViewById(R.id.mapview);
        Maps.fix(31.5069, 34.46);
        Waits.until(() -> Maps.polygons(map).length > 0);
        assertEquals(2, Maps.polygons(map).length); // the crafts of buildings 12 and 14, 0 m and ~50 m away
        Maps.tap(map, new GeoPoint(31.5072, 34.4604)); // building 14
        // Tapping inside building 14 selects its craft, and the page writes that craft's name into
        // the detail field.
        assertEquals("حدادة الشوا", ((TextView) page.findViewById(R.id.tv_map_craft_name)).getText().toString());
    }

    @Test
    public void distanceThatIsNotAWholeNumberIsRefused() {
        Crafts c = openCrafts();
        ((EditText) c.findViewById(R.id.edt_map_distance)).setText("1.5");
        // 1.5 is refused although it is a number, because only a whole count of metres is
        // accepted.
        c.findViewById(R.id.img_map).performClick();
        assertEquals("الرجاء ادخال المسافة بالمتر ", ShadowToast.getTextOfLatestToast());
        // No page is started for a refused distance, and the toast above is the only feedback.
        assertNull(Shadows.shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void streetWithASpaceIsSentAsOneValue() throws Exception {
        Crafts c = openCrafts();
        ((EditText) c.findViewById(R.id.edt_craft_name)).setText("نجارة");
        ((EditText) c.findViewById(R.id.edt_craft_street)).setText("شارع 5");
        // The street text contains a space. The search still has to go out as one street value and
        // come back with an answer.
        c.findViewById(R.id.btn_craft_search1).performClick();
        ListView list = (ListView) c.findViewById(R.id.lst_crafts_shw);
        Waits.until(() -> list.getAdapter() != null);
        // An empty answer yields an adapter with zero rows rather than no adapter, which is what
        // lets the wait above end.
        assertEquals(0, list.getAdapter().getCount()); // the server answered: no craft on that street
    }

    /** The network provider is off; a fix comes from GPS alone. */
    static void gpsFix(double lat, double lon) {
        // With the network provider off, GPS is the only enabled source, so this fix reaches the
        // pages through GPS alone.
        Maps.location().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // A Location built this way has time 0 until set, so it gets the current time here.
        l.setTime(System.currentTimeMillis());
        Maps.location().simulateLocation(l);
        // Advancing the main looper by one second of simulated time also runs callbacks posted
        // with a short delay, before the test goes on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void buildingOnAGpsFixThenLeavingStopsTheUpdates() throws Exception {
        // The intent is built by hand with BuildNum "12" and StreetNum "5" as strings, so this
        // test reaches the same building as the search test without going through Crafts.
        ActivityController<CraftBuildMapClick> page = Robolectric.buildActivity(CraftBuildMapClick.class,
                new Intent(RuntimeEnvironment.getApplication(), CraftBuildMapClick.class)
                        .putExtra("BuildNum", "12").putExtra("StreetNum", "5")).setup();
        MapView map = (MapView) page.get().findViewById(R.id.mapview);
        gpsFix(31.52, 34.45);
        Waits.until(() -> Maps.polygons(map).length > 0);
        assertEquals(1, Maps.polygons(map).length);
        // pause, stop and destroy run in lifecycle order, and the check then looks for the
        // activity object itself among the registered location listeners.
        page.pause().stop().destroy();
        assertFalse(Maps.location().getLocationUpdateListeners().contains(page.get()));
    }

    @Test
    public void nearMeOnAGpsFixThenLeavingStopsTheUpdates() throws Exception {
        Crafts c = openCrafts();
        ((EditText) c.findViewById(R.id.edt_map_distance)).setText("100");
        c.findViewById(R.id.img_map).performClick();
        // The controller is kept, not just the activity, so the test can end the page's lifecycle
        // itself.
        ActivityController<WaterMapOsm> page = Robolectric.buildActivity(WaterMapOsm.class,
                Shadows.shadowOf(c).getNextStartedActivity()).setup();
        MapView map = (MapView) page.get().findViewById(R.id.mapview);
        gpsFix(31.5069, 34.46);
        Waits.until(() -> Maps.polygons(map).length > 0);
        // The GPS fix is the same point used in nearMeDrawsTheCraftsWithinTheDistance, so the same
        // two crafts are expected.
        assertEquals(2, Maps.polygons(map).length);
        page.pause().stop().destroy();
        assertFalse(Maps.location().getLocationUpdateListeners().contains(page.get()));
    }
}
