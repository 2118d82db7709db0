/*
 * Shows one complaint. onCreate sets the layout, attaches the shared slide menu, applies the two
 * asset fonts, then writes each extra after an Arabic label. Nothing is loaded from the database
 * or the server here, so the screen shows only what the starting intent carried.
 */
package gaza.mincipality.Shakwa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

/**
 * Shows one complaint from the server with the municipality's reply, all taken from the extras
 * shklstPage sets: "address", "date", "detials" and "replay".
 */
public class ShakwaDetials extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakwa_detials);
        // InflateMenu looks up views in this activity, so the layout must already be set when it
        // is called.
        new SQLiteCon(this).InflateMenu(this);

        Intent i = getIntent();
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");

        TextView title = (TextView) findViewById(R.id.tv_sign_title);
        TextView addr = (TextView) findViewById(R.id.tv_shk_dtl_addr);
        TextView date = (TextView) findViewById(R.id.tv_shk_dtl_date);
        TextView text = (TextView) findViewById(R.id.tv_shk_dtl_text);
        TextView replay = (TextView) findViewById(R.id.tv_shk_dtl_replay);
        title.setTypeface(font1);
        addr.setTypeface(font2);
        date.setTypeface(font2);
        text.setTypeface(font2);
        replay.setTypeface(font2);

        // A missing extra shows as the text "null", because string concatenation turns a null
        // reference into "null".
        addr.setText("العنوان : " + i.getStringExtra("address"));
        date.setText("التاريخ : " + i.getStringExtra("date"));
        // The key is spelled "detials", so the sender must use exactly that spelling.
        text.setText("نص الشكوى : " + i.getStringExtra("detials"));
        replay.setText("الرد : " + i.getStringExtra("replay"));
    }
}
