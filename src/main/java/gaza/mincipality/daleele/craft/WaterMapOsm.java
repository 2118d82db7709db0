/*
 * Shows an OpenStreetMap view centred on the device's GPS position, then fetches nearby building
 * outlines from a server and draws them as tappable polygons. onCreate builds the map and its
 * overlays, shows a progress dialog, asks for location permission and registers this activity for
 * GPS updates. The first fix in onLocationChanged places a marker, builds a request URL from a
 * stored base address, the coordinates and the "distance" intent extra, and starts GetBuilding.
 * GetBuilding downloads and parses the JSON into the static maplist off the UI thread, then draws
 * one polygon per entry, or reports failure through onCancelled.
 */
package gaza.mincipality.daleele.craft;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsResult;

import gaza.mincipality.BuildingLocObj;
import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.GpsUtils;
import gaza.mincipality.misc.HttpManagerAuth;
import gaza.mincipality.misc.MapObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class WaterMapOsm extends Activity implements LocationListener {

    /**
     * Request code passed by checkLocationPermission and matched in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    LocationManager locationManager;
    private MapView mapView = null;
    TextView craftname;
    /**
     * Stays 0 until the first location fix is handled, then gates the one-time marker placement
     * and server fetch.
     */
    int Once = 0;
    public static SQLiteCon sqlConnect;
    /**
     * Written by GetBuilding.doInBackground and read afterwards by onPostExecute and by every
     * polygon's tap handler.
     */
    public static List<MapObj> maplist;
    /**
     * Reassigned in onLocationChanged, so onDestroy and GetBuilding's callbacks dismiss whichever
     * dialog was created last.
     */
    ProgressDialog progress;
    Typeface normal;
    List<Polygon> polygon;
    String content;
    Marker startMarker;
    Location mLastLocation;
    static final int REQUEST_LOCATION = 199;
    PendingResult<LocationSettingsResult> result;
    List<BuildingLocObj> BuildingLst;
    /**
     * Set before execute, so doInBackground can cancel the running task through this field.
     */
    GetBuilding task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        sqlConnect = new SQLiteCon(WaterMapOsm.this);
        sqlConnect.InflateMenu(WaterMapOsm.this);
        Typeface newsRegulars = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        // Runtime permission requests exist only from API 23 on; older devices hold the manifest
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }
        craftname = findViewById(R.id.tv_map_craft_name);
        progress = new ProgressDialog(WaterMapOsm.this);
        progress.setTitle("جاري التنفيذ");
        progress.setMessage("الرجاء الانتظار..");
        // This first dialog stays up until onLocationChanged receives the first fix.
        progress.show();
        craftname.setTypeface(newsRegulars);
        mapView = (MapView) this.findViewById(R.id.mapview);
        Context ctx = getApplicationContext();
        // osmdroid's settings are loaded from the default shared preferences before the map's
        // overlays are set up.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mapView.getController().setZoom(18.0);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.setFlingEnabled(true);
        final CompassOverlay mCompassOverlay = new CompassOverlay(WaterMapOsm.this, mapView);
        mCompassOverlay.enableCompass();
        mapView.getOverlays().add(mCompassOverlay);
        final Context context = this.getApplicationContext();
        final CopyrightOverlay copyrightOverlay = new CopyrightOverlay(context);
        mapView.getOverlays().add(copyrightOverlay);
        final DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        final ScaleBarOverlay scaleBarOverlay = new ScaleBarOverlay(mapView);
        // With centring on, the x offset of half the screen width, for example 540 px on a 1080 px
        // wide display, puts the bar mid-screen, 10 px from the top.
        scaleBarOverlay.setCentred(true);
        //play around with these values to get the location on screen in the right place for your application
        scaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        mapView.getOverlays().add(scaleBarOverlay);
        GpsMyLocationProvider gpsMyLocationProvider = new GpsMyLocationProvider(ctx);
        MyLocationNewOverlay mMyLocationOverlay = new MyLocationNewOverlay(gpsMyLocationProvider, mapView);

        mMyLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(mMyLocationOverlay);
        // The overlay draws the device position and keeps the map centred on it as it moves.
        mMyLocationOverlay.enableFollowLocation();
        try {
            locationManager = (LocationManager)
                    getSystemService(LOCATION_SERVICE);
            // With neither fine nor coarse permission, onCreate stops before registering; updates
            // then start only from onRequestPermissionsResult after a grant.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (!locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER)) {
                // The status callback does nothing; if GPS gets enabled later, registration
                // happens in onActivityResult for request code 1.
                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
                    @Override
                    public void gpsStatus(boolean isGPSEnable) {
                    }
                });

            }
            // Checked again because GPS may still be off; updates arrive at most every 5000 ms and
            // only after a move of at least 1 m.
            if (locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER)) {

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);

            }
        } catch (Exception e) {
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing this listener stops fixes from reaching a destroyed activity; dismissing the
        // dialog keeps its window from outliving the activity.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        progress.dismiss();
    }
    @Override
    public void onLocationChanged(Location location) {
        // Every valid fix updates mLastLocation, but only the first one, while Once is 0, triggers
        // the setup below.
        if (location != null && location.getProvider() != null) {
            mLastLocation = location;
            if (Once == 0) {

                progress.dismiss();
                // Anchoring at the centre places the marker's middle on the fix rather than its
                // bottom edge.
                GeoPoint startPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                startMarker = new Marker(mapView);
                startMarker.setPosition(startPoint);
                startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                startMarker.setTitle("موقعك الحالي");
                startMarker.showInfoWindow();
                mapView.getOverlays().add(startMarker);
                mapView.getController().setCenter(startPoint);
                Once++;
                String dis=getIntent().getStringExtra("distance");
                // Longitude comes before latitude; for a base of ".../api", lon 34.46, lat 31.5
                // and distance "500" the URL is ".../api/34.46/31.5/500". A missing extra appends
                // the text null.
                String url = sqlConnect.GetURL("44") + "/" + mLastLocation.getLongitude() + "/" + mLastLocation.getLatitude() + "/" +dis;
                task = new GetBuilding();
                task.execute(new String[]{url});
                // A new dialog covers the fetch; onPostExecute or onCancelled dismisses it.
                progress = new ProgressDialog(WaterMapOsm.this);
                progress.setTitle("جاري التنفيذ");
                progress.setMessage("الرجاء الانتظار..");
                progress.show();

            }
        }
    }
    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 1 with RESULT_OK re-checks GPS and registers for updates.
            if (requestCode == 1) {
                if (locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER)) {

                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);
                }
            }

        }
    }
    /**
     * Returns true only when fine location is already granted; otherwise both branches issue the
     * same request and it returns false, with the answer arriving later in
     * onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay! Do the
                    // location-related task you need to do.
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // onCreate returned before registering when permission was missing, so
                        // this branch repeats its location setup and adds another my-location
                        // overlay, this one without follow mode.
                        Context ctx = getApplicationContext();
                        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
                        GpsMyLocationProvider gpsMyLocationProvider = new GpsMyLocationProvider(ctx);
                        MyLocationNewOverlay mMyLocationOverlay = new MyLocationNewOverlay(gpsMyLocationProvider, mapView);
                        mMyLocationOverlay.enableMyLocation();
                        mapView.getOverlays().add(mMyLocationOverlay);
                        try {
                            // This local variable shadows the field, which onCreate already
                            // assigned before its permission check returned.
                            LocationManager locationManager = (LocationManager)
                                    getSystemService(LOCATION_SERVICE);
                            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            if (!locationManager.isProviderEnabled(
                                    LocationManager.GPS_PROVIDER)) {
                                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
                                    @Override
                                    public void gpsStatus(boolean isGPSEnable) {
                                    }
                                });

                            }
                            if (locationManager.isProviderEnabled(
                                    LocationManager.GPS_PROVIDER)) {

                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);
                            }
                        } catch (Exception e) {
                        }
                    }

                } else {

                    // permission denied, boo! Disable the
                    // functionality that depends on this permission.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
            }
            break;

        }
    }
    /**
     * doInBackground runs on a worker thread and writes the activity fields content and maplist;
     * onPostExecute and onCancelled run on the UI thread.
     */
    private class GetBuilding extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... urls) {
            content = HttpManagerAuth.getData(urls[0]);
            // A null body or one containing "error" cancels the task, so onCancelled shows the
            // server message instead of onPostExecute running.
            if (content == null || content.contains("error")) {
                task.cancel(true);
                return null;
            }
            try {
                maplist = App(content);
            } catch (JSONException e) {
                // A response that does not parse goes to onCancelled as well, so onPostExecute
                // never draws a missing or stale list.
                e.printStackTrace();
                cancel(true);
            }
            // The returned string is unused; onPostExecute reads the content field instead.
            return content;
        }
        @Override
        protected void onPostExecute(String strJson) {
            progress.dismiss();
            // App only adds entries that have a CRAFT_NAME key, so a body without that text means
            // the result held no buildings, for example an empty array.
            if (!content.contains("CRAFT_NAME")) {
                Toast.makeText(getBaseContext(), "هذا المبنى غير موجود", Toast.LENGTH_LONG).show();
            } else {
                // Kept in a final local array so each tap handler can reach its sibling polygons
                // and recolour them.
                final Polygon[] polygon = new Polygon[maplist.size()];
                for (int a = 0; a < maplist.size(); a++) {
                    // X and Y hold comma-separated coordinates whose element 0 is skipped, and X
                    // must have at least as many elements as Y; for Y "v,31.50,31.51,31.52" the
                    // loop makes three points, Y as latitude and X as longitude.
                    String[] polyY = maplist.get(a).getY().split(",");
                    String[] polyX = maplist.get(a).getX().split(",");
                    List<GeoPoint> geoPoints = new ArrayList<>();
                    for (int i = 0; i < polyY.length - 1; i++) {
                        geoPoints.add(new GeoPoint(Double.parseDouble(polyY[i+1]), Double.parseDouble(polyX[i+1])));
                    }
                    // The first vertex is appended again so the outline closes, and the map is
                    // centred on it below.
                    GeoPoint center = new GeoPoint(Double.parseDouble(polyY[1]), Double.parseDouble(polyX[1]));
                    geoPoints.add(center);
                    // The anonymous class needs an effectively final copy of the loop index.
                    int x=a;
                    polygon[a] = new Polygon() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
                            // A tap shows this entry's craft name, resets every outline to black,
                            // then draws the tapped one in red.
                            craftname.setText(maplist.get(x).getCraftName());
                            for(int f=0;f<maplist.size();f++ ) {
                                polygon[f].setStrokeColor(Color.BLACK);
                                if (f == x) {//passing index of tile here as x
                                    polygon[x].setStrokeColor(Color.RED);
                                }
                            }
                            // You can return true to prevent later called listeners from receiving this event.
                            return super.onSingleTapConfirmed(event, mapView);
                        }
                    };
                    polygon[a].setPoints(geoPoints);
                    polygon[a].setFillColor(Color.LTGRAY);
                    polygon[a].setStrokeWidth(3.0f);
                    mapView.getOverlays().add(polygon[a]);
                    // Zoom and centre are set on each pass, so the last entry's first vertex wins;
                    // with three entries the map ends on the third.
                    mapView.getController().setZoom(19);
                    mapView.getController().setCenter(center);

                }
            }
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Runs for both cancel paths, an error response and a parse failure, after dismissing
            // the fetch dialog.
            progress.dismiss();
            Toast.makeText(getBaseContext(), "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
        }
        /**
         * Requires "result" to be an array whose only element is itself an array of objects:
         * {"result":[[{...},{...}]]} serialises to "[[{...},{...}]]", and stripping the outer
         * brackets leaves "[{...},{...}]" to parse. Each object needs CRAFT_NAME, X and Y, since
         * getString throws JSONException when one is missing, which doInBackground turns into a
         * cancel.
         */
        public List<MapObj> App(String jsonData) throws JSONException {
            final List<MapObj> list = new ArrayList<>();
            JSONObject root = new JSONObject(jsonData);
            String result = root.getJSONArray("result").toString();
            String mainObject = result.substring(1);//remove first letter [
            mainObject = mainObject.substring(0, mainObject.length() - 1);//remove last letter ]
            JSONObject jsonObject;
            JSONArray entries = new JSONArray(mainObject);
            for (int i = 0; i < entries.length(); i++) {
                jsonObject = entries.getJSONObject(i);
                MapObj MapObj = new MapObj();
                MapObj.setCraftName(jsonObject.getString("CRAFT_NAME"));
                MapObj.setX(jsonObject.getString("X"));
                MapObj.setY(jsonObject.getString("Y"));
                list.add(MapObj);
            }
            return list;
        }
    }
}
