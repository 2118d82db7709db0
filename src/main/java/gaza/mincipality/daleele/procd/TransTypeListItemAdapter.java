/*
 * Shows each TransDetialsObj as a row holding only its transaction name, in the heading font, for
 * the list on TransTypePage. The other detail fields stay on the object and are read later by that
 * page's click listener.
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

public class TransTypeListItemAdapter extends ArrayAdapter< TransDetialsObj >
{

    Context                  context;

    List<TransDetialsObj> trans;

    public TransTypeListItemAdapter(Context context,
            List<TransDetialsObj> trans)
    {
        super(context, android.R.id.content, trans);
        this.context = context;
        this.trans = trans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row view is inflated on each call; ViolstTypeListItemAdapter inflates the same
        // layout and reads the same view id.
        View v = inflater.inflate(R.layout.trans_type_list_item, null);
        TransDetialsObj ed = trans.get(position);

        Typeface font1 = Typeface
                .createFromAsset(context.getAssets(), "fonts/1.ttf");

        TextView notes = (TextView) v.findViewById(R.id.tv_trans_type_lst_item);

        notes.setText(ed.getTrans_name());

        notes.setTypeface(font1);

        return v;
    }

}
