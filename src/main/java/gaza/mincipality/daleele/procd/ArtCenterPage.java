/*
 * Shows the services of one center as a list: onCreate opens an SQLiteCon, fetches the rows for a
 * fixed center name, sets fonts/1.ttf on the title bar, and hands the rows to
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

public class ArtCenterPage  extends Activity{
    public static SQLiteCon sqlConnect;
	public static List<CenterServicesObj> Artlst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.art_center);
		
		sqlConnect=new SQLiteCon(this);
		// The Arabic literal is the center key passed to CenterServiesData. The static field is
		// overwritten each time onCreate runs.
		Artlst=sqlConnect.CenterServiesData("قرية الفنون والحرف");
		ListView lst=(ListView) this.findViewById(R.id.lst_art_center);
		Typeface tf=Typeface.createFromAsset(this.getAssets(),"fonts/1.ttf");
        TextView tv=(TextView) this.findViewById(R.id.tv_trans_bar_title);
        tv.setTypeface(tf);
		lst.setAdapter(new CenterServiesListItemAdapter(this, Artlst));
	}
}
