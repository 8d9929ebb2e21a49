/*
 * Gives a StickerView a plain ImageView as its content, so a bitmap such as rendered text gets the
 * border, delete control and dragging, and setImageBitmap swaps what it shows.
 */
package com.auto.background.changer.TextStickerDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker that shows a bitmap, such as rendered text.
 */
public class StickerImageView extends StickerView {

    private final ImageView imageView;

    public StickerImageView(Context context, OnStickerTouchListener listener) {
        super(context, listener);
        imageView = new ImageView(context);
        setContentView(imageView);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
