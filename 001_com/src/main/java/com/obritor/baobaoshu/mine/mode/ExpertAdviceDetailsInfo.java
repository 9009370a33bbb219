/*
 * Carries one detail record as an InfoBean plus three top-level strings: is_chat, is_chat_msg and
 * queue_num. All values are Strings with plain getters and setters and no validation, so an absent
 * value reads back as null and callers decide what the text means.
 */
package com.obritor.baobaoshu.mine.mode;

public class ExpertAdviceDetailsInfo {

    private InfoBean info;
    /**
     * is_chat is a String rather than a boolean, so tests against it must compare text, and a null
     * value must be handled before calling methods on it.
     */
    private String is_chat;
    /**
     * queue_num is also text; turning it into a number needs a parse that can fail on null or
     * non-numeric content.
     */
    private String queue_num;

    /**
     * is_chat_msg sits beside is_chat but is set and read on its own; nothing here keeps the two
     * in step.
     */
    private String is_chat_msg;

    public String getIs_chat_msg() {
        return is_chat_msg;
    }

    public void setIs_chat_msg(String is_chat_msg) {
        this.is_chat_msg = is_chat_msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(String is_chat) {
        this.is_chat = is_chat;
    }

    public String getQueue_num() {
        return queue_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    /**
     * A flat record nested in the outer object. The outer class holds only a reference, so if one
     * InfoBean is set on two outer objects, a change made through either one is seen by both.
     */
    public static class InfoBean {

        private String id;
        private String title;
        private String description;
        private String expert_uid;
        private String type_title;
        /**
         * online_day, online_time_start and online_time_end are kept as raw strings. Checking
         * whether a moment falls between start and end needs parsing by the caller, and nothing
         * here enforces that start comes before end.
         */
        private String online_day;
        private String online_time_start;
        private String online_time_end;
        /**
         * is_status is also free text; its allowed values are not checked here.
         */
        private String is_status;
        /**
         * The e_-prefixed fields form one group alongside expert_uid, but each is stored on its
         * own, so nothing ties their values to expert_uid.
         */
        private String e_nickname;
        private String e_role_id;
        private String e_head_img;
        private String e_description;
        private String e_gender;
        private String e_category_id;
        private String e_category_title;
        private String e_mobile;

        public String getE_mobile() {
            return e_mobile;
        }

        public void setE_mobile(String e_mobile) {
            this.e_mobile = e_mobile;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExpert_uid() {
            return expert_uid;
        }

        public void setExpert_uid(String expert_uid) {
            this.expert_uid = expert_uid;
        }

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public String getOnline_day() {
            return online_day;
        }

        public void setOnline_day(String online_day) {
            this.online_day = online_day;
        }

        public String getOnline_time_start() {
            return online_time_start;
        }

        public void setOnline_time_start(String online_time_start) {
            this.online_time_start = online_time_start;
        }

        public String getOnline_time_end() {
            return online_time_end;
        }

        public void setOnline_time_end(String online_time_end) {
            this.online_time_end = online_time_end;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getE_nickname() {
            return e_nickname;
        }

        public void setE_nickname(String e_nickname) {
            this.e_nickname = e_nickname;
        }

        public String getE_role_id() {
            return e_role_id;
        }

        public void setE_role_id(String e_role_id) {
            this.e_role_id = e_role_id;
        }

        public String getE_head_img() {
            return e_head_img;
        }

        public void setE_head_img(String e_head_img) {
            this.e_head_img = e_head_img;
        }

        public String getE_description() {
            return e_description;
        }

        public void setE_description(String e_description) {
            this.e_description = e_description;
        }

        public String getE_gender() {
            return e_gender;
        }

        public void setE_gender(String e_gender) {
            this.e_gender = e_gender;
        }

        public String getE_category_id() {
            return e_category_id;
        }

        public void setE_category_id(String e_category_id) {
            this.e_category_id = e_category_id;
        }

        public String getE_category_title() {
            return e_category_title;
        }

        public void setE_category_title(String e_category_title) {
            this.e_category_title = e_category_title;
        }
    }
}
