package gaza.mincipality.myservies;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

/**
 * Static page about adopting and caring for a public place. Its texts come from the layout.
 */
public class AdpotAndCare extends Activity
{
    public static SQLiteCon sqlConnect;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adopt_care);
        sqlConnect = new SQLiteCon(this);
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(),"fonts/2.ttf");
        TextView title = (TextView) this.findViewById(R.id.tv_adopt_care_title);
        TextView adopt_tv_1 = (TextView) this.findViewById(R.id.tv_adopt_care_1);
        TextView adopt_tv_2 = (TextView) this.findViewById(R.id.tv_adopt_care_2);
        title.setTypeface(tf);
        adopt_tv_1.setTypeface(tf2);
        adopt_tv_2.setTypeface(tf2);
        sqlConnect.InflateMenu(this);
    }

}
