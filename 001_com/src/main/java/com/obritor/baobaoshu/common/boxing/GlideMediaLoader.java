/*
 * Loads images with Glide in four ways: plain URLs, URLs with a placeholder, user heads with a
 * default head, and local files for the Boxing picker. The three static methods serve the app's
 * own views. The two overrides are what the picker calls once BaoBaoShuApp registers this loader.
 */
package com.obritor.baobaoshu.common.boxing;

import android.content.Context;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obritor.baobaoshu.R;

/**
 * Glide 图片加载：网络图片、头像，以及图片选择器 (boxing) 用的本地图片。
 */
public class GlideMediaLoader implements IBoxingMediaLoader {

    public static void load(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        // The same drawable shows while loading and stays in place if loading fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadHead(Context context, ImageView imageView, String url) {
        // dontAnimate sets the head image without a crossfade.
        Glide.with(context).load(url).placeholder(R.drawable.ic_def_head).error(R.drawable.ic_def_head)
                .centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        DrawableRequestBuilder<String> request = Glide.with(img.getContext()).load(absPath).centerCrop();
        // Resizes only when both sizes are positive; for example, 200 by 0 keeps Glide's own
        // sizing taken from the ImageView.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(img);
    }

    @Override
    public void displayRaw(ImageView img, String absPath, int width, int height, final IBoxingCallback callback) {
        DrawableRequestBuilder<String> request = Glide.with(img.getContext()).load(absPath)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        // The callback can be null, so both listener methods check it before use.
                        if (callback != null) {
                            callback.onFail(e);
                        }
                        // Returning false lets Glide go on and set the error drawable or the image
                        // on the view itself; the listener only reports the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return false;
                    }
                });
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(img);
    }
}
