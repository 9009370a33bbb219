package com.obritor.baobaoshu.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

/**
 * Empty views for pull-to-refresh lists.
 */
public class GetEmptyViewUtils {

    /**
     * Gives the list an empty view (picture imgRes, none when 0, and text) that shows while the
     * list has no items; show false takes it away again.
     */
    public static void bindEmptyView(PullToRefreshListView listView, int imgRes, String text, boolean show) {
        // The inflated view is cached on the list under the R.id.iv_empty tag, so repeated calls
        // reuse one view and only update its picture and text.
        View emptyView = (View) listView.getTag(R.id.iv_empty);
        if (emptyView == null) {
            emptyView = LayoutInflater.from(listView.getContext()).inflate(R.layout.lay_list_empty_view, null);
            listView.setTag(R.id.iv_empty, emptyView);
        }
        ImageView image = (ImageView) emptyView.findViewById(R.id.iv_empty);
        if (imgRes == 0) {
            image.setVisibility(View.GONE);
        } else {
            image.setImageResource(imgRes);
            image.setVisibility(View.VISIBLE);
        }
        ((TextView) emptyView.findViewById(R.id.tv_empty_text)).setText(text);
        // Showing sets the empty view on the pull-to-refresh list. Hiding clears it on the inner
        // list and hides the cached view.
        if (show) {
            listView.setEmptyView(emptyView);
        } else {
            listView.getRefreshableView().setEmptyView(null);
            emptyView.setVisibility(View.GONE);
        }
    }
}
