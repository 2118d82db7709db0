/*
 * Builds a screen with an intro paragraph and an expandable list of twelve groups, each opening to
 * three child lines. onCreate loads the layout, applies two asset fonts, builds the menu through a
 * new SQLiteCon, fills the two in-memory lists and hands them to MyExpandableAdapter. The lists
 * must be complete before the adapter is created. The list height is recomputed once after the
 * adapter is attached and again on every expand or collapse.
 */
package gaza.mincipality.AboutUs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.MyExpandableAdapter;

import java.util.ArrayList;

public class CommitteesPage extends Activity
{
    /**
     * Static, so every instance of this activity shares one reference. Each onCreate replaces it,
     * and the listeners read it when they fire, so they use the most recently created connection.
     */
    public static SQLiteCon sqlConnect;

    /**
     * Group titles, filled in the same order as childItems, so entry i here pairs with entry i
     * there.
     */
    private ArrayList<String> parentItems = new ArrayList<String>();
    /**
     * Each element is an ArrayList<String> stored as Object, so whatever reads it must cast back.
     */
    private ArrayList<Object> childItems = new ArrayList<Object>();

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.committees);
        sqlConnect = new SQLiteCon(this);
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(),"fonts/2.ttf");
        TextView latestNewsTitl = (TextView) this.findViewById(R.id.tv_latest_news_titl);
        TextView committee = (TextView) this.findViewById(R.id.tv_comittees);
        latestNewsTitl.setTypeface(tf);
        committee.setText("\tتعد لجان الأحياء هي حلقة الوصل بين المواطن والبلدية، وتلعب دورًا بارزًا في تقديم المقترحات الخاصة بتطوير الأحياء وبنيتها التحتية، واحتياجات هذه الأحياء من المشاريع،"+
                " ورفع شكاوى المواطنين للجهات المختصة في البلدية، والمساهمة في حل المشاكل المختلفة التي يتعلق بتنظيم الأبنية والمتأخرات المالية.ويوجد في مدينة غزة، 12 لجنة حي مختلفة، وهي:");
        committee.setTypeface(tf2);
        sqlConnect.InflateMenu(this);
        // Final so the anonymous listeners below can capture it.
        final ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
        expandableList.setDividerHeight(2);
        expandableList.setClickable(true);
        // The adapter receives these same list objects, so both must be filled first.
        setGroupParents();
        setChildData();

        MyExpandableAdapter adapter = new MyExpandableAdapter(parentItems, childItems,getApplicationContext());
        adapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),this);
        expandableList.setAdapter(adapter);
        // Runs after setAdapter so it sees the populated list. Expand and collapse events call
        // setListViewHeightBasedOnChildren2 instead, so it runs each time the set of visible rows
        // changes.
        sqlConnect.setListViewHeightBasedOnChildren(expandableList);
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int i) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList);
            }
        });


        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            public void onGroupCollapse(int i) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList);
            }
        });


    }

    /**
     * Appends twelve titles without clearing the list. A second call would leave twenty-four and
     * break the pairing with childItems.
     */
    public void setGroupParents() {
        parentItems.add("لجنة حي منطقة الشيخ رضوان");
        parentItems.add("لجنة حي منطقة الزيتون");
        parentItems.add("لجنة حي منطقة الشاطئ الجنوبي");
        parentItems.add("لجنة حي منطقة الشاطئ الشمالي وحي النصر الغربي");
        parentItems.add("لجنة حي منطقة المحطة- التفاح الغربي");
        parentItems.add("لجنة حي منطقة الدرج");
        parentItems.add("لجنة حي منطقة الشعف- التفاح الشرقي");
        parentItems.add("لجنة حي منطقة تل الإسلام");
        parentItems.add("لجنة حي منطقة الصبرة");
        parentItems.add("لجنة حي منطقة الرمال الشمالي");
        parentItems.add("لجنة حي منطقة الشجاعية");
        parentItems.add("لجنة حي منطقة المنارة");
    }

    /**
     * Adds twelve lists of three strings, one per group title and in the same order. A fresh
     * ArrayList is made per group, because reusing one would make every group show the same rows.
     */
    public void setChildData() {

        // Add data for each row
        ArrayList<String> child = new ArrayList<String>();
        child.add("11 عضوًا");
        child.add("اسم تجريبي 1");
        child.add("0590000001");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("11 عضوًا");
        child.add("اسم تجريبي 2");
        child.add("0590000002");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("11 عضوًا");
        child.add("اسم تجريبي 3");
        child.add("0590000003");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("9 أعضاء");
        child.add("اسم تجريبي 4");
        child.add("0590000004");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("11 عضوًا");
        child.add("اسم تجريبي 5 ");
        child.add("0590000005");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("9 أعضاء");
        child.add("اسم تجريبي 6");
        child.add("0590000006");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("11 عضوًا");
        child.add("اسم تجريبي 7");
        child.add("0590000007");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("13 عضوًا");
        child.add("اسم تجريبي 8");
        child.add("0590000008");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("13 عضوًا");
        child.add("اسم تجريبي 9");
        child.add("0590000009");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("13 عضوًا");
        child.add("اسم تجريبي 10");
        child.add("0590000010");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("8 أعضاء");
        child.add("اسم تجريبي 11");
        child.add("0590000011");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("13 عضوًا");
        child.add("اسم تجريبي 12");
        child.add("0590000012");
        childItems.add(child);
    }

}
