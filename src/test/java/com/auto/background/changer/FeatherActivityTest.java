/*
 * Robolectric tests of FeatherActivity and of the screens its save opens. Most tests skip the
 * eraser. openFeather fills EraserActivity's static handoff fields (importedUri, imageWidth,
 * imageHeight, backgroundIndex, savedBitmap) and then builds FeatherActivity, so those fields must
 * be set before setup. One test instead runs the real eraser and passes its started Intent on.
 * Feathering and saving finish later. waitUntil polls the looper and real time, and saveWith
 * clicks through the save dialog and returns the next started Intent. The asserts then read the
 * static results FeatherActivity.currentBitmap and savedFile.
 */
package com.auto.background.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.auto.background.changer.TextStickerDemo.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FeatherActivityTest {

    /**
     * Both sizes are 4:3 and the cut is 0.4 of the photo. The disc radius is a third of the
     * height: 200 in the photo and 80 in the cut.
     */
    private static final int PHOTO_W = 800, PHOTO_H = 600, CUT_W = 320, CUT_H = 240;

    /** A photo: a blue disc on white, written as PNG; returns its file:// Uri. */
    private static Uri writePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(PHOTO_W, PHOTO_H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        c.drawColor(Color.WHITE);
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        // A blue disc of radius 200 centred at (400, 300) on a white photo.
        c.drawCircle(PHOTO_W / 2f, PHOTO_H / 2f, PHOTO_H / 3f, p);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Sets EraserActivity's statics as its import and save do: the photo's disc cut out, sharp edges. */
    private static FeatherActivity openFeather(int backgroundIndex) throws Exception {
        return openFeather(backgroundIndex, CUT_W, CUT_H);
    }

    private static FeatherActivity openFeather(int backgroundIndex, int cutW, int cutH) throws Exception {
        // Each call rewrites the same cache file photo.png.
        EraserActivity.importedUri = writePhoto();
        EraserActivity.imageWidth = cutW;
        EraserActivity.imageHeight = cutH;
        EraserActivity.backgroundIndex = backgroundIndex;
        Bitmap cut = Bitmap.createBitmap(cutW, cutH, Bitmap.Config.ARGB_8888);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The cut is transparent except for a disc of radius cutH/3 at its centre: radius 80 at
        // (160, 120) for the default size.
        new Canvas(cut).drawCircle(cutW / 2f, cutH / 2f, cutH / 3f, blue);
        EraserActivity.savedBitmap = cut;
        return Robolectric.buildActivity(FeatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeatherActivity.class)).setup().get();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 200 polls. Each one advances the looper 50 ms for posted delays and sleeps 50 ms
        // for background threads, so about 10 s before the final assert.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // downTime equals eventTime, so each event reads as a fresh gesture time.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View v, float dx, float dy) {
        // The drag starts at (50, 50) in the view's own coordinates. Only the delta should show up
        // as translation.
        touch(v, MotionEvent.ACTION_DOWN, 50, 50);
        touch(v, MotionEvent.ACTION_MOVE, 50 + dx, 50 + dy);
        touch(v, MotionEvent.ACTION_UP, 50 + dx, 50 + dy);
    }

    /** Presses the slider's thumb at the given fraction of its track and lets go. */
    private static void releaseSliderAt(FeatherActivity activity, float fraction) {
        SeekBar bar = (SeekBar) activity.findViewById(R.id.seekbar);
        // Fraction 0 is the track's left end after padding and 1 is its right end.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
    }

    private static Bitmap shown(ImageView v) {
        // Returns null when nothing is shown. A drawing that is not a BitmapDrawable fails the
        // cast.
        return v.getDrawable() == null ? null : ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private static Bitmap tbg(int resId, Bitmap like) {
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
        // Scaled to the shown bitmap's size so sameAs can compare them.
        return Bitmap.createScaledBitmap(b, like.getWidth(), like.getHeight(), true);
    }

    /** Clicks Save, then a choice of the save dialog, and waits for the save to start a screen. */
    private static Intent saveWith(FeatherActivity activity, int choice) throws Exception {
        activity.findViewById(R.id.save_image_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        // Peeks while polling so the Intent is still there for getNextStartedActivity to return.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void previewShowsEraserCutOutOverItsCheckerboardAndDrags() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class).setData(writePhoto());
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Two children in main_rel means the drawing view was added, at index 1.
        waitUntil(() -> ((ViewGroup) eraser.findViewById(R.id.main_rel)).getChildCount() == 2);
        DrawingView drawing = (DrawingView) ((ViewGroup) eraser.findViewById(R.id.main_rel)).getChildAt(1);
        Bitmap before = drawing.getFinalBitmap();
        int x = before.getWidth() / 2, y = 0;
        while (before.getPixel(x, y) != Color.WHITE) y++;
        eraser.findViewById(R.id.auto_btn).performClick();
        // auto erase: tap the white around the disc (the brush acts 75 px above the finger)
        touch(drawing, MotionEvent.ACTION_DOWN, x, y + 5 + 75);
        touch(drawing, MotionEvent.ACTION_UP, x, y + 5 + 75);
        eraser.findViewById(R.id.save_image_btn).performClick();
        Intent started = shadowOf(eraser).getNextStartedActivity();
        assertEquals(FeatherActivity.class.getName(), started.getComponent().getClassName());

        FeatherActivity activity = Robolectric.buildActivity(FeatherActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap cut = EraserActivity.savedBitmap;
        ImageView main = (ImageView) activity.findViewById(R.id.main_img);
        // The preview shows the saved bitmap object itself, not a copy.
        assertSame(cut, shown(main));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        Bitmap board = shown((ImageView) activity.findViewById(R.id.tbg_img));
        // No background click was made in the eraser, so index 1 and tbg1 carry over.
        assertEquals(1, EraserActivity.backgroundIndex);
        assertTrue(board.sameAs(tbg(R.drawable.tbg1, board)));
        Screens.screenshot(activity, "feather-preview.png");

        drag(main, 40, 30);
        // The drag moves main_img by exactly its delta.
        assertEquals(40f, main.getTranslationX(), 0.01f);
        assertEquals(30f, main.getTranslationY(), 0.01f);
    }

    @Test
    public void featherSoftensEdgesAndZeroRestoresSharpCutOut() throws Exception {
        FeatherActivity activity = openFeather(3);
        ImageView main = (ImageView) activity.findViewById(R.id.main_img);
        // edgeX = 160 + 80 - 2 = 238, which is 2 px inside the disc's right edge on centre row
        // 120.
        int edgeX = CUT_W / 2 + CUT_H / 3 - 2, y = CUT_H / 2;

        releaseSliderAt(activity, 0.4f);
        assertTrue(((SeekBar) activity.findViewById(R.id.seekbar)).getProgress() > 0);
        // The feathered result comes back later, so the test waits until something other than the
        // sharp cut is shown.
        waitUntil(() -> shown(main) != EraserActivity.savedBitmap && shown(main) != null);
        Bitmap soft = shown(main);
        assertSame(FeatherActivity.currentBitmap, soft);
        int edge = Color.alpha(soft.getPixel(edgeX, y));
        // A softened edge is partly transparent, while the centre and the corner keep full and
        // zero alpha.
        assertTrue("edge alpha " + edge, edge > 0 && edge < 255);
        assertEquals(255, Color.alpha(soft.getPixel(CUT_W / 2, y)));
        assertEquals(0, Color.alpha(soft.getPixel(2, 2)));
        assertEquals(Color.BLUE, soft.getPixel(CUT_W / 2, y));
        Screens.screenshot(activity, "feather-soft.png");

        // Progress 0 shows the original savedBitmap again, with its hard edge at alpha 255.
        releaseSliderAt(activity, 0f);
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
        assertSame(EraserActivity.savedBitmap, shown(main));
        assertEquals(255, Color.alpha(shown(main).getPixel(edgeX, y)));
    }

    @Test
    public void featherTooThickForASmallCutOutKeepsItSharpAndSaveStillWorks() throws Exception {
        // A 60x50 cut with a disc radius of about 16.7 px, thin beside the widest feather.
        FeatherActivity activity = openFeather(1, 60, 50);
        ImageView main = (ImageView) activity.findViewById(R.id.main_img);
        releaseSliderAt(activity, 1f);
        // The progress dialog shown by the feather; once it closes, the result has been decided.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        // Here the feather leaves the sharp cut in place for both the preview and currentBitmap.
        assertSame(EraserActivity.savedBitmap, shown(main));
        assertSame(EraserActivity.savedBitmap, FeatherActivity.currentBitmap);

        saveWith(activity, R.id.btn_save_png);
        Bitmap png = BitmapFactory.decodeFile(FeatherActivity.savedFile.getPath());
        assertEquals(Color.BLUE, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // Saving does not swap currentBitmap for another bitmap.
        assertSame(EraserActivity.savedBitmap, FeatherActivity.currentBitmap);
    }

    @Test
    public void savePngWritesCutOutAtSixtyPercentAndStartShowsIt() throws Exception {
        FeatherActivity activity = openFeather(2);
        Intent start = saveWith(activity, R.id.btn_save_png);

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Photo Cut Paste");
        File saved = FeatherActivity.savedFile;
        assertEquals(dir, saved.getParentFile());
        assertTrue(saved.getName().matches("Photo_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // 480x360 is 60% of the 800x600 photo, not of the 320x240 cut. The disc is then radius 120
        // at (240, 180): x 365 lies outside it and x 355 inside.
        assertEquals(480, png.getWidth());
        assertEquals(360, png.getHeight());
        assertEquals(0, Color.alpha(png.getPixel(5, 5)));
        assertEquals(Color.BLUE, png.getPixel(240, 180));
        assertEquals(0, Color.alpha(png.getPixel(240 + 125, 180)));
        assertEquals(255, Color.alpha(png.getPixel(240 + 115, 180)));
        // The toast text ends with the saved file's path.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(saved.getPath()));

        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(saved.getPath(), start.getStringExtra("path"));
        // The StartActivity Intent carries the path and showTbg true. The screen must load the
        // same PNG and give it a background.
        assertTrue(start.getBooleanExtra("showTbg", false));
        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = (ImageView) startActivity.findViewById(R.id.saved_image);
        assertTrue(shown(image).sameAs(png));
        assertNotNull(image.getBackground());
        Screens.screenshot(startActivity, "start-saved.png");
    }

    @Test
    public void addBackgroundBuildsFullSizeCutOutAndShowsItDraggable() throws Exception {
        FeatherActivity activity = openFeather(1);
        Intent next = saveWith(activity, R.id.btn_add_bg);
        assertEquals(AddBackgroundActivity.class.getName(), next.getComponent().getClassName());
        Bitmap full = BitmapFactory.decodeFile(FeatherActivity.savedFile.getPath());
        // Adding a background writes a cut-out at the photo's full 800x600 size.
        assertEquals(PHOTO_W, full.getWidth());
        assertEquals(PHOTO_H, full.getHeight());
        assertEquals(0, Color.alpha(full.getPixel(5, 5)));
        assertEquals(Color.BLUE, full.getPixel(PHOTO_W / 2, PHOTO_H / 2));

        AddBackgroundActivity add = Robolectric.buildActivity(AddBackgroundActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup stickers = (ViewGroup) add.findViewById(R.id.txt_sticker_rel);
        // The overlay is the only child of the sticker layout and shows currentBitmap itself.
        assertEquals(1, stickers.getChildCount());
        ImageView overlay = (ImageView) stickers.getChildAt(0);
        Bitmap shownCut = shown(overlay);
        assertSame(FeatherActivity.currentBitmap, shownCut);
        assertEquals(0, Color.alpha(shownCut.getPixel(2, 2)));
        assertEquals(Color.BLUE, shownCut.getPixel(shownCut.getWidth() / 2, shownCut.getHeight() / 2));
        drag(overlay, 25, 15);
        assertEquals(25f, overlay.getTranslationX(), 0.01f);
        assertEquals(15f, overlay.getTranslationY(), 0.01f);
        Screens.screenshot(add, "add-background.png");
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        FeatherActivity activity = openFeather(1);
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownBackgroundIndexFallsBackToLastCheckerboard() throws Exception {
        // Index 6 is past the five boards and falls back to tbg5.
        FeatherActivity activity = openFeather(6);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap board = shown((ImageView) activity.findViewById(R.id.tbg_img));
        assertTrue(board.sameAs(tbg(R.drawable.tbg5, board)));
    }

    @Test
    public void saveWhereTheFolderCannotBeMadeSaysSoAndStays() throws Exception {
        FeatherActivity activity = openFeather(1);
        // DCIM points at a folder where nothing can be made, not even by root.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        assertTrue(dcim.delete());
        // File.delete on the link later removes only the link, not /proc/self.
        Files.createSymbolicLink(dcim.toPath(), Paths.get("/proc/self"));
        try {
            activity.findViewById(R.id.save_image_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            waitUntil(() -> !progress.isShowing());
            assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            dcim.delete();
        }
    }

    @Test
    public void saveOfUnreadablePhotoShowsResolutionErrorOrNothingAndStays() throws Exception {
        FeatherActivity activity = openFeather(1);
        activity.findViewById(R.id.save_image_btn).performClick();
        // The photo is deleted after the save dialog opens but before a choice is clicked, so the
        // save reads a missing file.
        new File(EraserActivity.importedUri.getPath()).delete();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_png).performClick();
        // ProgressDialog is itself an AlertDialog, so the wait skips it and stops at the error
        // dialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(activity.getString(R.string.resolution_error_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Adding a background fails too: the save gives up and the screen stays, with nothing shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.save_image_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_bg).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for the progress dialog to close, then checks that no screen was started.
        waitUntil(() -> !progress.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
