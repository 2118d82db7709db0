/*
 * Collects a complaint (address, text, type, sub type, area, an optional photo and a map location)
 * and posts it to the server. onCreate starts two background loads at once: areas from URL key 34
 * and complaint types from URL key 35. Once the type spinner is filled, each type selection starts
 * a third load, of that type's sub types. Photos from the camera or gallery and coordinates from
 * the map screen all come back through onActivityResult. send(View) checks the fields, shrinks and
 * Base64-encodes the photo, resolves the type id from the loaded lists, and posts everything
 * through UploadImg, which closes the screen on success.
 */
package gaza.mincipality.Shakwa;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.daleele.procd.CenterServicesObj;
import gaza.mincipality.home;
import gaza.mincipality.misc.HttpManager;
import gaza.mincipality.misc.HttpManagerPakge;
import gaza.mincipality.misc.RequestPackage;
import gaza.mincipality.misc.spObj;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;

/**
 * Screen for writing a complaint and posting it. shklstPage also opens it with extras to prefill a
 * stored complaint. Most fields are static, so the lists outlive one instance and are seen by the
 * next; onCreate clears the photo and place.
 */
public class ShakwaPage extends Activity {

    /**
     * Request code for the camera permission. onRequestPermissionsResult matches on it, and it is
     * kept apart from the activity result codes 0, 1 and 2 used below.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 88;
    UploadImg task;
    /**
     * Base64 text posted as img. It starts empty, takes the prefilled img_str extra, and is
     * encoded again in send whenever a bitmap is present.
     */
    String EncodedImg = "";
    public static SQLiteCon sqlConnect;
    /**
     * The photo that was picked, taken or decoded from the prefill. While it is null, send posts
     * whatever EncodedImg already holds.
     */
    public static Bitmap Image;
    public static  Spinner type;
    public static ImageView truth;
    public static ImageView ImgDisplay;
    public static TextView UserId;
    public static String id;
    public static ProgressBar pb;
    public static Button Send;
    public static TextView text;
    public static TextView addrs;
    public static TextView hint;
    public static Spinner area;
    public static Spinner subType;
    /**
     * Spinner labels are filled on background threads and read only in the matching onPostExecute.
     */
    String[] Areas;
    String[] shktypeSP;
    String[] subTypesp;
    /**
     * Reply to the post. UploadImg writes it on its background thread and checks it in
     * onPostExecute.
     */
    String content;
    ProgressDialog progress;
    public static double latitude;
    public static  double longitude;
    /**
     * Type records used to turn the selected type label into its id, both in send and when
     * choosing which sub types to load.
     */
    public static List<spObj> shktype;
    /**
     * Sub types of the last selected type. Null until the first sub type load finishes, which is
     * why send's second loop checks it.
     */
    public static List<ShkSubTypeObj> Subshktype;
    public static List<CenterServicesObj> Artlst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shakwa);
        sqlConnect = new SQLiteCon(this);
        // This font is applied to the title, the send button and the map label.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Intent i = getIntent();
        String addr =  i.getStringExtra("address");
        String dtls =  i.getStringExtra("detials");
        String tpid =  i.getStringExtra("shk_type");
        String img =  i.getStringExtra("img_str");
        String lat =  i.getStringExtra("latitude");
        String lon =  i.getStringExtra("longitude");
        id=i.getStringExtra("id");
        // The static fields keep the previous instance's values, so the photo and location are
        // cleared here before any prefill sets them again.
        Image=null; latitude=0; longitude=0;
        TextView title = (TextView) findViewById(R.id.tv_sign_title);
        addrs = (TextView) findViewById(R.id.tv_shakwa_addr);
        text = (TextView) findViewById(R.id.tv_shakwa_text);
        type = (Spinner)findViewById(R.id.tv_shakwa_type);
        Send = (Button)findViewById(R.id.btn_shakwa_send);
        ImgDisplay = (ImageView)findViewById(R.id.img_shakwa_1);
        UserId=(TextView)findViewById(R.id.edt_shk_id);
        area= (Spinner)findViewById(R.id.sp_area);
        subType= (Spinner)findViewById(R.id.sp_sub_type);
        title.setTypeface(tf);


        Send.setTypeface(tf);
        sqlConnect.InflateMenu(ShakwaPage.this);


            // Both loads run in parallel and fill their spinners whenever each one finishes. Until
            // the type list arrives, the type spinner has no item, so send stops at its type
            // check.
            String urlStr =sqlConnect.GetURL("34");
            new GetArea().execute(urlStr);


        urlStr =sqlConnect.GetURL("35");
        new GetShkType().execute(urlStr);


        TextView txt = (TextView) findViewById(R.id.tv_shk_loc_map);
        txt.setTypeface(tf);

        ImageView mapImageBtn = (ImageView) findViewById(R.id.img_shk_map_ico);
        mapImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Map2.class);
                // Request code 2 sends the picked coordinates to onActivityResult.
                startActivityForResult(i, 2);
                overridePendingTransition(0, R.anim.my_splash_fade_out);

            }
        });
        // A non-null address extra means shklstPage opened this screen with the whole set of
        // extras. tpid, lat and lon are then parsed as numbers.
        if(addr!=null)
        {
            addrs.setText(addr);
            text.setText(dtls);
            // This selects by position before any adapter is set. GetShkType applies the same
            // shk_type position again once its adapter exists.
            type.setSelection(Integer.valueOf(tpid));
            latitude=Double.valueOf(lat);
            longitude=Double.valueOf(lon);
            if(img!="") {
                // The same flag send uses to encode.
                byte[] imgg = Base64.decode(img, Base64.DEFAULT);
                Image = BitmapFactory.decodeByteArray(imgg, 0, imgg.length);
                ImgDisplay.setImageBitmap(Image);
            }
            // This text is posted as it is, unless a bitmap is present at send time, in which case
            // send encodes it again from Image.
            EncodedImg=img;

        }


        ImageView imgbtn = (ImageView) findViewById(R.id.img_shakwa_show);
        imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 0 opens the camera with request code 0, and item 1 opens the gallery with
                // request code 1. Both results come back to onActivityResult.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShakwaPage.this);
                builder.setTitle("Select:");
                String[] type = {
                        "camera", "gallery"
                };
                builder.setItems(type, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // If the permission is missing, checkLocationCamera asks for it
                                // and returns false. After a grant, the camera is then opened from
                                // onRequestPermissionsResult.
                                if (checkLocationCamera()) {
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(cameraIntent, 0);
                                }
                            }
                        } else if (item == 1) {
                            Intent pickIntent = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickIntent, 1);
                        }
                    }
                });
                builder.show();

            }
        });


    }

    /**
     * Sends a broadcast with the action android.location.GPS_ENABLED_CHANGE and the extra enabled
     * set to true.
     */
    public void turnGPSOn(){
        Intent intent = new Intent("android.location.GPS_ENABLED_CHANGE");
        intent.putExtra("enabled", true);
        sendBroadcast(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery result is the Uri in data, a camera result the thumbnail in the "data" extra.
        // The bitmap is then read back from the ImageView's drawable, a BitmapDrawable either way.
        if ((requestCode == 1 || requestCode == 0) && resultCode == RESULT_OK && data != null) {

            Uri selectedImage = data.getData();
            if (selectedImage != null) ImgDisplay.setImageURI(selectedImage);
            else ImgDisplay.setImageBitmap((Bitmap) data.getExtras().get("data"));
            BitmapDrawable drawable = (BitmapDrawable) ImgDisplay.getDrawable();
            Image = drawable.getBitmap();
        }
        // The map screen returns the coordinates as strings, which are parsed to doubles here. The
        // hint text then tells the user that a location is set.
        if(requestCode == 2 && resultCode==Activity.RESULT_OK){
            // location picked on the map
            String message=data.getStringExtra("latitude");
            String message1=data.getStringExtra("longitude");
            latitude=Double.valueOf(message);
            longitude=Double.valueOf(message1);
            TextView hint=(TextView)findViewById(R.id.edt_shk_map_hint_loc);

            hint.setText("تم تحديد الموقع");

        }
    }


    /**
     * Validation stops at the first empty or placeholder field. The address and text fields get an
     * inline error. The type and area spinners get a toast when nothing is selected or when their
     * fixed first label is selected.
     */
    public void send(View v)
    {
        if(addrs.getText().toString().equals("")){
            addrs.setError("الرجاء ادخال العنوان");
            return;

        }
        if(text.getText().toString().equals("")){
            text.setError("الرجاء ادخال نص الشكوى");
            return;

        }
        if(type.getSelectedItem() == null || type.getSelectedItem().toString().equals("نوع الشكوى")){

            Toast.makeText(ShakwaPage.this,"الرجاء ادخال نوع الشكوى",Toast.LENGTH_LONG).show();
            return;
        }
        if(area.getSelectedItem() == null || area.getSelectedItem().toString().equals("اسم المنطقة")){

            Toast.makeText(ShakwaPage.this,"الرجاء ادخال اسم المنطقة",Toast.LENGTH_LONG).show();
            return;
        }


        // The bitmap is scaled so its longer side is 600 pixels, compressed as JPEG at quality 90,
        // then Base64-encoded. The scaled bitmap replaces Image, so sending a second time yields
        // the same size.
        if(Image!=null) {
            Image = getResizedBitmap(Image, 600);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            byte[] b = baos.toByteArray();
            EncodedImg = Base64.encodeToString(b, Base64.DEFAULT);}


        // The type id is found by matching labels, and the last match wins. If a sub type name
        // matches, its id replaces the main type id; sub types not loaded yet leave the main type
        // id. If nothing matches, Type is sent as null.
        String shkTypeName = type.getSelectedItem().toString();
        String typeId=null;
        for (int k = 0; k < shktype.size(); k++) {

            if(shkTypeName.equals(shktype.get(k).getName())){

                    typeId=shktype.get(k).getOid();

            }
        }

        for (int k = 0; Subshktype != null && k < Subshktype.size(); k++) {

            if(Subshktype.get(k).getName().equals(subType.getSelectedItem())){

                typeId=Subshktype.get(k).getOid();

            }
        }
        // Everything goes in one POST to URL key 4. The user's name, email, mobile and id are read
        // from static fields of home.
        RequestPackage p=new RequestPackage();
        p.setMethod("POST");
        p.setUri(sqlConnect.GetURL("4"));
        p.setParam("Name", home.UserName);
        p.setParam("Email", home.email);
        p.setParam("Mobile", home.Mobile);
        p.setParam("Text", text.getText().toString());
        p.setParam("UserID", home.Oid);
        p.setParam("Address", addrs.getText().toString());
        p.setParam("img", EncodedImg);
        // Stays 0.0 unless a location was picked or prefilled.
        p.setParam("latitude", String.valueOf(latitude));
        p.setParam("longitude", String.valueOf(longitude));
        // client_id is whatever was typed into the edt_shk_id field, sent as text.
        p.setParam("client_id", UserId.getText().toString());
        p.setParam("area", area.getSelectedItem().toString());
        p.setParam("Type", typeId);


        // The task starts before the dialog exists. This is fine because onPostExecute runs on the
        // main thread only after send returns, so progress is set by then.
        UploadImg t = new UploadImg();
        t.execute(p);
        progress = new ProgressDialog(ShakwaPage.this);
        progress.setTitle("جاري التنفيذ");
        progress.setMessage("الرجاء الانتظار..");
        progress.setCancelable(false);
        progress.show();
        sqlConnect.InflateMenu(ShakwaPage.this);

    }


    /**
     * Keeps the aspect ratio, makes the longer side equal maxSize, and truncates the other side.
     * Example: 1200x800 gives a ratio of 1.5, so the result is 600 wide and 400 high. 800x1200
     * gives a ratio of about 0.667, so it becomes 600 high and 400 wide. A square image takes the
     * else branch and becomes 600x600. Images smaller than maxSize are scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    /**
     * Runs the POST on a background thread, and onPostExecute reads the reply from the content
     * field. A reply without the text error counts as success: it shows a toast, dismisses the
     * dialog and finishes the activity. A null reply, or one containing error, keeps the form open
     * so the user can send again.
     */
    private class UploadImg extends AsyncTask<RequestPackage, String, String> {

        @Override
        protected String doInBackground(RequestPackage... params) {
            content = HttpManagerPakge.getData(params[0]);

            if (content != null) if (content.contains("error")) {
            }

            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            if (content != null && !content.contains("error")) {
                Toast.makeText(getBaseContext(), "تم الارسال", Toast.LENGTH_LONG).show();
                progress.dismiss();
                finish();
            } else {
                progress.dismiss();
                Toast.makeText(getBaseContext(), " حدث خطأ اثناء الارسال", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches the area labels and parses them with sqlConnect.GetArea. onPostExecute builds the
     * spinner from the Areas field, not from its result argument.
     */
    private class GetArea extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String content = HttpManager.getData(params[0]);
            try {

                // If parsing throws, the task is cancelled and the area spinner stays empty.
                Areas = sqlConnect.GetArea(content);


            } catch (JSONException e) {
                e.printStackTrace();
                cancel(true);
            }
            return content;
        }
        @Override
        protected void onPostExecute(String result) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ShakwaPage.this, android.R.layout.simple_spinner_dropdown_item, Areas);
            area.setAdapter(dataAdapter);
            area.setSelection(0);
            area.setSelection(0);
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Parses the same reply twice: once into type records for looking up ids, and once, with the
     * same parser as the areas, into the spinner labels.
     */
    private class GetShkType extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String content = HttpManager.getData(params[0]);
            try {

                shktype = sqlConnect.GetShkType(content);
                shktypeSP = sqlConnect.GetArea(content);


            } catch (JSONException e) {
                e.printStackTrace();
                cancel(true);
            }
            return content;
        }
        @Override
        protected void onPostExecute(String result) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ShakwaPage.this, android.R.layout.simple_spinner_dropdown_item, shktypeSP);
            type.setAdapter(dataAdapter);
            // A prefilled screen gets its stored type position again now that the adapter exists.
            // Otherwise the first label is selected.
            type.setSelection(getIntent().hasExtra("shk_type") ? Integer.valueOf(getIntent().getStringExtra("shk_type")) : 0);

            type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // load the sub types of the selected complaint type
                    String shkTypeName = type.getSelectedItem().toString();
                    String type=null;
                    for (int k = 0; k < shktype.size(); k++) {

                        if(shkTypeName.equals( shktype.get(k).getName())){

                                type=shktype.get(k).getOid();

                        }
                    }
                    String urlStr =sqlConnect.GetURL("42");
                    String tokenStr = "";
                    tokenStr = "/"+type;
                    // The sub type URL is URL key 42 plus a slash and the type id. For a type id
                    // of 7, this gives the base URL followed by /7.
                    String newStr = urlStr + tokenStr;
                    // Each selection starts a new task, so when the selection changes quickly,
                    // whichever task finishes last sets the sub type spinner.
                    new GetShkSubType().execute(newStr);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

    }

    /**
     * Replaces Subshktype and the sub type labels. send matches the selected sub type label
     * against these records to pick the final Type id.
     */
    private class GetShkSubType extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String content = HttpManager.getData(params[0]);
            try {

                Subshktype = sqlConnect.GetShkSubType(content);
                subTypesp = sqlConnect.GetSubTypeSp(content);


            } catch (JSONException e) {
                e.printStackTrace();
                cancel(true);
            }
            return content;
        }
        @Override
        protected void onPostExecute(String result) {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ShakwaPage.this, android.R.layout.simple_spinner_dropdown_item, subTypesp);
            subType.setAdapter(dataAdapter);
            subType.setSelection(0);

        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            // The spinner no longer shows the sub types of the type selected before.
            subType.setAdapter(null);
        }


    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts a
     * request with code 88 and returns false. Both branches of the rationale check make the same
     * request.
     */
    public boolean checkLocationCamera() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            }
            return false;
        } else {
            return true;
        }
    }
    public void onRequestPermissionsResult(int requestCode
            , String permissions[], int[] grantResults) {
        switch (requestCode) {
            // After a grant, the camera opens with request code 0, so its result takes the same
            // path as the dialog's camera item.
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {

                        Intent cameraIntent;

                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, 0);
                    }

                } else
                {
                    Toast.makeText(ShakwaPage.this, "permission denied",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

}
