/*
 * Turns RashedObj hall rows into list rows for the center screen. Each row shows the hall name in
 * the heading font, and the daily price and hall capacity in the body font, each after a fixed
 * Arabic label.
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

public class RashadListItemAdapter extends ArrayAdapter< RashedObj >
{

    Context      context;

    /**
     * The same list handed to the superclass; getView indexes this reference directly, so
     * positions line up with the ListView's count.
     */
    List<RashedObj> rsh;

    public RashadListItemAdapter(Context context, List<RashedObj> rsh)
    {
        super(context, android.R.id.content, rsh);
        this.context = context;
        this.rsh = rsh;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.rashad_list_item, null);
        RashedObj ed = rsh.get(position);

        Typeface font1 = Typeface
                .createFromAsset(context.getAssets(), "fonts/1.ttf");
        Typeface font2 = Typeface
                .createFromAsset(context.getAssets(), "fonts/2.ttf");

        TextView title = (TextView) v
                .findViewById(R.id.tv_rashad_lst_item_title);

        TextView price = (TextView) v
                .findViewById(R.id.tv_rashad_lst_item_price);

        TextView caphall = (TextView) v
                .findViewById(R.id.tv_rashad_lst_item_capcity_hall);

        title.setText(ed.getHall());
        title.setTypeface(font1);

        // Label and value are joined with a space and a colon: a price of 50 renders as the label
        // followed by " : 50". A null price shows as the text null, through Java string
        // concatenation.
        price.setText("الاجرة باليوم" + " " + ": " + ed.getPrice());
        caphall.setText("سعة القاعة" + " " + ": " + ed.getHall_capcity());
        price.setTypeface(font2);
        caphall.setTypeface(font2);
        return v;
    }
}
