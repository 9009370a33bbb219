/*
 * Holds one forum section as parsed from the server, adding id, title, description, image URL and
 * two text counts to ForumSectionInfoBean.
 */
package com.obritor.baobaoshu.forum.mode;

/**
 * Forum section (主题版块). post_count and view_count are counts sent as text.
 */
public class ForumSectionBean extends ForumSectionInfoBean {

    private String id;
    private String title;
    private String description;
    private String img;
    /**
     * Parse these counts before comparing or adding them. As strings, "9" sorts after "10".
     */
    private String post_count;
    private String view_count;

    /**
     * ForumThemeFragment passes this id to the section detail screen when a row is tapped.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPost_count() {
        return post_count;
    }

    public void setPost_count(String post_count) {
        this.post_count = post_count;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    /**
     * The title, as the section picker builds its rows from toString.
     */
    @Override
    public String toString() {
        // String.valueOf turns a null title into the text "null" instead of throwing, so a picker
        // row never gets a null label.
        return String.valueOf(title);
    }
}
