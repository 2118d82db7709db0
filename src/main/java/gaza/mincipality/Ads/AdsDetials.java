package gaza.mincipality.Ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

/**
 * Shows one ad. Its text arrives only through intent extras put by AdsPage, so the keys read below
 * must match the keys it writes.
 */
public class AdsDetials extends Activity {

    //obj of SQLLite class
    public static SQLiteCon sqlConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_details);
        Typeface normal = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");

        ((TextView)findViewById(R.id.tv_latest_news_titl)).setTypeface(normal);

        //SQLLite Connecting
        sqlConnect=new SQLiteCon(this);
        // handel menu intent
        sqlConnect.InflateMenu(this);

        //get data from previous Intetn
        Intent intent = getIntent();
        // "title" must be present, since replace below is called on it without a null check.
        String title = intent.getStringExtra("title");
        String detials = intent.getStringExtra("detials");
        String bdate = intent.getStringExtra("Bdate");

        //Creating the normal font
        Typeface stbold = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");

        TextView titelTv=(TextView)findViewById(R.id.tv_ads_title);
       // The title is not run through Html.fromHtml, so the literal "&nbsp;" entity text is
       // stripped by hand instead.
       titelTv.setText(title.replace("&nbsp;",""));
        titelTv.setTypeface(stbold);

        TextView dateTv =(TextView)findViewById(R.id.tv_ads_bdat);
        dateTv.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd : " +bdate);
        dateTv.setTypeface(stbold);

        // The details are HTML, so their markup becomes styled text here rather than showing as
        // tags.
        Spanned result = Html.fromHtml(detials);
        TextView contentTv =(TextView)findViewById(R.id.tv_ads_detials);
        contentTv.setText(result);
        contentTv.setTypeface(stbold);
    }
}
