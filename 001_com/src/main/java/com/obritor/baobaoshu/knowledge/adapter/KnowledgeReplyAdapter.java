/*
 * Binds each reply to an item_knowledge_replay row, filling in author, time and content with HTML
 * stripped. KnowledgeGameReplyAdapter reuses this unchanged.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.content.Context;
import android.text.Html;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeDetailsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * 文章/视频评论下的回复
 */
public class KnowledgeReplyAdapter extends ViewHolderAdapter<KnowledgeDetailsInfo.CommentListBeanX.CommentListBean> {

    public KnowledgeReplyAdapter(Context context, List<KnowledgeDetailsInfo.CommentListBeanX.CommentListBean> data) {
        super(context, data, R.layout.item_knowledge_replay);
    }

    @Override
    public void fillView(ViewHolder holder, KnowledgeDetailsInfo.CommentListBeanX.CommentListBean mItem, int position) {
        holder.setText(R.id.item_reply_user, mItem.getAuthor());
        holder.setText(R.id.item_time, mItem.getAdd_time());
        // fromHtml drops tags and decodes entities, and trim removes the trailing newlines a
        // closing paragraph leaves; for example, "<p>OK</p>" shows as "OK".
        holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
    }
}
