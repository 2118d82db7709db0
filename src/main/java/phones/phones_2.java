/*
 * Lists phone entries, either by searching the local store for a name or by downloading the whole
 * list from a server. The refresh button starts GetAllPhones on a URL from GetURL and shows a
 * progress dialog. The task fetches text with HttpManagerAuth and passes it to GetAllPhones of
 * SQLiteCon. Back on the main thread it either queries Getphone with an empty name and shows the
 * result, or shows a failure toast. Both paths write the static PhoneLst and set a new
 * PhonesListAdapter.
 */
package phones;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManagerAuth;

import java.util.List;

import org.json.JSONException;

public class phones_2 extends Activity {
	
	/**
	 * The list is static; the fields that hold this activity, its views or its dialog belong to
	 * this instance, so a refresh that outlives it touches only its own.
	 */
	public static List<PhoneObj> PhoneLst;
	public ListView PhoneListView;
	public SQLiteCon sqlConnect;
	public ProgressDialog progress;
	public GetAllPhones task;
	EditText EmpName;
	String content, content2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phones);
		
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/1.ttf"); 
		Typeface type2 = Typeface.createFromAsset(getAssets(),"fonts/2.ttf"); 
		
		sqlConnect = new SQLiteCon(this);
		// This check comes before any view is wired. When offline, the toast shows and onCreate
		// returns, so no font is set and neither click handler is attached.
		boolean isConnected = sqlConnect.isOnline();
		
		if(!isConnected){
			Toast.makeText(this, "\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd" ,Toast.LENGTH_LONG).show();
			return;
		}
		
		TextView tv_title = (TextView)findViewById(R.id.tv_sign_title);
		TextView tv_appsnum = (TextView)findViewById(R.id.tv_apps_num);
		Button btn_apps_search = (Button)findViewById(R.id.btn_apps_search);
		TextView tv_phones_refresh_lbl = (TextView)findViewById(R.id.tv_phones_refresh_lbl);
		
		tv_title.setTypeface(type);
		tv_appsnum.setTypeface(type2);
		btn_apps_search.setTypeface(type2);
		tv_phones_refresh_lbl.setTypeface(type2);
		
		sqlConnect.InflateMenu(this);
		
		// Search the locally stored phones by the entered name
		btn_apps_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The field is looked up on each click, and its text is trimmed so surrounding
				// spaces do not reach the query.
				EmpName = (EditText) findViewById(R.id.et_app_num);
				
				PhoneLst = sqlConnect.Getphone(EmpName.getText().toString().trim());
				PhoneListView = (ListView) findViewById(R.id.lst_apps);
				
				final PhonesListAdapter adapter = new PhonesListAdapter(phones_2.this,PhoneLst);
				
				PhoneListView.setAdapter(adapter);
			}
			
		});
		
		// Download the full phone list from the server
		ImageView btn_refresh_phones = (ImageView)findViewById(R.id.btn_refresh_phones);
		btn_refresh_phones.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				task = new GetAllPhones();
				// execute returns at once and the callbacks run later on the main thread, so
				// progress is already set when they dismiss it.
				task.execute(sqlConnect.GetURL("20"));
				ProgressDialogShow();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A refresh still running outlives this screen; its dialog must not.
		if (progress != null) progress.dismiss();
	}
	
	private void ProgressDialogShow(){
		progress=new ProgressDialog(this);
		progress.setTitle("\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	    progress.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd..");
	    progress.show();
	}
	
	private class GetAllPhones extends AsyncTask<String, String, String> {

	    @Override
	    protected String doInBackground(String...uri) {
	        
	    	content = HttpManagerAuth.getData(uri[0]);
	    	
	        // A null reply, or one containing the text error or null anywhere, counts as failure.
	        // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute.
	        if (content == null || content.contains("error") || content.contains("null") ){
	        	cancel(true);
	        	
	        	return null;
	        }
	        else{
	        	
	        	try {
					// A JSONException cancels the task, so onCancelled runs, and the local store
					// keeps its rows.
					PhoneLst = sqlConnect.GetAllPhones(content);
				} catch (JSONException e) {
					
					e.printStackTrace();
					cancel(true);
				}
				
	            // This value is returned even after the cancel in the catch block, but a cancelled
	            // task still reaches only onCancelled.
	            return content;
	        }
	    }

	    @Override
	    protected void onPostExecute(String result) {
	    	
	    	progress.dismiss();
	    	
	    	// The list is read back from the local store, so the rows shown are those GetAllPhones
	    	// stored, not the list it returned above.
	    	PhoneLst = sqlConnect.Getphone("");
			PhoneListView = (ListView) findViewById(R.id.lst_apps);
			
			final PhonesListAdapter adapter = new PhonesListAdapter(phones_2.this,PhoneLst);
			
			PhoneListView.setAdapter(adapter);
	    	
	    }
	    
	    @Override
        protected void onCancelled() {
           super.onCancelled();
           // Cancellation is the only failure path in this task, so this dismissal and toast cover
           // both a rejected reply and a parse error.
           progress.dismiss();
           Toast.makeText(getBaseContext(),"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd",Toast.LENGTH_LONG).show(); 
          
        }   

	}

}
