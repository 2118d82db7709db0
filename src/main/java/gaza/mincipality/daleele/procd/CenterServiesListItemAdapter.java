/*
 * Turns each CenterServicesObj into a row built from plca_list_item, the same layout
 * PLCAListItemAdapter uses, so the tv_plca_* ids hold service fields here. getView inflates a row
 * for the requested position, loads two fonts, and writes the service type, fee, procedure and
 * description, each after its Arabic label.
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

public class CenterServiesListItemAdapter extends ArrayAdapter<CenterServicesObj> {
    Context context;
    List<CenterServicesObj> services;
    
	public CenterServiesListItemAdapter(Context con,List<CenterServicesObj> data) {
		// The list is given to the base ArrayAdapter, which counts it, and is also stored in
		// services, which getView indexes. Both refer to the same list, so positions stay in
		// range.
		super(con, android.R.id.content, data);
		this.context=con;
		this.services=data;
	}

	@Override
public View getView(int position, View convertview, ViewGroup parent)
{
	View vw;
	LayoutInflater inflater = (LayoutInflater)context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	vw=inflater.inflate(R.layout.plca_list_item, null);
	
	// position comes from the ListView and is below the count the base adapter reports for this
	// same list.
	CenterServicesObj tobj=services.get(position);
	
	// Both fonts are loaded from assets on every getView call. tf1 styles the service-type heading
	// and tf2 the three detail lines.
	Typeface tf1=Typeface.createFromAsset(context.getAssets(),"fonts/1.ttf");
	Typeface tf2=Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf");
	
	TextView device=(TextView) vw.findViewById(R.id.tv_plca_device_name);
	TextView price=(TextView) vw.findViewById(R.id.tv_plca_price);
    TextView interval=(TextView) vw.findViewById(R.id.tv_plca_interval);	
    TextView phyto=(TextView) vw.findViewById(R.id.tv_plca_physho);
    
	// String concatenation turns a null field into the text null after the label, so missing data
	// shows up rather than throwing.
	device.setText("نوع الخدمة : "+tobj.getService_type());
	device.setTypeface(tf1);
	price.setText("الرسوم المطلوبة : "+tobj.getFee());
	interval.setText("الاجراءات المتبعة : "+tobj.getProc());
	phyto.setText("تفصيل : "+tobj.getDesc());
	
	price.setTypeface(tf2);
    interval.setTypeface(tf2);
    phyto.setTypeface(tf2);
	
	
	return vw;
}
}
