/*
 * Holds a list of collected items as ListBean records plus two count strings, article_counts and
 * forum_counts. ListBean defines value equality over all nine of its fields, so two separately
 * built beans with the same text compare equal and collapse into one entry in a hash-based set.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

public class MineCollectArticleInfo {

    /**
     * The counts are stored apart from the list and are not derived from its size, so they can
     * differ from list.size(). Both are Strings and need a parse before arithmetic.
     */
    private String article_counts;
    private String forum_counts;
    /**
     * Null until set; getList returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public String getArticle_counts() {
        return article_counts;
    }

    public void setArticle_counts(String article_counts) {
        this.article_counts = article_counts;
    }

    public String getForum_counts() {
        return forum_counts;
    }

    public void setForum_counts(String forum_counts) {
        this.forum_counts = forum_counts;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String collect_id;
        private String add_time;
        private String title;
        private String image;
        private String type_id;
        private String content;
        private String image_url;
        private String is_image;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIs_image() {
            return is_image;
        }

        public void setIs_image(String is_image) {
            this.is_image = is_image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        /**
         * The getClass check means an instance of a subclass is never equal to a plain ListBean.
         * Each field is compared null-safely: two nulls match, a null against a value does not,
         * and the first mismatch returns false.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListBean listBean = (ListBean) o;

            if (id != null ? !id.equals(listBean.id) : listBean.id != null) return false;
            if (collect_id != null ? !collect_id.equals(listBean.collect_id) : listBean.collect_id != null)
                return false;
            if (add_time != null ? !add_time.equals(listBean.add_time) : listBean.add_time != null)
                return false;
            if (title != null ? !title.equals(listBean.title) : listBean.title != null)
                return false;
            if (image != null ? !image.equals(listBean.image) : listBean.image != null)
                return false;
            if (type_id != null ? !type_id.equals(listBean.type_id) : listBean.type_id != null)
                return false;
            if (content != null ? !content.equals(listBean.content) : listBean.content != null)
                return false;
            if (image_url != null ? !image_url.equals(listBean.image_url) : listBean.image_url != null)
                return false;
            return is_image != null ? is_image.equals(listBean.is_image) : listBean.is_image == null;
        }

        /**
         * Mixes the same nine fields as equals, in the same order, so equal beans always get equal
         * hashes, and a null field adds 0. Example with only type_id set to "1" (hash 49): the
         * first five steps give 0, type_id gives 49, and three more multiplications by 31 give
         * 1519, 47089 and 1459759. Every field is mutable and hashed, so changing one while the
         * bean is in a HashSet or is a HashMap key leaves it filed under its old hash.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (collect_id != null ? collect_id.hashCode() : 0);
            result = 31 * result + (add_time != null ? add_time.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (image != null ? image.hashCode() : 0);
            result = 31 * result + (type_id != null ? type_id.hashCode() : 0);
            result = 31 * result + (content != null ? content.hashCode() : 0);
            result = 31 * result + (image_url != null ? image_url.hashCode() : 0);
            result = 31 * result + (is_image != null ? is_image.hashCode() : 0);
            return result;
        }
    }
}
