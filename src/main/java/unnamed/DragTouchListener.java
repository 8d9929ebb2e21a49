/*
 * A touch listener that drags a view by raw screen deltas and, while two fingers are down, scales
 * and rotates it. Its fields hold the current gesture's state, and the setters return this so they
 * can be chained. A second finger switches to pinch mode, which stops dragging until a finger
 * lifts. The callback hears touch-down and the final lift or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; two fingers scale and rotate it.
 */
public class DragTouchListener implements View.OnTouchListener {

    public interface Callback {
        void onTouchCallback(View v);

        void onTouchUpCallback(View v);
    }

    /**
     * A rotation within 5 degrees of a multiple of 90 is pulled onto it when snapping is on.
     */
    private static final float SNAP_DEGREES = 5f;

    private boolean dragEnabled = true;
    private boolean snapEnabled;
    /**
     * The lowest scale a pinch can reach; there is no upper limit.
     */
    private float minScale = 0.5f;
    private Callback callback;

    private float lastX, lastY;
    /**
     * The finger distance and angle from when the second finger landed; every pinch move is
     * measured against them.
     */
    private float startDistance, startAngle;
    private boolean pinching;

    public DragTouchListener setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        return this;
    }

    public DragTouchListener setScaleFactor(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public DragTouchListener setSnapEnabled(boolean enabled) {
        snapEnabled = enabled;
        return this;
    }

    public DragTouchListener setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                pinching = false;
                if (callback != null) {
                    callback.onTouchCallback(view);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the baseline; a third leaves it as it was.
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    // A zero distance would make the scale ratio divide by zero, so pinching stays
                    // off.
                    pinching = startDistance > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    // The fingers are in the view's own, already scaled and turned, space.
                    float scale = Math.max(minScale, view.getScaleX() * distance(event) / startDistance);
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // The new angle is snapped after adding the finger turn, so a snap can pull it
                    // onto 0, 90, 180 or 270.
                    view.setRotation(snap(view.getRotation() + angle(event) - startAngle));
                } else if (dragEnabled && !pinching) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pinching = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                if (callback != null) {
                    callback.onTouchUpCallback(view);
                }
                break;
        }
        return true;
    }

    private float snap(float rotation) {
        if (snapEnabled) {
            // With snapping, 87 rounds to 90 and lies within 5, so it becomes 90; 80 is 10 away
            // and stays; -3 rounds to 0.
            float rightAngle = Math.round(rotation / 90f) * 90f;
            if (Math.abs(rotation - rightAngle) <= SNAP_DEGREES) {
                return rightAngle;
            }
        }
        return rotation;
    }

    static float distance(MotionEvent event) {
        // Uses pointers 0 and 1, so it needs at least two fingers down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Angle in degrees, from -180 to 180, of the line from pointer 0 to pointer 1.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
