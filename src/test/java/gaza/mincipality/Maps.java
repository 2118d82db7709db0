package gaza.mincipality;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** Location and map steps for the map pages: permission and GPS on, a fix, polygons, a tap. */
public class Maps {

    public static ShadowLocationManager location() {
        return Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
    }

    /** Location allowed (both permissions) and GPS switched on. */
    public static void locationOn() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A fix at the point from GPS (a second for the map to follow it), then from the network. */
    public static void fix(double lat, double lon) {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lon);
            l.setTime(System.currentTimeMillis());
            location().simulateLocation(l);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    public static Polygon[] polygons(MapView map) {
        return map.getOverlays().stream().filter(o -> o instanceof Polygon).toArray(Polygon[]::new);
    }

    /** Draws the map as the screen does: tiles are asked for and overlays learn their shapes. */
    public static void draw(MapView map) {
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Taps the drawn map at the point with a finger. */
    public static void tap(MapView map, GeoPoint p) {
        draw(map);
        Point px = map.getProjection().toPixels(p, null);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px.x, px.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px.x, px.y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }
}
