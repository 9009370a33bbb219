/*
 * Models the questionnaire list reply as one list of entries, each with an id, a title and a
 * cover, all as strings.
 */
package com.obritor.baobaoshu.mine.mode;

import java.util.List;

/**
 * Only a holder: its list stays null until setList runs, so readers must allow for that.
 */
public class MineQuestionnaireInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Three string fields with plain accessors; the cover is stored as given and not checked.
     */
    public static class ListBean {

        private String question_id;
        private String question_title;
        private String question_cover;

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        public String getQuestion_cover() {
            return question_cover;
        }

        public void setQuestion_cover(String question_cover) {
            this.question_cover = question_cover;
        }
    }
}
