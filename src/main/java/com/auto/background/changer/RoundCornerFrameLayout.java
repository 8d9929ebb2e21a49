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
    private final Path roundPath = new Path();

    public RoundCornerFrameLayout(Context paramContext)
    {
        this(paramContext, null);
    }

    public RoundCornerFrameLayout(Context paramContext, AttributeSet paramAttributeSet)
    {
        this(paramContext, paramAttributeSet, 0);
    }

    public RoundCornerFrameLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        // The styled attributes must be recycled, so reading happens in a try with recycle in
        // finally.
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.RoundCornerFrameLayout, 0, 0);
        try
        {
            // Index 0 of the styleable holds the radius; when it is absent the radius is 0 and
            // corners stay square.
            cornerRadius = localTypedArray.getDimension(0, 0.0F);
            return;
        }
        finally
        {
            localTypedArray.recycle();
        }
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas paramCanvas)
    {
        // Saving and restoring to the returned count keeps the clip from affecting drawing after
        // the children.
        int i = paramCanvas.save();
        paramCanvas.clipPath(this.roundPath);
        super.dispatchDraw(paramCanvas);
        paramCanvas.restoreToCount(i);
    }

    @Override
    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        // The path is rebuilt for each new width and height; below API 21 the rounded rectangle
        // is added through a RectF.
        roundPath.reset();
        if (Build.VERSION.SDK_INT >= 21)
            roundPath.addRoundRect(0.0F, 0.0F, paramInt1, paramInt2, cornerRadius, cornerRadius, Path.Direction.CW);
        else
            roundPath.addRoundRect(new RectF(0.0F, 0.0F, paramInt1, paramInt2), cornerRadius, cornerRadius, Path.Direction.CW);
        roundPath.close();
    }
}
