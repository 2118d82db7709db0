package gaza.mincipality.News;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;

import java.util.List;

/**
 * Shows one news item from the Intent extras that NewsPage puts in: "title", "date", "detials" and
 * the JPEG bytes under "bitmap".
 */
public class NewsDetials extends Activity {
	public static SQLiteCon sqlConnect;
	public static List<NewsObj> NewsLst;
	public static ListView NewsListView;
	/**
	 * Text size in sp for the details view. It starts at 14 and each zoom tap moves it by 2, e.g.
	 * 14 -> 16 -> 18.
	 */
	int x = 14;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_detials);

		Typeface my_fonts= Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
		TextView textdetials= (TextView)findViewById(R.id.tv_latest_news_titl);
		textdetials.setTypeface(my_fonts);

		sqlConnect = new SQLiteCon(this);
		// add inflate menu to this Activity
		sqlConnect.InflateMenu(this);
		// get extra prepared from NewsPage.java
		Intent intent = getIntent();
			// get the title ..
		String title = intent.getStringExtra("title");
		// get the date ..
		String date  = intent.getStringExtra("date");
        // get the details ...
		String details  = intent.getStringExtra("detials");
		// get the image ...
        byte[] byteArray = getIntent().getByteArrayExtra("bitmap");
        // The "bitmap" extra must be present, or byteArray.length throws. NewsPage only starts
        // this screen when the item has an image, so it is always set from there.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        
        // set font to 2.ttf
        Typeface fonts= Typeface.createFromAsset(getAssets(),"fonts/2.ttf");
		
        // get the title from xml 
        TextView tv_NewsTitleDetials =(TextView)findViewById(R.id.tv_NewsTitleDetials);
        // set news title to news title view
        tv_NewsTitleDetials.setText(title.replace("&nbsp;", ""));
        // set the font we create before
        tv_NewsTitleDetials.setTypeface(fonts);
		// get the date from xml
        TextView tv_NewTitleDate = (TextView)findViewById(R.id.tv_NewTitleDate);
        // set news date to news date view
        tv_NewTitleDate.setText("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd : " + date);
        // set the font we create before
        tv_NewTitleDate.setTypeface(fonts);
		// get the image view from xml
        ImageView img_NewsImgDetials = (ImageView) findViewById(R.id.img_NewsImgDetials);
        // set the news image to image view 
        img_NewsImgDetials.setImageBitmap(bitmap);
		Html.fromHtml(details);
		
		// get the news details text view
		final TextView detail = (TextView)findViewById(R.id.tv_news_detials);

		// show the details as html
		detail.setText(Html.fromHtml(details));
		
		// make links in the text clickable
		detail.setMovementMethod(LinkMovementMethod.getInstance());
		// set the font we create before
		detail.setTypeface(fonts);
		
		// get zoom out image
		ImageView img_zoom_out = (ImageView)findViewById(R.id.img_zoom_out);
		
		// set click listener for zoom out
		img_zoom_out.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// The image with the zoom_out id makes the text bigger, by 2 sp per tap.
				x=x+2;
					// set details view size 
				detail.setTextSize(x);

			}
		});
		
		// get zoom in image
		ImageView img_zoom_in = (ImageView)findViewById(R.id.img_zoom_in);
		
		// set click listener for zoom in
		img_zoom_in.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
					
				// The image with the zoom_in id makes the text smaller, by 2 sp per tap, down to 2 sp.
				x=Math.max(x-2, 2);
				// set details view size 
				detail.setTextSize(x);

			}
		});

	}
	
}
