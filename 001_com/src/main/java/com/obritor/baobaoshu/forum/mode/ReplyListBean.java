/*
 * Models one reply under a post: author, avatar, likes, text, time and like flag, plus attached
 * images and the replies it quotes. The nested ImageListBean wraps a single image URL, and
 * CommentListBean holds a quoted reply's author, time and content. The like flag arrives as text,
 * and getIs_like converts it to a boolean.
 */
package com.obritor.baobaoshu.forum.mode;

import java.util.List;

/**
 * A reply to a post; comment_list holds the reply it answers (the first entry is shown).
 */
public class ReplyListBean {

    /**
     * The only public field, with no accessors, so it is read and written directly.
     */
    public String address;
    private String id;
    private String author_id;
    private String nickname;
    private String head_img;
    private String likes_num;
    private String content;
    private String add_time;
    /**
     * Stored as received, and reported as a boolean by getIs_like.
     */
    private String is_like;
    /**
     * Both lists stay null until set. Check for null and empty before taking the first quoted
     * reply or laying out images.
     */
    private List<ImageListBean> image_list;
    private List<CommentListBean> comment_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public boolean getIs_like() {
        // True only for exactly "1"; null, "0" or any other value reads as not liked. Calling
        // equals on the literal avoids a separate null check.
        return "1".equals(is_like);
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBean> comment_list) {
        this.comment_list = comment_list;
    }

    public static class ImageListBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The image URL: the image grid and the picture viewer load toString.
         */
        @Override
        public String toString() {
            // A null url yields the text "null", not a null reference.
            return String.valueOf(url);
        }
    }

    /**
     * Has the same three fields as KnowledgeDetailsInfo's reply type but is a separate class, so
     * lists of one cannot be passed where the other is expected.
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
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
