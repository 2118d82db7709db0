/*
 * Shows one bill on the activity_fatoortak screen from values passed as Intent string extras,
 * after checking that the device is online. If it is not, a toast saying there is no internet
 * connection is shown and the fields stay empty. Text uses two asset fonts kept in static fields:
 * fonts/1.ttf for the title and total, and fonts/2.ttf for the rest. The properties and arrears
 * sections are emptied when their value is "0". The price line adds 6 to the consumption price
 * before display.
 */
package gaza.mincipality.Bill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

public class BillPage2 extends Activity {

    //Static SQLLite class
    public static SQLiteCon sqlConnect;

    //Resource Typeface
    public static Typeface font;
    public static Typeface Normal;

    //progress dialog
    ProgressDialog progress;
    public static BillObj Bill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatoortak);

        //making font from resource
        font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        // Both fonts go into static fields, so they outlive this activity and are replaced each
        // time one is created.
        Normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
        // the bold font for the title
        ((TextView)findViewById(R.id.tv_fatoora_title)).setTypeface(font);

        //Init SQLLite.
        sqlConnect = new SQLiteCon(this);
        //Check if network connection available .
        if (!sqlConnect.isOnline())
            Toast.makeText(this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
        else {
            // The menu is wired up only on the online path.
            sqlConnect.InflateMenu(this);

            Intent intent = getIntent();
            // Every extra read here is used without a null check, so each key must be present: a
            // missing Properties, Homes, Arrears or Price_cons makes the calls below throw.
            String AGREEMENT_ID = intent.getStringExtra("AGREEMENT_ID");
            String Amount_cons = intent.getStringExtra("Amount_cons");
            String ARABIC_NAME = intent.getStringExtra("ARABIC_NAME");
            String Arrears = intent.getStringExtra("Arrears");
            String Drainage = intent.getStringExtra("Drainage");
            String Price_cons = intent.getStringExtra("Price_cons");
            String Properties = intent.getStringExtra("Properties");
            String TOTAL = intent.getStringExtra("TOTAL");
            String Homes = intent.getStringExtra("Homes");
            String VOUCHER_DATE = intent.getStringExtra("VOUCHER_DATE");

            ((Button)findViewById(R.id.prv_bills)).setVisibility(View.GONE);

            TextView agrementTv = (TextView) findViewById(R.id.bill_details1_t);
            agrementTv.setText(AGREEMENT_ID);
            agrementTv.setTypeface(Normal);

            TextView nameTv = (TextView) findViewById(R.id.bill_details2_t);
            nameTv.setText(ARABIC_NAME);
            nameTv.setTypeface(Normal);

            TextView dateTv = (TextView) findViewById(R.id.bill_details3_t);
            dateTv.setText(VOUCHER_DATE);
            dateTv.setTypeface(Normal);

            TextView consumptionTv = (TextView) findViewById(R.id.bill_details4_t);
            consumptionTv.setText(Amount_cons + " كوب ");
            consumptionTv.setTypeface(Normal);

            TextView priceTv = (TextView) findViewById(R.id.bill_details5_t);
            // Price_cons is parsed as a double and 6 is added before display, so "12.5" gives 18.5
            // and the view shows "18.5 شيكل ". A non-numeric value throws NumberFormatException.
            double price_using=Double.valueOf(Price_cons)+6;
            priceTv.setText(price_using + " شيكل ");
            priceTv.setTypeface(Normal);

            // The trim lets values like " 0 " count as zero. A zero properties charge empties the
            // lyt_home layout, so neither its label nor its value appears.
            if (Properties.trim().equals("0")) {
                //delete lyt
                LinearLayout lyt_permance=(LinearLayout)findViewById(R.id.lyt_home) ;
                lyt_permance.removeAllViews();
            } else {
                TextView ppTv = (TextView) findViewById(R.id.bill_details7_t);
                TextView pp = (TextView) findViewById(R.id.bill_details7_text);
                pp.setTypeface(Normal);


                ppTv.setText(Properties + " شيكل ");
                ppTv.setTypeface(Normal);

            }

            // Unlike properties and arrears, a zero homes charge leaves its row in place; only its
            // value text and label font are left unset.
            if (!Homes.trim().equals("0")) {
                TextView homesTv = (TextView) findViewById(R.id.bill_details8_t);

                TextView homes = (TextView) findViewById(R.id.bill_details8_text);
                homes.setTypeface(Normal);


                homesTv.setText(Homes + " شيكل ");
                homesTv.setTypeface(Normal);
            }

            // Non-zero arrears fill the value and style its label, while zero arrears empty the
            // lyt_Arrears layout.
            if (!Arrears.trim().equals("0")){
                    TextView arrears = (TextView) findViewById(R.id.tv_Arrears);

                    TextView arearsLabel=(TextView) findViewById(R.id.tv_Arrearslbl);
                    arearsLabel.setTypeface(Normal);

                    arrears.setText(Arrears+ " شيكل ");
                    arrears.setTypeface(Normal);
                }else {

                LinearLayout lyt = (LinearLayout) findViewById(R.id.lyt_Arrears);
                lyt.removeAllViews();
            }

        //Sewage.
        TextView Drainage_tv=(TextView) findViewById(R.id.tv_sewage_value);
        // Drainage and the total are shown whatever their value, each followed by the shekel word.
        Drainage_tv.setText(Drainage+" شيكل ");
        Drainage_tv.setTypeface(Normal);

        //Set total
            TextView totalTv = (TextView) findViewById(R.id.bill_details11_t);
            totalTv.setText(TOTAL+ " شيكل ");
            // The total uses the title font, the same as its label styled below.
            totalTv.setTypeface(font);

            //set titles font
            TextView billDetails = (TextView) findViewById(R.id.tv_fatoora_title);
            // Labels are looked up after the values; only their typefaces change here, and their
            // text comes from the layout.
            TextView nameLbl = (TextView) findViewById(R.id.bill_details1_text);
            TextView billnamLbl = (TextView) findViewById(R.id.bill_details2_text);
            TextView billDateLbl = (TextView) findViewById(R.id.bill_details3_text);

            TextView bill_details4_tLbl = (TextView) findViewById(R.id.bill_details4_text);
            TextView bill_details5_tLbl = (TextView) findViewById(R.id.bill_details5_text);
            TextView bill_details9_Lbl = (TextView) findViewById(R.id.bill_details9_text);
            TextView total = (TextView) findViewById(R.id.bill_details11_text);
            TextView sewageText=(TextView)findViewById(R.id.tv_sewage);

        
        billDetails.setTypeface(font);
        nameLbl.setTypeface(Normal);
        billnamLbl.setTypeface(Normal);
        billDateLbl.setTypeface(Normal);

        bill_details4_tLbl.setTypeface(Normal);
        bill_details5_tLbl.setTypeface(Normal);
        bill_details9_Lbl.setTypeface(Normal);
        sewageText.setTypeface(Normal);

        total.setTypeface(font);


        }
    }
}
