/*
 * Holds one page of messages together with the unread totals for both kinds. The nested ListBean
 * is Parcelable: writeToParcel writes its seven strings in a fixed order, and the Parcel
 * constructor reads them back in the same order. CREATOR uses that constructor to rebuild the item
 * after it has passed through an Intent. The outer class is not Parcelable, so only single items
 * travel this way.
 */
package com.obritor.baobaoshu.message.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of notices or replies, with the unread counts of both kinds.
 */
public class MessageListInfo {

    /**
     * Unread notice count as text.
     */
    private String msg_no_num;
    /**
     * Unread reply count as text.
     */
    private String reply_no_num;
    /**
     * The items of this page; null until set.
     */
    private List<ListBean> list;

    public String getMsg_no_num() {
        return msg_no_num;
    }

    public void setMsg_no_num(String msg_no_num) {
        this.msg_no_num = msg_no_num;
    }

    public String getReply_no_num() {
        return reply_no_num;
    }

    public void setReply_no_num(String reply_no_num) {
        this.reply_no_num = reply_no_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * is_read "0" means unread. Parcelable, as it is passed in an Intent.
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String title;
        private String content;
        private String time;
        /**
         * Compared as text: null or any value other than "0" does not mark the message unread.
         */
        private String is_read;
        private String head_img;
        private String nickname;

        /**
         * Leaves every field null for the setters to fill.
         */
        public ListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one place but not the other shifts every later value into the
         * wrong field.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            content = in.readString();
            time = in.readString();
            is_read = in.readString();
            head_img = in.readString();
            nickname = in.readString();
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild a ListBean from
         * a Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Only allocates the array; its elements stay null until filled.
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and reads back as null, so unset fields arrive unset.
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(time);
            dest.writeString(is_read);
            dest.writeString(head_img);
            dest.writeString(nickname);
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
