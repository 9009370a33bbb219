// stand-in for the RongCloud IM service: one chat message kept in memory.
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private TextMessage content;
    private long sentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageDirection messageDirection, TextMessage content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.content = content;
        // The send time is this device's clock when the object is built, whereas messages in the
        // RongCloud library carry the time the server recorded.
        this.sentTime = System.currentTimeMillis();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public TextMessage getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
