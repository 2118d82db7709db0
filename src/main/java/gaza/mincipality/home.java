/*
 * Builds the home screen. It sizes the header bands to fractions of the display height, copies
 * saved account fields from shared preferences into static fields, and starts a background fetch
 * of the latest news. Four tab labels each clear one container, inflate a different layout into it
 * and wire that layout's tiles to their activities. Account-bound tiles open the login screen
 * first when no user name is saved. Switching tabs cancels the news task kept in a static field; a
 * finished task parses the response into a static list that feeds the news list view and its
 * detail page.
 */
package gaza.mincipality;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;

import gaza.mincipality.AboutUs.CommitteesPage;
import gaza.mincipality.AboutUs.ContactUsPage;
import gaza.mincipality.AboutUs.MuniBriefPage;
import gaza.mincipality.AboutUs.MunicipalAminstraionPage;
import gaza.mincipality.AboutUs.MunicipalFacBuildingPage;
import gaza.mincipality.AboutUs.TwonCouncilPage;
import gaza.mincipality.Bill.BillPage;
import gaza.mincipality.News.NewsDetials;
import gaza.mincipality.News.NewsListAdapter;
import gaza.mincipality.News.NewsObj;
import gaza.mincipality.Shakwa.shklstPage;
import gaza.mincipality.Shakwa.ShakwaPage;
import gaza.mincipality.daleele.NumbersPage;
import gaza.mincipality.daleele.craft.Crafts;
import gaza.mincipality.daleele.procd.ProcGuidePage;
import gaza.mincipality.daleele.waterSch.WaterSchOsm;
import gaza.mincipality.misc.HttpManager;
import gaza.mincipality.misc.SecurityUtils;
import gaza.mincipality.misc.user.LoginPage;
import gaza.mincipality.myservies.AdpotAndCare;
import gaza.mincipality.myservies.Apps.AppsPage;
import gaza.mincipality.myservies.WaterMeterPage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;

import phones.phones_2;

/**
 * Activity whose static fields hold the saved account values, fonts, news list and the open
 * certificate stream. They belong to the class, not to one instance, so they can be read without a
 * reference to this activity and are overwritten whenever onCreate runs again.
 */
public class home extends Activity {

    /**
     * Read from shared preferences in onCreate. The tile handlers treat an empty string as "not
     * logged in" and route to the login page instead of the requested one.
     */
    public static String UserName;
    public static String Pass;
    /**
     * Nothing in this class reads or assigns this field.
     */
    public static int flage;
    public static Typeface font;
    public static Typeface Normal;
    /**
     * Replaced by each successful parse in GetNews. The item click handler looks entries up by
     * list position, so this list must be the same one the adapter was built from.
     */
    public static List<NewsObj> NewsLst;
    public static ListView NewsListView;
    /**
     * Buffered wrapper around cert, created in onCreate. It stays null if opening the certificate
     * asset throws.
     */
    public static InputStream caInput;
    public static String AccNum;
    public static String ApiToken;
    public static String Oid;
    public static String email;
    public static String Mobile;

    public static String UserID;
    public static Context contextt;
    /**
     * Container whose contents each tab replaces. Only one tab's inflated layout is inside it at a
     * time.
     */
    LinearLayout mynewlayout;
    /**
     * Rows of the about-us layout. They are looked up again on every about-us click, so each
     * lookup refers to the freshly inflated views.
     */
    TextView aboutmuni, ContactUs, MunFBuilding, numbers, social,
            TwonCouncil, MunicipalAdmin, Committees, munbrief, phones,
            facebook, tiwtter, fliker, insta, youtube;
    /**
     * Created in onCreate and used for the side menu, the online check, the news URL lookup and
     * news parsing. Other calls here assume it is not null.
     */
    public static SQLiteCon sqlConnect;
    /**
     * At most one news fetch is referenced at a time. Each tab click cancels it, and onCreate
     * replaces it only when the device is online.
     */
    private static GetNews task;
    /**
     * Filled once in onCreate. The about-us handler reads it again later to choose text sizes.
     */
    DisplayMetrics dm;
    public static String xx;
    public static String y;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private boolean isReceiverRegistered;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String TAG = "MainActivity";
    public static InputStream cert;
    String x;
    SecurityUtils s;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and any view lookups, as the platform requires for an
        // activity.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home);

        // The metrics come from the default display, so heightPixels and widthPixels are in
        // physical pixels.
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        LinearLayout ly = (LinearLayout) findViewById(R.id.Linear_home);
        LinearLayout ly1 = (LinearLayout) findViewById(R.id.linear_buttons_home);
        mynewlayout = (LinearLayout) findViewById(R.id.LinearLayout55);
        LinearLayout ly2 = (LinearLayout) findViewById(R.id.lyt_gray_blank);

        // Subtracting 83% of the height leaves about 17%, and the int cast truncates. A
        // 2000-pixel-tall screen gives this band about 340 pixels, the button row about 200 (10%)
        // and the gray spacer about 120 (6%).
        ly.getLayoutParams().height = (int) (dm.heightPixels - (dm.heightPixels * (.83)));
        ly1.getLayoutParams().height = (int) (dm.heightPixels - (dm.heightPixels * (.9)));
        ly2.getLayoutParams().height = (int) (dm.heightPixels - (dm.heightPixels * (.94)));
        // font goes on tab labels and section headings; Normal goes on the link rows of the
        // about-us page.
        font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");

        TextView myservises = (TextView) findViewById(R.id.MyServices);
        TextView dalele = (TextView) findViewById(R.id.Dalele);
        TextView shakwa = (TextView) findViewById(R.id.Complaints);
        TextView aboutus = (TextView) findViewById(R.id.AboutUs);

        // On displays at least 1500 pixels wide, the tab labels get a larger size. setTextSize
        // with one float argument is in scaled pixels (sp).
        if (dm.widthPixels >= 1500) {

            myservises.setTextSize(19);
            dalele.setTextSize(19);
            shakwa.setTextSize(19);
            aboutus.setTextSize(19);

        }

        myservises.setTypeface(font);
        dalele.setTypeface(font);
        shakwa.setTypeface(font);
        aboutus.setTypeface(font);

        // Every key defaults to "", so a missing entry reads as an empty string, never null.
        SharedPreferences pref = this.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        UserName = pref.getString("user_name", "");
        Pass = pref.getString("pass", "");
        AccNum = pref.getString("acc", "");
        Oid = pref.getString("oid", "");
        ApiToken = pref.getString("ApiToken", "");
        email = pref.getString("email", "");
        Mobile = pref.getString("mobile", "");
        UserID = pref.getString("user_id", "");

        // The menu is filled here and again in onResume.
        sqlConnect = new SQLiteCon(this);
        sqlConnect.InflateMenu(this);

        contextt = this.getApplicationContext();

        try {

            // The opened stream is kept in static fields rather than read here. If the asset
            // cannot be opened, the exception is swallowed and cert and caInput keep their
            // previous values.
            cert = contextt.getAssets().open("mogaza.crt");
            caInput = new BufferedInputStream(cert);


        } catch (Exception ex) {

        }

        // Each tab handler follows the same order: cancel the news task, empty the container,
        // inflate and add the new layout, then look up its tiles.
        myservises.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Stops a news load that is still running once the user moves to a tab.
                if (task != null) {

                    task.cancel(true);

                }

                // Clearing first leaves only the new layout's views under the container, so the id
                // lookups below cannot find a tile left over from an earlier tab.
                mynewlayout.removeAllViews();
                // Inflated with a null parent, so the layout params are set by hand to make it
                // fill the container.
                View child = getLayoutInflater().inflate(R.layout.my_services, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                child.setLayoutParams(lp);
                mynewlayout.addView(child, 0);

                // The activity's findViewById only finds the tile once the inflated child is
                // attached, which is why the lookups come after addView.
                ImageView img1 = (ImageView) findViewById(R.id.img_fatortee);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A saved user name opens the bill page directly. Otherwise the login page
                        // is opened with the bill page's full class name as PrevActivity.
                        if (!UserName.equals("")) {

                            Intent i = new Intent(home.this, BillPage.class);

                            startActivity(i);
                            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                        } else {

                            Intent i = new Intent(home.this, LoginPage.class);
                            i.putExtra("PrevActivity", "gaza.mincipality.Bill.BillPage");
                            startActivity(i);

                            overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                        }

                    }
                });

                ImageView img4 = (ImageView) findViewById(R.id.img_apps_trans);
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(home.this, AppsPage.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

                    }
                });

                ImageView img2 = (ImageView) findViewById(R.id.img_water_meter);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same login gate as the bill tile, using the water meter page's class
                        // name.
                        if (!UserName.equals("")) {
                            Intent i = new Intent(home.this, WaterMeterPage.class);

                            // This branch starts the page without calling
                            // overridePendingTransition, so the default activity animation is
                            // used.
                            startActivity(i);

                        } else {

                            Intent i = new Intent(home.this, LoginPage.class);
                            i.putExtra("PrevActivity", "gaza.mincipality.myservies.WaterMeterPage");
                            startActivity(i);

                            overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                        }

                    }
                });

                ImageView img3 = (ImageView) findViewById(R.id.img_adopt_care);
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(home.this, AdpotAndCare.class);
                        startActivity(i);
                        // A 0 enter animation means the new activity has no enter animation; only
                        // this one fades out.
                        overridePendingTransition(0, R.anim.my_splash_fade_out);
                    }
                });

            }

        });

        dalele.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (task != null) {
                    task.cancel(true);
                }

                mynewlayout.removeAllViews();
                View child1 = getLayoutInflater().inflate(R.layout.dalele, null);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                child1.setLayoutParams(lp1);

                mynewlayout.addView(child1, 0);

                ImageView img1 = (ImageView) findViewById(R.id.img_proc_gudie);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(home.this, ProcGuidePage.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                ImageView img2 = (ImageView) findViewById(R.id.img_numbers);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(home.this, NumbersPage.class);
                        // Unlike the login redirects, these PrevActivity extras carry short tags
                        // rather than full class names.
                        i.putExtra("PrevActivity", "NumbersPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                ImageView img3 = (ImageView) findViewById(R.id.img_crafts);
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(home.this, Crafts.class);
                        i.putExtra("PrevActivity", "Crafts");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                ImageView img4 = (ImageView) findViewById(R.id.img_water_des);
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(home.this, WaterSchOsm.class);
                        i.putExtra("PrevActivity", "Osm");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

            }
        });

        shakwa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (task != null) {
                    task.cancel(true);
                }
                mynewlayout.removeAllViews();
                View child1 = getLayoutInflater().inflate(R.layout.compliants, null);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                child1.setLayoutParams(lp1);
                mynewlayout.addView(child1, 0);

                ImageView img1 = (ImageView) findViewById(R.id.img_add_shakwa);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both complaint tiles are gated on the saved user name, like the bill
                        // tile.
                        if (!UserName.equals("")) {
                            Intent i = new Intent(home.this, ShakwaPage.class);
                            startActivity(i);
                            overridePendingTransition(0, R.anim.my_splash_fade_out);
                        } else {
                            Intent i = new Intent(home.this, LoginPage.class);
                            i.putExtra("PrevActivity", "gaza.mincipality.Shakwa.ShakwaPage");
                            startActivity(i);
                            overridePendingTransition(0, R.anim.my_splash_fade_out);
                        }
                    }
                });

                ImageView img2 = (ImageView) findViewById(R.id.img_shakwa_show);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserName.equals("")) {
                            Intent i = new Intent(home.this, shklstPage.class);
                            startActivity(i);
                            overridePendingTransition(0, R.anim.my_splash_fade_out);
                        } else {

                            Intent i = new Intent(home.this, LoginPage.class);
                            // The page to open after login, by its full class name.
                            i.putExtra("PrevActivity", "gaza.mincipality.Shakwa.shklstPage");
                            startActivity(i);
                            overridePendingTransition(0, R.anim.my_splash_fade_out);

                        }
                    }
                });

            }

        });

        aboutus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (task != null) {

                    task.cancel(true);

                }

                mynewlayout.removeAllViews();

                // This tab adds its layout without setting layout params, unlike the other three
                // tabs.
                View child3 = getLayoutInflater().inflate(R.layout.about_us, null);

                mynewlayout.addView(child3, 0);

                aboutmuni = (TextView) findViewById(R.id.tv_about_us_1);
                ContactUs = (TextView) findViewById(R.id.tv_about_us_2);
                numbers = (TextView) findViewById(R.id.tv_about_us_3);
                social = (TextView) findViewById(R.id.tv_about_us_4);
                munbrief = (TextView) findViewById(R.id.tv_about_us_1_1);
                TwonCouncil = (TextView) findViewById(R.id.tv_about_us_1_2);
                MunicipalAdmin = (TextView) findViewById(R.id.tv_about_us_1_3);
                MunFBuilding = (TextView) findViewById(R.id.tv_about_us_1_4);
                Committees = (TextView) findViewById(R.id.tv_about_us_1_6);
                phones = (TextView) findViewById(R.id.tv_phones);
                facebook = (TextView) findViewById(R.id.tv_about_us_4_1);
                tiwtter = (TextView) findViewById(R.id.tv_about_us_4_2);
                fliker = (TextView) findViewById(R.id.tv_about_us_4_3);
                insta = (TextView) findViewById(R.id.tv_insta);
                youtube = (TextView) findViewById(R.id.tv_youtube);

                // Section headings get the heading font; the clickable rows below get Normal.
                aboutmuni.setTypeface(font);
                ContactUs.setTypeface(font);
                numbers.setTypeface(font);
                social.setTypeface(font);
                TwonCouncil.setTypeface(Normal);
                MunicipalAdmin.setTypeface(Normal);
                Committees.setTypeface(Normal);
                munbrief.setTypeface(Normal);
                MunFBuilding.setTypeface(Normal);
                phones.setTypeface(Normal);
                facebook.setTypeface(Normal);
                tiwtter.setTypeface(Normal);
                fliker.setTypeface(Normal);
                insta.setTypeface(Normal);
                youtube.setTypeface(Normal);

                // Each about-us row starts a fixed page with a PrevActivity tag naming that page.
                munbrief.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        Intent i = new Intent(home.this, MuniBriefPage.class);
                        i.putExtra("PrevActivity", "MuniBriefPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

                    }
                });

                TwonCouncil.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {


                        Intent i = new Intent(home.this, TwonCouncilPage.class);
                        i.putExtra("PrevActivity", "TwonCouncilPage");
                        startActivity(i);

                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

                    }
                });

                MunicipalAdmin.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        Intent i = new Intent(home.this, MunicipalAminstraionPage.class);
                        i.putExtra("PrevActivity", "MunicipalAminstraionPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

                    }
                });

                Committees.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent i = new Intent(home.this, CommitteesPage.class);
                        i.putExtra("PrevActivity", "CommitteesPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                phones.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent i = new Intent(home.this, phones_2.class);
                        i.putExtra("PrevActivity", "phones");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                MunFBuilding.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent i = new Intent(home.this, MunicipalFacBuildingPage.class);
                        i.putExtra("PrevActivity", "MunicipalFacBuildingPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                ContactUs.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        Intent i = new Intent(home.this, ContactUsPage.class);
                        i.putExtra("PrevActivity", "ContactUsPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

                    }
                });

                numbers.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent i = new Intent(home.this, NumbersPage.class);
                        i.putExtra("PrevActivity", "NumbersPage");
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                facebook.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {


                        // getFacebookIntent picks the app or web form of the page link.
                        startActivity(getFacebookIntent("https://www.facebook.com/examplecity"));
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                tiwtter.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Twitter, Flickr and YouTube links always open as a plain view intent on
                        // the web address, so the system chooses which app handles them.
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/examplecity"));
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }

                });

                fliker.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://flic.kr/ps/example"));
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                youtube.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.youtube.com/user/examplecity"));
                        startActivity(i);
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                insta.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        PackageManager pm = getPackageManager();
                        // newInstagramProfileIntent targets the Instagram app when it is installed
                        // and falls back to the web address otherwise.
                        startActivity(newInstagramProfileIntent(pm, "https://www.instagram.com/examplecity/"));
                        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
                    }
                });

                // On wide displays, the link rows and the contact and numbers headings go to 20sp.
                // The about-us and social headings keep their layout size.
                if (dm.widthPixels >= 1500) {

                    aboutmuni.setTypeface(font);

                    social.setTypeface(font);
                    munbrief.setTextSize(20);
                    TwonCouncil.setTextSize(20);
                    MunicipalAdmin.setTextSize(20);
                    Committees.setTextSize(20);
                    MunFBuilding.setTextSize(20);
                    ContactUs.setTextSize(20);
                    numbers.setTextSize(20);
                    facebook.setTextSize(20);
                    tiwtter.setTextSize(20);
                    fliker.setTextSize(20);
                    insta.setTextSize(20);
                    youtube.setTextSize(20);
                }

            }
        });

        // The tab listeners are registered before this early return, so the tabs still work
        // offline; only the news fetch is skipped.
        if (!sqlConnect.isOnline()) {
            Toast.makeText(this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            return;
        }

        String url = sqlConnect.GetURL("6");  //  6 for news

        // The task is held in a static field so the tab handlers can cancel it.
        task = new GetNews();
        // execute runs doInBackground off the main thread with the URL as url[0].
        task.execute(url);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Toast.makeText(this, "لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();

        String n = data.getStringExtra("name");
        TextView test = (TextView) findViewById(R.id.tv_slide_menu_name);
        test.setText(n);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the activity returns to the foreground, after the first onCreate pass as
        // well.
        registerReceiver();
        // Rebuilds the side menu on every resume, in addition to the call in onCreate.
        sqlConnect.InflateMenu(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns a view intent for the given page URL. If the Facebook app's package is found and
     * enabled, the URL is wrapped as a facewebmodal link for the app. If the package is missing,
     * getApplicationInfo throws NameNotFoundException, the exception is ignored, and the plain web
     * URL is used.
     */
    public Intent getFacebookIntent(String url) {
        PackageManager pm = getPackageManager();
        Uri uri = Uri.parse(url);
        try {
            // Open the page in the Facebook app when it is installed and enabled
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }


    public static Intent newInstagramProfileIntent(PackageManager pm, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Get the Instagram app if possible
            if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                final String username = url.substring(url.lastIndexOf("/") + 1);
                intent.setData(Uri.parse("http://instagram.com/_u/" + username));
                intent.setPackage("com.instagram.android");
                return intent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        intent.setData(Uri.parse(url));
        return intent;
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    private void registerReceiver() {
    }


    /**
     * Fetches the news feed off the main thread, parses it into NewsLst and binds the result to
     * the list view. A cancelled AsyncTask runs onCancelled instead of onPostExecute, and the UI
     * binding relies on that.
     */
    private class GetNews extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... url) {

            // The raw response body, or null if HttpManager could not fetch it.
            String data = HttpManager.getData(url[0]);

            // A null body, or any body containing the text "error", cancels the task, so
            // onPostExecute never sees it.
            if (data == null || data.contains("error")) {
                cancel(true);
                return null;
            } else {
                try {

                    // If parsing throws, the task cancels itself, so onPostExecute does not run
                    // with NewsLst as it was before this call.
                    NewsLst = sqlConnect.GetNews(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                    cancel(true);
                }
                return data;
            }
        }

        @Override
        protected void onPostExecute(String result) {

            // Looked up from the activity each time a fetch finishes, after any tab switch the
            // user has made.
            NewsListView = (ListView) findViewById(R.id.lv_latest_new);

            // The adapter and the click handler both read the same NewsLst, so the position passed
            // to onItemClick indexes the entry the user tapped.
            NewsListAdapter adapter = new NewsListAdapter(home.this, NewsLst, NewsListView);
            NewsListView.setAdapter(adapter);
            NewsListView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The title, date and details are passed as string extras; the avatar
                            // follows as bytes.
                            NewsObj item = NewsLst.get(position);
                            Intent i = new Intent(home.this, NewsDetials.class);
                            i.putExtra("title", item.getTitle().toString());
                            i.putExtra("date", item.getDate().toString());
                            i.putExtra("detials", item.getDetails().toString());


                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            Bitmap bitmap = item.getAvatar();
                            // An item without an avatar returns here before startActivity, so
                            // tapping it opens no detail page.
                            if (bitmap == null)
                                return;
                            // JPEG at quality 50 makes the byte array passed in the intent smaller
                            // than a lossless copy would be.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);

                            byte[] byteArray = stream.toByteArray();
                            i.putExtra("bitmap", byteArray);
                            startActivity(i);
                        }
                    });

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Runs on the main thread after doInBackground has finished for a cancelled task.
            cancel(true);
        }

    }


}
