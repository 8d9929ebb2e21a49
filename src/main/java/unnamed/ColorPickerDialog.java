/*
 * Builds an AlertDialog in code from a preview strip and three SeekBars, all editing one shared
 * hsv array. A bar change writes its component and repaints the preview. OK converts the current
 * array to a colour and passes it to onColorPicked, and Cancel calls onCancel. Closing the dialog
 * any other way calls neither.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a colour with hue, saturation and value bars over a preview; OK reports the colour.
 */
public class ColorPickerDialog {

    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    private final AlertDialog dialog;
    /**
     * Hue in 0 to 360, then saturation and value in 0 to 1, as Color.colorToHSV fills them.
     */
    private final float[] hsv = new float[3];
    private final View preview;

    public ColorPickerDialog(Context context, int color, final OnColorPickedListener listener) {
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        // The preview starts on the starting colour as rebuilt from HSV.
        preview.setBackgroundColor(getColor());
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                BitmapUtils.dpToPx(context, 48)));
        // Hue uses 0 to 360 at scale 1; saturation and value use 0 to 100 at scale 100, so
        // progress 75 means 0.75.
        layout.addView(createBar(context, 0, 360, 1f));
        layout.addView(createBar(context, 1, 100, 100f));
        layout.addView(createBar(context, 2, 100, 100f));
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorPicked(ColorPickerDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
    }

    private SeekBar createBar(Context context, final int component, int max, final float scale) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        // The starting position is rounded, so saturation 0.333 shows as 33.
        bar.setProgress(Math.round(hsv[component] * scale));
        // The listener is attached after the first setProgress, so placing the bar doesn't
        // overwrite hsv with the rounded value.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Once a bar moves, its component keeps only two decimals, so a picked colour can
                // differ slightly from the starting one.
                hsv[component] = progress / scale;
                preview.setBackgroundColor(getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void show() {
        dialog.show();
    }
}
