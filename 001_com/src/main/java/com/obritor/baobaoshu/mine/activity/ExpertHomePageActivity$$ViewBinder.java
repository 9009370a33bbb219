/*
 * Connects the expert home page's thirteen view fields to their layout views and routes clicks on
 * the contact button to the target's onClick. bind finds and casts each view by id. unbind nulls
 * the same fields, so the activity no longer holds its views.
 */
package com.obritor.baobaoshu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpertHomePageActivity$$ViewBinder<T extends ExpertHomePageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails with an exception naming the field if its id is absent from the
     * layout, and each cast fails on a type mismatch.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_bg, "field 'topBg'");
        target.topBg = (ImageView) finder.castView(view, R.id.top_bg, "field 'topBg'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = (CircleImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.lay_head, "field 'layHead'");
        target.layHead = (RelativeLayout) finder.castView(view, R.id.lay_head, "field 'layHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.item_holder_time, "field 'itemHolderTime'");
        target.itemHolderTime = (TextView) finder.castView(view, R.id.item_holder_time, "field 'itemHolderTime'");
        view = finder.findRequiredView(source, R.id.lay_top, "field 'layTop'");
        target.layTop = (RelativeLayout) finder.castView(view, R.id.lay_top, "field 'layTop'");
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
        view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'");
        target.tvTopicTitle = (TextView) finder.castView(view, R.id.tv_topic_title, "field 'tvTopicTitle'");
        view = finder.findRequiredView(source, R.id.tv_topic_content, "field 'tvTopicContent'");
        target.tvTopicContent = (TextView) finder.castView(view, R.id.tv_topic_content, "field 'tvTopicContent'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (BaseTitleLayoutView) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.tv_btn_text, "field 'tvBtnText'");
        target.tvBtnText = (TextView) finder.castView(view, R.id.tv_btn_text, "field 'tvBtnText'");
        // The description names both the field and the method, because this one view supplies the
        // button field and the click target.
        view = finder.findRequiredView(source, R.id.btn_link_expert, "field 'btnLinkExpert' and method 'onClick'");
        target.btnLinkExpert = (LinearLayout) finder.castView(view, R.id.btn_link_expert, "field 'btnLinkExpert'");
        // ButterKnife's debouncing listener ignores further clicks until its reset has been posted
        // to the main thread, so a fast double tap calls onClick once and sends one advisory
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the target's no-argument onClick, so that method's signature must stay
                // without parameters.
                target.onClick();
            }
        });
    }

    /**
     * Nulls all thirteen fields that bind sets; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.topBg = null;
        target.imgHead = null;
        target.layHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.itemHolderTime = null;
        target.layTop = null;
        target.tvIntroduce = null;
        target.tvTopicTitle = null;
        target.tvTopicContent = null;
        target.titleLayout = null;
        target.tvBtnText = null;
        target.btnLinkExpert = null;
    }
}
