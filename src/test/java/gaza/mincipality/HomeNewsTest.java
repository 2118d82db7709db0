/*
 * Covers home's news. Online, the list shows the stub news, and a row opens NewsDetials with its
 * title, date, text, image and text-size buttons. Offline, home shows a toast and its four tabs
 * still swap in their panels, even after the network returns mid-test. The offline test clears
 * home's static task field by reflection before building the page, so the page decides afresh
 * whether to fetch.
 */
package gaza.mincipality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import gaza.mincipality.News.NewsDetials;

@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    @Test
    public void homeListsTheStubNewsAndARowOpensItsDetails() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        final ListView list = (ListView) h.findViewById(R.id.lv_latest_new);
        // The adapter is set once the news arrive, so the count is read only after the wait.
        Waits.until(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // Each of the four positions gets its view built once, so every row's layout runs.
        for (int i = 0; i < 4; i++) {
            list.getAdapter().getView(i, null, list); // as scrolling does; the last one's text is short
        }
        assertEquals("البلدية تبدأ تأهيل شبكة المياه في حي الرمال", text(list.getChildAt(0), R.id.tv__news_slider_2));
        Waits.until(() -> home.NewsLst.get(0).getAvatar() != null); // its image, from news-portal.example
        // The row's own view and position 0 are passed, and the started intent is read back from
        // home.
        list.performItemClick(list.getChildAt(0), 0, 0);

        NewsDetials d = Robolectric.buildActivity(NewsDetials.class, Shadows.shadowOf(h).getNextStartedActivity()).setup().get();
        View page = d.getWindow().getDecorView();
        assertEquals("البلدية تبدأ تأهيل شبكة المياه في حي الرمال", text(page, R.id.tv_NewsTitleDetials));
        // Only the end of the date line is compared; the label before the separator is left out.
        assertTrue(text(page, R.id.tv_NewTitleDate).endsWith(" : 2026-12-20"));
        TextView details = (TextView) d.findViewById(R.id.tv_news_detials);
        assertTrue(details.getText().toString().startsWith("بدأت البلدية اليوم أعمال تأهيل شبكة المياه"));
        // The details page must show an image, which was loaded for the news item before the
        // click.
        assertNotNull(((ImageView) d.findViewById(R.id.img_NewsImgDetials)).getDrawable());
        // The starting size is kept so the buttons are judged by comparison, not by fixed sizes.
        float size = details.getTextSize();
        Waits.tap(d.findViewById(R.id.img_zoom_out)); // "+", at the right edge, under the menu's swipe strip
        assertTrue(details.getTextSize() > size);
        Waits.tap(d.findViewById(R.id.img_zoom_in));
        // Two shrink taps after one enlarge tap must bring the size below where it began.
        Waits.tap(d.findViewById(R.id.img_zoom_in));
        assertTrue(details.getTextSize() < size);
    }

    @Test
    public void offlineHomeSaysSoAndItsTabsStillWork() throws Exception {
        ShadowConnectivityManager net = Shadows.shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network means the page starts with no connection.
        net.setActiveNetworkInfo(null);
        Field task = home.class.getDeclaredField("task"); // as in a fresh start: no news task yet
        task.setAccessible(true);
        // The field is static, so it is set with a null instance.
        task.set(null, null);
        home h = Robolectric.buildActivity(home.class).setup().get();
        // The toast is read right after setup, so the connection check runs while the page is
        // created.
        assertEquals("لا يوجد اتصال بالانترنت", ShadowToast.getTextOfLatestToast());

        int[] tabs = {R.id.MyServices, R.id.Dalele, R.id.Complaints, R.id.AboutUs};
        int[] panels = {R.id.img_fatortee, R.id.img_proc_gudie, R.id.img_add_shakwa, R.id.tv_about_us_1_1};
        for (int i = 0; i < tabs.length; i++) {
            if (i == 2) { // the network comes back while the page is open
                net.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            }
            h.findViewById(tabs[i]).performClick();
            // Each tab swaps its panel in and the news list out, whether the network is down or
            // back.
            assertNotNull(h.findViewById(panels[i]));
            assertNull(h.findViewById(R.id.lv_latest_new));
        }
    }

    /**
     * Reads a TextView's text under the given view; a missing id or a view of another kind makes
     * it throw.
     */
    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
