/*
 * This view edits a copy of an image in place, erasing with a brush, a lasso or a colour flood
 * fill and restoring with a brush, and keeps whole-bitmap snapshots for undo and redo.
 * setImageBitmap must run first. It makes the editable copy, a read-only copy for the restore
 * brush, and the canvas that every edit draws through, and until then touches are refused and
 * nothing is drawn. Each touch-down pushes a snapshot onto the undo list, move events paint into
 * the bitmap, and the lift finishes a lasso or flood fill, clears redo and reports both counts.
 * The ActionListener gets 0 on touch-down, 1 on lift, and an extra onActionEnded(5) after a lasso
 * cut.
 */
package com.auto.background.changer;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The eraser's canvas. Modes: 0 idle/zoom (no drawing), 1 erase brush, 2 auto erase, 3 lasso,
 * 4 restore brush. Every mode acts offset px above the finger, where a cursor circle shows.
 */
public class DrawingView extends View {

    public interface UndoRedoListener {
        void onUndoChanged(boolean enabled, int count);

        void onRedoChanged(boolean enabled, int count);
    }

    public interface ActionListener {
        void onActionStarted(int value);

        void onActionEnded(int value);
    }

    /** Shown while an auto erase runs; the auto erase here runs at once, so it stays null. */
    public ProgressDialog loadingDialog;

    /**
     * bitmap is the editable copy that is shown, measured and touched; original stays unchanged
     * and is what the restore brush paints back from.
     */
    private Bitmap bitmap, original;
    /**
     * Wraps bitmap, so it must be rebuilt whenever bitmap is replaced, as setImageBitmap does;
     * step and applyThreshold redraw through it instead of swapping bitmaps.
     */
    private Canvas bitmapCanvas;
    /**
     * radius is half the brush width in px, offset is how far above the finger the tools act, and
     * threshold is the largest per-channel difference (0 to 255) the flood fill accepts.
     */
    private int mode = 0, radius = 20, offset = 0, threshold = 30;
    private boolean drawingEnabled = false, insideCut = true, touching = false;
    /**
     * Last touch point with the offset already applied; it is the start of the next stroke segment
     * and the centre of the cursor.
     */
    private float lastX, lastY;
    private final Path lassoPath = new Path();
    /**
     * Each entry is a full ARGB copy at 4 bytes a pixel, so a 1000 x 1000 image costs about 4 MB
     * per step, and neither list has a size limit.
     */
    private final ArrayList<Bitmap> undoList = new ArrayList<>(), redoList = new ArrayList<>();
    /**
     * The image from just before the latest auto erase, with its seed point, so applyThreshold can
     * replay the fill; it is null once any other action, undo or redo follows.
     */
    private Bitmap autoBase;
    private int autoX = -1, autoY = -1;
    private UndoRedoListener undoRedoListener;
    private ActionListener actionListener;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        // Round caps let the zero-length line drawn on touch-down leave a dot of diameter 2 *
        // radius.
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap source) {
        // Canvas needs a mutable bitmap, hence the mutable copy; the second copy keeps the restore
        // source apart from later edits.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        original = source.copy(Bitmap.Config.ARGB_8888, false);
        bitmapCanvas = new Canvas(bitmap);
        // Old snapshots belong to the previous image and may differ in size, so both histories are
        // dropped.
        undoList.clear();
        redoList.clear();
        autoBase = null;
        // onMeasure sizes the view from the bitmap, so a new image needs a new layout pass.
        requestLayout();
        invalidate();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setInsideCut(boolean insideCut) {
        this.insideCut = insideCut;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /** The edited bitmap at the size it was given, or null when there is none. */
    public Bitmap getFinalBitmap() {
        // A copy, so later edits in the view leave the returned bitmap as it is.
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The view takes exactly the bitmap's pixel size, whatever the parent asks, so touch
            // coordinates map one-to-one onto bitmap pixels with no scaling.
            setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (touching) {
            if (mode == 3) {
                canvas.drawPath(lassoPath, cursorPaint);
            }
            // Brush modes show a circle of the brush radius; the other modes show a fixed 10 px
            // marker.
            canvas.drawCircle(lastX, lastY, mode == 1 || mode == 4 ? radius : 10, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled || mode == 0 || bitmap == null) {
            // Declining the touch-down means the rest of that gesture is not delivered here
            // either.
            return false;
        }
        // The action point sits offset px above the finger; with offset 100, a touch at y 400 acts
        // at y 300.
        float x = event.getX(), y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (actionListener != null) {
                    actionListener.onActionStarted(0);
                }
                // The snapshot comes before any change in every mode, so even a tap that changes
                // nothing adds an undo step.
                undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                lassoPath.reset();
                lassoPath.moveTo(x, y);
                if (mode == 1 || mode == 4) {
                    // A zero-length line with round caps paints a single dot, so a tap erases or
                    // restores.
                    drawStroke(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1 || mode == 4) {
                    drawStroke(lastX, lastY, x, y);
                } else if (mode == 3) {
                    lassoPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Cleared first so applyThreshold only ever replays an auto erase that was the
                // latest action.
                autoBase = null;
                if (mode == 2) {
                    // The snapshot pushed at touch-down is the pre-erase image; it is shared with
                    // the undo list rather than copied again.
                    autoBase = undoList.get(undoList.size() - 1);
                    autoX = (int) x;
                    autoY = (int) y;
                    // The fill starts at the lift point, not at the touch-down point.
                    floodClear(autoX, autoY);
                } else if (mode == 3) {
                    cutLasso();
                }
                // A fresh edit makes the redo history meaningless, so it is dropped.
                redoList.clear();
                reportUndoRedo();
                if (actionListener != null) {
                    actionListener.onActionStarted(1);
                    if (mode == 3) {
                        actionListener.onActionEnded(5);
                    }
                }
                break;
            default:
                // Other actions, such as a second finger, skip the point update and redraw.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void drawStroke(float fromX, float fromY, float toX, float toY) {
        // The stroke width is the diameter; with radius 20 the line is 40 px wide.
        brushPaint.setStrokeWidth(radius * 2);
        if (mode == 1) {
            brushPaint.setShader(null);
            // CLEAR makes every covered pixel fully transparent.
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // The shader samples original at the same coordinates and SRC replaces the pixel
            // outright, so erased and transparent spots come back exactly as they were.
            brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        bitmapCanvas.drawLine(fromX, fromY, toX, toY, brushPaint);
    }

    private void cutLasso() {
        // Closing joins the last point back to the first, so the shape is cut even if the finger
        // never returned.
        lassoPath.close();
        // INVERSE_WINDING fills everything outside the path, so with insideCut false only the
        // lasso's interior survives.
        lassoPath.setFillType(insideCut ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        bitmapCanvas.drawPath(lassoPath, paint);
    }

    /** Clears the area connected to (x, y) whose colour is within the threshold of that pixel. */
    private void floodClear(int x, int y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // A lift point outside the image, for instance pushed above the top by the offset, clears
        // nothing.
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Every candidate is compared with this one seed colour, not with its neighbour, so a slow
        // gradient cannot carry the fill far from the seed colour.
        int seed = pixels[y * w + x];
        // A transparent seed stops the fill, which also keeps a second fill in an already cleared
        // spot from doing anything.
        if (Color.alpha(seed) == 0) {
            return;
        }
        // Pixels are marked when queued, so each is queued at most once and the loop ends.
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        seen[y * w + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            pixels[i] = Color.TRANSPARENT;
            int px = i % w, py = i / w;
            // The four neighbours, with -1 at an edge so a row never wraps into the next; with w
            // 100, i 250 is (50, 2) and its neighbours are 249, 251, 150 and 350.
            int[] next = {px > 0 ? i - 1 : -1, px < w - 1 ? i + 1 : -1, py > 0 ? i - w : -1, py < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && isNear(pixels[n], seed)) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        // All changes are written back in one call after the whole fill.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private boolean isNear(int color, int seed) {
        // A pixel matches only if it is not transparent and each of red, green and blue lies
        // within threshold of the seed; with threshold 30 and seed red 200, red 170 to 230 passes.
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(seed)) <= threshold
                && Math.abs(Color.green(color) - Color.green(seed)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(seed)) <= threshold;
    }

    /** Redoes the last auto erase with the current threshold. */
    public void applyThreshold() {
        if (autoBase == null) {
            return;
        }
        // The canvas is cleared first because drawBitmap blends, so leftover pixels would show
        // through transparent parts of autoBase.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        bitmapCanvas.drawBitmap(autoBase, 0, 0, null);
        // Replays from the same seed with the current threshold, adding no undo step, since the
        // touch-down snapshot already covers it.
        floodClear(autoX, autoY);
        invalidate();
    }

    public void undo() {
        step(undoList, redoList);
    }

    public void redo() {
        step(redoList, undoList);
    }

    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        // After undo or redo the last auto erase is no longer the current state, so it can't be
        // replayed.
        autoBase = null;
        // The current image goes on the opposite list before being replaced, so undo and redo can
        // alternate.
        to.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        Bitmap previous = from.remove(from.size() - 1);
        // Snapshots contain transparency, so the canvas is cleared rather than drawn over.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        bitmapCanvas.drawBitmap(previous, 0, 0, null);
        reportUndoRedo();
        invalidate();
    }

    private void reportUndoRedo() {
        if (undoRedoListener != null) {
            // Sends both enabled flags with their counts, so a listener can update each button
            // from one call.
            undoRedoListener.onUndoChanged(!undoList.isEmpty(), undoList.size());
            undoRedoListener.onRedoChanged(!redoList.isEmpty(), redoList.size());
        }
    }
}
