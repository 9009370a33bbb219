/*
 * Reuses the reply adapter unchanged for game comment replies. The element type resolves to the
 * same inherited nested CommentListBean.
 */
package com.obritor.baobaoshu.knowledge.adapter;

import android.content.Context;

import com.obritor.baobaoshu.knowledge.mode.KnowledgeGameDetailsInfo;

import java.util.List;

/**
 * 游戏评论下的回复
 */
public class KnowledgeGameReplyAdapter extends KnowledgeReplyAdapter {

    public KnowledgeGameReplyAdapter(Context context, List<KnowledgeGameDetailsInfo.CommentListBeanX.CommentListBean> data) {
        super(context, data);
    }
}
