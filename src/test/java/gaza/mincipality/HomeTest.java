/*
 * Checks that the package's launch intent targets home, and that home, started from that intent,
 * shows its four tab labels in order.
 */
package gaza.mincipality;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherIsHomeWithItsFourTabs() {
        // The intent comes from the manifest's launcher entry, so the check fails if another
        // activity holds that entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gaza.mincipality");
        assertEquals(home.class.getName(), launch.getComponent().getClassName());
        home h = Robolectric.buildActivity(home.class, launch).setup().get();
        int[] tabs = {R.id.MyServices, R.id.Dalele, R.id.Complaints, R.id.AboutUs};
        String[] labels = {"خدماتي", "دليلك", "الشكاوي", "من نحن"};
        // Tabs and labels are paired by index, so both arrays must keep the same order.
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(labels[i], ((TextView) h.findViewById(tabs[i])).getText().toString());
        }
    }
}
