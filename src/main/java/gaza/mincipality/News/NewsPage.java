package gaza.mincipality.News;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.misc.HttpManager;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;

/**
 * Downloads the news JSON from the URL stored under key "6", parses it into the static NewsLst and
 * lists it. A tap opens NewsDetials.
 */
public class NewsPage extends Activity {

	public static SQLiteCon sqlConnect;
	public static List<NewsObj> NewsLst;
	public ListView NewsListView;
    GetNews task;
	ProgressDialog progress;
    
	
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.news);
			
			Typeface my_fonts= Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
			TextView textdetials= (TextView)findViewById(R.id.tv_latest_news_titl);
			textdetials.setTypeface(my_fonts);

			
			sqlConnect = new SQLiteCon(this);
			//check for internet Connection 
			if(!sqlConnect.isOnline()){
				
				// When offline only a toast is shown: no download, no progress dialog and no menu.
				Toast.makeText(this, "\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG).show();
			}
			else
			{
                //get home news URL 
		        String url = sqlConnect.GetURL("6");
		        // Create GetNews and start it in background
		        task = new GetNews();
		        // Runs before the dialog is created. onPostExecute and onCancelled are posted to the
		        // UI thread, so they run after onCreate has set progress.
		        task.execute(new String[] { url });
		        // Display ProgressDialog Untill download finished ..
		        progress = new ProgressDialog(this);
		        progress.setTitle("\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		        progress.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd..");
		        // The dialog cannot be dismissed by the user. Only onPostExecute or onCancelled
		        // closes it.
		        progress.setCancelable(false);
		        progress.show();
		        // add inflate menu to this Activity
				sqlConnect.InflateMenu(this);
			}

		}
		
		private class GetNews extends AsyncTask<String, String, String> {
			@Override
			protected String doInBackground(String... params) {
				// start the download of news json format 
				String data = (HttpManager.getData(params[0]));
				// Any response containing "error" anywhere counts as a failure, including inside
				// news text.
				if (data != null && !data.contains("error")) {
					try {
						// get news object from json using NewObj
						NewsLst = sqlConnect.GetNews(data);
					} catch (JSONException e) {
						// On a JSON error the task is cancelled, so the value NewsLst kept from
						// before is not shown.
						e.printStackTrace();
						cancel(true);
					}
					return data;
				}
				// A cancelled task gets onCancelled instead of onPostExecute, so the list is not
				// built on this path and onCancelled closes the dialog.
				task.cancel(true);
				return null;
			}
			
			@Override
			protected void onPostExecute(String result) {
				
				progress.dismiss();	
				NewsListView=(ListView)findViewById(R.id.lv_latest_new);
				NewsListAdapter NewsListAdapter=new NewsListAdapter(NewsPage.this, NewsLst,NewsListView);
	            // set the Adapter 
				NewsListView.setAdapter(NewsListAdapter);
				NewsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// set click listener to list
					  @Override
					  public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
					  {
						  // get current clicked object
						  NewsObj clicked=NewsLst.get(position);
						  // define new activity ..
						  Intent SingleContact = new Intent(NewsPage.this,NewsDetials.class);
						  // put the news title in Intent object .. to get it later it the next activity
						  SingleContact.putExtra("title",clicked.getTitle().toString());
						  // put the news date in Intent object .. to get it later it the next activity
						  SingleContact.putExtra("date",clicked.getDate().toString());
						  // put the news details in Intent object .. to get it later it the next activity
						  SingleContact.putExtra("detials",clicked.getDetails().toString());
						  // Compress the bitmap we get it from image download thread
						  ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
						  // Only items whose image has already loaded open the details screen.
						  // Taps on other rows do nothing.
						  Bitmap newsimg =clicked.getAvatar();

						  // if the current clicked object Have bitmap 
						  if(newsimg!=null){
						      // compress the bitmap as jpeg
						      newsimg.compress(Bitmap.CompressFormat.JPEG, 100, stream); 
						      // JPEG at quality 100 is sent in the Intent. NewsDetials decodes it
						      // back with BitmapFactory.
						      byte[] byteArray = stream.toByteArray();
						      // put the news image in Intent object .. to get it later it the next activity
							  SingleContact.putExtra("bitmap", byteArray); 
							  startActivity(SingleContact);  
							  // 0 means no enter animation. The old screen fades out.
							  overridePendingTransition(0,R.anim.my_splash_fade_out);  

						  }
						   
					  }
					});
			}

			@Override
			protected void onCancelled() {
				super.onCancelled();
				progress.dismiss();
			}
		
	}
}
