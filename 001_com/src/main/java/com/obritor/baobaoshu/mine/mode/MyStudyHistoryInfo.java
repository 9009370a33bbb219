/*
 * Wraps a list of studied items, each a nested bean of seven strings; both levels only store and
 * return what is set, with no parsing or checks.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

public class MyStudyHistoryInfo {

    /**
     * Null until setList is called; the getter hands back the same list object, so a caller's
     * changes to it show here too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type_id "1" video, "2" article; study_id the item's id.
     */
    public static class ListBean {

        private String type_id;
        private String study_id;
        private String study_title;
        /**
         * Stored as given and null until set, so code that loads the picture must handle a missing
         * value.
         */
        private String image_url;
        private String is_image;
        /**
         * add_time and study_time are raw strings with no format enforced, so any date parsing or
         * ordering happens in callers.
         */
        private String add_time;
        private String study_time;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getStudy_id() {
            return study_id;
        }

        public void setStudy_id(String study_id) {
            this.study_id = study_id;
        }

        public String getStudy_title() {
            return study_title;
        }

        public void setStudy_title(String study_title) {
            this.study_title = study_title;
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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStudy_time() {
            return study_time;
        }

        public void setStudy_time(String study_time) {
            this.study_time = study_time;
        }
    }
}
