/*
 * Exercises BuildingSearchOsm, the map page opened from Crafts, through its three searches: by
 * building number, street and postal code; by craft name; and by distance from the user's
 * position. Setup opens the page, then grants location and turns GPS on before answering the
 * page's own permission request, so every test starts with location allowed. Results are read from
 * the map's polygon overlays and from the page's lists. The Maps helpers supply fixes, polygon
 * lookups and taps.
 */
package gaza.mincipality.BuildinSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import gaza.mincipality.Maps;
import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.daleele.craft.Crafts;
import gaza.mincipality.daleele.craft.CraftsTest;

/** BuildingSearchOsm (Crafts → building map): its three searches and a tapped building's crafts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuildingSearchOsmTest {

    /**
     * Fill colour of a found building's outline, compared against the first polygon's paint.
     */
    static final int FOUND = Color.parseColor("#70f17009");
    /**
     * The controller is kept so the last test can take the page through pause, stop and destroy.
     */
    ActivityController<BuildingSearchOsm> screen;
    BuildingSearchOsm page;
    MapView map;

    /** A first visit: the page asks for location and the user allows it (GPS is on). */
    @Before
    public void openAndAllowLocation() {
        Crafts c = CraftsTest.openCrafts();
        c.findViewById(R.id.img_map_build).performClick();
        screen = Robolectric.buildActivity(BuildingSearchOsm.class, Shadows.shadowOf(c).getNextStartedActivity()).setup();
        page = screen.get();
        map = (MapView) page.findViewById(R.id.mapview);
        // The page asks during setup; its own request code and permissions are handed back, so it
        // treats the grant as the answer to that request.
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(page).getLastRequestedPermission();
        // Permissions and GPS are switched on before the reply, so the page finds location ready
        // when it handles the grant.
        Maps.locationOn();
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Which search runs depends on the fields that are filled when the search button is pressed.
     */
    void type(int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    @Test
    public void buildingByNumberStreetAndPostalThenTapListsItsCrafts() throws Exception {
        type(R.id.edt_building, "12");
        type(R.id.edt_street, "5");
        type(R.id.edt_postal_code, "970");
        page.findViewById(R.id.btn_builing_search).performClick();
        // The search answers in the background, so the polygons are awaited before they are
        // counted.
        Waits.until(() -> Maps.polygons(map).length > 0);
        assertEquals(1, Maps.polygons(map).length);
        assertEquals(FOUND, Maps.polygons(map)[0].getFillPaint().getColor());
        // The map is moved to the found building; 1e-4 degrees allows for the map's own rounding.
        assertEquals(31.506810, map.getMapCenter().getLatitude(), 1e-4);

        // The tapped point lies inside the found building's outline, so the tap loads that
        // building's crafts and labels.
        Maps.tap(map, new GeoPoint(31.5069, 34.46));
        ListView crafts = (ListView) page.findViewById(R.id.lst_crafts);
        Waits.until(() -> crafts.getAdapter() != null);
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_building_num_lbl)).getText().toString());
        assertEquals("970", ((TextView) page.findViewById(R.id.tv_building_num_lbl2)).getText().toString());
        assertEquals(2, crafts.getAdapter().getCount()); // the header and the one craft in 12/5
        assertEquals("نجارة الأمل", crafts.getAdapter().getItem(1));
    }

    @Test
    public void craftNameListsItsCraftsAndARowShowsItsBuilding() throws Exception {
        type(R.id.edt_craft, "صيدلية");
        page.findViewById(R.id.btn_builing_search).performClick();
        ListView names = (ListView) page.findViewById(R.id.lst_crafts_name);
        Waits.until(() -> names.getAdapter() != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ln_craft_name).getVisibility());
        assertEquals("صيدلية الشفاء", names.getAdapter().getItem(1));
        Waits.tap(names.getChildAt(0)); // the "الحرف" header row is no craft: a tap there does nothing
        // Idling lets any effect of the header tap run before the next step, so a wrong reaction
        // would show up below.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Position 1 is the first real craft; a null view still reaches the list's item listener.
        names.performItemClick(null, 1, 0);
        Waits.until(() -> Maps.polygons(map).length > 0);
        assertEquals(FOUND, Maps.polygons(map)[0].getFillPaint().getColor()); // building 3 on street 8
        assertEquals(31.512410, map.getMapCenter().getLatitude(), 1e-4);

        type(R.id.edt_craft, "مخبز الرمال"); // a name with a space
        page.findViewById(R.id.btn_builing_search).performClick();
        // The previous search's adapter is still set, so the wait checks both the count and the
        // new row's text.
        Waits.until(() -> names.getAdapter().getCount() == 2 && "مخبز الرمال".equals(names.getAdapter().getItem(1)));
        assertEquals("مخبز الرمال", names.getAdapter().getItem(1));

        type(R.id.edt_craft, "مطعم"); // no such craft: the last list goes away
        page.findViewById(R.id.btn_builing_search).performClick();
        Waits.until(() -> page.findViewById(R.id.ln_craft_name).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.ln_craft_name).getVisibility());
    }

    @Test
    public void buildingsWithinMetresOfTheFix() throws Exception {
        type(R.id.edt_space_meter, "100");
        page.findViewById(R.id.btn_builing_search).performClick();
        // The fix arrives after the button is pressed, so the page must search around a position
        // it receives later.
        Maps.fix(31.5127, 34.4457);
        Waits.until(() -> Maps.polygons(map).length > 0);
        assertEquals(2, Maps.polygons(map).length); // buildings 3 and 7 on street 8
        assertEquals(31.5127, map.getMapCenter().getLatitude(), 1e-3); // on the user, not on (0, 0)

        screen.pause().stop().destroy(); // leaving the screen ends its location updates
        // The page itself is registered as the location listener, so after destroy it must be gone
        // from the listeners.
        assertFalse(Maps.location().getLocationUpdateListeners().contains(page));
    }
}
