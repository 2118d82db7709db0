/*
 * Screen for the PLCA entry. onCreate loads all rows from SQLiteCon.PlcaData, shows the first
 * row's intro text above the list, and lists every row with PLCAListItemAdapter.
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

public class PLCAPage extends Activity{
	public static SQLiteCon sqlConnect;
	public static List<PLCAObj> plcalst;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
      
		setContentView(R.layout.plca);
		
		
		sqlConnect=new SQLiteCon(this);
		// The static field is replaced each time onCreate runs.
		plcalst=sqlConnect.PlcaData();
		
		// Here tf is fonts/2.ttf and tf1 is fonts/1.ttf.
		Typeface tf=Typeface.createFromAsset(this.getAssets(),"fonts/2.ttf");
        Typeface tf1=Typeface.createFromAsset(this.getAssets(),"fonts/1.ttf");
		ListView lst=(ListView) this.findViewById(R.id.lst_plca);
		TextView title=(TextView) this.findViewById(R.id.tv_trans_bar_title);
		title.setTypeface(tf1);
		TextView intro=(TextView) this.findViewById(R.id.tv_plca_intro);
		// The intro is taken from row 0, so PlcaData must return at least one row. An empty list
		// makes get(0) throw IndexOutOfBoundsException.
		intro.setText(plcalst.get(0).getIntro());
		intro.setTypeface(tf);
		lst.setAdapter(new PLCAListItemAdapter(this, plcalst));
		lst.setFocusable(false);
	}

}
