/*
 * Pairs one forum post's info with the list of its replies.
 */
package com.obritor.baobaoshu.forum.mode;

import java.util.List;

public class ForumInfoBean {
    public ForumItemBean info;
    public List<ReplyListBean> reply_list;
}
