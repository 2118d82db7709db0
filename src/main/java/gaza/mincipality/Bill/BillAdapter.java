/*
 * Lists past bills by inflating prv_bill_lst_item for each position and showing the label "your
 * bill for month" with the first ten characters of that bill's voucher date, in fonts/1.ttf.
 */
package gaza.mincipality.Bill;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import gaza.mincipality.R;

import java.sql.Date;
import java.util.List;

public class BillAdapter extends ArrayAdapter<BillObj> {
    Context context;
    List<BillObj> bills;
    String newDateStr;
    Date convertedDate;


    public BillAdapter(Context context,List<BillObj> bills){
        super(context,android.R.id.content,bills);
        this.context=context;
        this.bills=bills;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflator =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView =inflator.inflate(R.layout.prv_bill_lst_item,null);
        BillObj bill = bills.get(position);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/1.ttf");
        TextView serviceNameTV =(TextView)itemView.findViewById(R.id.tv_trans_type_lst_item);
        // substring(0,10) keeps the date part of a longer timestamp, so "yyyy-MM-ddTHH:mm:ss"
        // becomes "yyyy-MM-dd". A VOUCHER_DATE shorter than ten characters throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        serviceNameTV.setText("فاتورتك لشهر : "+bill.getVOUCHER_DATE().substring(0,10));
        serviceNameTV.setTypeface(font);
        return itemView;
    }
}
