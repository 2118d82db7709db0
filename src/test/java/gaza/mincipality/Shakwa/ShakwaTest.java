/*
 * Tests the complaint screens. It files a complaint with a photo and a map place, refuses a form
 * without an address or type, sends while the lists are still loading, and reopens a locally kept
 * complaint with its fields filled. Each test starts logged out, and open goes from home's
 * Complaints tab through the login page when needed. ShakwaPage keeps the photo and coordinates in
 * static fields, which the tests read directly and which a new complaint must start without. The
 * slow-network test holds background tasks in a list and runs them by hand to decide when data
 * arrives.
 */
package gaza.mincipality.Shakwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import gaza.mincipality.R;
import gaza.mincipality.Waits;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class ShakwaTest {

    @Before
    public void loggedOut() {
        // Clearing the static user name makes every test start logged out, whatever an earlier
        // test left behind.
        home.UserName = "";
    }

    /** home → Complaints tab → the icon (→ LoginPage as ahmad when logged out) → the page, built. */
    private <T extends Activity> T open(int icon, Class<T> page) throws InterruptedException {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.Complaints).performClick();
        h.findViewById(icon).performClick();
        // The icon starts either the login page or the target page, and the intent is read back
        // from home.
        Intent next = shadowOf(h).getNextStartedActivity();
        // An empty user name means the started intent is the login page's, so the login runs first
        // and the intent it returns is built instead.
        if (home.UserName.equals(""))
            next = Waits.login(next, "ahmad", "Gaza@2026");
        return Robolectric.buildActivity(page, next).setup().get();
    }

    /**
     * Works for edit fields as well, since an EditText is a TextView.
     */
    private static void fill(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void complaintWithPhotoAndPlaceIsListedWithItsReply() throws Exception {
        final ShakwaPage page = open(R.id.img_add_shakwa, ShakwaPage.class);
        final Spinner type = (Spinner) page.findViewById(R.id.tv_shakwa_type);
        final Spinner area = (Spinner) page.findViewById(R.id.sp_area);
        final Spinner sub = (Spinner) page.findViewById(R.id.sp_sub_type);
        // Types and areas arrive from background loads; selecting before that would find no items.
        Waits.until(() -> type.getAdapter() != null && area.getAdapter() != null);
        // Choosing a type loads its sub types, which are awaited by their first item.
        type.setSelection(1);
        area.setSelection(1);
        Waits.until(() -> sub.getCount() > 0 && sub.getItemAtPosition(0).equals("انقطاع المياه"));
        // The nano time makes the address unique, so the server's last row can be matched to this
        // complaint alone.
        String addr = "الرمال - شارع الجلاء " + System.nanoTime();
        fill(page, R.id.tv_shakwa_addr, addr);
        fill(page, R.id.tv_shakwa_text, "انقطاع المياه منذ يومين");

        // a photo from the gallery: the picker returns its Uri
        page.findViewById(R.id.img_shakwa_show).performClick();
        // Item 1 of the chooser dialog is the gallery; item 0, used later, is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(page).getNextStartedActivity();
        Uri photo = Uri.parse("content://gallery.example/images/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small PNG is encoded so the page decodes a real image from the stream.
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver serves these bytes for the picked Uri, as a gallery would.
        shadowOf(page.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // The result is returned against the pick intent the page started, which is how the page
        // matches its reply.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // a place tapped on Map2
        page.findViewById(R.id.img_shk_map_ico).performClick();
        Intent pickPlace = shadowOf(page).getNextStartedActivity();
        Map2 map = Robolectric.buildActivity(Map2.class, pickPlace).setup().get();
        MapView mv = (MapView) map.findViewById(R.id.mapview);
        // A tap at pixel (60, 80) goes straight to the map's events overlay, and Map2 answers by
        // setting its result with the tapped place.
        for (Overlay o : mv.getOverlays())
            if (o instanceof MapEventsOverlay)
                o.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 80, 0), mv);
        Intent place = shadowOf(map).getResultIntent();
        // Map2's result code and intent are passed on as the reply to the complaint page's place
        // request.
        shadowOf(page).receiveResult(pickPlace, shadowOf(map).getResultCode(), place);
        // The latitude travels as a string extra and ends up in ShakwaPage's static latitude.
        assertEquals(Double.valueOf(place.getStringExtra("latitude")), ShakwaPage.latitude, 0.0);
        assertEquals("تم تحديد الموقع", ((TextView) page.findViewById(R.id.edt_shk_map_hint_loc)).getText().toString());

        page.findViewById(R.id.btn_shakwa_send).performClick();
        // The page finishes once the send succeeds, so finishing marks the end of the send.
        Waits.until(page::isFinishing);
        assertEquals("تم الارسال", ShadowToast.getTextOfLatestToast());

        // my complaints: the new one is the server's last row; it opens ShakwaDetials with the reply
        shklstPage list = open(R.id.img_shakwa_show, shklstPage.class);
        // The sent tab lists complaints already sent, and the static progress dialog stays up
        // while they load.
        list.findViewById(R.id.tv_shk_lst_sended).performClick();
        Waits.until(() -> !shklstPage.progress.isShowing());
        ListView lv = (ListView) list.findViewById(R.id.shakwa_show_lst);
        // Counted after loading, so this is the position of the newest row.
        int last = lv.getCount() - 1;
        assertEquals(addr, ((ShakwaObj) lv.getItemAtPosition(last)).getAddress());
        lv.performItemClick(null, last, 0);
        ShakwaDetials d = Robolectric.buildActivity(ShakwaDetials.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("العنوان : " + addr, ((TextView) d.findViewById(R.id.tv_shk_dtl_addr)).getText().toString());
        assertEquals("الرد : قيد المعالجة", ((TextView) d.findViewById(R.id.tv_shk_dtl_replay)).getText().toString());

        // the next new complaint starts without that photo and place; its photo comes from the camera,
        // whose result holds the thumbnail in the "data" extra
        ShakwaPage next = open(R.id.img_add_shakwa, ShakwaPage.class);
        // Starting a new complaint page clears the static photo and latitude, so the last
        // complaint's values do not carry over.
        assertNull(ShakwaPage.Image);
        assertEquals(0.0, ShakwaPage.latitude, 0.0);
        // The camera permission is granted first, so choosing the camera starts the capture
        // instead of asking.
        shadowOf(next.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        next.findViewById(R.id.img_shakwa_show).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Bitmap thumb = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(next).receiveResult(shadowOf(next).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", thumb));
        assertEquals(thumb, ShakwaPage.Image);
    }

    @Test
    public void emptyAddressOrNoTypeIsRefused() throws Exception {
        final ShakwaPage page = open(R.id.img_add_shakwa, ShakwaPage.class);
        // Types are loaded but none is picked, so the refusals below come from the form and not
        // from empty lists.
        Waits.until(() -> ((Spinner) page.findViewById(R.id.tv_shakwa_type)).getAdapter() != null);
        fill(page, R.id.tv_shakwa_text, "تراكم النفايات");
        page.findViewById(R.id.btn_shakwa_send).performClick();
        // The address is checked first and marked with a field error; the type check only shows a
        // toast.
        assertEquals("الرجاء ادخال العنوان", ((TextView) page.findViewById(R.id.tv_shakwa_addr)).getError().toString());
        fill(page, R.id.tv_shakwa_addr, "الدرج - شارع الوحدة");
        page.findViewById(R.id.btn_shakwa_send).performClick();
        assertEquals("الرجاء ادخال نوع الشكوى", ShadowToast.getTextOfLatestToast());
        // A refused form leaves the page open.
        assertFalse(page.isFinishing());
    }

    /** Send pressed while the lists are still on their way (a slow network holds every request). */
    @Test
    public void sendBeforeTheListsArrive() throws Exception {
        final ShakwaPage first = open(R.id.img_add_shakwa, ShakwaPage.class); // a complaint whose sub types came
        final Spinner firstType = (Spinner) first.findViewById(R.id.tv_shakwa_type);
        final Spinner firstSub = (Spinner) first.findViewById(R.id.sp_sub_type);
        // This first page loads its types and sub types normally, before any task is held.
        Waits.until(() -> firstType.getAdapter() != null);
        firstType.setSelection(1);
        Waits.until(() -> firstSub.getCount() > 0 && firstSub.getItemAtPosition(0).equals("انقطاع المياه"));

        final List<Runnable> held = new ArrayList<>();
        // From here every AsyncTask is queued in the list instead of running, as a slow network
        // would hold it.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // Built without an intent, the page starts blank, and its list requests wait in the held
        // list.
        final ShakwaPage page = Robolectric.buildActivity(ShakwaPage.class).setup().get(); // the next new complaint
        fill(page, R.id.tv_shakwa_addr, "التفاح - شارع يافا");
        fill(page, R.id.tv_shakwa_text, "تسرب في خط المياه");
        page.findViewById(R.id.btn_shakwa_send).performClick(); // no types yet
        assertEquals("الرجاء ادخال نوع الشكوى", ShadowToast.getTextOfLatestToast());

        while (!held.isEmpty()) held.remove(0).run(); // the areas and the types arrive
        // Idling delivers the results that the tasks posted back to the main thread.
        ShadowLooper.idleMainLooper();
        ((Spinner) page.findViewById(R.id.tv_shakwa_type)).setSelection(1);
        ((Spinner) page.findViewById(R.id.sp_area)).setSelection(3);
        // Choosing a type queues its sub-type request, which stays held until after the press.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btn_shakwa_send).performClick(); // its sub types not here yet: sent with the type
        while (!held.isEmpty()) held.remove(0).run();
        Waits.until(page::isFinishing);
        assertEquals("تم الارسال", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localComplaintReopensPrefilled() throws Exception {
        shklstPage list = open(R.id.img_shakwa_show, shklstPage.class);
        // The progress dialog is static and shows until the list has loaded.
        Waits.until(() -> !shklstPage.progress.isShowing());
        // The in-progress tab lists locally kept complaints, and a row reopens ShakwaPage instead
        // of the details page.
        list.findViewById(R.id.tv_shk_lst_inprogress).performClick();
        ListView lv = (ListView) list.findViewById(R.id.shakwa_show_lst);
        ShakwaObj row = (ShakwaObj) lv.getItemAtPosition(0);
        lv.performItemClick(null, 0, 0);
        final ShakwaPage page = Robolectric.buildActivity(ShakwaPage.class, shadowOf(list).getNextStartedActivity()).setup().get();
        final Spinner type = (Spinner) page.findViewById(R.id.tv_shakwa_type);
        Waits.until(() -> type.getAdapter() != null);
        assertEquals(row.getAddress(), ((TextView) page.findViewById(R.id.tv_shakwa_addr)).getText().toString());
        assertEquals(row.getDetails(), ((TextView) page.findViewById(R.id.tv_shakwa_text)).getText().toString());
        // The row's type id is used as the spinner position, so it must match the order of the
        // loaded types.
        assertEquals(Integer.parseInt(row.getTypeid()), type.getSelectedItemPosition());
        // The row's latitude string is parsed into the page's static latitude when the page is
        // reopened.
        assertEquals(Double.parseDouble(row.getLatitude()), ShakwaPage.latitude, 0.0);
    }
}
