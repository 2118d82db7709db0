/*
 * Lets the user pick one point on a map. The map opens at a fixed centre and zoom, and the first
 * confirmed tap finishes the activity with that point as its result. Leaving with back sets no
 * result, so the caller receives RESULT_CANCELED and no coordinates.
 */
package gaza.mincipality.Shakwa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import gaza.mincipality.R;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;

/**
 * Map picker for ShakwaPage: a tap on the map returns the point as the String extras "latitude"
 * and "longitude" with RESULT_OK.
 */
public class Map2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // osmdroid configuration is loaded before setContentView inflates the MapView.
        org.osmdroid.config.Configuration.getInstance().load(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        setContentView(R.layout.map2);

        MapView mapView = (MapView) findViewById(R.id.mapview);
        mapView.setMultiTouchControls(true);
        // A fixed zoom of 15 around a fixed start point; pinch zoom stays available through the
        // multi-touch controls enabled above.
        mapView.getController().setZoom(15.0);
        mapView.getController().setCenter(new GeoPoint(31.5068570, 34.4599900));

        mapView.getOverlays().add(new MapEventsOverlay(new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                Intent intent = new Intent();
                // Both coordinates travel as text via String.valueOf, the form in which ShakwaObj
                // keeps them; 31.5 becomes "31.5".
                intent.putExtra("latitude", String.valueOf(p.getLatitude()));
                intent.putExtra("longitude", String.valueOf(p.getLongitude()));
                setResult(RESULT_OK, intent);
                // finish right after setResult ends the picker on the first tap, and returning
                // true consumes that tap.
                finish();
                return true;
            }

            @Override
            public boolean longPressHelper(GeoPoint p) { return false; }
        }));
    }
}
