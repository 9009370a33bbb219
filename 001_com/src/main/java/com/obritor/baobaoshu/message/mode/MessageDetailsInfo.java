/*
 * Holds one message's detail in a single shape for two cases: a notice uses title, time, content
 * and type, while a reply message fills the post fields, namely author, posting time, place,
 * counts, forum section and content URL. Every field is a string with a plain getter and setter.
 * Nothing here records which case an instance is, so the fields of the other case simply stay
 * null.
 */
package com.obritor.baobaoshu.message.mode;

/**
 * A notice (title, time, content, type "1"-"6") or the post a reply message is about.
 */
public class MessageDetailsInfo {

    /**
     * title, time, content and type are the notice fields.
     */
    private String title;
    private String time;
    private String content;
    private String type;
    /**
     * From head_img on, the fields describe the post a reply message is about.
     */
    private String head_img;
    private String nickname;
    /**
     * The post's time; time above belongs to a notice, so the two are not interchangeable.
     */
    private String add_time;
    private String address;
    /**
     * likes_num, comment_num, views and collect_num are counts held as text.
     */
    private String likes_num;
    private String comment_num;
    private String forum_section;
    private String views;
    private String collect_num;
    /**
     * Id of the post's author, kept apart from nickname, which is only the shown name.
     */
    private String author_id;
    /**
     * A link for the post's content, separate from the inline content text.
     */
    private String content_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getForum_section() {
        return forum_section;
    }

    public void setForum_section(String forum_section) {
        this.forum_section = forum_section;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
