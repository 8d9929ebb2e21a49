/*
 * Clips all child drawing to a rounded rectangle the size of the view. The radius is read once
 * from an XML attribute in the three-argument constructor, to which the other two constructors
 * delegate. onSizeChanged rebuilds the rounded path for the new width and height, and dispatchDraw
 * clips the canvas to that path before the children draw.
 */
package com.auto.background.changer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundCornerFrameLayout extends FrameLayout {

    private float cornerRadius = 0.0F;
    /**
     * Shared by onSizeChanged, which rebuilds it, and dispatchDraw, which clips to it.
     */
    private final Path roundPath = new Path();

    public RoundCornerFrameLayout(Context context)
    {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout, 0, 0);
        try
        {
            // When the radius is absent it is 0 and corners stay square.
            cornerRadius = typedArray.getDimension(R.styleable.RoundCornerFrameLayout_radius, 0.0F);
        }
        finally
        {
            // Recycling in finally returns the array even if reading the dimension throws.
            typedArray.recycle();
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas)
    {
        // Restoring to the saved count limits the clip to the children's drawing, so later drawing
        // on the same canvas is not clipped.
        int saveCount = canvas.save();
        canvas.clipPath(this.roundPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt for each new width and height; below API 21 the rounded rectangle
        // is added through a RectF.
        roundPath.reset();
        if (Build.VERSION.SDK_INT >= 21)
            roundPath.addRoundRect(0.0F, 0.0F, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        else
            roundPath.addRoundRect(new RectF(0.0F, 0.0F, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
        roundPath.close();
    }
}
