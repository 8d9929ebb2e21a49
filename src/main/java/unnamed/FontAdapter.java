/*
 * Adapter over a list of font asset names. Each row is a TextView, reused when the list passes one
 * back, whose label is the row number and whose typeface is loaded from the asset at that
 * position. getItem returns the asset name, and the id is the position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List of the asset fonts; each row shows a sample text in its own font.
 */
public class FontAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> fontNames;

    public FontAdapter(Context context, ArrayList<String> fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.size();
    }

    @Override
    public Object getItem(int position) {
        return fontNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row gets the 12 dp padding and 20 sp text. A recycled row already has them,
        // so only its text and typeface are reset below.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int padding = BitmapUtils.dpToPx(context, 12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(20);
        }
        // Labels count from 1, so position 0 reads Font 1.
        textView.setText("Font " + (position + 1));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames.get(position)));
        return textView;
    }
}
