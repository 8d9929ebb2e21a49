/*
 * Sets up a start screen with four buttons. Three of them open another screen directly, and the
 * fourth runs the system image picker, whose result comes back through onActivityResult and is
 * handed on as the eraser screen's data Uri. When started with a "path" extra, the screen also
 * decodes that file into its preview image, and it sets the tbg1 background behind it only when
 * "showTbg" is true.
 */
package com.auto.background.changer.TextStickerDemo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.auto.background.changer.AddBackgroundActivity;
import com.auto.background.changer.EraserActivity;
import com.auto.background.changer.GalleryActivity;
import com.auto.background.changer.MyCreationActivity;
import com.auto.background.changer.R;

/**
 * The launcher: picks a photo to cut out, or opens the background, My creations and gallery
 * screens. Started with "path", it shows that saved image, on a checkerboard when "showTbg".
 */
public class StartActivity extends Activity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks, so only this pick starts the eraser.
     */
    private static final int PICK_IMAGE = 9072;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_cut_photo).setOnClickListener(this);
        findViewById(R.id.btn_add_background).setOnClickListener(this);
        findViewById(R.id.btn_my_creation).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);

        String path = getIntent().getStringExtra("path");
        if (path != null) {
            ImageView savedImage = (ImageView) findViewById(R.id.saved_image);
            // The default is false, so the checkerboard appears only when the caller asks for it.
            if (getIntent().getBooleanExtra("showTbg", false)) {
                savedImage.setBackgroundResource(R.drawable.tbg1);
            }
            // decodeFile gives null for a file it can't read, which leaves the preview empty.
            savedImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cut_photo:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                // The chooser lets the user pick which app supplies the image; the answer comes
                // back tagged with PICK_IMAGE.
                startActivityForResult(Intent.createChooser(pick, getString(R.string.select_picture)), PICK_IMAGE);
                break;
            case R.id.btn_add_background:
                // The "fromMain" flag tells the background screen it was opened from here.
                startActivity(new Intent(this, AddBackgroundActivity.class).putExtra("fromMain", true));
                break;
            case R.id.btn_my_creation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.btn_gallery:
                startActivity(new Intent(this, GalleryActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, starts nothing; the Uri travels as the
        // intent's data rather than as an extra.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, EraserActivity.class).setData(data.getData()));
        }
    }
}
