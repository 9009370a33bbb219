/*
 * Shows the user's completed questionnaires in a paged pull-to-refresh list. onViewCreated sets up
 * the list and requests page 1, and later pages come through loadData. Each reply reaches
 * nofityUpdate, which passes the parsed items to setDataToView for the adapter built by
 * getAdapter. Each row shows a title and a cover image.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.base.UIBindPagingFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.widget.GetEmptyViewUtils;
import com.obritor.baobaoshu.common.widget.RoundImageView;
import com.obritor.baobaoshu.mine.mode.MineQuestionnaireInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 已完成问卷
 */

public class DoneQuestionnaireFragment extends UIBindPagingFragment<MineQuestionnaireInfo.ListBean> {

    /**
     * The matching ViewBinder fills this field and nulls it on unbind, so it can only be used
     * while the view exists.
     */
    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;

    public static DoneQuestionnaireFragment newInstance() {
        DoneQuestionnaireFragment fragment = new DoneQuestionnaireFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mRefreshList is used right after super.onViewCreated, so the field must already be bound
        // by this point.
        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.bindEmptyView(mRefreshList,R.drawable.ic_empty_default,"暂无内容",true);
        // The first request passes the same "1" argument that loadData passes for every page, and
        // its reply arrives in nofityUpdate.
        BaseQuestStart.getMineQuestionnaire(this,"1",1);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        // Replies with another request code, or with a status of zero or below, skip the list
        // update but still reach super.nofityUpdate.
        if (requestCode == BaseQuestConfig.CODE_MINE_QUESTIONNAIRE && bean.status>0) {
            MineQuestionnaireInfo info = (MineQuestionnaireInfo) bean.Data();
            List<MineQuestionnaireInfo.ListBean> list=info.getList();
            setDataToView(list, mRefreshList.getRefreshableView());
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int curPage) {
        BaseQuestStart.getMineQuestionnaire(this,"1",curPage);
    }

    @Override
    public void onResume() {
        // reshPage runs before super.onResume on every resume, so returning to this screen runs it
        // again.
        reshPage();
        super.onResume();
    }

    @Override
    public BaseAdapter getAdapter(List<MineQuestionnaireInfo.ListBean> mData) {
        return new ViewHolderAdapter<MineQuestionnaireInfo.ListBean>(getActivity(),mData, R.layout.item_done_questionnaire) {
            @Override
            public void fillView(ViewHolder holder, MineQuestionnaireInfo.ListBean mItem, int position) {
                holder.setText(R.id.item_title,mItem.getQuestion_title());
                // The cover is center-cropped, cached with DiskCacheStrategy.ALL and loaded into
                // item_cover, which must be a RoundImageView or the cast throws.
                Glide
                        .with(getActivity())
                        .load(mItem.getQuestion_cover())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((RoundImageView) holder.getView(R.id.item_cover));

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questionnaire_list;
    }
}
