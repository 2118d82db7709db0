/*
 * Shows a fixed, two-level list of municipal departments in an ExpandableListView. onCreate sets
 * the layout, applies a bundled font to the title, creates a SQLiteCon and calls InflateMenu on
 * it. It then fills two parallel lists and hands them to MyExpandableAdapter. setGroupParents
 * supplies one Arabic heading per group, and setChildData supplies one list of Arabic lines per
 * group. Both must run, in matching order, before the adapter is built.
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

public class MunicipalAminstraionPage extends Activity {
	/**
	 * Public and static, so it holds the SQLiteCon of the most recently created instance of this
	 * activity; each onCreate replaces it.
	 */
	public static SQLiteCon sqlConnect;
	/**
	 * Group headings; the heading at index i belongs with the child list at index i of childItems.
	 * The leading numbers are part of the text, not computed.
	 */
	private ArrayList<String> parentItems = new ArrayList<String>();
	/**
	 * Typed as Object, but every element added is an ArrayList<String> holding the rows shown
	 * under the heading with the same index.
	 */
	private ArrayList<Object> childItems = new ArrayList<Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.municipal_adminstraion);
		// Built with this activity as its context, then used for InflateMenu below.
		sqlConnect = new SQLiteCon(this);

		// Loaded from the app assets on every creation and applied only to the title view.
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/1.ttf");
		// The id must exist in municipal_adminstraion, otherwise findViewById returns null and
		// setTypeface throws a NullPointerException.
		TextView title = (TextView) findViewById(R.id.tv_latest_news_titl);
		title.setTypeface(font);
		sqlConnect.InflateMenu(this);

		ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
		// setDividerHeight takes pixels, not dp, so this divider looks thinner on denser screens.
		expandableList.setDividerHeight(2);

		expandableList.setClickable(true);

		// Both lists must be filled before the adapter is built. Each call only appends, so
		// calling either again on the same instance would duplicate every group.
		setGroupParents();
		setChildData();

		// The adapter gets the application context, while setInflater below gets the activity
		// itself together with the system layout inflater.
		MyExpandableAdapter adapter = new MyExpandableAdapter(parentItems,childItems, getApplicationContext());

		adapter.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				this);

		expandableList.setAdapter(adapter);

	}

	/**
	 * the parent view names
	 * */
	public void setGroupParents() {
		// Headings 1 to 9 separate the number from the name with a tab, and 10 to 15 with a space.
		// There are fifteen headings, matching the fifteen lists that setChildData adds.
		parentItems.add("1.	مكتب رئيس البلدية ");
		parentItems.add("2.	الإدارة العامة للمياه والصرف الصحي");
        parentItems.add("3.	الإدارة العامة للحاسوب وتكنولوجيا المعلومات");
		parentItems.add("4.	الإدارة العامة للشؤون الإدارية");
		parentItems.add("5.	الإدارة العامة للشئون المالية");
		parentItems.add("6.	الإدارة العامة للهندسة والتخطيط");
		parentItems.add("7.	الإدارة العامة للخدمات");
		parentItems.add("8.	الإدارة العامة للصحة والبيئة");
		parentItems.add("9.	الإدارة العامة للتنظيم");
		parentItems.add("10. دائرة الرقابة العامة والجودة");
		parentItems.add("11. وحدة التعاون الدولي");
		parentItems.add("12. الدائرة القانونية");
        parentItems.add("13. وحدة المستشار القانوني");
		parentItems.add("14. وحدة الدراسات والأبحاث والتطوير");
        parentItems.add("15. الإدارة العامة للشئون الثقافية ");

	}

	/**
	 * childData in form of ArrayList<String> format
	 * */
	public void setChildData() {

		// Each group list starts with a description line, usually followed by an intro line and
		// the names of its sub-units. The adapter receives these as plain strings, so any
		// numbering inside them is display text only.
		ArrayList<String> child1 = new ArrayList<String>();
		child1.add("يعمل على استقبال الجمهور والتعامل مع كافة المشاكل التي تعترض طريقهم والعمل على حلها،  ");
		child1.add("وينقسم مكتب رئاسة البلدية إلى دوائر عدة، وهي:");
		child1.add("1-	دائرة العلاقات العامة والإعلام ");
		child1.add("2-	وحدة التعاون الدولي ");
		child1.add("3-	دائرة الرقابة العامة والجودة");
		child1.add("4-	وحدة المستشار القانوني");
		child1.add("5-	الدائرة القانونية ");
		child1.add("6-	دائرة خدمات الجمهور");
		child1.add("7-	مكتب المجلس البلدي");
		child1.add("8-	دائرة الأرشيف والسكرتارية ");

		// Adding each list straight after it is built keeps childItems in the same order as
		// parentItems. Moving or skipping an add would show one group's rows under another heading
		// and leave the last heading without a list.
		childItems.add(child1);
		
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("تشرف على قطاعي المياه والصرف الصحي في مدينة غزة، وتعمل على تحديث وتطوير الشبكات وإنشاء محطات لمعالجة الصرف الصحي، ووصل كافة المنازل بالشبكة، وحفر آبار جديدة، وإيصال المياه إلى كافة منازل المواطنين.");
		child2.add("وتنقسم الإدارة العامة للمياه والصرف الصحي إلى 3 دوائر، وهي:");
		child2.add("دائرة المياه.");
		child2.add("دائرة الصرف الصحي.");
		child2.add("دائرة الصيانة الكهروميكانيكية.");
		child2.add("دائرة محطة المعالجة وإعادة الاستخدام.");
        childItems.add(child2);
        
        ArrayList<String> child3 = new ArrayList<String>();
        child3.add("تعمل على حوسبة كافة معاملات البلدية ولاسيما الإجراءات الإدارية والمالية إلى جانب حوسبة نظم المعلومات الجغرافية (GIS) وحوسبة أنظمة عمل التخطيط الحضري.");
        child3.add("وتنقسم الإدارة العامة للحاسوب وتكنولوجيا المعلومات إلى 4 دوائر، وهي:");
        child3.add("دائرة البرامج المالية والإدارية.");
        child3.add("دائرة برامج خدمات البلدية.");
        child3.add("دائرة نظم المعلومات الجغرافية.");
        child3.add("دائرة الأنظمة والشبكات.");
        childItems.add(child3);
        
        ArrayList<String> child4 = new ArrayList<String>();
        child4.add("تختص بكافة الأعمال الإدارية داخل بلدية غزة، من متابعة التزام الموظفين بمواعيد العمل وتنفيذ القرارات الصادرة عن رئيس وأعضاء المجلس البلدي والمدراء العامون والمسؤولين، واعتماد إجراءات التعيين للموظفين الجدد حسب حاجة العمل.");
        child4.add("وتنقسم الإدارة العامة للشؤون الإدارية إلى 3 دوائر، وهي:");
        child4.add("دائرة شؤون الموظفين.");
        child4.add("دائرة المشتريات والمخازن.");
        child4.add("دائرة الخدمات والحراسات.");
        childItems.add(child4);
        
        ArrayList<String> child5 = new ArrayList<String>();
        child5.add("تعمل على تنفيذ السياسات والنظم واللوائح المتعلقة بالأمور المالية والتحصيلات في بلدية غزة، وتقوم بإعداد مشروع الموازنة التقديرية العامة للبلدية سنوياً.");
        child5.add("وتنقسم الإدارة العامة للشئون المالية إلى دائرتين، وهما:");
        child5.add("الدائرة المالية.");
        child5.add("دائرة التفتيش والمتابعة.");
        childItems.add(child5);
        
        ArrayList<String> child6 = new ArrayList<String>();
        child6.add("يختص عملها في تصميم المشاريع والإشراف عليها ووضع خطط التطوير للمدينة وتجنيد التمويل للمشاريع وتجميل المدينة والحفاظ على إرثها الثقافي وتحديد طبيعة المناطق داخل المدينة وصيانة الطرق والأرصفة والمرور، وتنفيذ المشاريع الحيوية داخل المدينة.");
        child6.add("وتنقسم الإدارة العامة للهندسة والتخطيط إلى 3 دوائر، وهي:");
        child6.add("دائرة إعداد وتطوير المشاريع.");
        child6.add("دائرة التنسيق والإشراف على المشاريع.");
        child6.add("دائرة صيانة الطرق والمنشآت.");
        childItems.add(child6);
        
        ArrayList<String> child7 = new ArrayList<String>();
        child7.add("تعمل على انجاز أعمال البلدية الخدماتية مثل توفير الآليات الخاصة بترحيل النفايات الصلبة بكل مراحلها، وتجميعها وضغطها وتسويتها بالآليات الثقيلة، إلى جانب مسؤوليتها عن شبكة الإنارة في الشوارع والطرقات.");
        child7.add("وتنقسم الإدارة العامة للخدمات إلى دائرتين، وهما:");
        child7.add("الدائرة النقل والإمداد.");
        child7.add("دائرة الكهرباء والإنارة.");
        childItems.add(child7);
        
        ArrayList<String> child8 = new ArrayList<String>();
        child8.add("تعمل على خلق بيئة صحية ونظيفة في مدينة غزة من خلال دوائرها وأقسامها المختلفة والسياسات المتبعة للوصول إلى ذلك، بالتعاون مع المؤسسات المحلية والدولية.");
        child8.add("وتنقسم الإدارة العامة للصحة والبيئة إلى 3 دوائر، وهي:");
        child8.add("دائرة الصحة والبيئة.");
        child8.add("دائرة البيطرة.");
        child8.add("دائرة الحدائق.");
        childItems.add(child8);
        
		ArrayList<String> child9 = new ArrayList<String>();
        child9.add("تعمل على تنظيم المباني وشق الطرق الجديدة وإصدار رخص البناء وتنظيم الأسواق والشوارع والميادين، وإزالة كافة المظاهر العشوائية وغير المنظمة لإعطاء المدينة مظهرًا لائقًا وحضاريًا، وتجنيبها خطر الفوضى التنظيمية والبناء العشوائي.");
        child9.add("وتنقسم الإدارة العامة للتنظيم إلى :");
        child9.add("دائرة التنظيم");
        child9.add("دائرة التخطيط العمراني");
        child9.add("دائرة النظام والانضباط");
        child9.add("وحدة التنظيم ومراقبة الأعمار");
        childItems.add(child9);
        
        ArrayList<String> child10 = new ArrayList<String>();
        child10.add("تعتبر الرقابة وظيفة أساسية لنجاح العملية الإدارية ولضمان ضبط جودة الخدمة المقدمة للجمهور، وهي مهمة تتداخل مع كافة الوظائف الإدارية والخدماتية الأخرى، كونها تهتم بالحفاظ على جودة العمل والمنتج.");
        child10.add("وتنقسم دائرة الرقابة العامة والجودة إلى 4 أقسام، وهي:");
        child10.add("قسم الرقابة الفنية.");
        child10.add("قسم الرقابة الإدارية.");
        child10.add("قسم الرقابة المالية.");
        child10.add("قسم الجودة.");
        childItems.add(child10);
        
        ArrayList<String> child11 = new ArrayList<String>();
        child11.add("هي واجهة البلدية أمام العالم والمؤسسات الدولية والجهات المانحة، حيث وتلعب دور الوسيط بين البلدية والأطراف الدولية، وتعمل على تعزيز أواصر العلاقة والتعاون مع الجميع بما يخدم مواطني مدينة غزة. ويتبع لها دائرة العطاءات المركزية التي تنقسم ");
        child11.add("قسم العقود الهندسية");
        child11.add("قسم متابعة العقود والصيانة");
        childItems.add(child11);
        
        ArrayList<String> child12 = new ArrayList<String>();
        child12.add("تقدم الدائرة المشورة القانونية لجميع إدارات ودوائر البلدية وتبدي الرأي القانوني بخصوصها، وتعمل على صياغة العقود المختلفة التي تكون البلدية طرفاً فيها، كما تشترك في صياغة وإعداد الاتفاقيات التي تتعلق بعمل البلدية مع الجهات المختلفة.");
        child12.add("وتنقسم الدائرة القانونية إلى 3 أقسام، وهي:");
        child12.add("قسم العقود والتصديقات.");
        child12.add("قسم التحقيقات الإدارية.");
        childItems.add(child12);
        
        // Groups 13 and 14 hold a single description line each, so they expand to one row.
        ArrayList<String> child13 = new ArrayList<String>();
        child13.add("تختص بتقديم الاستشارات القانونية لرئيس البلدية والإدارات العامة، ومتابعة الشكاوى المقدمة أمام النيابة العامة ومراكز الشرطة، ومتابعة اللجان الفنية المختلفة في البلدية، إضافة إلى التعاون مع مكاتب عدد من المحامين لتحصيل مستحقات البلدية المالية.");
        childItems.add(child13);
        
        ArrayList<String> child14 = new ArrayList<String>();
        child14.add("تعمل على دراسة احتياجات المواطنين في مدينة غزة، من المشاريع التطويرية والبنية التحتية وفقًا للخطة الإستراتيجية التنموية والخطط السنوية إلى جانب التعليمات الصادرة عن الجهات العليا في البلدية.");
        childItems.add(child14);
        
        ArrayList<String> child15 = new ArrayList<String>();
        child15.add("تهتم بالجوانب الثقافية والاجتماعية والإبداعية والفكرية والصحية، وتعمل على إثراء المشهد الثقافي في مدينة غزة، ودعم المواهب الشابة واحتضان المبدعين. ويتبع لها مجموعة من المراكز والمرافق الرئيسة في البلدية وهي:");
        child15.add("مركز رشاد الشوا الثقافي. ");
        child15.add("حديقة إسعاد الطفولة.");
        child15.add("قرية الفنون والحرف.");
        child15.add("مركز الأطراف الصناعية.");
        child15.add("مكتبة البلدية العامة.");
        child15.add("مركز هولست الثقافي.");
        child15.add("مطبعة البلدية.");
        // Fifteenth and last list; childItems now has the same size as parentItems.
        childItems.add(child15);

		/*
		 * childItems , is act as a second level[,of]arrayList object.It will
		 * add the child(of each group )as separate ArrayList<String> object's
		 * into the chieldItems object.
		 */

	}

}
