// Stands in for boxing's BoxingConfig: what the picker lets the user choose (one or several images, gif, crop).
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {
    private final Mode mode;
    private boolean needCamera;
    private boolean needGif;
    private int maxCount = 9;
    private BoxingCropOption cropOption;

    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Asked for by the callers; the stand-in picker offers no camera entry. */
    public BoxingConfig needCamera() {
        needCamera = true;
        return this;
    }

    public BoxingConfig needGif() {
        needGif = true;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption option) {
        cropOption = option;
        return this;
    }

    public boolean isMultiImage() {
        return mode == Mode.MULTI_IMG;
    }

    public boolean isNeedGif() {
        return needGif;
    }

    public int getMaxCount() {
        return isMultiImage() ? maxCount : 1;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}
