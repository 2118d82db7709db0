/*
 * Shows a contact screen whose text is not set here. onCreate loads the contact_us layout, gives
 * the title one asset font and the five contact text views another, then builds the menu through a
 * new SQLiteCon.
 */
package gaza.mincipality.AboutUs;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

public class ContactUsPage extends Activity
{
    /**
     * Static and replaced on each onCreate, so all instances share the most recent connection.
     */
    public static SQLiteCon sqlConnect;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        sqlConnect = new SQLiteCon(this);
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(),"fonts/2.ttf");
        TextView latestNewsTitl = (TextView) this.findViewById(R.id.tv_latest_news_titl);
        TextView contact_tv_1 = (TextView) this.findViewById(R.id.tv_contact_us_1);
        TextView contact_tv_2 = (TextView) this.findViewById(R.id.tv_contact_us_2);
        TextView contact_tv_3 = (TextView) this.findViewById(R.id.tv_contact_us_3);
        TextView contact_tv_4 = (TextView) this.findViewById(R.id.tv_contact_us_4);
        TextView contact_tv_5 = (TextView) this.findViewById(R.id.tv_contact_us_5);
        latestNewsTitl.setTypeface(tf);
        contact_tv_1.setTypeface(tf2);
        contact_tv_2.setTypeface(tf2);
        contact_tv_3.setTypeface(tf2);
        contact_tv_4.setTypeface(tf2);
        contact_tv_5.setTypeface(tf2);
        sqlConnect.InflateMenu(this);
    }

}
