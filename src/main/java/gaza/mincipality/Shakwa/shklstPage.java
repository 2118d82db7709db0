/*
 * Shows the user's complaints in two tabs. The sent tab posts the user id to URL key 7 and lists
 * the server's complaints, each opening ShakwaDetials when tapped. The other tab lists complaints
 * read through sqlConnect.getComplimant, each opening ShakwaPage prefilled for editing. Each tab
 * clears lyt_shk_lst and inflates a fresh list layout into it. onCreate clicks the sent tab, and
 * onResume, which follows it, then shows the local list until the server fetch ends and its
 * onPostExecute fills whichever list is current.
 */
package gaza.mincipality.Shakwa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.home;
import gaza.mincipality.misc.HttpManagerPakge;
import gaza.mincipality.misc.RequestPackage;

import java.util.List;

import org.json.JSONException;

public class shklstPage extends Activity {

    public static GetMyShakwa task;
    /**
     * The static dialog is shared by the click handler that creates it and the GetMyShakwa
     * callbacks that dismiss it.
     */
    public static ProgressDialog progress;
    public static   ListView listView;
    /**
     * Both tabs share this list. Each tap handler reads it at tap time, so it holds whichever list
     * was loaded last.
     */
    public static List<ShakwaObj> shklst;
    public static SQLiteCon sqlConnect;
    /**
     * Reply from the server, written on the background thread. Null means the request gave nothing
     * back.
     */
    public static String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shakwalsts);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");

         sqlConnect = new SQLiteCon(this);

        TextView tv = (TextView) findViewById(R.id.tv_fatoora_title);
        TextView mfatora = (TextView) findViewById(R.id.tv_shk_lst_sended);
        TextView lastFatora = (TextView) findViewById(R.id.tv_shk_lst_inprogress);
        tv.setTypeface(tf);
        mfatora.setTypeface(tf);
        lastFatora.setTypeface(tf);
        sqlConnect.InflateMenu(shklstPage.this);
        mfatora.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LinearLayout lyt = (LinearLayout) findViewById(R.id.lyt_shk_lst);
                lyt.removeAllViews() ;
                View child =getLayoutInflater().inflate(R.layout.shakwa_show_lst, null);
                lyt.addView(child, 0);

                RequestPackage p = new RequestPackage();
                p.setMethod("POST");
                p.setUri(sqlConnect.GetURL("7"));
                p.setParam("user_id", home.Oid);
                new GetMyShakwa().execute(p);
                // The task starts before the dialog is created. Its callbacks run on the main
                // thread only after this handler returns, so progress is set by then.
                progress = new ProgressDialog(shklstPage.this);
                progress.setTitle("جاري التنفيذ");
                progress.setMessage("الرجاء الانتظار..");
                progress.show();
            }
        });

        // Starts the server fetch at once. onResume then shows the local list until this fetch
        // finishes.
        mfatora.performClick();

        lastFatora.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LinearLayout lyt = (LinearLayout) findViewById(R.id.lyt_shk_lst);
                lyt.removeAllViews() ;
                View child =getLayoutInflater().inflate(R.layout.shakwa_show_lst, null);
                lyt.addView(child, 0);

                shklst =sqlConnect.getComplimant();
                listView = (ListView) findViewById(R.id.shakwa_show_lst);
                ShakawLstItemListItemAdapter adapter = new ShakawLstItemListItemAdapter(shklstPage.this,shklst);
                listView.setAdapter(adapter);


                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Local items open ShakwaPage with the extras its onCreate uses to prefill
                        // the form. The type id is used there as a spinner position.
                        ShakwaObj event= shklst.get(position);
                        Intent intent = new Intent(shklstPage.this , ShakwaPage.class);
                        intent.putExtra("address", event.getAddress().toString());
                        intent.putExtra("detials",  event.getDetails().toString());
                        intent.putExtra("shk_type",  event.getTypeid().toString());
                        intent.putExtra("img_str",  event.getImg().toString());
                        intent.putExtra("latitude",  event.getLatitude().toString());
                        intent.putExtra("longitude",  event.getLongitude().toString());
                        intent.putExtra("id",event.getId().toString());
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * Runs after onCreate and again on every return, for example when ShakwaPage finishes. Each
     * time it reloads and shows the local list, replacing whichever tab was open.
     */
    public void onResume(){
        super.onResume();

        LinearLayout  l = (LinearLayout) findViewById(R.id.lyt_shk_lst);
        l.removeAllViews() ;
        View child =getLayoutInflater().inflate(R.layout.shakwa_show_lst, null);
        l.addView(child , 0);

        shklst =sqlConnect.getComplimant();
        listView = (ListView) findViewById(R.id.shakwa_show_lst);
        ShakawLstItemListItemAdapter adapter = new ShakawLstItemListItemAdapter(this,shklst);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ShakwaObj event= shklst.get(position);
                Intent intent = new Intent(shklstPage.this , ShakwaPage.class);
                intent.putExtra("address", event.getAddress().toString());
                intent.putExtra("detials",  event.getDetails().toString());
                intent.putExtra("shk_type",  event.getTypeid().toString());
                intent.putExtra("img_str",  event.getImg().toString());
                intent.putExtra("latitude",  event.getLatitude().toString());
                intent.putExtra("longitude",  event.getLongitude().toString());
                intent.putExtra("id",event.getId().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the user's complaints from URL key "7". If parsing throws, the task is cancelled and
     * the list shown stays as it is.
     */
    private class GetMyShakwa extends AsyncTask<RequestPackage, String, String> {

        @Override
        protected String doInBackground(RequestPackage... params) {
            content = HttpManagerPakge.getData(params[0]);
            // With a null reply, parsing is skipped, and onPostExecute shows a toast instead of a
            // list.
            if(content==null)
                return  null;
            try {

                shklst = sqlConnect.GetMyShakwa(content);
            } catch (JSONException e) {
                e.printStackTrace();
                cancel(true);
            }
            return content;
        }
        @Override
        protected void onPostExecute(String result) {
            if (content == null) {
                progress.dismiss();
                Toast.makeText(getBaseContext(), "لايوجد شكاوي لديك", Toast.LENGTH_LONG).show();
            } else {
                progress.dismiss();
                // The list is looked up by id only now, so it fills the list layout that is
                // current, including one that onResume inflated after the fetch started.
                ListView listView = (ListView) findViewById(R.id.shakwa_show_lst);
                ShakawLstItemListItemAdapter adapter = new ShakawLstItemListItemAdapter(shklstPage.this, shklst);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        ShakwaObj event = shklst.get(position);
                        // Server items open the read-only details screen with the address, date,
                        // text and reply, not the editable form.
                        Intent intent = new Intent(shklstPage.this, ShakwaDetials.class);
                        intent.putExtra("address", event.getAddress().toString());
                        intent.putExtra("date", event.getDate().toString());
                        intent.putExtra("detials", event.getDetails().toString());
                        intent.putExtra("replay", event.getReplay().toString());
                        startActivity(intent);
                    }
                });
            }
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Without this, a parse failure would leave the progress dialog on screen, because
            // onPostExecute does not run after cancel.
            progress.dismiss();
        }
    }
}
