/*
 * Holds the parsed detail response for a game: an InfoBean with the game's id, title, image, like
 * flag, counts and content URL, a player ranking list, and top-level comments. The comments use an
 * empty subclass of the article comment type, so the same reply adapters accept their reply lists.
 */
package com.obritor.baobaoshu.knowledge.mode;

import java.util.List;

/**
 * A game with its ranking and latest comments.
 */
public class KnowledgeGameDetailsInfo {

    /**
     * Null until set, as with every object and list field here.
     */
    private InfoBean info;
    private List<GameRankingListBean> game_ranking_list;
    /**
     * Typed with the game's subclass. Generics are invariant, so this list cannot be passed where
     * a List of KnowledgeDetailsInfo.CommentListBeanX is required, even though each element would
     * fit.
     */
    private List<CommentListBeanX> comment_list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<GameRankingListBean> getGame_ranking_list() {
        return game_ranking_list;
    }

    public void setGame_ranking_list(List<GameRankingListBean> game_ranking_list) {
        this.game_ranking_list = game_ranking_list;
    }

    public List<CommentListBeanX> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListBeanX> comment_list) {
        this.comment_list = comment_list;
    }

    public static class InfoBean {

        /**
         * Unlike the article InfoBean, this one carries the item's own id.
         */
        private String id;
        private String title;
        private String image_url;
        /**
         * Raw "0"/"1" text; nothing in this class converts it.
         */
        private String is_like;
        private String views;
        /**
         * Counts are text; parse them before arithmetic.
         */
        private String comment_num;
        private String likes_num;
        private String content_url;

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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getLikes_num() {
            return likes_num;
        }

        public void setLikes_num(String likes_num) {
            this.likes_num = likes_num;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }
    }

    /**
     * Entries stay in the order received; nothing here sorts them, so the rank order is the
     * server's.
     */
    public static class GameRankingListBean {

        private String head_img;
        private String nickname;
        /**
         * Points arrive as text. Parse them before comparing, since as strings "9" sorts after
         * "10".
         */
        private String integral;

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

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }

    /** A comment on the game, shaped as the article's and video's comments. */
    public static class CommentListBeanX extends KnowledgeDetailsInfo.CommentListBeanX {
    }
}
