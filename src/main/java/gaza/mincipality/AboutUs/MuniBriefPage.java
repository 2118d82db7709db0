/*
 * Builds an about-the-municipality screen that shows five headed sections of fixed Arabic text in
 * an expandable list. onCreate loads the layout, sets a custom font on the title and calls the
 * shared SQLiteCon helper's menu setup. It then fills two parallel lists, group headings and their
 * child text lists, and hands both to MyExpandableAdapter. Both fill methods must run before the
 * adapter is created, because they are what populate the lists it receives.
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

public class MuniBriefPage extends Activity {

    /**
     * Public and static, so it is shared across the class; each onCreate replaces it with a new
     * SQLiteCon built on the current activity.
     */
    public static  SQLiteCon sqlConnect;
    /**
     * Group headings; position i pairs with the child list at the same position in childItems.
     */
    private ArrayList<String> parentItems = new ArrayList<String>();
    /**
     * Typed as Object, but each element added here is an ArrayList<String> holding one group's
     * child rows.
     */
    private ArrayList<Object> childItems = new ArrayList<Object>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, or the findViewById lookups below would find
        // nothing.
        setContentView(R.layout.muni_in_brief);
        sqlConnect = new SQLiteCon(this);
        // The font comes from the app's assets folder and is applied only to the title view.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        TextView tvTitle = (TextView)findViewById(R.id.tv_latest_news_titl);
        tvTitle.setTypeface(typeFace);
        // Receives this activity as its argument.
        sqlConnect.InflateMenu(MuniBriefPage.this);
        ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
        // The value passed to setDividerHeight is in pixels.
        expandableList.setDividerHeight(2);
        expandableList.setClickable(true);
        // Headings go in first, then the child lists, so both lists already hold all five sections
        // when the adapter is built.
        setGroupParents();
        setChildData();
        MyExpandableAdapter adapter = new MyExpandableAdapter(
                parentItems, childItems, getApplicationContext());
        // The adapter gets both the system layout inflater and this activity, alongside the
        // application context passed to its constructor.
        adapter.setInflater((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE),this );
        expandableList.setAdapter(adapter);
    }

    /**
     * Adds exactly five headings; the order here sets which child list each heading gets.
     */
    public void setGroupParents() {
        parentItems.add("البلدية في سطور");
        parentItems.add("رؤية بلدية غزة");
        parentItems.add("أهداف بلدية غزة");
        parentItems.add("سياسة البلدية");
        parentItems.add("أهم الخدمات الأساسية التي تقدمها البلدية");
    }

    /**
     * Adds one child list per heading in the same order, so childItems ends with five entries
     * matching parentItems by index.
     */
    public void setChildData() {
        ArrayList<String> child0 = new ArrayList<String>();
        // The pieces are joined with + into one string, so this first section shows a single long
        // child row rather than one row per sentence.
        child0.add("تُعد بلدية غزة أكبر بلديات فلسطين من حيث المساحة وعدد متلقي خدماتها، حيث تقدم" +
                " خدماتها لما يزيد عن 700 ألف وتعتبر مدينة غزة الساحلية والتي تقع في الطرف" +
                " الجنوبي للساحل الشرقي من البحر المتوسط هي العاصمة الإقليمية لقطاع غزة" +
                " البالغ سكانه 2 مليون نسمة." +
                "وتبعد مدينة غزة البالغ مساحتها 56 كم2، عن القدس مسافة 78 كم إلى الجنوب الغربي، " +
                "وهي مركز محافظة غزة وأكبر مدن دولة فلسطين من حيث تعداد السكان، " +
                "ومن أكثر المدن في العالم كثافة سكانية." +
                "وأنشئت بلدية غزة عام 1893، وتوالت على المدينة مجالس بلدية عدة بدأت في عهد " +
                "الدولة العثمانية مرورًا بفترة الانتداب البريطاني ثم الإدارة المصرية لقطاع" +
                " غزة وبعدها الاحتلال الإسرائيلي، وذلك قبل إصدار الرئيس الراحل ياسر عرفات، " +
                "قراراً عام 1994م، بتكليف الراحل عون سعدي الشوا، بتشكيل مجلس بلدي جديد " +
                "لإدارة شؤون البلدية.");
        childItems.add(child0);

        ArrayList<String> child1 = new ArrayList<String>();
        // A single entry, so the second section expands to one row.
        child1.add(" الرؤية التنموية لمدينة غزة مدينة حيوية مبدعة ومركزا اقتصاديا وحضاريا");
        childItems.add(child1);

        ArrayList<String> child2 = new ArrayList<String>();
        // Each item is one child row; a bullet and a tab are stored as part of the string itself.
        child2.add("•	توفير خدمات حياتية أفضل. ");
        child2.add("•	تشجيع المشاركة الشعبية في إدارة العمل.");
        child2.add("•	اتخاذ القرار مع إعطاء أهمية لمواضيع الصحة العامة والبيئة.");
        child2.add("•	خلق جو صحي للعمل والاستقرار الوظيفي.");
        child2.add("•	تشجيع المشروعات التنموية والتطويرية.");
        child2.add("•	المساعدة في خلق فرص عمل، وتحسين فرص المشاركة الاقتصادية والاجتماعية.");
        child2.add("•	العمل على رفع قدرة الجهاز البلدي وكفاءته.");
        child2.add("•	العمل على خلق آلية تعاون وتكامل مع المؤسسات الحكومية وتكثيف العلاقات مع" +
                " الجهات الخارجية لتوفير المساعدات الفنية والمالية لمشاريع المدينة. ");
        child2.add("•	احتضان ورعاية المواهب الشبابية وصقلها وتنميتها وإبرازها بما يخدم المدينة.");
        child2.add("•	تحسين واقع الخدمات المقدمة للمواطنين، وتوفير بنية تحتية.");
        child2.add("•	تطوير وتعزيز الوعي العام المجتمعي والعمل التطوعي الشبابي الموجه للتعامل " +
                "مع حالات الطوارئ والكوارث.");
        child2.add("•	مساعدة ذوي الإعاقة بتوفير الأطراف الصناعية اللازمة وتحسين ظروفهم المعيشية " +
                "والنفسية عبر برامج متجددة، وموائمة المباني لاحتياجات هذه الشريحة الهامة.");
        childItems.add(child2);

        ArrayList<String> child3 = new ArrayList<String>();
        child3.add("•	العدالة والمساواة في توزيع الخدمات.");
        child3.add("•	تشجيع المشاركة المجتمعية وتطوير العلاقة مع سكان المدينة.");
        child3.add("•	إتباع سياسة محاسبة المسؤولين وتقييم الأداء للعاملين في أجهزة البلدية مع مكافأة" +
                " المجتهد ومحاسبة المخطئ.");
        child3.add("•	تقديم خدمات للجمهور في كافة المجالات الثقافية والاجتماعية والرياضية.");
        child3.add("•	تطوير المدينة القديمة والحفاظ على طابعها الحضاري والثقافي والتاريخي.");
        child3.add("•	تكافؤ الفرص عند التعيين والترقية.");
        child3.add("•	استقلالية البلدية الإدارية والمالية مع الاحتفاظ بعلاقات تنظيمية وإدارية" +
                " عملية ومنتجة مع الجهات الرسمية والشعبية وذلك ضمن الهدف العام للسلطة الوطنية.");
        childItems.add(child3);

        ArrayList<String> child4 = new ArrayList<String>();
        child4.add("•	إقامة مشاريع تنموية للمدينة.");
        child4.add("•	جمع وترحيل ومعالجة النفايات ومكافحة القوارض والباعوض.");
        child4.add("•	توصيل مياه الشرب للمواطنين وحفر الآبار وتمديد شبكات المياه.");
        child4.add("•	معالجة مياه الصرف الصحي وتمديد شبكات الصرف الصحي.");
        child4.add("•	شق وتعبيد وصيانة الطرق وإنارة الشوارع.");
        child4.add("•	تنظيم وتلزيم الأسواق وفحص ومراقبة الأغذية.");
        child4.add("•	إنشاء الحدائق العامة وتشجير الشوارع والمحافظة على الشاطئ والقيام بأعمال " +
                "الإنقاذ البحري.");
        child4.add("•	إدارة المكتبات والحدائق والمتنزهات والمراكز الثقافية.");
        child4.add("•	تقديم خدمات ثقافية واجتماعية ورياضية للمواطنين.");
        child4.add("•	أعمال الطوارئ لمواجهة الأزمات.");

        // Appending child4 last keeps it aligned with the fifth heading; any change in count or
        // order here must be matched in setGroupParents.
        childItems.add(child4);
    }
}
