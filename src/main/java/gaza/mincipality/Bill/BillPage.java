/*
 * Shows the bill for one account. When the activity is created it checks connectivity, then starts
 * two AsyncTasks: one fetches the user's account list and one fetches the bill for home.AccNum.
 * GetBill parses the response into the shared Bill field off the UI thread, and its onPostExecute
 * fills the text views, hiding each optional section whose value is "0". GetAccount fills the
 * spinner, and each later spinner selection stores the account in preferences and reloads the
 * bill. The month-year picker requests another bill through the same GetBill path, and the print
 * button opens a link built from the loaded bill's voucher date.
 */
package gaza.mincipality.Bill;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.home;
import gaza.mincipality.misc.HttpManagerPakge;
import gaza.mincipality.misc.RequestPackage;
import gaza.mincipality.misc.user.CurrentUser;

import java.util.Calendar;

import org.json.JSONException;

public class BillPage extends Activity {

	/**
	 * Static, so each new instance replaces it in onCreate. Both tasks and every listener reach
	 * the network and the parsers through it.
	 */
	public static SQLiteCon sqlConnect;
	/**
	 * Stays null until a GetBill background step parses a response. It is written on the worker
	 * thread and read in onPostExecute and in the print handler.
	 */
	public BillObj Bill;
	Spinner accounts;
	/**
	 * Written by GetAccount's background step. It stays null, or keeps its earlier array, when
	 * parsing throws.
	 */
	String[] items;
	LinearLayout lyt, lyt_Arrears, sel_acc, lyt_ads, lyt_crafts,
			lyt_voch_net, lyt_late_lic_build, lyt_late_prv, lyt_lic_build,
			lyt_misc, lyt_rent, lyt_total_ded, lyt_total_late,
			lyt_total_late_precent, lyt_curr_ads;
	LinearLayout lyt_work;
	/**
	 * Holds only the dialog of the latest request, because each request overwrites it. The task
	 * callbacks dismiss whatever dialog it holds when they run.
	 */
	ProgressDialog progress;
	/**
	 * Starts at 0, so the spinner's first selection callback does nothing but set it to 1. Only
	 * later selections save the account and reload the bill.
	 */
	int flag = 0;
	GetBill task;
	int accIndx; // Used by sp of accounts
	/**
	 * Static typefaces loaded in onCreate before any task starts. Both tasks' onPostExecute rely
	 * on them being set.
	 */
	public static Typeface font, Normal;
	CurrentUser curusr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fatoortak);
		font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
		Normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");
		TextView title = (TextView) findViewById(R.id.tv_fatoora_title);
		title.setTypeface(font);

		TextView bill_acc = (TextView) findViewById(R.id.tv_bill_acc);
		bill_acc.setTypeface(font);

		accounts = (Spinner) findViewById(R.id.sp_select_acc);

		lyt = (LinearLayout) findViewById(R.id.lyt_home);
		lyt_Arrears = (LinearLayout) findViewById(R.id.lyt_Arrears);
		sel_acc = (LinearLayout) findViewById(R.id.lyt_set_acc);

		lyt_ads = (LinearLayout) findViewById(R.id.lyt_ads);
		lyt_crafts = (LinearLayout) findViewById(R.id.lyt_crafts);
		lyt_voch_net = (LinearLayout) findViewById(R.id.lyt_voch_net);
		lyt_late_lic_build = (LinearLayout) findViewById(R.id.lyt_late_lic_build);
		lyt_late_prv = (LinearLayout) findViewById(R.id.lyt_late_prv);
		lyt_lic_build = (LinearLayout) findViewById(R.id.lyt_lic_build);
		lyt_misc = (LinearLayout) findViewById(R.id.lyt_misc);
		lyt_rent = (LinearLayout) findViewById(R.id.lyt_rent);
		lyt_total_ded = (LinearLayout) findViewById(R.id.lyt_total_ded);
		lyt_total_late_precent = (LinearLayout) findViewById(R.id.lyt_total_late_precent);
		lyt_curr_ads = (LinearLayout) findViewById(R.id.lyt_curr_ads);

		// Registered before sqlConnect is assigned below. That works because the listener only
		// touches sqlConnect inside a callback, which runs after onCreate returns.
		accounts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				if (flag == 1) {
					SharedPreferences pref = getSharedPreferences(
							"MySharedPref", MODE_PRIVATE);
					SharedPreferences.Editor editor = pref.edit();
					// Saves the selected item exactly as shown, untrimmed, then reads it back into
					// home.AccNum. The bill request, the date-picker request and the print link
					// all use that value.
					editor.putString("acc",
							BillPage.this.accounts.getSelectedItem().toString());
					editor.commit();
					home.AccNum = getSharedPreferences("MySharedPref",
							MODE_PRIVATE).getString("acc", "");

					RequestPackage p = new RequestPackage();
					p.setMethod("POST");
					p.setUri(sqlConnect.GetURL("2"));
					p.setParam("AGREEMENT_ID", home.AccNum);

					// Each selection starts a fresh task and a fresh dialog, and it replaces the
					// task and progress fields.
					task = new GetBill();
					task.execute(new RequestPackage[] { p });
					progress = new ProgressDialog(BillPage.this);
					progress.setTitle("جاري التنفيذ");
					progress.setMessage("الرجاء الانتظار..");
					progress.show();
				}

				flag = 1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		sqlConnect = new SQLiteCon(this);
		// Without a connection onCreate returns here. No account or bill request is sent, the menu
		// is not inflated, and the two buttons below get no click listeners.
		if (!sqlConnect.isOnline()) {
			Toast.makeText(BillPage.this, "لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG)
					.show();
			return;
		}

		{
			/*
			 * Request package to get accounts related to user
			 */
			RequestPackage p = new RequestPackage();
			p.setMethod("POST");
			p.setUri(sqlConnect.GetURL("33"));
			p.setParam("user_oid", home.Oid);
			new GetAccount().execute(new RequestPackage[] { p });
		}

		// Runs alongside the account request above. The two tasks may finish in either order,
		// because each updates different views.
		RequestPackage p = new RequestPackage();
		p.setMethod("POST");
		p.setUri(sqlConnect.GetURL("2"));
		p.setParam("AGREEMENT_ID", home.AccNum);

		task = new GetBill();
		task.execute(new RequestPackage[] { p });
		progress = new ProgressDialog(BillPage.this);
		progress.setTitle("جاري التنفيذ");
		progress.setMessage("الرجاء الانتظار..");
		progress.show();

		// Inflation comes after the requests are started, so it does not delay them.
		sqlConnect.InflateMenu(this);

		final Button prv_bills = (Button) findViewById(R.id.prv_bills);
		prv_bills.setTypeface(Normal);
		prv_bills.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Today's fields are read before c is changed, so the picker opens on the current
				// date.
				Calendar c = Calendar.getInstance();
				int mYear = c.get(Calendar.YEAR);
				int mMonth = c.get(Calendar.MONTH);
				int mDay = c.get(Calendar.DAY_OF_MONTH);

				// Calendar months are zero-based, so the 1 here is the second month. After this
				// call c holds a fixed earlier point, which becomes the picker's minimum date
				// below.
				c.set(2000, 1, 3);

				DatePickerDialog datePickerDialog = new DatePickerDialog(
						BillPage.this, AlertDialog.THEME_HOLO_LIGHT,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {

								String month;
								// Pads the one-based month to two digits. For example, monthOfYear
								// 2 gives "03" and monthOfYear 11 gives "12".
								if (String.valueOf(monthOfYear + 1).length() == 1)
									month = "0" + (monthOfYear + 1);
								else
									month = String.valueOf(monthOfYear + 1);

								RequestPackage p = new RequestPackage();
								p.setMethod("POST");
								p.setUri(sqlConnect.GetURL("52"));
								p.setParam("acc", home.AccNum);
								// Sent as "MM/yyyy", with the padded month first and then the
								// four-digit year from the picker.
								p.setParam("myear", month + "/" + year);

								// Goes through the same GetBill path as the normal bill request.
								// The chosen month's bill therefore replaces the displayed one,
								// and later prints use its voucher date.
								task = new GetBill();
								task.execute(new RequestPackage[] { p });
								progress = new ProgressDialog(BillPage.this);
								progress.setTitle("جاري التنفيذ");
								progress.setMessage("الرجاء الانتظار..");
								progress.show();
							}
						}, mYear, mMonth, mDay) {
					@Override
					protected void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);

						// Hide the day field so only month and year are picked
						getDatePicker().findViewById(
								BillPage.this.getResources().getIdentifier("day",
										"id", "android"))
								.setVisibility(View.GONE);
					}
				};
				// The minimum comes from c after set, not from today. Dates before that point
				// cannot be picked.
				datePickerDialog.getDatePicker().setMinDate(
						c.getTimeInMillis());
				datePickerDialog.show();
			}
		});

		final Button print = (Button) findViewById(R.id.btn_print);
		print.setTypeface(Normal);
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requires a loaded Bill with a voucher date of at least six characters once
				// dashes are removed, otherwise substring throws. A yyyy-MM-dd value becomes
				// yyyyMM. Until a bill has loaded there is nothing to print.
				if (Bill == null) return;
				String date = (Bill.getVOUCHER_DATE().replaceAll("-", ""))
						.substring(0, 6);
				// The user id, account, yyyyMM month and API token are all sent as query
				// parameters of a GET link. Whatever app handles ACTION_VIEW for that link opens
				// it.
				String url = "https://bills.example/MServices/laravel/public/PrintMyBill?user_oid="
						+ home.Oid
						+ "&acc="
						+ home.AccNum
						+ "&date="
						+ date
						+ "&token=" + home.ApiToken;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});

	}

	/**
	 * Fetches a bill response and parses it into Bill on the worker thread. On success it redraws
	 * every bill view in onPostExecute. Any failure cancels the task, so AsyncTask calls
	 * onCancelled instead of onPostExecute.
	 */
	private class GetBill extends AsyncTask<RequestPackage, String, String> {

		@Override
		protected String doInBackground(RequestPackage... params) {

			// Blocks the worker thread until the request returns. A null result counts as a failed
			// request.
			final String content = HttpManagerPakge.getData(params[0]);

			// Any response containing the text "error" anywhere is treated as a failure, even if
			// it would parse.
			if (content == null || content.contains("error")) {
				cancel(true);
				return null;
			}

			try {
				// Runs off the UI thread and writes the shared Bill field. If parsing throws, Bill
				// keeps its previous object and the task is cancelled, as for a failed request.
				Bill = sqlConnect.GetBill(content);
			} catch (JSONException e) {
				e.printStackTrace();
				cancel(true);
			}
			// After a parse failure the content is still returned. Because the task is already
			// cancelled, AsyncTask calls onCancelled and discards this value.
			return content;

		}

		@Override
		protected void onPostExecute(String result) {

			// Runs only when the task was not cancelled, so Bill was just replaced from this
			// response and is not null here.
			progress.dismiss();
			// An earlier bill may have hidden sections whose value was "0", so they are shown
			// again before this result decides.
			lyt.setVisibility(View.VISIBLE);
			lyt_Arrears.setVisibility(View.VISIBLE);
			lyt_ads.setVisibility(View.VISIBLE);
			lyt_crafts.setVisibility(View.VISIBLE);
			lyt_voch_net.setVisibility(View.VISIBLE);
			lyt_late_lic_build.setVisibility(View.VISIBLE);
			lyt_late_prv.setVisibility(View.VISIBLE);
			lyt_lic_build.setVisibility(View.VISIBLE);
			lyt_misc.setVisibility(View.VISIBLE);
			lyt_rent.setVisibility(View.VISIBLE);
			lyt_total_ded.setVisibility(View.VISIBLE);
			lyt_total_late_precent.setVisibility(View.VISIBLE);
			lyt_curr_ads.setVisibility(View.VISIBLE);
			TextView tv_acc_name= (TextView) findViewById(R.id.tv_acc_name);
			tv_acc_name.setText(Bill.getAccName());
			tv_acc_name.setTypeface(Normal);
			
			TextView bill_details1_t = (TextView) findViewById(R.id.bill_details1_t);
			bill_details1_t.setText(Bill.getAGREEMENT_ID());
			bill_details1_t.setTypeface(Normal);
			
			TextView bill_details2_t = (TextView) findViewById(R.id.bill_details2_t);
			bill_details2_t.setText(Bill.getARABIC_NAME());
			bill_details2_t.setTypeface(Normal);
			
			TextView bill_details3_t = (TextView) findViewById(R.id.bill_details3_t);
			bill_details3_t.setText(Bill.getVOUCHER_DATE());
			bill_details3_t.setTypeface(Normal);
			
			TextView bill_details4_t = (TextView) findViewById(R.id.bill_details4_t);
			bill_details4_t.setText(Bill.getAmount_cons() + " كوب ");
			bill_details4_t.setTypeface(Normal);

			TextView bill_details5_t = (TextView) findViewById(R.id.bill_details5_t);
			// Adds 6 to the parsed consumption price before display. For example, a price of "
			// 12.5 " becomes "18.5 شيكل ". A value that is not a number makes Double.valueOf throw
			// here.
			String res = String.valueOf(Double
					.valueOf(Bill.getPrice_cons().trim()) + 6);
			bill_details5_t.setText(res + " شيكل ");
			bill_details5_t.setTypeface(Normal);

			// For each optional section, a trimmed value of exactly "0" hides its layout. Values
			// like "0.0" or an empty string do not count as zero and are shown.
			if (Bill.getProperties().trim().equals("0")) {
				lyt.setVisibility(View.GONE);
			} else {
				TextView bill_details7_t = (TextView) findViewById(R.id.bill_details7_t);
				TextView bill_details7_text = (TextView) findViewById(R.id.bill_details7_text);

				bill_details7_t.setText(Bill.getProperties() + " شيكل ");

				bill_details7_text.setTypeface(Normal);
				bill_details7_t.setTypeface(Normal);
			}

			// This section has no else branch and no layout is hidden. When the value is "0",
			// these views keep whatever text they already had.
			if (!Bill.getHomes().trim().equals("0")) {
				TextView bill_details8_t = (TextView) findViewById(R.id.bill_details8_t);
				TextView bill_details8_text = (TextView) findViewById(R.id.bill_details8_text);

				bill_details8_t.setText(Bill.getHomes() + " شيكل ");

				bill_details8_text.setTypeface(Normal);
				bill_details8_t.setTypeface(Normal);
			}

			// Arrears use the same zero test. When the value is "0", lyt_Arrears is hidden.
			if (!Bill.getArrears().trim().equals("0")) {
				TextView bill_details9_t = (TextView) findViewById(R.id.tv_Arrears);
				TextView bill_details9_text = (TextView) findViewById(R.id.tv_Arrearslbl);

				bill_details9_t.setText(Bill.getArrears() + " شيكل ");

				bill_details9_text.setTypeface(Normal);
				bill_details9_t.setTypeface(Normal);
			} else {
				lyt_Arrears.setVisibility(View.GONE);
			}

			
			// Services, drainage and the total have no zero test. They are always shown, with the
			// shekel suffix appended.
			TextView bill_details10_t = (TextView) findViewById(R.id.tv_servies);
			bill_details10_t.setText(Bill.getServies() + " شيكل ");
			bill_details10_t.setTypeface(Normal);
			
			TextView bill_wateryy_t = (TextView) findViewById(R.id.tv_sewage_value);
			bill_wateryy_t.setText(Bill.getDrainage() + " شيكل ");
			bill_wateryy_t.setTypeface(Normal);

			TextView bill_details11_t = (TextView) findViewById(R.id.bill_details11_t);
			bill_details11_t.setText(Bill.getTOTAL() + " شيكل ");
			bill_details11_t.setTypeface(font);

			
			// The current and previous meter readings are set as returned, with no unit suffix.
			TextView tv_counter_read = (TextView) findViewById(R.id.tv_counter_read);
			tv_counter_read.setText(Bill.getCounter_read());
			tv_counter_read.setTypeface(Normal);
			
			TextView tv_counter_prv_read = (TextView) findViewById(R.id.tv_counter_prv_read);
			tv_counter_prv_read.setText(Bill.getPrvRead());
			tv_counter_prv_read.setTypeface(Normal);
			
			TextView tv_counter_read_lbl = (TextView) findViewById(R.id.tv_counter_read_lbl);
			tv_counter_read_lbl.setTypeface(Normal);


			
			TextView hint_1 = (TextView) findViewById( R.id.tv_fatoora_title );
			TextView bill_details1_text = (TextView) findViewById( R.id.bill_details1_text );
			TextView bill_details2_text = (TextView) findViewById( R.id.bill_details2_text );
			TextView bill_details3_text = (TextView) findViewById( R.id.bill_details3_text );
			TextView bill_details4_text = (TextView) findViewById( R.id.bill_details4_text );
			TextView bill_details5_text = (TextView) findViewById( R.id.bill_details5_text );
			TextView bill_details9_text = (TextView) findViewById( R.id.bill_details9_text );
			TextView bill_details11_text = (TextView) findViewById( R.id.bill_details11_text );
			TextView tv_sewage = (TextView) findViewById( R.id.tv_sewage );
			TextView tv_counter_prv_read_lbl = (TextView) findViewById( R.id.tv_counter_prv_read_lbl );
			TextView lbl_acc_name = (TextView) findViewById( R.id.lbl_acc_name );

			hint_1.setTypeface(font);
			bill_details1_text.setTypeface(Normal);
			bill_details2_text.setTypeface( Normal );
			bill_details3_text.setTypeface( Normal );
			bill_details4_text.setTypeface( Normal );
			bill_details5_text.setTypeface( Normal );
			bill_details9_text.setTypeface( Normal );
			tv_sewage.setTypeface( Normal );
			tv_counter_prv_read_lbl.setTypeface( Normal );
			bill_details11_text.setTypeface( font );
			lbl_acc_name.setTypeface( Normal );
			
			// The optional amounts from here down are shown as returned, without the " شيكل "
			// suffix that the fields above add.
			if (Bill.getTotal_prv().trim().equals("0")) {
				lyt_late_prv.setVisibility(View.GONE);
			} else {
				TextView bill_late_prv_text = (TextView) findViewById(R.id.tv_late_prv);
				TextView bill_late_prv_t = (TextView) findViewById(R.id.TextView05);

				bill_late_prv_text.setTypeface(Normal);
				bill_late_prv_t.setTypeface(Normal);

				bill_late_prv_text.setText(Bill.getTotal_prv());

				bill_late_prv_text.setTypeface(Normal);
				bill_late_prv_t.setTypeface(Normal);
			}

			if (Bill.getLate_percent().trim().equals("0")) {
				lyt_total_late_precent.setVisibility(View.GONE);
			} else {
				TextView bill_late_prec_text = (TextView) findViewById(R.id.tv_total_late_percent);
				TextView bill_late_prec_t = (TextView) findViewById(R.id.lbl_late);

				bill_late_prec_text.setTypeface(Normal);
				bill_late_prec_t.setTypeface(Normal);

				bill_late_prec_text.setText(Bill.getLate_percent());

				bill_late_prec_text.setTypeface(Normal);
				bill_late_prec_t.setTypeface(Normal);
			}

			// One layout serves two meanings, chosen by the reward value. A reward other than "0"
			// relabels the amount as a payment-commitment reward; otherwise it is labelled as a
			// settlement discount.
			if (Bill.getSattelment().trim().equals("0")) {
				lyt_total_ded.setVisibility(View.GONE);
			} else {
				TextView bill_total_deed_text = (TextView) findViewById(R.id.tv_total_dead);
				TextView bill_total_deed_t = (TextView) findViewById(R.id.lbl_sattalment);

				// Unlike the section tests, the reward is compared without trim. A value such as "
				// 0" therefore counts as non-zero.
				if (Bill.getReward().equals("0") == false) 
				{
					bill_total_deed_t.setText("مكافأة الإلتزام بالتسديد");
				} else {
					bill_total_deed_t.setText("خصم التسوية");
				}

				bill_total_deed_t.setTypeface(Normal);
				bill_total_deed_text.setText(Bill.getSattelment());
				bill_total_deed_text.setTypeface(Normal);
				if (Bill.getReward().equals("0") == false) {
					// Shows the reward toast each time such a bill loads, including bills for
					// earlier months picked in the date dialog.
					Toast.makeText(
							getBaseContext(),
							"مبلغ مكافأة الإلتزام بالتسديد لهذا الشهر هيا : "
									+ Bill.getSattelment() + " شيكل ",
							Toast.LENGTH_LONG).show();

				}
			}

			if (Bill.getLic_build().trim().equals("0")) {
				lyt_lic_build.setVisibility(View.GONE);
			} else {

				TextView bill_lic_build_text = (TextView) findViewById(R.id.tv_lic_build);
				TextView bill_lic_build_t = (TextView) findViewById(R.id.TextView14);

				bill_lic_build_t.setTypeface(Normal);

				bill_lic_build_text.setText(Bill.getLic_build());

				bill_lic_build_text.setTypeface(Normal);
				bill_lic_build_t.setTypeface(Normal);

			}

			// When rent is shown, the late-rent amount is filled too. The late-rent amount has no
			// zero test of its own.
			if (Bill.getRent().trim().equals("0")) {
				lyt_rent.setVisibility(View.GONE);
			} else {
				TextView bill_rent_text = (TextView) findViewById(R.id.tv_rent);
				TextView bill_rent_t = (TextView) findViewById(R.id.TextView10);

				bill_rent_t.setTypeface(Normal);

				bill_rent_text.setText(Bill.getRent());

				bill_rent_text.setTypeface(Normal);
				bill_rent_t.setTypeface(Normal);

				TextView bill_late_rent_text = (TextView) findViewById(R.id.lbl_late_rent);
				TextView bill_late_rent_t = (TextView) findViewById(R.id.tv_late_rent);

				bill_late_rent_text.setTypeface(Normal);
				bill_late_rent_t.setTypeface(Normal);

				bill_late_rent_t.setText(Bill.getLate_rent());

				bill_late_rent_text.setTypeface(Normal);
				bill_late_rent_t.setTypeface(Normal);

			}

			if (Bill.getMisc().trim().equals("0")) {
				lyt_misc.setVisibility(View.GONE);
			} else {
				TextView bill_misc_text = (TextView) findViewById(R.id.tv_misc);
				TextView bill_misc_t = (TextView) findViewById(R.id.TextView08);

				bill_misc_t.setTypeface(Normal);

				bill_misc_text.setText(Bill.getMisc());

				bill_misc_text.setTypeface(Normal);
				bill_misc_t.setTypeface(Normal);
			}

			if (Bill.getAds().trim().equals("0")) {
				lyt_ads.setVisibility(View.GONE);
			} else {
				TextView bill_ads_text = (TextView) findViewById(R.id.tv_ads);
				TextView bill_ads_t = (TextView) findViewById(R.id.TextView06);

				bill_ads_t.setTypeface(Normal);

				bill_ads_text.setText(Bill.getAds());

				bill_ads_text.setTypeface(Normal);
				bill_ads_t.setTypeface(Normal);
			}

			if (Bill.getCrafts().trim().equals("0")) {
				lyt_crafts.setVisibility(View.GONE);
			} else {
				TextView bill_crafts_text = (TextView) findViewById(R.id.tv_crafts);
				TextView bill_crafts_t = (TextView) findViewById(R.id.TextView04);

				bill_crafts_t.setTypeface(Normal);

				bill_crafts_text.setText(Bill.getCrafts());

				bill_crafts_text.setTypeface(Normal);
				bill_crafts_t.setTypeface(Normal);
			}

			if (Bill.getLate_lic_build().trim().equals("0")) {
				lyt_late_lic_build.setVisibility(View.GONE);
			} else {
				TextView bill_late_licd_text = (TextView) findViewById(R.id.tv_late_lic_build);
				TextView bill_late_licd_t = (TextView) findViewById(R.id.TextView13);

				bill_late_licd_t.setTypeface(Normal);

				bill_late_licd_text.setText(Bill.getLate_lic_build());

				bill_late_licd_text.setTypeface(Normal);
				bill_late_licd_t.setTypeface(Normal);
			}

			if (Bill.getVoch_net().trim().equals("0")) {
				lyt_voch_net.setVisibility(View.GONE);
			} else {
				TextView bill_vochnet_text = (TextView) findViewById(R.id.tv_voch_net);
				TextView bill_vochnet_t = (TextView) findViewById(R.id.TextView12);

				bill_vochnet_t.setTypeface(Normal);

				bill_vochnet_text.setText(Bill.getVoch_net());

				bill_vochnet_text.setTypeface(Normal);
				bill_vochnet_t.setTypeface(Normal);
			}

			// The current-ads section also carries the late-ads amount, which is shown whenever
			// current ads are not "0".
			if (Bill.getCurr_ads().trim().equals("0")) {
				lyt_curr_ads.setVisibility(View.GONE);
			} else {
				TextView bill_curr_ads_text = (TextView) findViewById(R.id.lbl_curr_ads);
				TextView bill_curr_ads_t = (TextView) findViewById(R.id.tv_curr_ads);

				TextView bill_late_ads_text = (TextView) findViewById(R.id.lbl_late_ads);
				TextView bill_late_ads_t = (TextView) findViewById(R.id.tv_late_ads);

				bill_curr_ads_t.setText(Bill.getCurr_ads());
				bill_late_ads_t.setText(Bill.getLate_ads());

				bill_curr_ads_text.setTypeface(Normal);
				bill_late_ads_text.setTypeface(Normal);

				bill_curr_ads_t.setTypeface(Normal);
				bill_late_ads_t.setTypeface(Normal);
			}
		}

		/**
		 * Handles both a failed request and a parse failure. It dismisses the latest progress
		 * dialog and shows a not-sent toast. The views keep the last bill drawn.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			cancel(true);
			progress.dismiss();
			Toast.makeText(getBaseContext(), "لم يتم الارسال", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Loads the user's account numbers into the spinner. If none come back, it hides the account
	 * selector.
	 */
	private class GetAccount extends AsyncTask<RequestPackage, String, String> {

		@Override
		protected String doInBackground(RequestPackage... params) {
			// Unlike GetBill, this step never cancels the task. Whatever content comes back is
			// handed straight to the parser.
			final String content = HttpManagerPakge.getData(params[0]);

			try {
				// On a JSONException, items keeps its earlier value, and onPostExecute still runs
				// with it.
				items = sqlConnect.GetAcc(content);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return content;

		}

		@Override
		protected void onPostExecute(String result) {

			// A null or empty list hides the whole account-selection row, so the spinner never
			// fires a selection.
			if (items == null || items.length == 0) {// Hide account selection
				sel_acc.setVisibility(View.GONE);
			} else {
				// Setting the adapter makes the spinner fire its first selection callback, which
				// the flag check skips. The bill for home.AccNum was already requested in
				// onCreate.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						BillPage.this,
						android.R.layout.simple_spinner_dropdown_item, items);
				accounts.setAdapter(adapter);

				// Compares each trimmed item with home.AccNum. If several items match, the last
				// match wins; for example, with items " 101" and "205" and AccNum "205", accIndx
				// becomes 1. With no match, accIndx keeps its previous value, which starts at 0.
				for (int i = 0; i <= items.length - 1; i++) {
					if (home.AccNum.equals(items[i].trim())) {
						accIndx = i;
					}
					// Called on every pass with the index found so far. The call on the final pass
					// leaves the spinner on the last match.
					accounts.setSelection(accIndx);
				}
			}
		}

		/**
		 * Adds nothing to the default. A cancelled account load leaves the spinner and the
		 * selection row unchanged.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}
}
