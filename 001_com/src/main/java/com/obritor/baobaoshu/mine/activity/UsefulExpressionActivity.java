/*
 * Shows a fixed list of phrases from TestDataProvider in a pull list with pulling turned off, and
 * returns the tapped phrase to the caller. The tap puts the item's text in a result Intent under
 * "content", sets RESULT_OK and finishes. loadData is left empty because the whole list is set
 * once in onViewCreated.
 */
package com.obritor.baobaoshu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.utils.TestDataProvider;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 常用语录
 */
public class UsefulExpressionActivity extends UIBindPagingActivity {

    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.plv_list)
    PullToRefreshListView plvList;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        setPullListener(plvList);

        plvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views occupy the first list positions, so they are subtracted; with one
                // header, position 1 maps to data index 0.
                int index = position - plvList.getRefreshableView().getHeaderViewsCount();
                Intent intent=new Intent();
                // Concatenating with "" turns the item into text, and a null item becomes "null".
                intent.putExtra("content",getListData().get(index)+"");
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        GetEmptyViewUtils.bindEmptyView(plvList, R.drawable.ic_empty_default, "暂无内容", true);
        // Disabling both pull directions keeps the list as the single set given on the next line.
        plvList.setMode(PullToRefreshBase.Mode.DISABLED);
        // Data is set after the empty view is bound, so an empty provider list shows the
        // placeholder image and text.
        setDataToView(TestDataProvider.getUsefulException(), plvList.getRefreshableView());
    }

    @Override
    public void loadData(int curPage) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_useful_expression;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BaseAdapter getAdapter(List mData) {
        // Each row shows the item as text through the item_useful_expression layout.
        return new ViewHolderAdapter(that, mData, R.layout.item_useful_expression) {
            @Override
            public void fillView(ViewHolder holder, Object mItem, int position) {
                holder.setText(R.id.item_title, mItem + "");
                // The separator is hidden on the first row and shown on every later one, so lines
                // appear only between phrases.
                holder.setVisibility(R.id.limit_line, position == 0 ? false : true);
            }
        };
    }
}
