/*
 * Robolectric tests for the share, gallery and my-creations screens. Each test writes real image
 * files, starts an activity, runs the main looper, and then checks drawn pixels, started intents,
 * toasts and permission requests. writeImage records every file and every directory it creates,
 * and cleanUp removes them after each test. saveAndShare stores the written file in the static
 * AddBackgroundActivity.savedFile, opens the share screen and waits for its image to load. The
 * share-intent assertions compare against that same static field.
 */
package com.auto.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.auto.background.changer.TextStickerDemo.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.ImageRepository;

@RunWith(RobolectricTestRunner.class)
public class ShareGalleryCreationTest {

    /**
     * Each row holds a button id name, the package it should target, and the label that appears in
     * the "doesn't installed" toast and in assertion messages.
     */
    private static final String[][] APPS = {
            {"iv_whatsapp", "com.whatsapp", "WhatsApp"},
            {"iv_instagram", "com.instagram.android", "Instagram"},
            {"iv_facebook", "com.facebook.katana", "Facebook"}};
    /**
     * A fixed path used by both my-creations tests, which seed or create this folder directly.
     */
    private static final File CREATIONS = new File("/mnt/sdcard/Auto Photo Cut Paste");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh instance for each test, so both lists start empty and cover only that
     * test's files.
     */
    private final List<File> written = new ArrayList<>();
    private final List<File> madeDirs = new ArrayList<>();

    @After
    public void cleanUp() {
        // Files are deleted first so that the directories are empty, because File.delete does not
        // remove a non-empty directory.
        for (File f : written) f.delete();
        // madeDirs holds the outermost directory first, so walking it backwards deletes the
        // deepest one first.
        for (int i = madeDirs.size() - 1; i >= 0; i--) madeDirs.get(i).delete();
    }

    private File writeImage(File dir, String name, int color, Bitmap.CompressFormat format) throws Exception {
        // This walks upward while a directory is missing, inserting each at the front. For dir
        // /a/b/c with only /a present, c is added and then b, which gives [b, c].
        for (File d = dir; d != null && !d.exists(); d = d.getParentFile()) madeDirs.add(0, d);
        // mkdirs returns false when the directory already exists, so isDirectory is checked first.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The image is a solid 60x40 colour. JPEG output is lossy, so the colour checks use
        // assertColorNear rather than exact equality.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        written.add(file);
        return file;
    }

    /** Saves a PNG where and as AddBackgroundActivity.saveBitmap does, and opens the share screen its way. */
    private ShareActivity saveAndShare(int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Auto Photo Cut Paste/");
        // This is set before the activity starts, because assertSendsSaved later compares the send
        // intent's stream against this static file.
        AddBackgroundActivity.savedFile = writeImage(dir, "20240102_10_20_30.png", color, Bitmap.CompressFormat.PNG);
        Uri uri = Uri.fromFile(AddBackgroundActivity.savedFile);
        Intent intent = new Intent(app, ShareActivity.class).setData(uri);
        // The URI goes in both as intent data and as the "uri" string extra, and the folder name
        // goes in as an extra too.
        intent.putExtra("uri", uri.toString());
        intent.putExtra("foldername", "Auto Photo Cut Paste");
        return openShare(intent);
    }

    /** Starts the share screen and waits (bounded) for Picasso to set the image. */
    private static ShareActivity openShare(Intent intent) throws Exception {
        // setup runs create, start and resume, so the layout and its views exist when this
        // returns.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.finalimg);
        // This polls at most 100 times. Each round advances the looper clock by 100 ms and sleeps
        // 20 ms of real time so that off-thread decoding can finish, which caps the wait at about
        // 2 s.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull("image never loaded", image.getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // past Picasso's fade-in
        return activity;
    }

    private void installApp(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".ShareActivity");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    private void click(Activity activity, String idName) {
        // The id is looked up by its resource name, so the tests can name buttons as plain
        // strings.
        activity.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())).performClick();
        // Drains the main looper so that work posted by the click has happened before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSendsSaved(Intent send, File file) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(app.getString(R.string.app_name)));
        assertTrue(text, text.contains("id=" + app.getPackageName()));
    }

    private static int centrePixel(ImageView view) {
        // The drawable is assumed to be a BitmapDrawable. For a 60x40 image this samples the pixel
        // at (30, 20).
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void assertColorNear(int expected, int actual) {
        // Sums the absolute differences of alpha, red, green and blue. For 0xFF2E7D32 against
        // 0xFF2F7C30 that is 0 + 1 + 1 + 2 = 4, which passes, and any sum of 24 or more fails.
        int d = Math.abs(Color.alpha(expected) - Color.alpha(actual)) + Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual) + " vs " + Integer.toHexString(expected), d < 24);
    }

    @Test
    public void shareShowsSavedImageInRoundedFrame() throws Exception {
        ShareActivity activity = saveAndShare(0xFF2E7D32);
        Screens.screenshot(activity, "share-screen.png");
        ImageView image = activity.findViewById(R.id.finalimg);
        // The centre of the loaded bitmap must keep the saved colour.
        assertColorNear(0xFF2E7D32, centrePixel(image));

        View frame = activity.findViewById(R.id.final_frame);
        Bitmap drawn = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(drawn));
        // Transparent corners show that the frame clips to a rounded shape. Colour at the
        // top-centre edge shows that the image reaches the frame's top edge.
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(0, Color.alpha(drawn.getPixel(frame.getWidth() - 1, frame.getHeight() - 1)));
        assertColorNear(0xFF2E7D32, drawn.getPixel(frame.getWidth() / 2, 0));
        assertColorNear(0xFF2E7D32, drawn.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));

        // Below API 21 the frame still clips to its rounded rectangle and shows the image.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        // SDK_INT is lowered only for this direct onSizeChanged call, so the frame rebuilds its
        // clipping under the lower-API branch.
        try {
            ((RoundCornerFrameLayout) frame).onSizeChanged(frame.getWidth(), frame.getHeight(), 0, 0);
        } finally {
            // This runs in finally so that the static field is reset to 35 even if onSizeChanged
            // throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Clearing to transparent stops pixels from the first drawing from satisfying the corner
        // check.
        drawn.eraseColor(0);
        frame.draw(new Canvas(drawn));
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertColorNear(0xFF2E7D32, drawn.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
    }

    @Test
    public void appButtonsSendSavedImageToInstalledApp() throws Exception {
        ShareActivity activity = saveAndShare(Color.BLUE);
        // With activity checking on, starting an intent that no activity answers throws instead of
        // being recorded, so all three apps are installed before any click.
        shadowOf(app).checkActivities(true);
        for (String[] a : APPS) installApp(a[1]);
        for (String[] a : APPS) {
            click(activity, a[0]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertNotNull(a[2], send);
            assertSendsSaved(send, AddBackgroundActivity.savedFile);
            assertEquals(a[1], send.getPackage());
        }
        // When the target app is present, none of the buttons shows a toast.
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void appButtonsToastWhenAppMissing() throws Exception {
        ShareActivity activity = saveAndShare(Color.BLUE);
        // Here no app is installed, so every click must show a toast built from the row's label
        // and start nothing.
        shadowOf(app).checkActivities(true);
        for (String[] a : APPS) {
            click(activity, a[0]);
            assertEquals(a[2] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void shareMoreBackAndHome() throws Exception {
        ShareActivity activity = saveAndShare(Color.BLUE);
        ShadowActivity shadow = shadowOf(activity);
        click(activity, "iv_Share_More");
        // The Share More button wraps the send intent in a system chooser.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSendsSaved(send, AddBackgroundActivity.savedFile);
        // No package is set, so the chooser is left to offer every app that can take the image.
        assertEquals(null, send.getPackage());

        click(activity, "ic_back");
        assertTrue(activity.isFinishing());

        // A second screen is opened because the first one is already finishing after back.
        ShareActivity other = saveAndShare(Color.BLUE);
        click(other, "home");
        assertEquals(StartActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // Home starts exactly one activity, the start screen, and finishes the share screen.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void galleryListsJpegsNewestFirstAndTapSharesIt() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Photo Cut Paste");
        // Opened before any image is written, the gallery shows its no-image text and an empty
        // grid.
        GalleryActivity empty = Robolectric.buildActivity(GalleryActivity.class, new Intent(app, GalleryActivity.class)).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_no_image).getVisibility());
        assertEquals(0, ((GridView) empty.findViewById(R.id.gallery_grid)).getCount());

        // Rounded down to whole seconds, since file systems may store modification times at
        // one-second precision. For example, 1234567 ms becomes 1234000.
        long now = System.currentTimeMillis() / 1000 * 1000;
        File old = writeImage(dir, "Photo_1.jpg", Color.RED, Bitmap.CompressFormat.JPEG);
        File newest = writeImage(dir, "Photo_2.jpg", Color.GREEN, Bitmap.CompressFormat.JPEG);
        File middle = writeImage(dir, "Photo_3.jpg", Color.BLUE, Bitmap.CompressFormat.JPEG);
        File png = writeImage(dir, "Photo_4.png", Color.BLACK, Bitmap.CompressFormat.PNG);
        File twin = writeImage(dir, "Photo_5.jpg", Color.RED, Bitmap.CompressFormat.JPEG);
        // old and twin get the same time, so their mutual order is not fixed and is checked below
        // as a set.
        old.setLastModified(now - 30000);
        twin.setLastModified(now - 30000);
        newest.setLastModified(now - 10000);
        middle.setLastModified(now - 20000);
        // The PNG is the newest file, yet it is expected to be missing from the grid. Only the
        // four JPEGs are listed, newest first.
        png.setLastModified(now);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(app, GalleryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.screenshot(gallery, "gallery-screen.png");
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.txt_no_image).getVisibility());
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        List<Uri> shown = new ArrayList<>();
        // Each grid item is a file Uri.
        for (int i = 0; i < grid.getCount(); i++) shown.add((Uri) grid.getItemAtPosition(i));
        assertEquals(Arrays.asList(Uri.fromFile(newest), Uri.fromFile(middle)), shown.subList(0, 2));
        assertEquals(new HashSet<>(Arrays.asList(Uri.fromFile(old), Uri.fromFile(twin))), new HashSet<>(shown.subList(2, shown.size())));
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        // Tapping position 1, the middle file, opens ShareActivity. The blue centre pixel and the
        // shared stream below confirm that the screen received that file.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        ShareActivity share = openShare(open);
        assertColorNear(Color.BLUE, centrePixel((ImageView) share.findViewById(R.id.finalimg)));
        click(share, "iv_Share_More");
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(middle), send.getParcelableExtra(Intent.EXTRA_STREAM));

        click(gallery, "btn_back");
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void myCreationsAsksPermissionThenListsNewestFirst() throws Exception {
        // imageList is a static list, so entries left by another test are cleared before this one
        // starts.
        ImageRepository.imageList.clear();
        File older = writeImage(CREATIONS, "20240101_09_00_00.png", Color.RED, Bitmap.CompressFormat.PNG);
        File newer = writeImage(CREATIONS, "20240102_09_00_00.png", Color.GREEN, Bitmap.CompressFormat.PNG);
        ActivityController<MyCreationActivity> controller =
                Robolectric.buildActivity(MyCreationActivity.class, new Intent(app, MyCreationActivity.class)).setup();
        MyCreationActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen asks for READ_EXTERNAL_STORAGE with request code 5 and keeps the grid hidden
        // until it is granted.
        assertEquals(5, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        GridView grid = activity.findViewById(R.id.lstList);
        assertEquals(View.INVISIBLE, grid.getVisibility());

        // Denied, answered as Android does: the screen, paused behind the dialog, gets the denial
        // and then resumes. It asks no more, and the grid stays hidden.
        controller.pause();
        activity.onRequestPermissionsResult(5, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
        // assertSame shows that resuming after the denial issued no new request.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertFalse(activity.isFinishing());

        // Opened anew, it asks again; a cancelled request (empty arrays) leaves it open.
        controller = Robolectric.buildActivity(MyCreationActivity.class, new Intent(app, MyCreationActivity.class)).setup();
        activity = controller.get();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, again.requestCode);
        // A cancelled request arrives with empty arrays, and the screen must neither crash nor
        // finish.
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertFalse(activity.isFinishing());

        // The permission is granted in the shadow first, so permission checks made by the screen
        // report it as granted. The pause and resume then replay the return from the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(5, again.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.screenshot(activity, "my-creation-screen.png");
        // The grid is looked up again after the resume before it is checked.
        grid = activity.findViewById(R.id.lstList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Grid items are absolute path strings, with the newer file listed first.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()),
                Arrays.asList(grid.getItemAtPosition(0), grid.getItemAtPosition(1)));
        // The first cell shows the newer, green image.
        assertColorNear(Color.GREEN, centrePixel((ImageView) grid.getChildAt(0)));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myCreationsHidesGridWhenFolderEmpty() throws Exception {
        ImageRepository.imageList.clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Creates the folder with no images in it, recording each directory it makes so cleanUp
        // removes it.
        for (File d = CREATIONS; !d.exists(); d = d.getParentFile()) madeDirs.add(0, d);
        assertTrue(CREATIONS.isDirectory() || CREATIONS.mkdirs());
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class, new Intent(app, MyCreationActivity.class)).setup().get();
        // With the permission already granted before start, the screen asks nothing, and the empty
        // folder leaves zero items and a hidden grid.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, ((GridView) activity.findViewById(R.id.lstList)).getCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lstList).getVisibility());
    }
}
