/*
 * Middle step of the violation flow. Given the oid and notes extras from ViolationsPage, it shows
 * the notes text at the top. It loads the violation types for that identifier from the database
 * and lists their type names. Tapping a row forwards that row's procedure text and
 * getVoi_statmnt_low text to ViolationDetialsPage.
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

import java.util.List;

public class ViolationTypeLstPage extends Activity
{
    public static SQLiteCon   sqlConnect;

    public static List<VioObj> Violst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violations_type_lst);
        Intent i = getIntent();
        String oid = i.getStringExtra("oid");
        String notes = i.getStringExtra("notes");
        sqlConnect = new SQLiteCon(this);
        Violst = sqlConnect.GetVioTypelst(oid);
        TextView t, t4;
        // Names are swapped compared with the other screens: font1 here holds 2.ttf and font2
        // holds 1.ttf, so the notes get the body font and the bar title gets the heading font.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        t = (TextView) findViewById(R.id.tv_vio_notes);
        t4 = (TextView) findViewById(R.id.tv_trans_bar_title);
        t.setText(notes);
        t.setTypeface(font1);
        t4.setTypeface(font2);

        ListView vl = (ListView) findViewById(R.id.lst_vio_type);
        vl.setAdapter(new ViolstTypeListItemAdapter(this, Violst));

        vl.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView< ? > parent, View view,
                    int position, long id)
            {
                VioObj o = Violst.get(position);
                Intent intent = new Intent(ViolationTypeLstPage.this,
                        ViolationDetialsPage.class);
                intent.putExtra("vio_proc", o.getVio_proc());
                intent.putExtra("voi_statmnt_low", o.getVoi_statmnt_low());
                

                // No overridePendingTransition follows, unlike the other list screens, so the
                // platform's default transition runs.
                startActivity(intent);

            }

        });

    }

}
