/*
 * Adapts a list of CurrentUser objects to ListView rows. Each row shows the user's agreement id
 * and email in two text views styled with one asset font.
 */
package gaza.mincipality.AboutUs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.misc.user.CurrentUser;

import java.util.List;

public class PhoneAdapterLst extends ArrayAdapter<CurrentUser>{

	Context context;
	List<CurrentUser> phoneObj;
	ListView lstView;
	public PhoneAdapterLst(Context context, List<CurrentUser> phoneObj, ListView lstView)
	{
		// The resource id given to the superclass is not used for rows, because getView inflates
		// phone_lst_item itself.
		super(context, android.R.id.content, phoneObj);
		this.context = context;
		this.phoneObj = phoneObj;
		this.lstView = lstView;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Inflates a new row and loads the font on every call, without reusing convertView.
		// position must lie within phoneObj, or get throws IndexOutOfBoundsException.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.phone_lst_item, null);
		
		CurrentUser tempValues = phoneObj.get(position);
		Typeface tf = Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf");
		/************  Set tempValues(Model) Values  *****************/
		TextView sender = (TextView) itemView.findViewById(R.id.lst_apps_item_sender);
		sender.setText(tempValues.getAgreement_id());
		sender.setTypeface(tf);

		TextView recivers = (TextView) itemView.findViewById(R.id.lst_apps_reciver_item);
		recivers.setText(tempValues.getEmail());
		recivers.setTypeface(tf);
		
		return itemView;
	}

}
