// stand-in for the RongCloud IM service: a text message body.
package io.rong.message;

public class TextMessage {
    private String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return content;
    }
}
