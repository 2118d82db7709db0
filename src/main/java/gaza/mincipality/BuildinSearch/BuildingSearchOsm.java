/*
 * Lets the user find buildings on an osmdroid map in one of three ways: by building, street and
 * optional postal number; by craft name, then picking a craft; or within a typed radius of the
 * device's location. Every search ends in a GetBuilding task, whose result is drawn as polygons.
 * Tapping a polygon fills the labels and starts a GetCraft task, which lists that building's
 * crafts. The tasks and UI handlers share the result lists, the content string, the progress
 * dialog, the polygon array and the Space and FromCraftLst flags.
 */
package gaza.mincipality.BuildinSearch;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsResult;

import gaza.mincipality.BuildingLocObj;
import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.daleele.craft.CraftsObj;
import gaza.mincipality.misc.GpsUtils;
import gaza.mincipality.misc.HttpManagerAuth;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * The activity is its own LocationListener, so both the network updates from reqLoc and the GPS
 * updates requested after a permission grant or an activity result arrive in onLocationChanged.
 */
public class BuildingSearchOsm extends android.app.Activity implements LocationListener {
    private MapView mapView = null;
    Marker startMarker;

    ListView lv , lv2 ;
    /**
     * Buildings from the latest GetBuilding response. Each polygon listener reads this list by its
     * captured index when tapped, not when it is created.
     */
    List<BuildingLocObj> BuildingLst ;
    /**
     * Crafts of the building that was last tapped, filled by GetCraft and listed in lv.
     */
    List<CraftsObj> CraftLst;
    LinearLayout LnCraftName ;
    /**
     * Set to 1 once polygon holds overlays on the map. While it is 0, polygon is still null and
     * there is nothing to remove.
     */
    int DrawPoly ;
    /**
     * Index into CraftsLst of the craft picked from lv2. GetBuilding uses it to centre on and
     * highlight that craft's building.
     */
    int CraftPos ;
    /**
     * Raw response body. GetCraft and GetBuilding both write it in doInBackground and test it in
     * onPostExecute instead of their result argument.
     */
    String content;
    /**
     * Parallel to BuildingLst: polygon[i] is drawn from BuildingLst.get(i).
     */
    Polygon[] polygon  ;
    GetBuilding task ;
    /**
     * One dialog field shared by every request. Each new request replaces it, and the task that
     * finishes dismisses whatever dialog it holds at that moment.
     */
    ProgressDialog progress;
    public LocationManager locationManager;
    Context ctx;
    EditText buildNum ,StreetNum ,postal , Craft , SpaceInMeter;
    final static int REQUEST_LOCATION = 199;
    PendingResult<LocationSettingsResult> result ;
    /**
     * Supplies the base URLs by key and the JSON parsers used by all three tasks.
     */
    public static SQLiteCon sqlConnect;
    Typeface normal  ;
    /**
     * Results of the craft-name search, written by GetCraftName and indexed by CraftPos.
     */
    public static List<CraftsObj> CraftsLst;
    LinearLayout LnCraft ;
    Location mLastLocation ;
    MyLocationNewOverlay mLocationOverlay ;
    TextView lblBuilding , lblStreet , lblPostalCode;
    GpsMyLocationProvider gpsProvider;
    int Once = 0;
    private final Set<String> locationSources = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_zone);

        // Created first because the search handlers and tasks all call GetURL and the parsers on
        // it.
        sqlConnect = new SQLiteCon(BuildingSearchOsm.this);
        sqlConnect.InflateMenu(BuildingSearchOsm.this);
        // fonts/2.ttf styles the labels and fonts/1.ttf styles the list headers. These are locals;
        // the fields of the same name are not assigned here.
        Typeface normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        Typeface normal1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");

        TextView TvBuildNum = findViewById(R.id.tv_crafts_building);
        TextView TvStreetNum = findViewById(R.id.tv_latest_news_titl);
        TextView TvPostalNum = findViewById(R.id.tv_crafts_street);
        TextView TvCraftName = findViewById(R.id.tv_crafts_street42);
        TextView TvSpace = findViewById(R.id.tv_crafts_building343);
        TextView ExBuild = findViewById(R.id.tv_crafts_building3);
        TextView BulidNum = findViewById(R.id.tv_building_num_lbl3);
        lblBuilding = findViewById(R.id.tv_building_num_lbl);
        lblStreet = findViewById(R.id.tv_street_num_lbl);
        lblPostalCode = findViewById(R.id.tv_building_num_lbl2);
        TextView PostalExp = findViewById(R.id.tv_crafts_street2);
        TextView CraftExp = findViewById(R.id.tv_crafts_street22);
        TvBuildNum.setTypeface(normal);
        TvStreetNum.setTypeface(normal);
        TvPostalNum.setTypeface(normal);
        TvCraftName.setTypeface(normal);
        TvSpace.setTypeface(normal);
        ExBuild.setTypeface(normal);
        BulidNum.setTypeface(normal);
        PostalExp.setTypeface(normal);
        CraftExp.setTypeface(normal);
        lblBuilding.setTypeface(normal);
        lblStreet.setTypeface(normal);
        lblPostalCode.setTypeface(normal);
        buildNum = findViewById(R.id.edt_building);
        StreetNum = findViewById(R.id.edt_street) ;
        postal = findViewById(R.id.edt_postal_code );
        Craft = findViewById(R.id.edt_craft);
        SpaceInMeter = findViewById(R.id.edt_space_meter);

        // Runtime permission prompts exist from API 23. The answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();
        }

        mapView = (MapView) findViewById(R.id.mapview);
        ctx = getApplicationContext();
        // Loads osmdroid's configuration from the default shared preferences before the map's
        // controller and overlays are set up.
        org.osmdroid.config.Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        IMapController mapController = mapView.getController();
        // Starting zoom. Each drawn search result later sets 17.5.
        mapController.setZoom(18d);
        mapView.setMultiTouchControls(true);

        mapView.setTilesScaledToDpi(true);
        mapView.setFlingEnabled(true);

        CompassOverlay compassOverlay = new CompassOverlay(this, mapView);
        compassOverlay.enableCompass();
        mapView.getOverlays().add(compassOverlay);

        CopyrightOverlay copyrightOverlay = new CopyrightOverlay(ctx);
        mapView.getOverlays().add(copyrightOverlay);

        DisplayMetrics dm = this.ctx.getResources().getDisplayMetrics();
        ScaleBarOverlay myScaleBarOverlay = new ScaleBarOverlay(mapView);
        // Shifting the bar by half the screen width, with setCentred, places it at the horizontal
        // middle, 10 px from the top.
        myScaleBarOverlay.setCentred(true);
        //play around with these values to get the location on screen in the right place for your application
        myScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        mapView.getOverlays().add(myScaleBarOverlay);

        //Set start location
        GeoPoint startPoint = new GeoPoint(31.5068570,34.4599900);
        // Marks the fixed start point, centred on its anchor. The map opens centred on the same
        // point.
        startMarker = new Marker(mapView);
        startMarker.setPosition(startPoint);
        startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        mapView.getOverlays().add(startMarker);
        mapController.setCenter(startPoint);

        Button btn = findViewById(R.id.btn_builing_search) ;
        // The filled fields choose the search. A craft name wins. If building, street and postal
        // are all empty, a radius search runs. Otherwise building and street are required.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Hides the soft keyboard and sends IME_ACTION_DONE to each field so that the
               // keyboard closes before a dialog appears.
               BuildingSearchOsm.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                buildNum.onEditorAction(EditorInfo.IME_ACTION_DONE);
                StreetNum.onEditorAction(EditorInfo.IME_ACTION_DONE);
                postal.onEditorAction(EditorInfo.IME_ACTION_DONE);
                Craft.onEditorAction(EditorInfo.IME_ACTION_DONE);

                // Clearing buildNum matters here. GetBuilding highlights and centres on any
                // building whose number equals buildNum's text, so a stale number would compete
                // with the picked craft.
                if(!Craft.getText().toString().equals(""))
                {
                    buildNum.setText("");
                    StreetNum.setText("");
                    postal.setText(""); SpaceInMeter.setText("");
                    // request Craft name
                    progress = new ProgressDialog(BuildingSearchOsm.this);
                    progress.setTitle("جاري التنفيذ");
                    progress.setMessage("الرجاء الانتظار..");
                    progress.show();
                    try {
                        // The base URL stored under key "24", followed by the trimmed craft text
                        // encoded as UTF-8. For example, a space in the name becomes "+".
                        String url = sqlConnect.GetURL("24")+URLEncoder.encode(Craft.getText().toString().trim(), "utf8");
                        new GetCraftName().execute(url);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // With all three search fields empty, only the distance field can start a
                    // search. If it is empty too, the click does nothing more.
                    if(buildNum.getText().toString().equals("") && StreetNum.getText().toString().equals("") && postal.getText().toString().equals(""))
                    {
                        if(!SpaceInMeter.getText().toString().equals(""))
                        {
                            // Each radius search adds a new location overlay that follows the
                            // device, so the map tracks the user while the fix is awaited.
                            mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx),mapView);
                            mLocationOverlay.enableMyLocation();
                            mapView.getOverlays().add(mLocationOverlay);
                            mLocationOverlay.enableFollowLocation();
                            try {

                                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                // Returns only when both fine and coarse location are missing. One
                                // of them is enough to continue.
                                if (ActivityCompat.checkSelfPermission(BuildingSearchOsm.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(BuildingSearchOsm.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                // If GPS is off, GpsUtils asks the user to turn it on. Its
                                // callback ignores the status, so no search starts from this path.
                                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    new GpsUtils(BuildingSearchOsm.this).turnGPSOn(new GpsUtils.onGpsListener() {
                                        @Override
                                        public void gpsStatus(boolean isGPSEnable) {

                                        }
                                    });
                                }

                                // Only with GPS already enabled: reqLoc starts updates, and Space
                                // = 1 lets the next fix in onLocationChanged launch a single
                                // radius search.
                                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                     reqLoc();
                                    Space = 1 ;
                                }

                            } catch (Exception ex) {
                            }
                        }
                    }
                    else
                    {
                        // Building and street are required. Postal may be empty.
                        if(buildNum.getText().toString().equals(""))
                        {
                            buildNum.setError("الرجاء ادخال المبنى");
                        }
                        else if(StreetNum.getText().toString().equals(""))
                        {
                            StreetNum.setError("الرجاء ادخال الشارع");
                        }
                        else
                        {
                            // Example: building 12, street 5, empty postal gives GetURL("43") +
                            // "/12/5/".
                            String url = (sqlConnect.GetURL("43")+"/"+buildNum.getText().toString()+"/"+StreetNum.getText().toString()+"/"+postal.getText().toString());

                            // The task is started before the dialog is created. This still works
                            // because onPostExecute and onCancelled run later on the UI thread and
                            // find the new dialog in progress.
                            task = new GetBuilding();
                            task.execute(url);
                            progress = new ProgressDialog(BuildingSearchOsm.this);
                            progress.setTitle("جاري التنفيذ");
                            progress.setMessage("الرجاء الانتظار..");
                            progress.show();
                        }
                    }
                }


            }
        });

        // Lists the crafts of a tapped building. Its header is added with the default, selectable
        // form.
        lv = findViewById(R.id.lst_crafts);
        TextView textView = new TextView(this);
        textView.setText("الحرف");
        textView.setTypeface(normal1);
        lv.addHeaderView(textView);

        LnCraft = findViewById(R.id.ln_craft);
        LnCraft.setVisibility(View.GONE);

        lv2 = findViewById(R.id.lst_crafts_name);
        TextView textView2 = new TextView(this);
        textView2.setText("الحرف");
        textView2.setTypeface(normal1);
        // The header is added as not selectable, but it still occupies position 0. Click positions
        // in lv2 therefore run from 1, which is why CraftPos is i - 1.
        lv2.addHeaderView(textView2, null, false);

        LnCraftName = findViewById(R.id.ln_craft_name);
        LnCraftName.setVisibility(View.GONE);

        Button CloseBtn = findViewById(R.id.btn_close);
        // Hides only the craft-name panel. The per-building craft panel LnCraft is left as it is.
        CloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LnCraftName.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Set to 1 by a radius search; onLocationChanged turns it back to 0 after one request.
     */
    int Space = 0 ;
    /**
     * Asks the network provider for fixes at most every 5000 ms and after 1 m of movement,
     * delivered to onLocationChanged.
     */
    public void reqLoc()
    {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,  5000, 1, BuildingSearchOsm.this);
    }
    public void onLocationChanged(Location location)
    {
        // Every non-null fix is stored in mLastLocation. A search is made only while Space is 1.
        if (location != null && location.getProvider() != null)
        {
                mLastLocation=location;
                if(Space == 1)
                {
                    // Longitude comes before latitude. Example: a fix at 31.5 N, 34.46 E with 200
                    // typed gives GetURL("46") + "/34.46/31.5/200".
                    String url = (sqlConnect.GetURL("46")+"/"+location.getLongitude()+"/"+location.getLatitude()+"/"+SpaceInMeter.getText());

                    task = new GetBuilding();
                    task.execute(url);
                    progress = new ProgressDialog(BuildingSearchOsm.this);
                    progress.setTitle("جاري التنفيذ");
                    progress.setMessage("الرجاء الانتظار..");
                    progress.show();
                    // Updates keep arriving every 5 s. Resetting Space means later fixes only
                    // refresh mLastLocation and do not repeat the search.
                    Space = 0;
                }


        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The radius search and the permission grant both ask for updates with this listener.
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1 with RESULT_OK only. If GPS is now on and a location permission
        // is held, GPS updates join the network ones. With Space at 0 these fixes only record the
        // location.
        switch (requestCode) {

            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return ;
                            }
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1,this);
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Both branches make the same request with code 99. Returns true only when fine location is
     * already granted. Otherwise it returns false at once, and the answer comes later in
     * onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // The answer to checkLocationPermission's request. The grant is checked twice: once
            // from the result array and once from the live permission state.
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, do the
                    // location-related task you need to do.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        // Reloads the osmdroid configuration and adds a location overlay that
                        // shows the device but, unlike the radius search, does not follow it.
                        Context ctx = getApplicationContext();
                        org.osmdroid.config.Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

                        GpsMyLocationProvider provider = new GpsMyLocationProvider(ctx);
                        MyLocationNewOverlay locationOverlay = new MyLocationNewOverlay(provider, mapView);
                        locationOverlay.enableMyLocation();
                        mapView.getOverlays().add(locationOverlay);

                        try {

                            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // Same GPS prompt as the radius search. The empty callback means
                            // updates start only if GPS was already on at this point.
                            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                new GpsUtils(this).turnGPSOn(new GpsUtils.onGpsListener() {
                                    @Override
                                    public void gpsStatus(boolean isGPSEnable) {

                                    }
                                });
                            }

                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                // These GPS fixes normally arrive with Space at 0, so they only
                                // update mLastLocation.
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 1, this);
                            }

                        } catch (Exception ex) {
                        }

                    }


                } else {
                    // Shown when the request was cancelled (empty grantResults) or denied.
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Joins every craft name in CraftLst with a dashed separator line. For example, crafts "A" and
     * "B" give "A\n--------------\nB\n--------------\n".
     */
    public void ShowData()
    {
        String str = "";
        // An empty list gives an empty message.
        for(int i = 0 ; i < CraftLst.size() ; i++) {
            str += CraftLst.get(i).getName()+"\n--------------\n";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the button labelled "الغاء" closes it.
        builder.setTitle("الحرف").setMessage(str).setCancelable(false).setPositiveButton("الغاء",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alertDialog = builder.create();
        // The RTL direction is set in onShow, once the dialog's window and decor view exist. Any
        // exception there is printed and the dialog still shows.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        alertDialog.show();
    }
    /**
     * Searches crafts by name. On success it fills the static CraftsLst and lets the user pick
     * one, which starts a building search for that craft's building and street.
     */
    private class GetCraftName extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            // A null body or one containing "error" cancels the task. AsyncTask then calls
            // onCancelled instead of onPostExecute, so the null result is never read there.
            String content = HttpManagerAuth.getData(strings[0]);
            if (content == null || content.contains("error")) {
                cancel(true);
                return null;
            } else {
                try {
                    CraftsLst = new ArrayList<>();
                    // Replaces the static list. The item listener set below indexes this list
                    // through CraftPos when tapped.
                    CraftsLst = sqlConnect.Craft(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure also cancels, so onCancelled closes the dialog even though
                    // content is returned.
                    cancel (true);
                }
                return content;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            progress.dismiss();
            List<String> Lst = new ArrayList<>();

            // "CRAFT_NAME" in the response marks that craft records came back. Anything else
            // hides the name list.
            if(s.contains("CRAFT_NAME"))
            {
                // Copies only the names, in order, so adapter row k + 1 (after the header) matches
                // CraftsLst.get(k).
                for(int i = 0 ;i<CraftsLst.size();i++)
                {
                    Lst.add(CraftsLst.get(i).getName());
                }
                LnCraftName.setVisibility(View.VISIBLE);
                lv2.setAdapter(new ArrayAdapter<String>(BuildingSearchOsm.this,android.R.layout.simple_list_item_1, Lst));
                // Replaced on every successful result, so a tap always uses the current CraftsLst.
                lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Tells GetBuilding to centre on and highlight this craft's building and
                        // to clear the flag afterwards.
                        FromCraftLst =1;
                        // the list has a header row, so positions are shifted by one
                        CraftPos = i-1 ;
                        // Postal is left empty. Example: a craft in building 7 on street 3 gives
                        // GetURL("43") + "/7/3/".
                        String url = (sqlConnect.GetURL("43")+"/"+CraftsLst.get(CraftPos).getBuiling()+"/"+CraftsLst.get(i-1).getStreet()+"/");

                        task = new GetBuilding();
                        task.execute(url);
                        progress = new ProgressDialog(BuildingSearchOsm.this);
                        progress.setTitle("جاري التنفيذ");
                        progress.setMessage("الرجاء الانتظار..");
                        progress.show();

                    }
                });
            }
            else
            {
                LnCraftName.setVisibility(View.GONE);
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only closes the dialog. A failed craft search shows no message.
            progress.dismiss();
        }
    }

    /**
     * Fetches the crafts of one building after a polygon tap and lists their names in lv.
     */
    private class GetCraft extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            content = HttpManagerAuth.getData(strings[0]);
            if (content == null || content.contains("error")) {
                cancel (true);
                return null;
            } else {
                try {
                    CraftLst = new ArrayList<>();
                    // If parsing fails, the exception is only printed. CraftLst stays the empty
                    // list made just before, and onPostExecute still runs.
                    CraftLst = sqlConnect.GetCraftOneBuilding(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return content;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            progress.dismiss();
            List<String> Lst = new ArrayList<>();

            // Tests the shared content field that doInBackground just wrote, not the result
            // argument.
            if(content.contains("CRAFT_NAME"))
            {
                for(int i = 0 ;i<CraftLst.size();i++)
                {
                    Lst.add(CraftLst.get(i).getName());
                }
                LnCraft.setVisibility(View.VISIBLE);
                // The header view added in onCreate stays above the new rows.
                lv.setAdapter(new ArrayAdapter<String>(BuildingSearchOsm.this,android.R.layout.simple_list_item_1, Lst));
            }
            else
            {
                LnCraft.setVisibility(View.GONE);
            }



        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Only closes the dialog. No message is shown.
            progress.dismiss();
        }
    }

    /**
     * Used by the building search, the craft pick and the radius search. It draws each returned
     * building as a tappable polygon and centres the map.
     */
    private class GetBuilding extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            content = HttpManagerAuth.getData(strings[0]);
            if (content == null || content.contains("error")) {
                cancel(true);
                return null;
            } else {
                try {
                    BuildingLst = new ArrayList<>();
                    // On a JSON error BuildingLst stays empty. If the body still contains "OID",
                    // earlier polygons are removed, none are drawn, and the map keeps its centre.
                    BuildingLst = sqlConnect.GetBuildingLoc(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return content;
            }
        }

        @Override
        protected void onPostExecute(String s) {
             progress.dismiss();
            // "OID" in the body marks that building records came back. Anything else shows the
            // not-found toast.
            if(content.contains("OID"))
            {
                // Removes the previous result's polygons before the array is replaced, so results
                // do not pile up on the map.
                if(DrawPoly == 1)
                {
                    for (int i = 0 ; i  < polygon.length ; i++) {
                        mapView.getOverlays().remove(polygon[i]);
                    }
                }

                DrawPoly=1;
                polygon = new Polygon[BuildingLst.size()];
                // Both centres start at the current map centre. If no building matches, setCenter
                // leaves the view where it is.
                GeoPoint Postion = (GeoPoint) mapView.getMapCenter();
                GeoPoint CraftPosition = (GeoPoint) mapView.getMapCenter();
                for (int i = 0 ; i < BuildingLst.size() ; i++) {

                    // Each building's Y and X fields are comma-separated lists, split into
                    // parallel arrays. Y supplies latitude and X supplies longitude.
                    String Y[] = BuildingLst.get(i).getY().split(",");
                    String X[] = BuildingLst.get(i).getX().split(",");

                    List<GeoPoint> geoPoints = new ArrayList<GeoPoint>();
                    // The pre-increment in Y[++j] runs before X[j] is read, so both use the same
                    // index from 1 to Y.length - 1 and element 0 is skipped. Example: Y =
                    // "p,31.50,31.51" gives j = 1 and 2, which is two vertices.
                    for(int j = 0 ;j < Y.length-1;)
                    {
                        geoPoints.add(new GeoPoint(Double.parseDouble(Y[++j]), Double.parseDouble(X[j])));
                        // A building matching the typed number is centred on its first vertex,
                        // Y[1] and X[1]. The test repeats for each vertex with the same result.
                        if(BuildingLst.get(i).getBUILD_NUM().equals(buildNum.getText().toString()))
                            Postion = new GeoPoint(Double.parseDouble(Y[1]), Double.parseDouble(X[1]));

                        // A craft's building must match on both building number and street number,
                        // because building numbers alone may repeat across streets.
                        if(FromCraftLst == 1)
                        {
                            if(BuildingLst.get(i).getBUILD_NUM().equals(CraftsLst.get(CraftPos).getBuiling()))
                            {
                                if(String.valueOf(BuildingLst.get(i).getSTREET_NUM()).equals(CraftsLst.get(CraftPos).getStreet()))
                                {
                                    CraftPosition = new GeoPoint(Double.parseDouble(Y[1]), Double.parseDouble(X[1]));
                                }
                            }
                        }
                    }
                    // close the ring with the first point
                    geoPoints.add(new GeoPoint(Double.parseDouble(Y[1]), Double.parseDouble(X[1])));

                    // Each polygon gets its own listener that captures its index finalI.
                    polygon[i] = new Polygon();
                    final int finalI = i;
                    polygon[i].setOnClickListener(new Polygon.OnClickListener() {
                        @Override
                        public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {

                              // Reads BuildingLst at tap time. Polygons from an earlier result are
                              // removed before BuildingLst's new entries are drawn, so the index
                              // matches.
                              lblBuilding.setText(String.valueOf(BuildingLst.get(finalI).getBUILD_NUM()));
                              lblStreet.setText(String.valueOf(BuildingLst.get(finalI).getSTREET_NUM()));
                              lblPostalCode.setText(String.valueOf(BuildingLst.get(finalI).getPostal()));

                            // Resets every polygon in the current result to the base fill, so only
                            // the tapped one keeps the highlight.
                            for (int k = 0 ; k < BuildingLst.size() ; k++) {
                                BuildingSearchOsm.this.polygon[k].getFillPaint().setColor(Color.parseColor("#55FFFF00"));
                            }
                              polygon.getFillPaint().setColor(Color.parseColor("#70f17009"));
                            // Fetches the crafts of the tapped building from GetURL("45") +
                            // "/building/street".
                            String url = (sqlConnect.GetURL("45")+"/"+BuildingLst.get(finalI).getBUILD_NUM()+"/"+BuildingLst.get(finalI).getSTREET_NUM());

                            new GetCraft().execute(url);
                            progress = new ProgressDialog(BuildingSearchOsm.this);
                            progress.setTitle("جاري التنفيذ");
                            progress.setMessage("الرجاء الانتظار..");
                            progress.show();

                            return false;
                        }
                    });

                    // Tags the overlay with the building's OID.
                    polygon[i].setId(String.valueOf(BuildingLst.get(i).getOID()));
                    polygon[i].setPoints(geoPoints);
                    polygon[i].getFillPaint().setColor(Color.parseColor("#55FFFF00"));
                    polygon[i].setStrokeWidth(3f);

                    // The typed building and, below, the picked craft's building get the highlight
                    // fill instead of the base fill.
                    if(BuildingLst.get(i).getBUILD_NUM().equals(buildNum.getText().toString()))
                        polygon[i].getFillPaint().setColor(Color.parseColor("#70f17009"));

                    if(FromCraftLst == 1)
                    {
                        if(BuildingLst.get(i).getBUILD_NUM().equals(CraftsLst.get(CraftPos).getBuiling()))
                        {
                            if(String.valueOf(BuildingLst.get(i).getSTREET_NUM()).equals(CraftsLst.get(CraftPos).getStreet()))
                            {
                                polygon[i].getFillPaint().setColor(Color.parseColor("#70f17009"));
                            }
                        }
                    }

                    mapView.getOverlays().add(polygon[i]);
                    // Set inside the loop, so the zoom changes only when at least one building was
                    // returned.
                    mapView.getController().setZoom(17.5d);

                }
                // FromCraftLst picks which point to centre on. It is reset here, so the next
                // search centres on the typed building (or stays put when none matches) unless a
                // craft is chosen again.
                if(FromCraftLst == 0)
                    mapView.getController().setCenter(Postion);
                else
                    mapView.getController().setCenter(CraftPosition);
                FromCraftLst = 0 ;
            }
            else
            {
                // Shown when the body has no "OID". A null or "error" body goes to onCancelled
                // instead.
                Toast.makeText(getBaseContext(), "هذا المبنى غير موجود", Toast.LENGTH_LONG).show();

            }


        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            // Covers both a null body and one containing "error", since both cancel the task.
            Toast.makeText(getBaseContext(), "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Set to 1 only by a craft pick in lv2 and cleared after every result GetBuilding draws.
     */
    int FromCraftLst = 0 ;


}
