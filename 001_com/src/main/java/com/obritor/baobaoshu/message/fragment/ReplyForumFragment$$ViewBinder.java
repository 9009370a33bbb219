/*
 * Binds the reply fragment's list: bind looks up R.id.plv_list in the source and stores it in
 * plvList, and unbind clears that field.
 */
package com.obritor.baobaoshu.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class ReplyForumFragment$$ViewBinder<T extends ReplyForumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message that names plvList when the id is absent.
        view = (View) finder.findRequiredView(source, R.id.plv_list, "field 'plvList'");
        target.plvList = (PullToRefreshListView) finder.castView(view, R.id.plv_list, "field 'plvList'");
    }

    @Override
    public void unbind(T target) {
        target.plvList = null;
    }
}
