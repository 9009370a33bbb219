/*
 * Adds a camera entry to the chat extension's plugin panel by building on the image plugin. Its
 * icon and title are its own. A click opens CamaraActivity with a "camara" flag set to true, and
 * the returned result goes through the inherited image-plugin handling.
 */
package com.obritor.baobaoshu.mine.mode;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.activity.CamaraActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/**
 * 相机插件
 */

public class CamaraPlugin extends ImagePlugin {

    /**
     * Together with rongExtension, these are refilled from the extension on every click, so they
     * describe the conversation of the most recent click; before any click they are null.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    RongExtension rongExtension;
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_custom_plugs_camara);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相机";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        rongExtension = extension;
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        final Intent intent = new Intent(fragment.getActivity(), CamaraActivity.class);
        intent.putExtra("camara",true);
        // Request code 23 is the one this launch is tagged with; onActivityResult below hands the
        // photo on to the chat as the image plugin does.
        extension.startActivityForPluginResult(intent, 23, this);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does no handling of its own: the request code, result code and data go unchanged to
        // ImagePlugin.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
