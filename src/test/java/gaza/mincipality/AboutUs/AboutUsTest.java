package gaza.mincipality.AboutUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import gaza.mincipality.R;
import gaza.mincipality.home;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    /** home → About us tab → the item; the intent it starts. */
    private static Intent tap(int item) {
        home h = Robolectric.buildActivity(home.class).setup().get();
        h.findViewById(R.id.AboutUs).performClick();
        h.findViewById(item).performClick();
        return Shadows.shadowOf(h).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // where long titles wrap
    public void committeeGroupExpandsAndTheListGrowsToShowItsRows() {
        CommitteesPage page = Robolectric.buildActivity(CommitteesPage.class, tap(R.id.tv_about_us_1_6)).setup().get();
        ExpandableListView list = (ExpandableListView) page.findViewById(R.id.expandableListView1);
        ShadowLooper.idleMainLooper();
        int closed = list.getLayoutParams().height; // on first open already as at the list's width, after a collapse
        assertEquals(12, list.getExpandableListAdapter().getGroupCount());

        list.expandGroup(2);
        ShadowLooper.idleMainLooper();
        assertEquals(15, list.getAdapter().getCount());
        assertTrue(list.getLayoutParams().height > closed);
        assertEquals(15, list.getChildCount());

        list.collapseGroup(2);
        ShadowLooper.idleMainLooper();
        assertEquals(closed, list.getLayoutParams().height);
    }

    @Test
    public void socialLinksOpenTheWebOrTheInstalledApp() {
        assertEquals("https://twitter.com/examplecity", tap(R.id.tv_about_us_4_2).getDataString());
        assertEquals("https://www.facebook.com/examplecity", tap(R.id.tv_about_us_4_1).getDataString());

        for (String app : new String[]{"com.facebook.katana", "com.instagram.android"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = app;
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplecity", tap(R.id.tv_about_us_4_1).getDataString());
        Intent insta = tap(R.id.tv_insta);
        assertEquals("http://instagram.com/_u/examplecity", insta.getDataString());
        assertEquals("com.instagram.android", insta.getPackage());
    }
}
