/*
 * Plain public String fields with no accessors; any field not assigned stays null.
 */
package com.obritor.baobaoshu.mine.mode;

public class OtherInfo {

    public String uid;
    public String nickname;
    public String head_img;
    public String gender;
    public String mobile;
    public String age;
    public String email;
}
