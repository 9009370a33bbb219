package com.obritor.baobaoshu.mine.mode;

/**
 * The "about us" page address.
 */
public class AboutInfo {

    /**
     * Read as the page address; null until set.
     */
    private String about;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
