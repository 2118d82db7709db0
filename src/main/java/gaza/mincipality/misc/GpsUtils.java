package gaza.mincipality.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Asks the user to switch location on. The location settings screen is started for result with
 * request code 1, which the map screens handle in onActivityResult.
 */
public class GpsUtils {

    private Context context;

    public GpsUtils(Context context) {
        this.context = context;
    }

    public void turnGPSOn(onGpsListener onGpsListener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener.gpsStatus(true);
        } else {
            ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            onGpsListener.gpsStatus(false);
        }
    }

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
