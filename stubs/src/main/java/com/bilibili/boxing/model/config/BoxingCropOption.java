// Stands in for boxing's BoxingCropOption: where a picked image is cropped to, its shape and largest size.
package com.bilibili.boxing.model.config;

import android.net.Uri;

import java.io.Serializable;

public class BoxingCropOption implements Serializable {
    private final String destination;
    private int maxWidth;
    private int maxHeight;
    private float aspectX;
    private float aspectY;

    public BoxingCropOption(Uri destination) {
        // Stored as a string because Uri isn't Serializable; the library's option is Parcelable
        // and keeps the Uri itself.
        this.destination = destination.toString();
    }

    public BoxingCropOption withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public BoxingCropOption aspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public Uri getDestination() {
        return Uri.parse(destination);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public float getAspectX() {
        return aspectX;
    }

    public float getAspectY() {
        return aspectY;
    }
}
