// Stands in for the sunrun framework's DefaultMediaLoader: shows an image from a web address (Glide), a file or the
// app's assets (e.g. "guide/1.png") in an ImageView.
package com.sunrun.sunrunframwork.common;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DefaultMediaLoader {
    private static final DefaultMediaLoader instance = new DefaultMediaLoader();

    public static DefaultMediaLoader getInstance() {
        return instance;
    }

    /** options: unused (callers pass null). */
    public void displayImage(ImageView img, String path, Object options) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Glide.with(img.getContext()).load(path).into(img);
        } else if (new File(path).isFile()) {
            img.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            try (InputStream in = img.getContext().getAssets().open(path)) {
                img.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                img.setImageDrawable(null);
            }
        }
    }
}
