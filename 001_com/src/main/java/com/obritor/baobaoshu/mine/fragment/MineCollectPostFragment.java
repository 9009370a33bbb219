/*
 * Lists collected forum posts for the current user or, when the host activity's intent carries
 * member_id, for that member. isOther picks the own or other-member endpoint for page 1 and for
 * every later loadData page. nofityUpdate feeds successful replies to setDataToView. Tapping a row
 * opens forum details, and the string event "refresh_collect_list" reloads the current page while
 * the fragment is registered with EventBus.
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
import com.obritor.baobaoshu.mine.mode.MineCollectForumInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MineCollectPostFragment extends UIBindPagingFragment<MineCollectForumInfo.ListBean> {

    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshList;

    /**
     * Null means the user's own collection, and a non-null value switches every request to the
     * other-member endpoint.
     */
    String member_id;
    boolean isOther=false;

    public static MineCollectPostFragment newInstance() {
        MineCollectPostFragment fragment = new MineCollectPostFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered after super.onDestroy, so events are received from
        // onCreate until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        member_id = that.getIntent().getStringExtra("member_id");
        // Set before super.onViewCreated, as in MineCollectArticleFragment, so the flag is ready
        // before the base setup runs.
        isOther = member_id != null;
        super.onViewCreated(view, savedInstanceState);

        setPullListener(mRefreshList);
        mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row positions are one ahead of mData indexes, so position 1 maps to
                // mData.get(0), and the collect_id string is passed on without parsing.
                StartIntent.startForumDetailsActivity(getActivity(), mData.get(position-1).getCollect_id());
            }
        });
        GetEmptyViewUtils.bindEmptyView(mRefreshList,R.drawable.ic_empty_default,"暂无内容",true);

        if(isOther) {
            BaseQuestStart.getOtherCollectForum(this,member_id,1);
        } else {
            BaseQuestStart.getMineCollectForum(this, 1);
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        // Failed replies (status zero or below) and other request codes leave the list unchanged
        // but still reach super.
        if (requestCode == BaseQuestConfig.CODE_COLLECT_FORUM && bean.status>0) {
            MineCollectForumInfo info = (MineCollectForumInfo) bean.Data();
            List<MineCollectForumInfo.ListBean> list = info.getList();
            setDataToView(list, mRefreshList.getRefreshableView());
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_collect_post;
    }

    @Override
    public void loadData(int curPage) {
        if(isOther) {
            BaseQuestStart.getOtherCollectForum(this,member_id,curPage);
        } else {
            BaseQuestStart.getMineCollectForum(this, curPage);
        }
    }

    @Override
    public BaseAdapter getAdapter(List<MineCollectForumInfo.ListBean> mData) {
        return new ViewHolderAdapter<MineCollectForumInfo.ListBean>(getActivity(), mData, R.layout.item_collect_post) {
            @Override
            public void fillView(ViewHolder holder, MineCollectForumInfo.ListBean mItem, int position) {
                // The post image is center-cropped, fully disk-cached and shown in item_icon,
                // which must be a RoundImageView for the cast to succeed.
                Glide
                        .with(getActivity())
                        .load(mItem.getImage_url())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((RoundImageView) holder.getView(R.id.item_icon));
                holder.setText(R.id.item_title, mItem.getTitle());
                holder.setText(R.id.item_plate_name, mItem.getTopic_title());
                // add_time is shown exactly as received, after the fixed label.
                holder.setText(R.id.item_collect_time, "收藏时间：" + mItem.getAdd_time());
                // Only the string "1" shows item_image, and setting visibility in both branches
                // stops a reused row from keeping the previous item's visibility.
                if (mItem.getIs_image().equals("1")) {
                    holder.setVisibility(R.id.item_image, true);
                } else {
                    holder.setVisibility(R.id.item_image, false);
                }
            }
        };
    }

    public void onEventMainThread(String event) {
        // This is the same event string the article collection list uses, so a single post
        // refreshes both lists when both are registered.
        if (event.equals("refresh_collect_list")) {
            loadCurrentPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
