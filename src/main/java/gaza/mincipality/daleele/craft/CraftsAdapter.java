/*
 * Turns a list of CraftsObj into list rows: each call inflates a crafts_lst_item row and fills its
 * five value views from the craft's name, building, street, phone and mobile. Value views get the
 * second font and the label views the first.
 */
package gaza.mincipality.daleele.craft;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.util.List;

public class CraftsAdapter extends ArrayAdapter<CraftsObj> {
    Context context;
    List<CraftsObj> crafts;
    public CraftsAdapter(Context context, List<CraftsObj> objects1) {
        // Passing the list to the superclass gives the adapter its count; because getView is
        // overridden, the superclass never inflates rows itself.
        super(context, android.R.id.content, objects1);
        this.context = context;
        this.crafts = objects1;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled; with a null parent the row root's XML layout parameters are not applied.
        View rowView = inflater.inflate(R.layout.crafts_lst_item, null);
        CraftsObj rp = crafts.get(position);
        //get objects
        TextView tv_name = (TextView) rowView.findViewById(R.id.tv_lstem_name_get);
        TextView tv_building = (TextView) rowView.findViewById(R.id.tv_lstem_building_get);
        TextView tv_street = (TextView) rowView.findViewById(R.id.tv_lstem_street_get);
        TextView tv_phone = (TextView) rowView.findViewById(R.id.tv_lstem_phone_get);
        TextView tv_mobile = (TextView) rowView.findViewById(R.id.tv_lstem_mobile_get);
        // Views named with a trailing 2 are the static labels; they only get a font, while the
        // matching views without the suffix receive the craft's values.
        TextView tv_name2 = (TextView) rowView.findViewById(R.id.tv_lstem_name);

        tv_name.setText(rp.getName());
        TextView tv_building2 = (TextView) rowView.findViewById(R.id.tv_lstem_building);
        tv_building.setText(rp.getBuiling());
        TextView tv_street2 = (TextView) rowView.findViewById(R.id.tv_lstem_street);
        tv_street.setText(rp.getStreet());
        TextView tv_phone2 = (TextView) rowView.findViewById(R.id.tv_lstem_phone);
        tv_phone.setText(rp.getPhone());
        TextView tv_mobile2 = (TextView) rowView.findViewById(R.id.tv_lstem_mobile);
        tv_mobile.setText(rp.getMobile());

        // Both fonts are read from assets again for every row.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/1.ttf");
        Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "fonts/2.ttf");

        tv_name.setTypeface(tf1);
        tv_building.setTypeface(tf1);
        tv_street.setTypeface(tf1);
        tv_phone.setTypeface(tf1);
        tv_mobile.setTypeface(tf1);
        tv_mobile.setTypeface(tf1);

        tv_name2.setTypeface(tf);
        tv_building2.setTypeface(tf);
        tv_street2.setTypeface(tf);
        tv_phone2.setTypeface(tf);
        tv_mobile2.setTypeface(tf);

        return rowView;
    }
}
