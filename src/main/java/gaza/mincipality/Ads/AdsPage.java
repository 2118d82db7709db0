package gaza.mincipality.Ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManager;

import java.util.List;

import org.json.JSONException;

/**
 * Lists ads fetched from the URL that SQLiteCon.GetURL("5") returns. Tapping a row opens
 * AdsDetials.
 */
public class AdsPage extends Activity {

    //list view to hold all ads
    public static ListView AdsListView;

    //obj of SQLLite class
    public static SQLiteCon sqlConnect;

    //Task to call web in background
    GetAds task;
    //ads json
    public static List<AdsObj> AdsLst;

    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        Typeface normal = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");

        ((TextView)findViewById(R.id.tv_ads_titl)).setTypeface(normal);
        // When offline, only a toast is shown. No task starts, no dialog is shown and the menu is
        // not inflated.
        sqlConnect=new SQLiteCon(this);
        // check for Internet Connection.
        if (!sqlConnect.isOnline())
            Toast.makeText(this, "\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG).show();
        else {
            //Get Ads URL from SQLLite DataBase.
            String Ads_URL = sqlConnect.GetURL("5");
            //creating a Task to call api.
            task = new GetAds();
            //Executing the api.
            task.execute(new String[]{Ads_URL});

            // This is assigned after execute, but onPostExecute and onCancelled run on this same UI
            // thread only after onCreate returns, so progress is set before it is dismissed.
            progress = new ProgressDialog(this);
            progress.setTitle("\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
            progress.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd..");
            progress.show();

            // handel menu intent
            sqlConnect.InflateMenu(this);
        }
    }

    //Background task to call Ads api. DoInBackground will return the api results.
    private class GetAds extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String str = HttpManager.getData(params[0]);
            // A null response or any body containing "error" cancels the task. AsyncTask then
            // skips onPostExecute, so no list is built, and onCancelled closes the dialog.
            if (str == null || str.contains("error")) {
                AdsPage.this.task.cancel(true);
                return null;
            }
            try {
                // On a JSONException this assignment is skipped and the task is cancelled, so the
                // list that static AdsLst kept from an earlier instance is not shown.
                AdsLst =sqlConnect.GetAds(str);
            } catch (JSONException e) {
                e.printStackTrace();
                cancel(true);
            }

            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            //init the List view after getting data from Api
            progress.dismiss();
            // This runs on the UI thread, after the background fetch has finished.
            AdsListView = (ListView) findViewById(R.id.lv_ads);

            AdsListAdapter adsAdapter = new AdsListAdapter(AdsPage.this, AdsLst);
            AdsListView.setAdapter(adsAdapter);

            AdsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                    //Ads obj to hold all fields to send to other window
                    AdsObj obj = AdsLst.get(pos);

                    Intent _intent=new Intent(AdsPage.this,AdsDetials.class);

                    // These keys must match the ones AdsDetials reads. Each getter must be
                    // non-null or toString throws.
                    _intent.putExtra("title", obj.getTitle().toString());
                    _intent.putExtra("detials", obj.getText().toString());
                    _intent.putExtra("Bdate", obj.getBdate().toString());
                    _intent.putExtra("Edate", obj.getEdate().toString());


                   startActivity(_intent);
                    // 0 means no enter animation. Only the fade-out applies.
                    overridePendingTransition(0, R.anim.my_splash_fade_out);
                }
            });
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
        }
    }
    }
