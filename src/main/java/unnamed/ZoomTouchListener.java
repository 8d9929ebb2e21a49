package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Zooms the touched layout with two fingers (scaleX/Y) and pans it with one. The fingers'
 * coordinates are in the layout's own, already scaled, space: the new scale is the current one
 * times their distance over the starting one. After a pinch the finger left does not pan until a
 * new touch.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private float startDistance;
    private boolean zooming;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = DragTouchListener.distance(event);
                    zooming = startDistance > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2) {
                    float scale = view.getScaleX() * DragTouchListener.distance(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!zooming) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                zooming = false;
                break;
        }
        return true;
    }
}
