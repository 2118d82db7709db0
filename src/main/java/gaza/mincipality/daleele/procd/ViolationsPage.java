/*
 * Entry point of the violation flow. It loads violation names as TransObj rows and shows them with
 * TransListItemAdapter. A tap opens ViolationTypeLstPage with that row's identifier and notes. The
 * list is stored in a static field that the click listener reads at tap time.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

import java.util.List;

public class ViolationsPage extends Activity
{

    public static SQLiteCon      sqlConnect;

    public static List<TransObj> Violst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.violations);

        sqlConnect = new SQLiteCon(this);
        Violst = sqlConnect.GetVioName();

        ListView vl = (ListView) findViewById(R.id.lst_violations);

        vl.setAdapter(new TransListItemAdapter(this, Violst));

        vl.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view,
                    int position, long id)
            {
                TransObj o = Violst.get(position);
                Intent intent = new Intent(ViolationsPage.this,
                        ViolationTypeLstPage.class);
                intent.putExtra("oid", o.getOid());
                // Notes travel with the intent because this list never displays them; the next
                // screen shows them above its own list.
                intent.putExtra("notes", o.getNotes());

                startActivity(intent);
                overridePendingTransition(0, R.anim.my_splash_fade_out);
            }

        });

    }

}
