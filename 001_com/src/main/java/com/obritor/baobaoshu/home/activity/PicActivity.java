/*
 * Loads the "image" extra through Glide into the layout's only ImageView, with disk caching, and
 * finishes the activity on a tap.
 */
package com.obritor.baobaoshu.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;

/**
 * Shows the picture at extra "image" full screen; a tap closes it.
 */
public class PicActivity extends UIBindActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        ImageView image = (ImageView) findViewById(R.id.iv_image);
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
