// stand-in for the RongCloud IM service: draws a text message as a bubble in the conversation list.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class TextMessageItemProvider {

    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        TextView view = (TextView) v;
        view.setText(content.getContent());
        // 自己发的在右边深色气泡, 对方的在左边浅色气泡
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            // Only a flat background colour is set here, whereas the RongCloud kit's provider uses
            // bubble images.
            view.setBackgroundColor(Color.parseColor("#3a8ee6"));
        } else {
            view.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }
}
