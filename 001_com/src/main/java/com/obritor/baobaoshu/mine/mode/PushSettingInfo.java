/*
 * Carries the current push settings together with three option lists (article types, type choices
 * and read counts) for a settings screen to show. The current choice points into those lists by id
 * strings. The nested beans reuse one another's fields through inheritance instead of declaring
 * them again.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

/**
 * Push settings (push_set) and the choices offered for them.
 */
public class PushSettingInfo {

    private PushSetBean push_set;
    /**
     * Offered article types; entries carry only id and title, so whether one is chosen lives in
     * PushSetBean's lists, not here.
     */
    private List<ArticleTypeBean> article_type;
    private List<TypeListBean> type_list;
    /**
     * For example, with read_list entries of ids "1" and "2", a times of "2" refers to the second;
     * this class only stores the strings and leaves the matching to callers.
     */
    private List<ReadListBean> read_list;

    public PushSetBean getPush_set() {
        return push_set;
    }

    public void setPush_set(PushSetBean push_set) {
        this.push_set = push_set;
    }

    public List<ArticleTypeBean> getArticle_type() {
        return article_type;
    }

    public void setArticle_type(List<ArticleTypeBean> article_type) {
        this.article_type = article_type;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public List<ReadListBean> getRead_list() {
        return read_list;
    }

    public void setRead_list(List<ReadListBean> read_list) {
        this.read_list = read_list;
    }

    /**
     * times: pushes a day (an id of read_list); type: an id of type_list ("1" video);
     * mores and decrease: article types to push more or less, select "1" chosen.
     */
    public static class PushSetBean {

        private String times;
        private String type;
        /**
         * Each entry holds its own select string, so the chosen state travels with the option
         * instead of in a separate set of ids.
         */
        private List<MoresBean> mores;
        private List<DecreaseBean> decrease;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<MoresBean> getMores() {
            return mores;
        }

        public void setMores(List<MoresBean> mores) {
            this.mores = mores;
        }

        public List<DecreaseBean> getDecrease() {
            return decrease;
        }

        public void setDecrease(List<DecreaseBean> decrease) {
            this.decrease = decrease;
        }

        /**
         * id and title name an article type; select is a raw string that this class never checks.
         */
        public static class MoresBean {

            private String id;
            private String title;
            private String select;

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

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }

        /**
         * Adds no members: a decrease entry has exactly the id, title and select of a MoresBean,
         * and a DecreaseBean can be used wherever a MoresBean is expected.
         */
        public static class DecreaseBean extends MoresBean {
        }
    }

    public static class ArticleTypeBean {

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
     * Adds nothing to ArticleTypeBean, so a type_list entry has only id and title.
     */
    public static class TypeListBean extends ArticleTypeBean {
    }

    /**
     * Also only id and title; its id is what PushSetBean.times refers to.
     */
    public static class ReadListBean extends ArticleTypeBean {
    }
}
