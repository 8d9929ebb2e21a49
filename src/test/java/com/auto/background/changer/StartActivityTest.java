/*
 * Robolectric test that resolves the app's launcher activity through the package manager, as the
 * system does on launch, and starts it. It then checks that each of the start screen's four
 * buttons starts the expected screen. The Cut Photo button goes through an image-picker chooser
 * and a returned result before the eraser screen opens. launch is static and package-visible, so
 * other tests in this package can use it.
 */
package com.auto.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.auto.background.changer.TextStickerDemo.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Launches the app the way Android does: the activity that answers MAIN/LAUNCHER. */
    static Activity launch() throws Exception {
        // setPackage limits resolution to this app's own manifest entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The test fails if no activity, or more than one, answers MAIN/LAUNCHER.
        assertEquals(1, found.size());
        // The manifest's class name is loaded by reflection. asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // Drains the main looper so that work posted during startup has run before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensStartAndItsButtonsOpenEachScreen() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof StartActivity);
        Screens.screenshot(activity, "start-screen.png");
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btn_cut_photo).performClick();
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri photo = Uri.parse("file:///sdcard/photo.jpg");
        // Feeds RESULT_OK with the photo URI back through the chooser request, which must then
        // start EraserActivity with that URI as its data.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        Intent eraser = shadow.getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(photo, eraser.getData());

        activity.findViewById(R.id.btn_add_background).performClick();
        Intent add = shadow.getNextStartedActivity();
        assertEquals(AddBackgroundActivity.class.getName(), add.getComponent().getClassName());
        // The default is false, so a missing fromMain extra fails this check.
        assertTrue(add.getBooleanExtra("fromMain", false));

        activity.findViewById(R.id.btn_my_creation).performClick();
        // Each getNextStartedActivity call consumes one started intent, so each assertion sees
        // only the click just before it.
        assertEquals(MyCreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
