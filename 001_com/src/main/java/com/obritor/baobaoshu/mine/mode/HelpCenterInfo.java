/*
 * Carries the help centre reply: a list of service accounts with id and nickname, a status string
 * and a remark string for the chat, and a list of help articles, each with a title and url. Every
 * field is a string or a list and stays null until its setter runs.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

/**
 * Help centre: service staff to chat with (online_status "0" closes the chat) and
 * help articles.
 */
public class HelpCenterInfo {

    private List<KfListBean> kf_list;
    /**
     * Kept as a string, so a check against "0" must use equals; == compares references.
     */
    private String online_status;
    private String line_remark;
    private List<ListBean> list;

    public List<KfListBean> getKf_list() {
        return kf_list;
    }

    public void setKf_list(List<KfListBean> kf_list) {
        this.kf_list = kf_list;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public String getLine_remark() {
        return line_remark;
    }

    public void setLine_remark(String line_remark) {
        this.line_remark = line_remark;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A service account; id is its IM user id.
     */
    public static class KfListBean {

        private String id;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * One help article; url is stored as given and not checked here.
     */
    public static class ListBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
