/*
 * A frame that holds one content view and a delete control. Subclasses call setContentView once
 * with their content, which also shows the controls. Dragging changes only the view's translation,
 * so the parent's layout never moves it. The 12 dp margin does three jobs: it insets the content,
 * it sets the delete control's size, and it is the tap tolerance.
 */
package com.auto.background.changer.TextStickerDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.BitmapUtils;

/**
 * An overlay that drags with the finger and shows a border and a delete control until its
 * controls are hidden. A touch reports onStickerTouch; a tap without a drag is a click.
 */
public abstract class StickerView extends FrameLayout {

    public interface OnStickerTouchListener {
        void onStickerTouch();
    }

    private final OnStickerTouchListener listener;
    private final GradientDrawable border = new GradientDrawable();
    private final ImageView deleteControl;
    private final int margin;
    private float lastX, lastY, downX, downY;

    protected StickerView(Context context, OnStickerTouchListener listener) {
        super(context);
        this.listener = listener;
        // The margin insets the content, gives half the delete control's side, and is the most a
        // finger may move for a tap to count as a click.
        margin = BitmapUtils.dpToPx(context, 12);
        border.setStroke(BitmapUtils.dpToPx(context, 1), Color.WHITE);
        deleteControl = new ImageView(context);
        deleteControl.setImageResource(android.R.drawable.ic_delete);
        deleteControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
    }

    /** Adds the sticker's content inside the border, with the delete control on its corner. */
    protected void setContentView(View content) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        addView(content, params);
        // The delete control is 2 * margin square, and FrameLayout places it at the top-left by
        // default, over the inset corner.
        addView(deleteControl, new LayoutParams(margin * 2, margin * 2));
        setControlItemsHidden(false);
    }

    public void setControlItemsHidden(boolean hidden) {
        // A null background removes the border.
        setBackground(hidden ? null : border);
        // INVISIBLE keeps the control's space, so hiding it doesn't change the sticker's size.
        deleteControl.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStickerTouch();
                // Raw screen coordinates are used because the view itself moves; coordinates local
                // to the view would shift under the finger as it slides.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // With density 2, the margin is 24 px, so a lift within 24 px of the touch-down on
                // both axes counts as a click.
                if (Math.abs(event.getRawX() - downX) < margin && Math.abs(event.getRawY() - downY) < margin) {
                    performClick();
                }
                break;
        }
        // Every event is consumed, so the whole drag keeps coming here.
        return true;
    }
}
