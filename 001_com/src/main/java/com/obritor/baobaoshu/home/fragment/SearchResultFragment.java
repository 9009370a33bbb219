/*
 * Shows one category of paged search results in a pull-to-refresh list, with a sort button that
 * reorders them. Keywords and a type come from the arguments set by newInstance. loadData sends
 * them, with the page number and sort choice, to the search request, and nofityUpdate pushes the
 * returned page into the list through the paging base class. Picking a sort order or calling
 * refreshKeywords changes the stored state and calls reshPage to reload. Tapping a row opens a
 * video, article or forum detail screen, depending on its type_id.
 */
package com.obritor.baobaoshu.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.home.adapter.SearchResultAdapter;
import com.obritor.baobaoshu.main.mode.SearchResultInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends UIBindPagingFragment<SearchResultInfo> {
    public static final String KEY_TYPE = "type";
    public static final String KEY_KEYWORDS = "keywords";
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.plv_search_result)
    PullToRefreshListView plvSearchResult;
    @Bind(R.id.lay_sort)
    LinearLayout laySort;
    /**
     * Index into the sort dialog's entries, where 0 is by time and 1 is by popularity. It starts
     * at 1, and loadData sends it plus one.
     */
    int sort = 1;
    String type;
    public String keywords;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        int type = getArguments().getInt(KEY_TYPE, 0);
        keywords = getArguments().getString(KEY_KEYWORDS);
        // A type of 0 means none, so this.type stays null for the request. Otherwise the number is
        // sent as text, for example 3 becomes "3".
        if (type != 0)
            this.type = type + "";
        GetEmptyViewUtils.bindEmptyView(plvSearchResult, 0, "抱歉,没有搜索到您想要的结果", true);
        setPullListener(plvSearchResult);
        plvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position counts the list's header views, so they are subtracted first:
                // with one header, tapping position 1 reads item 0.
                SearchResultInfo resultInfo = getListData().get(position - plvSearchResult.getRefreshableView().getHeaderViewsCount());

                // Rows whose type_id matches none of the three cases do nothing.
                switch (resultInfo.getType_id()) {
                    case SearchResultAdapter.TYPE_VIDEO://视频
                        StartIntent.startKnowledgeVideoDetailsActivity(that,resultInfo.getId(),0,0);
                        break;
                    case SearchResultAdapter.TYPE_TEXT://文章
                        StartIntent.startKnowledgeArticleDetailsActivity(that,resultInfo.getId(),0,0);
                        break;
                    case SearchResultAdapter.TYPE_FORUM://论坛
                        StartIntent.startForumDetailsActivity(that,resultInfo.getId()+"");
                        break;
                }
            }
        });
        // Pulling both ways is enabled up front, and nofityUpdate later turns it off when the
        // results are empty.
        plvSearchResult.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.bindEmptyView(plvSearchResult, R.drawable.ic_empty_default, "暂无内容", true);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void loadData(int nextPage) {
        // With the initial sort of 1 the request gets 2. Choosing the first dialog entry (sort 0)
        // sends 1.
        BaseQuestStart.getSearchResult(this, keywords, type, nextPage, sort + 1);
    }

    /**
     * Always stores the new keywords, but reloads only while the list view is bound; otherwise the
     * next loadData picks them up.
     */
    public void refreshKeywords(String keywords) {
        this.keywords = keywords;
        if (plvSearchResult != null)
            reshPage();
    }

    @Override
    public BaseAdapter getAdapter(List<SearchResultInfo> mData) {
        return new SearchResultAdapter(that, mData);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean baseBean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_SEARCH_RESULT:
                if (baseBean.status == 1) {
                    List<SearchResultInfo> list = (List<SearchResultInfo>) baseBean.Data();
                    // The checks below read getListData after setDataToView has applied this page.
                    setDataToView(list, plvSearchResult.getRefreshableView());
                    GetEmptyViewUtils.bindEmptyView(plvSearchResult, 0, "抱歉,没有搜索到您想要的结果", EmptyDeal.empty(getListData()));
                    // With no results the sort bar is hidden and pulling is disabled, so an empty
                    // search shows only the empty view. Otherwise both come back.
                    laySort.setVisibility(EmptyDeal.empty(getListData()) ? View.GONE : View.VISIBLE);
                    if (EmptyDeal.empty(getListData()))
                        plvSearchResult.setMode(PullToRefreshBase.Mode.DISABLED);
                    else plvSearchResult.setMode(PullToRefreshBase.Mode.BOTH);
                }
                break;
        }
        super.nofityUpdate(requestCode, baseBean);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are bound right after inflation, so they are set by the time onViewCreated
        // runs. onDestroyView unbinds them, which is why refreshKeywords checks for a null list.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    public static SearchResultFragment newInstance(int type, String keywords) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORDS, keywords);
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_sort)
    public void onClick() {
        ArrayList<String> list = new ArrayList<>();
        list.add("按时间排序");
        list.add("按热度排序");
        ListSelectDialogFragment.showListDialog(getChildFragmentManager(), list, sort, new ListSelectDialogFragment.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String fragmentName) {
                // Any selection, even the current one, stores the position and reloads the
                // results.
                sort = position;
                reshPage();
            }
        });
    }
}
