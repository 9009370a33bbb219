/*
 * Binds forum section entries into a list row with an icon, title, description and post count. The
 * dashed divider is hidden on the first row.
 */
package com.obritor.baobaoshu.forum.adapter;

import android.content.Context;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.forum.mode.ForumSectionBean;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * 论坛主题
 */
public class ForumThemeAdapter extends ViewHolderAdapter<ForumSectionBean> {
  public ForumThemeAdapter(Context context, List datas) {
    super(context, datas, R.layout.item_forum_theme);
  }

  @Override
  public void fillView(ViewHolder holder, ForumSectionBean mItem, int position) {
    holder.setVisibility(R.id.dasdhe_line, position != 0);
    GlideMediaLoader.load(mContext, holder.getView(R.id.item_icon), mItem.getImg());
    holder.setText(R.id.item_content, mItem.getDescription());
    holder.setText(R.id.item_title, mItem.getTitle());
    // Inserts the post count into the format string as text, so a count of 12 gives "共 12 跟帖".
    holder.setText(R.id.item_forum_number, String.format("共 %s 跟帖", mItem.getPost_count()));
  }
}
