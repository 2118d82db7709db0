/*
 * Binds each PhoneObj in the constructor's list to a freshly inflated phones_lst_item row. Four
 * value fields show the name, department, phone and mobile, and those four plus their four labels
 * get one font loaded from the app assets.
 */
package phones;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.util.List;

public class PhonesListAdapter extends ArrayAdapter<PhoneObj>{
	Context context;
	List<PhoneObj> items;

    public PhonesListAdapter(Context context, List<PhoneObj> itemList) {
        // The superclass gets the list for its count, while every row comes from the overridden
        // getView below rather than from the id passed here.
        super(context, android.R.id.content, itemList);

        this.context = context;

        this.items = itemList;

    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View row = inflater.inflate(R.layout.phones_lst_item, null);

        // position comes from the superclass count of this same list, so it stays in range while
        // the list is unchanged.
        PhoneObj item = items.get(position);
        
        TextView EmpName = (TextView) row.findViewById(R.id.edt_phones_name);  
        EmpName.setText(item.getName());
        
        TextView EmpDept = (TextView) row.findViewById(R.id.edt_phones_deptt);  
        EmpDept.setText(item.getDept());
        
        TextView EmpPhone = (TextView) row.findViewById(R.id.edt_phones_phone);  
        EmpPhone.setText(item.getPhone());
        
        TextView EmpMobile = (TextView) row.findViewById(R.id.edt_phones_mobile);  
        EmpMobile.setText(item.getMobile());
        
        // The one typeface loaded here styles all eight text views of the row; the value views
        // already got their text above.
        Typeface type = Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf"); 
        
        TextView tv_EmpName = (TextView) row.findViewById(R.id.tv_phones_name);  
        TextView tv_EmpDept = (TextView) row.findViewById(R.id.tv_phones_dept);  
        TextView tv_EmpPhone = (TextView) row.findViewById(R.id.tv_phones_phone);  
        TextView tv_EmpMobile = (TextView) row.findViewById(R.id.tv_phones_mobile);  
        
        tv_EmpName.setTypeface(type);
        tv_EmpDept.setTypeface(type);
        tv_EmpPhone.setTypeface(type);
        tv_EmpMobile.setTypeface(type);
        
        EmpName.setTypeface(type);
        EmpDept.setTypeface(type);
        EmpPhone.setTypeface(type);
        EmpMobile.setTypeface(type);
        
        return row;

    }
    
}
