// Stands in for boxing's BoxingActivity: picks images from the device's storage and hands their paths back.
package com.bilibili.boxing_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Lists MediaStore images, the public Pictures folder and the app's own Pictures folder; crops if the config asks. */
public class BoxingActivity extends Activity {
    private static final String READ_IMAGES = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    private BoxingConfig config;
    private final List<String> images = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private ImagesAdapter adapter;
    private TextView okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        if (config == null) {
            config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        }
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF333333);
        TextView back = barText("取消");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(back);
        TextView title = barText("选择图片");
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        okButton = barText("");
        okButton.setPadding(pad, pad, pad, pad);
        okButton.setVisibility(config.isMultiImage() ? View.VISIBLE : View.INVISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWith(selected);
                }
            }
        });
        bar.addView(okButton);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new ImagesAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateOk();
        if (checkSelfPermission(READ_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{READ_IMAGES}, 1);
        }
        loadImages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadImages();
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        return view;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private void updateOk() {
        okButton.setText(String.format(Locale.US, "完成(%d/%d)", selected.size(), config.getMaxCount()));
    }

    private boolean wanted(String path) {
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".gif")) {
            return config.isNeedGif();
        }
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    private void loadImages() {
        Set<String> found = new LinkedHashSet<>();
        if (checkSelfPermission(READ_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    String path = c.getString(0);
                    if (path != null && wanted(path) && new File(path).isFile()) {
                        found.add(path);
                    }
                }
                c.close();
            }
        }
        addFiles(found, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        addFiles(found, getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        images.clear();
        images.addAll(found);
        adapter.notifyDataSetChanged();
    }

    private void addFiles(Set<String> found, File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && wanted(f.getName())) {
                found.add(f.getAbsolutePath());
            }
        }
    }

    private void onImageClick(String path) {
        if (!config.isMultiImage()) {
            List<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < config.getMaxCount()) {
            selected.add(path);
        }
        updateOk();
        adapter.notifyDataSetChanged();
    }

    private void finishWith(List<String> paths) {
        ArrayList<BaseMedia> result = new ArrayList<>();
        BoxingCropOption crop = config.getCropOption();
        for (String path : paths) {
            // This stub crops on its own, with no crop screen, by centre-cropping and scaling each
            // picked image. The library instead hands the image to the crop engine the app
            // registers with BoxingCrop.
            String cropped = crop == null ? null : crop(path, crop);
            result.add(new ImageMedia(path, cropped));
        }
        setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
        finish();
    }

    /** Centre-crops to the option's aspect, scales into its largest size, writes a JPEG; null on failure. */
    private static String crop(String path, BoxingCropOption option) {
        Uri dest = option.getDestination();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(path, o);
        int want = Math.max(option.getMaxWidth(), option.getMaxHeight());
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (want > 0 && Math.min(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= want) {
            o.inSampleSize *= 2;
        }
        Bitmap src = decode(path, o);
        if (src == null || dest.getPath() == null) {
            return null;
        }
        float aspect = option.getAspectX() > 0 && option.getAspectY() > 0
                ? option.getAspectX() / option.getAspectY() : (float) src.getWidth() / src.getHeight();
        int w = src.getWidth();
        int h = Math.round(w / aspect);
        if (h > src.getHeight()) {
            h = src.getHeight();
            w = Math.round(h * aspect);
        }
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        float scale = 1f;
        if (option.getMaxWidth() > 0 && option.getMaxHeight() > 0) {
            scale = Math.min(1f, Math.min((float) option.getMaxWidth() / w, (float) option.getMaxHeight() / h));
        }
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        File file = new File(dest.getPath());
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private class ImagesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(BoxingActivity.this);
                ImageView image = new SquareImageView(BoxingActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView mark = new TextView(BoxingActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(0xFF2FB9F0);
                cell.addView(mark, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            }
            final String path = images.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            // the cell carries the tag: an image loader such as Glide keeps its own tag on the ImageView
            if (!path.equals(cell.getTag())) {
                cell.setTag(path);
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
                IBoxingMediaLoader loader = BoxingMediaLoader.getInstance().getLoader();
                if (loader != null) {
                    loader.displayThumbnail(image, path, size, size);
                } else {
                    image.setImageBitmap(decodeSampled(path, size));
                }
            }
            boolean isSelected = selected.contains(path);
            image.setAlpha(isSelected ? 0.6f : 1f);
            cell.getChildAt(1).setVisibility(isSelected ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(path);
                }
            });
            return cell;
        }
    }

    /** Decodes through a plain stream (BitmapFactory.decodeFile closes its descriptor in a way Robolectric trips on). */
    private static Bitmap decode(String path, BitmapFactory.Options o) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decodeSampled(String path, int size) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.min(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= size) {
            o.inSampleSize *= 2;
        }
        return decode(path, o);
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
