// stand-in for the RongCloud IM service: the conversation list (one row per chat held in memory, latest
// first); a row opens that chat. The app's conversation list layout holds it.
package io.rong.imkit.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListView extends ListView {
    private List<String> targetIds = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return targetIds.size();
        }

        @Override
        public String getItem(int position) {
            return targetIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(getContext());
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                view.setPadding(pad, pad, pad, pad);
            }
            String targetId = targetIds.get(position);
            List<Message> messages = RongIM.getInstance().getMessages(targetId);
            String last = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getContent().getContent();
            view.setText(nameOf(targetId) + "\n" + last);
            return view;
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public ConversationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String targetId = targetIds.get(position);
                RongIM.getInstance().startPrivateChat(getContext(), targetId, nameOf(targetId));
            }
        });
        reload();
    }

    private String nameOf(String targetId) {
        UserInfo info = RongIM.getInstance().getUserInfo(targetId);
        return info == null || info.getName() == null ? targetId : info.getName();
    }

    private void reload() {
        targetIds = RongIM.getInstance().getConversationTargetIds();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RongIM.getInstance().registerObserver(observer);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        RongIM.getInstance().unregisterObserver(observer);
        super.onDetachedFromWindow();
    }
}
