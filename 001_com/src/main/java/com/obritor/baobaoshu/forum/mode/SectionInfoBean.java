/*
 * Groups a section's info with its post list and recommended posts.
 */
package com.obritor.baobaoshu.forum.mode;

import java.util.List;

public class SectionInfoBean {
    public ForumSectionBean section_info;
    public List<ForumItemBean> forum_post;
    public List<ForumItemBean> forum_recommend;

}
