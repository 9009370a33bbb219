/*
 * Bottom reply sheet for forum posts. showCommentDialog packs the target and location into the
 * arguments and shows the fragment. onViewCreated reads them back, and the send button checks the
 * text, shows a loading dialog and starts forumReply with this fragment as the receiver. The
 * result comes back through nofityUpdate, which posts refresh events and closes the sheet on
 * success. bottomDialog builds the window and is shared with the knowledge comment sheet.
 */
package com.obritor.baobaoshu.common.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindDialogFragment;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

/**
 * 论坛回复输入框：type 1 回复帖子（targetId 为帖子 id），2 回复跟帖（targetId 为跟帖 id）。
 * 发送成功后刷新帖子详情和帖子列表。
 */
public class CommentDialogFragment extends UIBindDialogFragment {
    EditText editComment;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by showCommentDialog; the keys read here must match the ones
        // it writes.
        final Bundle args = getArguments();
        editComment = (EditText) view.findViewById(R.id.edit_comment);
        editComment.setHint(args.getString("hint"));
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only input such as "   " counts as empty and
                // only brings up the prompt.
                String content = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UIUtils.shortM("请输入回复内容");
                    return;
                }
                UIUtils.showLoadDialog(that, "发送中..");
                BaseQuestStart.forumReply(CommentDialogFragment.this, args.getString("targetId"), args.getInt("type"), content,
                        args.getString("longitude"), args.getString("latitude"), args.getString("address"));
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Other request codes pass straight through to the superclass.
        if (requestCode == BaseQuestConfig.CODE_FORUM_REPLY) {
            // The server message is shown whatever the status; only status 1 refreshes and closes,
            // so on failure the typed text stays for another try.
            UIUtils.shortM(bean);
            if (bean.status == 1) {
                // Posts a RefreshBean aimed at ForumDetailsActivity and the plain
                // "refresh_forum_list" string for whoever subscribes to it.
                EventBus.getDefault().post(new RefreshBean(ForumDetailsActivity.class, 1));
                EventBus.getDefault().post("refresh_forum_list");
                dismiss();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * @param userName the replying user's name, as the callers keep it
     */
    public static void showCommentDialog(FragmentManager fragmentManager, String hint, int type, String userName, String targetId,
                                         String longitude, String latitude, String address) {
        // The arguments go in a Bundle rather than in fields so they survive the fragment being
        // recreated; the tag is the class name.
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putInt("type", type);
        bundle.putString("userName", userName);
        bundle.putString("targetId", targetId);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("address", address);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, CommentDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the shared bottom window instead of the default dialog frame.
        return bottomDialog(this);
    }

    /** A dialog at the bottom of the screen, full width, with the keyboard up. */
    static Dialog bottomDialog(UIBindDialogFragment fragment) {
        Dialog dialog = new Dialog(fragment.getActivity(), R.style.NoTitleDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and only as tall as its content; with bottom gravity the sheet sits on the
        // lower edge of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Opens the keyboard together with the sheet so typing can start at once.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Touching outside the sheet dismisses it without sending.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
