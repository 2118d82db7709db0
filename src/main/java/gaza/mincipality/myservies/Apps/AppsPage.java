/*
 * Looks up a record's stages from a number and a year typed by the user. The search button checks
 * both fields, builds the request address and starts GetApps. That task downloads the body off the
 * main thread, parses it into AppsLst, and then either fills the list through AppsListAdapter or
 * cancels. A cancelled task reaches onCancelled, which picks a message from the body text and
 * dismisses the progress dialog. The click handler, the background step and the callbacks share
 * their state through static fields and the content strings rather than through task results.
 */
package gaza.mincipality.myservies.Apps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManagerAuth;

import java.util.List;

import org.json.JSONException;

public class AppsPage extends Activity {
    EditText AppsNum,AppsYear;
    /**
     * These statics are written by the click handler and the background step and read by the later
     * callbacks, so each search overwrites the previous one's list and dialog.
     */
    public static TextView AppName; public static ListView AppsListView ;public static List<Apps> AppsLst ; public static ProgressDialog progress;
    public static SQLiteCon sqlConnect ; public static GetApps task; String content, content2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_trans);
        Typeface FONT_FILE_NAME1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface FONT_FILE_NAME2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        // When offline, onCreate returns before any view is styled, the menu is inflated or the
        // button gets a listener, so searching is impossible until the activity is recreated.
        sqlConnect = new SQLiteCon(AppsPage.this);
        if(!sqlConnect.isOnline()){
            Toast.makeText(AppsPage.this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            return;
    }
        TextView sign= (TextView) findViewById(R.id.tv_sign_title);
        TextView AppsNumTv= (TextView) findViewById(R.id.tv_apps_num);
        TextView AppsYearTv= (TextView) findViewById(R.id.tv_apps_year);
        AppName= (TextView) findViewById(R.id.tv_app_name);
        Button btnSrch=(Button) findViewById(R.id.btn_apps_search);
        sign.setTypeface(FONT_FILE_NAME1);
        AppsNumTv.setTypeface(FONT_FILE_NAME2);AppsYearTv.setTypeface(FONT_FILE_NAME2);
        AppName.setTypeface(FONT_FILE_NAME1);btnSrch.setTypeface(FONT_FILE_NAME2);
        sqlConnect.InflateMenu(AppsPage.this);

        final Button getAppsBtn = ((Button) findViewById(R.id.btn_apps_search));
        getAppsBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppsNum =(EditText) findViewById(R.id.et_app_num);
                AppsYear=(EditText) findViewById(R.id.et_app_year);
                // The number is checked before the year, so only one field shows an error at a
                // time and no request starts unless both are non-empty.
                if(AppsNum.getText().toString().equals("")){
                    AppsNum.setError("الرجاء ادخال رقم المعاملة"); return;
                }
                else{
                    if(AppsYear.getText().toString().equals("")){
                        AppsYear.setError("الرجاء ادخال السنة"); return;
                    }

                    else{
                        // The two entries are appended to the base address for key "22"; for
                        // example number 123 and year 2020 give that base followed by "123/2020".
                        String uri = sqlConnect.GetURL("22") + AppsNum.getText().toString() + "/" + AppsYear.getText().toString();
                        task = new GetApps(); // create new task
                        task.execute(uri); // passing the uri to thread
                        // The dialog is created after execute, but the task's callbacks are posted
                        // to the main thread and run only after onClick returns, so progress is
                        // set before either callback dismisses it.
                        ProgressDialogShow(); // show progress dialog to the user
                    }
                }
            }});
    }

    /**
     * Each call makes a new dialog and replaces the static reference, which the callbacks later
     * dismiss.
     */
    private void ProgressDialogShow() {
        progress = new ProgressDialog(AppsPage.this);
        progress.setTitle("جاري التنفيذ"); progress.setMessage("الرجاء الانتظار..");
        progress.show();
    }

    /*.................................................. Get Apps & stages Details  ..................................................*/
    private class GetApps extends AsyncTask<String, String, String> {
        /**
         * The checks are plain substring tests on the whole body, so any body containing "null" or
         * "error" anywhere, even inside a field value, cancels the task and skips the list.
         */
        protected String doInBackground(String... urls) {
            content = HttpManagerAuth.getData(urls[0]);
            if (( content == null ) || content.contains("error") || (content.contains("null")) ) {
                cancel(true);
                return null;
            } else {
                // A parse failure cancels the task too, so the list it leaves is never shown.
                try {AppsLst = sqlConnect.App(content);} // parse the apps list
                catch (JSONException e) { e.printStackTrace(); cancel(true); }
                // Returns the raw body, which onPostExecute receives but does not read; the list
                // comes from AppsLst.
                return content;
            }
        }
        /**
         * Runs only when the task was not cancelled, so AppsLst here holds the result of this
         * request's parse.
         */
        @Override
        protected void onPostExecute(String result) {
             /*...............Show result on listView............... */
            progress.dismiss();
            // The header shows the service type of the first entry only, or nothing without stages.
            AppName.setText(AppsLst.isEmpty() ? "" : AppsLst.get(0).getSERVICE_TYPE());
            // The list view is looked up on each success and stored, so onCancelled can clear it
            // only after at least one successful search.
            AppsListView = (ListView) findViewById(R.id.lst_apps);
            AppsListAdapter adapter = new AppsListAdapter(AppsPage.this, AppsLst);
            AppsListView.setAdapter(adapter);
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A body containing "down" shows the server-down toast. Otherwise a null body or one
            // containing "null" shows the data-error toast, and any other failure just dismisses
            // the dialog.
            if ((content == null) || !content.contains("down")) {
                if ((content == null) || (content.contains("null"))) {
                    /*......... Request Failed ....... in case no data available from request*/
                    Toast.makeText(AppsPage.this.getBaseContext(), "خطأ في بيانات المعاملة", Toast.LENGTH_LONG).show();
                    progress.dismiss();
                    // Old results are cleared only when a header is showing, that is, after a
                    // success that had at least one entry with a non-empty service type.
                    if (!AppName.getText().toString().trim().equals("")) {
                        if (AppsLst != null) AppsLst.clear();
                        AppsListAdapter adapter = new AppsListAdapter(AppsPage.this, AppsLst);
                        if (AppsListView != null) AppsListView.setAdapter(adapter);
                        AppName.setText("");
                    }
                } else {
                    /*......... Request Failed ....*/
                    progress.dismiss();
                }
            } else {
                /*......... Server down ....*/
                progress.dismiss();
                Toast.makeText(AppsPage.this.getBaseContext(),"السيرفر لا يعمل الرجاء المحاولة في وقت لاحق", Toast.LENGTH_LONG).show();
            }
        }

        /*.................................................. Server down  ..................................................*/
        private class GetAppsGodaddy extends AsyncTask<String, String, String> {
            /**
             * Same download, check and display flow as GetApps, but it writes content2, parses
             * with App2, and shares AppsLst, progress and the views with the outer task.
             */
            protected String doInBackground(String... urls) {
                content2 = HttpManagerAuth.getData(urls[0]);
                if (( content2 == null ) || content2.contains("error") || (content2.contains("null")) ) {
                    cancel(true);
                    return null;
                } else {
                    try {
                        AppsLst = sqlConnect.App2(content2);
                    } catch (JSONException e) { e.printStackTrace(); cancel(true); }
                    return content2;
                }
            }
            @Override
            protected void onPostExecute(String result) {
                /*...............Show result on listView............... */
                progress.dismiss();
                AppName.setText(AppsLst.isEmpty() ? "" : AppsLst.get(0).getSERVICE_TYPE());
                AppsListView = (ListView) findViewById(R.id.lst_apps);
                AppsListAdapter adapter = new AppsListAdapter(AppsPage.this, AppsLst);
                AppsListView.setAdapter(adapter);
            }
            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Here the dialog is dismissed before branching, and every failure whose body is
                // non-null and lacks "null" shows the server-down message, with no separate check
                // for "down".
                progress.dismiss();
                if ((content2 == null) || (content2.contains("null"))) {
                    /*......... Request Failed ....... in case no data available from request*/
                    Toast.makeText(AppsPage.this.getBaseContext(), "خطأ في بيانات المعاملة", Toast.LENGTH_LONG).show();
                    if (!AppName.getText().toString().trim().equals("")) {
                        AppsLst.clear();
                        AppsListAdapter adapter = new AppsListAdapter(AppsPage.this, AppsLst);
                        if (AppsListView != null) AppsListView.setAdapter(adapter);
                        AppName.setText("");
                    }
                } else {
                    /*......... Request Failed ....*/
                    Toast.makeText(AppsPage.this.getBaseContext(),"السيرفر لا يعمل الرجاء المحاولة في وقت لاحق", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

}
