/*
 * Feeds complaint lists from one list of ShakwaObj, which both the base class and getView use. On
 * each call getView inflates a new row, loads the two asset fonts and fills three text views from
 * the item at that position. The title font goes to the address and the body font to the date and
 * text.
 */
package gaza.mincipality.Shakwa;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.util.List;

/**
 * Shows one complaint per row: address, date and text. Locally stored complaints have no date, so
 * that line stays empty for them.
 */
public class ShakawLstItemListItemAdapter extends ArrayAdapter<ShakwaObj> {

    Context context;
    List<ShakwaObj> shklst;

    public ShakawLstItemListItemAdapter(Context context, List<ShakwaObj> shklst) {
        // Rows come from getView's own layout, so the id passed to super is never used to build
        // them.
        super(context, android.R.id.content, shklst);
        this.context = context;
        this.shklst = shklst;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the root layout params from the row layout are not
        // applied.
        View v = LayoutInflater.from(context).inflate(R.layout.shakwa_lst_item, null);
        // The position indexes the same list that was passed to super, so the two always agree on
        // the items.
        ShakwaObj shk = shklst.get(position);
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/1.ttf");
        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "fonts/2.ttf");

        TextView addr = (TextView) v.findViewById(R.id.tv_shk_lst_item_addr);
        TextView date = (TextView) v.findViewById(R.id.tv_shk_lst_item_date);
        TextView text = (TextView) v.findViewById(R.id.tv_shk_lst_item_text);
        addr.setText(shk.getAddress());
        date.setText(shk.getDate());
        text.setText(shk.getDetails());
        addr.setTypeface(font1);
        date.setTypeface(font2);
        text.setTypeface(font2);
        return v;
    }
}
