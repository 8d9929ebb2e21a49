/*
 * Lists the JPEG files in the DCIM "Auto Photo Cut Paste" folder in a grid, newest first, and
 * shows an empty-state text when none are found. Tapping an image stores it as
 * AddBackgroundActivity.savedFile and opens ShareActivity in share-only mode with the image's URI.
 */
package com.auto.background.changer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UriAdapter;

public class GalleryActivity extends Activity {
    // Lists saved JPEG images, newest first
    private List<Uri> getSavedImages(String topDir) {
        // The map is keyed by last-modified time. A file whose timestamp is already taken gets the
        // next free key, so both are listed.
        Map<Long, Uri> helperMap = new HashMap<>();
        // The folder FeatherActivity saves into, though only JPEG files are picked up here, so PNG
        // saves are not listed.
        File dir = new File(topDir, "/Auto Photo Cut Paste");
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (!f.isDirectory()) {
                        // The match is on the path's ending only, in all-lower or all-upper case.
                        // A mixed-case ending such as "Jpg" is skipped.
                        if (f.getAbsolutePath().endsWith("jpeg") || f.getAbsolutePath().endsWith("JPEG") || f.getAbsolutePath().endsWith("jpg") || f.getAbsolutePath().endsWith("JPG")) {
                            Uri uri = Uri.fromFile(f);
                            // Two files with time 5000 get keys 5000 and 5001.
                            long key = f.lastModified();
                            while (helperMap.containsKey(key)) key++;
                            helperMap.put(key, uri);
                        }
                    }
                }
            }
        }
        List<Uri> result;
        if (helperMap.size() == 0) {
            result = new ArrayList<Uri>();
        } else {
            List<Long> keyList = new ArrayList<Long>(helperMap.keySet());
            // An ascending sort walked from the end gives newest-first order.
            Collections.sort(keyList);
            int size = keyList.size();
            result = new ArrayList<Uri>();
            for (int i = size - 1; i >= 0; i--) {
                result.add(helperMap.get(keyList.get(i)));
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Uri> images = getSavedImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
        if (images.size() > 0) {
            // The "no image" text is hidden only when at least one image was found.
            findViewById(R.id.txt_no_image).setVisibility(View.INVISIBLE);
        }
        GridView gridView = (GridView) findViewById(R.id.gallery_grid);
        final UriAdapter adapter = new UriAdapter(this, images);
        AdapterView.OnItemClickListener onItemClickListener
                = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                Uri selectedImage = (Uri) adapter.getItem(position);
                Intent editIntent = new Intent(GalleryActivity.this, ShareActivity.class);
                editIntent.putExtra("uri", selectedImage.toString());
                // The static file is set before ShareActivity starts, using the tapped URI's path.
                AddBackgroundActivity.savedFile = new File(selectedImage.getPath());
                editIntent.putExtra("shareOnly", true);
                startActivity(editIntent);
            }
        };

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(onItemClickListener);
    }
}
