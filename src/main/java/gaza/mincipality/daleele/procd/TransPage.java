/*
 * First step of the transaction flow. It loads all transaction names from the database and lists
 * them. A tap opens TransTypePage with the tapped row's identifier as the oid extra. The list sits
 * in a static field that the click listener reads at tap time.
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

public class TransPage extends Activity
{
    public static SQLiteCon       sqlConnect;
    public static List<TransObj> translst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trans_list);

        sqlConnect = new SQLiteCon(this);
        translst = sqlConnect.GetTransName();
        ListView listView = (ListView) findViewById(R.id.trans_list);
        listView.setAdapter(new TransListItemAdapter(this, translst));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view,
                    int position, long id)
            {
                // Position maps straight into translst because the adapter was built from this
                // same list.
                TransObj tt = translst.get(position);

                Intent intent = new Intent(TransPage.this,
                        TransTypePage.class);

                intent.putExtra("oid", tt.getOid());

                startActivity(intent);
                overridePendingTransition(0, R.anim.my_splash_fade_out);
            }

        });
    }

}
