/*
 * Adapter for a grid of image files. getView passes each path to gridItem, which builds or reuses
 * a square ImageView and fills it with a thumbnail from decodeThumbnail. Both helpers are static
 * and package-visible, so UriAdapter draws its cells the same way. Item ids are positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid of saved images, given by their file paths.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> paths;

    public ImageGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return gridItem(context, convertView, paths.get(position));
    }

    static View gridItem(Context context, View convertView, String path) {
        // The cell side is 100 dp in pixels, used both as the layout size and as the decode
        // target.
        int size = BitmapUtils.dpToPx(context, 100);
        ImageView imageView = (ImageView) convertView;
        // New cells get square layout params and centre-crop, so an image of any shape fills the
        // cell; recycled cells keep these settings.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageBitmap(decodeThumbnail(path, size));
        return imageView;
    }

    /**
     * Decodes the file at a power-of-two sample size near the given size.
     */
    static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without loading
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves the longest side at least
        // size. For example, a 1000x600 file with size 300 stops at 2 because 1000/4 = 250 < 300,
        // so it decodes at about 500x300.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
