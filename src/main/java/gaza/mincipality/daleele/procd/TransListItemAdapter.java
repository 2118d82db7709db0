/*
 * Renders TransObj rows as single-line items showing the service name in the heading font.
 * TransPage uses it for the transaction list. ViolationsPage reuses it for the violation list,
 * since both lists hold TransObj.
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

public class TransListItemAdapter extends ArrayAdapter< TransObj >
{

    Context            context;

    List<TransObj> trans;

    public TransListItemAdapter(Context context, List<TransObj> trans)
    {
        super(context, android.R.id.content, trans);
        this.context = context;
        this.trans = trans;
    }

    /**
     * Inflates trans_list_item anew for each position. Only getServiesName is shown, so the
     * object's notes never appear in this row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.trans_list_item, null);
        TransObj ed = trans.get(position);

        Typeface font1 = Typeface
                .createFromAsset(context.getAssets(), "fonts/1.ttf");

        TextView notes = (TextView) v.findViewById(R.id.tv_trans_lst_item);

        notes.setText(ed.getServiesName());

        notes.setTypeface(font1);

        return v;
    }

}
