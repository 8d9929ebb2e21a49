/*
 * BaseAdapter over a list of Uris that draws each cell with ImageGridAdapter.gridItem, so its
 * cells look like the saved-image grid. getItem returns the Uri itself, and ids are positions.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Grid of images given by their file Uris; getItem returns the Uri.
 */
public class UriAdapter extends BaseAdapter {

    private final Context context;
    private final List<Uri> uris;

    public UriAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the Uri's path is passed on, so the Uri has to name a local file that gridItem can
        // decode.
        return ImageGridAdapter.gridItem(context, convertView, uris.get(position).getPath());
    }
}
