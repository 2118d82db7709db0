/*
 * Second step of the transaction flow. It takes the oid extra from TransPage, asks the database
 * for the transaction types under that identifier, and lists their names. Tapping a row copies
 * five detail strings from that element into extras and opens TransDetialsPage, which shows them
 * without another query. The fetched list lives in a static field shared with the click listener.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.user.CurrentUser;

import java.util.List;

public class TransTypePage extends Activity
{
    public static SQLiteCon                  sqlConnect;
    public static List<TransDetialsObj> list;
    public static CurrentUser                  user;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trans_type_lst);
        Intent i = getIntent();
        // Null if the launching intent did not set oid; the value is passed to GetTransTypeName
        // unchanged.
        String oid = i.getStringExtra("oid");

        sqlConnect = new SQLiteCon(this);
        list = sqlConnect.GetTransTypeName(oid);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        ListView listView = (ListView) findViewById(R.id.trans_type_lst);
        TextView tv = (TextView) findViewById(R.id.tv_proc_bar_title_lst);

        tv.setTypeface(font1);

        listView.setAdapter(new TransTypeListItemAdapter(this, list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view,
                    int position, long id)
            {
                TransDetialsObj tt = list.get(position);
                Intent intent = new Intent(TransTypePage.this,
                        TransDetialsPage.class);
                // These extra keys must stay in step with the keys TransDetialsPage reads, or that
                // screen receives null for the mismatched field.
                intent.putExtra("doc", tt.getReq_doc());
                intent.putExtra("follow", tt.getFollow_proc());
                intent.putExtra("stage", tt.getStage());
                intent.putExtra("interval", tt.getInterval());
                intent.putExtra("fee", tt.getFee());
                startActivity(intent);
                overridePendingTransition(0, R.anim.my_splash_fade_out);
            }

        });
    }

}
