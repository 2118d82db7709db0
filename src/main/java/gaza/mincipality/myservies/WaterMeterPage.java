package gaza.mincipality.myservies;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;

import gaza.mincipality.Bill.BillObj;
import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.home;
import gaza.mincipality.misc.HttpManagerPakge;
import gaza.mincipality.misc.RequestPackage;

/**
 * Meter readings of the logged-in account: current and previous reading and the consumption,
 * taken from the account's bill (the same request BillPage makes).
 */
public class WaterMeterPage extends Activity {

    public static SQLiteCon sqlConnect;
    ProgressDialog progress;
    BillObj Bill;
    Typeface font, Normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_meter);
        font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        ((TextView) findViewById(R.id.tv_water_meter_title)).setTypeface(font);
        ((TextView) findViewById(R.id.tv_meter_read_lbl)).setTypeface(Normal);
        ((TextView) findViewById(R.id.tv_meter_prv_read_lbl)).setTypeface(Normal);
        ((TextView) findViewById(R.id.tv_meter_cons_lbl)).setTypeface(Normal);

        sqlConnect = new SQLiteCon(this);
        sqlConnect.InflateMenu(this);
        if (!sqlConnect.isOnline()) {
            Toast.makeText(WaterMeterPage.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            return;
        }

        RequestPackage p = new RequestPackage();
        p.setMethod("POST");
        p.setUri(sqlConnect.GetURL("2"));
        p.setParam("AGREEMENT_ID", home.AccNum);
        new GetBill().execute(new RequestPackage[] { p });
        progress = new ProgressDialog(WaterMeterPage.this);
        progress.setTitle("جاري التنفيذ");
        progress.setMessage("الرجاء الانتظار..");
        progress.show();
    }

    private class GetBill extends AsyncTask<RequestPackage, String, String> {

        @Override
        protected String doInBackground(RequestPackage... params) {
            String content = HttpManagerPakge.getData(params[0]);
            if (content == null || content.contains("error")) {
                cancel(true);
                return null;
            }
            try {
                Bill = sqlConnect.GetBill(content);
            } catch (JSONException e) {
                e.printStackTrace();
                cancel(true);
            }
            return content;
        }

        @Override
        protected void onPostExecute(String result) {
            progress.dismiss();
            TextView read = (TextView) findViewById(R.id.tv_meter_read);
            TextView prvRead = (TextView) findViewById(R.id.tv_meter_prv_read);
            TextView cons = (TextView) findViewById(R.id.tv_meter_cons);
            read.setText(Bill.getCounter_read());
            prvRead.setText(Bill.getPrvRead());
            cons.setText(Bill.getAmount_cons() + " كوب ");
            read.setTypeface(Normal);
            prvRead.setTypeface(Normal);
            cons.setTypeface(Normal);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            Toast.makeText(getBaseContext(), "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
        }
    }
}
