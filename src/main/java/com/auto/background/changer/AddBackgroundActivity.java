/*
 * Builds a composite picture: a background (a preset drawable, a picked colour, a gallery image or
 * a camera shot) is sized into canvasLayout, and movable overlays (preset stickers, imported
 * cutouts, the image from FeatherActivity and text stickers) are added to stickerContainer.
 * onCreate wires the views, adapters and buttons. It also posts the first background load until
 * the layouts have been laid out. Three interstitial ads sit in front of some actions: when an ad
 * is loaded it is shown, and its close callback continues the action; otherwise the action runs at
 * once. Saving captures canvasLayout into the static layoutBitmap, writes it as a PNG, registers
 * it with MediaStore and opens ShareActivity with the resulting Uri.
 */
package com.auto.background.changer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.auto.background.changer.TextStickerDemo.StickerImageView;
import com.auto.background.changer.TextStickerDemo.StickerView;
import com.auto.background.changer.TextStickerDemo.TextDemoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.AdRequest;
import unnamed.BitmapUtils;
import unnamed.ColorPickerDialog;
import unnamed.CutoutAdapter;
import unnamed.DragTouchListener;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;
import unnamed.StickerAdapter;

/**
 * Receives two kinds of event. Clicks on the tab buttons and the delete button arrive through
 * onClick and are told apart by view id. Touches on overlays arrive from DragTouchListener through
 * onTouchCallback. The two paths share touchedView: a touch records the overlay, and delete
 * removes it.
 */
public class AddBackgroundActivity extends Activity implements View.OnClickListener, DragTouchListener.Callback {

    //相机拍照用的临时文件
    private File tempFile = null;
    //保存时从画布截取的图片
    public static Bitmap layoutBitmap;
    //预设背景区域
    private RelativeLayout canvasLayout;
    //包裹画布的layout
    private RelativeLayout mainLayout;
    //保存后图片的Uri
    public static Uri savedUri = null;
    /**
     * Bottom panel that holds the cutout list, the background presets and the sticker list;
     * showResContainer makes it visible with the slide-up animation.
     */
    private RelativeLayout resContainer;
    /**
     * Parent of every overlay; hideStickerControls, the delete button and the save path all act on
     * its children.
     */
    private RelativeLayout stickerContainer;
    /**
     * zoomOutAnim plays when an overlay or the delete button appears, and zoomInAnim plays before
     * an overlay is removed.
     */
    private Animation zoomOutAnim, zoomInAnim, scaleAnim, slideUpAnim, slideDownAnim;
    private HorizontalScrollView bgContainer;
    private RecyclerView stickerRecycler, cutoutRecycler;
    private StickerAdapter stickerAdapter;
    private CutoutAdapter cutoutAdapter;
    int fixedCode = 234;

    public static File savedFile;
    /**
     * currentBitmap is the scaled background now shown in imageView; it is replaced by each new
     * background and recycled in onDestroy.
     */
    private Bitmap currentBitmap, bitmapBackup;
    private ImageButton deleteButton;
    private TextView noImageText;
    private Button colorButton, cameraButton, galleryButton;

    private ImageView imageView;
    /**
     * Upper bounds for scaling every background; canvasHeight is the screen height minus 47dp, as
     * set in onCreate.
     */
    private int screenWidth,canvasHeight;

    /**
     * Tab index used by onClick: 0 is cutouts, 1 is backgrounds, 2 is stickers, in the same order
     * as tabLayouts.
     */
    private int currentTab = 0;
    /**
     * Starts as opaque white and is updated after each pick, so the colour picker reopens on the
     * last chosen colour.
     */
    private int selectedColor = 0xFFFFFFFF;

    /**
     * Filled in onCreate with the cutout, background and sticker tab layouts, at indices 0, 1 and
     * 2.
     */
    private View[] tabLayouts = new View[3];

    private boolean isLoaded = false;

    /**
     * Each ad is built by its create method and loaded by its request method; the save and text
     * ads continue their action in onAdClosed.
     */
    private InterstitialAd saveAd, backgroundAd, textAd;


    private Button bgPreset1, bgPreset2, bgPreset3, bgPreset4, bgPreset5, bgPreset6, bgPreset7, bgPreset8, bgPreset9, bgPreset10, bgPreset11, bgPreset12, bgPreset13, bgPreset14, bgPreset15, bgPreset16, bgPreset18, bgPreset19, bgPreset20;

    /**
     * Given to every text sticker; touching any one of them hides the control items of all text
     * stickers listed in stickerIds.
     */
    private StickerView.OnStickerTouchListener stickerListener = new StickerView.OnStickerTouchListener() {
        @Override
        public void onStickerTouch() {
            hideStickerControls();
        }
    };


    /***
     * 把layout绘制成bitmap
     */
    private Bitmap captureLayout(RelativeLayout rel) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(rel.getWidth(), rel.getHeight(), Bitmap.Config.ARGB_8888);
            rel.draw(new Canvas(bitmap));
            return BitmapUtils.copyBitmap(bitmap);
        } finally {
            rel.destroyDrawingCache();
        }
    }

    /***
     * 从文件夹中提取已经保存的图片
     */

    private List<Uri> listSavedImages(String root) {
        // Keys are modification times, so sorting the keys orders the files by age.
        HashMap<Long, Uri> data = new HashMap<>();
        File dir = new File(root, "/Auto Photo Cut Paste");
        List<Uri> result;

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {

                    // The check is only on the last three letters of the full path, so a name
                    // ending in "png" or "PNG" matches, while a mixed-case ending such as "Png"
                    // does not.
                    if (!file.isDirectory() && (file.getAbsolutePath().endsWith("png") || file.getAbsolutePath().endsWith("PNG"))) {

                        // The map is keyed by lastModified; a file with a timestamp already taken
                        // gets the next free key, so both are listed.
                        long key = file.lastModified();
                        while (data.containsKey(key)) key++;
                        // Example: three files modified at 100, 100 and 250 get the keys 100, 101
                        // and 250.
                        data.put(key, Uri.fromFile(file));
                    }
                }
            }
        }

        if (data.size() == 0) {
            result = new ArrayList<>();
        } else {
            // The keys are sorted ascending and read back from the end, so the example above is
            // returned in the order 250, 101, 100.
            List<Long> keyList = new ArrayList<>(data.keySet());
            Collections.sort(keyList);
            int size = keyList.size();
            result = new ArrayList<>();
            for (int i = size - 1; i >= 0; i--) {
                result.add(data.get(keyList.get(i)));
            }
        }

        return result;
    }

    private void showResContainer() {
        resContainer.setVisibility(View.VISIBLE);
        resContainer.startAnimation(slideUpAnim);
    }

    /**
     * 添加装饰
     */
    private void addSticker(int resId) {
        // Adds a preset sticker as a 100dp square centred in stickerContainer. It is draggable
        // with snapping and uses a scale factor of 0, where imported images use 0.1. The new view
        // gets the same touch callback as every other overlay, so touching it makes it the target
        // of delete.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(resId);
        imageView.setOnTouchListener(new DragTouchListener()
                .setDragEnabled(true)
                .setScaleFactor(0.0f)
                .setCallback(this).setSnapEnabled(true)
        );
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BitmapUtils.dpToPx(this, 100), BitmapUtils.dpToPx(this, 100));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParams);
        stickerContainer.addView(imageView);
        imageView.startAnimation(zoomOutAnim);
    }

    /***
     * 添加自己的装饰图
     */

    private void importImage(final Uri uri) {

        // The non-cancelable dialog blocks the screen while a worker thread decodes the image.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.importing_image), true);
        progressDialog.setCancelable(false);
        // A one-element array lets the worker Runnable hand its bitmap to the dismiss listener,
        // because captured locals must be final.
        final Bitmap[] temp = {null};

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The image is loaded against screenWidth, off the UI thread; a failed load
                    // leaves temp[0] null.
                    temp[0] = BitmapUtils.loadBitmapFromUri(uri, AddBackgroundActivity.this, screenWidth);
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                    progressDialog.dismiss();
                }
                progressDialog.dismiss();
            }
        }).start();

        // Dismissing the dialog runs this listener on the UI thread, which is where the overlay
        // view has to be created and added.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // When loading failed, nothing is added and no message is shown.
                if (temp[0] != null) {
                    ImageView imageView = new ImageView(AddBackgroundActivity.this);
                    imageView.setImageBitmap(temp[0]);
                    imageView.setOnTouchListener(new DragTouchListener()
                            .setDragEnabled(true)
                            .setScaleFactor(0.1f)
                            .setCallback(AddBackgroundActivity.this).setSnapEnabled(true)
                    );
                    // Unlike preset stickers, an imported image keeps its own bitmap size, centred
                    // in the container.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    imageView.setLayoutParams(layoutParams);
                    stickerContainer.addView(imageView);
                    imageView.startAnimation(zoomOutAnim);

                }

            }
        });

    }

    Uri cameraUri;

    /**
     * 调用相机
     */
    private void captureFromCamera() {
        // Asks the camera app to write its photo to a fixed file, DCIM/Auto Photo Cut
        // Paste/.temp/temp1.jpg, so each capture overwrites the last one. The result arrives in
        // onActivityResult with request code 9062, which reads the image back through cameraUri.
        // onDestroy deletes the file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Auto Photo Cut Paste/.temp");
        mediaStorageDir.mkdirs();
        tempFile = new File(mediaStorageDir, "temp1.jpg");
        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // tempFile was just assigned, so this check is always true. The camera is launched even if
        // mkdirs or createNewFile failed.
        if (tempFile != null) {

            cameraUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 9062);
        }
    }

    /**
     * 根据id拿到预设背景图片的bitmap
     */

    private void loadBackgroundResource(int id) {

        // If decoding or scaling fails, the method falls back to preset b1, once.
        try {
            // Decodes the drawable and scales it to fit within screenWidth by canvasHeight.
            // canvasLayout is then resized to the bitmap's exact size and centred, and its
            // background is made transparent, which clears any colour picked earlier. For example,
            // a preset scaled to 1080 by 1500 makes canvasLayout 1080 by 1500 px.
            currentBitmap = BitmapFactory.decodeResource(getResources(), id);
            currentBitmap = BitmapUtils.scaleBitmap(currentBitmap, screenWidth, canvasHeight);

            // A null bitmap leaves the current background and layout untouched.
            if (currentBitmap != null) {
                imageView.setImageBitmap(currentBitmap);
                RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight());
                rllp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                canvasLayout.setLayoutParams(rllp);
                canvasLayout.setBackgroundColor(Color.TRANSPARENT);
            }

        } catch (NullPointerException err) {
            err.printStackTrace();
            // The id check stops the recursion: when b1 itself fails, the method gives up instead
            // of calling itself again.
            if (id != R.drawable.b1) loadBackgroundResource(R.drawable.b1);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (id != R.drawable.b1) loadBackgroundResource(R.drawable.b1);
        }
    }

    /***
     * 调用gallery
     */
    private void pickFromGallery() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, getString(R.string.select_picture)), 9072);
    }

    /**
     * 显示保存广告，广告未加载时直接保存
     */
    private void saveAndShare() {
        // Both branches hide the delete button and click stickerContainer, which hides the
        // controls of every text sticker. They do this before SaveTask captures the canvas. When
        // the save ad is loaded, those steps and the save run from its onAdClosed instead.
        if (saveAd != null && saveAd.isLoaded()) {
            saveAd.show();
        } else {
            deleteButton.setVisibility(View.INVISIBLE);
            stickerContainer.performClick();
            new SaveTask().execute();
        }
    }

    /**
     * The three request methods build the same request with the same keyword; only the target ad
     * differs.
     */
    private void requestSaveAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addKeyword("android_studio:ad_template")
                .build();
        saveAd.loadAd(adRequest);
    }

    /**
     * The listener's onAdClosed repeats the no-ad branch of saveAndShare, so the picture is saved
     * only after the user closes the ad.
     */
    private InterstitialAd createSaveAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                deleteButton.setVisibility(View.INVISIBLE);
                stickerContainer.performClick();
                new SaveTask().execute();
            }
        });
        return interstitialAd;
    }

    /**
     * Only shows the ad; nothing follows when it closes, so switching to the background tab never
     * waits on it.
     */
    private void showBackgroundAd() {
        if (backgroundAd != null && backgroundAd.isLoaded()) {
            backgroundAd.show();
        }
    }

    private void requestBackgroundAd() {
        final AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addKeyword("android_studio:ad_template")
                .build();
        backgroundAd.loadAd(adRequest);
    }

    private InterstitialAd createBackgroundAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        return interstitialAd;

    }

    /**
     * Opens TextDemoActivity with request code 101, either at once or from the text ad's
     * onAdClosed.
     */
    private void showTextAd() {

        if (textAd != null && textAd.isLoaded()) {
            textAd.show();
        } else {
            startActivityForResult(new Intent(AddBackgroundActivity.this, TextDemoActivity.class), 101);
        }
    }

    private void requestTextAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addKeyword("android_studio:ad_template")
                .build();
        textAd.loadAd(adRequest);
    }

    /**
     * Its onAdClosed opens the text editor, the step showTextAd takes directly when no ad is
     * loaded.
     */
    private InterstitialAd createTextAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                startActivityForResult(new Intent(AddBackgroundActivity.this, TextDemoActivity.class), 101);
            }
        });

        return interstitialAd;

    }

    /**
     * The id given to the latest text sticker, kept so hideStickerControls can find the view again
     * with findViewById.
     */
    private int randomStickerId;

    /**
     * Needs TextDemoActivity.textBitmap to be set already, because this runs right after the text
     * activity returns with request code 101.
     */
    private void addTextSticker() {

        // The shared stickerListener is passed in so that touching this sticker hides the controls
        // of all the others.
        stickerView = new StickerImageView(getApplicationContext(), stickerListener);
        stickerView.setImageBitmap(TextDemoActivity.textBitmap);
        Random random = new Random();
        randomStickerId = random.nextInt();
        // Makes the id non-negative: x - 2x equals -x, so -7 becomes 7. Integer.MIN_VALUE is the
        // one value that stays negative, because its negation overflows back to itself.
        if (randomStickerId < 0) {
            randomStickerId = randomStickerId - 2 * randomStickerId;
        }
        stickerView.setId(randomStickerId);
        stickerIds.add(randomStickerId);
        // A click on a text sticker shows its control items again; hideStickerControls hides them.
        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StickerImageView) v).setControlItemsHidden(false);
            }
        });
        stickerContainer.addView(stickerView);
    }

    /**
     * Ids of the text stickers added so far; only these are touched by hideStickerControls.
     */
    ArrayList<Integer> stickerIds = new ArrayList<>();

    /**
     * Looks up each recorded id inside stickerContainer. An id whose view is gone gives null, and
     * the instanceof check skips it.
     */
    private void hideStickerControls() {

        for (int i = 0; i < stickerIds.size(); i++) {
            View viewItem = stickerContainer.findViewById(stickerIds.get(i));

            if (viewItem instanceof StickerImageView) {
                ((StickerImageView) viewItem).setControlItemsHidden(true);
            }
        }
    }

    /**
     * 保存到sd中的地址
     */
    private String folderName = "Auto Photo Cut Paste";

    /**
     * Writes the bitmap as a PNG named by the current time to the yyyyMMdd_HH_mm_ss pattern, under
     * external storage/Auto Photo Cut Paste. It then registers the file with MediaStore and starts
     * ShareActivity with the Uri. Returns true only if every step got through. Any exception is
     * logged and gives false.
     */
    public boolean saveBitmap(Bitmap bitmap) {

        boolean isSaved = false;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        path = path + "/" + folderName + "/";

        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name has second resolution, so two saves within the same second write to the
            // same path. createNewFile then returns false, and the stream overwrites the file.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyyMMdd_HH_mm_ss");

            String date = simpleDateFormat.format(new Date());

            savedFile = new File(path,
                    date + ".png");

            savedFile.createNewFile();

            FileOutputStream outputStream = new FileOutputStream(savedFile);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            // Copies the image into the device's media store so it appears in gallery apps,
            // separately from the file just written.
            MediaStore.Images.Media.insertImage(getContentResolver(), savedFile.getAbsolutePath(), savedFile.getName(), savedFile.getName());

            if (savedFile.exists()) {
                savedUri = Uri.fromFile(savedFile);
            }

            // ShareActivity receives the Uri both as the intent data and as the "uri" string
            // extra, together with the folder name.
            Intent intent = new Intent(this, ShareActivity.class);
            intent.setData(savedUri);
            intent.putExtra("uri", savedUri.toString());
            intent.putExtra("foldername", folderName);
            startActivity(intent);

            isSaved = true;

        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            Log.e("saveToExternalStorage()", String.valueOf(e.getMessage()));
        }

        return isSaved;
    }


    /**
     * Captures canvasLayout on the UI thread and saves it off it. saveBitmap also starts
     * ShareActivity from this background thread.
     */
    class SaveTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(AddBackgroundActivity.this);

        private SaveTask() {
        }

        /**
         * Runs on the worker thread and ignores saveBitmap's result, so a failed save only leaves
         * a log line.
         */
        protected Void saveImage(Void... voids) {

            saveBitmap(layoutBitmap);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Drawing views belongs on the UI thread, so the capture happens here. Only the file
            // write and the MediaStore insert run in doInBackground. The static field is how the
            // captured bitmap reaches the worker.
            layoutBitmap = captureLayout(canvasLayout);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return saveImage(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            dismissProgress(result);
        }

        /**
         * Called from onPostExecute on the UI thread after the save attempt, whether it succeeded
         * or not.
         */
        protected void dismissProgress(Void result) {
            progressDialog.dismiss();
            super.onPostExecute(result);
        }

    }

    /**
     * Drawable ids handed to StickerAdapter. A click on an item passes its resId back to
     * addSticker.
     */
    private final int[] stickerResIds = {R.drawable.st1, R.drawable.st2, R.drawable.st3, R.drawable.st4, R.drawable.st5, R.drawable.st6, R.drawable.st7, R.drawable.st8, R.drawable.st9, R.drawable.st10, R.drawable.st11, R.drawable.st12, R.drawable.st13, R.drawable.st14, R.drawable.st15, R.drawable.st16, R.drawable.st17, R.drawable.st18, R.drawable.st19, R.drawable.st20, R.drawable.st21, R.drawable.st22, R.drawable.st23, R.drawable.st24, R.drawable.st25, R.drawable.st26, R.drawable.st27, R.drawable.st28, R.drawable.st29, R.drawable.st30, R.drawable.st31, R.drawable.st32, R.drawable.st33, R.drawable.st34, R.drawable.st35, R.drawable.st36, R.drawable.st37, R.drawable.st38, R.drawable.st39, R.drawable.st40, R.drawable.st41, R.drawable.st42, R.drawable.st43, R.drawable.st44, R.drawable.st45, R.drawable.st46, R.drawable.st47, R.drawable.st48, R.drawable.st49, R.drawable.st50, R.drawable.st51, R.drawable.st52, R.drawable.st53, R.drawable.st54, R.drawable.st55, R.drawable.st56};


    /**
     * Setup runs in this order: animations, view lookups, the sticker and cutout lists, screen
     * metrics, a deferred first background, button listeners, then the three ads. canvasHeight
     * must be set before the posted runnable loads a background, and it is, because the post runs
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_background);

        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up1);
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down1);
        zoomOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_zoom_out);
        zoomInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_zoom_in);
        scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);

        resContainer = (RelativeLayout) findViewById(R.id.res_container);
        stickerContainer = (RelativeLayout) findViewById(R.id.txt_sticker_rel);
        canvasLayout = (RelativeLayout) findViewById(R.id.rel);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);

        colorButton = (Button) findViewById(R.id.colorback);
        cameraButton = (Button) findViewById(R.id.cam1);
        galleryButton = (Button) findViewById(R.id.gal1);
        imageView = (ImageView) findViewById(R.id.image);
        deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        noImageText = (TextView) findViewById(R.id.txt_no_image);

        bgPreset1 = (Button) findViewById(R.id.b1);
        bgPreset2 = (Button) findViewById(R.id.b2);
        bgPreset3 = (Button) findViewById(R.id.b3);
        bgPreset4 = (Button) findViewById(R.id.b4);
        bgPreset5 = (Button) findViewById(R.id.b5);
        bgPreset6 = (Button) findViewById(R.id.b6);
        bgPreset7 = (Button) findViewById(R.id.b7);
        bgPreset8 = (Button) findViewById(R.id.b8);
        bgPreset9 = (Button) findViewById(R.id.b9);
        bgPreset10 = (Button) findViewById(R.id.b10);
        bgPreset11 = (Button) findViewById(R.id.b11);
        bgPreset12 = (Button) findViewById(R.id.b12);
        bgPreset13 = (Button) findViewById(R.id.b13);
        bgPreset14 = (Button) findViewById(R.id.b14);
        bgPreset15 = (Button) findViewById(R.id.b15);
        bgPreset16 = (Button) findViewById(R.id.b16);
        bgPreset18 = (Button) findViewById(R.id.b18);
        bgPreset19 = (Button) findViewById(R.id.b19);
        bgPreset20 = (Button) findViewById(R.id.b20);

        tabLayouts[0] = findViewById(R.id.btn_cutout_lay);
        tabLayouts[1] = findViewById(R.id.btn_bg_lay);
        tabLayouts[2] = findViewById(R.id.btn_sticker_lay);

        // Touching the background hides the text-sticker controls and the delete button. Returning
        // false lets the touch carry on to other handlers.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                hideStickerControls();
                deleteButton.setVisibility(View.INVISIBLE);
                return false;
            }
        });

        bgContainer = (HorizontalScrollView) findViewById(R.id.bg_container_lay);
        stickerRecycler = (RecyclerView) findViewById(R.id.sticker_recyclerview);
        stickerRecycler.setHasFixedSize(true);
        LinearLayoutManager stickerLayoutManager = new LinearLayoutManager(this);
        stickerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerRecycler.setLayoutManager(stickerLayoutManager);
        stickerAdapter = new StickerAdapter(this, stickerResIds);
        stickerRecycler.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(new StickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int resId) {
                addSticker(resId);

            }
        });

        cutoutRecycler = (RecyclerView) findViewById(R.id.cutout_recyclerview);
        cutoutRecycler.setHasFixedSize(true);
        LinearLayoutManager cutoutLayoutManager = new LinearLayoutManager(this);
        cutoutLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cutoutRecycler.setLayoutManager(cutoutLayoutManager);

        // The cutout list is built once here, from PNG files under DCIM/Auto Photo Cut Paste; it
        // is not refreshed while the activity is open.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        cutoutAdapter = new CutoutAdapter(this, listSavedImages(root));
        cutoutRecycler.setAdapter(cutoutAdapter);
        cutoutAdapter.setOnItemClickListener(new CutoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Uri uri) {
                importImage(uri);
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Example: a 1920 px high screen at density 3 gives 47dp = 141 px, so canvasHeight is
        // 1779.
        canvasHeight = screenHeight - BitmapUtils.dpToPx(this, 47);

        // Chooses the start state. With true, the cutout tab opens. With false, the background tab
        // opens and FeatherActivity's bitmap is placed as the first overlay.
        final boolean fromMain = getIntent().getBooleanExtra("fromMain", false);

        canvasLayout.post(new Runnable() {
            @Override
            public void run() {
                // canvasLayout 此时已经initialize
                mainLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        // Math.random() * 25 falls in [0, 25), the cast gives 0 to 24, and +1
                        // gives 1 to 25, so a name from b1 to b25 is chosen. getIdentifier returns
                        // 0 when no drawable has that name.
                        int id = getResources().getIdentifier("b" + ((int) (Math.random() * 25) + 1), "drawable", getPackageName());
                        loadBackgroundResource(id);

                        if (fromMain) {
                            findViewById(R.id.btn_cutout).performClick();
                        } else {
                            findViewById(R.id.btn_bg).performClick();
                            ImageView imageView = new ImageView(AddBackgroundActivity.this);
                            // Reads FeatherActivity's static bitmap, which must already be set
                            // when this activity is started without fromMain.
                            imageView.setImageBitmap(FeatherActivity.currentBitmap);
                            imageView.setOnTouchListener(new DragTouchListener().setDragEnabled(true).setScaleFactor(0.1f).setCallback(AddBackgroundActivity.this).setSnapEnabled(true));
                            // This overlay fills the container, unlike preset stickers (100dp) and
                            // imported cutouts (their own size).
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            imageView.setLayoutParams(layoutParams);
                            stickerContainer.addView(imageView);
                            imageView.startAnimation(zoomOutAnim);
                        }
                    }
                });
            }
        });

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(AddBackgroundActivity.this, selectedColor, new ColorPickerDialog.OnColorPickedListener() {
                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int color) {
                        // A picked colour replaces the image background. canvasLayout is stretched
                        // to fill its parent and imageView is cleared, so only the colour shows.
                        canvasLayout.setBackgroundColor(color);
                        selectedColor = color;
                        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        rllp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        canvasLayout.setLayoutParams(rllp);
                        imageView.setImageBitmap(null);
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {

                    }
                });

                colorPickerDialog.show();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureFromCamera();
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromGallery();
            }
        });

        // Each preset button loads its matching drawable. There is no button for b17, and the
        // random start can pick any of b1 to b25.
        bgPreset1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b1);
            }
        });
        bgPreset2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b2);
            }
        });
        bgPreset3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b3);
            }
        });
        bgPreset4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b4);
            }
        });
        bgPreset5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b5);
            }
        });
        bgPreset6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b6);
            }
        });
        bgPreset7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b7);
            }
        });
        bgPreset8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b8);
            }
        });
        bgPreset9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b9);
            }
        });
        bgPreset10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b10);
            }
        });
        bgPreset11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b11);
            }
        });
        bgPreset12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b12);
            }
        });
        bgPreset13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b13);
            }
        });
        bgPreset14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b14);
            }
        });
        bgPreset15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b15);
            }
        });
        bgPreset16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b16);
            }
        });

        bgPreset18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b18);
            }
        });
        bgPreset19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b19);
            }
        });

        bgPreset20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBackgroundResource(R.drawable.b20);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndShare();
            }
        });

        // Every ad is created and starts loading here, so one may already be ready by the first
        // save, text or background action.
        saveAd = createSaveAd();
        requestSaveAd();

        backgroundAd = createBackgroundAd();
        requestBackgroundAd();

        textAd = createTextAd();
        requestTextAd();

        // Tapping empty space in the container hides every text sticker's controls. saveAndShare
        // clicks it in code for the same effect.
        stickerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideStickerControls();
            }
        });
    }


    /**
     * Each tab reacts to three ids: its row, its layout and its button. A tab that is already
     * shown while the panel is visible is left as it is. Otherwise the tab becomes current, its
     * list is shown, the other two lists are hidden and the panel slides up.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_cutout_rel:
            case R.id.btn_cutout_lay:
            case R.id.btn_cutout:
                if (resContainer.getVisibility() != View.INVISIBLE && currentTab == 0) {
                    // 当前标签已显示
                } else {
                    currentTab = 0;
                    cutoutRecycler.setVisibility(View.VISIBLE);
                    bgContainer.setVisibility(View.INVISIBLE);
                    stickerRecycler.setVisibility(View.INVISIBLE);
                    // An empty cutout list shows the "no image" text instead of a blank row.
                    if (cutoutAdapter.getItemCount() == 0) {
                        noImageText.setVisibility(View.VISIBLE);
                    } else {
                        noImageText.setVisibility(View.INVISIBLE);
                    }
                    showResContainer();
                }
                break;

            case R.id.btn_bg_rel:
            case R.id.btn_bg_lay:
            case R.id.btn_bg:

                // The background ad is shown whenever it is loaded, on every background-tab click,
                // even when the tab is already open. A new ad is then built and loaded for the
                // next click. The startup performClick on btn_bg reaches this code as well.
                showBackgroundAd();
                backgroundAd = createBackgroundAd();
                requestBackgroundAd();

                if (resContainer.getVisibility() != View.INVISIBLE && currentTab == 1) {
                    // 当前标签已显示
                } else {
                    currentTab = 1;
                    cutoutRecycler.setVisibility(View.INVISIBLE);
                    bgContainer.setVisibility(View.VISIBLE);
                    stickerRecycler.setVisibility(View.INVISIBLE);
                    noImageText.setVisibility(View.INVISIBLE);
                    showResContainer();
                }
                break;

            case R.id.btn_sticker_rel:
            case R.id.btn_sticker_lay:
            case R.id.btn_sticker:
                if (resContainer.getVisibility() != View.INVISIBLE && currentTab == 2) {
                    // 当前标签已显示
                } else {
                    currentTab = 2;
                    cutoutRecycler.setVisibility(View.INVISIBLE);
                    bgContainer.setVisibility(View.INVISIBLE);
                    stickerRecycler.setVisibility(View.VISIBLE);
                    noImageText.setVisibility(View.INVISIBLE);
                    showResContainer();
                }
                break;

            case R.id.btn_text_rel:
            case R.id.btn_text_lay:
            case R.id.btn_text:
                deleteButton.setVisibility(View.INVISIBLE);
                // Opens the text editor, after the ad when one is loaded.
                showTextAd();
                // showTextAd ran first, so the ad being shown is the old one. Its listener still
                // opens the editor on close, while textAd now points to a fresh ad that starts
                // loading.
                textAd = createTextAd();
                requestTextAd();
                break;
            // Deletion takes the overlay that onTouchCallback stored as touched last.
            case R.id.btn_delete:
                deleteButton.setVisibility(View.INVISIBLE);
                // The target is taken from touchedView at click time, so a later touch cannot
                // change what this animation removes.
                final View selected = touchedView;
                selected.startAnimation(zoomInAnim);
                // zoomInAnim is shared, so each delete replaces the listener. The view is removed
                // only when the shrink animation ends, which keeps the animation visible.
                zoomInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        stickerContainer.removeView(selected);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Request codes: 9072 is a gallery pick, 9062 is a camera capture and 101 is the text editor.
     * An image result is scaled and laid out the same way as loadBackgroundResource does for
     * presets. If it fails, a toast is shown and the background is left unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == 9072) {
                try {
                    // The image is first loaded against mainLayout's width, then scaled to fit
                    // screenWidth by canvasHeight.
                    currentBitmap = BitmapUtils.loadBitmapFromUri(data.getData(), this, mainLayout.getWidth());

                    if (currentBitmap == null) {
                        // Throwing here sends a null load to the same catch, and so the same
                        // toast, as any other failure.
                        throw new Exception();
                    }

                    currentBitmap = BitmapUtils.scaleBitmap(currentBitmap, screenWidth, canvasHeight);
                    imageView.setImageBitmap(currentBitmap);
                    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight());
                    rllp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    canvasLayout.setLayoutParams(rllp);
                    canvasLayout.setBackgroundColor(Color.TRANSPARENT);

                } catch (Exception err) {
                    err.printStackTrace();
                    Toast.makeText(AddBackgroundActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                }
            }

            if (requestCode == 9062) {
                try {

                    // Reads the photo from the file whose Uri captureFromCamera passed to the
                    // camera app.
                    currentBitmap = BitmapUtils.loadBitmapFromUri(cameraUri, this, mainLayout.getWidth());

                    if (currentBitmap == null) {
                        throw new Exception();
                    }

                    currentBitmap = BitmapUtils.scaleBitmap(currentBitmap, screenWidth, canvasHeight);
                    imageView.setImageBitmap(currentBitmap);
                    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight());
                    rllp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    canvasLayout.setLayoutParams(rllp);
                    canvasLayout.setBackgroundColor(Color.TRANSPARENT);

                    canvasLayout.invalidate();

                } catch (Exception err) {
                    err.printStackTrace();
                    Toast.makeText(AddBackgroundActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                }
            }

            if(requestCode == 101){
                // TextDemoActivity must have set its static textBitmap before returning RESULT_OK.
                addTextSticker();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Frees the bitmaps this screen holds, including the static layoutBitmap, and clears the
     * fields so they cannot be drawn after recycling. The camera temp file is removed as well.
     */
    @Override
    protected void onDestroy() {

        if (layoutBitmap != null) {
            layoutBitmap.recycle();
            layoutBitmap = null;
        }

        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }

        if (bitmapBackup != null) {
            bitmapBackup.recycle();
            bitmapBackup = null;
        }

        // tempFile stays null unless the camera was opened, so this only deletes when a capture
        // was started.
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every touched overlay is raised to the top of stickerContainer and kept as the one the
     * delete button acts on.
     */
    @Override
    public void onTouchCallback(View view) {
        hideStickerControls();
        view.bringToFront();
        touchedView = view;
        // AutofitTextRel overlays hide the delete button instead of showing it. For other
        // overlays, the button appears with the zoom animation only when it is not already
        // visible, so the animation does not replay on each touch.
        if (view instanceof AutofitTextRel) {
            deleteButton.setVisibility(View.INVISIBLE);
        } else if (deleteButton.getVisibility() != View.VISIBLE) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.startAnimation(zoomOutAnim);
        }
    }

    /**
     * Release of a drag needs no action; the touched view stays recorded in touchedView.
     */
    @Override
    public void onTouchUpCallback(View view) {

    }

    /**
     * The most recently created text sticker; earlier ones are reached through stickerIds.
     */
    private StickerImageView stickerView;
    /**
     * Set by onTouchCallback and read by the delete case in onClick. It is null until an overlay
     * has been touched.
     */
    private View touchedView;

}
