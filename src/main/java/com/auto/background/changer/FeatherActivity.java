/*
 * Shows the cut-out from EraserActivity over a background drawable picked by
 * EraserActivity.backgroundIndex, lets the user soften its edges with a seek bar, and writes the
 * result into a DCIM folder. Releasing the seek bar runs featherBitmap on a worker thread.
 * featherBitmap blurs the cut-out's alpha outline, shrinks and expands it, and masks the imported
 * photo with both copies; the result goes into the static currentBitmap. Saving shows an
 * interstitial when one is loaded, then a dialog that picks a size, then saveImage. saveImage
 * writes on a background thread and, in the progress dialog's dismiss listener, either opens the
 * next screen or shows a resolution error. The dialog sets isSaveMode, pngFormat and skipRetry
 * before saveImage and the writers read them.
 */
package com.auto.background.changer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.auto.background.changer.TextStickerDemo.StartActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AdRequest;
import unnamed.BitmapUtils;
import unnamed.DragTouchListener;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;

public class FeatherActivity extends Activity implements View.OnClickListener {

    private ImageView backgroundImageView;
    private ImageView mainImageView;
    private SeekBar featherSeekBar;
    private RelativeLayout mainLayout;

    /**
     * Height the background drawable is scaled to: the screen height minus 47 dp, as converted by
     * BitmapUtils.dpToPx.
     */
    private int previewHeight;
    private int screenWidth;

    /**
     * Written on the save worker thread and read in the dismiss listener on the main thread. It
     * becomes true only after a file has been written and closed.
     */
    private boolean saveSucceeded = false;

    private Bitmap stickerBitmap = null;

    /**
     * Imported photo decoded in onCreate. featherBitmap rescales it to the cut-out's size and uses
     * it as the colour source under the feathered outline.
     */
    private Bitmap maskBitmap;
    /**
     * Bitmap shown in mainImageView and the input the save writers stretch and merge. It is
     * static, so it outlives this activity until onDestroy recycles and clears it.
     */
    public static Bitmap currentBitmap = null;

    /**
     * True for the save path, which opens StartActivity on success and shows the resolution error
     * on failure. False for the add-background path, which opens AddBackgroundActivity and shows
     * nothing on failure.
     */
    private boolean isSaveMode = true;

    private String savedPath;
    public static File savedFile;

    /**
     * Chooses both the file extension and whether saveImage calls savePngImage or saveJpgImage.
     */
    private boolean pngFormat = true;
    private boolean saveAsPng;

    /**
     * Static size record: it is set to the screen width in onCreate and overwritten with the
     * requested size by each save.
     */
    public static int targetSize;

    private boolean fromSaveMenu;
    /**
     * When true, a save that runs out of memory is not retried at a smaller size.
     */
    private boolean skipRetry;
    private InterstitialAd interstitialAd;

    /**
     * Resets the flags to save mode, then offers two actions. Each action dismisses the dialog and
     * calls saveImage with a size taken from the imported photo's bounds.
     */
    private void showSaveDialog() {
        fromSaveMenu = true;
        saveAsPng = true;
        skipRetry = true;
        isSaveMode = true;
        final Dialog dialog = new Dialog(FeatherActivity.this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_save);
        LinearLayout btnAddBg = (LinearLayout) dialog.findViewById(R.id.btn_add_bg);
        LinearLayout btnSavePng = (LinearLayout) dialog.findViewById(R.id.btn_save_png);


        btnAddBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pngFormat = true;
                skipRetry = false;
                // Add background switches to processing mode with PNG output and out-of-memory
                // retries enabled, so a failed save is retried at smaller sizes.
                isSaveMode = false;

                try {

                    // Only outWidth and outHeight of the returned options are read.
                    BitmapFactory.Options op = BitmapUtils.decodeBounds(EraserActivity.importedUri, FeatherActivity.this);
                    int w = op.outWidth;
                    int h = op.outHeight;
                    // The full longest side is used; a 4000x3000 photo gives 4000.
                    int requiredSize = w > h ? w : h;
                    saveImage(requiredSize);

                } catch (Exception e) {
                    // If this throws, saveImage is never reached, so no progress dialog appears.
                    e.printStackTrace();
                }

            }
        });

        btnSavePng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This path keeps isSaveMode and skipRetry true from showSaveDialog, so an
                // out-of-memory failure shows the resolution error instead of retrying.
                BitmapFactory.Options op = BitmapUtils.decodeBounds(EraserActivity.importedUri, getApplicationContext());

                // The longest side at 60% is used. For example, a 4000x3000 photo gives 2400.
                int requiredSizeW = (int) (0.6f * op.outWidth);
                int requiredSizeH = (int) (0.6f * op.outHeight);

                dialog.dismiss();

                int requiredSize;
                // Equal sides take the height branch, which gives the same value.
                if (requiredSizeW <= requiredSizeH)
                    requiredSize = requiredSizeH;
                else
                    requiredSize = requiredSizeW;

                saveImage(requiredSize);
                saveAsPng = false;
            }
        });
        dialog.show();

    }

    /**
     * Shows a non-cancelable progress dialog, then starts a thread that creates the folder, names
     * the file and calls the writer. The main thread reacts once the worker dismisses the dialog.
     */
    private void saveImage(final int size) {
        targetSize = size;
        // Cleared so that the result of an earlier save cannot decide this one.
        saveSucceeded = false;
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", isSaveMode ? getString(R.string.save_image_) : getString(R.string.processing_image), true);
        progressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same DCIM subfolder that GalleryActivity lists.
                    File mediaStorageDir = new File(
                            Environment
                                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                            "/Auto Photo Cut Paste");
                    // The Toast is shown on the main thread, and the dialog is dismissed before
                    // this return ends the thread.
                    if (!mediaStorageDir.exists()) {
                        if (!mediaStorageDir.mkdirs()) {
                            Log.d("", "Can't create directory to save image.");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(getApplicationContext(),
                                            "Can't create directory to save image.",
                                            Toast.LENGTH_LONG).show();
                                }
                            });
                            progressDialog.dismiss();
                            return;
                        }
                    }
                    // The file name is the current time in milliseconds, giving names like
                    // Photo_<millis>.png.
                    String filename = "Photo_" + System.currentTimeMillis();
                    if (pngFormat) {
                        filename += ".png";
                    } else {
                        filename += ".jpg";
                    }

                    savedPath = mediaStorageDir.getPath() + File.separator + filename;
                    savedFile = new File(savedPath);
                    // Both writers catch their own errors and report through saveSucceeded, so the
                    // dialog is dismissed after them whether or not the save worked.
                    if (pngFormat) {
                        savePngImage(savedFile, size);
                        progressDialog.dismiss();
                    } else {
                        saveJpgImage(savedFile, size);
                        progressDialog.dismiss();
                    }
                    Thread.sleep(1000);
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Runs on the main thread after the worker dismisses the dialog, and branches on
        // saveSucceeded and isSaveMode.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (saveSucceeded) {

                    if (isSaveMode) {
                        // Save mode passes the path, plus pngFormat under the key "showTbg", to
                        // StartActivity.
                        Toast.makeText(getApplicationContext(), getString(R.string.saved) + " " + savedPath, Toast.LENGTH_SHORT)
                                .show();
                        Intent intent = new Intent(FeatherActivity.this, StartActivity.class);
                        intent.putExtra("path", savedPath);
                        intent.putExtra("showTbg", pngFormat);
                        startActivity(intent);
                    } else {
                        // Processing mode opens AddBackgroundActivity with no extras.
                        startActivity(new Intent(FeatherActivity.this, AddBackgroundActivity.class));
                    }
                } else {
                    // A failure in processing mode shows nothing.
                    if (isSaveMode) {
                        int style;
                        // Device-default dialog theme from API 14 on; older releases use
                        // Theme_Dialog.
                        if (Build.VERSION.SDK_INT >= 14)
                            style = android.R.style.Theme_DeviceDefault_Dialog;
                        else
                            style = android.R.style.Theme_Dialog;
                        AlertDialog alertDialog = new AlertDialog.Builder(FeatherActivity.this, style)
                                .setTitle(getResources().getString(R.string.resolution_error_title))
                                .setMessage(getResources().getString(R.string.rsolution_error_msg))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @TargetApi(Build.VERSION_CODES.M)
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                }).create();
                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Decodes the imported photo at the given size and stretches the feathered cut-out to match.
     * It then combines the two with BitmapUtils.mergeBitmaps and writes the result as PNG at quality 100.
     * Afterwards the finally block always rebuilds currentBitmap from EraserActivity.savedBitmap,
     * because the previous value has been replaced by the full-size composite.
     */
    private void savePngImage(File file, int size) {
        targetSize = size;
        Log.i("texting", "In savePNGImage " + size);
        Bitmap originalBitmap = null;
        boolean outOfMemory = false;
        try {
            originalBitmap = BitmapUtils.loadBitmapFromUri(EraserActivity.importedUri, FeatherActivity.this, size);
            // Stretched to the decoded photo's size so that both bitmaps line up pixel for pixel
            // in mergeBitmaps. The aspect ratio is not kept.
            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, originalBitmap.getWidth(),  originalBitmap.getHeight(),  true);
            currentBitmap = BitmapUtils.mergeBitmaps(originalBitmap,  currentBitmap);
            originalBitmap.recycle();
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
            // Set only after the stream has been closed without error.
            saveSucceeded = true;
            // The media scanner broadcast lets gallery apps see the new file.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(file)));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Log.i("texting", "In OutOfMemoryError " + e.getMessage());
            outOfMemory = true;
        } catch (Throwable e) {
        } finally {
            try {
                Log.i("texting", "In Finally");
                if (originalBitmap != null)
                    originalBitmap.recycle();
                // This runs on the worker thread, so any feathering here also stays off the main
                // thread. Progress 0 means the unfeathered cut-out.
                if (featherSeekBar.getProgress() == 0) {
                    currentBitmap = EraserActivity.savedBitmap;
                } else {
                    currentBitmap = featherBitmap(EraserActivity.savedBitmap, featherSeekBar.getProgress());
                }

                // retry at a smaller size if the save ran out of memory
                if (!skipRetry && !saveSucceeded && outOfMemory) {
                    // Each retry recurses at 90% of the size, for example 2400 to 2160 to 1944.
                    // Retries go on until a save succeeds or fails for a reason other than memory.
                    savePngImage(file, (int) (0.9f * size));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The save dialog follows either way: directly here, or from onAdClosed after the ad is
     * dismissed.
     */
    private void showAdOrDialog() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
        else
            showSaveDialog();
    }

    /**
     * Same flow as savePngImage, but the merged image is drawn on white, stickerBitmap is placed
     * in the bottom-right corner, and the result is written as JPEG at quality 100.
     */
    private void saveJpgImage(File file, int size) {
        Log.i("texting", "In saveJPGImage " + size);
        Bitmap originalBitmap = null;
        boolean outOfMemory = false;
        try {
            originalBitmap = BitmapUtils.loadBitmapFromUri(EraserActivity.importedUri, FeatherActivity.this, size);
            float w1 = originalBitmap.getWidth();
            float h1 = originalBitmap.getHeight();
            float stick_w = stickerBitmap.getWidth();
            float stick_h = stickerBitmap.getHeight();
            // These ratios keep the sticker's aspect ratio when it is fitted. A 400x200 sticker
            // over a 300-wide photo becomes 300x150.
            float widthRatio = stick_w / stick_h;
            float heightRatio = stick_h / stick_w;
            currentBitmap = Bitmap.createScaledBitmap(currentBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
            currentBitmap = BitmapUtils.mergeBitmaps(originalBitmap, currentBitmap);
            originalBitmap.recycle();

            // Width is checked first. Height is fitted only when the width already fits, because
            // of the else-if.
            if (stick_w > w1) {

                stickerBitmap = Bitmap.createScaledBitmap(stickerBitmap, (int) w1, (int) (heightRatio * w1), false);

            } else if (stick_h > h1) {

                stickerBitmap = Bitmap.createScaledBitmap(stickerBitmap, (int) (widthRatio * h1), (int) h1, false);

            }

            // A new bitmap with the merged image's config is needed as the drawing target.
            Bitmap mutableBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getConfig());
            Canvas canvas = new Canvas(mutableBitmap);
            // White fill turns transparent areas white, because JPEG has no alpha channel.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(currentBitmap, 0f, 0f, null);
            // Offsets of photo size minus sticker size put the sticker's bottom-right corner on
            // the photo's bottom-right corner.
            canvas.drawBitmap(stickerBitmap, w1 - stickerBitmap.getWidth(), h1 - stickerBitmap.getHeight(), null);

            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
            } finally {
                ostream.close();
            }
            // Both are recycled only on success. On failure they are left for the finally block
            // and the garbage collector.
            mutableBitmap.recycle();
            stickerBitmap.recycle();
            saveSucceeded = true;
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(file)));
        } catch (
                OutOfMemoryError e) {
            e.printStackTrace();
            Log.i("texting", "In OutOfMemoryError " + e.getMessage());
            outOfMemory = true;
        } catch (
                Throwable e) {
        } finally {
            try {
                Log.i("texting", "In Finally");
                if (originalBitmap != null)
                    originalBitmap.recycle();
                if (featherSeekBar.getProgress() == 0) {
                    currentBitmap = EraserActivity.savedBitmap;
                } else {
                    currentBitmap = featherBitmap(EraserActivity.savedBitmap, featherSeekBar.getProgress());
                }

                // retry at a smaller size if the save ran out of memory
                if (!skipRetry && !saveSucceeded && outOfMemory) {
                    saveJpgImage(file, (int) (0.9f * size));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the ad or dialog first, then creates and loads a new interstitial so the next
            // save has a fresh ad. The ad already showing keeps its own listener.
            case R.id.save_image_btn:
                showAdOrDialog();
                interstitialAd = createInterstitial();
                requestAd();
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feather);
        backgroundImageView = (ImageView) findViewById(R.id.tbg_img);
        mainImageView = (ImageView) findViewById(R.id.main_img);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);

        try {
            // The longest side that EraserActivity recorded sets the decode size for maskBitmap.
            int requiredSize = EraserActivity.imageWidth > EraserActivity.imageHeight ? EraserActivity.imageWidth : EraserActivity.imageHeight;
            maskBitmap = BitmapUtils.loadBitmapFromUri(EraserActivity.importedUri, FeatherActivity.this, requiredSize);
            // The screen starts with the unfeathered cut-out.
            currentBitmap = EraserActivity.savedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdView adView = (AdView) findViewById(R.id.adView2);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        previewHeight = screenHeight - BitmapUtils.dpToPx(this, 47);
        targetSize = screenWidth;

        int tbgId = 0;
        // Indexes 1 to 5 choose tbg1 to tbg5; any other value, 0 included, falls back to tbg5.
        if (EraserActivity.backgroundIndex == 1)
            tbgId = R.drawable.tbg1;
        else if (EraserActivity.backgroundIndex == 2)
            tbgId = R.drawable.tbg2;
        else if (EraserActivity.backgroundIndex == 3)
            tbgId = R.drawable.tbg3;
        else if (EraserActivity.backgroundIndex == 4)
            tbgId = R.drawable.tbg4;
        else if (EraserActivity.backgroundIndex == 5)
            tbgId = R.drawable.tbg5;
        else
            tbgId = R.drawable.tbg5;
        final int backgroundRes = tbgId;
        // Posted to the layout's message queue, so it runs after onCreate returns and the view
        // hierarchy is attached.
        mainLayout.post(new Runnable() {

            @Override
            public void run() {
                backgroundImageView.setImageBitmap(BitmapUtils.loadScaledDrawable(FeatherActivity.this, backgroundRes, screenWidth, previewHeight));

                mainImageView.setImageBitmap(currentBitmap);

            }
        });

        // The cut-out can be dragged around the preview.
        mainImageView.setOnTouchListener(new DragTouchListener().setDragEnabled(true));
        featherSeekBar = (SeekBar) findViewById(R.id.seekbar);
        featherSeekBar.setProgress(0);
        // Feathering runs only when the thumb is released, because onProgressChanged does nothing.
        // Each run allocates several full-size bitmaps.
        featherSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Zero restores the sharp cut-out directly, without a worker thread.
                if (seekBar.getProgress() == 0) {
                    currentBitmap = EraserActivity.savedBitmap;
                    mainImageView.setImageBitmap(currentBitmap);
                } else
                    featherImageAsync(EraserActivity.savedBitmap, seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        // The first interstitial starts loading when the screen opens.
        interstitialAd = createInterstitial();
        requestAd();
    }

    /**
     * Loads into whatever interstitialAd currently holds, so createInterstitial must be called
     * before this.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addKeyword("android_studio:ad_template").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Only onAdClosed acts, by opening the save dialog. Load success and failure are ignored here.
     */
    private InterstitialAd createInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(FeatherActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                showSaveDialog();
            }
        });
        return interstitialAd;
    }

    // Softens the cut-out edges by masking the blurred outline with the source image; on failure
    // the source comes back unchanged
    private Bitmap featherBitmap(Bitmap bmOrg, int thickness) {
        Bitmap transBmp = null;
        try {
            Bitmap outBmp = Bitmap.createBitmap(bmOrg.getWidth(), bmOrg.getHeight(),
                    bmOrg.getConfig());

            // The scaled copy replaces the field, so later calls rescale an already-scaled copy.
            maskBitmap = Bitmap.createScaledBitmap(maskBitmap, bmOrg.getWidth(), bmOrg.getHeight(), false);
            // Index 0 is the blurred outline shrunk inward by thickness, and index 1 is the same
            // outline expanded outward.
            Bitmap alphas[] = splitFeatherLayers(bmOrg, thickness);

            Canvas canvas = new Canvas();
            canvas.setBitmap(outBmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The expanded outline goes down first. SRC_IN then draws the photo only where that
            // outline has alpha, so the photo's alpha is multiplied by the outline's.
            canvas.drawBitmap(alphas[1], 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(maskBitmap, 0, 0, paint);

            transBmp = Bitmap.createBitmap(bmOrg.getWidth(), bmOrg.getHeight(),
                    bmOrg.getConfig());
            canvas = new Canvas();
            canvas.setBitmap(transBmp);
            paint = new Paint();
            paint.setAntiAlias(true);
            // A second SRC_IN pass keeps the masked photo only inside the shrunk outline. The
            // final alpha is the product of both blurred outlines, so it fades across the edge
            // band.
            canvas.drawBitmap(alphas[0], 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(outBmp, 0, 0, paint);

            alphas[0].recycle();
            alphas[1].recycle();
        } catch (Exception e) {
            e.printStackTrace();
            transBmp = bmOrg;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            transBmp = bmOrg;
        }

        return transBmp;

    }

    /**
     * Runs featherBitmap off the main thread. The one-element array carries the result back to the
     * dismiss listener. A failed feathering gives back the sharp cut-out.
     */
    void featherImageAsync(final Bitmap original, final int thickness) {

        final ProgressDialog progressDialog = ProgressDialog.show(this, "",
                getString(R.string.processing_image), true);
        progressDialog.setCancelable(false);
        // A one-element array, because the anonymous Runnable can only capture effectively final
        // locals.
        final Bitmap[] result = new Bitmap[1];
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                result[0] = featherBitmap(original, thickness);
                // Dismissing from the worker thread makes the dismiss listener run on the main
                // thread, where the view can be updated.
                progressDialog.dismiss();
            }
        });
        t.start();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                currentBitmap = result[0];
                mainImageView.setImageBitmap(result[0]);
            }
        });
    }

    // Returns the blurred alpha outline shrunk and expanded by the given thickness
    public Bitmap[] splitFeatherLayers(Bitmap srcBmp, int thickness) {
        Bitmap dest = Bitmap.createBitmap(srcBmp.getWidth(), srcBmp.getHeight(),
                srcBmp.getConfig());

        // extractAlpha gives an alpha-only bitmap of the cut-out's shape.
        Bitmap alpha = srcBmp.extractAlpha();

        Canvas c = new Canvas();
        c.setBitmap(dest);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The blur radius in pixels equals thickness, so a larger seek bar value gives a wider
        // soft edge.
        paint.setMaskFilter(new BlurMaskFilter(thickness, BlurMaskFilter.Blur.NORMAL));
        c.drawBitmap(alpha, 0, 0, paint);

        return new Bitmap[]{shrinkBitmap(dest, thickness), expandBitmap(dest, thickness)};
    }

    /**
     * Scales the image down by twice decreaseSize and draws it centred on a canvas of the original
     * size, pulling the outline inward. With 1000x800 and 10, a 980x780 copy is drawn at (10,10).
     * If twice the size reaches either dimension, createScaledBitmap throws, and featherBitmap
     * then returns its source.
     */
    public Bitmap shrinkBitmap(Bitmap bmpOriginal, int decreaseSize) {
        Bitmap out = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(),
                bmpOriginal.getConfig());

        Bitmap temp = Bitmap.createScaledBitmap(bmpOriginal, bmpOriginal.getWidth()
                - (decreaseSize * 2), bmpOriginal.getHeight() - (decreaseSize * 2), true);

        Canvas canvas = new Canvas();
        canvas.setBitmap(out);
        canvas.drawBitmap(temp, decreaseSize, decreaseSize, null);

        return out;

    }

    /**
     * Scales the image up by twice increase and draws it offset by -increase, pushing the outline
     * outward and cropping the border. With 1000x800 and 10, a 1020x820 copy is drawn at
     * (-10,-10).
     */
    public Bitmap expandBitmap(Bitmap bmpOriginal, int increase) {
        Bitmap out = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(),
                bmpOriginal.getConfig());

        Bitmap temp = Bitmap.createScaledBitmap(bmpOriginal, bmpOriginal.getWidth()
                + (increase * 2), bmpOriginal.getHeight() + (increase * 2), true);

        Canvas canvas = new Canvas();
        canvas.setBitmap(out);
        canvas.drawBitmap(temp, -increase, -increase, null);

        return out;
    }

    /**
     * Releases the bitmaps this screen holds. The static currentBitmap is cleared too, so no other
     * screen can read it afterwards.
     */
    @Override
    protected void onDestroy() {
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }

        if (stickerBitmap != null) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }

        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }

        super.onDestroy();
    }
}
