/*
 * Looks up six views by id in the given source, including the score text, the two item grids, the
 * scroll view and the title text. It assigns them to the exchange activity's fields in bind and
 * sets every one back to null in unbind.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.GridViewForScroll;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

public class MineWantToChangeActivity$$ViewBinder<T extends com.obritor.baobaoshu.mine.activity.MineWantToChangeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // MineWantToChangeActivity calls ButterKnife.bind(this) in onCreate, and ButterKnife
        // routes that call here. Each step finds a required view and then casts it, and the
        // description string names the field in any failure.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.title_layout, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.tv_accomplishment_score, "field 'mTvAccomplishmentScore'");
        target.mTvAccomplishmentScore = finder.castView(view, R.id.tv_accomplishment_score, "field 'mTvAccomplishmentScore'");
        view = finder.findRequiredView(source, R.id.wanto_huafei_gv, "field 'mWantoHuafeiGv'");
        target.mWantoHuafeiGv = finder.castView(view, R.id.wanto_huafei_gv, "field 'mWantoHuafeiGv'");
        view = finder.findRequiredView(source, R.id.wanto_liuliang_gv, "field 'mWantoLiuliangGv'");
        target.mWantoLiuliangGv = finder.castView(view, R.id.wanto_liuliang_gv, "field 'mWantoLiuliangGv'");
        view = finder.findRequiredView(source, R.id.plv_home, "field 'mPlvHome'");
        target.mPlvHome = finder.castView(view, R.id.plv_home, "field 'mPlvHome'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Clearing all six fields drops the activity's references to its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTitleLayout = null;
        target.mTvAccomplishmentScore = null;
        target.mWantoHuafeiGv = null;
        target.mWantoLiuliangGv = null;
        target.mPlvHome = null;
        target.tvTitle = null;
    }
}
