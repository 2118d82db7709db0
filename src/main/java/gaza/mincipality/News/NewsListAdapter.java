package gaza.mincipality.News;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gaza.mincipality.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Builds each news row from the news_slider layout, sizes its parts from the screen height and
 * cuts the details to fit the screen width. Images that are not cached on the NewsObj are loaded
 * in the background.
 */
public class NewsListAdapter extends ArrayAdapter<NewsObj> {
	Context context;
	List<NewsObj> News;
	ListView lstView;
	ImageLoader loader;
	Bitmap bitmap;

	public NewsListAdapter(Context context, List<NewsObj> data,ListView lstView) {
		// The resource id passed to the base class is not used for inflating, because getView
		// below is overridden.
		super(context, android.R.id.content, data);
		this.context = context;
		this.News = data;
		this.lstView=lstView;
	}

	/**
	 * convertView is never reused. Every call inflates a fresh view, so a background image lands
	 * only on the row it was started for.
	 */
	@Override
	public  View getView(int position, View convertView, ViewGroup parent) {
		// inflating the layout we defined (news_slider.xml)
		View view = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.news_slider, null);

		// getting the current item based on position
		NewsObj news = News.get(position);

		Typeface fonts= Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf");

			// get the screen size 		
		DisplayMetrics dm = new DisplayMetrics();
	    WindowManager wm = (WindowManager)  context.getSystemService(Context.WINDOW_SERVICE);
	    wm.getDefaultDisplay().getMetrics(dm);
	    // get height in pixels   
	    int height = dm.heightPixels;
		
	    // control on linear layout in external news slider that have relative layout 
	    RelativeLayout linear_home = (RelativeLayout) view.findViewById(R.id.linear_home);
		ViewGroup.LayoutParams params_news = linear_home .getLayoutParams();
		// The row takes 41% of the screen height. For example, 1920 - 1920*0.59 = 787.2 gives 787
		// px.
		params_news.height = (int) (height-height*0.59);
		
		// control on linear layout in external news slider that have relative layout 
		LinearLayout linear_image = (LinearLayout) view.findViewById(R.id.linearLayout3);
		ViewGroup.LayoutParams params_img = linear_image.getLayoutParams();
		// Image block: 7% of the height, e.g. 1920 gives 134 px.
		params_img.height = (int) (height-height*0.93);
		
		// control on linear layout in external news slider that have relative layout 
		LinearLayout ly_news_slides = (LinearLayout) view.findViewById(R.id.Lyt_NewSlider);
		ViewGroup.LayoutParams params_news_slider = ly_news_slides.getLayoutParams();
		// Slider block: 12% of the height, e.g. 1920 gives 230 px.
		params_news_slider.height = (int) (height-height*0.88);	
			
			// get the details text 
	        final TextView detial = (TextView) view.findViewById(R.id.tv_news_detial_textview);
	        Html.fromHtml(news.getDetails().substring(0, Math.min(175, news.getDetails().length())) + "..");
	        // get title
	        TextView title = (TextView) view.findViewById(R.id.tv__news_slider_2);
	        title.setText(news.getTitle().replace("&nbsp;", ""));
	        // set font
	        title.setTypeface(fonts);
	        // get sub title
	        TextView t2 = (TextView) view.findViewById(R.id.tv__news_slider_1);
	        t2.setText(news.getT2().replace("&nbsp;", ""));
	        // set font
	        t2.setTypeface(fonts);

		
	      // pick the details length from the screen width
	        int deviceWidth = dm.widthPixels;
			Spanned RightHtml ;
	        
	        // Each branch cuts details at a fixed index: 250 from 1500 px up, 100 for 200..700 px,
	        // and 175 for everything else (under 200 or 701..1499). Shorter details are shown whole.
	        if (deviceWidth >= 1500) {
	        	// wide screen: longer details and bigger text
	        	RightHtml = Html.fromHtml(news.getDetails().substring(0, Math.min(250, news.getDetails().length())) + ".. \n \n \n \n");
	        	title.setTextSize(20);
	        	t2.setTextSize(20);
	        	
	        	detial.setTextSize(18);
	        } else if (deviceWidth >= 200 && deviceWidth <= 700) {
	        	// narrow screen: shorter details
	        	RightHtml = Html.fromHtml(news.getDetails().substring(0, Math.min(100, news.getDetails().length())) + ".. \n \n \n \n");
	        } else {
		    	RightHtml = Html.fromHtml(news.getDetails().substring(0, Math.min(175, news.getDetails().length())) + ".. \n  \n \n \n ");
	        }
		    detial.setText(RightHtml);    
	        detial.setTypeface(fonts);
		// Set it to ImageView
		if(news.getAvatar()!=null)
		{
            // A cached avatar is shown at once, so scrolling back does not download it again.
            ImageView members_image = (ImageView) view
    				.findViewById(R.id.img_news_sliders);
            members_image.setImageBitmap(news.getAvatar());
		}
		else//load image the thread
		{
			// Pairs the item with its row view so the task knows which view gets the bitmap.
			NewsAndView nw = new NewsAndView();
			nw.news=news;
			nw.view=view;
			// The field keeps only the latest task. Earlier tasks still run.
			loader = new ImageLoader();
			loader.execute(nw);	
		}
		

		// return the view 
		return view;
	}
	
	private class ImageLoader extends AsyncTask<NewsAndView, Void, NewsAndView> {
		 
		@Override
		protected NewsAndView doInBackground(NewsAndView  ... cnt) {
            NewsAndView cnv=cnt[0];
            NewsObj c=cnv.news;
			bitmap = null;

			try {
                 c.getDate();
			     // The first three characters of getImg_app are dropped before the path is added
			     // to the host. The value needs at least three characters.
			     String Img_src="https://news-portal.example/" +c.getImg_app().substring(3);
        
				  // set connection to image in URL
				InputStream is = (InputStream) new URL(Img_src).getContent();
                              //set configuration to bitmap image
		        BitmapFactory.Options options = new BitmapFactory.Options();
		        
		        // turn is to bits 
		        bitmap = BitmapFactory.decodeStream(is,null,options);
		        
				// if it not an image return 
                  if(bitmap==null)
                  {
                	  // A null result makes onPostExecute do nothing. The avatar stays null, so
                	  // the next getView for this row tries again.
                	  is.close();
                	  return null;
                  }
				// keep the bitmap in the news object 
                  c.setAvatar(bitmap);
				// close the connection 
				is.close();
                // The result travels in cnv.bitmap because the shared bitmap field can be
                // overwritten by other loaders.
                cnv.bitmap=bitmap;
				return cnv;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
		}
		 
		@Override
		protected void onPostExecute(NewsAndView n){
			// set the loaded bitmap to the news image view
			if(n!=null){    
			 ImageView img = (ImageView) n.view
			        				.findViewById(R.id.img_news_sliders);
			 img.setImageBitmap(n.bitmap);
			 n.news.setAvatar(n.bitmap);
			 }
			}
		 @Override
		 protected void onCancelled()
		 {  super.onCancelled();
			 loader.cancel(true);
		 }
		}
	
	class NewsAndView
	{   public View view;
		public NewsObj news;
	    public Bitmap bitmap;
	}

}
