/*
 * Lets the user search crafts and open two map screens, but wires its controls only when SQLiteCon
 * reports a connection. A building-map image opens BuildingSearchOsm, a map image checks a
 * distance field and passes its text to WaterMapOsm, and the search button joins three fields into
 * a URL and starts GetCraft behind a progress dialog. GetCraft fetches and parses on a background
 * thread into the static CraftsLst. Back on the main thread it closes the dialog, binds the list
 * to a CraftsAdapter and opens CraftBuildMapClick with the building and street of a tapped row. A
 * failed fetch or parse cancels the task, and onCancelled closes the dialog and shows a toast.
 */
package gaza.mincipality.daleele.craft;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.BuildinSearch.BuildingSearchOsm;
import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManagerAuth;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;

/**
 * Searches crafts by name, building and street and lists the results. The inner task reads and
 * writes the fields, so list, dialog and task are shared state between the activity and the task.
 */
public class Crafts extends Activity {
    /**
     * Replaced on every onCreate; GetCraft uses it from its background thread to parse the
     * response, and the click handlers use it to build URLs.
     */
    public static SQLiteCon sqlConnect;
    /**
     * Written by doInBackground, then read by onPostExecute and the item click handler; a click
     * position indexes into it directly, which matches the rows because the adapter is built from
     * this same list.
     */
    public static List<CraftsObj> CraftsLst;
    /**
     * Holds the most recent search task, and doInBackground cancels through this field.
     */
    public GetCraft task;
    public ProgressDialog progress;
    public static TextView AppName;
    public ListView CraftsListView;
    String x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crafts);
        // Both fonts are loaded once here: tf for the title and craft-name label, tf1 for the
        // remaining labels and the button.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        TextView title = (TextView) findViewById(R.id.tv_sign_title);
        TextView craftname = (TextView) findViewById(R.id.tv_craft_name);
        TextView buildingname = (TextView) findViewById(R.id.tv_crafts_building);
        TextView streetname = (TextView) findViewById(R.id.tv_crafts_street);
        TextView mapgetcrafts = (TextView) findViewById(R.id.v_crafts_map);
        Button search = (Button) findViewById(R.id.btn_craft_search1);

        title.setTypeface(tf);
        craftname.setTypeface(tf);
        buildingname.setTypeface(tf1);
        streetname.setTypeface(tf1);
        search.setTypeface(tf1);
        mapgetcrafts.setTypeface(tf1);

        sqlConnect = new SQLiteCon(this);
        // When offline only the toast appears: no click listeners and no menu are set up, so the
        // images and the button do nothing.
        if (!sqlConnect.isOnline())
            Toast.makeText(this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        else {
            ImageView mappharm = (ImageView) findViewById(R.id.img_map_build);
            mappharm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Crafts.this, BuildingSearchOsm.class);
                    Crafts.this.startActivity(i);
                    Crafts.this.overridePendingTransition(0, R.anim.my_splash_fade_out);
                    Crafts.this.overridePendingTransition(0, R.anim.my_splash_fade_out);

                }
            });

            ImageView map = (ImageView) findViewById(R.id.img_map);
            map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText distance = (EditText) findViewById(R.id.edt_map_distance);
                    // Both an empty field and text equal to the field's prompt text count as no
                    // input.
                    if (distance.getText().toString().equals("") || distance.getText().toString().equals("المسافة بالمتر")) {
                        Toast.makeText(Crafts.this, "الرجاء ادخال المسافة بالمتر ", Toast.LENGTH_LONG).show();
                    } else {
                        // The limit is inclusive: 700 passes and 701 is refused. Text that is not a
                        // whole number is refused like an empty field.
                        try {
                            if (Integer.valueOf(distance.getText().toString()) > 700) {
                                Toast.makeText(Crafts.this, "الرجاء ادخال قيمة اقل من 700 ", Toast.LENGTH_LONG).show();
                            } else {
                                Intent i = new Intent(getApplicationContext(), WaterMapOsm.class);
                                // The distance goes on as the text the user typed, not as the
                                // parsed number, for example "250".
                                i.putExtra("distance", distance.getText().toString());
                                startActivity(i);
                                overridePendingTransition(0, R.anim.my_splash_fade_out);

                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(Crafts.this, "الرجاء ادخال المسافة بالمتر ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            Button search1 = (Button) findViewById(R.id.btn_craft_search1);
            search1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText craftname = (EditText) findViewById(R.id.edt_craft_name);
                    EditText buildname = (EditText) findViewById(R.id.edt_craft_building);
                    EditText streetname = (EditText) findViewById(R.id.edt_craft_street);

                    // A search starts if any one field is non-empty; this check does not trim, so
                    // a field of only spaces passes here and is then encoded as empty, giving base
                    // + "///".
                    if (craftname.getText().toString().equals("") && buildname.getText().toString().equals("") && streetname.getText().toString().equals("")) {
                        Toast.makeText(Crafts.this, "الرجاء ادخال بيانات البحث", Toast.LENGTH_LONG).show();
                    } else {
                        // A fresh task is created for every click because an AsyncTask instance
                        // can be executed only once.
                        task = new GetCraft();
                        try {
                            // URL is the base for key "24", then the craft name, the street, the
                            // building and the street again, each encoded and joined by "/". For
                            // example, craft "a b", street "5" and building "12" give base +
                            // "a+b/5/12/5". With only the craft filled in it becomes base +
                            // "a+b///".
                            task.execute(sqlConnect.GetURL("24") + URLEncoder.encode(craftname.getText().toString().trim(), "utf8") + "/"
                                    + URLEncoder.encode(streetname.getText().toString().trim(), "utf8") + "/" + URLEncoder.encode(buildname.getText().toString().trim(), "utf8") + "/"
                                    + URLEncoder.encode(streetname.getText().toString().trim(), "utf8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The dialog cannot be cancelled by the user, so only onPostExecute,
                        // onCancelled or onDestroy closes it.
                        ProgressDialogShow();
                    }

                }
            });

            // The menu is inflated only in the online branch.
            sqlConnect.InflateMenu(this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A search that ends after the activity is gone then finds its dialog already closed.
        if (progress != null)
            progress.dismiss();
    }

    /**
     * Builds a new dialog on each call and stores it in the field that the task dismisses.
     */
    private void ProgressDialogShow() {
        // The field always points to the newest dialog, which is the one the task and onDestroy
        // dismiss.
        progress = new ProgressDialog(this);
        progress.setTitle("جاري التنفيذ");
        progress.setMessage("الرجاء الانتظار..");
        progress.setCancelable(false);
        progress.show();

    }

    private class GetCraft extends AsyncTask<String, String, String> {
        //get data from api and return it ans json

        @Override
        protected String doInBackground(String... params) {
            // A null response and any response containing the text "error" anywhere, even inside
            // data, both count as a failure.
            String response = HttpManagerAuth.getData(params[0]);
            if (response == null || response.contains("error")) {
                // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so the
                // returned null is never used.
                task.cancel(true);
                return null;
            } else {
                try {
                    // If parsing throws, the cancel below also routes to onCancelled, and the
                    // returned response is ignored.
                    CraftsLst = sqlConnect.Craft(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancel(true);
                }
                return response;
            }

        }


        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread and only for a task that was not cancelled, so CraftsLst
            // here holds this search's parsed result.
            progress.dismiss();
            // list of craft
            CraftsListView = (ListView) findViewById(R.id.lst_crafts_shw);
            // A new adapter on every successful search replaces the previous results in the list
            // view.
            CraftsAdapter craftadapter = new CraftsAdapter(Crafts.this, CraftsLst);
            CraftsListView.setAdapter(craftadapter);

            CraftsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent i = new Intent(Crafts.this, CraftBuildMapClick.class);
                    // Building and street are passed as the craft's text values under the keys
                    // BuildNum and StreetNum.
                    i.putExtra("BuildNum",CraftsLst.get(position).getBuiling());
                    i.putExtra("StreetNum",CraftsLst.get(position).getStreet());
                    Crafts.this.startActivity(i);
                }
            });

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            // The same message covers a network failure, an error response and a parse failure.
            Toast.makeText(getBaseContext(), "لا يوجد بيانات الرجاء التأكد من المدخلات", Toast.LENGTH_LONG).show();
        }
    }
}
