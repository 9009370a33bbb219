/*
 * Holds the parsed detail response for an article or video: an InfoBean with title, counts, tags,
 * content, media and share fields, plus a list of top-level comments. Each CommentListBeanX
 * carries its own list of nested CommentListBean replies, which have only author, time and
 * content. KnowledgeAllCommentInfo and the game's comment type both extend CommentListBeanX, so
 * code written against it serves all three kinds of comment.
 */
package com.obritor.baobaoshu.knowledge.mode;

import java.util.List;

/**
 * An article or video with its latest comments.
 */
public class KnowledgeDetailsInfo {

    /**
     * Null until set; a response without info leaves it null, and any getter chained on it would
     * throw.
     */
    private InfoBean info;
    /**
     * Null when absent; an empty list and a missing list are not the same here.
     */
    private List<CommentListBeanX> comment_list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<CommentListBeanX> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBeanX> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * is_collect and is_like are "0"/"1"; is_share "1" offers the share button.
     */
    public static class InfoBean {

        private String title;
        private String add_time;
        /**
         * Every count is text; parse it before adding, for example after a like, since "9" plus
         * one is not "10" as a string.
         */
        private String views;
        private String likes_num;
        private String comment_num;
        private String collect_num;
        /**
         * Null when the response has no tags; check before iterating.
         */
        private List<String> tag_list;
        private String content_url;
        /**
         * Returned raw by getIs_collect, unlike is_share, so callers compare against "1"
         * themselves.
         */
        private String is_collect;
        /**
         * Also returned raw, as "0" or "1".
         */
        private String is_like;
        private String is_share;
        private String share_url;
        private String share_title;
        private String image_url;
        private String mp4_url;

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

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        /**
         * True only for exactly "1"; a missing or "0" flag means no share button.
         */
        public boolean isShareEnabled() {
            return "1".equals(is_share);
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getMp4_url() {
            return mp4_url;
        }

        public void setMp4_url(String mp4_url) {
            this.mp4_url = mp4_url;
        }
    }

    /**
     * A top-level comment. Its is_like is returned as raw text, unlike ReplyListBean, which
     * converts its flag to a boolean.
     */
    public static class CommentListBeanX {

        /**
         * The comment's own id, needed to like or reply to it. Nested replies carry no id.
         */
        private String id;
        private String head_img;
        private String nickname;
        private String add_time;
        private String likes_num;
        private String content;
        private String is_like;
        /**
         * Replies under this comment, bound by KnowledgeReplyAdapter. Null until set.
         */
        private List<CommentListBean> comment_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getLikes_num() {
            return likes_num;
        }

        public void setLikes_num(String likes_num) {
            this.likes_num = likes_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * Carries no id or avatar, unlike its parent comment.
         */
        public static class CommentListBean {

            private String author;
            private String add_time;
            private String content;

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getContent() {
                // Holds HTML that KnowledgeReplyAdapter turns into trimmed plain text.
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
