/*
 * Carries one forum post or topic as parsed from response data: counters, dates, author details,
 * body and images, all kept as strings. Public fields are read through plain getters. The private
 * author and flag fields also have setters. The is_forward, is_like and is_collect flags are
 * stored as strings but exposed as booleans through isTrue. As a MultiItemEntity it always reports
 * item type 0, so an adapter keyed on that type shows every post with one layout.
 */
package com.obritor.baobaoshu.forum.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ForumItemBean implements MultiItemEntity {

    /**
     * These public fields have getters but no setters, so code changes them by direct assignment.
     */
    public String id;
    public String sort;
    public String views;
    public String comment_num;
    public String title;
    public String topic_id;
    public String start_date;
    public String stop_date;
    public String forum_section;
    public String icon_url;
    public String likes_num;
    public String icon;
    public String address;

    /**
     * Unlike the fields above, these are private and reached only through their getter and setter
     * pairs.
     */
    private String author_id;
    private String add_time;
    private String nickname;
    private String head_img;
    private String content_url;
    /**
     * The three flag strings below are read back as booleans, where only "1" counts as set.
     */
    private String is_forward;
    private String is_like;
    private String is_collect;
    private String collect_num;
    private String content;
    private List<String> image_list;

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public String getViews() {
        return views;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStop_date() {
        return stop_date;
    }

    public String getForum_section() {
        return forum_section;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getLikes_num() {
        return likes_num;
    }

    public String getIcon() {
        return icon;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    /**
     * Returns true only when the stored flag string is exactly "1".
     */
    public boolean getIs_forward() {
        return isTrue(is_forward);
    }

    public void setIs_forward(String is_forward) {
        this.is_forward = is_forward;
    }

    public boolean getIs_like() {
        return isTrue(is_like);
    }
    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public boolean getIs_collect() {
        return isTrue(is_collect);
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    /**
     * Compares with "1".equals, so null gives false rather than throwing, and values such as
     * "true" or " 1" also give false.
     */
    boolean isTrue(String is){
       return "1".equals(is);
    }
    /**
     * Always 0, whatever the post's content, so no post is given a different layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this bean.
     */
    public List<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }
}
