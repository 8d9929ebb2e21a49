/*
 * Stateless static helpers for converting dp to pixels, fitting a bitmap while keeping its aspect
 * ratio, decoding a content Uri at a bounded size, and cutting a bitmap to a mask's alpha.
 * Decoding reads in three passes. It first reads the bounds, then decodes with a power-of-two
 * sample size, then scales down only if the result is still too big.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers shared by the eraser, feather and background screens.
 */
public class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        // The cast truncates: 12 dp at density 2.75 is 33 px, and 1 dp at density 0.75 becomes 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Fits the bitmap inside width x height, keeping its aspect ratio, scaling up or down.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The smaller ratio makes both sides fit; 800 x 400 into 400 x 400 gives min(0.5, 1) = 0.5
        // and 400 x 200.
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The floor of 1 stops a very thin image from rounding to a zero size, which
        // createScaledBitmap would reject.
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * Reads only the image bounds (inJustDecodeBounds).
     */
    public static BitmapFactory.Options decodeBounds(Uri uri, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // Only outWidth and outHeight are filled and no pixels are allocated; a failed read
            // leaves a size that loadBitmapFromUri treats as not positive.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return options;
    }

    /**
     * Decodes the image with its longer side at most size.
     */
    public static Bitmap loadBitmapFromUri(Uri uri, Context context, int size) throws IOException {
        BitmapFactory.Options bounds = decodeBounds(uri, context);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            throw new IOException("Can't decode " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the decoded side would stay at least size: with longer
        // 4000 and size 1024, it takes 2 (2000), stops before 4 (1000), and the final scale then
        // brings 2000 down to 1024.
        while (longer / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IOException("Can't decode " + uri);
        }
        // Only scales down; a smaller image comes back at its own size.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > size) {
            bitmap = scaleBitmap(bitmap, size, size);
        }
        return bitmap;
    }

    public static Bitmap loadScaledDrawable(Context context, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // Stretches to exactly width x height, ignoring the aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The source's pixels under the mask's alpha, at the source's size.
     */
    public static Bitmap mergeBitmaps(Bitmap source, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The mask is stretched to the source's size first, so masks of any size line up.
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, source.getWidth(), source.getHeight(), true), 0, 0, null);
        Paint paint = new Paint();
        // SRC_IN keeps the source's colour only where the mask has alpha, weighted by that alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
