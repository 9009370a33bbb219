/*
 * Shows a search box and a two-column grid of popular search entries, and opens the result screen
 * for a keyword. On creation it sets up the grid and adapter with no data and asks for hot
 * entries. The reply comes back through nofityUpdate, which fills the adapter. A typed query, the
 * keyboard's search key and tapping an entry all go through goToSearch. That method rejects an
 * empty keyword before starting the result activity. The cancel button closes the screen, and
 * "more" asks for the hot entries again.
 */
package com.obritor.baobaoshu.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.SpaceItemDecoration;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.home.adapter.HotSearchAdapter;
import com.obritor.baobaoshu.main.mode.HotSearchEntryInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.DisplayUtil;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.List;

public class SearchActivity extends UIBindActivity {


    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tv_more_hot)
    TextView tvMoreHot;
    @Bind(R.id.list_hot_search)
    RecyclerView listHotSearch;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    HotSearchAdapter hotSearchAdapter;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Two columns, vertical, not reversed, so entries fill left to right, row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        listHotSearch.setLayoutManager(gridLayoutManager);
        // Starts with no data. setNewData in nofityUpdate supplies the entries once the request
        // returns.
        hotSearchAdapter = new HotSearchAdapter(null);
        // Adds 15dp spacing, converted to pixels for this screen's density, horizontally and
        // vertically between cells.
        listHotSearch.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(this, 15), DisplayUtil.dp2px(this, 15)));
        listHotSearch.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is filled only with HotSearchEntryInfo lists, so the cast holds for
                // any position it reports.
                HotSearchEntryInfo item = (HotSearchEntryInfo) adapter.getItem(position);
                goToSearch(item.getQuery());
            }
        });
        // The request result is delivered later to nofityUpdate under CODE_HOT_SEARCH. It does not
        // arrive in this method.
        BaseQuestStart.getHotSearchEntry(this);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Goes through the button's click handler, so the keyboard path gets the same
                    // empty-keyword check.
                    btnSearch.callOnClick();
                }
                // Returns true for every action id, so editor actions other than search are also
                // consumed.
                return true;
            }
        });
    }



    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode){
            // hot search entries
            case BaseQuestConfig.CODE_HOT_SEARCH:
                // Only status 1 replaces the grid's data. On any other status the previous entries
                // stay.
                if(bean.status==1){
                    List<HotSearchEntryInfo> data= (List<HotSearchEntryInfo>) bean.Data();
                    hotSearchAdapter.setNewData(data);
                }
                break;
        }
        // Hands every result to the base class, including codes this switch does not handle.
        super.nofityUpdate(requestCode, bean);
    }

    public void goToSearch(String keyword){
        // An empty keyword shows a short toast and stops here, so the result screen never opens
        // with it.
        if(EmptyDeal.empty(keyword)){
            UIUtils.shortM("关键字不能为空");
            return;
        }
       StartIntent.startSearchResultActivity(this,keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.tv_cancel, R.id.btn_search,R.id.tv_more_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_search:
                goToSearch(editSearch.getText().toString());
                break;
            case R.id.tv_more_hot:
                // Shows a loading dialog before asking for the entries again. This method does not
                // dismiss it.
                UIUtils.showLoadDialog(this);
                BaseQuestStart.getHotSearchEntry(this);
                break;
        }
    }

    /**
     * Bound like the fields above, and used by the editor action listener to trigger a search.
     */
    @Bind(R.id.btn_search)
    View btnSearch;
}
