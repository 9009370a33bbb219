package com.obritor.baobaoshu.knowledge.mode;

/**
 * A comment on a knowledge item, with its replies. is_like "0" means not liked.
 */
public class KnowledgeAllCommentInfo extends KnowledgeDetailsInfo.CommentListBeanX {
}
