/*
 * Builds an information screen out of eight expandable lists, and fills every list from string
 * literals held in pairs of parallel fields. onCreate sets the layout and creates the shared
 * SQLiteCon. It applies one asset font to nine headings, then handles each list in turn: it calls
 * that list's setGroupParentsN and setChildDataN pair, wraps the two filled lists in a
 * MyExpandableAdapter, attaches the adapter, and hands the list to sqlConnect's height routine.
 * The group and child data must be filled before the adapter is built. The entry at index i of
 * each parentItemsN must line up with the child list at index i of childItemsN. Expanding or
 * collapsing any group calls a second height routine on that same list.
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

/**
 * Activity whose only state is the sixteen data lists below plus the shared static connection;
 * every group title and child line comes from the setter methods further down, and each setter is
 * called once per activity instance from onCreate.
 */
public class MunicipalFacBuildingPage extends Activity {
	/**
	 * Group titles for the first list, in display order; the title at index i belongs to the child
	 * list at index i of childItems, so both must always have the same size.
	 */
	private ArrayList<String> parentItems = new ArrayList<String>();
	/**
	 * The element type is Object because each entry is a whole ArrayList<String> holding one
	 * group's lines, not a single string; for example, childItems.get(1) is the two-line list
	 * child1 built in setChildData.
	 */
	private ArrayList<Object> childItems = new ArrayList<Object>();
	/**
	 * Pairs 1 to 7 use the same layout as parentItems and childItems, one pair per list; the
	 * trailing digit of each field matches the digit of its ExpandableListView0N id and of its
	 * setGroupParentsN and setChildDataN methods, so parentItems4 feeds ExpandableListView04.
	 */
	private ArrayList<String> parentItems1 = new ArrayList<String>();
	private ArrayList<Object> childItems1 = new ArrayList<Object>();
	private ArrayList<String> parentItems2 = new ArrayList<String>();
	private ArrayList<Object> childItems2 = new ArrayList<Object>();
	private ArrayList<String> parentItems3 = new ArrayList<String>();
	private ArrayList<Object> childItems3 = new ArrayList<Object>();
	private ArrayList<String> parentItems4 = new ArrayList<String>();
	private ArrayList<Object> childItems4 = new ArrayList<Object>();
	private ArrayList<String> parentItems5 = new ArrayList<String>();
	private ArrayList<Object> childItems5 = new ArrayList<Object>();
	private ArrayList<String> parentItems6 = new ArrayList<String>();
	private ArrayList<Object> childItems6 = new ArrayList<Object>();
	private ArrayList<String> parentItems7 = new ArrayList<String>();
	private ArrayList<Object> childItems7 = new ArrayList<Object>();
	/**
	 * Public and static, so every onCreate of any instance of this activity replaces it; the
	 * listeners below read this field when they fire instead of holding their own reference, so
	 * they use whichever SQLiteCon was assigned last.
	 */
	public static SQLiteCon sqlConnect;

	/**
	 * Does all set-up in one pass. The eight list blocks are independent and differ only in view
	 * id, field pair and setter pair, so adding a list means repeating one block with a new id
	 * plus a new pair of fields and setters.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call, because the views looked up below exist in this
		// activity only once this layout has been inflated into it.
		setContentView(R.layout.municipal_fac_and_building);
		// Created before InflateMenu and before every height call below, since all of them go
		// through this field.
		sqlConnect = new SQLiteCon(this);
		// One Typeface is loaded once from the app assets and shared by all nine TextViews,
		// instead of loading the same file for each view.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
		// The title id and the eight tv_mun_f_b ids must all exist in the
		// municipal_fac_and_building layout; an id that is absent there makes findViewById return
		// null, and the matching setTypeface call below would then throw.
		final TextView p_title = (TextView) findViewById(R.id.tv_latest_news_titl);
		final TextView tv_mun_f_b_1 = (TextView) findViewById(R.id.tv_mun_f_b_1);
		final TextView tv_mun_f_b_2 = (TextView) findViewById(R.id.tv_mun_f_b_2);
		final TextView tv_mun_f_b_3 = (TextView) findViewById(R.id.tv_mun_f_b_3);
		final TextView tv_mun_f_b_4 = (TextView) findViewById(R.id.tv_mun_f_b_4);
		final TextView tv_mun_f_b_5 = (TextView) findViewById(R.id.tv_mun_f_b_5);
		final TextView tv_mun_f_b_6 = (TextView) findViewById(R.id.tv_mun_f_b_6);
		final TextView tv_mun_f_b_7 = (TextView) findViewById(R.id.tv_mun_f_b_7);
		final TextView tv_mun_f_b_8 = (TextView) findViewById(R.id.tv_mun_f_b_8);

		// Only the font is changed here; no text is set on these views anywhere in this class.
		p_title.setTypeface(font);
		tv_mun_f_b_1.setTypeface(font);
		tv_mun_f_b_2.setTypeface(font);
		tv_mun_f_b_3.setTypeface(font);
		tv_mun_f_b_4.setTypeface(font);
		tv_mun_f_b_5.setTypeface(font);
		tv_mun_f_b_6.setTypeface(font);
		tv_mun_f_b_7.setTypeface(font);
		tv_mun_f_b_8.setTypeface(font);

		// Hands this activity to the shared SQLiteCon after setContentView, so the activity
		// already has its layout when the call runs.
		sqlConnect.InflateMenu(MunicipalFacBuildingPage.this);

		// First list: the steps below run in a fixed order of style, fill data, build adapter,
		// give it an inflater, attach, size, then register listeners.
		final ExpandableListView expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
		// The divider height is in pixels, as ExpandableListView.setDividerHeight takes it, and
		// all eight lists use the same value.
		expandableList.setDividerHeight(2);
		expandableList.setClickable(true);

		// Both setters must run before the adapter is created, since the adapter is given these
		// same list objects; they never clear the lists, so calling them a second time would
		// append every entry again.
		setGroupParents();
		setChildData();

		// Receives the application context here, while setInflater below receives the activity
		// itself, so the adapter is given both.
		MyExpandableAdapter adapter = new MyExpandableAdapter(parentItems,
				childItems, getApplicationContext());

		// The inflater comes from the system LAYOUT_INFLATER_SERVICE and is handed over before
		// setAdapter, so the adapter already has it by the time the list is attached.
		adapter.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList.setAdapter(adapter);
		// Runs only after setAdapter, so the list passed in already carries its adapter, with
		// every group in the collapsed state an ExpandableListView starts in.
		sqlConnect.setListViewHeightBasedOnChildren(expandableList);
		// Every expand and collapse calls setListViewHeightBasedOnChildren2 rather than the
		// routine used at start-up, so sqlConnect is asked again each time the set of visible rows
		// changes.
		expandableList
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						// groupPosition is not used; the whole list is passed on every expand.
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList);

					}
				});

		// Mirrors the expand listener, so collapsing a group triggers the same call on the same
		// list.
		expandableList
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						// The same call as on expand, so both directions of change go through one
						// routine.
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList);

					}
				});

		// setting the second list

		final ExpandableListView expandableList1 = (ExpandableListView) findViewById(R.id.ExpandableListView01);
		// Second list: the same steps in the same order, bound to ExpandableListView01 and the
		// parentItems1/childItems1 pair, which holds three groups.
		expandableList1.setDividerHeight(2);
		expandableList1.setClickable(true);

		setGroupParents1();
		setChildData1();

		MyExpandableAdapter adapter1 = new MyExpandableAdapter(parentItems1,
				childItems1, getApplicationContext());

		adapter1.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList1.setAdapter(adapter1);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList1);
		expandableList1
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						// expandableList1 is a final local, so this anonymous listener can capture
						// it; each listener captures only its own list variable, so one list's
						// events never touch another list.
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList1);

					}
				});

		expandableList1
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList1);

					}
				});

		// setting the third list

		final ExpandableListView expandableList2 = (ExpandableListView) findViewById(R.id.ExpandableListView02);
		// Third list: ExpandableListView02 with the parentItems2/childItems2 pair, which holds six
		// groups.
		expandableList2.setDividerHeight(2);
		expandableList2.setClickable(true);

		setGroupParents2();
		setChildData2();

		MyExpandableAdapter adapter2 = new MyExpandableAdapter(parentItems2,
				childItems2, getApplicationContext());

		adapter2.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList2.setAdapter(adapter2);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList2);
		expandableList2
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList2);

					}
				});

		expandableList2
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList2);

					}
				});

		// setting the fourth list

		final ExpandableListView expandableList3 = (ExpandableListView) findViewById(R.id.ExpandableListView03);
		// Fourth list: ExpandableListView03 with the parentItems3/childItems3 pair, which holds
		// six groups of one line each.
		expandableList3.setDividerHeight(2);
		expandableList3.setClickable(true);

		setGroupParents3();
		setChildData3();

		MyExpandableAdapter adapter3 = new MyExpandableAdapter(parentItems3,
				childItems3, getApplicationContext());

		adapter3.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList3.setAdapter(adapter3);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList3);
		expandableList3
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList3);

					}
				});

		expandableList3
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList3);

					}
				});

		// setting the fifth list

		final ExpandableListView expandableList4 = (ExpandableListView) findViewById(R.id.ExpandableListView04);
		// Fifth list: ExpandableListView04 with the parentItems4/childItems4 pair, the largest set
		// of groups, with twenty-five titles.
		expandableList4.setDividerHeight(2);
		expandableList4.setClickable(true);

		setGroupParents4();
		setChildData4();

		MyExpandableAdapter adapter4 = new MyExpandableAdapter(parentItems4,
				childItems4, getApplicationContext());

		adapter4.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList4.setAdapter(adapter4);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList4);
		expandableList4
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList4);

					}
				});

		expandableList4
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList4);

					}
				});

		// setting the sixth list

		final ExpandableListView expandableList5 = (ExpandableListView) findViewById(R.id.ExpandableListView05);
		// Sixth list: ExpandableListView05 with the parentItems5/childItems5 pair, which holds six
		// groups.
		expandableList5.setDividerHeight(2);
		expandableList5.setClickable(true);

		setGroupParents5();
		setChildData5();

		MyExpandableAdapter adapter5 = new MyExpandableAdapter(parentItems5,
				childItems5, getApplicationContext());

		adapter5.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList5.setAdapter(adapter5);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList5);
		expandableList5
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList5);

					}
				});

		expandableList5
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList5);

					}
				});

		// setting the seventh list

		final ExpandableListView expandableList6 = (ExpandableListView) findViewById(R.id.ExpandableListView06);
		// Seventh list: ExpandableListView06 with the parentItems6/childItems6 pair, which holds
		// thirteen groups.
		expandableList6.setDividerHeight(2);
		expandableList6.setClickable(true);

		setGroupParents6();
		setChildData6();

		MyExpandableAdapter adapter6 = new MyExpandableAdapter(parentItems6,
				childItems6, getApplicationContext());

		adapter6.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList6.setAdapter(adapter6);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList6);
		expandableList6
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList6);

					}
				});

		expandableList6
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList6);

					}
				});

		// setting the eighth list

		final ExpandableListView expandableList7 = (ExpandableListView) findViewById(R.id.ExpandableListView07);
		// Eighth list: ExpandableListView07 with the parentItems7/childItems7 pair, which holds a
		// single group.
		expandableList7.setDividerHeight(2);
		expandableList7.setClickable(true);

		setGroupParents7();
		setChildData7();

		MyExpandableAdapter adapter7 = new MyExpandableAdapter(parentItems7,
				childItems7, getApplicationContext());

		adapter7.setInflater(
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				MunicipalFacBuildingPage.this);

		expandableList7.setAdapter(adapter7);
		sqlConnect.setListViewHeightBasedOnChildren(expandableList7);
		expandableList7
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList7);

					}
				});

		expandableList7
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						sqlConnect.setListViewHeightBasedOnChildren2(expandableList7);

					}
				});
	}

	/**
	 * Appends eight titles; the leading number inside each string is plain text, so only the order
	 * of these add calls decides the order on screen, and it must match the order of the lists
	 * added in setChildData.
	 */
	public void setGroupParents() {
		parentItems.add("1.	مجمع البلدية الرئيس");
		parentItems.add("2.	مبنى الهندسة والتخطيط (البلدية القديمة)");
		parentItems.add("3.	مبنى الجباية العامة");
		parentItems.add("4.	مبنى الكهرباء والمخازن والتفتيش والمتابعة");
		parentItems.add("5.	مباني إدارة النظام والانضباط");
		parentItems.add("6.	مكتب الصحة والبيئة");

		parentItems.add("7.	مبنى البلدية الاستثماري");
		parentItems.add("8.	كراج البلدية");

	}

	/**
	 * Adds one new list per group, in the same order as setGroupParents, so childItems ends with
	 * eight entries to match the eight titles; the lists differ in size, as the first holds eight
	 * lines and each of the other seven holds two.
	 */
	public void setChildData() {

		// for child view 1
		ArrayList<String> child = new ArrayList<String>();

		// The first line is the description, and each bullet line after it is a separate entry in
		// this group's list rather than part of one long string.
		child.add("يقع قرب ميدان فلسطين وسط مدينة غزة، وهو مجمع يضم عدد من مباني وإدارات البلدية الرئيسة ومنها:");
		child.add("•	رئاسة البلدية: وهو مبنى تاريخي يعتبر أحد معالم مدينة غزة.");
		child.add("•	الإدارة العامة.");
		child.add("•	المشتريات والعقود.");
		child.add("•	الشئون المالية.");
		child.add("•	الشئون القانونية.");
		child.add("•	التنظيم والمساحة.");
		// The contact line comes last in each group's list throughout this method.
		child.add("هاتف رقم: 2832200");
		// Storing the list before or after its add calls gives the same result, since childItems
		// keeps a reference to this same list object.
		childItems.add(child);

		// for child view 2
		ArrayList<String> child1 = new ArrayList<String>();
		// Groups 2 to 8 each get exactly two entries: one description line followed by one contact
		// line.
		child1.add("يقع في شارع عمر المختار في المنطقة ما بين ميدان فلسطين والشجاعية، ويضم مكاتب الإدارة العامة للهندسة والتخطيط، ويعتبر أحد المعالم التاريخية لمدينة غزة إذ تم إنشائه بالعام 1933 كمقر لبلدية غزة وتم هدمه جزئيا في العدوان على غزة عام 2008 وقامت البلدية بإعادة بنائه كمان كان حفاظا على قيمته التاريخية");
		child1.add("هاتف رقم: 2832200  داخلي 2008");
		childItems.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("يقع في منقطة الرمال قرب مفترق السرايا وبجوار محكمة غزة الشرعية، ويضم مكاتب الإدارة العامة للصحة والبيئة، إضافة لمكاتب الجباية التابعة للإدارة العامة للشئون المالية.");
		child2.add("هاتف رقم: 2861460 ");
		childItems.add(child2);

		// for child view 4
		ArrayList<String> child3 = new ArrayList<String>();
		child3.add("يقع في شارع الوحدة بحي الدرج شرق مدينة غزة، ويضم مكاتب الكهرباء والمخازن والتفتيش والمتابعة.");
		child3.add("هاتف رقم: 2883949");
		childItems.add(child3);

		// for child view 5
		ArrayList<String> child4 = new ArrayList<String>();
		child4.add("يقع في منطقة الرمال الجنوبي عند مفترق الأزهر غرب مدينة غزة، ويضم مكاتب إدارة النظام والانضباط");
		child4.add("هاتف رقم: 2868908  -  2846663");
		childItems.add(child4);

		// for child view 6
		ArrayList<String> child5 = new ArrayList<String>();
		child5.add("يضم مكاتب عمال نظافة ومكاتب عمال صرف صحي إضافة لمكتب تحصيل وجباية، ويقع خلف سوق البسطات في حي الشجاعية شرق مدينة غزة.");
		child5.add("هاتف رقم: 2840447");
		childItems.add(child5);

		// for child view 7
		ArrayList<String> child6 = new ArrayList<String>();
		child6.add("يقع في شارع الجلاء قرب مفترق ضبيط، ويحتوي على مكاتب مستشاري البلدية، ووحدة الأبحاث والدراسات.");
		child6.add("هاتف رقم: 2822479");
		childItems.add(child6);

		// for child view 8
		ArrayList<String> child7 = new ArrayList<String>();
		child7.add("يضم مكاتب الإدارة العامة للخدمات، وكراج البلدية ومبيت سيارات البلدية، ويقع في شارع الوحدة بجوار مكتبة البلدية العامة وسط مدينة غزة.");
		child7.add("هاتف رقم: 2865455");
		childItems.add(child7);

	}

	// setting the second list

	public void setGroupParents1() {
		// Three groups; setChildData1 must add exactly three lists in this same order, or titles
		// and contents would shift against each other.
		parentItems1.add("1.	ملعب اليرموك");
		parentItems1.add("2.	محطة المعالجة المركزية للصرف الصحي");
		parentItems1.add("3.	مسلخ بلدية غزة");

	}

	/**
	 * The sizes differ here: groups 1 and 3 get a description and a contact line, while group 2
	 * gets only its description, so a group may carry a single entry.
	 */
	public void setChildData1() {

		// for child view 1
		ArrayList<String> child = new ArrayList<String>();

		child.add(": يُعد من أقدم الملاعب في قطاع غزة، أنشئ عام 1960، وأُعيد افتتاحه عام 2009، يضم مكاتب قسم الأنشطة الرياضية، ويقع في شارع الوحدة قرب المكتبة العامة.");
		child.add("هاتف: 2882772");
		childItems1.add(child);

		// for child view 2
		ArrayList<String> child1 = new ArrayList<String>();
		child1.add("تضم أحواض المعالجة (الهوائية واللاهوائية)، ومختبرات التحليل، وتتواجد في حي الزيتون جنوب مدينة غزة.");
		// Only one line is added for this group, with no contact line after it.
		childItems1.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("يقدم أفضل الخدمات الصحية والبيطرية للمواطنين بطرق وتقنيات حديثة وفقًا لأحدث النظم البيطرية والمواصفات الصحية العالمية، ويضم صالات الذبح، السلخ، البيطرة، الثلاجات، المكاتب الإدارية. ويقع في حي الزيتون جنوب مدينة غزة.");
		child2.add("هاتف: 2860705");
		childItems1.add(child2);

	}

	// setting the third list

	public void setGroupParents2() {
		// Six groups, paired by position with the six lists added in setChildData2.
		parentItems2.add("1.	مركز رشاد الشوا الثقافي");
		parentItems2.add("2.	مركز هولست  النمو التربوي");
		parentItems2.add("3.	المكتبة العامة");
		parentItems2.add("4.	حديقة ومركز إسعاد الطفولة");
		parentItems2.add("5.	قرية الفنون والحرف");
		parentItems2.add("6.	مركز الأطراف الصناعية");

	}

	/**
	 * Each of the six groups gets exactly two lines, a description first and a contact line
	 * second.
	 */
	public void setChildData2() {

		// for child view 1
		ArrayList<String> child = new ArrayList<String>();

		child.add("أول مركز ثقافي بني في قطاع غزة، ويضم: المسرح، قاعات المعارض، مكتبة ديانا تماري صباغ، كافتيريا رشاد الشوا، مطابع رشاد الشوا، مكاتب إدارية. ويقع المركز في حي الرمال غرب مدينة غزة.");
		// Several numbers are joined in one string, so they form a single entry in this group's
		// list.
		child.add("هاتف: 2821104 – 2821105 – 2828275 - 2864599");
		childItems2.add(child);

		// for child view 2
		ArrayList<String> child1 = new ArrayList<String>();
		child1.add(": مركز ثقافي تربوي يضم: مسرحًا، وصالة رياضية، وملعبًا رياضيًا، ومختبرًا للحاسوب، ومكتبة، ومساحات مفتوحة، مكاتب إدارية. ويقع شرق منطقة السدرة في حي الدرج شرق مدينة غزة.");
		child1.add("هاتف: 2808896 - 2810476");
		childItems2.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("تضم مكتبة الطفل، مختبر حاسوب، قاعات تدريب، وتقع في شارع الوحدة بمدينة غزة.");
		child2.add("هاتف رقم: 2847595");
		childItems2.add(child2);

		// for child view 4
		ArrayList<String> child3 = new ArrayList<String>();
		child3.add(": مركز يعنى بشؤون الأطفال، ويضم مبنى المسرح والأنشطة، ومكاتب إدارية، ومبنى الكافتيريا، ومساحات وملاعب مفتوحة، ويقع في الجهة المقابلة لمكتبة بلدية غزة العامة في شارع الوحدة وسط المدينة.");
		child3.add("هاتف رقم: 2833226");
		childItems2.add(child3);

		// for child view 5
		ArrayList<String> child4 = new ArrayList<String>();
		child4.add("قرية صممت ببناء تقليدي مميز نفذ بالطين ومواد البناء المحلية، وتتكون من صالة المعارض، أربع بيوت حرفية للصناعات التقليدية، قاعة أبو نواس، مكاتب إدارية، مساحات مفتوحة.");
		child4.add("هاتف رقم: 2641522");
		childItems2.add(child4);

		// for child view 6
		ArrayList<String> child5 = new ArrayList<String>();
		child5.add("هو المركز الوحيد المتخصص في صناعة الأطراف الصناعية وأجهزة الشلل في فلسطين، ويضم ورشة تصنيع الأطراف الصناعية، وصالات العلاج الطبيعي، وصالات الدعم النفسي والاجتماعي. ويقع في شارع الوحدة بحي الدرج شرق مدينة غزة.");
		child5.add("هاتف رقم: 2867962");
		childItems2.add(child5);

	}

	// setting the fourth list

	public void setGroupParents3() {
		// Six groups; some titles end in a separator or a trailing space, and that is kept as part
		// of the text shown.
		parentItems3.add("1.	مكتب التفاح والدرج؛ رئيس ");
		parentItems3.add("2.	مكتب الشجاعية والشعف");
		parentItems3.add("3.	مكتب الزيتون والصبرة؛ ");
		parentItems3.add("4.	مكتب الرمال الجنوبي");
		parentItems3.add("5.	مكتب الرمال الشمالي ومخيم الشاطئ");
		parentItems3.add("6.	مكتب الشيخ رضوان والنصر");

	}

	/**
	 * Each of the six groups gets a single contact line, and the lines are stored as written, with
	 * no checking or reformatting.
	 */
	public void setChildData3() {

		// for child view 1
		ArrayList<String> child = new ArrayList<String>();

		child.add("سامر ناصيف؛  جوال 0590000001");
		childItems3.add(child);

		// for child view 2
		ArrayList<String> child1 = new ArrayList<String>();
		child1.add(": نبيل حمدان؛ جوال 0590000002 ");
		childItems3.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add(":  رائد سليمان؛ جوال 0590000003");
		childItems3.add(child2);

		// for child view 4
		ArrayList<String> child3 = new ArrayList<String>();
		child3.add("وائل عيسى؛  جوال 0590000004");
		childItems3.add(child3);

		// for child view 5
		ArrayList<String> child4 = new ArrayList<String>();
		child4.add("هاني زيدان؛ جوال 0590000005");
		childItems3.add(child4);

		// for child view 6
		ArrayList<String> child5 = new ArrayList<String>();
		child5.add("طارق يوسف؛ جوال 0590000006");
		childItems3.add(child5);

	}

	// setting the fifth list

	public void setGroupParents4() {
		// Twenty-five titles in display order; setChildData4 adds twenty-five one-line lists in
		// the matching order, so the twenty-fifth title pairs with the last list added there.
		parentItems4.add("1.	المنتزه الرئيسي  منتزه البلدية");
		parentItems4.add("2.	منتزه إسعاد الطفولة");
		parentItems4.add("3.	حديقة الجندي المجهول");
		parentItems4.add("4.	حديقة الرشيد");
		parentItems4.add("5.	حديقة بنك الدم  الأمم المتحدة");
		parentItems4.add("6.	منتزه الأزهر");
		parentItems4.add("7.	حديقة النادي البحري");
		parentItems4.add("8.	حديقة أغادير");
		parentItems4.add("9.	حديقة القبة");
		parentItems4.add("10.	حديقة النصر الشرقي");
		parentItems4.add("11.	حديقة برشلونة");
		parentItems4.add("12.	حديقة النصر الغربي (الأخوة)");
		parentItems4.add("13.	حديقة النور المحمدية");
		parentItems4.add("14.	حديقة مربع 69");
		parentItems4.add("15.	حديقة معسكر الشاطئ");
		parentItems4.add("16.	حديقة النصر");
		parentItems4.add("17.	حديقة الصداقة");
		parentItems4.add("18.	حديقة عز الدين القسام");
		parentItems4.add("19.	حديقة الزرقاء");
		parentItems4.add("20.	حديقة الشعف");
		parentItems4.add("21.	حديقة الأمين محمد");
		parentItems4.add("22.	حديقة السرايا");
		parentItems4.add("23.	حديقة الكتيبة");
		parentItems4.add("24.	حديقة الحيوان");
		parentItems4.add("25.	حديقة الأمهات");

	}

	/**
	 * Each group gets exactly one location line; a new list is created for every group even where
	 * its text repeats the line before, so each of the twenty-five positions has its own list.
	 */
	public void setChildData4() {
		// The first two lists have no numbering comment, unlike the rest; their order alone maps
		// them to groups 1 and 2.
		ArrayList<String> child = new ArrayList<String>();
		child.add("الموقع: الرمال");
		childItems4.add(child);

		ArrayList<String> child1 = new ArrayList<String>();
		child1.add("الموقع: الرمال");
		childItems4.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("الموقع: الرمال");
		childItems4.add(child2);

		// for child view 4
		ArrayList<String> child3 = new ArrayList<String>();
		child3.add("الموقع: الرمال");
		childItems4.add(child3);

		// for child view 5
		ArrayList<String> child4 = new ArrayList<String>();
		child4.add("الموقع: الرمال");
		childItems4.add(child4);

		// for child view 6
		ArrayList<String> child5 = new ArrayList<String>();
		child5.add("الموقع: الرمال");
		childItems4.add(child5);

		// for child view 7
		ArrayList<String> child6 = new ArrayList<String>();
		// The first six groups share the same location text, and this seventh list is the first
		// with a different line.
		child6.add("الموقع: الشيخ عجلين - البحر");
		childItems4.add(child6);

		// for child view 8
		ArrayList<String> child7 = new ArrayList<String>();
		child7.add("الموقع: الدرج  -بجوار أبو علبة ");
		childItems4.add(child7);

		// for child view 9
		ArrayList<String> child8 = new ArrayList<String>();
		child8.add("الموقع: الشجاعية");
		childItems4.add(child8);

		// for child view 10
		ArrayList<String> child9 = new ArrayList<String>();
		child9.add("الموقع: النصر");
		childItems4.add(child9);

		// for child view 11
		ArrayList<String> child10 = new ArrayList<String>();
		child10.add("الموقع: الرمال الجنوبي");
		childItems4.add(child10);

		// for child view 12
		ArrayList<String> child11 = new ArrayList<String>();
		child11.add("الموقع: النصر الغربي");
		childItems4.add(child11);

		// for child view 13
		ArrayList<String> child12 = new ArrayList<String>();
		child12.add("الموقع: الرمال");
		childItems4.add(child12);

		// for child view 14
		ArrayList<String> child13 = new ArrayList<String>();
		child13.add("الموقع: الشيخ رضوان");
		childItems4.add(child13);

		// for child view 15
		ArrayList<String> child14 = new ArrayList<String>();
		child14.add("الموقع: الشاطئ");
		childItems4.add(child14);

		// for child view 16
		ArrayList<String> child15 = new ArrayList<String>();
		child15.add("الموقع: الشيخ رضوان");
		childItems4.add(child15);

		// for child view 17
		ArrayList<String> child16 = new ArrayList<String>();
		child16.add("الموقع: التفاح");
		childItems4.add(child16);

		// for child view 18
		ArrayList<String> child17 = new ArrayList<String>();
		child17.add("الموقع: النصر ");
		childItems4.add(child17);

		// for child view 19
		ArrayList<String> child18 = new ArrayList<String>();
		child18.add("الموقع: منطقة الزرقاء");
		childItems4.add(child18);

		// for child view 20
		ArrayList<String> child19 = new ArrayList<String>();
		child19.add("الموقع: منطقة الشعف");
		childItems4.add(child19);

		// for child view 21
		ArrayList<String> child20 = new ArrayList<String>();
		child20.add("الموقع: غرب دوار أبو مازن");
		childItems4.add(child20);

		// for child view 22
		ArrayList<String> child21 = new ArrayList<String>();
		child21.add("الموقع: مفترق السرايا");
		childItems4.add(child21);

		// for child view 23
		ArrayList<String> child22 = new ArrayList<String>();
		child22.add("الموقع: شرق دوار أنصار");
		childItems4.add(child22);

		// for child view 24
		ArrayList<String> child23 = new ArrayList<String>();
		child23.add("الموقع: حي الزيتون");
		childItems4.add(child23);

		// for child view 25
		ArrayList<String> child24 = new ArrayList<String>();
		// Twenty-fifth and last list, matching the last title added in setGroupParents4.
		child24.add("الموقع: مشتل بلدية غزة – شارع صلاح الدين - في موقع آبار الصفا ");
		childItems4.add(child24);

	}

	// setting the sixth list

	public void setGroupParents5() {
		// Six groups, matched by position with the six one-line lists of setChildData5.
		parentItems5.add("1.	ورشة صيانة المضخات والآبار");
		parentItems5.add("2.	خزان مياه المنطار");
		parentItems5.add("3.	خزان مياه الرمال");
		parentItems5.add("4.	خزان مياه الشيخ رضوان");
		parentItems5.add("5.	مباني خزان البلد");
		parentItems5.add("6.	خزان مياه البساتين ");

	}

	/**
	 * One location line per group, added in the same order as the titles in setGroupParents5.
	 */
	public void setChildData5() {
		// for child view 1
		ArrayList<String> child = new ArrayList<String>();

		child.add("الموقع: الشيخ رضوان");
		childItems5.add(child);

		// for child view 2
		ArrayList<String> child1 = new ArrayList<String>();
		child1.add("الموقع: الشجاعية");
		childItems5.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("الموقع: الرمال");
		childItems5.add(child2);

		// for child view 4
		ArrayList<String> child3 = new ArrayList<String>();
		child3.add("الموقع: الشيخ رضوان");
		childItems5.add(child3);

		// for child view 5
		ArrayList<String> child4 = new ArrayList<String>();
		child4.add("الموقع: الدرج");
		childItems5.add(child4);

		// for child view 6
		ArrayList<String> child5 = new ArrayList<String>();
		child5.add("الموقع: الزيتون");
		childItems5.add(child5);

	}

	// setting the seventh list

	public void setGroupParents6() {
		// Thirteen groups; some titles end in a trailing space or a period, which stays in the
		// text shown.
		parentItems6.add("1.	محطة مجاري رقم 2");
		parentItems6.add("2.	محطة صرف صحي رقم 1");
		parentItems6.add("3.	محطة مجاري عسقولة 7B");
		parentItems6.add("4.	محطة مجاري عسقولة 7A ");
		parentItems6.add("5.	محطة مجاري الفوايدة 9");
		parentItems6.add("6.	محطة مجاري السامر A6");
		parentItems6.add("7.	محطة مجاري البقارة (رقم 5)");
		parentItems6.add("8.	محطة مجاري (رقم 3)");
		parentItems6.add("9.	محطة تصريف مياه الأمطار (بركة الشيخ رضوان).");
		parentItems6.add("10.	محطة أمطار حي المنارة");
		parentItems6.add("11.	محطة معالجة أحواض الترشيح");
		parentItems6.add("12.	محطة مجاري عسقولة القديمة (رقم 7) ");
		parentItems6.add("13.	محطة مجاري رقم 11 ");

	}

	/**
	 * Thirteen one-line lists in title order; where a line carries a parenthetical note, the note
	 * is part of that same string rather than a separate entry.
	 */
	public void setChildData6() {
		// for child view 1
		ArrayList<String> child = new ArrayList<String>();
		child.add("الموقع: الرمال – بجوار مقر الدفاع المدني غرب مدينة غزة");
		childItems6.add(child);

		// for child view 2
		ArrayList<String> child1 = new ArrayList<String>();
		child1.add("الموقع: الرمال الجنوبي- المنتدى");
		childItems6.add(child1);

		// for child view 3
		ArrayList<String> child2 = new ArrayList<String>();
		child2.add("الموقع: الزيتون");
		childItems6.add(child2);

		// for child view 4
		ArrayList<String> child3 = new ArrayList<String>();
		// The parenthetical text stays inside the location string, so this group still has a
		// single entry.
		child3.add("الموقع: عسقولة     (متوقفة عن العمل)");
		childItems6.add(child3);

		// for child view 5
		ArrayList<String> child4 = new ArrayList<String>();
		child4.add("الموقع: الرمال الجنوبي");
		childItems6.add(child4);

		// for child view 6
		ArrayList<String> child5 = new ArrayList<String>();
		child5.add("الموقع: الدرج");
		childItems6.add(child5);

		// for child view 7
		ArrayList<String> child6 = new ArrayList<String>();
		child6.add("الموقع: الشيخ رضوان");
		childItems6.add(child6);

		// for child view 8
		ArrayList<String> child7 = new ArrayList<String>();
		child7.add("الموقع: معسكر الشاطئ");
		childItems6.add(child7);

		// for child view 9
		ArrayList<String> child8 = new ArrayList<String>();
		child8.add("الموقع: الشيخ رضوان");
		childItems6.add(child8);

		// for child view 10
		ArrayList<String> child9 = new ArrayList<String>();
		child9.add("الموقع: شرق النفق بجوار نادي الهلال ");
		childItems6.add(child9);

		// for child view 11
		ArrayList<String> child10 = new ArrayList<String>();
		child10.add("الموقع: الزيتون");
		childItems6.add(child10);

		// for child view 12
		ArrayList<String> child11 = new ArrayList<String>();
		child11.add("الموقع: عسقولة     (متوقفة عن العمل).");
		childItems6.add(child11);

		// for child view 13
		ArrayList<String> child12 = new ArrayList<String>();
		child12.add("الموقع: الشيخ عجلين.       (تحت الإنشاء).");
		childItems6.add(child12);

	}

	// setting the eighth list

	public void setGroupParents7() {
		// A single group; this list puts all of its content in one long child list instead of
		// spreading it across many groups.
		parentItems7.add("آبار المياه");
	}

	/**
	 * Builds one list of seventy-seven numbered lines and adds it once, giving childItems7 exactly
	 * one entry to match the one title in parentItems7.
	 */
	public void setChildData7() {
		// for child view 1
		ArrayList<String> child = new ArrayList<String>();
		// The numbers at the start of these strings are text and are never checked against list
		// positions, so inserting a line in the middle means renumbering the text of every line
		// after it by hand.
		child.add("1.	الشيخ رضوان 1.");
		child.add("2.	الشيخ رضوان 1 A.");
		child.add("3.	الشيخ رضوان 2 (حليمة).");
		child.add("4.	الشيخ رضوان 3.");
		child.add("5.	الشيخ رضوان 4.");
		child.add("6.	الشيخ رضوان 7.");
		child.add("7.	الشيخ رضوان A7.");
		child.add("8.	الشيخ رضوان  A8.");
		child.add("9.	الشيخ رضوان 9.");
		child.add("10.	الشيخ رضوان 10.");
		child.add("11.	الشيخ رضوان 11.");
		child.add("12.	الشيخ رضوان 12.");
		child.add("13.	الشيخ رضوان 13.");
		child.add("14.	الشيخ رضوان 14 (الجلاء).");
		child.add("15.	الشيخ رضوان 15.");
		child.add("16.	الشيخ رضوان 16.");
		child.add("17.	الشيخ رضوان 17.");
		child.add("18.	الصفا  1 .");
		child.add("19.	الصفا  2 .");
		child.add("20.	الصفا  3 .");
		child.add("21.	الصفا 4 .");
		child.add("22.	الصفا 5 (زمو) .");
		child.add("23.	الشجاعية 2 (أبو عبلي).");
		child.add("24.	الشجاعية 3 (لافي).");
		child.add("25.	الشجاعية 4 (الصوراني).");
		child.add("26.	الشجاعية 5 (الحلال).");
		child.add("27.	الشجاعية 6 (المنطار الجبل).");
		child.add("28.	الشجاعية 7 (صحاينة).");
		child.add("29.	الشجاعية 9 (ريان).");
		child.add("30.	الشجاعية 10 (البطش).");
		child.add("31.	الشجاعية 11 (القسطل).");
		child.add("32.	الشجاعية 12 (المنطار 2).");
		child.add("33.	الشجاعية 13 (المعتصم).");
		child.add("34.	الشجاعية 14 (أبو الحصين).");
		child.add("35.	الشجاعية 15 (العائدون).");
		child.add("36.	الشيخ عجلين  2 (دغمش).");
		child.add("37.	الشيخ عجلين 3 (الهداية).");
		child.add("38.	الشيخ عجلين 4 (الأشغال).");
		child.add("39.	الشيخ عجلين 5 (برشلونة).");
		child.add("40.	الشيخ عجلين 6 (قزعاط).");
		child.add("41.	الشيخ عجلين  7 (الدفاع المدني).");
		child.add("42.	الشيخ عجلين8 (القدس).");
		child.add("43.	الشيخ عجلين 9 (النعمان).");
		child.add("44.	الشيخ عجلين10 (المجمع).");
		child.add("45.	الرمال 1 (الجندي).");
		child.add("46.	الرمال 2 (كمال ناصر).");
		child.add("47.	الرمال 4 (بكدار).");
		child.add("48.	الرمال 5 (الثورة).");
		child.add("49.	الرمال 6 (الرحمة).");
		child.add("50.	الرمال 7 (فلسطين) ");
		child.add("51.	الرمال 9 (أحمد شوقي).");
		child.add("52.	الرمال 10 (خليل الوزير).");
		child.add("53.	الدرج 1 (الباشا).");
		child.add("54.	الدرج 2 (اليرموك).");
		child.add("55.	الصبرة 1 (دغمش).");
		child.add("56.	الصبرة 2 (الديري).");
		child.add("57.	الصبرة 3 (شحيبر).");
		child.add("58.	الصبرة 4 (صيام).");
		child.add("59.	الصبرة 5 (عزام).");
		child.add("60.	الصبرة 6 (السلام).");
		child.add("61.	الزيتون 2 (علي).");
		child.add("62.	الزيتون 3 (الثلاثيني).");
		child.add("63.	الزيتون 4 (عرابي).");
		child.add("64.	الزيتون 5 (دولة).");
		child.add("65.	التفاح 1 (القطاع).");
		child.add("66.	التفاح 3 (الشرفا) .");
		// From here to the end, each line carries a status suffix inside the same string, so these
		// stay single entries in the same list.
		child.add("67.	الرمال 8 (الاتصالات) – متوقف عن العمل.");
		child.add("68.	الرمال 3 (التفتيش) – متوقف عن العمل.");
		child.add("69.	الزيتون 6 (مصعب) – متوقف عن العمل.");
		child.add("70.	الشيخ  5رضوان – متوقف عن العمل.");
		child.add("71.	الشيخ رضوان 8 - متوقف عن العمل.");
		child.add("72.	الدرج 3 (الباشا2) -  قيد الإنشاء.");
		child.add("73.	الزيتون 1 (علي) - متوقف عن العمل.");
		child.add("74.	الشجاعية 8 (التوفيق) - متوقف عن العمل.");
		child.add("75.	الزيتون 7 (الحرية) - متوقف عن العمل.");
		child.add("76.	الرمال 11 (السرايا)-  قيد الإنشاء.");
		child.add("77.	التفاح 4 (المشاهرة)- قيد الإنشاء.");

		// This is the only add call on childItems7, so its size stays at one to match
		// parentItems7.
		childItems7.add(child);

	}

}
