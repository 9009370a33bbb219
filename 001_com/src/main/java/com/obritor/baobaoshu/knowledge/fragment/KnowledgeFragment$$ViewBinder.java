/*
 * Binds KnowledgeFragment's views. bind finds the pull-to-refresh list and the top image in the
 * source view and stores them in the fragment's fields. It also routes debounced clicks on the
 * image to the fragment's onClick. unbind clears both fields.
 */
package com.obritor.baobaoshu.knowledge.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

public class KnowledgeFragment$$ViewBinder<T extends KnowledgeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_list, "field 'mRefreshListView'");
        target.mRefreshListView = finder.castView(view, R.id.refresh_list, "field 'mRefreshListView'");
        view = finder.findRequiredView(source, R.id.iv_top, "field 'mTop' and method 'onClick'");
        target.mTop = finder.castView(view, R.id.iv_top, "field 'mTop'");
        // The debouncing listener ignores taps that come in quick succession, so a burst of taps
        // triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * KnowledgeFragment reaches this through ButterKnife.unbind in onDestroyView, so the fragment
     * keeps no view references after its view is gone.
     */
    @Override
    public void unbind(T target) {
        target.mRefreshListView = null;
        target.mTop = null;
    }
}
