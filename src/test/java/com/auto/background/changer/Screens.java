/*
 * Shared helpers for the Robolectric tests. draw renders an already laid-out view into an ARGB
 * bitmap, and screenshot uses it to write the activity's decor view as a PNG under target. fingers
 * builds one multi-pointer MotionEvent from flat coordinate pairs, dispatches it through the
 * activity, and then drains the main looper, so that work the touch posted has run before the
 * caller checks anything.
 */
package com.auto.background.changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the tests share: a screen's picture, and fingers on a screen. */
final class Screens {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Screens() {
    }

    static Bitmap draw(View view) {
        // The view must already be measured and laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes what the activity shows to target/name, for a person to look at. */
    static void screenshot(Activity activity, String name) {
        // The target directory must already exist. Otherwise opening the stream throws
        // FileNotFoundException, which is rethrown below as an AssertionError and fails the test.
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Fingers at window coordinates x0, y0, x1, y1, ... sent through the activity. */
    static void fingers(Activity activity, int action, float... xy) {
        // An odd-length xy drops its last value: five floats give n = 2, with pointers at (xy[0],
        // xy[1]) and (xy[2], xy[3]).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0 to n-1 in argument order. For a pointer-down or pointer-up action,
            // the caller must put that pointer's index into action.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with zero meta state, buttons, device, edge
        // flags, source and flags, and a precision of 1 on both axes.
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch returns, so nothing may hold on to it.
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
