/*
 * Upload grid that makes each picture cell a RoundImageView through the createImageView hook.
 */
package com.obritor.baobaoshu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sunrun.sunrunframwork.weight.MultiImageUploadView;

/**
 * MultiImageUploadView whose chosen pictures show with rounded corners.
 */
public class RoundImageUploadView extends MultiImageUploadView {

    public RoundImageUploadView(Context context) {
        super(context);
    }

    public RoundImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ImageView createImageView(Context context) {
        ImageView view = new RoundImageView(context);
        // CENTER_CROP fills the whole cell, so the rounded clip falls on the picture and not on
        // empty margin.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
