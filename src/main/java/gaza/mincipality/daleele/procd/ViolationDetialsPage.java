/*
 * Detail screen for one violation type. It reads two string extras set by ViolationTypeLstPage. It
 * sets the heading font on both labels and the bar title and the body font on the two value views,
 * then shows the extras in those value views. No database access happens here.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

import java.util.List;

public class ViolationDetialsPage extends Activity
{
    public static SQLiteCon  sqlConnect;

    public static List<VioObj> Violst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.violations_detial);

        Intent in = getIntent();

        // Key names, including the voi_ spelling, must match what ViolationTypeLstPage puts; a key
        // that is absent yields null.
        String vp = in.getStringExtra("vio_proc");
        String vl = in.getStringExtra("voi_statmnt_low");

        TextView t;
        TextView t2;
        TextView dtext;
        TextView dtext2;
        TextView title;

        t = (TextView) findViewById(R.id.tv_vio_proc);
        dtext = (TextView) findViewById(R.id.tv_vio_proc_text);

        t2 = (TextView) findViewById(R.id.tv_vio_follow_proc_low);
        dtext2 = (TextView) findViewById(R.id.tv_vio_follow_proc_low_text);
        
        title=(TextView)findViewById(R.id.tv_trans_bar_title);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        t.setTypeface(font1);

        t2.setTypeface(font1);
        

        dtext.setTypeface(font2);
        dtext2.setTypeface(font2);
        
        title.setTypeface(font1);

        dtext.setText(vp);

        dtext2.setText(vl);

    }
}
