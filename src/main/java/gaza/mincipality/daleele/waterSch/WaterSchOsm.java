/*
 * Shows an osmdroid map drawn from a WMS layer, with compass and my-location overlays, and shows
 * the water schedule for a point in a text hint. The first GPS fix and every confirmed single tap
 * do the same things: place the shared startMarker, centre the map, and run GetWaterSch with that
 * point's latitude and longitude appended to a URL from SQLiteCon. The no-water image posts the
 * last fix and CurrentArea through AddNoWater. Location updates start only on the
 * permission-granted path or after the GPS-enable result comes back. One shared progress field
 * holds whichever dialog the latest request opened, and the task callbacks dismiss it.
 */
package gaza.mincipality.daleele.waterSch;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.home;
import gaza.mincipality.misc.GpsUtils;
import gaza.mincipality.misc.HttpManagerAuth;
import gaza.mincipality.misc.HttpManagerPakge;
import gaza.mincipality.misc.RequestPackage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.osmdroid.wms.WMSEndpoint;
import org.osmdroid.wms.WMSParser;
import org.osmdroid.wms.WMSTileSource;

/**
 * Registered as the LocationListener for GPS updates in onRequestPermissionsResult and
 * onActivityResult. onDestroy unregisters it.
 */
public class WaterSchOsm extends Activity implements LocationListener
{
    /**
     * Request code that onActivityResult matches to start GPS updates once the user returns with
     * RESULT_OK.
     */
    private final int REQUEST_PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Code used for the runtime location permission request. onCreate also passes it when it calls
     * the grant handler directly.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Sent as area_num with each no-water report. It starts as "0", and no shown code changes it.
     */
    public static String CurrentArea = "0";
    public static List<WaterSchObj> WaterSch;
    Context ctx;
    private ImageView NoWater;
    TextView hint,hint3;
    /**
     * Latest fix from onLocationChanged. It stays null until the first update, and the report
     * click checks for that.
     */
    Location mLastLocation ;
    Marker startMarker;
    /**
     * Reassigned before each request, so a task's callback dismisses the dialog stored here when
     * the task finishes, not the one that existed when the task started.
     */
    ProgressDialog progress;
    MyLocationNewOverlay mMyLocationOverlay;
    LocationManager locationManager ;
    SQLiteCon sqlConnect ;
    private MapView mapView = null;
    WMSEndpoint cap;
    /**
     * Stays 0 until the first fix is handled, then becomes 1, so the marker-and-fetch block in
     * onLocationChanged runs once.
     */
    int Once = 0;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // osmdroid settings are loaded before setContentView, so the MapView inflated from the
        // layout is built with them.
        org.osmdroid.config.Configuration.getInstance().load(getApplicationContext(),PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
        setContentView(R.layout.osm);
        sqlConnect = new SQLiteCon(this);
        sqlConnect.InflateMenu(this);

        Typeface tf=Typeface.createFromAsset(getAssets(), "fonts/2.ttf");

        // Runtime permission requests exist only from API 23. Older versions grant location at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkLocationPermission();
        }

        // This first dialog stays open until the first fix, which dismisses it in
        // onLocationChanged. Without a fix it stays up.
        progress = new ProgressDialog(this);
        progress.setTitle("جاري التنفيذ");
        progress.setMessage("الرجاء الانتظار..");
        progress.show();

        hint = (TextView) findViewById(R.id.tv_map_area_hint);
        hint3 = (TextView) findViewById(R.id.tv_report_no_water);

        mapView = (MapView) findViewById(R.id.mapview);
        // 18.0 is a street-level zoom. The first fix or tap later recentres the map without
        // changing it.
        mapView.getController().setZoom(18.0);
        mapView.setMultiTouchControls(true);

        hint3.setTypeface(tf);
        hint.setTypeface(tf);

        CompassOverlay compassOverlay = new CompassOverlay(this, mapView);
        compassOverlay.enableCompass();
        mapView.getOverlays().add(compassOverlay);

        //location gps
        Context context = getApplicationContext();
        org.osmdroid.config.Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));
        GpsMyLocationProvider provider = new GpsMyLocationProvider(context);
        MyLocationNewOverlay MyLocationOverlay = new MyLocationNewOverlay(provider, mapView);
        MyLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(MyLocationOverlay);

        //WMS tile source
        String[] baseUrls = {"http://maps.example:8080/geoserver/ows?service=wms&request=GetCapabilities"};
        // Requests the named layer over WMS 1.1.1 in EPSG:4326 with an empty style and 256-pixel
        // tiles, and replaces the default tile source.
        WMSTileSource basewms = new WMSTileSource("WMS", baseUrls, "cite:V_LANDMARKS_V2", "1.1.1", "EPSG:4326", "", 256);
        mapView.setTileSource(basewms);

        //Map listener
        MapEventsOverlay OverlayEvents = new MapEventsOverlay(new MapEventsReceiver()
        {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p)
            {
                // A tap before the first fix makes the marker that the fix then reuses.
                if (startMarker == null)
                    startMarker = new Marker(mapView);
                startMarker.setPosition(p);
                startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                startMarker.setTitle("الموقع المختار");
                startMarker.showInfoWindow();
                mapView.getOverlays().add(startMarker);
                mapView.getController().setCenter(p);

                // The point is appended as "lat/lon". For example, a tap at 31.52, 34.45 requests
                // GetURL("36") + "31.52/34.45".
                new GetWaterSch().execute(sqlConnect.GetURL("36") + p.getLatitude() + "/" + p.getLongitude());

                // The new dialog goes into the shared field, and GetWaterSch.onPostExecute
                // dismisses it when the fetch completes.
                progress = new ProgressDialog(WaterSchOsm.this);
                progress.setTitle("جاري التنفيذ");
                progress.setMessage("الرجاء الانتظار..");
                progress.show();

                return true;
            }
            @Override
            public boolean longPressHelper(GeoPoint p) { return false; }
        });

        mapView.getOverlays().add(OverlayEvents);

        //Add No water
        NoWater = (ImageView) findViewById(R.id.img_report_no_water);
        NoWater.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // "0" is sent when home.UserName is empty. Otherwise the logged-in user's home.Oid
                // is sent.
                String UserID = "0";

                // Without a fix there is no location to report.
                if (mLastLocation == null) {
                    Toast.makeText(getBaseContext(), "لم يتم الارسال", Toast.LENGTH_LONG).show();
                    return;
                }

                if(!home.UserName.equals(""))
                    UserID = home.Oid;

                RequestPackage p = new RequestPackage();

                p.setMethod("POST");
                p.setUri(sqlConnect.GetURL("27"));
                p.setParam("user_id", UserID);
                // x carries latitude and y carries longitude, in that order.
                p.setParam("x", String.valueOf(mLastLocation.getLatitude()));
                p.setParam("y", String.valueOf(mLastLocation.getLongitude()));
                p.setParam("area_num", CurrentArea);

                // AddNoWater takes the package on a background thread. Its callbacks report
                // success or failure on the UI thread.
                new AddNoWater().execute(p);

                progress = new ProgressDialog(WaterSchOsm.this);
                progress.setTitle("جاري التنفيذ");
                progress.setMessage("الرجاء الانتظار..");
                progress.show();

            }
        });
        // With the permission already held, the grant path below starts the location updates now.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            onRequestPermissionsResult(MY_PERMISSIONS_REQUEST_LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Posts one no-water report. A null body, or a body that contains "error" anywhere, counts as
     * a failure.
     */
    private class AddNoWater extends AsyncTask<RequestPackage , String, String>
    {
        @Override
        protected String doInBackground(RequestPackage... params) {
            String content = HttpManagerPakge.getData(params[0]);

            if (null == content || content.contains("error")) {
                // Cancelling here makes AsyncTask call onCancelled instead of onPostExecute, so
                // the failure toast shows and the button stays visible for a retry.
                cancel(true);
                content = null;
            }

            return content;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            Toast.makeText(getBaseContext(),"لم يتم الارسال", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onPostExecute(String result)
        {
            progress.dismiss();

            // After a successful report the button is hidden, so this screen cannot send a second
            // report.
            hint3.setText("تم ارسال طلبك بنجاح");
            NoWater.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the schedule for one point and turns the JSON reply into display text through
     * SQLiteCon.GetWaterSchString, off the UI thread.
     */
    private class GetWaterSch extends AsyncTask<String, String, String>
    {
        @Override
        protected String doInBackground(String... params) {
            String content = HttpManagerAuth.getData(params[0]);

            // The same failure test as AddNoWater, but with no cancel, so onPostExecute still runs
            // and dismisses the dialog.
            if (null == content || content.contains("error")) {
                content = null;
            }
            else
            {
                try {
                    // If JSON parsing throws, content is set to null as for a failed request, so
                    // the hint is emptied rather than showing the raw response body.
                    content = sqlConnect.GetWaterSchString(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    content = null;
                }
            }

            return content;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(String result) {
            progress.dismiss();
            // A null result leaves the hint empty.
            hint.setText(result);
        }
    }

    /**
     * Fetches a WMS capabilities document on a new thread and stores the parsed endpoint in cap.
     * Failures are only printed, and cap then keeps its previous value.
     */
    private void downloadAndParse(final String capabilitiesUrl)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HttpURLConnection urlConnection = null;
                InputStream inputStream = null;
                try
                {
                    URL url = new URL(capabilitiesUrl);

                    urlConnection = (HttpURLConnection) url.openConnection();
                    inputStream = urlConnection.getInputStream();
                    // cap is written from this worker thread, and no synchronization is shown for
                    // readers on other threads.
                    cap = WMSParser.parse(inputStream);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // The stream is closed before the connection is disconnected. Errors from
                    // either step are ignored so that both are always tried.
                    if (inputStream != null)
                    {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                        }
                    }
                    if (urlConnection != null)
                    {
                        try {
                            urlConnection.disconnect();
                        } catch (Exception e)
                        {
                        }
                    }
                } // end finally
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        // Reloads osmdroid settings and forwards the resume to the MapView so tile loading and
        // overlays restart.
        org.osmdroid.config.Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));

        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Context context = getApplicationContext();
        // Saves osmdroid settings before the map pauses, so changes made while the screen was
        // shown are kept.
        org.osmdroid.config.Configuration.getInstance().save(context, PreferenceManager.getDefaultSharedPreferences(context));

        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // locationManager is set only on the granted-permission path. Without the check, a screen
        // that never got permission would throw here.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        // progress is always set in onCreate, so it is non-null here.
        progress.dismiss();
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // Every fix updates mLastLocation, so a report sends the most recent position.
        mLastLocation=location;

        // Only the first fix places startMarker, centres the map and fetches the schedule. Later
        // fixes just refresh mLastLocation. The map tap handlers reuse this marker, or make it
        // when a tap comes first.
        if(Once == 0)
        {
            // Closes the opening dialog from onCreate before a new one is opened for the schedule
            // fetch.
            progress.dismiss();

            GeoPoint StartPoint = new GeoPoint(location.getLatitude(),location.getLongitude());

            if (startMarker == null)
                startMarker = new Marker(mapView);
            startMarker.setPosition(StartPoint);
            startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
            startMarker.setTitle("موقعك الحالي");
            startMarker.showInfoWindow();

            mapView.getOverlays().add(startMarker);
            mapView.getController().setCenter(StartPoint);

            // Same request as a map tap, built from the fix coordinates.
            new GetWaterSch().execute(sqlConnect.GetURL("36") + location.getLatitude() + "/" + location.getLongitude());

            progress = new ProgressDialog(this);
            progress.setTitle("جاري التنفيذ");
            progress.setMessage("الرجاء الانتظار..");
            progress.show();

            // After this, later fixes skip the block.
            Once++;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. Other results fall through without any action.
        switch (requestCode)
        {
            case REQUEST_PERMISSIONS_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK)
                {
                    // Uses the manager set in onRequestPermissionsResult. Updates start here only
                    // if GPS is now on.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    {
                        // Returns without registering unless fine or coarse location is held.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        {
                            return;
                        }
                        // Asks for GPS fixes at most every 5000 ms, and only after a move of 1
                        // metre or more.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);
                        break;
                    }
                }
        }
    }

    /**
     * Returns true when fine location is already held. Otherwise it starts a request and returns
     * false, and the result comes back in onRequestPermissionsResult.
     */
    public boolean checkLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(this,

                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Both branches make the same request, so the rationale check does not change what
            // happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,

                    Manifest.permission.ACCESS_FINE_LOCATION))
            {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},

                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else
            {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_LOCATION:
            {
                // Android passes an empty grantResults when the request is interrupted, so the
                // length check keeps that case on the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Permission Granted
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    {
                        Context context = getApplicationContext();
                        org.osmdroid.config.Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));
                        GpsMyLocationProvider provider = new GpsMyLocationProvider(context);
                        MyLocationNewOverlay MyLocationOverlay = new MyLocationNewOverlay(provider, mapView);
                        MyLocationOverlay.enableMyLocation();
                        mapView.getOverlays().add(MyLocationOverlay);

                        try
                        {
                            // Stored in the field so that onActivityResult and onDestroy can use
                            // the same manager.
                            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                            //is GPS enabled
                            boolean isGPSEnabled = false;

                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                            {
                                return;
                            }

                            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                            //turn on GPS
                            if (!isGPSEnabled)
                            {
                                // The callback ignores the reported status. If GPS is still off at
                                // the check below, no updates are registered here, and
                                // onActivityResult is the other place that can start them.
                                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() { @Override public void gpsStatus(boolean isGPSEnable) { } });
                            }

                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                            {
                                // Same rate as onActivityResult: 5000 ms or 1 metre.
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);
                            }
                        }
                        catch(Exception ex){}

                        //Map listener
                        MapEventsOverlay OverlayEvents = new MapEventsOverlay(new MapEventsReceiver()
                        {
                            @Override
                            public boolean singleTapConfirmedHelper(GeoPoint p)
                            {
                                if (startMarker == null)
                                    startMarker = new Marker(mapView);
                                startMarker.setPosition(p);
                                startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                                startMarker.setTitle("الموقع المختار");
                                startMarker.showInfoWindow();
                                mapView.getOverlays().add(startMarker);
                                mapView.getController().setCenter(p);

                                new GetWaterSch().execute(sqlConnect.GetURL("36") + p.getLatitude() + "/" + p.getLongitude());

                                progress = new ProgressDialog(WaterSchOsm.this);
                                progress.setTitle("جاري التنفيذ");
                                progress.setMessage("الرجاء الانتظار..");
                                progress.show();

                                return true;
                            }

                            @Override
                            public boolean longPressHelper(GeoPoint p)
                            {
                                return false;
                            }
                        });

                        // Adds a tap overlay with the same handler as the one in onCreate. It is
                        // added even when the location setup above failed and its exception was
                        // swallowed.
                        mapView.getOverlays().add(OverlayEvents);
                    }

                } else
                {
                    // permission denied
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                // Ends handling for this code. Other request codes are ignored.
                return;
            }
        }
    }
}
