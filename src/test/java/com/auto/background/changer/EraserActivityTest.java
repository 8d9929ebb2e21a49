/*
 * Robolectric tests that drive EraserActivity only through its views and touch events, then read
 * the result from the drawing view's bitmap. Each test but the last calls importPhoto. It writes a
 * 200x150 PNG in three colour zones, launches the activity on that Uri, runs the main looper past
 * the delayed start, and stores the DrawingView it finds in main_rel. Photo spots are given as
 * fractions. at() maps them into drawing-view pixels through the 42dp border and screen scale, and
 * touch() holds the finger OFFSET px lower, so import must come before any at, pixel, touch or
 * stroke call. The save and unreadable-Uri tests also read EraserActivity's static imageWidth,
 * imageHeight and savedBitmap.
 */
package com.auto.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.BitmapUtils;

/**
 * Posted work only runs when a test calls idle(), idleFor() or waitFor(), so asserts come after
 * one of these.
 */
@RunWith(RobolectricTestRunner.class)
public class EraserActivityTest {

    // Test photo, 200x150: top-left A, top-right B (blue 60 off A), bottom strip C.
    private static final int A = Color.rgb(0, 160, 0), B = Color.rgb(0, 160, 60), C = Color.rgb(0, 0, 200);
    /**
     * Fractions of the photo's width and height. For example, IN_A lands on (50, 49.5) of the
     * 200x150 photo, inside A's zone (x < 100, y < 100). IN_B lands on (150, 49.5) in B's zone,
     * and IN_C lands on (100, 124.5) in the strip from row 100 down.
     */
    private static final float[] IN_A = {0.25f, 0.33f}, IN_B = {0.75f, 0.33f}, IN_C = {0.5f, 0.83f};
    /** setupDrawingView sets the offset bar to 225: the brush acts 75 px above the finger. */
    private static final int OFFSET = 75;

    /**
     * Set by launch and importPhoto for each test; the helpers read them, so they are null until a
     * test launches.
     */
    private EraserActivity activity;
    private DrawingView view;

    @Test
    public void importShowsPhotoWithTransparentBorderOverCheckerboard() throws Exception {
        importPhoto();
        Bitmap b = view.getFinalBitmap();
        ViewGroup main = activity.findViewById(R.id.main_rel);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, b.getWidth()); // fits the screen
        assertEquals(b.getWidth(), main.getWidth());
        assertEquals(b.getHeight(), main.getHeight());
        // Fraction 0 maps to the photo's left edge, pb*s. Two pixels left of it is the transparent
        // border and two pixels right is photo colour A.
        float[] edge = at(new float[]{0, 0.5f}); // photo's left edge, inside the 42dp border
        assertEquals(0, Color.alpha(b.getPixel((int) edge[0] - 2, (int) edge[1])));
        assertEquals(A, b.getPixel((int) edge[0] + 2, (int) edge[1]));
        assertEquals(A, pixel(b, IN_A));
        assertEquals(B, pixel(b, IN_B));
        assertEquals(C, pixel(b, IN_C));
        assertSameImage(R.drawable.tbg5, ((ImageView) activity.findViewById(R.id.tbg_img)).getDrawable());
        Screens.screenshot(activity, "eraser-import.png");
    }

    @Test
    public void eraseStrokeClearsRadiusAroundPointAboveFinger() throws Exception {
        importPhoto();
        ((SeekBar) activity.findViewById(R.id.radius_seekbar)).setProgress(8); // radius 10
        activity.findViewById(R.id.erase_btn).performClick();
        // q is 30 px right of p, so the stroke erases a segment rather than a single dot.
        float[] p = at(IN_A), q = {p[0] + 30, p[1]};
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_MOVE, q);
        // The seek bars' container hides while the finger is down and returns on ACTION_UP.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rel_seek_container).getVisibility());
        Screens.screenshot(activity, "eraser-erase-stroke.png"); // cursor circle shows where the brush acts
        touch(MotionEvent.ACTION_UP, q);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_seek_container).getVisibility());
        Bitmap b = view.getFinalBitmap();
        assertEquals(0, Color.alpha(b.getPixel((int) p[0], (int) p[1])));
        // With radius 10 around the segment from p to q, (p+15, p+7) is 7 px from it and gets
        // erased. (p+15, p+14) is 14 px away and keeps A.
        assertEquals(0, Color.alpha(b.getPixel((int) p[0] + 15, (int) p[1] + 7)));
        assertEquals(A, b.getPixel((int) p[0] + 15, (int) p[1] + 14));
        // The finger sat at p+75, so p+55 is 55 px below the brush path, well beyond the radius.
        assertEquals(A, b.getPixel((int) p[0], (int) p[1] + OFFSET - 20)); // under the finger: kept
        Screens.screenshot(activity, "eraser-erased.png");
    }

    @Test
    public void restoreStrokeBringsOriginalPixelsBack() throws Exception {
        importPhoto();
        float[] p = at(IN_A), q = {p[0] + 30, p[1]};
        activity.findViewById(R.id.erase_btn).performClick();
        stroke(p, q);
        assertEquals(0, Color.alpha(pixel(view.getFinalBitmap(), IN_A)));
        activity.findViewById(R.id.restore_btn).performClick();
        // Restore replays the same path. Both the start point and the end point q must come back
        // as A.
        stroke(p, q);
        assertEquals(A, pixel(view.getFinalBitmap(), IN_A));
        assertEquals(A, view.getFinalBitmap().getPixel((int) q[0], (int) q[1]));
    }

    @Test
    public void autoTapClearsSimilarAreaAndThresholdBarReappliesIt() throws Exception {
        importPhoto();
        activity.findViewById(R.id.auto_btn).performClick();
        // A single tap in auto mode clears A's zone. B differs by 60 in blue and survives at the
        // default threshold, and so does C.
        stroke(at(IN_A));
        Bitmap b = view.getFinalBitmap();
        assertEquals(0, Color.alpha(pixel(b, IN_A)));
        assertEquals(B, pixel(b, IN_B));
        assertEquals(C, pixel(b, IN_C));

        SeekBar bar = activity.findViewById(R.id.threshold_seekbar);
        // Track x for progress 70: left padding plus the track width between paddings times
        // 70/max. A down/up at that x sets the bar by position, as a real tap would.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 70f / bar.getMax();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        assertEquals(70, bar.getProgress()); // threshold 80
        b = view.getFinalBitmap();
        // At the higher threshold B, 60 off A in blue, is cleared too, while C, far off in green
        // and blue, stays.
        assertEquals(0, Color.alpha(pixel(b, IN_A)));
        assertEquals(0, Color.alpha(pixel(b, IN_B)));
        assertEquals(C, pixel(b, IN_C));
    }

    @Test
    public void lassoCutsInsideThenOutsideAndHidesOffsetBar() throws Exception {
        importPhoto();
        View offsetBar = activity.findViewById(R.id.offset_seekbar_lay);
        activity.findViewById(R.id.lasso_btn).performClick();
        activity.findViewById(R.id.inside_cut_lay).performClick();
        float[] a = at(IN_A);
        // A closed 30x30 loop around a. An inside cut clears a but keeps a+25, which is 10 px
        // outside the loop.
        stroke(square(a, 15));
        Bitmap b = view.getFinalBitmap();
        assertEquals(0, Color.alpha(b.getPixel((int) a[0], (int) a[1])));
        assertEquals(A, b.getPixel((int) a[0] + 25, (int) a[1]));
        assertEquals(B, pixel(b, IN_B));
        assertEquals(View.INVISIBLE, offsetBar.getVisibility());

        // Switching to an outside cut brings the offset bar back until the next lasso stroke ends.
        activity.findViewById(R.id.outside_cut_lay).performClick();
        assertEquals(View.VISIBLE, offsetBar.getVisibility());
        // The 70x70 loop holds a+25, so an outside cut clears B and C but keeps that pixel. a
        // stays cleared from the inside cut.
        stroke(square(a, 35));
        b = view.getFinalBitmap();
        assertEquals(0, Color.alpha(b.getPixel((int) a[0], (int) a[1])));
        assertEquals(A, b.getPixel((int) a[0] + 25, (int) a[1]));
        assertEquals(0, Color.alpha(pixel(b, IN_B)));
        assertEquals(0, Color.alpha(pixel(b, IN_C)));
        assertEquals(View.INVISIBLE, offsetBar.getVisibility());
    }

    @Test
    public void undoAndRedoStepThroughActionsAndUpdateButtons() throws Exception {
        importPhoto();
        activity.findViewById(R.id.erase_btn).performClick();
        float[] p = at(IN_A);
        stroke(p);
        // After one erase stroke there is one undo and no redo.
        assertButtons(true, 1, false, 0);

        activity.findViewById(R.id.btn_undo).performClick();
        // Undo and redo redraw later, so the test polls the bitmap until the change shows.
        waitFor(() -> pixel(view.getFinalBitmap(), IN_A) == A);
        assertButtons(false, 0, true, 1);

        activity.findViewById(R.id.btn_redo).performClick();
        waitFor(() -> Color.alpha(pixel(view.getFinalBitmap(), IN_A)) == 0);
        assertButtons(true, 1, false, 0);
    }

    @Test
    public void zoomModeStopsDrawingAndZoomsAndPansMainLayout() throws Exception {
        importPhoto();
        activity.findViewById(R.id.zoom_btn).performClick();
        stroke(at(IN_A));
        assertEquals(A, pixel(view.getFinalBitmap(), IN_A));

        View main = activity.findViewById(R.id.main_rel);
        int[] loc = new int[2];
        main.getLocationInWindow(loc);
        // The pinch centre is the middle of main_rel across and a third of the way down, in window
        // coordinates as the Screens helper expects.
        float cx = loc[0] + main.getWidth() / 2f, cy = loc[1] + main.getHeight() / 3f;
        Screens.fingers(activity, MotionEvent.ACTION_DOWN, cx - 20, cy);
        // Second finger down: pointer index 1 is packed into the action's pointer-index bits.
        Screens.fingers(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy, cx + 20, cy);
        Screens.fingers(activity, MotionEvent.ACTION_MOVE, cx - 30, cy, cx + 30, cy);
        Screens.fingers(activity, MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
        // The fingers went from 40 px to 80 px apart, so the expected scale is 2. The midpoint
        // stayed at cx, so X translation stays 0.
        Screens.fingers(activity, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40, cy, cx + 40, cy);
        Screens.fingers(activity, MotionEvent.ACTION_MOVE, cx - 38, cy); // the finger left after a pinch does not jerk it
        Screens.fingers(activity, MotionEvent.ACTION_UP, cx - 38, cy);
        assertEquals(2f, main.getScaleX(), 0.01f);
        assertEquals(2f, main.getScaleY(), 0.01f);
        assertEquals(0f, main.getTranslationX(), 0.01f);

        // A one-finger drag of (30, 20) must pan main_rel by exactly that, not by the scaled
        // amount.
        Screens.fingers(activity, MotionEvent.ACTION_DOWN, cx, cy);
        Screens.fingers(activity, MotionEvent.ACTION_MOVE, cx + 15, cy + 10);
        Screens.fingers(activity, MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        Screens.fingers(activity, MotionEvent.ACTION_UP, cx + 30, cy + 20);
        assertEquals(30f, main.getTranslationX(), 0.01f);
        assertEquals(20f, main.getTranslationY(), 0.01f);
        // In zoom mode touches never reach the brush, so A at IN_A is intact after both gestures.
        assertEquals(A, pixel(view.getFinalBitmap(), IN_A));
        Screens.screenshot(activity, "eraser-zoomed.png");
    }

    @Test
    public void backgroundButtonCyclesCheckerboards() throws Exception {
        importPhoto();
        ImageView tbg = activity.findViewById(R.id.tbg_img), button = activity.findViewById(R.id.btn_bg);
        // Six clicks show tbg1 to tbg5 and then wrap to tbg1. The button shows the one after:
        // shown[(i+1)%5] gives tbg1 at i=4 and tbg2 at i=5.
        int[] shown = {R.drawable.tbg1, R.drawable.tbg2, R.drawable.tbg3, R.drawable.tbg4, R.drawable.tbg5, R.drawable.tbg1};
        for (int i = 0; i < shown.length; i++) {
            button.performClick();
            assertSameImage(shown[i], tbg.getDrawable());
            assertSameImage(shown[(i + 1) % 5], button.getDrawable());
        }
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        importPhoto();
        activity.findViewById(R.id.btn_back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want to Close?", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The positive button finishes the activity only once the looper runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveCropsBorderMergesOriginalAndOpensFeather() throws Exception {
        importPhoto();
        activity.findViewById(R.id.erase_btn).performClick();
        stroke(at(IN_A));
        activity.findViewById(R.id.save_image_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatherActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = EraserActivity.savedBitmap;
        // The saved bitmap is the imported image size with the 42dp border cropped off.
        assertEquals(EraserActivity.imageWidth, saved.getWidth());
        assertEquals(EraserActivity.imageHeight, saved.getHeight());
        int w = saved.getWidth(), h = saved.getHeight();
        // (2, 2) in the saved image is photo colour A, not transparent, so no border remains.
        assertEquals(A, saved.getPixel(2, 2)); // no border left
        assertEquals(C, saved.getPixel(w - 3, h - 3));
        // Without a border, the fractions map straight onto the saved size.
        assertEquals(0, Color.alpha(saved.getPixel((int) (IN_A[0] * w), (int) (IN_A[1] * h))));
        assertEquals(B, saved.getPixel((int) (IN_B[0] * w), (int) (IN_B[1] * h)));
    }

    @Test
    public void toolBeforeImportWarnsAndUnreadableUriClosesWithError() throws Exception {
        // missing.png is never written, so the import cannot read it.
        launch(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")));
        activity.findViewById(R.id.erase_btn).performClick();
        assertEquals(activity.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());
        // Passes the same delayed start as importPhoto before waiting for the error to close the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        // A failed import never adds a DrawingView to main_rel.
        assertNull(findDrawingView());
    }

    // ---- helpers ----

    private void launch(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class).setData(uri);
        // setup() runs the activity up to resumed, so its views exist on return.
        activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        idle();
    }

    /** Starts the eraser with the test photo and waits past its delayed start and import dialog. */
    private void importPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // The whole photo starts as C. The loop then paints rows 0 to 99 as A left of x=100 and B
        // from x=100, leaving rows 100 to 149 as the C strip.
        photo.eraseColor(C);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                photo.setPixel(x, y, x < 100 ? A : B);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        launch(Uri.fromFile(file));
        // 1100 ms of looper time covers the delayed start. The drawing view may still appear
        // later, hence the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> findDrawingView() != null);
        view = findDrawingView();
        idle();
    }

    private DrawingView findDrawingView() {
        ViewGroup main = activity.findViewById(R.id.main_rel);
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i) instanceof DrawingView) {
                return (DrawingView) main.getChildAt(i);
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 polls of 50 ms, about 5 s, running the looper each time, then one final
        // assert.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The drawing view's point for a spot of the photo given as fractions of its size. */
    private float[] at(float[] f) {
        // Border in pixels, the same 42dp as the border the activity draws.
        int pb = BitmapUtils.dpToPx(activity, 42);
        // s scales the bordered image (photo plus two borders) to the view's width. For instance,
        // imageWidth 200, pb 42 and view width 568 give s = 2, so IN_A's x = (42 + 50) * 2 = 184.
        float s = view.getWidth() / (float) (EraserActivity.imageWidth + 2 * pb);
        return new float[]{(pb + f[0] * EraserActivity.imageWidth) * s, (pb + f[1] * EraserActivity.imageHeight) * s};
    }

    private int pixel(Bitmap b, float[] f) {
        float[] p = at(f);
        return b.getPixel((int) p[0], (int) p[1]);
    }

    /**
     * Five corners of a square of half-side r, clockwise from top-left; the last repeats the first
     * so the lasso closes.
     */
    private static float[][] square(float[] c, float r) {
        return new float[][]{{c[0] - r, c[1] - r}, {c[0] + r, c[1] - r}, {c[0] + r, c[1] + r}, {c[0] - r, c[1] + r}, {c[0] - r, c[1] - r}};
    }

    /** A finger on the drawing view, held OFFSET px below the point p where the brush should act. */
    private void touch(int action, float[] p) {
        // Only y is shifted, so the brush acts at p while the event lands OFFSET px lower.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p[0], p[1] + OFFSET, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        // Runs the handlers the view posted, so the next assert sees the stroke's effect.
        idle();
    }

    private void stroke(float[]... points) {
        // With one point the stroke is a down and an up at the same spot, which is a tap.
        touch(MotionEvent.ACTION_DOWN, points[0]);
        for (int i = 1; i < points.length; i++) {
            touch(MotionEvent.ACTION_MOVE, points[i]);
        }
        touch(MotionEvent.ACTION_UP, points[points.length - 1]);
    }

    private void assertButtons(boolean undo, int undos, boolean redo, int redos) {
        View undoButton = activity.findViewById(R.id.btn_undo), redoButton = activity.findViewById(R.id.btn_redo);
        assertEquals(undo, undoButton.isEnabled());
        assertEquals(redo, redoButton.isEnabled());
        assertEquals(String.valueOf(undos), ((TextView) activity.findViewById(R.id.txt_undo)).getText().toString());
        assertEquals(String.valueOf(redos), ((TextView) activity.findViewById(R.id.txt_redo)).getText().toString());
        // Enabled buttons show ic_undo and ic_redo; disabled ones show the _1 variants.
        assertSameImage(undo ? R.drawable.ic_undo : R.drawable.ic_undo_1, undoButton.getBackground());
        assertSameImage(redo ? R.drawable.ic_redo : R.drawable.ic_redo_1, redoButton.getBackground());
    }

    /** The drawable shows the resource's picture, at whatever size it was scaled to. */
    private void assertSameImage(int resId, Drawable shown) {
        Bitmap actual = ((BitmapDrawable) shown).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), resId);
        // The resource is scaled to the shown bitmap's size with filtering before sameAs. A
        // drawable that is not a BitmapDrawable fails the cast.
        assertTrue(Bitmap.createScaledBitmap(expected, actual.getWidth(), actual.getHeight(), true).sameAs(actual));
    }
}
