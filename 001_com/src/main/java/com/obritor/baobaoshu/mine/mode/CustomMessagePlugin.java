/*
 * Adds a plugin to the chat extension that opens UsefulExpressionActivity and, when that screen
 * returns a "content" string, appends it to the message input box.
 */
package com.obritor.baobaoshu.mine.mode;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.mine.activity.UsefulExpressionActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 常用短语插件
 */

public class CustomMessagePlugin implements IPluginModule {

    RongExtension rongExtension;
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_custom_plugs_message);
    }

    @Override
    public String obtainTitle(Context context) {
        return "常用短语";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Kept because onActivityResult has no other route back to the input box; it is set here,
        // before the launch that produces the result.
        this.rongExtension = rongExtension;
        final Intent intent = new Intent(fragment.getActivity(), UsefulExpressionActivity.class);
        rongExtension.startActivityForPluginResult(intent, 31,this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked. Any returned Intent carrying "content" is
        // appended after the existing text, so nothing already typed is lost; otherwise nothing
        // happens.
        if(data !=null && data.hasExtra("content")){
            rongExtension.getInputEditText().getText().append(data.getStringExtra("content"));
        }
    }
}
