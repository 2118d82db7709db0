/*
 * Shows each VioObj as one row with its violation type name in the heading font. It reuses the
 * trans_type_list_item layout and its text view id, so a change to that layout affects both this
 * list and the transaction type list.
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

public class ViolstTypeListItemAdapter extends ArrayAdapter< VioObj >
{

    Context          context;

    List<VioObj> vio;

    public ViolstTypeListItemAdapter(Context context, List<VioObj> vio)
    {
        super(context, android.R.id.content, vio);
        this.context = context;
        this.vio = vio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.trans_type_list_item, null);
        // Position indexes the same list given to the superclass, so it stays within the count the
        // ListView asks about.
        VioObj ed = vio.get(position);

        Typeface font1 = Typeface
                .createFromAsset(context.getAssets(), "fonts/1.ttf");

        TextView notes = (TextView) v.findViewById(R.id.tv_trans_type_lst_item);

        notes.setText(ed.getVio_type());

        notes.setTypeface(font1);

        return v;
    }

}
