/*
 * Shows a grid of the images found in one fixed external-storage folder, listed in reverse of
 * their natural sort order, with a banner ad and a back button. Each time the screen resumes,
 * setupGrid checks the read permission, reloads the shared static ImageRepository.imageList when
 * it may, sorts it and binds a new adapter to that same list. If permission is missing it is
 * requested once. The result callback loads the files when the permission is granted, or marks it
 * denied so checkStoragePermission stops asking while this instance lives.
 */
package com.auto.background.changer;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Collections;

import unnamed.AdRequest;
import unnamed.ImageGridAdapter;
import unnamed.ImageRepository;

public class MyCreationActivity extends AppCompatActivity {

    private AdView adView;
    private GridView gridView;
    private ImageView backButton;
    private ImageGridAdapter gridAdapter;
    /**
     * Set only when the request is refused, so checkStoragePermission skips asking again until the
     * screen is created anew.
     */
    private boolean permissionDenied;


    private void setupGrid() {
        this.gridView = (GridView) findViewById(R.id.lstList);

        checkStoragePermission();

        // Without permission the list is not cleared, so whatever it already held decides
        // visibility and is shown.
        if (ImageRepository.imageList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.INVISIBLE);
        }

        this.backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener());

        // Sorting and then reversing gives descending natural order before the adapter receives
        // the list.
        Collections.sort(ImageRepository.imageList);
        Collections.reverse(ImageRepository.imageList);

        this.gridAdapter = new ImageGridAdapter(this, ImageRepository.imageList);
        gridView.setAdapter(gridAdapter);
    }

    private void checkStoragePermission() {
        // Before API 23 storage permission comes with the install, so the files are loaded
        // directly.
        if (Build.VERSION.SDK_INT < 23) {
            loadMediaFiles();
        } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadMediaFiles();
        } else if (!permissionDenied && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 5 must match the case handled in onRequestPermissionsResult. After a
            // denial the screen asks again only when it is opened anew.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
        }
    }

    private void loadMediaFiles() {
        // The list is cleared first because onResume triggers a load on every visit, and loading
        // without clearing would add duplicates.
        ImageRepository.imageList.clear();
        ImageRepository.loadFromFolder(new File("/mnt/sdcard/Auto Photo Cut Paste/"));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
        adView.loadAd(adRequest);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5:
                if (grantResults.length == 0) return; // a cancelled request
                // Only the first entry is read because the request asks for a single permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadMediaFiles();
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionDenied = true;
                }
                return;
            default:

                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupGrid();
    }

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            MyCreationActivity.this.finish();
        }
    }
}
