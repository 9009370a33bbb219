/*
 * Recolors the text of Rong IM text-message bubbles after the library's own binding: white for
 * messages this user sent and dark grey for received ones. The provider tag ties it to TextMessage
 * content.
 */
package com.obritor.baobaoshu.common.config;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class IMTextMessageItemProvider extends TextMessageItemProvider {

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        super.bindView(v,position,content,data);
        // Only a TextView can take a text color; any other view is left as the base class bound
        // it.
        if (v instanceof TextView){
            if (data.getMessageDirection()== Message.MessageDirection.SEND){
                ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
            }else {
                ((TextView) v).setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
