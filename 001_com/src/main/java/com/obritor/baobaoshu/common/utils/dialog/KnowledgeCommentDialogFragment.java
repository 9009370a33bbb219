/*
 * Bottom comment sheet for knowledge items, built like the forum reply sheet.
 * showKnowledgeCommentDialog stores mode, id and type in the arguments, and the send button checks
 * the trimmed text and starts knowledgeComment. nofityUpdate shows the result and, on success,
 * posts "comment_refresh" and closes the sheet.
 */
package com.obritor.baobaoshu.common.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindDialogFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

/**
 * 知识评论输入框：mode 1 评论条目 id（type 为评论类别），mode 2 回复评论 id。
 * 发送成功后发出 "comment_refresh"。
 */
public class KnowledgeCommentDialogFragment extends UIBindDialogFragment {
    EditText editComment;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        editComment = (EditText) view.findViewById(R.id.edit_comment);
        String hint = args.getString("hint");
        // A missing or empty hint falls back to "回复".
        editComment.setHint(TextUtils.isEmpty(hint) ? "回复" : hint);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UIUtils.shortM("请输入内容");
                    return;
                }
                UIUtils.showLoadDialog(that, "发送中..");
                // Bundle.getInt gives 0 for a missing key, so an absent mode, id or type is sent
                // as 0; type is sent in both modes.
                BaseQuestStart.knowledgeComment(KnowledgeCommentDialogFragment.this, args.getInt("mode"), args.getInt("id"),
                        args.getInt("type"), content);
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only the comment request is handled here; other codes go to the superclass, which also
        // sees this code afterwards.
        if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_COMMENT) {
            UIUtils.shortM(bean);
            // Only status 1 refreshes and closes; on failure the typed text stays.
            if (bean.status == 1) {
                EventBus.getDefault().post("comment_refresh");
                dismiss();
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * @param userName the commenting user's name, as the callers keep it
     */
    public static void showKnowledgeCommentDialog(FragmentManager fragmentManager, String hint, int mode, String userName, int id, int type) {
        KnowledgeCommentDialogFragment fragment = new KnowledgeCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putInt("mode", mode);
        bundle.putString("userName", userName);
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // The tag is the class name, the same for every sheet shown through this method.
        fragment.show(fragmentManager, KnowledgeCommentDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reuses the forum sheet's window: full width at the bottom, keyboard shown, closed by a
        // touch outside.
        return CommentDialogFragment.bottomDialog(this);
    }
}
