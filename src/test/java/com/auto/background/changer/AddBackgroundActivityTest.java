/*
 * Drives AddBackgroundActivity under Robolectric as a user would. Each test opens the screen
 * through open, presses tabs and buttons, and answers the activities it starts with receiveResult.
 * It checks the canvas by drawing it to a bitmap and sampling pixels. Gestures go to the window
 * through Screens.fingers so the overlays' own touch handling runs, and the main looper is idled
 * after each step because the screen queues its work there. Static fields of FeatherActivity,
 * TextDemoActivity and MediaProvider carry values between the screen and the tests.
 */
package com.auto.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.auto.background.changer.Screens.draw;
import static com.auto.background.changer.Screens.fingers;
import static com.auto.background.changer.Screens.screenshot;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.auto.background.changer.TextStickerDemo.StickerImageView;
import com.auto.background.changer.TextStickerDemo.TextDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AddBackgroundActivityTest {

    /**
     * Opaque pure red, which the colour test expects from hue 0 with saturation and value at 100.
     */
    private static final int RED = 0xFFFF0000;

    /**
     * Android's media provider, which Robolectric lacks: starting IMAGE_CAPTURE with a file://
     * EXTRA_OUTPUT makes the framework scan that file and hand the camera its content Uri.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Holds the argument of the last call; the camera test reads it back as the path of the
         * file the screen had scanned.
         */
        static String scanned;
        @Override public boolean onCreate() { return true; }
        /**
         * Every call returns the same content Uri under EXTRA_STREAM, and the camera test expects
         * exactly that Uri as EXTRA_OUTPUT.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }
        /**
         * The remaining operations return null or 0 because the tests only go through call.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- helpers ----

    private static void idle() {
        // Runs the tasks already due on the main looper; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen as the start screen (fromMain) or the feather screen does. */
    private static AddBackgroundActivity open(boolean fromMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBackgroundActivity.class);
        if (fromMain) {
            intent.putExtra("fromMain", true);
        }
        // setup runs the activity through create, start, resume and becoming visible, so its views
        // have been laid out before the checks.
        AddBackgroundActivity activity = Robolectric.buildActivity(AddBackgroundActivity.class, intent).setup().get();
        idle();
        idle();
        return activity;
    }

    /**
     * Fills a w x h bitmap with one colour and writes it at quality 100, creating parent folders
     * first. JPEG is lossy, so colour checks on such files go through assertColor's tolerance.
     */
    private static File writeImage(File file, int color, int w, int h, Bitmap.CompressFormat format) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    private static int centre(Bitmap bitmap) {
        // Integer middle pixel: for a 200x100 bitmap this is (100, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int resColor(int resId) {
        // Decodes the drawable from resources and samples its centre, so presets and stickers can
        // be compared with what the canvas shows.
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId));
    }

    private static void assertColor(int expected, int actual) {
        // Checks the four 8-bit channels in turn (blue at shift 0, then green, red and alpha),
        // allowing a difference of up to 8 in each. For example, 0xFFF80305 passes against red
        // 0xFFFF0000, since red differs by 7, green by 3 and blue by 5.
        for (int shift = 0; shift < 32; shift += 8) {
            int e = (expected >>> shift) & 0xFF, a = (actual >>> shift) & 0xFF;
            assertTrue(String.format("expected %08x, got %08x", expected, actual), Math.abs(e - a) <= 8);
        }
    }

    /** Sends one touch event to the window at window coordinates, as the screen would. */
    private static void tap(Activity activity, float x, float y) {
        // A tap is a down and an up at the same point, with no move in between.
        fingers(activity, MotionEvent.ACTION_DOWN, x, y);
        fingers(activity, MotionEvent.ACTION_UP, x, y);
    }

    /** The centre of a view in window coordinates. */
    private static float[] centreOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner, so adding half the size gives the centre
        // in the same window coordinates that fingers takes.
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static RelativeLayout stickers(Activity activity) {
        return (RelativeLayout) activity.findViewById(R.id.txt_sticker_rel);
    }

    private static View item(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // must use positions that are on screen.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the colour dialog from the background tab, sets its three bars, presses the given
     * button, and checks that the dialog has closed.
     */
    private static void pickColor(Activity activity, int hue, int sat, int value, int button) {
        activity.findViewById(R.id.colorback).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The bars' parent is found by searching the dialog's view tree. Its children 1, 2 and 3
        // are set as hue, saturation and value in that order, and child 0 is left alone.
        ViewGroup layout = findBarsParent(dialog.getWindow().getDecorView());
        ((SeekBar) layout.getChildAt(1)).setProgress(hue);
        ((SeekBar) layout.getChildAt(2)).setProgress(sat);
        ((SeekBar) layout.getChildAt(3)).setProgress(value);
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    private static ViewGroup findBarsParent(View view) {
        // Depth-first search that returns the parent of the first SeekBar found, or null when the
        // tree has none.
        if (view instanceof SeekBar) {
            return (ViewGroup) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = findBarsParent(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text tab, types in TextDemoActivity, picks a font and returns its result. */
    private static StickerImageView addText(AddBackgroundActivity activity, String text, int fontPosition) {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_text).performClick();
        idle();
        // Keeps the intent the screen started, so the editor can be built from it and its result
        // sent back to the same request.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(TextDemoActivity.class.getName(), started.intent.getComponent().getClassName());
        // The text editor is expected to be started with request code 101.
        assertEquals(101, started.requestCode);

        TextDemoActivity editor = Robolectric.buildActivity(TextDemoActivity.class, started.intent).setup().get();
        idle();
        ((EditText) editor.findViewById(R.id.edit_text)).setText(text);
        // The fragment's list takes the <fragment> tag's id.
        ListView fonts = (ListView) editor.findViewById(R.id.font_list);
        // The font list is expected to hold 40 entries. The row clicked below comes from
        // getChildAt, so fontPosition must be a row already laid out.
        assertEquals(40, fonts.getAdapter().getCount());
        fonts.performItemClick(fonts.getChildAt(fontPosition), fontPosition, fontPosition);
        screenshot(editor, "text-editor.png");
        editor.findViewById(R.id.btn_done).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Hands the editor's result code and intent to the screen's onActivityResult, as the
        // framework would after the editor finishes.
        shadow.receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        RelativeLayout container = stickers(activity);
        // The new text sticker is taken to be appended last in the overlay container.
        return (StickerImageView) container.getChildAt(container.getChildCount() - 1);
    }

    private static ImageView addSticker(AddBackgroundActivity activity, int position) {
        activity.findViewById(R.id.btn_sticker).performClick();
        idle();
        // Opening the sticker tab and tapping a row adds that sticker; like addText, this returns
        // the container's last child.
        item(activity, R.id.sticker_recyclerview, position).performClick();
        idle();
        RelativeLayout container = stickers(activity);
        return (ImageView) container.getChildAt(container.getChildCount() - 1);
    }

    private static boolean controlsShown(StickerImageView sticker) {
        // Controls count as shown when the sticker has a background, which is its border, and its
        // second child, its delete control, is visible.
        return sticker.getBackground() != null && sticker.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    // ---- jobs ----

    @Test
    public void presetsSetTheirPictureSizedToFitAndARandomOneOpens() throws Exception {
        AddBackgroundActivity activity = open(true);
        View canvas = activity.findViewById(R.id.rel);
        ImageView image = (ImageView) activity.findViewById(R.id.image);
        Bitmap opened = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int openedColor = centre(opened);
        boolean isPreset = false;
        for (int i = 1; i <= 20; i++) {
            int id = activity.getResources().getIdentifier("b" + i, "drawable", activity.getPackageName());
            // getIdentifier returns 0 for a missing name, and those are skipped. The opened
            // picture counts as a preset when its centre colour matches any of b1 to b20.
            isPreset |= id != 0 && resColor(id) == openedColor;
        }
        assertTrue(isPreset);

        activity.findViewById(R.id.btn_bg).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.res_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bg_container_lay).getVisibility());

        activity.findViewById(R.id.b5).performClick();
        idle();
        View main = activity.findViewById(R.id.main_rel);
        // 60x90 preset fits the 320 x (470 - 47) area: full height, width kept in proportion.
        assertEquals(main.getHeight(), canvas.getHeight());
        // Width follows the 60:90 ratio within 1 px of rounding. For example, a height of 423
        // gives 423 x 60 / 90 = 282.
        assertEquals(Math.round(canvas.getHeight() * 60f / 90f), canvas.getWidth(), 1);
        // The canvas is centred across the main area.
        assertEquals((main.getWidth() - canvas.getWidth()) / 2, canvas.getLeft());
        assertColor(resColor(R.drawable.b5), centre(draw(canvas)));
        screenshot(activity, "add-background-preset.png");
    }

    @Test
    public void openedFromFeatherShowsBackgroundTabAndTheCutOut() {
        Bitmap cutout = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.GREEN);
        // The cut-out reaches the screen through a static field. The finally block clears it so
        // later tests do not find it set.
        FeatherActivity.currentBitmap = cutout;
        try {
            AddBackgroundActivity activity = open(false);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.bg_container_lay).getVisibility());
            // Opened without fromMain, the screen adds the cut-out as the single overlay, showing
            // that same bitmap.
            assertEquals(1, stickers(activity).getChildCount());
            assertEquals(cutout, ((BitmapDrawable) ((ImageView) stickers(activity).getChildAt(0)).getDrawable()).getBitmap());
        } finally {
            FeatherActivity.currentBitmap = null;
        }
    }

    @Test
    public void colourPickerOkFillsTheCanvasAndCancelChangesNothing() {
        AddBackgroundActivity activity = open(true);
        activity.findViewById(R.id.btn_bg).performClick();
        idle();
        View canvas = activity.findViewById(R.id.rel);
        View main = activity.findViewById(R.id.main_rel);

        // Hue 0 with full saturation and value is red; OK also resizes the canvas to fill the main
        // area.
        pickColor(activity, 0, 100, 100, AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getWidth(), canvas.getWidth());
        assertEquals(main.getHeight(), canvas.getHeight());
        Bitmap filled = draw(canvas);
        // Sampling both a corner pixel and the centre shows that the fill covers the whole canvas,
        // not just part of it.
        assertColor(RED, filled.getPixel(1, 1));
        assertColor(RED, centre(filled));

        // Hue 240 would be blue, but Cancel is pressed, so sameAs must find every pixel unchanged.
        pickColor(activity, 240, 100, 100, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(filled.sameAs(draw(canvas)));
    }

    @Test
    public void galleryAndCameraPhotosBecomeTheBackground() throws Exception {
        // The provider is registered under the media authority before the screen starts, so the
        // camera flow can reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AddBackgroundActivity activity = open(true);
        ShadowActivity shadow = shadowOf(activity);
        View canvas = activity.findViewById(R.id.rel);
        activity.findViewById(R.id.btn_bg).performClick();
        idle();

        activity.findViewById(R.id.gal1).performClick();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // The gallery button starts a chooser with request code 9072, wrapping an ACTION_PICK for
        // any image type under EXTRA_INTENT.
        assertEquals(9072, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File photo = writeImage(new File(activity.getCacheDir(), "photo.png"), Color.BLUE, 200, 100, Bitmap.CompressFormat.PNG);
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertEquals(activity.findViewById(R.id.main_rel).getWidth(), canvas.getWidth());
        // The 200x100 photo is twice as wide as tall, so it fills the width and gets half that
        // height, within 1 px.
        assertEquals(canvas.getWidth() / 2, canvas.getHeight(), 1);
        assertColor(Color.BLUE, centre(draw(canvas)));

        activity.findViewById(R.id.cam1).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The camera button uses request code 9062, and its EXTRA_OUTPUT is the Uri that
        // MediaProvider returned for the scanned file.
        assertEquals(9062, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(Uri.parse("content://media/external/images/media/1"), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File output = new File(MediaProvider.scanned);
        File expectedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Photo Cut Paste/.temp");
        assertEquals(new File(expectedDir, "temp1.jpg"), output);
        // The temp file must already exist when the camera starts, since it was scanned.
        assertTrue(output.isFile());
        // The camera app writes its capture into the EXTRA_OUTPUT file.
        writeImage(output, Color.YELLOW, 120, 160, Bitmap.CompressFormat.JPEG);
        // The camera result carries no data, so the screen has to read the picture back from the
        // file it created.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // The 120x160 capture is taller than wide, so it fills the height.
        assertEquals(activity.findViewById(R.id.main_rel).getHeight(), canvas.getHeight());
        assertColor(Color.YELLOW, centre(draw(canvas)));
        screenshot(activity, "add-background-camera.png");
    }

    @Test
    public void unreadableOrCancelledPhotoResultsKeepTheBackground() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        AddBackgroundActivity activity = open(true);
        ShadowActivity shadow = shadowOf(activity);
        View canvas = activity.findViewById(R.id.rel);
        // Snapshot taken before any import, compared with the canvas at the end.
        Bitmap before = draw(canvas);

        activity.findViewById(R.id.gal1).performClick();
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        File broken = new File(activity.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes("UTF-8"));
        }
        // The file holds text bytes, so decoding fails and the screen shows its import_error
        // toast.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        idle();
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());

        // A camera that wrote nothing leaves the empty temp file.
        ShadowToast.reset();
        activity.findViewById(R.id.cam1).performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The temp file is still empty, which gives the same error toast.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());

        // A cancelled pick is ignored.
        ShadowToast.reset();
        activity.findViewById(R.id.gal1).performClick();
        // RESULT_CANCELED must produce no toast and leave every canvas pixel as it was before.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(before.sameAs(draw(canvas)));
    }

    @Test
    public void cutOutTabListsSavedPngsNewestFirstAndTappingAddsAMovableOverlay() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Photo Cut Paste");
        // Only the three PNG files should be listed; the JPEG is left out.
        File older = writeImage(new File(dir, "older.png"), Color.BLUE, 60, 60, Bitmap.CompressFormat.PNG);
        File newer = writeImage(new File(dir, "newer.png"), Color.MAGENTA, 60, 60, Bitmap.CompressFormat.PNG);
        writeImage(new File(dir, "photo.jpg"), Color.GREEN, 60, 60, Bitmap.CompressFormat.JPEG);
        File twin = writeImage(new File(dir, "twin.png"), Color.BLUE, 60, 60, Bitmap.CompressFormat.PNG);
        older.setLastModified(1_000_000_000_000L);
        twin.setLastModified(1_000_000_000_000L);
        // The newer file gets a later modification time than the other two. older and twin share
        // one time and are both blue, so position 1 is blue whichever of them sorts first.
        newer.setLastModified(1_100_000_000_000L);

        AddBackgroundActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cutout_recyclerview).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txt_no_image).getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.cutout_recyclerview)).getAdapter().getItemCount());
        View first = item(activity, R.id.cutout_recyclerview, 0);
        assertColor(Color.MAGENTA, centre(((BitmapDrawable) ((ImageView) first).getDrawable()).getBitmap()));
        assertColor(Color.BLUE, centre(((BitmapDrawable) ((ImageView) item(activity, R.id.cutout_recyclerview, 1)).getDrawable()).getBitmap()));

        first.performClick();
        // Polls up to 100 times with 20 ms pauses, giving work done off the main looper time to
        // add the overlay.
        for (int i = 0; i < 100 && stickers(activity).getChildCount() == 0; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(1, stickers(activity).getChildCount());
        ImageView overlay = (ImageView) stickers(activity).getChildAt(0);
        assertColor(Color.MAGENTA, centre(((BitmapDrawable) overlay.getDrawable()).getBitmap()));
        // Runs main-looper tasks delayed by up to one second before the gestures start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // One finger drags; two fingers scale and rotate (snapping onto the right angle).
        float[] c = centreOf(overlay);
        fingers(activity, MotionEvent.ACTION_DOWN, c[0], c[1]);
        // Touching an image overlay is expected to show the delete button at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());
        fingers(activity, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 20);
        fingers(activity, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 20);
        // Translation equals the finger's move of 30 and 20 px.
        assertEquals(30f, overlay.getTranslationX(), 0.01f);
        assertEquals(20f, overlay.getTranslationY(), 0.01f);

        // Fingers 50 px apart spread to 100 px and turn by 40 degrees in five moves; then a
        // second pinch turns on by 48 degrees, which snaps onto 90.
        c = centreOf(overlay);
        // Distance 50 to 100 gives scale 100 / 50 = 2, and the angle goes from 0 to 40 degrees.
        pinch(activity, c, 50, 100, 0, 40, 5);
        assertEquals(2f, overlay.getScaleX(), 0.02f);
        assertEquals(2f, overlay.getScaleY(), 0.02f);
        assertEquals(40f, overlay.getRotation(), 1f);
        // The distance stays 40, so the ratio of 1 keeps the scale at 2, while 40 + 48 = 88
        // degrees is expected to snap to 90.
        pinch(activity, c, 40, 40, 0, 48, 1);
        assertEquals(2f, overlay.getScaleX(), 0.02f);
        // Taking the result modulo 360 lets any whole number of extra turns pass.
        assertEquals(90f, overlay.getRotation() % 360, 0.01f);
        screenshot(activity, "add-background-cutout.png");
    }

    /** Two fingers around c, from distance d0 at angle a0 to d1 at a1, in the given number of moves. */
    private static void pinch(Activity activity, float[] c, float d0, float d1, float a0, float a1, int moves) {
        float[] xy = fingersAt(c, d0, a0);
        fingers(activity, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        // Putting pointer index 1 into the action bits marks the second finger as the one going
        // down.
        fingers(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), xy);
        for (int i = 1; i <= moves; i++) {
            // Distance and angle are interpolated linearly. For 50 to 100 in five moves, the
            // distances are 60, 70, 80, 90 and 100.
            xy = fingersAt(c, d0 + (d1 - d0) * i / moves, a0 + (a1 - a0) * i / moves);
            fingers(activity, MotionEvent.ACTION_MOVE, xy);
        }
        // Lifts the second finger first and then the first, ending the gesture as a real
        // two-finger release would.
        fingers(activity, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), xy);
        fingers(activity, MotionEvent.ACTION_UP, xy[0], xy[1]);
    }

    private static float[] fingersAt(float[] c, float distance, float degrees) {
        // Each finger sits half the distance from c, on opposite sides along the angle. For
        // example, 50 px at 0 degrees gives c minus and plus (25, 0); since y grows downward,
        // positive angles turn clockwise on screen.
        float dx = (float) (distance / 2 * Math.cos(Math.toRadians(degrees)));
        float dy = (float) (distance / 2 * Math.sin(Math.toRadians(degrees)));
        return new float[]{c[0] - dx, c[1] - dy, c[0] + dx, c[1] + dy};
    }

    @Test
    public void cutOutTabShowsTheNoImageLabelWhenNoneAreSaved() {
        AddBackgroundActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.res_container).getVisibility());
        // With no saved PNGs, the cut-out adapter is empty and the no-image label is visible.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.cutout_recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_image).getVisibility());
    }

    @Test
    public void stickerTabListsStickersTapAddsOneAndDeleteRemovesTheTouchedOverlay() throws Exception {
        AddBackgroundActivity activity = open(true);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.sticker_recyclerview);
        ImageView first = addSticker(activity, 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The sticker list is expected to hold 56 entries, with positions 0 and 1 showing st1 and
        // st2.
        assertEquals(56, list.getAdapter().getItemCount());
        assertColor(resColor(R.drawable.st1), centre(((BitmapDrawable) first.getDrawable()).getBitmap()));
        ImageView second = addSticker(activity, 1);
        assertColor(resColor(R.drawable.st2), centre(((BitmapDrawable) second.getDrawable()).getBitmap()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, stickers(activity).getChildCount());
        View delete = activity.findViewById(R.id.btn_delete);
        // Adding stickers does not show delete; only touching one does.
        assertEquals(View.INVISIBLE, delete.getVisibility());

        float[] c = centreOf(second);
        fingers(activity, MotionEvent.ACTION_DOWN, c[0], c[1]);
        // Dragging the newer sticker 80 px left before tapping the first one's centre keeps that
        // tap from landing on the newer sticker.
        fingers(activity, MotionEvent.ACTION_MOVE, c[0] - 80, c[1]);
        fingers(activity, MotionEvent.ACTION_UP, c[0] - 80, c[1]);
        c = centreOf(first);
        tap(activity, c[0], c[1]);
        assertEquals(View.VISIBLE, delete.getVisibility());
        screenshot(activity, "add-background-sticker.png");
        // A sticker added while delete shows is not the one deleted.
        ImageView third = addSticker(activity, 2);
        // Delete hides its button at once, while the overlay is only removed after its animation.
        delete.performClick();
        assertEquals(View.INVISIBLE, delete.getVisibility());
        // The shrink animation plays over the next frames, then the overlay goes.
        for (int i = 0; i < 20 && first.getParent() != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drawing the window on each step lets the frame-driven animation advance.
            draw(activity.getWindow().getDecorView());
        }
        assertNull(first.getParent());
        assertEquals(2, stickers(activity).getChildCount());
        // Only the touched overlay goes; the sticker added later is kept, and the others keep
        // their order.
        assertEquals(second, stickers(activity).getChildAt(0));
        assertEquals(third, stickers(activity).getChildAt(1));
    }

    @Test
    public void textComesBackAsAMovableStickerWhoseControlsHideOnOtherTouches() throws Exception {
        AddBackgroundActivity activity = open(true);
        ImageView sticker = addSticker(activity, 0);
        StickerImageView text = addText(activity, "Hello", 1);

        // The text is drawn in the chosen font (font2.ttf), not in the default one.
        Bitmap rendered = TextDemoActivity.textBitmap;
        assertEquals(rendered, ((BitmapDrawable) ((ImageView) text.getChildAt(0)).getDrawable()).getBitmap());
        Paint font = new Paint(Paint.ANTI_ALIAS_FLAG);
        font.setTextSize(activity.getResources().getDisplayMetrics().density * 40);
        int defaultWidth = (int) Math.ceil(font.measureText("Hello"));
        font.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font2.ttf"));
        // Rendered width equals the ceiling of the text's width at 40 dp in font2.ttf, and differs
        // from the width in the default typeface.
        assertEquals((int) Math.ceil(font.measureText("Hello")), rendered.getWidth());
        assertNotEquals(defaultWidth, rendered.getWidth());
        assertTrue(controlsShown(text));
        // A new text sticker shows its own controls, but the screen's delete button stays hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());

        // Dragging moves it; a tap keeps its controls.
        float[] c = centreOf(text.getChildAt(0));
        fingers(activity, MotionEvent.ACTION_DOWN, c[0], c[1]);
        fingers(activity, MotionEvent.ACTION_MOVE, c[0] + 40, c[1] + 50);
        fingers(activity, MotionEvent.ACTION_UP, c[0] + 40, c[1] + 50);
        // Translation equals the drag of 40 and 50 px.
        assertEquals(40f, text.getTranslationX(), 0.01f);
        assertEquals(50f, text.getTranslationY(), 0.01f);
        c = centreOf(text.getChildAt(0));
        tap(activity, c[0], c[1]);
        assertTrue(controlsShown(text));
        screenshot(activity, "add-background-text.png");

        // Touching another overlay hides them.
        float[] s = centreOf(sticker);
        tap(activity, s[0], s[1]);
        assertFalse(controlsShown(text));

        // So does touching the canvas itself.
        tap(activity, c[0], c[1]);
        assertTrue(controlsShown(text));
        View canvas = activity.findViewById(R.id.rel);
        int[] at = new int[2];
        canvas.getLocationInWindow(at);
        tap(activity, at[0] + 10, at[1] + 250);
        assertFalse(controlsShown(text));

        // A tap on an older text sticker shows its own controls, not the newest one's. With no
        // text ad loaded, the text button still opens the editor.
        ReflectionHelpers.setField(activity, "textAd", new InterstitialAd(activity));
        StickerImageView newest = addText(activity, "Hi", 0);
        // The older text has been dragged away, so a tap at its centre reaches it and not the
        // newest one.
        tap(activity, c[0], c[1]);
        assertTrue(controlsShown(text));
        assertFalse(controlsShown(newest));
    }

    @Test
    public void saveWritesTheCanvasPngAndOpensShare() throws Exception {
        AddBackgroundActivity activity = open(true);
        activity.findViewById(R.id.btn_bg).performClick();
        idle();
        // Picks a blue background; the pixel checks on the saved PNG rely on this colour.
        pickColor(activity, 240, 100, 100, AlertDialog.BUTTON_POSITIVE);
        ImageView sticker = addSticker(activity, 0);
        StickerImageView text = addText(activity, "Hi", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float[] s = centreOf(sticker);
        tap(activity, s[0], s[1]);
        // The sticker's delete button and the text's controls are both shown before saving, so the
        // checks below prove that saving hides them.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());
        float[] c = centreOf(text.getChildAt(0));
        tap(activity, c[0], c[1]);
        assertTrue(controlsShown(text));
        screenshot(activity, "add-background-before-save.png");

        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_save).performClick();
        Intent share = null;
        // Idles up to 200 times, pausing 25 ms whenever nothing new was started, and skips other
        // started activities until the one for ShareActivity appears.
        for (int i = 0; i < 200 && share == null; i++) {
            idle();
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(ShareActivity.class.getName())) {
                share = next;
            } else if (next == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull(share);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertFalse(controlsShown(text));
        // After saving, the text's controls and the delete button are hidden again.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_delete).getVisibility());

        // The share intent carries the file Uri as a string extra, parsed back to a file path.
        File saved = new File(Uri.parse(share.getStringExtra("uri")).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Auto Photo Cut Paste"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        View canvas = activity.findViewById(R.id.rel);
        assertEquals(canvas.getWidth(), png.getWidth());
        // The PNG has the canvas's exact size.
        assertEquals(canvas.getHeight(), png.getHeight());
        // The bottom-right corner shows the background colour, and the centre shows the st1
        // sticker.
        assertColor(Color.BLUE, png.getPixel(png.getWidth() - 2, png.getHeight() - 2));
        assertColor(resColor(R.drawable.st1), centre(png));
        // The text sticker sits at the top left: its text is there, its border and delete control are not.
        assertColor(Color.BLUE, png.getPixel(0, 0));
        assertColor(Color.BLUE, png.getPixel(5, 5));
        // A pixel at the text sticker's right edge, halfway down, is background blue.
        assertColor(Color.BLUE, png.getPixel(text.getWidth() - 1, text.getHeight() / 2));
        boolean black = false;
        for (int x = 0; x < text.getWidth(); x++) {
            // Masking off alpha finds any pure black pixel along the text's middle row, which
            // shows that the text itself was drawn.
            black |= (png.getPixel(x, text.getHeight() / 2) & 0xFFFFFF) == 0;
        }
        assertTrue(black);
    }

    @Test
    public void backClosesTheScreen() {
        AddBackgroundActivity activity = open(true);
        activity.findViewById(R.id.btn_back).performClick();
        // Both the back button and the system back finish the screen.
        assertTrue(activity.isFinishing());

        AddBackgroundActivity other = open(true);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
