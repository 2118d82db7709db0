/*
 * Shows a fixed screen about the town council: two Arabic description texts in fonts loaded from
 * assets, and three expandable lists built from hard-coded strings. onCreate sets the layout
 * first, then sets the fonts and text of the text views, then handles each list in turn. For each
 * list it fills a parallel pair of group and child lists, wraps them in a MyExpandableAdapter and
 * attaches that adapter. The shared SQLiteCon helper sets each list's height once after the
 * adapter is attached, and again on every expand or collapse. Each set* pair must run before its
 * adapter is built, and each pair must keep one child list per group at the same index.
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

public class TwonCouncilPage extends Activity{

    static int height;
    /**
     * Static, so each new instance of the activity replaces it in onCreate; the expand and
     * collapse listeners read the field when the event fires, so they use whatever helper was
     * stored last.
     */
    public static SQLiteCon sqlConnect;
    /**
     * Parallel with childItems: entry i of childItems is the list of rows shown under group i of
     * parentItems, so both must grow in the same order.
     */
    private ArrayList<String> parentItems = new ArrayList<String>();
    private ArrayList<Object> childItems = new ArrayList<Object>();

    /**
     * Same pairing as parentItems/childItems, used for the committees list.
     */
    private ArrayList<String> parentItems1 = new ArrayList<String>();
    private ArrayList<Object> childItems1 = new ArrayList<Object>();

    /**
     * Same pairing again, used for the single biography group.
     */
    private ArrayList<String> parentItems2 = new ArrayList<String>();
    private ArrayList<Object> childItems2 = new ArrayList<Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.town_council);
        // This must come before InflateMenu and the height calls below, because they all go
        // through this field.
        sqlConnect = new SQLiteCon(this);


        // createFromAsset throws if either asset file is missing, and the activity then fails to
        // start.
        Typeface type1 = Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
        Typeface type2 = Typeface.createFromAsset(getAssets(),"fonts/2.ttf");
        // These lookups only work after setContentView; an id that is not in town_council returns
        // null, and the setTypeface call below then throws a NullPointerException.
        TextView tv_latest_news = (TextView)findViewById(R.id.tv_latest_news_titl);
        TextView tv_twon_council = (TextView)findViewById(R.id.tv_twon_council);
        TextView tv_twon_council_desc = (TextView)findViewById(R.id.tv_twon_council_desc);
        TextView tv_commtiee_specifc = (TextView)findViewById(R.id.tv_commtiee_specifc);
        TextView tv_commtiee_specifc_desc = (TextView)findViewById(R.id.tv_commtiee_specifc_desc);
        TextView tv_town_council_work = (TextView)findViewById(R.id.tv_town_council_work);
        tv_latest_news.setTypeface(type1);
        tv_twon_council.setTypeface(type1);
        tv_twon_council_desc.setTypeface(type2);
        tv_commtiee_specifc.setTypeface(type1);
        tv_commtiee_specifc_desc.setTypeface(type2);
        tv_town_council_work.setTypeface(type2);

        // The text is set in code, so it replaces any text the layout gives this view.
        tv_twon_council_desc.setText("يتشكل المجلس البلدي الحالي لمدينة غزة، من  11 عضواً نشيطًا يحملون شهادات ودرجات عالية في تخصصات متنوعة، يمثلون أحياء ومناطق المدينة، ولديهم الرغبة والدافعية للنهوض بمدينة غزة."+
                "ويعمل المجلس البلدي على تحديد السياسات التي تحكم عمل البلدية، ويوفر الإشراف والمسائلة من خلال لجان متخصصة للمجلس البلدي وهناك متابعة من قبل رئيس البلدية ونائب الرئيس إلى جانب عقد اجتماعات دورية مع المدراء العامون.");

        tv_commtiee_specifc_desc.setText("ينبثق عن المجلس البلدي مجموعة من اللجان المتخصصة التي تعمل على دراسة قضايا المواطنين والمدينة وإصدار القرارات المتعلقة في الملفات المختلفة، وتجتمع هذه اللجان بشكل دوري في غرفة المجلس البلدي بمقر البلدية الرئيس، وهذه اللجان هي:");

        sqlConnect.InflateMenu(TwonCouncilPage.this);


/**
 * We Make 3 List views one for :
 * 1- Members
 * 2- Committees
 * 3- Bio
 */
       /**
        * 1- Members
        */

       final ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
        // setDividerHeight takes pixels, so the gap is 2 px whatever the screen density.
        expandableList.setDividerHeight(2);
        expandableList.setClickable(true);
        // Both set* calls must run before the adapter is built, because the adapter receives these
        // list objects here.
        setGroupParents();

        setChildData();

        // The adapter gets the application context, while setInflater on the next line gets the
        // activity itself.
        MyExpandableAdapter adapter = new MyExpandableAdapter(parentItems, childItems, getApplicationContext());

        adapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),TwonCouncilPage.this);


        expandableList.setAdapter(adapter);
        // Runs only after setAdapter, so the helper receives a list that already has its adapter
        // and rows.
        sqlConnect.setListViewHeightBasedOnChildren(expandableList);
        expandableList.setFocusable(false);
        // The listeners capture expandableList, so it is declared final above. Each expand or
        // collapse changes how many rows are visible, so the height is computed again through the
        // second helper variant. The position of the group that changed is not used.
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList);
            }
        });
        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList);
            }

        });
        /**
         * 2- Committees
         */

        final ExpandableListView expandableList1 = (ExpandableListView) findViewById(R.id.ExpandableListView01);
        // Configured the same way as the members list. Only the data source and view id differ.
        expandableList1.setDividerHeight(2);
        expandableList1.setClickable(true);
        // Six groups go in here. setChildData1 must add exactly six child lists in the same order,
        // or a group's index will point at the wrong names.
        setGroupParents1();

        setChildData1();

        MyExpandableAdapter adapter1 = new MyExpandableAdapter(parentItems1, childItems1, getApplicationContext());
        adapter1.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), TwonCouncilPage.this);

        expandableList1.setAdapter(adapter1);
        sqlConnect.setListViewHeightBasedOnChildren(expandableList1);
        expandableList1.setFocusable(false);
        // Same height update on expand and collapse, for the committees list.
        expandableList1.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList1);
            }
        });
        expandableList1.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList1);
            }

        });
       /**
         * 3- Bio
         */
        final ExpandableListView expandableList2 = (ExpandableListView) findViewById(R.id.expandableListView02);
        // Third list, set up the same way, holding the biography text as child rows.
        expandableList2.setDividerHeight(2);
        expandableList2.setClickable(true);
        setGroupParents2();

        setChildData2();
        MyExpandableAdapter adapter2 = new MyExpandableAdapter(parentItems2, childItems2, getApplicationContext());
        adapter2.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), TwonCouncilPage.this);
        expandableList2.setAdapter(adapter2);
        sqlConnect.setListViewHeightBasedOnChildren(expandableList2);
        expandableList2.setFocusable(false);
        // Long paragraphs make this list's height change the most when its group opens or closes.
        expandableList2.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList2);
            }
        });
        expandableList2.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                sqlConnect.setListViewHeightBasedOnChildren2(expandableList2);
            }

        });

    }

/**
 * Function Group Parent:Members
 */

    public void setGroupParents() {
        // Only one group, so the adapter can only ask for child index 0, which setChildData fills.
        parentItems.add("اعضاء المجلس البــــــــلدي");

    }

    /**
     * Function For View The Data In The Expandable List View
     */
    public void setChildData() {
        // The numbering is written into each string rather than computed, so adding or reordering
        // members means editing the numbers by hand. Tabs separate the number, name and role
        // within a row.
        ArrayList<String> child = new ArrayList<String>();
        child.add("1.   "+"د.يحيى رشدي السراج"+" \t"+"رئيس بلدية غزة");
        child.add("2."+"\t"+"م.هاشم عرفة سكيك"+"\t"+"عضو المجلس البلدي");
        child.add("3."+"\t"+"د.جميل سليمان طرزي"+"\t"+"عضو المجلس البلدي");
        child.add("4."+"\t"+"م.إسماعيل جمال حمادة"+"\t"+"عضو المجلس البلدي");
        child.add("5."+"\t"+"أ.تامر رضوان الريس"+"\t"+"عضو المجلس البلدي");
        child.add("6."+"\t"+"أ.مروان فارس الغول"+"\t"+"عضو المجلس البلدي");
        child.add("7."+"\t"+"أ.مصطفى رشدي قزعاط"+"\t"+"عضو المجلس البلدي");
        child.add("8."+"\t"+"أ.بدر يونس صبرة "+"\t"+"عضو المجلس البلدي");
        child.add("9."+"\t"+"أ.لؤي سليم عياد"+"\t    "+"عضو المجلس البلدي");
        child.add("10."+"\t"+"أ.فداء محسن المدهون"+"\t"+"عضو المجلس البلدي");
        // Added once, so childItems holds one entry at index 0, which matches the single group.
        // Expanding that group shows ten rows.
        childItems.add(child);

    }
    /***
     * Function Group Parent:Committees
     */
    public void setGroupParents1() {
        // Groups get indexes 0 to 5 in the order they are added here.
        parentItems1.add("لجنة التطوير الإداري");
        parentItems1.add("لجنة التواصل المجتمعي");
        parentItems1.add("لجنة الإعلام والتوعية");
        parentItems1.add("لجنة المراكز الثقافية");
        parentItems1.add("لجنة التطوير الالكتروني");
        parentItems1.add("لجنة المشاريع و الاستثمار");

    }

    /**
     * Function For View The Data In The Expandable List View:Committees
     */

    public void setChildData1() {
        // One member list per committee, in the same order as the group parents
        ArrayList<String> child = new ArrayList<String>();
        child.add("د. يحيى السراج ");
        // Each child list is added right after it is filled, so the order of these add calls sets
        // which group it belongs to.
        childItems1.add(child);
        ArrayList<String> child1 = new ArrayList<String>();
        child1.add("مصطفى قزعاط ");
        childItems1.add(child1);

        ArrayList<String> child2 = new ArrayList<String>();
        child2.add("مروان الغول ");
        childItems1.add(child2);
        ArrayList<String> child3 = new ArrayList<String>();
        child3.add("م. هاشم سكيك ");
        childItems1.add(child3);


        // For example, the fifth group added in setGroupParents1 has index 4 and shows the one
        // name held in child4.
        ArrayList<String> child4 = new ArrayList<String>();
        child4.add("م. إسماعيل حمادة");
        childItems1.add(child4);
        ArrayList<String> child5 = new ArrayList<String>();
        child5.add("بدر صبرة ");
        childItems1.add(child5);


    }
   /**
     * Function Group Parent:Bio
     */
    public void setGroupParents2() {
        // One group, paired with the first entry that setChildData2 adds to childItems2.
        parentItems2.add("السيرة الذاتية لرئيس البلدية");
    }

    public void setChildData2() {


        // Each paragraph is a separate child row, so every add call here becomes its own row when
        // the group opens.
        ArrayList<String> child = new ArrayList<String>();
        child.add("ولد د. يحيى رشدي السراج، عام 1962م، في مدينة غزة جنوب غرب فلسطين، متزوج ولديه سبعة من الأبناء.");
        child.add(" أنهى د. السراج دراسة المراحل الأساسية والثانوية في مدارس الإمام الشافعي والزيتون وفلسطين في مدينة غزة، قبل الانتقال إلى مدينة نابلس شمال الضفة الغربية لإتمام درجة البكالوريوس من جامعة النجاح الوطنية، وحصل على درجة الماجستير من جامعة ليدز البريطانية، وتمكن من الحصول على درجة الدكتوراه من جامعة برادفورد عام 1995، حتى أصبح أستاذًا مشاركًا في هندسة الطرق والمواصلات.");
        child.add("شغل عدة مناصب رفيعة في الجامعة الإسلامية بمدينة غزة، حيث عمل رئيسًا لقسم الهندسة المدنية، ونائبًا لرئيس الجامعة. كما شغل سابقًا منصب رئيس الكلية الجامعية للعلوم التطبيقية في غزة، في الفترة بين عامي (2003-2012) وهي كلية فلسطينية تقنية رائدة، وهو استشاري معتمد لعدد من المؤسسات والشركات الهندسية، لديه سجل خبرات طويل في الأعمال الاستشارية في إدارة المشاريع وتقييم المؤسسات وهندسة المرور والدراسات البيئية.");
        child.add("عمل د. السراج استشاريًا في عدة مشاريع مع مؤسسات محلية ودولية منها البنك الدولي والبنك الإسلامي للتنمية وبكدار ومؤسسة التعاون الألماني ومؤسسة التنمية الفرنسية ومؤسسة إنقاذ الطفل ومؤسسات دولية ومحلية عديدة.");
        child.add("وعمل عضوًا في العديد من المؤسسات المهنية والعامة، مثل:");
        // Rows that start with a bullet and a tab show as list items under the paragraph before
        // them.
        child.add("•\tعضو لجنة الوفاق والمصالحة الوطنية ");
        child.add("•\tعضو اللجنة الشعبية لمواجهة الحصار");
        child.add("•\tعضو مجلس استشاري لعدد من المؤسسات الدولية والأهلية");
        child.add("•\tعضو مؤسس في جمعية نطوف للبيئة وتنمية المجتمع وهي جمعية محلية غير حكومية");
        child.add("•\tعضو نقابة المهندسين الفلسطينيين في قطاع غزة");
        child.add("•\tعضو مجلس إدارة فرع غزة في نقابة المهندسين (1998 – 2007)");
        child.add("•\tعضو سابق في هيئة مهندسي الطرق والمواصلات (IHT) في بريطانيا");
        child.add("•\tعضو سابق في هيئة مهندسي المواصلات (ITE)  في الولايات المتحدة");
        child.add("•\tأدرج اسمه في سجل من هو الدوليWho’s Who International Societyعام 2002");
        child.add("•\tمؤسس موقع إلكتروني متخصص في إحصائيات ودراسات الطرق والمواصلات في فلسطين ");
        child.add("للدكتور يحيى السراج اهتمامات عديدة في الشأن العام، وبشكل خاص في تشجيع الاهتمام بحقوق الفئات الضعيفة والمهمشة، واحترام حقوق الإنسان. له عدة مشاركات في تشجيع تطوير التعليم كأحد أهم حقوق الإنسان وكأحد الوسائل الأساسية في تطوير وتنمية المجتمع، وتغيير النظرة النمطية للمرأة ولبعض فئات المجتمع ومن أهمها الأشخاص ذوي الإعاقة.");
        child.add("يهتم د. السراج في بناء قدرات الشباب وتشجيعهم على الانخراط في الأعمال الريادية، كما أن لديه قدرات قيادية وقدرات لبناء فرق العمل وإدارتها.");
        child.add("توافقت نخب وشرائح مجتمعية في مدينة غزة، على اختيار د. السراج لتولي منصب رئاسة بلدية غزة، خلال لقاء البيت المفتوح الذي عقد في نهاية يوليو/ تموز عام 2019، بعد استقالة المجلس السابق.");
        child.add("وأعلن د. السراج في مراسم استلام وتسليم المجلس البلدي في الأول من أغسطس/ آب 2019، عن سياسته الجديدة في العمل وأهداف المجلس البلدي التي تتمثل في 4 محاور رئيسة، وهي: ترتيب البيت الداخلي، تفعيل وتطوير مراكز البلدية الثقافية، تسهيل الإجراءات على المواطنين، الاستثمار وتنمية أملاك البلدية.");
        child.add("ويحرص رئيس البلدية على تعزيز سياسات مهمة في التعامل مع الجمهور، لإرساء وتعزيز المسائلة الاجتماعية في البلدية، وتعزيز سياسات الشفافية والمشاركة المجتمعية في عملية صنع القرار وتنفيذه، وجسر الهوة بين المجتمع والبلدية عبر العديد من الآليات.");


        // Fifteen empty strings follow the twenty text rows, so the group reports 35 children.
        // Each empty string still becomes a row that counts toward the list height.
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");
        child.add("");

        // Entry 0 of childItems2 pairs with the only group in parentItems2.
        childItems2.add(child);
        childItems2.add(child);


    }

}
