/*
 * Calls GpsUtils.turnGPSOn on a real home activity with the GPS provider first off, then on. When
 * off, the listener gets false and the location settings screen is started for result with request
 * code 1. When on, the listener gets true and nothing new is started. One list records every
 * listener call in order.
 */
package gaza.mincipality.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import gaza.mincipality.home;

/** GpsUtils.turnGPSOn, which the map pages call when location is off. */
@RunWith(RobolectricTestRunner.class)
public class GpsUtilsTest {

    @Test
    public void tellsTheListenerAndAsksToSwitchLocationOnWithRequestCode1() {
        home page = Robolectric.buildActivity(home.class).setup().get();
        LocationManager lm = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        ShadowActivity shadow = Shadows.shadowOf(page);
        List<Boolean> told = new ArrayList<>();

        // Only the GPS provider is switched, and each call's outcome follows that provider alone.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        new GpsUtils(page).turnGPSOn(told::add);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, asked.intent.getAction());
        assertEquals(1, asked.requestCode);

        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new GpsUtils(page).turnGPSOn(told::add);
        // The first intent was already taken off the queue, so null means the second call started
        // nothing.
        assertNull(shadow.getNextStartedActivityForResult());
        // One value per call in call order: a listener called twice, or not at all, fails here.
        assertEquals(List.of(false, true), told);
    }
}
