/*
 * Binds SearchResultFragment's sort button, result list and sort bar to its fields. Debounced taps
 * on the sort button go to the fragment's no-argument onClick, and unbind nulls all three fields.
 */
package com.obritor.baobaoshu.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the layout lacks that id, and the found
        // view is cast to the declared field type.
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.plv_search_result, "field 'plvSearchResult'");
        target.plvSearchResult = finder.castView(view, R.id.plv_search_result, "field 'plvSearchResult'");
        view = finder.findRequiredView(source, R.id.lay_sort, "field 'laySort'");
        target.laySort = finder.castView(view, R.id.lay_sort, "field 'laySort'");
    }

    @Override
    public void unbind(T target) {
        target.tvSort = null;
        target.plvSearchResult = null;
        target.laySort = null;
    }
}
