/*
 * Builds one row view per NewsObj from the news_slider layout, showing its title and subtitle in a
 * bundled font plus its image. If the item already holds a bitmap, it is shown at once. Otherwise
 * an ImageLoader task downloads the image on a background thread, stores it on the item and sets
 * it on that row's view. Later getView calls for the same item then skip the download.
 */
package gaza.mincipality.News;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gaza.mincipality.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class NewsSliderAdapter extends ArrayAdapter<NewsObj> {
	Context context;
	List<NewsObj> News;
	ListView lstView;
	ImageLoader loader;
	/**
	 * Shared by every ImageLoader's background thread. onPostExecute reads each task's own copy in
	 * NewsAndView instead.
	 */
	Bitmap bitmap;

	public NewsSliderAdapter(Context context, List<NewsObj> data,ListView lstView) {
		super(context, android.R.id.content, data);
		this.context = context;
		this.News = data;
		this.lstView=lstView;
	}

	@Override
	public  View getView(int position, View convertView, ViewGroup parent) {
		// inflating the layout we defined (news_slider.xml)
		View view = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.news_slider, null);

		// getting the current item based on position
		NewsObj news = News.get(position);

		Typeface fonts= Typeface.createFromAsset(context.getAssets(),"fonts/2.ttf");

		// getting a reference to the two TextViews
	        TextView title = (TextView) view.findViewById(R.id.tv__news_slider_2);
	        // Removes literal "&nbsp;" entities from the title and subtitle text.
	        title.setText(news.getTitle().replace("&nbsp;", ""));
	        title.setTypeface(fonts);
	        TextView t2 = (TextView) view.findViewById(R.id.tv__news_slider_1);
	        t2.setText(news.getT2().replace("&nbsp;", ""));
	        t2.setTypeface(fonts);

		
		
		// Set it to ImageView
		if(news.getAvatar()!=null)
		{
            ImageView members_image = (ImageView) view
    				.findViewById(R.id.img_news_sliders);
            members_image.setImageBitmap(news.getAvatar());
		}
		else//load image the thread
		{
			NewsAndView nw = new NewsAndView();
			nw.news=news;
			nw.view=view;
			// Holds only the latest task; earlier ones keep running.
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
				  // The date is split on dashes and its first two parts name the image folder, so
				  // "Y-M-D" gives "image/news/Y-M/". A date without a dash makes splitter[1]
				  // throw, and the catch returns null.
				  String col_date=c.getDate();
                 // image folder is named by year-month of the news date
                 String[] splitter=col_date.split("-");
			     String Img_src="https://news-portal.example/image/news/" +splitter[0]+"-"+splitter[1]+"/";
        
				  String Src=Img_src+c.getImg();
				InputStream is = (InputStream) new URL(Src).getContent();
		        BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inSampleSize = 1;
		        bitmap = BitmapFactory.decodeStream(is,null,options);

                  // decodeStream gives null when the data is not a decodable image. The task then
                  // cancels itself, so onPostExecute is skipped.
                  if(bitmap==null)
                  {
					  is.close();
					  cancel(true);
                	  return null;
                  }
                  c.setAvatar(bitmap);
				is.close();
                cnv.bitmap=bitmap;
				return cnv;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
		}
		 
		@Override
		protected void onPostExecute(NewsAndView n){
			
			// Null results from failed loads are ignored. Storing the bitmap on the item lets
			// later rows reuse it.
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
			 cancel(true);
		 }
		}
	
	
	/**
	 * Carries the item and its row view into the task, and the loaded bitmap back out.
	 */
	class NewsAndView
	{   public View view;
		public NewsObj news;
	    public Bitmap bitmap;
	}

}
