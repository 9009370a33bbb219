/*
 * Models the collected posts reply as one list of entries, each holding the post id, title, topic
 * title, image address, an image flag and the time, all as strings with plain accessors.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

/**
 * Only a holder: one list that stays null until setList runs.
 */
public class MineCollectForumInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A collected post; collect_id is the post id.
     */
    public static class ListBean {

        private String collect_id;
        private String title;
        private String topic_title;
        /**
         * Stored as given; nothing here checks that it is a valid address.
         */
        private String image_url;
        /**
         * A string flag next to image_url; the two are set independently and nothing here keeps
         * them consistent.
         */
        private String is_image;
        private String add_time;

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public void setTopic_title(String topic_title) {
            this.topic_title = topic_title;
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
    }
}
