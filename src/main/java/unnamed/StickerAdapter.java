/*
 * RecyclerView adapter over an array of drawable ids. Each row is a fixed-size ImageView made by
 * createItemView, held in ViewHolder and bound to its drawable in onBindViewHolder. A tap reports
 * the row's current position and its id to the listener set through setOnItemClickListener; until
 * a listener is set, taps do nothing.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Horizontal list of the sticker pictures; a tap reports the sticker's drawable id.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, int resId);
    }

    private final Context context;
    private final int[] resIds;
    /**
     * Not final, so it can be set or replaced after construction; it is read at tap time, not at
     * bind time.
     */
    private OnItemClickListener listener;

    public StickerAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createItemView(context));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imageView.setImageResource(resIds[position]);
        // Every bind attaches a new click listener, replacing the one left from the holder's
        // previous row.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens rather than captured
                // at bind, so the report matches the row's current place in the adapter.
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position, resIds[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    static ImageView createItemView(Context context) {
        int size = BitmapUtils.dpToPx(context, 64);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // The padding is a sixteenth of the side on each edge: a 128 px cell gets 8 px around the
        // picture.
        imageView.setPadding(size / 16, size / 16, size / 16, size / 16);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
