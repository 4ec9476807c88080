/*
 * Boots the app as the launcher would and checks that the launcher activity is ProfileActivity. It
 * then renders the activity's window into a 1080 by 1920 bitmap and writes it as a PNG under
 * target. NATIVE graphics mode makes Robolectric draw real pixels, so the screenshot is not blank.
 */
package com.dalderex.parallellive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The start command: the app starts as Android starts it, prints the activity it shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void startsTheLauncherActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app's static appContext must already hold the running application before any
        // activity starts.
        assertSame(app, ApplicationClass.appContext);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the manifest's launch intent rather than being named, so
        // the test follows whatever the manifest declares.
        Class<? extends Activity> shown = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(shown, launch).setup().get();
        // Runs the work the activity posted during setup before its class is checked.
        ShadowLooper.idleMainLooper();
        System.out.println("Showing: " + activity.getClass().getName());
        assertEquals(ProfileActivity.class, activity.getClass());

        View root = activity.getWindow().getDecorView();
        // The decor view has no size in a test, so it is measured and laid out at exactly the
        // screenshot size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target", "screenshot-" + shown.getSimpleName() + ".png");
        // mkdirs creates target if it is missing, since FileOutputStream does not create parent
        // folders.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getPath());
    }
}
