/*
 * Holds one reply for the knowledge list screen as plain fields with getters and setters: the type
 * and category filter options, the page of list items, the banner items and the unread count. Each
 * nested bean is a flat holder of strings, and nothing here parses or checks values, so a field
 * that is never set stays null. The getters hand back the stored lists themselves, so a caller
 * that adds to or clears one changes this object too. Counts and flags are kept as text, not
 * numbers.
 */
package com.obritor.baobaoshu.knowledge.mode;

import java.util.List;

/**
 * Knowledge list page: filters (type, category), banner items, the page of items and
 * the unread count.
 */
public class KnowledgeInfo {

    /**
     * Filter options by content type; each entry pairs an id with a display title.
     */
    private List<TypeBean> type;
    /**
     * Filter options by category, in the same id-and-title shape as type.
     */
    private List<CategoryBean> category;
    /**
     * The items of the current page; null until set.
     */
    private List<ListBean> list;
    /**
     * Banner items, kept apart from the page items in list; see RecommendListBean.
     */
    private List<RecommendListBean> recommend_list;
    /**
     * Unread count held as text, so any numeric use must parse it and deal with null or non-digit
     * values.
     */
    private String no_read_num;

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<RecommendListBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public String getNo_read_num() {
        return no_read_num;
    }

    public void setNo_read_num(String no_read_num) {
        this.no_read_num = no_read_num;
    }

    /**
     * One type filter option. The two-argument constructor sets both fields at once; the empty one
     * leaves them null for the setters to fill.
     */
    public static class TypeBean {

        private String id;
        private String title;

        public TypeBean() {
        }

        public TypeBean(String id, String title) {
            this.id = id;
            this.title = title;
        }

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
    }

    /**
     * One category filter option, with the same shape and constructors as TypeBean but a separate
     * type, so the two filter lists cannot be mixed.
     */
    public static class CategoryBean {

        private String id;
        private String title;

        public CategoryBean() {
        }

        public CategoryBean(String id, String title) {
            this.id = id;
            this.title = title;
        }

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
    }

    /**
     * type_id: "1" video, "2" article, other game; is_image "1" marks a picture article.
     */
    public static class ListBean {

        private String id;
        /**
         * Compared as text: a null type_id, or any value other than "1" and "2", falls into the
         * game case of the class comment.
         */
        private String type_id;
        private String image_url;
        private String title;
        private String add_time;
        /**
         * views, likes_num, comment_num and play_num are counters kept as strings and not parsed
         * here.
         */
        private String views;
        private String likes_num;
        private String comment_num;
        /**
         * Only "1" marks a picture article; null or any other value does not.
         */
        private String is_image;
        private String play_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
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

        public String getIs_image() {
            return is_image;
        }

        public void setIs_image(String is_image) {
            this.is_image = is_image;
        }

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }
    }

    /**
     * A banner item: an article, shown by its image and title.
     */
    public static class RecommendListBean {

        /**
         * Id of the banner's article; title and image_url are only what the banner shows.
         */
        private String id;
        private String title;
        private String image_url;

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
    }
}
