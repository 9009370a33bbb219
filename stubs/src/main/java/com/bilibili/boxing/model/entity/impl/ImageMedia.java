// Stands in for boxing's ImageMedia: a picked image; after a crop, the thumbnail path is the cropped file.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    private final String mThumbnailPath;

    public ImageMedia(String path, String thumbnailPath) {
        super(path);
        mThumbnailPath = thumbnailPath;
    }

    public String getThumbnailPath() {
        return mThumbnailPath == null ? mPath : mThumbnailPath;
    }
}
