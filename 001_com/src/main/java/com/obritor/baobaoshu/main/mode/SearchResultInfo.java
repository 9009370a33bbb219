/*
 * Holds one search hit of any kind in a single flat shape, so one list can carry videos, articles
 * and forum posts. type_id and id are ints while the counts are strings; fields a kind does not
 * use stay null, or 0 for the ints.
 */
package com.obritor.baobaoshu.main.mode;

/**
 * A search hit. type_id: 1 video, 2 article, 3 forum post (nickname, head_img, category
 * and content are the post's).
 */
public class SearchResultInfo {

    /**
     * An int here, unlike the string type_id in other beans; a value other than 1, 2 or 3 matches
     * none of the listed kinds.
     */
    private int type_id;
    /**
     * 0 when never set.
     */
    private int id;
    private String title;
    private String add_time;
    /**
     * views, likes_num and comment_num are counts kept as text and not parsed here.
     */
    private String views;
    private String likes_num;
    private String comment_num;
    private String image_url;
    /**
     * nickname through content are the forum post fields named in the class comment; nothing here
     * fills them for the other kinds.
     */
    private String nickname;
    private String head_img;
    private String category;
    private String content;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
