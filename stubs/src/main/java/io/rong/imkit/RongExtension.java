// stand-in for the RongCloud IM service: the conversation view (message list, plugin row, input bar)
// for the chat named by the host activity's rong:// data URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private static final String FRAGMENT_TAG = "rc_extension_fragment";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IPluginModule> pluginModules = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final LinearLayout pluginBar;
    private final EditText inputEditText;
    private PluginFragment fragment;
    private IPluginModule resultPlugin;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            adapter.reload();
        }
    };

    /**
     * Unlike the RongCloud SDK, where RongExtension is only the input area and the message list
     * belongs to the conversation fragment, this stub also builds the message list itself.
     */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Activity activity = findActivity(context);
        Uri uri = activity == null ? null : activity.getIntent().getData();
        if (uri != null) {
            conversationType = Conversation.ConversationType.fromName(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
        }

        ListView messageList = new ListView(context);
        messageList.setDivider(null);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        pluginBar = new LinearLayout(context);
        addView(pluginBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputEditText = new EditText(context);
        inputRow.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEditText.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                RongIM.getInstance().sendMessage(conversationType, targetId, new TextMessage(text));
                inputEditText.setText("");
            }
        });
        inputRow.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginModules.add(new ImagePlugin());
        pluginModules.add(new FilePlugin());
        showPlugins();

        // 插件的 onClick 需要一个 Fragment, 插件页面的结果也经它回到插件
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fragment = (PluginFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PluginFragment();
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
            }
            fragment.extension = this;
        }
        adapter.reload();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }

    public void addPlugin(IPluginModule plugin) {
        pluginModules.add(plugin);
        showPlugins();
    }

    public void removePlugin(IPluginModule plugin) {
        pluginModules.remove(plugin);
        showPlugins();
    }

    public void setInputBarStyle(InputBar.Style style) {
        pluginBar.setVisibility(style == InputBar.Style.STYLE_CONTAINER_EXTENSION ? VISIBLE : GONE);
    }

    /** The result comes back to plugin.onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // This stub does not check requestCode, whereas the RongCloud SDK rejects values of 256 or
        // more. It also keeps only the last plugin that asked, so a later request sends the
        // earlier one's result to the wrong plugin.
        resultPlugin = plugin;
        if (plugin instanceof ImagePlugin) {
            ((ImagePlugin) plugin).attach(this);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    private void showPlugins() {
        pluginBar.removeAllViews();
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (final IPluginModule plugin : pluginModules) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setPadding(size / 4, size / 4, size / 4, size / 4);
            button.setText(plugin.obtainTitle(getContext()));
            Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) {
                icon.setBounds(0, 0, size, size);
                button.setCompoundDrawables(null, icon, null, null);
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(fragment, RongExtension.this);
                }
            });
            pluginBar.addView(button);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RongIM.getInstance().registerObserver(observer);
        adapter.reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        RongIM.getInstance().unregisterObserver(observer);
        super.onDetachedFromWindow();
    }

    /** Headless fragment of the conversation screen. */
    public static class PluginFragment extends Fragment {
        RongExtension extension;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (extension != null && extension.resultPlugin != null) {
                extension.resultPlugin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** Picks any file; the chat shows it as a text line. */
    private static class FilePlugin implements IPluginModule {
        private RongExtension extension;

        @Override
        public Drawable obtainDrawable(Context context) {
            return context.getResources().getDrawable(android.R.drawable.ic_menu_upload);
        }

        @Override
        public String obtainTitle(Context context) {
            return "文件";
        }

        @Override
        public void onClick(Fragment fragment, RongExtension extension) {
            this.extension = extension;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            extension.startActivityForPluginResult(intent, 24, this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                RongIM.getInstance().sendMessage(extension.getConversationType(), extension.getTargetId(),
                        new TextMessage("[文件] " + data.getData()));
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        private List<Message> messages = new ArrayList<>();

        void reload() {
            messages = RongIM.getInstance().getMessages(targetId);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextMessageItemProvider provider = RongIM.getMessageTemplate();
            FrameLayout row = (FrameLayout) convertView;
            if (row == null) {
                row = new FrameLayout(getContext());
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                row.setPadding(pad * 2, pad, pad * 2, pad);
                row.addView(provider.newView(getContext(), row),
                        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            Message message = messages.get(position);
            View item = row.getChildAt(0);
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            ((FrameLayout.LayoutParams) item.getLayoutParams()).gravity = send ? Gravity.END : Gravity.START;
            item.requestLayout();
            provider.bindView(item, position, message.getContent(), new UIMessage(message));
            return row;
        }
    }
}
