/*
 * Connects a HomeFragment's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each id in the source, casts the view to the field's type and stores
 * it on the target. It also attaches debouncing click listeners that forward to the target's
 * onClick. unbind later clears the same fields. The fragment's own code reads these fields, so
 * bind must run before that code touches any of them.
 */
package com.obritor.baobaoshu.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.weight.AutoTextView;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

/**
 * The bound on T lets the same binder serve HomeFragment or any subclass, writing straight into
 * its package-visible fields.
 */
public class HomeFragment$$ViewBinder<T extends com.obritor.baobaoshu.home.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView call throws with the quoted description when the id is absent from the
	 * source, so a layout lacking any of these views fails here rather than leaving a null field.
	 * castView does the same check against the field's declared type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
		target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
		view = finder.findRequiredView(source, R.id.autotextview_notice, "field 'autotextviewNotice'");
		target.autotextviewNotice = finder.castView(view, R.id.autotextview_notice, "field 'autotextviewNotice'");
		view = finder.findRequiredView(source, R.id.tv_descript, "field 'tvDescript'");
		target.tvDescript = finder.castView(view, R.id.tv_descript, "field 'tvDescript'");
		view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
		target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
		view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto'");
		target.tvGoto = finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
		view = finder.findRequiredView(source, R.id.tip_bg_lay, "field 'tipBgLay'");
		target.tipBgLay = finder.castView(view, R.id.tip_bg_lay, "field 'tipBgLay'");
		view = finder.findRequiredView(source, R.id.tip_lay, "field 'tipLay'");
		target.tipLay = finder.castView(view, R.id.tip_lay, "field 'tipLay'");
		// This view both fills a field and gets a click listener, which is why its lookup
		// description names both uses.
		view = finder.findRequiredView(source, R.id.tv_more_recommend, "field 'tvMoreRecommend' and method 'onClick'");
		target.tvMoreRecommend = finder.castView(view, R.id.tv_more_recommend, "field 'tvMoreRecommend'");
		// The debouncing wrapper ignores rapid repeat clicks. The handler forwards the clicked
		// view, and onClick chooses the action from that view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View p0) {
			target.onClick(p0);
		}
		});
		view = finder.findRequiredView(source, R.id.list_recommend, "field 'listRecommend'");
		target.listRecommend = finder.castView(view, R.id.list_recommend, "field 'listRecommend'");
		view = finder.findRequiredView(source, R.id.tv_more_hot, "field 'tvMoreHot' and method 'onClick'");
		target.tvMoreHot = finder.castView(view, R.id.tv_more_hot, "field 'tvMoreHot'");
		view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View p0) {
			target.onClick(p0);
		}
		});
		view = finder.findRequiredView(source, R.id.list_forum, "field 'listForum'");
		target.listForum = finder.castView(view, R.id.list_forum, "field 'listForum'");
		view = finder.findRequiredView(source, R.id.plv_home, "field 'plvHome'");
		target.plvHome = finder.castView(view, R.id.plv_home, "field 'plvHome'");
		view = finder.findRequiredView(source, R.id.lay_content, "field 'layContent'");
		// layContent is declared as a plain View, so it is stored without a cast.
		target.layContent = view;
		view = finder.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice'");
		target.layoutNotice = finder.castView(view, R.id.layout_notice, "field 'layoutNotice'");
		view = finder.findRequiredView(source, R.id.tv_banner_title, "field 'bannerTitle'");
		target.bannerTitle = finder.castView(view, R.id.tv_banner_title, "field 'bannerTitle'");
		// This container gets only a click listener and no field, which is why unbind has nothing
		// to clear for it.
		view = finder.findRequiredView(source, R.id.ll_gotoAnser_container, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View p0) {
			target.onClick(p0);
		}
		});
	}

	/**
	 * Nulls every field that bind set, so the fragment stops holding the views; the click
	 * listeners stay on the views themselves. Code that can run after this must expect null, and
	 * requestFinish and the banner title listener check before use.
	 */
	@Override
	public void unbind(T target) {
		target.convenientBanner = null;
		target.autotextviewNotice = null;
		target.tvDescript = null;
		target.tvNumber = null;
		target.tvGoto = null;
		target.tipBgLay = null;
		target.tipLay = null;
		target.tvMoreRecommend = null;
		target.listRecommend = null;
		target.tvMoreHot = null;
		target.listForum = null;
		target.plvHome = null;
		target.layContent = null;
		target.layoutNotice = null;
		target.bannerTitle = null;
	}
}
