// stand-in for the RongCloud IM service: picks a picture from the gallery or the camera and returns it.
package io.rong.imkit.plugin.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    /** Where the camera writes the photo. */
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button gallery = new Button(this);
        gallery.setText("相册");
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }
        });
        layout.addView(gallery);
        Button camera = new Button(this);
        camera.setText("拍照");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCamera();
            }
        });
        layout.addView(camera);
        setContentView(layout);
    }

    /** The camera writes into the app's cache through the app's file provider (the manifest's {@code <package>.fileprovider}). */
    protected void requestCamera() {
        output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION), REQUEST_CAMERA);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    /** Hands the gallery's pick, or the camera's photo address, to whoever started this screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            data = new Intent().setData(output);
        }
        setResult(resultCode, data);
        finish();
    }
}
