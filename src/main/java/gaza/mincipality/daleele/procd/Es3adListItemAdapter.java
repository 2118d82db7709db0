/*
 * Builds center service rows like CenterServiesListItemAdapter, but inflates es3ad_list_item and
 * fills a fifth view, tv_es3ad_exe, with the interval field. getView creates a row per position.
 * It uses fonts/1.ttf for the service-type heading and fonts/2.ttf for the four detail lines.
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

public class Es3adListItemAdapter extends ArrayAdapter<CenterServicesObj> {
    Context context;
    List<CenterServicesObj> services;
    
	public Es3adListItemAdapter(Context con,List<CenterServicesObj> data) {
		// The base adapter and services share one list, so the count and getView's index refer to
		// the same rows.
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
		
	// es3ad_list_item has to contain the four tv_plca_* ids and tv_es3ad_exe. Otherwise
	// findViewById returns null and the setText calls below throw.
	vw=inflater.inflate(R.layout.es3ad_list_item, null);
	
	CenterServicesObj tobj=services.get(position);
	
	Typeface tf1=Typeface.createFromAsset(context.getAssets(),"fonts/1.ttf");
	Typeface tf2=Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf");
	
	TextView device=(TextView) vw.findViewById(R.id.tv_plca_device_name);
	TextView price=(TextView) vw.findViewById(R.id.tv_plca_price);
    TextView interval=(TextView) vw.findViewById(R.id.tv_plca_interval);	
    TextView phyto=(TextView) vw.findViewById(R.id.tv_plca_physho);
    // Extra view compared with CenterServiesListItemAdapter; it holds the interval value.
    TextView exe=(TextView) vw.findViewById(R.id.tv_es3ad_exe);
    
	device.setText("نوع الخدمة : "+tobj.getService_type());
	device.setTypeface(tf1);
	price.setText("الرسوم المطلوبة : "+tobj.getFee());
	interval.setText("الاجراءات المتبعة : "+tobj.getProc());
	phyto.setText("تفصيل : "+tobj.getDesc());
	// The interval is printed as stored, after the days label. A null value appears as the text
	// null.
	exe.setText("مدة التنفيذ/يوم : "+tobj.getInterval());
	
	price.setTypeface(tf2);
    interval.setTypeface(tf2);
    phyto.setTypeface(tf2);
    exe.setTypeface(tf2);
	
	return vw;
}
}
