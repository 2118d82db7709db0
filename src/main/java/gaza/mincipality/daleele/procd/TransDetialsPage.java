/*
 * Detail screen for one transaction type. It reads five string extras written by TransTypePage and
 * applies the heading font to five fixed labels and the title bar. It applies the body font to the
 * five value views, then shows each extra in its value view. It makes no database call; everything
 * shown comes from the launching intent.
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

public class TransDetialsPage extends Activity
{
    public static SQLiteCon       sqlConnect;
    public static List<TransDetialsObj> translst;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trans_detials);
        // getting the values from the prev. activity

        Intent in = getIntent();
        // Keys must match those TransTypePage writes; getStringExtra returns null for a key that
        // is absent.
        String doc = in.getStringExtra("doc");
        String folp = in.getStringExtra("follow");
        String stage = in.getStringExtra("stage");
        String interval = in.getStringExtra("interval");
        String fee = in.getStringExtra("fee");

        // set the font of the static's texts

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        TextView t;
        t = (TextView) findViewById(R.id.tv_rec_doc);
        TextView dtext;
        dtext = (TextView) findViewById(R.id.tv_rec_doc_text);
        TextView t2;
        t2 = (TextView) findViewById(R.id.tv_follow_proc);
        TextView dtext2;
        dtext2 = (TextView) findViewById(R.id.tv_follow_proc_text);
        TextView t3;
        t3 = (TextView) findViewById(R.id.tv_stage);
        TextView dtext3;
        dtext3 = (TextView) findViewById(R.id.tv_stage_text);
        TextView t4;
        t4 = (TextView) findViewById(R.id.tv_interval);
        TextView dtext4;
        dtext4 = (TextView) findViewById(R.id.tv_interval_text);
        TextView t5;
        t5 = (TextView) findViewById(R.id.tv_fee);
        TextView dtext5;
        dtext5 = (TextView) findViewById(R.id.tv_fee_text);
        TextView t6;
        t6 = (TextView) findViewById(R.id.tv_trans_bar_title);
        // Labels and the bar title use font1 (1.ttf), and value views use font2 (2.ttf).
        t.setTypeface(font1);
        t2.setTypeface(font1);
        t3.setTypeface(font1);
        t4.setTypeface(font1);
        t5.setTypeface(font1);
        dtext.setTypeface(font2);
        dtext2.setTypeface(font2);
        dtext3.setTypeface(font2);
        dtext4.setTypeface(font2);
        dtext5.setTypeface(font2);
        t6.setTypeface(font1);

        // Setting the dynamic's texts in tv's which will be shown .

        dtext.setText(doc);
        dtext2.setText(folp);
        dtext3.setText(stage);
        dtext4.setText(interval);
        dtext5.setText(fee);
    }

}
