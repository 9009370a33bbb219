// stand-in for the RongCloud IM service: connects without a network, keeps users and each connected user's messages
// in memory, and opens the app's own conversation screens by a rong:// data URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIM {
    static final String CONVERSATION_ACTIVITY = "com.obritor.baobaoshu.mine.activity.ConversationActivity";
    static final String CONVERSATION_LIST_ACTIVITY = "com.obritor.baobaoshu.mine.activity.ConversationListActivity";

    public interface UserInfoProvider {
        /** May answer null and hand the user later to refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM instance = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static TextMessageItemProvider textMessageProvider = new TextMessageItemProvider();

    private String currentUserId;
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, String> chatTitles = new HashMap<>();
    private final Set<String> askedUsers = new HashSet<>();
    // connected user id -> (targetId -> messages; the last one talked to comes last)
    private final Map<String, LinkedHashMap<String, List<Message>>> conversations = new HashMap<>();
    private final DataSetObservable observable = new DataSetObservable();

    public static RongIM getInstance() {
        return instance;
    }

    /** The token's user id is the part before the first ':' (the whole token when it has none). */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        // Unlike the RongCloud SDK, which checks the token with its server, this stub accepts any
        // non-empty token and reports success on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                int end = token.indexOf(':');
                instance.currentUserId = end < 0 ? token : token.substring(0, end);
                if (callback != null) {
                    callback.onSuccess(instance.currentUserId);
                }
            }
        });
    }

    /**
     * The isCacheUserInfo flag is ignored in this stub, and getUserInfo always keeps the
     * provider's answers, whereas the RongCloud SDK keeps them in its cache only when this flag is
     * true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void registerMessageTemplate(TextMessageItemProvider provider) {
        textMessageProvider = provider;
    }

    public static TextMessageItemProvider getMessageTemplate() {
        return textMessageProvider;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        chatTitles.put(targetId, title);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        start(context, uri, CONVERSATION_ACTIVITY);
    }

    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversationlist");
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        start(context, builder.build(), CONVERSATION_LIST_ACTIVITY);
    }

    private void start(Context context, Uri uri, String className) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClassName(context.getPackageName(), className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserId = userInfo.getUserId();
        refreshUserInfoCache(userInfo);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userCache.put(userInfo.getUserId(), userInfo);
        observable.notifyChanged();
    }

    /** From the cache, else from the provider (asked once per user); the chat title stands in meanwhile. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userCache.get(userId);
        if (info == null && userInfoProvider != null && askedUsers.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) {
                userCache.put(userId, info);
            }
        }
        if (info == null && chatTitles.containsKey(userId)) {
            info = new UserInfo(userId, chatTitles.get(userId), null);
        }
        return info;
    }

    /**
     * Unlike the RongCloud SDK, the message is only stored under the connected user, so nobody
     * else ever receives it.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, TextMessage content) {
        Message message = new Message(type, targetId, currentUserId, Message.MessageDirection.SEND, content);
        add(message);
        return message;
    }

    /** Where a message from the other side arrives; with no IM server here, only code in this process delivers one. */
    public void receiveMessage(Message message) {
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
        add(message);
    }

    /** The conversations of the connected user. */
    private LinkedHashMap<String, List<Message>> conversations() {
        return conversations.computeIfAbsent(currentUserId, id -> new LinkedHashMap<String, List<Message>>());
    }

    private void add(Message message) {
        LinkedHashMap<String, List<Message>> held = conversations();
        List<Message> list = held.remove(message.getTargetId());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(message);
        held.put(message.getTargetId(), list);
        observable.notifyChanged();
    }

    public List<Message> getMessages(String targetId) {
        List<Message> list = conversations().get(targetId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Targets of the conversations held, the latest first. */
    public List<String> getConversationTargetIds() {
        List<String> ids = new ArrayList<>(conversations().keySet());
        Collections.reverse(ids);
        return ids;
    }

    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
