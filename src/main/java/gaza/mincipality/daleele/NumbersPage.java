/*
 * Shows a page of fixed contact entries in four lists: municipal numbers, numbered centres, social
 * media accounts and emergency numbers. onCreate loads a font from the assets folder for the
 * section headings, builds each list of strings in code, binds it to its ListView through
 * CustomListItemAdapter, and then calls setListViewHeightBasedOnChildren so each ListView is tall
 * enough for all its rows. Nothing is read from the database here; the SQLiteCon instance is used
 * only to inflate the menu.
 */
package gaza.mincipality.daleele;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.CustomListItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class NumbersPage extends Activity {
    /**
     * Reassigned on every onCreate, and being static it holds the connection of the most recently
     * created page.
     */
    public static SQLiteCon sqlConnect;
    List<String> lst_muni = new ArrayList<>();
    List<String> lst_insp = new ArrayList<>();
    List<String> lst_jebaya = new ArrayList<>();
    List<String> lst_social = new ArrayList<>();
    List<String> lst_emr = new ArrayList<>();



    private final static int PERMISSION_REQUEST_CODE = 1 ;
    String TAG="PhoneActivityTAG";
    Activity activity = NumbersPage.this;
    String wantPermission = Manifest.permission.READ_PHONE_STATE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emr_numbers);

        // The font is applied only to the five heading TextViews, not to the list rows.
        Typeface tf= Typeface.createFromAsset(getAssets(),"fonts/2.ttf");
        sqlConnect=new SQLiteCon(this);
        sqlConnect.InflateMenu(this);

        final TextView tv_sign_title = (TextView)findViewById(R.id.tv_sign_title);
        final TextView tv_number_muni = (TextView)findViewById(R.id.tv_number_muni);
        final TextView tv_number_jebaya = (TextView)findViewById(R.id.tv_number_jebaya);
        final TextView tv_numbers_social_media = (TextView)findViewById(R.id.tv_numbers_social_media);
        final TextView tv_number_emr = (TextView)findViewById(R.id.tv_number_emr);

        tv_sign_title.setTypeface(tf);
        tv_number_muni.setTypeface(tf);
        tv_number_jebaya.setTypeface(tf);
        tv_numbers_social_media.setTypeface(tf);
        tv_number_emr.setTypeface(tf);


        // Each entry is one display string holding a label and a number joined by a colon; the
        // adapter shows the whole string, so changing a number means editing the text here.
        lst_muni.add("ألمركز الرئيسي - شارع المثال : 2000000");
        lst_muni.add("الطوارئ : 115");
        lst_muni.add("المياه : 155");
        lst_muni.add("الجباية العامة : 2000001");
        lst_muni.add("التفتيش والمتابعة : 2000002");
        lst_muni.add("الإعلام : 0590000000");
        lst_muni.add("الصحة والبيئة : 2000003");

        ListView list1 = (ListView)findViewById(R.id.lst_numbers_muni);
        list1.setAdapter(new CustomListItemAdapter(this,lst_muni));
        // Must come after setAdapter, because the method returns without change when the list has
        // no adapter.
        setListViewHeightBasedOnChildren(list1);



        lst_jebaya.add("مركز رقم 1  بالقرب من الدوار الرئيسي: \n\n 2000011");
        lst_jebaya.add("مركز رقم 2 شرق السوق المركزي : \n\n 2000012 ");
        lst_jebaya.add("مركز رقم 3 بجوار الحديقة العامة   : \n\n 2000013");
        lst_jebaya.add("مركز رقم 4  خلف السوق الشعبي   : \n\n 2000014");
        lst_jebaya.add("مركز رقم 5  بجوار المكتبة العامة  : \n\n 2000015");
        lst_jebaya.add("مركز رقم 6  من الجهة الشمالية  : \n\n 2000016");
        lst_jebaya.add("مركز رقم 7  بجوار موقف السيارات  : \n\n 2000017");
        lst_jebaya.add("مركز رقم 8  جنوب الدوار  : \n\n 2000018");
        // The empty string becomes a blank last row in this list.
        lst_jebaya.add("");

        ListView list2 = (ListView)findViewById(R.id.lst_numbers_jebaya);

        list2.setAdapter(new CustomListItemAdapter(this,lst_jebaya));
        setListViewHeightBasedOnChildren(list2);

        lst_social.add("examplecity : يوتيوب ");
        lst_social.add("فيس بوك : examplecity");
        lst_social.add("examplecity : تويتر ");
        lst_social.add("examplecity1 : انستجرام ");
        lst_social.add("فليكر : examplecity");
        lst_social.add("examplecity1 : يوتيوب");
        lst_social.add("واتس اب : 00970590000000");

        ListView list3 = (ListView)findViewById(R.id.lst_numbers_social);

        list3.setAdapter(new CustomListItemAdapter(this,lst_social));
        setListViewHeightBasedOnChildren(list3);


        lst_emr.add("الشرطة الفلسطينية  : 100");
        lst_emr.add("الإسعاف والطوارئ  : 101");
        lst_emr.add("الدفاع المدني  : 102");
        lst_emr.add("العمليات المركزية  : 109");
        lst_emr.add("المجلس المحلي  : 115");

        ListView list4 = (ListView)findViewById(R.id.lst_number_emr);

        list4.setAdapter(new CustomListItemAdapter(this,lst_emr));
        setListViewHeightBasedOnChildren(list4);


    }

    /**
     * Sets a ListView's height to the sum of its measured rows plus the dividers between them, so
     * the list shows every row instead of scrolling inside itself. For example, three rows
     * measuring 60, 60 and 80 px with a 2 px divider give 200 + 2 × 2 = 204 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Wraps the list's current width in an UNSPECIFIED spec, so rows are measured without a
        // width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing the previous row as the convertView lets the adapter reuse one view for each
            // measurement; only the measured height is kept from each pass.
            view = listAdapter.getView(i, view, listView);
            // A row fresh from the adapter may have no layout params, which measuring can need, so
            // the first row gets them here.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider sits between each pair of rows, hence count minus one dividers.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    }
