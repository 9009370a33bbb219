/*
 * Holds a questionnaire title and its list of questions. Only the nested question bean is
 * Parcelable; it writes and reads its six fields in one fixed order so it can be passed inside a
 * Bundle. The outer holder is not Parcelable, so the title does not travel with a question.
 */
package com.obritor.baobaoshu.mine.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A questionnaire: its title and its questions.
 */
public class QuestionnaireSurveyDataInfo {

    private String title;
    /**
     * Null until set; getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A question. answer_type: "0" single, "1" multiple, "2" date, "3" fill-in, "4" table,
     * "5" select; answer_json the options (an ArrayList, also after a Parcel),
     * answer_title the table's column titles. Parcelable, as it goes in a Bundle.
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String title;
        private String question_remark;
        private String answer_type;
        private List<String> answer_json;
        private List<String> answer_title;

        public ListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: id, title, question_remark,
         * answer_type, then the two lists. Adding or moving a field on one side without the other
         * shifts every later read.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            question_remark = in.readString();
            answer_type = in.readString();
            // createStringArrayList returns a new ArrayList, or null when a null list was written,
            // so a question without options comes back with null rather than an empty list.
            answer_json = in.createStringArrayList();
            answer_title = in.createStringArrayList();
        }

        /**
         * Android finds this static CREATOR field by name to rebuild a ListBean from a Parcel;
         * newArray serves typed arrays.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0: no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(question_remark);
            dest.writeString(answer_type);
            // writeStringList accepts any List<String>, but the reading side rebuilds ArrayLists,
            // so another List type set through the setter is not kept across a Parcel.
            dest.writeStringList(answer_json);
            dest.writeStringList(answer_title);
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

        public String getQuestion_remark() {
            return question_remark;
        }

        public void setQuestion_remark(String question_remark) {
            this.question_remark = question_remark;
        }

        public String getAnswer_type() {
            return answer_type;
        }

        public void setAnswer_type(String answer_type) {
            this.answer_type = answer_type;
        }

        public List<String> getAnswer_json() {
            return answer_json;
        }

        public void setAnswer_json(List<String> answer_json) {
            this.answer_json = answer_json;
        }

        public List<String> getAnswer_title() {
            return answer_title;
        }

        public void setAnswer_title(List<String> answer_title) {
            this.answer_title = answer_title;
        }
    }
}
