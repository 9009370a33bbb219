/*
 * Holds the parsed home page response: lists of notices, recommended items, hot forum posts and
 * banners, plus three int counters. NoticeBean turns its HTML content into plain text through
 * toString. RecommendListBean reports its image flag as a boolean, and BannerBean's type says what
 * a banner opens.
 */
package com.obritor.baobaoshu.home.mode;

import android.text.Html;

import com.obritor.baobaoshu.forum.mode.ForumItemBean;

import java.util.List;

/**
 * Home page: banner, notices, recommended knowledge, hot posts and unread counts.
 */
public class HomeDataInfo {

    /**
     * Every list field stays null until set, so check for null before iterating or sizing a list.
     */
    private List<NoticeBean> notice;
    /**
     * The int counters default to 0 when absent from the response, so a missing count reads as
     * zero rather than null.
     */
    private int unfinished;
    private List<RecommendListBean> recommend_list;
    /**
     * Hot posts reuse the forum's ForumItemBean type, not a home-only type.
     */
    private List<ForumItemBean> forum_list;
    private int no_study_num;
    private int no_read_num;
    private List<BannerBean> banner;

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public int getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(int unfinished) {
        this.unfinished = unfinished;
    }

    public List<RecommendListBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public List<ForumItemBean> getForum_list() {
        return forum_list;
    }

    public void setForum_list(List<ForumItemBean> forum_list) {
        this.forum_list = forum_list;
    }

    public int getNo_study_num() {
        return no_study_num;
    }

    public void setNo_study_num(int no_study_num) {
        this.no_study_num = no_study_num;
    }

    public int getNo_read_num() {
        return no_read_num;
    }

    public void setNo_read_num(int no_read_num) {
        this.no_read_num = no_read_num;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public static class NoticeBean {

        private String content;
        private String content_url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        /**
         * The notice as plain text, which the notice ticker shows.
         */
        @Override
        public String toString() {
            // Null content gives "", so the ticker never receives null. Otherwise Html.fromHtml
            // strips tags and decodes entities, and trim drops the newlines left by block tags;
            // for example, "<p>Hi &amp; welcome</p>" becomes "Hi & welcome".
            return content == null ? "" : Html.fromHtml(content).toString().trim();
        }
    }

    /**
     * type_id: 1 video, 2 article, 3 game.
     */
    public static class RecommendListBean {

        /**
         * id and type_id are ints here, while every count and the image flag are strings.
         */
        private int id;
        private int type_id;
        private String title;
        private String add_time;
        /**
         * These counts are text; parse them before doing arithmetic, since "9" sorts after "10" as
         * a string.
         */
        private String views;
        private String likes_num;
        private String comment_num;
        private String play_num;
        private String image_url;
        /**
         * Kept raw; read it through getIs_image.
         */
        private String is_image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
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

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public boolean getIs_image() {
            // True only for exactly "1"; null, "0" or any other value gives false.
            return "1".equals(is_image);
        }

        public void setIs_image(String is_image) {
            this.is_image = is_image;
        }
    }

    /**
     * type: "article", "banner" (opens url), "forum", "video" or "question".
     */
    public static class BannerBean {

        private String title;
        /**
         * Free text from the server; nothing in this class checks it against the listed values.
         */
        private String type;
        /**
         * This id is a String, unlike RecommendListBean's int id, so the two cannot be compared
         * directly.
         */
        private String id;
        private String url;
        private String image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
