package gaza.mincipality.misc;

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
 * Shows one string per row. The row wraps, so a string holding "\n" takes several lines. A
 * convert view passed in is reused.
 */
public class CustomListItemAdapter extends ArrayAdapter<String> {

    Context context;
    List<String> items;

    public CustomListItemAdapter(Context context, List<String> items) {
        super(context, android.R.id.content, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null)
            row = LayoutInflater.from(context).inflate(R.layout.custom_list_item, null);

        TextView text = (TextView) row.findViewById(R.id.tv_custom_lst_item);
        text.setText(items.get(position));
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/2.ttf"));
        return row;
    }
}
