package com.obritor.baobaoshu.common.mode;

/**
 * IM user card: name and avatar of one user.
 */
public class UserBean {

    /**
     * Plain holder. Both fields stay null until set.
     */
    private String nickname;
    private String head_img;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
