/*
 * Shows a paged, pull-to-refresh list of questionnaires fetched with the filter argument "0", and
 * opens a questionnaire when its row is tapped. Every page request goes through
 * BaseQuestStart.getMineQuestionnaire. nofityUpdate hands each returned page to the paging base
 * class's setDataToView, and getAdapter renders each row's title and cover. onResume calls
 * reshPage each time the screen comes back. An empty-state image and text are bound to the list
 * for when it has no rows.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.common.widget.RoundImageView;
import com.obritor.baobaoshu.mine.mode.MineQuestionnaireInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class UndoneQuestionnaireFragment extends UIBindPagingFragment<MineQuestionnaireInfo.ListBean> {

    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;
    /**
     * Holds only the most recent reply's rows. Taps read the base class's getListData() instead.
     */
    private List<MineQuestionnaireInfo.ListBean> list;

    public static UndoneQuestionnaireFragment newInstance() {
        UndoneQuestionnaireFragment undoneQuestionnaireFragment = new UndoneQuestionnaireFragment();
        return undoneQuestionnaireFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connects pull gestures to the paging base class. Mode.BOTH enables both pull-down and
        // pull-up.
        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        // The first page is requested here, with the same filter that loadData uses.
        BaseQuestStart.getMineQuestionnaire(this, "0", 1);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting one offsets the header row that comes before the data, so the first
                // data row arrives as position 1 and maps to index 0.
                StartIntent.startQuestionnaireSurveyActivity(that, getListData().get(position - 1).getQuestion_id());
            }
        });
        //如果没有数据显示缺省页面
        GetEmptyViewUtils.bindEmptyView(mRefreshList, R.drawable.ic_empty_default, "暂无内容", true);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_MINE_QUESTIONNAIRE) {
            if (bean.status > 0) {
                MineQuestionnaireInfo mineQuestionnaireInfo = (MineQuestionnaireInfo) bean.Data();
                list = mineQuestionnaireInfo.getList();
                // setDataToView is given the inner ListView, not the pull-to-refresh wrapper.
                setDataToView(list, mRefreshList.getRefreshableView());
            }
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void onResume() {
        // reshPage runs before super.onResume, so coming back from a questionnaire reloads the
        // list.
        reshPage();
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionnaire_list;
    }


    @Override
    public void loadData(int curPage) {
        // The paging base calls this with the page number it wants, for example 2 on a pull-up
        // after page 1.
        BaseQuestStart.getMineQuestionnaire(this, "0", curPage);
    }

    @Override
    public BaseAdapter getAdapter(List<MineQuestionnaireInfo.ListBean> mData) {
        return new ViewHolderAdapter<MineQuestionnaireInfo.ListBean>(getActivity(), mData, R.layout.item_undone_questionnaire) {
            @Override
            public void fillView(ViewHolder holder, MineQuestionnaireInfo.ListBean item, int position) {
                holder.setText(R.id.item_title, item.getQuestion_title());
                // The cover is center-cropped into the round image view. DiskCacheStrategy.ALL
                // caches both the source image and the cropped result.
                Glide.with(getActivity()).load(item.getQuestion_cover()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into((RoundImageView) holder.getView(R.id.item_cover));
            }
        };
    }
}
