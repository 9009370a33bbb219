// stand-in for the RongCloud IM service: the picture button of the input bar.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.message.TextMessage;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    /** The extension a result goes to, when it was started without this plugin's button. */
    public void attach(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        this.extension = extension;
        Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
        extension.startActivityForPluginResult(intent, 23, this);
    }

    /** The picked picture shows in the chat as a text line (this stand-in carries text messages only). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension != null && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            RongIM.getInstance().sendMessage(extension.getConversationType(), extension.getTargetId(),
                    new TextMessage("[图片] " + data.getData()));
        }
    }
}
