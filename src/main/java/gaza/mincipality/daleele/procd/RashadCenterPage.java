/*
 * Shows the halls and services of one center, all read from the local database through SQLiteCon
 * when the activity is created. It loads the hall rows into one list and puts the procedure text
 * of the first row in a text view above it. It then fills two more lists with service rows, each
 * fetched by a fixed name string. Results are kept in static fields, so they outlive the activity
 * and are replaced on each onCreate. PLCA opens PLCAPage with a fade-out.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

import java.util.List;

public class RashadCenterPage extends Activity
{
    /**
     * Database helper shared by this screen; it is recreated on each onCreate and serves the hall
     * query and both service queries.
     */
    public static SQLiteCon sqlConnect;

    public static List < CenterServicesObj > Libdiana;

    public static List < CenterServicesObj > rshadprinter;

    /**
     * Hall rows; element 0 also supplies the procedure text shown above the hall list.
     */
    public static List<RashedObj> rshlst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rashad_shawwa);
        TextView t;
        TextView proc;
        TextView tv_lib_tmraze;
        TextView tv_rshad_printer;
        ListView sq;
        ListView tmraze;
        ListView rsh;
        t = (TextView) findViewById(R.id.tv_rashad_hall_lbl);
        tv_lib_tmraze = (TextView) findViewById(R.id.tv_lib_tmraze);
        tv_rshad_printer = (TextView) findViewById(R.id.tv_rashad_print_lbl);
        proc = (TextView) findViewById(R.id.tv_rashad_proc);
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        t.setTypeface(font1);
        tv_lib_tmraze.setTypeface(font1);
        tv_rshad_printer.setTypeface(font1);
        proc.setTypeface(font2);
        ((TextView) findViewById(R.id.tv_trans_bar_title)).setTypeface(font1);
        sqlConnect = new SQLiteCon(this);
        rshlst = sqlConnect.RashadData();
        sq = (ListView) findViewById(R.id.lst_rashad);
        // Precondition: RashadData must return at least one row, because get(0) on an empty list
        // throws IndexOutOfBoundsException before any list is filled.
        proc.setText(rshlst.get(0).getProc());
        sq.setAdapter(new RashadListItemAdapter(this, rshlst));

        // read the center's services from the database and show them in the lists

        tmraze = (ListView) findViewById(R.id.lst_temraze);
        // The name string is the only argument that picks which service rows come back, so the two
        // lists differ only by the literal passed here and on the second query.
        Libdiana = sqlConnect.CenterServiesData("مكتبة ديانا تماري صباغ");
        tmraze.setAdapter(new CenterServiesListItemAdapter(this, Libdiana));
        rsh = (ListView) findViewById(R.id.lst_rashad_printer);
        rshadprinter = sqlConnect.CenterServiesData("مطبعة مركز رشاد الشوا");
        rsh.setAdapter(new CenterServiesListItemAdapter(this, rshadprinter));

        ScrollView fd = (ScrollView) findViewById(R.id.fd);
        // Scrolls the outer view back to its top once all three lists have adapters.
        fd.fullScroll(ScrollView.FOCUS_UP);

    }

    /**
     * Takes the clicked View, the form Android needs for a layout click handler, and opens
     * PLCAPage with no extras.
     */
    public void PLCA(View v)
    {
        Intent intent = new Intent(this, PLCAPage.class);
        startActivity(intent);
        // 0 gives the incoming screen no enter animation, while this screen leaves with
        // my_splash_fade_out.
        overridePendingTransition(0, R.anim.my_splash_fade_out);
    }
}
