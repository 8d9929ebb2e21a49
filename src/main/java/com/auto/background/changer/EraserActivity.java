/*
 * Hosts the image-erasing screen. One second after creation it loads the image whose Uri arrives
 * in the launching Intent on a worker thread, pads it with a transparent border and scales it to
 * the usable screen area. When that import ends, a progress dialog's dismiss listener either
 * finishes the activity on failure or builds a DrawingView over an invisible darkened preview.
 * Toolbar clicks switch the DrawingView between numbered modes, run undo and redo through short
 * background tasks, and cycle five background templates. Save crops the border back off, merges
 * the result with an untouched copy and opens FeatherActivity, while four interstitial ads are
 * preloaded and each is replaced right after it is shown.
 */
package com.auto.background.changer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AdRequest;
import unnamed.BitmapUtils;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;
import unnamed.ZoomTouchListener;

/**
 * One instance serves as the click listener for every toolbar view, and onClick tells them apart
 * by view id.
 */
public class EraserActivity extends Activity implements View.OnClickListener {

	private ImageButton backButton, undoButton, redoButton, autoButton,
			eraseButton, restoreButton, lassoButton, zoomButton,
			saveImageButton;
	private ImageView backgroundImage, templateImage;
	private SeekBar offsetSeekBar, secondOffsetSeekBar, thirdOffsetSeekBar,
			radiusSeekBar, thresholdSeekBar;
	private LinearLayout offsetSeekContainer, thresholdSeekContainer,
			lassoCutLayout;
	private RelativeLayout seekContainerLayout, downButtonsLayout,
			autoButtonLayout, eraseButtonLayout, restoreButtonLayout,
			arrowUpLayout, offsetSeekLayout, lassoButtonLayout,
			zoomButtonLayout, insideCutLayout, outsideCutLayout,
			mainLayout;
	/**
	 * Usable drawing bounds in pixels, set once in onCreate: the full display width, and the
	 * display height minus what BitmapUtils.dpToPx returns for 120. Each scaling of the imported
	 * image, preview and templates targets these two values.
	 */
	private int screenWidth, screenHeight;
	private TextView undoText, redoText;
	/**
	 * Static, so it outlives this activity instance; save stores the merged result here just
	 * before FeatherActivity is started. onDestroy recycles and clears it.
	 */
	public static Bitmap savedBitmap = null;
	/**
	 * Set by importImage and read by ImportTask on its worker thread, which is why it lives in a
	 * field rather than being passed along.
	 */
	public static Uri importedUri = null;
	/**
	 * originalBitmap is an exact copy of the imported image at imageWidth by imageHeight, kept for
	 * the preview and for merging on save; sourceBitmap becomes the bordered, screen-scaled
	 * version handed to the DrawingView.
	 */
	private Bitmap sourceBitmap = null, originalBitmap = null;
	/**
	 * backgroundIndex selects the template that cycleBackground shows on its next call, from 1 to
	 * 5; imageWidth and imageHeight are the imported image's size before the border is added.
	 */
	public static int backgroundIndex = 1, imageWidth, imageHeight;
	private ImageView previewImage;
	private Animation slideUpAnimation, slideDownAnimation, scaleAnimation;
	private DrawingView drawingView;
	/**
	 * Tap counters that pace the interstitial: undo and redo show it every third tap and the
	 * background button every second tap, each counter resetting to 0 when it fires.
	 */
	private int undoCount = 0, redoCount = 0, backgroundTapCount = 0;
	/**
	 * Each ad field holds the interstitial to show at its next trigger; right after a show attempt
	 * a new instance is created and loaded so one can be ready for the next time.
	 */
	private InterstitialAd autoAd;
	private InterstitialAd eraseAd;
	private InterstitialAd zoomAd;
	private InterstitialAd saveAd;
	/**
	 * Written by ImportTask on its worker thread and read by the dialog's dismiss listener to
	 * choose between finishing and building the drawing view.
	 */
	private boolean importFailed = false;

	/**
	 * Binds every view and wires this activity as the click listener; it must run after
	 * setContentView, and the two button-layout arrays must already exist, which their field
	 * initializers guarantee.
	 */
	private void initViews() {

		arrowUpLayout = findViewById(R.id.rel_arrow_up);
		offsetSeekLayout = findViewById(R.id.offset_seekbar_lay);
		seekContainerLayout = findViewById(R.id.rel_seek_container);
		autoButtonLayout = findViewById(R.id.auto_btn_rel);
		eraseButtonLayout = findViewById(R.id.erase_btn_rel);
		restoreButtonLayout = findViewById(R.id.restore_btn_rel);
		lassoButtonLayout = findViewById(R.id.lasso_btn_rel);
		zoomButtonLayout = findViewById(R.id.zoom_btn_rel);
		mainLayout = findViewById(R.id.main_rel);
		thresholdSeekContainer = findViewById(R.id.lay_threshold_seek);
		offsetSeekContainer = findViewById(R.id.lay_offset_seek);
		lassoCutLayout = findViewById(R.id.lay_lasso_cut);
		insideCutLayout = findViewById(R.id.inside_cut_lay);
		outsideCutLayout = findViewById(R.id.outside_cut_lay);
		undoButton = findViewById(R.id.btn_undo);
		redoButton = findViewById(R.id.btn_redo);
		downButtonsLayout = findViewById(R.id.rel_down_btns);
		autoButton = findViewById(R.id.auto_btn);
		eraseButton = findViewById(R.id.erase_btn);
		restoreButton = findViewById(R.id.restore_btn);
		lassoButton = findViewById(R.id.lasso_btn);
		zoomButton = findViewById(R.id.zoom_btn);
		backButton = findViewById(R.id.btn_back);
		saveImageButton = findViewById(R.id.save_image_btn);
		backgroundImage = findViewById(R.id.btn_bg);
		templateImage = findViewById(R.id.tbg_img);
		undoText = findViewById(R.id.txt_undo);
		redoText = findViewById(R.id.txt_redo);

		backButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);

		// Undo and redo start disabled; only the DrawingView's undo/redo callbacks in
		// setupDrawingView turn them on again.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);
		saveImageButton.setOnClickListener(this);
		backgroundImage.setOnClickListener(this);
		eraseButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		lassoButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		insideCutLayout.setOnClickListener(this);
		outsideCutLayout.setOnClickListener(this);

		allButtonLayouts[0] = findViewById(R.id.auto_btn_lay);
		allButtonLayouts[1] = findViewById(R.id.erase_btn_lay);
		allButtonLayouts[2] = findViewById(R.id.restore_btn_lay);
		allButtonLayouts[3] = findViewById(R.id.lasso_btn_lay);
		allButtonLayouts[4] = findViewById(R.id.zoom_btn_lay);

		secondButtonLayouts[0] = findViewById(R.id.auto_btn_lay1);
		secondButtonLayouts[1] = findViewById(R.id.erase_btn_lay1);
		secondButtonLayouts[2] = findViewById(R.id.restore_btn_lay1);
		secondButtonLayouts[3] = findViewById(R.id.lasso_btn_lay1);
		secondButtonLayouts[4] = findViewById(R.id.zoom_btn_lay1);

		offsetSeekBar = findViewById(R.id.offset_seekbar);
		secondOffsetSeekBar = findViewById(R.id.offset_seekbar1);
		thirdOffsetSeekBar = findViewById(R.id.offset_seekbar2);

		// One listener instance is shared by all three offset bars, so whichever bar moves writes
		// the same DrawingView offset.
		OffsetSeekListener offsetSeekListener = new OffsetSeekListener();
		offsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
		secondOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
		thirdOffsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);

		radiusSeekBar = findViewById(R.id.radius_seekbar);
		radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
		thresholdSeekBar = findViewById(R.id.threshold_seekbar);
		thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());
	}

	/**
	 * Starts the import on a new thread behind a progress dialog; everything that follows depends
	 * on that dialog being dismissed, because the dismiss listener is the only path to
	 * setupDrawingView.
	 */
	private void importImage(Uri data) {

		importedUri = data;
		importFailed = false;
		ProgressDialog dialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.importing_image), true);
		// Not cancelable, so the dismissal that triggers the listener comes from ImportTask rather
		// than from a user tap.
		dialog.setCancelable(false);
		new Thread(new ImportTask(dialog)).start();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// On failure the user sees the import error toast and the activity closes;
				// otherwise the DrawingView is built from the bitmaps ImportTask prepared.
				if (importFailed) {
					Toast.makeText(
							EraserActivity.this,
							getResources().getString(R.string.import_error),
							Toast.LENGTH_SHORT).show();
					finish();
				} else {
					setupDrawingView();
				}

			}
		});

	}

	/**
	 * backgroundIndex names the template to show and the button then previews the next one. For
	 * example, with index 1 the template becomes tbg1, the button shows tbg2 and the index moves
	 * to 2; from 5 it wraps back to 1. Clearing the template first drops the old bitmap before the
	 * new one is loaded at screen size.
	 */
	private void cycleBackground() {
		if (backgroundIndex == 1) {
			backgroundIndex = 2;
			templateImage.setImageBitmap(null);
			Bitmap background = BitmapUtils.loadScaledDrawable(
					EraserActivity.this, R.drawable.tbg1, screenWidth,
					screenHeight);
			templateImage.setImageBitmap(background);
			backgroundImage.setImageResource(R.drawable.tbg2);
		} else if (backgroundIndex == 2) {
			backgroundIndex = 3;
			templateImage.setImageBitmap(null);
			Bitmap background = BitmapUtils.loadScaledDrawable(
					EraserActivity.this, R.drawable.tbg2, screenWidth,
					screenHeight);
			templateImage.setImageBitmap(background);
			backgroundImage.setImageResource(R.drawable.tbg3);
		} else if (backgroundIndex == 3) {
			backgroundIndex = 4;
			templateImage.setImageBitmap(null);
			Bitmap background = BitmapUtils.loadScaledDrawable(
					EraserActivity.this, R.drawable.tbg3, screenWidth,
					screenHeight);
			templateImage.setImageBitmap(background);
			backgroundImage.setImageResource(R.drawable.tbg4);
		} else if (backgroundIndex == 4) {
			backgroundIndex = 5;
			templateImage.setImageBitmap(null);
			Bitmap background = BitmapUtils.loadScaledDrawable(
					EraserActivity.this, R.drawable.tbg4, screenWidth,
					screenHeight);
			templateImage.setImageBitmap(background);
			backgroundImage.setImageResource(R.drawable.tbg5);
		} else if (backgroundIndex == 5) {
			backgroundIndex = 1;
			templateImage.setImageBitmap(null);
			Bitmap background = BitmapUtils.loadScaledDrawable(
					EraserActivity.this, R.drawable.tbg5, screenWidth,
					screenHeight);
			templateImage.setImageBitmap(background);
			backgroundImage.setImageResource(R.drawable.tbg1);
		}
	}

	/**
	 * Replaces the contents of mainLayout with an invisible preview under a fresh DrawingView and
	 * connects the DrawingView's callbacks to the toolbar. It relies on ImportTask having already
	 * set sourceBitmap, originalBitmap, imageWidth and imageHeight.
	 */
	private void setupDrawingView() {
		drawingView = new DrawingView(this);
		previewImage = new ImageView(this);
		drawingView.setImageBitmap(sourceBitmap);
		// The preview is the darkened, bordered original from drawShadowedBitmap; it is added to
		// the layout but kept INVISIBLE.
		previewImage.setImageBitmap(drawShadowedBitmap(sourceBitmap));
		// The view starts with drawing off and mode 0, the same state the zoom button selects.
		drawingView.setDrawingEnabled(false);
		drawingView.setMODE(0);
		drawingView.invalidate();
		// Through the listeners these become an offset of 225 - 150 = 75 and a radius of 18 + 2 =
		// 20. The threshold listener acts only on touch release, so setting its progress here does
		// not push a threshold to the view.
		offsetSeekBar.setProgress(225);
		radiusSeekBar.setProgress(18);
		thresholdSeekBar.setProgress(20);
		// Clears any earlier views and resets any scale left on mainLayout, so the new pair starts
		// at 1:1.
		mainLayout.removeAllViews();
		mainLayout.setScaleX(1);
		mainLayout.setScaleY(1);

		// The preview is added first, so the DrawingView, added second, is drawn above it.
		mainLayout.addView(previewImage);
		mainLayout.addView(drawingView);
		drawingView.invalidate();
		previewImage.setVisibility(View.INVISIBLE);
		// Enabled states get the normal undo and redo icons and disabled states the _1 variants;
		// the count is shown in the text next to each button.
		drawingView
				.setUndoRedoListener(new DrawingView.UndoRedoListener() {
					@Override
					public void onRedoChanged(boolean enabled, int count) {
						if (enabled) {
							updateUndoRedoButton(redoText, count, redoButton,
									R.drawable.ic_redo, enabled);
						} else {
							updateUndoRedoButton(redoText, count, redoButton,
									R.drawable.ic_redo_1, enabled);
						}
					}

					@Override
					public void onUndoChanged(boolean enabled, int count) {
						if (enabled) {
							updateUndoRedoButton(undoText, count, undoButton,
									R.drawable.ic_undo, enabled);
						} else {
							updateUndoRedoButton(undoText, count, undoButton,
									R.drawable.ic_undo_1, enabled);
						}
					}
				});
		sourceBitmap.recycle();
		// The callbacks are wrapped in runOnUiThread, so the DrawingView may report from any
		// thread. Start value 0 hides the seek container and 1 shows it; end value 5 hides the
		// offset bar; other values change nothing.
		drawingView.setActionListener(new DrawingView.ActionListener() {
			@Override
			public void onActionStarted(final int value) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (value == 0) {
							seekContainerLayout.setVisibility(View.INVISIBLE);
						}
						if (value == 1) {
							seekContainerLayout.setVisibility(View.VISIBLE);
						}
					}
				});

			}

			@Override
			public void onActionEnded(final int value) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (value == 5) {
							offsetSeekLayout.setVisibility(View.INVISIBLE);
						}
					}
				});
			}
		});
	}

	/**
	 * Posts the icon, enabled flag and count change to the UI thread, so it can be called from any
	 * thread.
	 */
	public void updateUndoRedoButton(final TextView textView, final int count,
			final ImageView imageView, final int drawableResourceId,
			final boolean enabled) {
		runOnUiThread(new UiUpdateRunnable(imageView, drawableResourceId,
				enabled, textView, count));
	}

	/**
	 * Always asks for confirmation: Yes finishes the activity and No only closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder;
		// API 21 and later get the Material alert dialog theme; older versions use the default
		// builder.
		if (Build.VERSION.SDK_INT >= 21) {
			builder = new AlertDialog.Builder(this,
					android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setTitle("Unsaved Work")
				.setMessage("Do You Want to Close?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	@Override
	public void onClick(View v) {
		// Until an import has produced a DrawingView, every button except back only shows a
		// warning toast.
		if (drawingView == null && v.getId() != R.id.btn_back) {
			Toast.makeText(this,
					getResources().getString(R.string.import_img_warning),
					Toast.LENGTH_SHORT).show();
		} else {
			switch (v.getId()) {
			case R.id.auto_btn:
			case R.id.auto_btn_lay1:
			case R.id.auto_btn_rel:
				// Shows the interstitial loaded earlier if it is ready, then creates and loads a
				// new one for the next auto tap.
				showAutoAd();
				autoAd = createAutoAd();
				loadAutoAd();
				drawingView.setDrawingEnabled(true);
				mainLayout.setOnTouchListener(null);
				// Mode numbers chosen by the buttons: 0 zoom, 1 erase, 2 auto, 3 lasso, 4 restore.
				// The drawing modes also clear mainLayout's touch listener so touches reach the
				// DrawingView.
				drawingView.setMODE(2);
				drawingView.invalidate();
				break;
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.btn_bg:
				// Counts background taps; for example the second tap shows the ad and resets the
				// count to 0, and the template still changes on every tap.
				backgroundTapCount += 1;
				if (backgroundTapCount == 2) {
					showAutoAd();
					autoAd = createAutoAd();
					loadAutoAd();
					backgroundTapCount = 0;
				}
				cycleBackground();
				break;
			case R.id.btn_redo:
				redoCount += 1;
				if (redoCount == 3) {
					showAutoAd();
					autoAd = createAutoAd();
					loadAutoAd();
					redoCount = 0;
				}
				// A non-cancelable dialog covers the redo; RedoTask runs the redo on the UI thread
				// and dismisses the dialog after about half a second.
				ProgressDialog dialog = ProgressDialog.show(this, "",
						getString(R.string.redoing) + "...", true);
				dialog.setCancelable(false);
				new Thread(new RedoTask(dialog)).start();
				break;
			case R.id.btn_undo:
				undoCount += 1;
				if (undoCount == 3) {
					showAutoAd();
					autoAd = createAutoAd();
					loadAutoAd();
					undoCount = 0;
				}
				dialog = ProgressDialog.show(this, "",
						getString(R.string.undoing) + "...", true);
				dialog.setCancelable(false);
				new Thread(new UndoTask(dialog)).start();
				break;
			case R.id.erase_btn:
			case R.id.erase_btn_lay1:
			case R.id.erase_btn_rel:
				showEraseAd();
				eraseAd = createEraseAd();
				loadEraseAd();
				drawingView.setDrawingEnabled(true);
				mainLayout.setOnTouchListener(null);
				drawingView.setMODE(1);
				drawingView.invalidate();
				break;
			// Inside and outside cut both reveal the offset bar, set the DrawingView's cut side
			// and stop the animations on both choices.
			case R.id.inside_cut_lay:
				offsetSeekLayout.setVisibility(View.VISIBLE);
				drawingView.setInsideCut(true);
				insideCutLayout.clearAnimation();
				outsideCutLayout.clearAnimation();
				break;
			case R.id.lasso_btn:
			case R.id.lasso_btn_lay1:
			case R.id.lasso_btn_rel:
				offsetSeekLayout.setVisibility(View.VISIBLE);
				drawingView.setDrawingEnabled(true);
				mainLayout.setOnTouchListener(null);
				drawingView.setMODE(3);
				drawingView.invalidate();
				break;
			case R.id.outside_cut_lay:
				offsetSeekLayout.setVisibility(View.VISIBLE);
				drawingView.setInsideCut(false);
				insideCutLayout.clearAnimation();
				outsideCutLayout.clearAnimation();
				break;
			case R.id.restore_btn:
			case R.id.restore_btn_lay1:
			case R.id.restore_btn_rel:
				drawingView.setDrawingEnabled(true);
				mainLayout.setOnTouchListener(null);
				drawingView.setMODE(4);
				drawingView.invalidate();
				break;
			case R.id.save_image_btn:
				// Reverses the import padding. The final bitmap is scaled to the bordered size,
				// the border is cropped off, the result is resized to the original dimensions and
				// merged with originalBitmap.
				savedBitmap = drawingView.getFinalBitmap();
				if (savedBitmap != null) {

					try {
						// For example, if dpToPx gives 126 for a 1000x800 image, the view's output
						// is scaled to 1252x1052, and cropping 126 from each side leaves 1000x800.
						int pxBound = BitmapUtils.dpToPx(this, 42);
						savedBitmap = BitmapUtils.scaleBitmap(savedBitmap,
								imageWidth + pxBound + pxBound, imageHeight
										+ pxBound + pxBound);
						savedBitmap = Bitmap.createBitmap(savedBitmap, pxBound,
								pxBound, savedBitmap.getWidth() - pxBound
										- pxBound, savedBitmap.getHeight()
										- pxBound - pxBound);
						savedBitmap = Bitmap.createScaledBitmap(savedBitmap,
								 imageWidth, imageHeight,
								true);
						savedBitmap = BitmapUtils.mergeBitmaps(originalBitmap,
								savedBitmap);
						showSaveAdOrOpenFeather();
						saveAd = createSaveAd();
						loadSaveAd();
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}

				} else {
					// If the DrawingView has no final bitmap, the activity simply closes.
					finish();
				}
				break;
			case R.id.zoom_btn:
			case R.id.zoom_btn_lay1:
			case R.id.zoom_btn_rel:
				showZoomAd();
				zoomAd = createZoomAd();
				loadZoomAd();
				drawingView.setDrawingEnabled(false);
				// Zoom turns drawing off and gives touches to a ZoomTouchListener on mainLayout.
				ZoomTouchListener zoomTouchListener = new ZoomTouchListener();
				mainLayout.setOnTouchListener(zoomTouchListener);
				drawingView.setMODE(0);
				drawingView.invalidate();
				break;
			}
		}
	}

	/**
	 * Shows the ad only when an instance exists and has finished loading; otherwise it does
	 * nothing.
	 */
	private void showAutoAd() {
		if (autoAd != null && autoAd.isLoaded()) {
			autoAd.show();
		}
	}

	/**
	 * Requires autoAd to be non-null, which holds because each call follows createAutoAd.
	 */
	private void loadAutoAd() {
		AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.addKeyword("android_studio:ad_template").build();
		autoAd.loadAd(adRequest);
	}

	/**
	 * Builds an interstitial for the full-screen unit id with empty listeners, so closing this ad
	 * has no follow-up.
	 */
	private InterstitialAd createAutoAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getString(R.string.interstitial_full_screen));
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

	private void showEraseAd() {
		if (eraseAd != null && eraseAd.isLoaded()) {
			eraseAd.show();
		}
	}

	private void loadEraseAd() {
		AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.addKeyword("android_studio:ad_template").build();
		eraseAd.loadAd(adRequest);
	}

	private InterstitialAd createEraseAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getString(R.string.interstitial_full_screen));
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

	private void showZoomAd() {
		if (zoomAd != null && zoomAd.isLoaded()) {
			zoomAd.show();
		}
	}

	private void loadZoomAd() {
		AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.addKeyword("android_studio:ad_template").build();
		zoomAd.loadAd(adRequest);
	}

	private InterstitialAd createZoomAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getString(R.string.interstitial_full_screen));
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

	private void loadSaveAd() {
		AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.addKeyword("android_studio:ad_template").build();
		saveAd.loadAd(adRequest);
	}

	/**
	 * Unlike the other three ads, closing this one starts FeatherActivity, continuing the save
	 * flow that showing the ad interrupted.
	 */
	private InterstitialAd createSaveAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAd.setAdListener(new InterstitialListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				startActivity(new Intent(EraserActivity.this,
						FeatherActivity.class));
			}
		});

		return interstitialAd;
	}

	/**
	 * Either path leads to FeatherActivity: directly when no save ad is ready, or through the save
	 * ad's onAdClosed when one is.
	 */
	private void showSaveAdOrOpenFeather() {
		if (saveAd != null && saveAd.isLoaded()) {
			saveAd.show();
		} else {
			startActivity(new Intent(EraserActivity.this, FeatherActivity.class));
		}
	}

	/**
	 * Returns a screen-scaled preview. It draws originalBitmap inside a transparent border of
	 * pxBound on each side and covers exactly the image area with black at alpha 80 of 255. The
	 * argument only supplies the bitmap config, and imageWidth and imageHeight must already be
	 * set.
	 */
	public Bitmap drawShadowedBitmap(Bitmap original) {
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.black));
		paint.setAlpha(80);
		int pxBound = BitmapUtils.dpToPx(this, 42);
		Bitmap shadow = Bitmap.createBitmap(imageWidth + pxBound + pxBound,
				imageHeight + pxBound + pxBound, original.getConfig());
		Canvas c = new Canvas(shadow);
		c.drawColor(Color.TRANSPARENT);
		c.drawBitmap(originalBitmap, pxBound, pxBound, null);
		c.drawRect(pxBound, pxBound, imageWidth + pxBound, pxBound
				+ imageHeight, paint);
		return BitmapUtils.scaleBitmap(shadow, screenWidth, screenHeight);
	}

	/**
	 * Created with the object, so initViews can fill slots 0 to 4 even though the arrays are
	 * declared down here.
	 */
	private View[] allButtonLayouts = new View[5];
	private View[] secondButtonLayouts = new View[5];

    /**
     * Loads the animations, binds the views, computes the usable bounds and preloads all four
     * interstitials. The import itself waits one second in InitialSetupRunnable.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eraser);
		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up);
		slideDownAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.slide_down);
		scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_anim);
		initViews();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		// For example, a 1920 px tall display with dpToPx(120) returning 360 leaves screenHeight
		// at 1560.
		int paddingPx = BitmapUtils.dpToPx(this, 120);
		height = height - paddingPx;
		screenWidth = width;
		screenHeight = height;
		// backgroundIndex is static, so it is reset here or it would keep the value left by a
		// previous instance.
		backgroundIndex = 1;
		mainLayout.postDelayed(new InitialSetupRunnable(), 1000);

		autoAd = createAutoAd();
		loadAutoAd();

		eraseAd = createEraseAd();
		loadEraseAd();

		zoomAd = createZoomAd();
		loadZoomAd();

		saveAd = createSaveAd();
		loadSaveAd();
	}

	/**
	 * Recycles both bitmaps and nulls them before the superclass teardown. The DrawingView's
	 * loading dialog is closed if it is still showing and the activity is not finishing.
	 */
	@Override
	protected void onDestroy() {
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		if (savedBitmap != null) {
			savedBitmap.recycle();
			savedBitmap = null;
		}
		if (!isFinishing() && drawingView != null
				&& drawingView.loadingDialog != null) {
			if (drawingView.loadingDialog.isShowing()) {
				drawingView.loadingDialog.dismiss();
			}
		}
		super.onDestroy();
	}

	/**
	 * Runs on a plain thread: it posts the redo to the UI thread, waits 500 ms so the dialog stays
	 * up visibly, then dismisses it. The dismissal still happens if the sleep is interrupted.
	 */
	class RedoTask implements Runnable {

		final ProgressDialog dialog;

		RedoTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void run() {
			try {
				runOnUiThread(new RedoRunnable());
				Thread.sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog.dismiss();
		}

		class RedoRunnable implements Runnable {
			@Override
			public void run() {
				drawingView.redo();
			}
		}
	}

	/**
	 * Mirrors RedoTask, but calls undo on the DrawingView.
	 */
	class UndoTask implements Runnable {

		final ProgressDialog dialog;

		UndoTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void run() {
			try {
				runOnUiThread(new UndoRunnable());
				Thread.sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog.dismiss();
		}

		class UndoRunnable implements Runnable {
			@Override
			public void run() {
				drawingView.undo();
			}
		}
	}

	/**
	 * Loads, pads and scales the imported image off the UI thread, then dismisses the dialog so
	 * its listener can continue. Any failure only sets importFailed; the dismiss listener handles
	 * it.
	 */
	class ImportTask implements Runnable {

		final ProgressDialog dialog;

		ImportTask(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void run() {
			try {

				// Passes the larger screen side as the size bound for decoding, for example 1560
				// on a 1080x1560 area.
				sourceBitmap = BitmapUtils.loadBitmapFromUri(importedUri,
						EraserActivity.this, screenWidth > screenHeight ? screenWidth
								: screenHeight);
				Log.i("texting", sourceBitmap.getWidth() + " " + screenWidth
						+ " Resizing Image "
						+ (sourceBitmap.getWidth() > screenWidth || sourceBitmap.getHeight() > screenHeight) + " " + sourceBitmap.getHeight()
						+ " " + screenHeight);

				// Scales when either side exceeds the screen, or when both sides are smaller. On a
				// 1080x1560 area, a 1200x900 image is scaled, but a 1080x700 image is kept because
				// its width matches.
				if (sourceBitmap.getWidth() > screenWidth || sourceBitmap.getHeight() > screenHeight || (sourceBitmap.getWidth() < screenWidth && sourceBitmap.getHeight() < screenHeight)) {
					sourceBitmap = BitmapUtils.scaleBitmap(sourceBitmap,
							screenWidth, screenHeight);
				}
				// A null bitmap here marks the import as failed; a null from the loader itself
				// fails earlier in the log call and lands in the Exception catch.
				if (sourceBitmap == null) {
					importFailed = true;
				} else {
					// Copied before the border is added, so originalBitmap and
					// imageWidth/imageHeight describe the bare image that the save path restores.
					originalBitmap = sourceBitmap.copy(
							sourceBitmap.getConfig(), true);
					int pxBound = BitmapUtils.dpToPx(EraserActivity.this, 42);
					imageWidth = sourceBitmap.getWidth();
					imageHeight = sourceBitmap.getHeight();
					// transparent border of pxBound around the image
					Bitmap shadow = Bitmap.createBitmap(sourceBitmap.getWidth()
							+ pxBound + pxBound, sourceBitmap.getHeight()
							+ pxBound + pxBound, sourceBitmap.getConfig());
					Canvas c = new Canvas(shadow);
					c.drawColor(Color.TRANSPARENT);
					c.drawBitmap(sourceBitmap, pxBound, pxBound, null);
					sourceBitmap = shadow;
					// The same scaling test is run again, because the border can push the padded
					// image past the screen bounds.
					if (sourceBitmap.getWidth() > screenWidth || sourceBitmap.getHeight() > screenHeight || (sourceBitmap.getWidth() < screenWidth && sourceBitmap.getHeight() < screenHeight)) {
						sourceBitmap = BitmapUtils.scaleBitmap(sourceBitmap,
								screenWidth, screenHeight);
					}
				}
				// Holds the progress dialog for an extra second before the final dismiss.
				Thread.sleep(1000);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				importFailed = true;
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
				importFailed = true;
				dialog.dismiss();
			}
			dialog.dismiss();
		}
	}

	/**
	 * The threshold is sent to the DrawingView and applied only when the finger lifts, which
	 * avoids reapplying it for each intermediate value.
	 */
	class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			if (drawingView != null) {
				// The bar value is shifted by 10, so progress 20 gives a threshold of 30.
				drawingView.setThreshold(seekBar.getProgress() + 10);
				drawingView.applyThreshold();
			}
		}
	}

	/**
	 * Updates the radius live while dragging: progress + 2, so the smallest value is 2.
	 */
	class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (drawingView != null) {
				drawingView.setRadius(progress + 2);
				drawingView.invalidate();
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}

	/**
	 * Centers the offset on progress 150, so progress 0 gives -150 and the initial 225 gives 75.
	 */
	class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (drawingView != null) {
				drawingView.setOffset(progress - 150);
				drawingView.invalidate();
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	}

	/**
	 * Holds one undo or redo button update so it can be applied on the UI thread: background icon,
	 * enabled state and the count shown in its text view.
	 */
	class UiUpdateRunnable implements Runnable {
		final ImageView imageView;
		final int resourceId;
		final boolean enabled;
		final TextView textView;
		final int textValue;

		UiUpdateRunnable(ImageView imageView, int resourceId, boolean enabled, TextView textView, int textValue) {
			this.imageView = imageView;
			this.resourceId = resourceId;
			this.enabled = enabled;
			this.textView = textView;
			this.textValue = textValue;
		}

		@Override
		public void run() {
			imageView.setBackgroundResource(resourceId);
			imageView.setEnabled(enabled);
			textView.setText(String.valueOf(textValue));

		}
	}

	/**
	 * Runs one second after onCreate: it sets the tbg5 template and imports the Intent's data Uri.
	 * The matching button image comes from the layout, and backgroundIndex 1 makes the first tap
	 * show tbg1.
	 */
	class InitialSetupRunnable implements Runnable {
		@Override
		public void run() {
			Bitmap background = BitmapUtils.loadScaledDrawable(
					EraserActivity.this, R.drawable.tbg5, screenWidth,
					screenHeight);
			templateImage.setImageBitmap(background);
			importImage(getIntent().getData());
		}
	}

}
