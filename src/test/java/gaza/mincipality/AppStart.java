package gaza.mincipality;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the manifest's launcher activity and writes the screen it
 * shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gaza.mincipality");
        Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity a = Robolectric.buildActivity(page, launch).setup().get();
        Waits.until(() -> home.NewsLst != null && home.NewsLst.get(0).getAvatar() != null);
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        FileOutputStream out = new FileOutputStream("target/screen.png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen of " + page.getName() + " written to target/screen.png");
    }
}
