/*
 * Plain bean for a push message's extra fields: the push kind, an article id and text content. It
 * is read and written only through its getters and setters.
 */
package com.obritor.baobaoshu.common.receiver;

/**
 * 推送附加字段：type 为 article、video、game、question 或 system。
 */
public class PushInfo {
    private String type;
    private String article_id;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
