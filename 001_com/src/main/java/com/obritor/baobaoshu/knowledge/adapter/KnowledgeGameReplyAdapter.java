package com.obritor.baobaoshu.knowledge.adapter;

import android.content.Context;
import android.text.Html;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeGameDetailsInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * 游戏评论下的回复
 */
public class KnowledgeGameReplyAdapter extends ViewHolderAdapter<KnowledgeGameDetailsInfo.CommentListBeanX.CommentListBean> {

    public KnowledgeGameReplyAdapter(Context context, List<KnowledgeGameDetailsInfo.CommentListBeanX.CommentListBean> data) {
        super(context, data, R.layout.item_knowledge_replay);
    }

    @Override
    public void fillView(ViewHolder holder, KnowledgeGameDetailsInfo.CommentListBeanX.CommentListBean mItem, int position) {
        holder.setText(R.id.item_reply_user, mItem.getAuthor());
        holder.setText(R.id.item_time, mItem.getAdd_time());
        holder.setText(R.id.item_content, Html.fromHtml(mItem.getContent()).toString().trim());
    }
}
