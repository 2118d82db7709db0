/*
 * Binds each Apps entry to one row of the apps_lst_item layout, showing its sender and receiver
 * stages. The list passed in is the same one the adapter reads by position, so clearing or
 * replacing it changes what the next getView shows. Label and stage text views get two different
 * fonts loaded from the app's assets.
 */
package gaza.mincipality.myservies.Apps;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.util.List;

public class AppsListAdapter extends ArrayAdapter<Apps> {
    Context context;
    List<Apps> Apps;

    public AppsListAdapter(Context context, List<Apps> Apps) {
        // The resource id handed to ArrayAdapter goes unused by the row drawing here, because
        // getView inflates its own layout.
        super(context, android.R.id.content, Apps);
        this.context = context;
        this.Apps = Apps;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so each visible row
        // costs one inflation.
        View vi = mInflater.inflate(R.layout.apps_lst_item, null);

        Apps det = Apps.get(position);
        ((TextView) vi.findViewById(R.id.lst_apps_item_sender)).setText(det.getSENDER_STAGE());
        ((TextView) vi.findViewById(R.id.lst_apps_reciver_item)).setText(det.getRECEIVER_STAGE());

        // Both fonts are reloaded from assets on every getView call.
        Typeface FONT_FILE_NAME1 = Typeface.createFromAsset(context.getAssets(), "fonts/1.ttf");
        Typeface FONT_FILE_NAME2 = Typeface.createFromAsset(context.getAssets(), "fonts/2.ttf");

        TextView senderTv ,revTv;
        senderTv=(TextView) vi.findViewById(R.id.tv_sender);
        revTv=(TextView) vi.findViewById(R.id.tv_reciver);

        TextView stageSenderTv ,StageRecvTv;
        stageSenderTv=(TextView) vi.findViewById(R.id.lst_apps_item_sender);
        StageRecvTv=(TextView) vi.findViewById(R.id.lst_apps_reciver_item);

        senderTv.setTypeface(FONT_FILE_NAME1);
        revTv.setTypeface(FONT_FILE_NAME1);
        stageSenderTv.setTypeface(FONT_FILE_NAME2);
        StageRecvTv.setTypeface(FONT_FILE_NAME2);

        return vi;
    }
}
