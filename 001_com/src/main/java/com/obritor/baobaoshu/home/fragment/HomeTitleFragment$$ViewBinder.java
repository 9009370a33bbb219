/*
 * Connects a HomeTitleFragment to its inflated layout. bind looks up four views by id and stores
 * each in the matching fragment field. It routes taps on the search text and the message area to
 * the fragment's onClick. unbind clears the same four fields, so the fragment keeps no view
 * references once its view is gone.
 */
package com.obritor.baobaoshu.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;

public class HomeTitleFragment$$ViewBinder<T extends HomeTitleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so
        // every id used here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.message_lay, "field 'messageLay' and method 'onClick'");
        target.messageLay = finder.castView(view, R.id.message_lay, "field 'messageLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
        target.messageIcon = finder.castView(view, R.id.message_icon, "field 'messageIcon'");
    }

    @Override
    public void unbind(T target) {
        target.tvSearch = null;
        target.messageLay = null;
        target.titleLayout = null;
        target.messageIcon = null;
    }
}
