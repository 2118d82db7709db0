/*
 * Shows one building's outline on an osmdroid map, found by the building and street numbers passed
 * in the starting Intent. onCreate sets up the map overlays, shows a progress dialog and, when
 * location permission is already held, asks for GPS updates; a permission granted later is handled
 * in onRequestPermissionsResult and a GPS-enable result in onActivityResult, both of which
 * register the same updates. The first location fix in onLocationChanged starts GetBuilding, which
 * downloads the building's coordinates off the main thread into the shared content and BuildingLst
 * fields; onPostExecute then draws one polygon per building and centres the map on it. The
 * progress field is replaced by a new dialog along the way, so each step dismisses whichever
 * dialog is current.
 */
package gaza.mincipality.daleele.craft;

import android.Manifest;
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsResult;

import gaza.mincipality.BuildingLocObj;
import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.GpsUtils;
import gaza.mincipality.misc.HttpManagerAuth;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class CraftBuildMapClick extends Activity implements LocationListener {
    public static SQLiteCon sqlConnect;
    LocationManager locationManager;
    ProgressDialog progress ;
    /**
     * Counts handled location fixes; the building request is sent only while it is 0, so later
     * fixes start no new downloads.
     */
    int Once =0;
    PendingResult<LocationSettingsResult> result;
    Location mLastLocation;
    Marker startMarker;
    /**
     * Raw server response, written on the background thread in doInBackground and read on the main
     * thread in onPostExecute.
     */
    String content;
    private MapView mapView = null;
    Typeface normal;
    Polygon polygon;
    GetBuilding task;
    String BuildNum,StreetNum;
    /**
     * Buildings parsed from content; each carries comma-separated X and Y coordinate strings.
     */
    List<BuildingLocObj> BuildingLst;
    static final int REQUEST_LOCATION = 199;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.craft_click_map);
        sqlConnect=new SQLiteCon(this);
        sqlConnect.InflateMenu(this);
        Typeface.createFromAsset(getAssets(),"fonts/2.ttf");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later this sends the fine location request; the answer arrives in
            // onRequestPermissionsResult while the rest of onCreate carries on at once.
            checkLocationPermission();
        }
        Intent myIntent = getIntent();

        // Both values become path segments of the lookup URL built in onLocationChanged; either is
        // null if the starting Intent lacks that extra.
        BuildNum= myIntent.getStringExtra("BuildNum");
        StreetNum= myIntent.getStringExtra("StreetNum");

        progress = new ProgressDialog(this);
        progress.setTitle("جاري التنفيذ");
        progress.setMessage("الرجاء الانتظار..");
        // Stays up until the first location fix arrives or the activity is destroyed.
        progress.show();
        mapView = findViewById(R.id.mapview);

        final Context ctx = getApplicationContext();

        final IConfigurationProvider config = Configuration.getInstance();
        // Loads osmdroid's global configuration from the default shared preferences.
        config.load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        CompassOverlay mCompassOverlay = new CompassOverlay(this, mapView);
        mCompassOverlay.enableCompass();
        mapView.getController().setZoom(18d);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.setFlingEnabled(true);
        mapView.getOverlays().add(mCompassOverlay);
        CopyrightOverlay copyrightOverlay = new CopyrightOverlay(ctx);

        mapView.getOverlays().add(copyrightOverlay);
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        ScaleBarOverlay mScaleBarOverlay = new ScaleBarOverlay(mapView);

        mScaleBarOverlay.setCentred(true);
        // With setCentred(true), the x offset of half the screen width centres the bar, e.g. 540
        // px on a 1080 px wide display, and the y offset places it 10 px down.
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        mapView.getOverlays().add(mScaleBarOverlay);


        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either location permission, onCreate stops here; updates are registered
                // later in onRequestPermissionsResult once the user grants access.
                return;
            }
            if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {

                // Asks for GPS to be switched on; the listener ignores the status, so registration
                // below depends only on the provider check.
                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {

                    @Override
                    public void gpsStatus(boolean isGPSEnable) {
                    }

                });

            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS fixes arrive in onLocationChanged at most every 5000 ms and after at least 1
                // m of movement.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);

            }
        }catch(Exception ex){}

    }




    @Override
    public void onBackPressed() {
       // Ends the activity; onDestroy then removes the location listener and dismisses the dialog.
       finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops GPS updates so this listener is no longer called after the activity is destroyed.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        progress.dismiss();
    }



    @Override
    public void onLocationChanged(Location location) {

        mLastLocation=location;
        if (Once==0)
        {        progress.dismiss();

            // For example, if GetURL("43") returns base B, BuildNum "12" and StreetNum "7" give
            // "B/12/7/".
            String terms = sqlConnect.GetURL("43") + "/" + BuildNum + "/" + StreetNum+"/" ;

            task=new GetBuilding();
            task.execute(terms);
            // This new dialog replaces the dismissed one; GetBuilding's onPostExecute or
            // onCancelled dismisses it through the same field.
            progress = new ProgressDialog(this);
            progress.setTitle("جاري التنفيذ");
            progress.setMessage("الرجاء الانتظار..");
            progress.show();

            // After this, later fixes only update mLastLocation.
            Once++;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            //gps enabled
            if (requestCode == 1)
            {
                // After request code 1 returns RESULT_OK, GPS updates are registered if the
                // provider is now on; permission is checked again because requestLocationUpdates
                // needs it.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);
                }
            }
        }
    }


    // Used to handle result of the request for location permissions
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Returns true when fine location is already granted; otherwise sends the request and returns
     * false, with the user's answer arriving in onRequestPermissionsResult under
     * MY_PERMISSIONS_REQUEST_LOCATION. Both branches send the same request.
     */
    public boolean checkLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Asking user if explanation is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_LOCATION:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


                        // On a grant, this reloads the osmdroid configuration, adds an overlay
                        // marking the device's own position, and then repeats the GPS setup that
                        // onCreate skipped for lack of permission.
                        final Context ctx = getApplicationContext();

                        final IConfigurationProvider config = Configuration.getInstance();
                        config.load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

                        GpsMyLocationProvider mMyLocationProvider = new GpsMyLocationProvider(ctx);
                        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(mMyLocationProvider, mapView);
                        mLocationOverlay.enableMyLocation();
                        mapView.getOverlays().add(mLocationOverlay);

                        try {
                            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            if (!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {

                                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {

                                    @Override
                                    public void gpsStatus(boolean isGPSEnable) {
                                    }

                                });

                            }
                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);

                            }
                        }catch(Exception ex){}
                    }



                }
                else {

                    // permission denied
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                // Other request codes are ignored.
                return;
            }
        }
    }

    /**
     * Fetches the building's coordinates in the background. The response is parsed into
     * BuildingLst only when it is non-null and does not contain "error"; otherwise, or when the
     * parse fails, the task is cancelled and onCancelled runs instead of onPostExecute.
     */
    private class GetBuilding extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... param) {
            // The response is stored in the shared field so onPostExecute can test it on the main
            // thread.
            content = HttpManagerAuth.getData(param[0]);

            if (content!=null&&!content.contains("error"))
            {
                try {
                    BuildingLst= sqlConnect.GetBuildingLoc(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancel(true);
                }
                // onPostExecute does not use this return value; it reads the content field
                // instead.
                return content;
            }
            else
            {
                // Cancels through the task field, which onLocationChanged set to this same task
                // before calling execute.
                task.cancel(true);
                return null;}
        }


        @Override
        protected void onPostExecute(String s) {

            progress.dismiss();
            // A response containing "OID" counts as a found building; any other response shows a
            // not-found message.
            if (content.contains("OID"))
            {
                GeoPoint pointClicked;
                for(int i=0;i<BuildingLst.size();i++) {

                    String[] yText=BuildingLst.get(i).getY().split(",");
                    String[] xText=BuildingLst.get(i).getX().split(",");
                    ArrayList<GeoPoint> geoPoints=new ArrayList<GeoPoint>();
                    // Y parts give latitudes and X parts give longitudes, and index 0 of each
                    // split is skipped. For example, a Y string of four comma-separated parts
                    // yields vertices from parts 1, 2 and 3, and part 1 is then appended again to
                    // close the outline, giving four points.
                    for(int j=0;j<yText.length-1;j++)
                    {
                        geoPoints.add(new GeoPoint(Double.parseDouble(yText[j+1]),Double.parseDouble(xText[j+1])));
                    }

                    // X and Y must split into at least two parts, and X into at least as many as
                    // Y, or indexing here or in the loop above throws.
                    pointClicked=new GeoPoint(Double.parseDouble(yText[1]),Double.parseDouble(xText[1]));
                    geoPoints.add(pointClicked);

                    polygon = new Polygon();
                    polygon.setPoints(geoPoints);
                    polygon.setFillColor(Color.LTGRAY);
                    polygon.setStrokeWidth(3f);

                        mapView.getOverlays().add(polygon);

                    // Each building resets the zoom and centre, so with several buildings the map
                    // ends on the last one's first vertex.
                    mapView.getController().setZoom(19);
                    mapView.getController().setCenter(pointClicked);

                }

            }
            else
            {
                Toast.makeText(getBaseContext(),"هذا المبنى غير موجود",Toast.LENGTH_LONG).show();

            }
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            Toast.makeText(getBaseContext(), "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
        }

    }

}
