/*
 * Binds a list of Uris to item views and holders borrowed from StickerAdapter. Each bind decodes a
 * 64 dp thumbnail straight from the Uri's path, on the thread doing the binding. A tap looks up
 * the holder's current position and passes that entry to the listener, if one is set. The list is
 * kept by reference, so later changes to it show after the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Horizontal list of the saved cut-outs; a tap reports the cut-out's Uri.
 */
public class CutoutAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, Uri uri);
    }

    private final Context context;
    private final List<Uri> uris;
    private OnItemClickListener listener;

    public CutoutAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses StickerAdapter's item view and holder instead of defining its own.
        return new StickerAdapter.ViewHolder(StickerAdapter.createItemView(context));
    }

    @Override
    public void onBindViewHolder(final StickerAdapter.ViewHolder holder, int position) {
        // The Uri's path is read as a file path, so this suits file Uris.
        holder.imageView.setImageBitmap(ImageGridAdapter.decodeThumbnail(uris.get(position).getPath(),
                BitmapUtils.dpToPx(context, 64)));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so it follows
                // items that have moved since.
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position, uris.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }
}
