/*
 * Shows the finished image whose URI arrives in the "uri" extra and lets the user share the saved
 * file or go back to the start screen. onCreate binds the views, loads a banner and creates and
 * loads an interstitial ad. Every click first builds an ACTION_SEND image intent for the file in
 * the static AddBackgroundActivity.savedFile, then dispatches on the view id. The send goes either
 * to one fixed app package or through a system chooser. Going home shows the interstitial when it
 * has loaded, and the ad's close callback then opens StartActivity; otherwise StartActivity opens
 * at once.
 */
package com.auto.background.changer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.auto.background.changer.TextStickerDemo.StartActivity;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton, finalImage, facebookButton, homeButton, instagramButton, shareMoreButton, whatsappButton;
    private ArrayList<String> selectedPaths = new ArrayList<>(), pendingPaths = new ArrayList<>(), savedPaths = new ArrayList<>();
    /**
     * Created and loaded in onCreate so it may be ready by the time home is tapped.
     */
    private InterstitialAd interstitialAd;

    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.ic_back);
        this.backButton.setOnClickListener(this);
        this.finalImage = (ImageView) findViewById(R.id.finalimg);
        Picasso.with(this).load(getIntent().getStringExtra("uri")).into(this.finalImage);
        this.homeButton = (ImageView) findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);
        this.whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);
    }

    // Shows the interstitial if it is ready, otherwise goes straight to the start screen.
    private void showInterstitialOrStart() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded())
        {
            // When the ad is shown, StartActivity is opened later by onAdClosed, after the user
            // dismisses the ad.
            interstitialAd.show();
        } else {
            startActivity(new Intent(this, StartActivity.class));
        }

    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The loaded and failed callbacks do nothing; a failed load leaves isLoaded false, so
        // showInterstitialOrStart takes the direct path.
        interstitialAd.setAdListener(new InterstitialListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                ShareActivity.this.startActivity(new Intent(ShareActivity.this, StartActivity.class));
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.AdRequestBuilder().addKeyword("android_studio:ad_template").build();
        this.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // This intent is built on every click, including back and home, which never use it.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(AddBackgroundActivity.savedFile))));
        switch (view.getId()) {
            // Ids not matched below end here with no action.
            default:
                return;
            case R.id.ic_back:
                onBackPressed();
                return;
            case R.id.home:
                showInterstitialOrStart();
                // After the show-or-start decision, a new ad is created and a load is started, and
                // this screen finishes.
                this.interstitialAd = createInterstitialAd();
                loadInterstitialAd();
                finish();
                return;
            case R.id.iv_whatsapp:
                try {
                    // Setting a package limits the send to that one app; when no such app is
                    // installed, startActivity throws ActivityNotFoundException and the catch
                    // shows a toast.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(AddBackgroundActivity.savedFile))));
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(AddBackgroundActivity.savedFile))));
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(AddBackgroundActivity.savedFile))));
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_Share_More:
                // A separate intent is wrapped in a chooser, so no package is forced and the user
                // picks the target.
                Intent chooserShareIntent = new Intent(Intent.ACTION_SEND);
                chooserShareIntent.setType("image/*");
                chooserShareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
                chooserShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(String.valueOf(AddBackgroundActivity.savedFile))));
                startActivity(Intent.createChooser(chooserShareIntent, "Share Image using"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initViews();
        AdView adView = (AdView) findViewById(R.id.adView2);
        // The banner is loaded with the application context.
        AdLoader.loadBanner(getApplicationContext(), adView);
        this.interstitialAd = createInterstitialAd();
        loadInterstitialAd();
    }
}
