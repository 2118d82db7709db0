/*
 * Reads the bundled tables into lists of data objects, in oid order except where noted, and closes
 * each cursor before it returns. It turns server JSON strings into the same kinds of objects,
 * letting JSONException propagate so one missing key fails the whole call. GetAllPhones both
 * parses and rewrites the local phones table. The class also holds page helpers that several
 * screens share: the slide menu, a connectivity check and the sizing of lists inside scroll views.
 */
package gaza.mincipality;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import gaza.mincipality.Ads.AdsObj;
import gaza.mincipality.Ads.AdsPage;
import gaza.mincipality.Bill.BillObj;
import gaza.mincipality.Bill.PervBillsPage;
import gaza.mincipality.News.NewsPage;
import gaza.mincipality.News.NewsObj;
import gaza.mincipality.Shakwa.ShakwaObj;
import gaza.mincipality.com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import gaza.mincipality.Shakwa.ShkSubTypeObj;
import gaza.mincipality.daleele.craft.CraftsObj;
import gaza.mincipality.daleele.procd.CenterServicesObj;
import gaza.mincipality.daleele.procd.PLCAObj;
import gaza.mincipality.daleele.procd.RashedObj;
import gaza.mincipality.daleele.procd.TransDetialsObj;
import gaza.mincipality.daleele.procd.TransObj;
import gaza.mincipality.daleele.procd.VioObj;
import gaza.mincipality.misc.spObj;
import gaza.mincipality.misc.user.LoginPage;
import gaza.mincipality.myservies.Apps.Apps;
import phones.PhoneObj;

/**
 * The app's local database (URL table, procedures guide, centres, phone book, stored complaints),
 * created from assets/mincipality.sql, and the parsers of the server's JSON answers. Answers of
 * the authenticated API come as {"result":[[...]]}, the others as a plain array or object.
 */
public class SQLiteCon extends SQLiteOpenHelper {
    /**
     * Used for assets, string resources and system services, and held for the helper's whole life,
     * so an Activity passed in stays referenced as long as this object does.
     */
    Context context;

    public SQLiteCon(Context context) {
        // Schema version 1. Raising it makes SQLiteOpenHelper call onUpgrade on the next open,
        // which runs the whole script again.
        super(context, "mincipality.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement ends at each ";" that closes a line.
        try {
            // The delimiter is a semicolon, optional whitespace, then a newline, so a semicolon in
            // the middle of a line does not split a statement; a last statement with no newline
            // after its semicolon keeps the semicolon in its text.
            Scanner sql = new Scanner(context.getAssets().open("mincipality.sql"), "UTF-8").useDelimiter(";\\s*\n");
            // SQLiteOpenHelper runs onCreate inside a transaction, so a statement that fails
            // throws, and no part of the script is kept.
            while (sql.hasNext())
                db.execSQL(sql.next());
            sql.close();
        } catch (IOException e) {
            // onCreate cannot declare IOException, so a missing or unreadable script is rethrown
            // unchecked and aborts the database open.
            throw new RuntimeException(e);
        }
    }

    /**
     * The script drops every table before creating it, so running it again rebuilds the data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not consulted, so every upgrade takes the same path as a
        // fresh install.
        onCreate(db);
    }

    /**
     * Attaches the slide menu to the page, once: a later call only shows the user's name again.
     * Its entries open the pages that nothing else starts, and home.
     */
    public void InflateMenu(final Activity a) {
        // The name view exists only once the menu layout has been attached, so finding it shows
        // that this activity already has a menu and keeps a second call from stacking another one.
        TextView name = (TextView) a.findViewById(R.id.tv_slide_menu_name);
        if (name == null) {
            final SlidingMenu menu = new SlidingMenu(a);
            menu.setMenu(R.layout.slide_menu);
            menu.attachToActivity(a, SlidingMenu.SLIDING_CONTENT);
            name = (TextView) a.findViewById(R.id.tv_slide_menu_name);
            // items and pages are parallel arrays: entry n opens pages[n], so both must change
            // together and keep the same length.
            int[] items = {R.id.menu_home, R.id.menu_news, R.id.menu_ads, R.id.menu_prv_bills};
            final Class<?>[] pages = {home.class, NewsPage.class, AdsPage.class, PervBillsPage.class};
            for (int n = 0; n < items.length; n++) {
                // Copied into a final local so that each listener keeps its own page rather than
                // the loop counter.
                final Class<?> page = pages[n];
                a.findViewById(items[n]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menu.showContent();
                        Intent i = new Intent(a, page);
                        // Previous bills need a signed-in user: with a null or empty name the
                        // login page opens instead, and it receives the bills page's class name
                        // under "PrevActivity".
                        if (page == PervBillsPage.class && (home.UserName == null || home.UserName.equals(""))) {
                            i = new Intent(a, LoginPage.class);
                            i.putExtra("PrevActivity", PervBillsPage.class.getName());
                        }
                        // CLEAR_TOP closes the pages above an existing copy of the target in the
                        // task, so repeated use of the menu does not pile up copies of a page.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        a.startActivity(i);
                    }
                });
            }
        }
        // Runs on every call, so the label follows home.UserName whenever it changes; null shows
        // as blank.
        name.setText(home.UserName == null ? "" : home.UserName);
    }

    /**
     * True only when an active network exists and reports connected; no active network gives
     * false. Whether the server answers is not checked.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The server's base URL followed by the path stored under this id, or null for an unknown id.
     */
    public String GetURL(String id) {
        // The id is bound as a query argument rather than spliced into the SQL text.
        Cursor c = getReadableDatabase().rawQuery("SELECT url FROM urls WHERE id = ?", new String[]{id});
        // The stored path is appended to server_url with no separator added, so the slash must
        // come from one of the two parts.
        String url = c.moveToFirst() ? context.getString(R.string.server_url) + c.getString(0) : null;
        c.close();
        return url;
    }

    /*.................................................. Local data ..................................................*/

    public List<TransObj> GetTransName() {
        // Each row becomes a TransObj with only oid and name set; notes stays null here.
        List<TransObj> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT oid, name FROM trans ORDER BY oid", null);
        while (c.moveToNext()) {
            TransObj t = new TransObj();
            t.setOid(c.getString(0));
            t.setServiesName(c.getString(1));
            list.add(t);
        }
        c.close();
        return list;
    }

    /**
     * Violation categories reuse TransObj and add the notes column that GetTransName leaves unset.
     */
    public List<TransObj> GetVioName() {
        List<TransObj> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT oid, name, notes FROM violations ORDER BY oid", null);
        while (c.moveToNext()) {
            TransObj t = new TransObj();
            t.setOid(c.getString(0));
            t.setServiesName(c.getString(1));
            t.setNotes(c.getString(2));
            list.add(t);
        }
        c.close();
        return list;
    }

    /**
     * service_oid links these rows to an oid from GetTransName; an unknown oid gives an empty
     * list.
     */
    public List<TransDetialsObj> GetTransTypeName(String oid) {
        List<TransDetialsObj> list = new ArrayList<>();
        // The column order in the SELECT fixes the getString indexes below, so adding or moving a
        // column means renumbering them.
        Cursor c = getReadableDatabase().rawQuery("SELECT oid, service_oid, trans_name, interval, fee, stage, req_doc,"
                + " follow_proc, trans_type FROM trans_types WHERE service_oid = ? ORDER BY oid", new String[]{oid});
        while (c.moveToNext()) {
            TransDetialsObj t = new TransDetialsObj();
            t.setOid(c.getString(0));
            t.setService_oid(c.getString(1));
            t.setTrans_name(c.getString(2));
            t.setInterval(c.getString(3));
            t.setFee(c.getString(4));
            t.setStage(c.getString(5));
            t.setReq_doc(c.getString(6));
            t.setFollow_proc(c.getString(7));
            t.setTransType(c.getString(8));
            list.add(t);
        }
        c.close();
        return list;
    }

    /**
     * Same pattern for violations: service_oid matches an oid returned by GetVioName.
     */
    public List<VioObj> GetVioTypelst(String oid) {
        List<VioObj> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT oid, service_oid, vio_type, vio_proc, voi_statmnt_low"
                + " FROM vio_types WHERE service_oid = ? ORDER BY oid", new String[]{oid});
        while (c.moveToNext()) {
            VioObj v = new VioObj();
            v.setOid(c.getString(0));
            v.setService_oid(c.getString(1));
            v.setVio_type(c.getString(2));
            v.setVio_proc(c.getString(3));
            v.setVoi_statmnt_low(c.getString(4));
            list.add(v);
        }
        c.close();
        return list;
    }

    /**
     * The services of one centre; the name must equal the stored centre name exactly.
     */
    public List<CenterServicesObj> CenterServiesData(String center) {
        List<CenterServicesObj> list = new ArrayList<>();
        // desc is quoted because it is an SQL keyword; without the quotes the statement would not
        // parse.
        Cursor c = getReadableDatabase().rawQuery("SELECT oid, service_type, \"desc\", proc, fee, center, interval"
                + " FROM center_services WHERE center = ? ORDER BY oid", new String[]{center});
        while (c.moveToNext()) {
            CenterServicesObj s = new CenterServicesObj();
            s.setOid(c.getString(0));
            s.setService_type(c.getString(1));
            s.setDesc(c.getString(2));
            s.setProc(c.getString(3));
            s.setFee(c.getString(4));
            s.setCenter(c.getString(5));
            s.setInterval(c.getString(6));
            list.add(s);
        }
        c.close();
        return list;
    }

    public List<RashedObj> RashadData() {
        List<RashedObj> list = new ArrayList<>();
        // getString reads each column as text, so numeric columns such as capacity and price
        // arrive as strings.
        Cursor c = getReadableDatabase().rawQuery("SELECT oid, hall, hall_capcity, proc, price FROM rashad_halls ORDER BY oid", null);
        while (c.moveToNext()) {
            RashedObj r = new RashedObj();
            r.setOid(c.getString(0));
            r.setHall(c.getString(1));
            r.setHall_capcity(c.getString(2));
            r.setProc(c.getString(3));
            r.setPrice(c.getString(4));
            list.add(r);
        }
        c.close();
        return list;
    }

    public List<PLCAObj> PlcaData() {
        List<PLCAObj> list = new ArrayList<>();
        // oid is used only for ordering and is not copied into the object.
        Cursor c = getReadableDatabase().rawQuery("SELECT intro, device_name, price, interval, physiotherapist FROM plca ORDER BY oid", null);
        while (c.moveToNext()) {
            PLCAObj p = new PLCAObj();
            p.setIntro(c.getString(0));
            p.setDevice_name(c.getString(1));
            p.setPrice(c.getString(2));
            p.setInterval(c.getString(3));
            p.setPhysiotherapist(c.getString(4));
            list.add(p);
        }
        c.close();
        return list;
    }

    /**
     * Stored phones whose name contains the text; an empty text gives every phone.
     */
    public List<PhoneObj> Getphone(String name) {
        List<PhoneObj> list = new ArrayList<>();
        // The text is wrapped in % and bound, so it matches anywhere in the name. A % or _ in it
        // acts as a wildcard, and SQLite's LIKE ignores case only for ASCII letters.
        Cursor c = getReadableDatabase().rawQuery("SELECT name, dept, phone, mobile FROM phones WHERE name LIKE ? ORDER BY name",
                new String[]{"%" + name + "%"});
        while (c.moveToNext()) {
            PhoneObj p = new PhoneObj();
            p.setName(c.getString(0));
            p.setDept(c.getString(1));
            p.setPhone(c.getString(2));
            p.setMobile(c.getString(3));
            list.add(p);
        }
        c.close();
        return list;
    }

    /**
     * Complaints kept on this device, newest first.
     */
    public List<ShakwaObj> getComplimant() {
        List<ShakwaObj> list = new ArrayList<>();
        // The id order stands in for age, because the date column is read but not used for
        // sorting.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, address, details, typeid, img, latitude, longitude, date"
                + " FROM complaints ORDER BY id DESC", null);
        while (c.moveToNext()) {
            ShakwaObj s = new ShakwaObj();
            s.setId(c.getString(0));
            s.setAddress(c.getString(1));
            s.setDetails(c.getString(2));
            s.setTypeid(c.getString(3));
            s.setImg(c.getString(4));
            s.setLatitude(c.getString(5));
            s.setLongitude(c.getString(6));
            s.setDate(c.getString(7));
            // Local rows have no reply column, so replay is set to an empty string instead of
            // being left null.
            s.setReplay("");
            list.add(s);
        }
        c.close();
        return list;
    }

    /*.................................................. Server answers ..................................................*/

    // A plain JSON array; a missing body reads as an empty one.
    private JSONArray rows(String json) throws JSONException {
        // A body that is not a JSON array, such as an error object, throws JSONException.
        return new JSONArray(json == null ? "[]" : json);
    }

    // The authenticated API wraps its rows as {"result":[[...]]}.
    private JSONArray result(String json) throws JSONException {
        // Only the first inner array is read. A body without "result", or one whose outer array is
        // empty, throws JSONException.
        return new JSONObject(json).getJSONArray("result").getJSONArray(0);
    }

    /**
     * Every key must be present, because getString throws when a key is missing, while a JSON null
     * comes back as the text "null".
     */
    public List<NewsObj> GetNews(String json) throws JSONException {
        List<NewsObj> list = new ArrayList<>();
        JSONArray a = rows(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            NewsObj n = new NewsObj();
            n.setTitle(o.getString("title"));
            n.setT2(o.getString("t2"));
            n.setDetails(o.getString("details"));
            n.setDate(o.getString("date"));
            n.setImg(o.getString("img"));
            n.setImg_app(o.getString("img_app"));
            list.add(n);
        }
        return list;
    }

    /**
     * Same shape as GetNews. Keys are case-sensitive, so "Bdate" and "Edate" must match the
     * server's spelling exactly.
     */
    public List<AdsObj> GetAds(String json) throws JSONException {
        List<AdsObj> list = new ArrayList<>();
        JSONArray a = rows(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            AdsObj ad = new AdsObj();
            ad.setTitle(o.getString("title"));
            ad.setText(o.getString("text"));
            ad.setBdate(o.getString("Bdate"));
            ad.setEdate(o.getString("Edate"));
            ad.setImg(o.getString("img"));
            list.add(ad);
        }
        return list;
    }

    /**
     * Shared by GetBill and GetBills. Every value is read as a string, so amounts keep the
     * server's formatting, and one missing key fails the whole bill.
     */
    private BillObj bill(JSONObject o) throws JSONException {
        BillObj b = new BillObj();
        b.setId(o.getString("id"));
        b.setAGREEMENT_ID(o.getString("AGREEMENT_ID"));
        b.setARABIC_NAME(o.getString("ARABIC_NAME"));
        b.setAccName(o.getString("AccName"));
        b.setVOUCHER_DATE(o.getString("VOUCHER_DATE"));
        b.setAmount_cons(o.getString("Amount_cons"));
        b.setPrice_cons(o.getString("Price_cons"));
        b.setProperties(o.getString("Properties"));
        b.setHomes(o.getString("Homes"));
        b.setCleanliness(o.getString("Cleanliness"));
        b.setMic(o.getString("Mic"));
        b.setTOTAL(o.getString("TOTAL"));
        b.setDrainage(o.getString("Drainage"));
        b.setPrvRead(o.getString("PrvRead"));
        b.setCounter_read(o.getString("counter_read"));
        b.setServies(o.getString("Servies"));
        b.setArrears(o.getString("Arrears"));
        b.setCurr_ads(o.getString("curr_ads"));
        b.setLate_ads(o.getString("late_ads"));
        b.setReward(o.getString("reward"));
        b.setRent(o.getString("rent"));
        b.setLate_rent(o.getString("late_rent"));
        b.setVoch_net(o.getString("voch_net"));
        b.setLic_build(o.getString("lic_build"));
        b.setLate_lic_build(o.getString("late_lic_build"));
        b.setMisc(o.getString("misc"));
        b.setSattelment(o.getString("sattelment"));
        b.setLate_percent(o.getString("late_percent"));
        b.setTotal_prv(o.getString("total_prv"));
        b.setCrafts(o.getString("crafts"));
        b.setAds(o.getString("ads"));
        return b;
    }

    /**
     * A single bill comes as a bare object, not wrapped in "result" like the list that GetBills
     * reads.
     */
    public BillObj GetBill(String json) throws JSONException {
        return bill(new JSONObject(json));
    }

    public List<BillObj> GetBills(String json) throws JSONException {
        List<BillObj> list = new ArrayList<>();
        JSONArray a = result(json);
        for (int i = 0; i < a.length(); i++)
            list.add(bill(a.getJSONObject(i)));
        return list;
    }

    /**
     * The agreement numbers of the user's accounts.
     */
    public String[] GetAcc(String json) throws JSONException {
        // Uses the plain-array form, so a null body gives an empty array of accounts rather than
        // an exception.
        JSONArray a = rows(json);
        String[] acc = new String[a.length()];
        for (int i = 0; i < a.length(); i++)
            acc[i] = a.getJSONObject(i).getString("AGREEMENT_ID");
        return acc;
    }

    /**
     * The stages a transaction went through; every row carries the service type.
     */
    public List<Apps> App(String json) throws JSONException {
        List<Apps> list = new ArrayList<>();
        JSONArray a = result(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Apps app = new Apps();
            app.setSERVICE_TYPE(o.getString("SERVICE_TYPE"));
            app.setSENDER_STAGE(o.getString("SENDER_STAGE"));
            app.setRECEIVER_STAGE(o.getString("RECEIVER_STAGE"));
            list.add(app);
        }
        return list;
    }

    /**
     * Delegates to App, so both names parse the same way.
     */
    public List<Apps> App2(String json) throws JSONException {
        return App(json);
    }

    /**
     * The "name" of every row; used for the areas and for the complaint type labels.
     */
    public String[] GetArea(String json) throws JSONException {
        // The array keeps the answer's order and length, so index i of the result is row i of the
        // answer.
        JSONArray a = rows(json);
        String[] names = new String[a.length()];
        for (int i = 0; i < a.length(); i++)
            names[i] = a.getJSONObject(i).getString("name");
        return names;
    }

    /**
     * Unlike GetArea, this keeps each row's oid next to its name.
     */
    public List<spObj> GetShkType(String json) throws JSONException {
        List<spObj> list = new ArrayList<>();
        JSONArray a = rows(json);
        for (int i = 0; i < a.length(); i++) {
            spObj s = new spObj();
            s.setOid(a.getJSONObject(i).getString("oid"));
            s.setName(a.getJSONObject(i).getString("name"));
            list.add(s);
        }
        return list;
    }

    /**
     * Same parse as GetShkType, but into ShkSubTypeObj.
     */
    public List<ShkSubTypeObj> GetShkSubType(String json) throws JSONException {
        List<ShkSubTypeObj> list = new ArrayList<>();
        JSONArray a = rows(json);
        for (int i = 0; i < a.length(); i++) {
            ShkSubTypeObj s = new ShkSubTypeObj();
            s.setOid(a.getJSONObject(i).getString("oid"));
            s.setName(a.getJSONObject(i).getString("name"));
            list.add(s);
        }
        return list;
    }

    public String[] GetSubTypeSp(String json) throws JSONException {
        // Delegates to GetArea, so sub-types come back as names only, without their oids.
        return GetArea(json);
    }

    /**
     * Only id, address, details, date and replay are set; typeid, img and the coordinates stay
     * null, the reverse of what getComplimant fills.
     */
    public List<ShakwaObj> GetMyShakwa(String json) throws JSONException {
        List<ShakwaObj> list = new ArrayList<>();
        JSONArray a = rows(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            ShakwaObj s = new ShakwaObj();
            s.setId(o.getString("id"));
            s.setAddress(o.getString("address"));
            s.setDetails(o.getString("details"));
            s.setDate(o.getString("date"));
            s.setReplay(o.getString("replay"));
            list.add(s);
        }
        return list;
    }

    /**
     * getInt accepts a number or numeric text and drops any fraction, so "12.7" gives 12. CentX
     * and CentY go through getDouble, while X and Y stay strings.
     */
    public List<BuildingLocObj> GetBuildingLoc(String json) throws JSONException {
        List<BuildingLocObj> list = new ArrayList<>();
        JSONArray a = result(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            BuildingLocObj b = new BuildingLocObj();
            b.setOID(o.getInt("OID"));
            b.setBUILD_NUM(o.getString("BUILD_NUM"));
            b.setSTREET_NUM(o.getInt("STREET_NUM"));
            b.setPostal(o.getInt("postal"));
            b.setLandMark(o.getString("LandMark"));
            b.setCentX(o.getDouble("CentX"));
            b.setCentY(o.getDouble("CentY"));
            b.setX(o.getString("X"));
            b.setY(o.getString("Y"));
            list.add(b);
        }
        return list;
    }

    public List<CraftsObj> Craft(String json) throws JSONException {
        List<CraftsObj> list = new ArrayList<>();
        JSONArray a = result(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            CraftsObj c = new CraftsObj();
            // The keys are upper case and the setters use their own names: BUILD_NUM goes to
            // setBuiling and STREET_NUM to setStreet.
            c.setName(o.getString("CRAFT_NAME"));
            c.setBuiling(o.getString("BUILD_NUM"));
            c.setStreet(o.getString("STREET_NUM"));
            c.setPhone(o.getString("PHONE"));
            c.setMobile(o.getString("MOBILE"));
            list.add(c);
        }
        return list;
    }

    /**
     * Delegates to Craft, because one building's crafts arrive in the same shape.
     */
    public List<CraftsObj> GetCraftOneBuilding(String json) throws JSONException {
        return Craft(json);
    }

    /**
     * The schedule as shown under the map: the area's name, then one line per supply day.
     */
    public String GetWaterSchString(String json) throws JSONException {
        // With rows {AREA_NAME:A, DAY_NAME:D1, FROM_TIME:8, TO_TIME:12} and {…, DAY_NAME:D2, …}
        // the result is the label plus A, then "\nD1 : " followed by the from-label, 8, the
        // to-label and 12, then a line for D2. An empty inner array gives "".
        JSONArray a = result(json);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            // AREA_NAME is read from the first row only; the other rows' area names are not used.
            if (i == 0)
                text.append("منطقة ").append(o.getString("AREA_NAME"));
            text.append("\n").append(o.getString("DAY_NAME")).append(" : من ").append(o.getString("FROM_TIME"))
                    .append(" الى ").append(o.getString("TO_TIME"));
        }
        return text.toString();
    }

    /**
     * Replaces the stored phone book with the server's list and returns that list.
     */
    public List<PhoneObj> GetAllPhones(String json) throws JSONException {
        List<PhoneObj> list = new ArrayList<>();
        // The wrapper is parsed before the transaction starts, so a malformed body throws before
        // any stored phone is deleted.
        JSONArray a = result(json);
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share one transaction. If a row throws, endTransaction runs
        // without setTransactionSuccessful, everything rolls back and the old phone book stays
        // whole.
        db.beginTransaction();
        try {
            db.delete("phones", null, null);
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                PhoneObj p = new PhoneObj();
                p.setName(o.getString("NAME"));
                p.setDept(o.getString("DEPT"));
                p.setPhone(o.getString("PHONE"));
                p.setMobile(o.getString("MOBILE"));
                ContentValues v = new ContentValues();
                v.put("name", p.getName());
                v.put("dept", p.getDept());
                v.put("phone", p.getPhone());
                v.put("mobile", p.getMobile());
                db.insert("phones", null, v);
                list.add(p);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    /*.................................................. List heights ..................................................*/

    /**
     * Sizes a list inside a scroll view to all its visible rows; called right after setAdapter,
     * before layout, so rows are measured without a width limit at once and again at the list's
     * width once it is laid out, where wrapped text counts.
     */
    public void setListViewHeightBasedOnChildren(final ListView listView) {
        // With an UNSPECIFIED width each row takes its natural width, so long text counts as one
        // line and this first height can come out too small.
        setHeight(listView, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // post queues the second pass on the UI thread, so it runs after the pending layout has
        // given the list its width; called directly here, it would measure at width 0.
        listView.post(new Runnable() {
            @Override
            public void run() {
                setListViewHeightBasedOnChildren2(listView);
            }
        });
    }

    /**
     * The same after a group opens or closes; the list is laid out by then, so rows are measured at
     * its width and wrapped text counts.
     */
    public void setListViewHeightBasedOnChildren2(ListView listView) {
        // If the list has not been laid out yet, getWidth is 0 and every row is measured at zero
        // width.
        setHeight(listView, View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY));
    }

    private void setHeight(ListView listView, int widthSpec) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter the list keeps its current height.
        if (adapter == null)
            return;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds a fresh row for each position with no recycled view; the row is measured and
            // then dropped, and only its height is used.
            View row = adapter.getView(i, null, listView);
            // A row inflated outside the list has no layout params, which some layouts read while
            // measuring. MATCH_PARENT by WRAP_CONTENT matches how a list row is sized.
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1. For example, three rows of 100 px with
        // 2 px dividers give 300 + 2 × 2 = 304.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
