/*
 * An editor screen whose Done button draws the typed text into a bitmap just large enough to hold
 * it, stores that bitmap in a static field, and finishes with RESULT_OK. The caller reads the
 * static field after the result arrives. The font comes from FontHelper as an asset path; if there
 * is none, the default typeface is used.
 */
package com.auto.background.changer.TextStickerDemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.auto.background.changer.R;

import unnamed.BitmapUtils;
import unnamed.FontHelper;

/**
 * Text editor: the typed text is drawn in the font chosen from the list into textBitmap.
 */
public class TextDemoActivity extends Activity {

    /**
     * Static, so it outlives the finished activity; it holds the last render until the next Done
     * replaces it.
     */
    public static Bitmap textBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_demo);
        final EditText editText = (EditText) findViewById(R.id.edit_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBitmap = renderText(editText.getText().toString());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(BitmapUtils.dpToPx(this, 40));
        if (FontHelper.getFontName() != null) {
            paint.setTypeface(Typeface.createFromAsset(getAssets(), FontHelper.getFontName()));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Empty text measures 0, and createBitmap rejects a zero width, so the width is at least
        // 1.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // Ascent is negative, so this is the full line height; ascent -74 and descent 20 give 94
        // px.
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A baseline at -ascent puts the top of the tallest glyphs on the bitmap's top edge.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
