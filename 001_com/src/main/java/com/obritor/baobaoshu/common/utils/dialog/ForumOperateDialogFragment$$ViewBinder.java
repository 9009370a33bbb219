/*
 * Binds the dialog fragment's views: bind puts the list view into the target's field and sends
 * debounced cancel-button clicks to btnCancel, while unbind clears only the list reference.
 */
package com.obritor.baobaoshu.common.utils.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class ForumOperateDialogFragment$$ViewBinder<T extends ForumOperateDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent, so the inflated layout must contain both the
        // list and the cancel button.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.btnCancel, "method 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnCancel(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.list = null;
    }
}
