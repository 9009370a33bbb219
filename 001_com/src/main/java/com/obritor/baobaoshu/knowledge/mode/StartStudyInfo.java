package com.obritor.baobaoshu.knowledge.mode;

/**
 * Reply to starting a study: the record id and, when is_show_read_tips is "1", the
 * seconds after which the score tip shows.
 */
public class StartStudyInfo {

    private String id;
    private String is_show_read_tips;
    /**
     * Seconds as text. Parse it before using it as a delay; it only counts when is_show_read_tips
     * equals "1".
     */
    private String read_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_show_read_tips() {
        return is_show_read_tips;
    }

    public void setIs_show_read_tips(String is_show_read_tips) {
        this.is_show_read_tips = is_show_read_tips;
    }

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }
}
