/*
 * Shows the previous bills of the account held in home.AccNum. onCreate checks connectivity, then
 * starts GetBill on a configured address with the account number appended, and shows a blocking
 * progress dialog. The task downloads and parses the bills on a worker thread into the static Bill
 * list; onPostExecute binds that list to the ListView. A tap sends the chosen bill's fields to
 * BillPage2, and a long press opens a print link in an external viewer. onCancelled dismisses the
 * dialog and reports that the server is unavailable.
 */
package gaza.mincipality.Bill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.home;
import gaza.mincipality.misc.HttpManagerAuth;

import java.util.List;

import org.json.JSONException;

public class PervBillsPage extends Activity {
    public static ListView BillsLst;
    public static List<BillObj> bills;
    /**
     * Filled by GetBill on the worker thread, then read by the adapter and by both click handlers
     * through the same position index.
     */
    public static List<BillObj> Bill;
    public static Typeface font;
    public static Typeface Normal;
    public static SQLiteCon sqlConnect;
    GetBill task ;
    ProgressDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_type_lst);
        font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        TextView tv_proc_bar_title_lst = (TextView) findViewById(R.id.tv_proc_bar_title_lst);
        tv_proc_bar_title_lst.setTypeface(font);
        tv_proc_bar_title_lst.setText("فواتيرك السابقة");
        sqlConnect = new SQLiteCon(this);
        boolean Connection = sqlConnect.isOnline();
        // When offline only a toast is shown: no task starts and progress stays null.
        if(!Connection)
        {
            Toast.makeText(this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        }
        else {
            task = new GetBill();
            // The account number is concatenated directly onto the configured address, with no
            // separator added.
            task.execute(new String[] { sqlConnect.GetURL("21")+home.AccNum});
            // Creating the dialog after execute() still works, because onPostExecute and
            // onCancelled are posted to the main thread and run only after onCreate returns.
            progress = new ProgressDialog(this);
            progress.setTitle("جاري التنفيذ");
            progress.setMessage("الرجاء الانتظار..");
            // Not cancelable, so the screen stays blocked until onPostExecute or onCancelled
            // dismisses it.
            progress.setCancelable(false);
            progress.show();

        }

    }

    private class GetBill extends AsyncTask<String, String, String>
    {

        @Override
        protected String doInBackground(String... params)
        {
            String content = HttpManagerAuth.getData(params[0]);
            // Both a null reply and any reply containing "error" cancel the task, and cancel(true)
            // makes the framework call onCancelled instead of onPostExecute.
            if(content == null || content.contains("error"))
            {
                this.cancel(true);
                return null;
            }

            try {
                // Parsing happens here, off the main thread, so the list is ready before
                // onPostExecute builds the adapter.
                Bill = sqlConnect.GetBills(content);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return  content;
        }

        @Override
        protected void onPostExecute(String s)
        {
            progress.dismiss();
            BillsLst = (ListView) findViewById(R.id.trans_type_lst);
            final BillAdapter adapter = new BillAdapter(PervBillsPage.this, Bill);
            BillsLst.setAdapter(adapter);
            BillsLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent i = new Intent(PervBillsPage.this, BillPage2.class);
                    String Agreement_Id = Bill.get(position).getAGREEMENT_ID();
                    String Amount_cons = Bill.get(position).getAmount_cons();
                    String ARABIC_NAME = Bill.get(position).getARABIC_NAME();
                    String Arrears = Bill.get(position).getArrears();
                    String Cleanliness = Bill.get(position).getCleanliness();
                    String Drainage = Bill.get(position).getDrainage();
                    String Homes = Bill.get(position).getHomes();
                    String Mic = Bill.get(position).getMic();
                    String Price_cons = Bill.get(position).getPrice_cons();
                    String Properties = Bill.get(position).getProperties();
                    String TOTAL = Bill.get(position).getTOTAL();
                    String VOUCHER_DATE = Bill.get(position).getVOUCHER_DATE();

                    // Each extra key must match the name the receiving activity uses to read it
                    // back.
                    i.putExtra("AGREEMENT_ID", Agreement_Id);
                    i.putExtra("Amount_cons", Amount_cons);
                    i.putExtra("ARABIC_NAME", ARABIC_NAME);
                    i.putExtra("Arrears", Arrears);
                    i.putExtra("Cleanliness", Cleanliness);
                    i.putExtra("Drainage", Drainage);
                    i.putExtra("Homes", Homes);
                    i.putExtra("Mic", Mic);
                    i.putExtra("Price_cons", Price_cons);
                    i.putExtra("Properties", Properties);
                    i.putExtra("TOTAL", TOTAL);
                    i.putExtra("VOUCHER_DATE", VOUCHER_DATE);

                    startActivity(i);
                }
            });

            BillsLst.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    // For a date shaped year-month-day, the dashes are removed and the first six
                    // characters keep only the year and month (YYYYMM) for the print request.
                    String MM_YEAR = Bill.get(position).getVOUCHER_DATE().replaceAll("-", "").substring(0,6);
                    String url = "https://bills.example/MServices/laravel/public/PrintMyBill?user_oid="+ home.Oid
                            +"&acc="+ home.AccNum +"&date="+ MM_YEAR +"&token=" + home.ApiToken;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    // Returning true consumes the long press, so the tap listener does not also
                    // open BillPage2.
                    return true;
                }
            });
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            progress.dismiss();
            Toast.makeText(getBaseContext(), "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
        }
    }

}
