package gaza.mincipality.misc.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import gaza.mincipality.R;
import gaza.mincipality.SQLiteCon;
import gaza.mincipality.home;
import gaza.mincipality.misc.HttpManagerPakge;
import gaza.mincipality.misc.RequestPackage;

/**
 * Login form. Good credentials are saved in MySharedPref and copied into the home fields, then the
 * page named by the PrevActivity extra (a full class name) opens in place of this one.
 */
public class LoginPage extends Activity {

    public static SQLiteCon sqlConnect;
    ProgressDialog progress;
    EditText userName, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/1.ttf");
        Typeface normal = Typeface.createFromAsset(getAssets(), "fonts/2.ttf");

        TextView title = (TextView) findViewById(R.id.tv_login_title);
        userName = (EditText) findViewById(R.id.et_user_name);
        password = (EditText) findViewById(R.id.et_password);
        Button login = (Button) findViewById(R.id.btn_login);
        title.setTypeface(font);
        userName.setTypeface(normal);
        password.setTypeface(normal);
        login.setTypeface(normal);

        sqlConnect = new SQLiteCon(this);
        sqlConnect.InflateMenu(this);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = userName.getText().toString().trim();
                String pass = password.getText().toString();
                if (name.equals("") || pass.equals("")) {
                    Toast.makeText(LoginPage.this, "الرجاء ادخال اسم المستخدم وكلمة المرور", Toast.LENGTH_LONG).show();
                    return;
                }

                RequestPackage p = new RequestPackage();
                p.setMethod("POST");
                p.setUri(sqlConnect.GetURL("1"));
                p.setParam("user_name", name);
                p.setParam("password", pass);
                new Login().execute(new RequestPackage[] { p });

                progress = new ProgressDialog(LoginPage.this);
                progress.setTitle("جاري التنفيذ");
                progress.setMessage("الرجاء الانتظار..");
                progress.show();
            }
        });
    }

    /**
     * Posts the credentials. The answer is the user's data, or {"error": ...} when they do not match.
     */
    private class Login extends AsyncTask<RequestPackage, String, String> {

        @Override
        protected String doInBackground(RequestPackage... params) {
            return HttpManagerPakge.getData(params[0]);
        }

        @Override
        protected void onPostExecute(String content) {
            progress.dismiss();
            if (content == null) {
                Toast.makeText(LoginPage.this, "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONObject user = new JSONObject(content);
                if (user.has("error")) {
                    Toast.makeText(LoginPage.this, "اسم المستخدم او كلمة المرور غير صحيحة", Toast.LENGTH_LONG).show();
                    return;
                }

                SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
                editor.putString("user_name", user.getString("user_name"));
                editor.putString("pass", user.getString("pass"));
                editor.putString("acc", user.getString("acc"));
                editor.putString("oid", user.getString("oid"));
                editor.putString("ApiToken", user.getString("ApiToken"));
                editor.putString("email", user.getString("email"));
                editor.putString("mobile", user.getString("mobile"));
                editor.putString("user_id", user.getString("user_id"));
                editor.commit();

                // home reads the preferences only in onCreate, so its fields are set here too.
                home.UserName = user.getString("user_name");
                home.Pass = user.getString("pass");
                home.AccNum = user.getString("acc");
                home.Oid = user.getString("oid");
                home.ApiToken = user.getString("ApiToken");
                home.email = user.getString("email");
                home.Mobile = user.getString("mobile");
                home.UserID = user.getString("user_id");

                startActivity(new Intent(LoginPage.this, Class.forName(getIntent().getStringExtra("PrevActivity"))));
                finish();
            } catch (JSONException e) {
                Toast.makeText(LoginPage.this, "ألسيرفر لا يعمل حاول في وقت لاحق", Toast.LENGTH_LONG).show();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
