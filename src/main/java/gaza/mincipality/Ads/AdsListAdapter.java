/*
 * Shows each ad in a list row by inflating ads_grd_item and putting the ad's title, parsed as
 * HTML, into its text view in the fonts/2.ttf typeface. Rows are read by position from the list
 * given to the constructor. A nested AsyncTask can fetch an ad's image over HTTP in the background
 * and decode it into a Bitmap. Back on the UI thread, it shows the image in the row and stores it
 * on the ad.
 */
package gaza.mincipality.Ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gaza.mincipality.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class AdsListAdapter extends ArrayAdapter<AdsObj> {
    Context context;
    List<AdsObj> ads;

    //constrctor of the class
    public AdsListAdapter(Context context, List<AdsObj> ads) {

        super(context, android.R.id.content, ads);
        this.context = context;
        this.ads = ads;

    }

    //creating a view for an ad from api. the ad object comes BY position Param.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //inflat the view
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row with no parent, so convertView is not reused and every row
        // gets its own views.
        View itemView = inflator.inflate(R.layout.ads_grd_item, null);

        //fill item with data
        AdsObj ads = this.ads.get(position);

        String body =(ads.getTitle());
        // Html.fromHtml turns tags and entities in the title into styled text, so markup such as
        // &nbsp; is rendered rather than shown literally.
        Spanned result = Html.fromHtml(body);
        TextView adsTV = (TextView) itemView.findViewById(R.id.tv_ads_lst_item_title);
        adsTV.setText(result);

        Typeface texitpe = Typeface.createFromAsset(context.getAssets(), "fonts/2.ttf");
        adsTV.setTypeface(texitpe);

        return itemView;
    }

    /**
     * Carries an ad, its row view and the decoded image from the background step to the UI step.
     */
    class NewsAndView {
        public AdsObj ads;
        public View view;
        public Bitmap bitmap;
    }

    private class ImageLoader extends AsyncTask<NewsAndView, Void, NewsAndView> {

        @Override
        protected NewsAndView doInBackground(NewsAndView... params) {
            NewsAndView newsAndViews = params[0];
            AdsObj adsObj = newsAndViews.ads;
            try {
                String link = "http://municipal-portal.example/image/adv/"+adsObj.getImg();
                URL url = new URL(link);

                InputStream content = (InputStream) url.getContent();


                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes the image at full resolution, with no downscaling.
                options.inSampleSize = 1;
                Bitmap bitmapImg = BitmapFactory.decodeStream(content, null, options);

                adsObj.setAvatar(bitmapImg);
                content.close();

                newsAndViews.bitmap = bitmapImg;
                return newsAndViews;

            } catch (Exception e) {

                e.printStackTrace();
                // Any failure, from a bad URL to a network or stream error, is printed and becomes
                // a null result passed to onPostExecute.
                return null;
            }

        }

        @Override
        protected void onPostExecute(NewsAndView newsAndViews) {
            ImageView imgin = ((ImageView) newsAndViews.view.findViewById(R.id.img_ads_lst_item));
            imgin.setImageBitmap(newsAndViews.bitmap);
            newsAndViews.ads.setAvatar(newsAndViews.bitmap);
        }
    }
}
