/*
 * Centres a Google map on the device's location and marks crafts within a distance given by the
 * launching intent. onCreate asks for the location permission on Android 6 and later and requests
 * the map. onMapReady, or the permission answer, builds a GoogleApiClient whose onConnected starts
 * location updates every second and checks device location settings. The first onLocationChanged
 * places a current-location marker, stops updates, builds a URL from the base for key "23",
 * longitude, latitude and distance, and starts GetMarker behind a progress dialog. GetMarker
 * parses the response with App into the static maplist and adds one titled marker per craft;
 * tapping a marker shows its title in a text view.
 */
package gaza.mincipality.daleele.craft;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManagerAuth;
import gaza.mincipality.misc.MapObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Map extends FragmentActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMarkerClickListener {
    /**
     * Null until onMapReady runs; onLocationChanged and onRequestPermissionsResult both call it.
     */
    private GoogleMap mMap;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    /**
     * Read from the intent extra "distance" in onLocationChanged; a "down" retry in GetMarker
     * reuses it.
     */
    String distance;
    MarkerOptions markerOptions;
    LatLng latLng;
    Typeface normal;
    TextView satalite, vector, hypird, craftname;
    /**
     * Request code handed to startResolutionForResult when location settings need changing.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to the location
     * permission request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    public static SQLiteCon sqlConnect;
    /**
     * Static list written by GetMarker on its background thread and read by onPostExecute on the
     * main thread.
     */
    public static List<MapObj> maplist;
    GetMarker task;
    ProgressDialog progress;
    PendingResult<LocationSettingsResult> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);

        normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        craftname = (TextView) findViewById(R.id.tv_map_craft_name);
        satalite = (TextView) findViewById(R.id.tv_map_satalite);
        vector = (TextView) findViewById(R.id.tv_map_vector);
        hypird = (TextView) findViewById(R.id.tv_map_hypird);
        satalite.setTypeface(normal);
        vector.setTypeface(normal);
        hypird.setTypeface(normal);

        //get object from connection class
        sqlConnect = new SQLiteCon(this);
        // When offline, the map is never requested, so onMapReady, the location client and the
        // marker search never run.
        if (!sqlConnect.isOnline())
            Toast.makeText(this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The permission request runs asynchronously; its answer arrives in
                // onRequestPermissionsResult, and the map is requested here whether or not
                // permission is granted yet.
                checkLocationPermission();
            }
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
            // getMapAsync calls onMapReady later on the main thread once the map is ready.
            mapFragment.getMapAsync(this);

        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        //Initialize Google Play Services
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If permission is not granted yet, the client is built later in
            // onRequestPermissionsResult; below Android 6 the permission is granted at install, so
            // the client is built directly.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * The client connects asynchronously and then calls onConnected or onConnectionFailed on this
     * activity.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        mLocationRequest = new LocationRequest();
        // One-second updates are requested, but onLocationChanged removes them after the first
        // fix.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Updates are requested only with permission, while the settings check below runs either
        // way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Only RESOLUTION_REQUIRED is acted on; every other status code leaves the
                // settings as they are.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(Map.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnecting releases the client and the location updates made through it.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is kept for building the marker URL here and again for a retry in GetMarker.
        mLastLocation = location;
        // Removing the previous marker keeps exactly one current-location marker on the map.
        if (mCurrLocationMarker != null)
            mCurrLocationMarker.remove();

        //Place current location marker
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("موقعك الحالي");
        mCurrLocationMarker = mMap.addMarker(markerOptions);
        mCurrLocationMarker.showInfoWindow();

        // Zooms to level 17 over 2000 ms around the fix.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17), 2000, null);
        // The if covers only the next statement; everything below runs on every call regardless of
        // indentation.
        if (mGoogleApiClient != null)
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);

            distance = getIntent().getStringExtra("distance");
            // Longitude comes before latitude: base + "34.46/31.5/250" for longitude 34.46,
            // latitude 31.5 and distance "250".
            String url = sqlConnect.GetURL("23") + mLastLocation.getLongitude() + "/" + mLastLocation.getLatitude() + "/" + distance;
            task = new GetMarker();
            task.execute(url);
             // This dialog is not made non-cancellable, so the user can close it before the search
             // ends.
             progress = new ProgressDialog(this);
            progress.setTitle("جاري التنفيذ");
            progress.setMessage("الرجاء الانتظار..");
            progress.show();
            // The map-type buttons get their listeners only after the first fix, so tapping them
            // earlier does nothing.
            satalite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
            });

            vector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
            });

            hypird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                }
            });

            // Marker taps, including the current-location marker, are handled by onMarkerClick.
            mMap.setOnMarkerClickListener(this);


    }

    // -------------- Location Permission ----------------//
    public boolean checkLocationPermission() {
        // Returns true when the permission is already granted; otherwise it starts the same
        // request in both branches and returns false, with the answer arriving in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // An empty grantResults array, as given when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // The client is built here only if onMapReady did not already build it.
                        if (mGoogleApiClient == null) {
                            buildGoogleApiClient();
                        }
                        mMap.setMyLocationEnabled(true);
                    }
                } else
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                return;
            }

        }
    }

    /**
     * Expects {"result":[[...]]}. The outer brackets of the array's string form are stripped and
     * the rest is parsed again, so "result" must hold one nested array. For example,
     * {"result":[[{"CRAFT_NAME":"x","X":"h,34.46","Y":"h,31.5"}]]} gives one item. A flat array or
     * an empty array throws JSONException.
     */
    public List<MapObj> App(String jsonData) throws JSONException {
        List<MapObj> list = new ArrayList<>();
        JSONObject Obj = new JSONObject(jsonData);
        JSONArray i = Obj.getJSONArray("result");
        // The array's text form is trimmed by one character at each end: "[[{...}]]" becomes
        // "[{...}]]" and then "[{...}]", which is parsed again as an array of objects.
        String x = i.toString().substring(1);
        String f = x.substring(0, x.length() - 1);
        JSONArray JsonArray = new JSONArray(f);

        for (int j = 0; j < JsonArray.length(); j++) {
            JSONObject tmp = JsonArray.getJSONObject(j);
            MapObj mapObj = new MapObj();
            // CRAFT_NAME, X and Y are read, and a missing key throws JSONException.
            mapObj.setCraftName(tmp.getString("CRAFT_NAME"));
            mapObj.setX(tmp.getString("X"));
            mapObj.setY(tmp.getString("Y"));
            list.add(mapObj);
        }
        return list;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker behaviour, so the info window still opens
        // and the camera moves to the marker.
        craftname.setText(marker.getTitle().toString());
        craftname.setTypeface(normal);
        return false;
    }

    // get api from web services
    private class GetMarker extends AsyncTask<String, String, String> {

        /**
         * doInBackground runs off the main thread; after a cancel, AsyncTask calls onCancelled
         * instead of onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            String response = HttpManagerAuth.getData(params[0]);
            // A response containing "down" starts a new task with the same location and distance,
            // then cancels this one.
            if (response != null && response.contains("down")) {
                String url = sqlConnect.GetURL("23") + mLastLocation.getLongitude() + "/" + mLastLocation.getLatitude() + "/" + distance;
                new GetMarker().execute(url);
                cancel(true);
                return null;
            } else if (response == null || response.contains("error")) {
                cancel(true);
                return null;
            } else {
                try {
                    // A parse failure also goes to onCancelled, so onPostExecute never reads a
                    // missing or stale list.
                    maplist = App(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancel(true);
                }
                return response;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Reached only when the task was not cancelled, so maplist holds this response's
            // parsed crafts.
            progress.dismiss();
            MapObj obj = new MapObj();
            // The MapObj created above is only a placeholder that the first iteration replaces.
            for (int i = 0; i < maplist.size(); i++) {
                obj = maplist.get(i);
                // Each craft gets a marker titled with its name at the first point of its
                // building's outline (the part before the first comma is skipped, Y is latitude).
                mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(obj.getY().split(",")[1]),
                        Double.parseDouble(obj.getX().split(",")[1]))).title(obj.getCraftName()));
            }

            // Shows the current-location marker's title again and re-centres on the same point,
            // zoom and duration.
            mCurrLocationMarker.showInfoWindow();
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17), 2000, null);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Closes the dialog for every failure path, including the cancel before a "down"
            // retry, and then cancels the task held in the field.
            progress.dismiss();
            task.cancel(true);
        }
    }
}
