/*
 * Tests the sliding menu on home and on the news and ads pages. On home, one menu wraps the
 * content, shows the saved user name and opens by toggle or by a swipe from the right edge. Its
 * entries start the news, ads, home and earlier-bills pages, the last one through the login first.
 * The entry helper swipes, taps an entry with a finger and checks which activity started, so each
 * page's menu is reached as a user would reach it.
 */
package gaza.mincipality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import gaza.mincipality.Ads.AdsDetials;
import gaza.mincipality.Ads.AdsPage;
import gaza.mincipality.Bill.PervBillsPage;
import gaza.mincipality.News.NewsDetials;
import gaza.mincipality.News.NewsPage;
import gaza.mincipality.com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import gaza.mincipality.misc.user.LoginPage;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {

    @Test
    public void homeHasOneMenuWithTheUserNameOpenedByToggleOrAnEdgeSwipe() throws Exception {
        // The name is written to shared preferences before home starts, so the menu can show it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", 0).edit().putString("user_name", "ahmad").commit();
        ActivityController<home> c = Robolectric.buildActivity(home.class).setup();
        c.pause().resume(); // InflateMenu has now run in onCreate and at two onResumes
        home h = c.get();
        ViewGroup content = (ViewGroup) h.findViewById(android.R.id.content);
        // A single child under content means the menu wraps the page once, despite InflateMenu
        // running three times.
        assertEquals(1, content.getChildCount());
        SlidingMenu menu = (SlidingMenu) content.getChildAt(0);
        assertEquals(2, menu.getChildCount()); // the page under one menu
        assertNotNull(h.findViewById(R.id.lv_latest_new));
        TextView name = (TextView) h.findViewById(R.id.tv_slide_menu_name);
        assertEquals("ahmad", name.getText().toString());

        // The menu starts closed, so its name label is hidden.
        assertFalse(name.isShown());
        menu.toggle();
        assertTrue(name.isShown());
        menu.toggle();
        assertFalse(name.isShown());

        swipe(h);
        assertTrue(name.isShown());
        View decor = h.getWindow().getDecorView();
        Waits.finger(decor, 10, decor.getHeight() / 2, 0); // a tap beside the menu hides it
        assertFalse(name.isShown());
    }

    @Test
    public void menuOpensTheNewsAndTheAdsWithTheirDetailsAndHome() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get();
        NewsPage news = Robolectric.buildActivity(NewsPage.class, entry(h, R.id.menu_news, NewsPage.class)).setup().get();
        final ListView newsList = (ListView) news.findViewById(R.id.lv_latest_new);
        // The first item's image is awaited so the row is complete before the click.
        Waits.until(() -> newsList.getAdapter() != null && NewsPage.NewsLst.get(0).getAvatar() != null);
        newsList.performItemClick(newsList.getChildAt(0), 0, 0);
        Intent details = Shadows.shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetials.class.getName(), details.getComponent().getClassName());
        assertEquals("البلدية تبدأ تأهيل شبكة المياه في حي الرمال", details.getStringExtra("title"));

        AdsPage ads = Robolectric.buildActivity(AdsPage.class, entry(news, R.id.menu_ads, AdsPage.class)).setup().get();
        final ListView adsList = (ListView) ads.findViewById(R.id.lv_ads);
        Waits.until(() -> adsList.getAdapter() != null);
        assertEquals(2, adsList.getAdapter().getCount());
        // Position 1 is the second ad, with id 1 passed along.
        adsList.performItemClick(null, 1, 1);
        AdsDetials ad = Robolectric.buildActivity(AdsDetials.class, Shadows.shadowOf(ads).getNextStartedActivity()).setup().get();
        assertEquals("تمديد فترة خصم الالتزام بالتسديد", text(ad, R.id.tv_ads_title));
        assertTrue(text(ad, R.id.tv_ads_bdat).endsWith(" : 2026-12-10"));
        assertTrue(text(ad, R.id.tv_ads_detials).startsWith("تعلن البلدية عن تمديد خصم 10%"));
        // The home entry on the ad details page must start home; the returned intent is not
        // needed.
        entry(ad, R.id.menu_home, home.class);
    }

    @Test
    public void earlierBillsEntryAsksForTheLoginFirst() throws Exception {
        home h = Robolectric.buildActivity(home.class).setup().get(); // nobody logged in
        Intent login = entry(h, R.id.menu_prv_bills, LoginPage.class);
        // After the login, the returned intent leads to the earlier bills, not back to home.
        Intent next = Waits.login(login, "ahmad", "Gaza@2026");
        assertEquals(PervBillsPage.class.getName(), next.getComponent().getClassName());
        // The same entry used again now starts the earlier-bills page directly.
        entry(h, R.id.menu_prv_bills, PervBillsPage.class);
    }

    /** Opens the page's menu by a swipe from the right edge. */
    private static void swipe(Activity page) {
        View decor = page.getWindow().getDecorView();
        // The swipe starts two pixels inside the right edge at half height, where the menu's swipe
        // strip lies.
        Waits.finger(decor, decor.getWidth() - 2, decor.getHeight() / 2, -200);
    }

    /** Swipes the menu open, taps an entry with a finger and returns the intent it started, checking its page. */
    private static Intent entry(Activity page, int item, Class<?> opens) {
        swipe(page);
        Waits.tap(page.findViewById(item));
        // The started intent is read from the page that owns the menu.
        Intent i = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(opens.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Reads a TextView's text by id from the page.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
