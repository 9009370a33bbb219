/*
 * Models a forum list entry with text content and an image path for a multi-type adapter. Each
 * instance picks its view type at random when it is created, so the same data can show with either
 * layout.
 */
package com.obritor.baobaoshu.forum.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ForumItem implements MultiItemEntity {
    public static final int TYPE_ONE=0;
    public static final int TYPE_TWO=1;
    /**
     * Math.random() is in [0,1), so times 2 and truncated this is 0 or 1, matching TYPE_ONE or
     * TYPE_TWO; it is fixed once per object.
     */
    int type=(int) (Math.random()*2);
    private String imagePath;
    private String content;

    public ForumItem(String content, String imagePath) {
        this.imagePath = imagePath;
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
