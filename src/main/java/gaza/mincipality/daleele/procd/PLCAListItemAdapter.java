/*
 * Builds one plca_list_item row per PLCAObj. The device name is written without a label in
 * fonts/1.ttf. Price, interval and physiotherapist values follow their Arabic labels in
 * fonts/2.ttf. A new row and both fonts are created on each getView call.
 */
package gaza.mincipality.daleele.procd;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.util.List;

public class PLCAListItemAdapter   extends ArrayAdapter<PLCAObj> {
    Context context;
    List<PLCAObj> plca;
    
	public PLCAListItemAdapter(Context con,List<PLCAObj> data) {
		// The base adapter and plca refer to the same list, so getView's position always indexes a
		// valid element.
		super(con, android.R.id.content, data);
		this.context=con;
		this.plca=data;
	}

	@Override
public View getView(int position, View convertview, ViewGroup parent)
{
	View vw;
	LayoutInflater inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	vw=inflater.inflate(R.layout.plca_list_item, null);
	
	PLCAObj tobj=plca.get(position);
	
	Typeface tf1=Typeface.createFromAsset(context.getAssets(),"fonts/1.ttf");
	Typeface tf2=Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf");
	
	TextView device=(TextView) vw.findViewById(R.id.tv_plca_device_name);
	TextView price=(TextView) vw.findViewById(R.id.tv_plca_price);
    TextView interval=(TextView) vw.findViewById(R.id.tv_plca_interval);	
    TextView phyto=(TextView) vw.findViewById(R.id.tv_plca_physho);
    
	// Only the device name has no label prefix, and it uses the heading font tf1.
	device.setText(tobj.getDevice_name());
	device.setTypeface(tf1);
	// A null getter result prints as the text null after the label instead of throwing.
	price.setText("السعر : "+tobj.getPrice());
	interval.setText("مدة الورشة : "+tobj.getInterval());
	phyto.setText("مدة العلاج الطبيعي : "+tobj.getPhysiotherapist());
	
	price.setTypeface(tf2);
    interval.setTypeface(tf2);
    phyto.setTypeface(tf2);
	
	
	return vw;
}
}
