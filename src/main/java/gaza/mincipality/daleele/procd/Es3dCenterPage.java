/*
 * Service list for one center: onCreate loads rows by a fixed center name through
 * SQLiteCon.CenterServiesData and sets fonts/1.ttf on the title bar. It uses Es3adListItemAdapter,
 * so each row also shows the interval field.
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

public class Es3dCenterPage extends Activity{
    public static SQLiteCon sqlConnect;
	public static List<CenterServicesObj> es3dlst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.es3d_center);
		
		sqlConnect=new SQLiteCon(this);
		// The Arabic literal selects the center's rows. The static list is replaced on every
		// onCreate.
		es3dlst=sqlConnect.CenterServiesData("مركز إسعاد الطفولة");
		
	    Typeface tf=Typeface.createFromAsset(this.getAssets(),"fonts/1.ttf");
	    TextView tv=(TextView) this.findViewById(R.id.tv_trans_bar_title);
	    tv.setTypeface(tf);
		
		ListView lst=(ListView) this.findViewById(R.id.lst_es3d_center);
		lst.setAdapter(new Es3adListItemAdapter(this, es3dlst));
	}
}
