/*
 * Shows a chat conversation whose title comes from the launch Uri's "title" query parameter. The
 * input bar is set up from the cached user type. Type "1" gets a container-style bar, and its
 * custom image button opens the picture selector through the first plugin module once storage
 * permission is held. Every other type gets an extension-style bar, loses the second default
 * plugin, hides that image and gains camera and custom-message plugins.
 */
package com.obritor.baobaoshu.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.mine.mode.CamaraPlugin;
import com.obritor.baobaoshu.mine.mode.CustomMessagePlugin;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

public class ConversationActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        final RongExtension rongExtension = (RongExtension) findViewById(R.id.rc_extension);

        // A missing cached value falls to the else branch, because "1".equals(null) is false.
        mUserType = ACache.get(that).getAsString("user_type");
        // The launching intent must carry a Uri, since getData() is dereferenced directly.
        titleLayout.setTitleText(getIntent().getData().getQueryParameter("title"));
        ImageView customImg = (ImageView) findViewById(R.id.rc_custom_image);
        rongExtension.getPluginModules().get(0);

        if ("1".equals(mUserType)) {
            //家长
            rongExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER);
            customImg.setOnClickListener(new View.OnClickListener() {
                public Conversation.ConversationType conversationType;
                public String targetId;

                @Override
                public void onClick(View v) {
                    final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    // If the permission is not yet granted, this tap opens nothing and the user
                    // must tap again.
                    boolean hasPermission = PermissionCheckUtil.requestPermissions(that, permissions);
                    if (hasPermission) {
                        conversationType = rongExtension.getConversationType();
                        targetId = rongExtension.getTargetId();
                        Intent intent = new Intent(that,
                                PictureSelectorActivity.class);
                        // Starts the selector with request code 23, passing the first plugin
                        // module as the one tied to the result.
                        rongExtension.startActivityForPluginResult(intent, 23, rongExtension.getPluginModules().get(0));
                    }

                }
            });
        } else {
            //老师
            rongExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);
            // Removal happens before the additions, so index 1 refers to the default plugin list.
            // That list must hold at least two entries.
            rongExtension.removePlugin(rongExtension.getPluginModules().get(1));
            customImg.setVisibility(View.GONE);
            rongExtension.addPlugin(new CamaraPlugin());
            rongExtension.addPlugin(new CustomMessagePlugin());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_conversation;
    }

    private String mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills titleLayout through the generated binder.
        ButterKnife.bind(this);
    }

}
