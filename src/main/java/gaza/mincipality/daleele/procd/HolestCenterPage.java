/*
 * Service list for one center: onCreate queries SQLiteCon.CenterServiesData with a fixed center
 * name, sets fonts/1.ttf on the title bar, and shows the rows through
 * CenterServiesListItemAdapter.
 */
package gaza.mincipality.daleele.procd;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

import java.util.List;

public class HolestCenterPage  extends Activity{
    public static SQLiteCon sqlConnect;
	public static List<CenterServicesObj> holestlst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.holest_center);
		
		sqlConnect=new SQLiteCon(this);
		// The Arabic literal is the lookup key for this center. The result replaces the static
		// list each time the screen is created.
		holestlst=sqlConnect.CenterServiesData("مركز هولست الثقافي");
		
		Typeface tf=Typeface.createFromAsset(this.getAssets(),"fonts/1.ttf");
        TextView tv=(TextView) this.findViewById(R.id.tv_trans_bar_title);
        tv.setTypeface(tf);
		
		ListView lst=(ListView) this.findViewById(R.id.lst_holest_center);
		lst.setAdapter(new CenterServiesListItemAdapter(this, holestlst));
	}
}
