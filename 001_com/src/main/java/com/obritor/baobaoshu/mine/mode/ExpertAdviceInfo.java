/*
 * Bundles one reply for the expert consultation list: the filter options, meaning categories and
 * sort orders that each pair an id with a title, and the sessions themselves. Sessions reuse the
 * details type's fields by extending ExpertAdviceDetailsInfo.InfoBean, so a field added there
 * appears in the list items too. The three lists start null and are set only through the setters.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

/**
 * Expert consultations: theme and sort filters and the list of sessions.
 */
public class ExpertAdviceInfo {

    private List<CategoryBean> category;
    private List<SortBean> sort;
    private List<ListBean> list;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class CategoryBean {

        private String id;
        private String title;

        /**
         * Declaring the two-argument constructor removes Java's implicit default one, so this
         * keeps a no-argument way to create the object.
         */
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
     * Has the same fields as CategoryBean but only the default constructor, so it is filled
     * through the setters.
     */
    public static class SortBean {

        private String id;
        private String title;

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
     * A session in the list: the same fields as a session's details (e_* describe the
     * expert, e_gender "2" female; is_status "1" ended).
     */
    public static class ListBean extends ExpertAdviceDetailsInfo.InfoBean {
    }
}
