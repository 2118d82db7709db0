/*
 * Finds a building by its number and street and draws its outline on a Google map, alongside the
 * user's current position. onCreate asks for location permission on API 23+, loads the map
 * asynchronously and wires the search button to GetBuilding. onMapReady sets up the map-type
 * toggles and, once permission is held, builds a GoogleApiClient. The client's onConnected
 * requests location updates and checks the location settings, and onLocationChanged places a
 * single marker and then stops the updates. GetBuilding fetches and parses outlines into
 * BuildingLst on a worker thread, and its onPostExecute draws them. mMap, content, BuildingLst and
 * progress are shared between these UI callbacks and the task.
 */
package gaza.mincipality.BuildinSearch;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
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
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import gaza.mincipality.BuildingLocObj;
import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManagerAuth;
import gaza.mincipality.misc.MapObj;

import java.util.List;

import org.json.JSONException;

public class BuildingSearch extends FragmentActivity implements
        OnMapReadyCallback ,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener ,
        LocationListener, GoogleMap.OnMarkerClickListener
{
    PendingResult<LocationSettingsResult> result;
    /**
     * Request code passed to startResolutionForResult when the location-settings dialog has to be
     * shown.
     */
    static final int REQUEST_LOCATION = 199;
    private GoogleMap mMap;
    /**
     * Request code matched in onRequestPermissionsResult to recognise this screen's
     * location-permission request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    String distance;
    Location mLastLocation;
    MarkerOptions markerOptions;
    LatLng latLng;
    Marker mCurrLocationMarker;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    public static SQLiteCon sqlConnect;
    public static List<MapObj> maplist;

    TextView craftname , satalite ,  hypird , vector;
    Typeface normal;
    /**
     * Written by the worker thread in doInBackground and read again on the main thread in
     * onPostExecute.
     */
    String content;
    List<BuildingLocObj> BuildingLst;
    GetBuilding task;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_zone);
        normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");

        craftname = (TextView) findViewById(R.id.tv_map_craft_name);
        satalite  = (TextView) findViewById(R.id.tv_map_satalite);
        vector    = (TextView) findViewById(R.id.tv_map_vector);
        hypird    = (TextView) findViewById(R.id.tv_map_hypird);
        satalite.setTypeface(normal);
        vector.setTypeface(normal);
        hypird.setTypeface(normal);
        sqlConnect=new  SQLiteCon(this);
        boolean Connection = sqlConnect.isOnline();
        if(!Connection){
            Toast.makeText(this,"لايوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }else
        {
            // On API 23+ permission is asked for at runtime, and the answer arrives later in
            // onRequestPermissionsResult, not as this call's return value.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                checkLocationPermission();
            }

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.googleMap);
            // The map arrives later in onMapReady; until then mMap is null.
            mapFragment.getMapAsync(this);
            sqlConnect=new SQLiteCon(this);
            Button btn_builing_search = (Button) findViewById(R.id.btn_builing_search);

            btn_builing_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText BuildingNum = (EditText) findViewById(R.id.edt_building);
                    EditText StreetNum = (EditText) findViewById(R.id.edt_street);

                    String BuildingNumber = BuildingNum.getText().toString();
                    String StreetNumber = StreetNum.getText().toString();

                    // Example: building 12 and street 5 give the configured address followed by
                    // "/12/5"; empty fields leave empty path segments.
                    String baseUrl = sqlConnect.GetURL("43") + "/" +BuildingNumber+"/"+  StreetNumber;
                    // Each tap starts a new task and a new dialog, replacing the previous ones in
                    // these fields.
                    task = new GetBuilding();
                    task.execute(new String[] { baseUrl });
                    progress = new ProgressDialog(BuildingSearch.this);
                    progress.setTitle("جاري التنفيذ");
                    progress.setMessage("الرجاء الانتظار..");
                    // The dialog keeps the default cancelable setting, so a back press can dismiss
                    // it while the task keeps running.
                    progress.show();

                }
            });
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {

        // Stored for onLocationChanged, the permission callback and GetBuilding, all of which draw
        // on this map.
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        satalite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        vector.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        hypird.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        // If permission is not yet granted, the client is not built here;
        // onRequestPermissionsResult builds it after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            //        permission To Location
            if (ContextCompat.checkSelfPermission(BuildingSearch.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                buildGoogleApiClient();
                mMap.setMyLocationEnabled(true);
            }
        }
        else
        {
            buildGoogleApiClient();
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * connect() is asynchronous; success arrives in onConnected and failure in onConnectionFailed.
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
        // Asks for a fix every 1000 ms, and never faster than that.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Updates are requested only with permission, but the settings check below runs either
        // way.
        if (ContextCompat.checkSelfPermission(BuildingSearch.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final com.google.android.gms.common.api.Status status = result.getStatus();

                // Only RESOLUTION_REQUIRED is acted on; every other status code falls through and
                // nothing happens.
                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(BuildingSearch.this,
                                    REQUEST_LOCATION);

                        } catch (IntentSender.SendIntentException e) {

                            //failded to show

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {

        mLastLocation = location;
        // The previous marker is removed first, so at most one current-position marker is ever on
        // the map.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();

        }

        //Place current location marker
        latLng = new LatLng(location.getLatitude(), location.getLongitude());

        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("موقعك الحالي");
        mCurrLocationMarker = mMap.addMarker(markerOptions);
        mCurrLocationMarker.showInfoWindow();
        // Zooms to level 17 on the fix, animating over 2000 ms.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17), 2000, null);
        if (mGoogleApiClient != null) {
            // Stopping updates after the first fix makes this method run once per connection.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        // onMarkerClick returns false, so the map's default marker behaviour still runs.
        mMap.setOnMarkerClickListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null when permission was never granted, hence the check.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {

    }

    /**
     * Returns true only when permission is already held; both branches make the same request, so
     * false just means the answer is still pending.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                //request for the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    //so that your app can handle the outcome of the permission requests.
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[],@NonNull  int[] grantResults) {
        // grantResults can be empty when the request is interrupted, which the length check below
        // handles.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {

                // the request code sent in ActivityCompat.requestPermissions()
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {

                        // Skips building when onMapReady already created the client, so a second
                        // connection is not opened.
                        if (mGoogleApiClient == null)
                        {
                            buildGoogleApiClient();
                        }
                        // onMapReady does this itself when the map is ready after the grant.
                        if (mMap != null)
                            mMap.setMyLocationEnabled(true);
                    }

                } else {
                    // permission was denied.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private class GetBuilding extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params)
        {
            content = HttpManagerAuth.getData(params[0]);
            // A null reply or one containing "error" cancels the task, so onCancelled runs instead
            // of onPostExecute.
            if(content == null || content.contains("error"))
            {
                cancel(true);
                return null;
            }

            try {
                BuildingLst = sqlConnect.GetBuildingLoc(content);

            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure also cancels the task, so onPostExecute never draws from a list
                // that failed to parse.
                cancel(true);
            }
            return  content;
        }

        @Override
        protected void onPostExecute(String s){

            progress.dismiss();
            Polygon polygon[];
            // The presence of "OID" in the reply is taken as the sign that the building exists;
            // otherwise a not-found toast is shown.
            if(content.contains("OID"))
            {
                // Y holds latitudes and X longitudes as comma-separated strings. Example: Y
                // "0,31.50,31.51,31.52" splits into 4 entries, and the loop runs j=0..2, reading
                // entries 1 to 3 as three vertices.
                for (int i = 0; i < BuildingLst.size() ; i++) {
                    String [] Y = BuildingLst.get(i).getY().split(",");
                    String [] X = BuildingLst.get(i).getX().split(",");
                    PolygonOptions rectOptions = new PolygonOptions();
                    // the first entry of each coordinate list is skipped
                    for (int j = 0 ; j < Y.length-1; j++) {
                        double Y_Cord = Double.parseDouble(Y[j + 1]);
                        double X_Cord = Double.parseDouble(X[j + 1]);
                        rectOptions.add(new LatLng(Y_Cord, X_Cord)).strokeWidth(4);
                    }

                    polygon = new Polygon[Y.length-1];
                    // Draws the building as a grey polygon with a black outline, 4 px wide.
                    polygon[0] = mMap.addPolygon(rectOptions);
                    polygon[0].setStrokeColor(Color.BLACK);
                    polygon[0].setFillColor(Color.GRAY);

                    // The camera goes to the building's first vertex at zoom 19; when several
                    // buildings come back, the last one processed keeps the camera.
                    double Y_Cord = Double.parseDouble(Y[1]);
                    double X_Cord = Double.parseDouble(X[1]);

                    LatLng loc = new LatLng(Y_Cord, X_Cord);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 19.0f));
                }
            }
            else
                Toast.makeText(getBaseContext(), "هذا المبنى غير موجود", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            // The dialog is dismissed here too, because onPostExecute does not run after a cancel.
            Toast.makeText(getBaseContext(), "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map show the info window and centre on the marker as usual.
        return false;
    }
}
