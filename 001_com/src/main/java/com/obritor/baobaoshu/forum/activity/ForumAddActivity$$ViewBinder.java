/*
 * Binds the fourteen bound views of ForumAddActivity and routes their clicks back to it: bind
 * looks up each view by id inside the source, casts it into the matching activity field, and gives
 * four of them a click listener that forwards to the activity's onClick. unbind clears the same
 * thirteen fields, so it must follow bind and leaves the activity with no view references. The
 * descriptive strings only feed ButterKnife's error message when a lookup or cast fails.
 */
package com.obritor.baobaoshu.forum.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.widget.RoundImageUploadView;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * The type parameter lets this binder serve ForumAddActivity or any subclass, since it only writes
 * fields and calls onClick declared there.
 */
public class ForumAddActivity$$ViewBinder<T extends ForumAddActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call throws if the id is absent from the layout, so every id here must
     * exist in the activity's layout; castView then fails if the view's class does not match the
     * field type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached right after its lookup,
        // before the variable is overwritten by the next one.
        View view;
        view = finder.findRequiredView(source, R.id.upload_view, "field 'uploadView'");
        target.uploadView = finder.castView(view, R.id.upload_view, "field 'uploadView'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
        target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.tv_content_number, "field 'tvContentNumber'");
        target.tvContentNumber = finder.castView(view, R.id.tv_content_number, "field 'tvContentNumber'");
        // The description names both the field and the method because this view is also wired to
        // onClick; the same pattern follows for the circle, permission and group rows.
        view = finder.findRequiredView(source, R.id.cb_show_location, "field 'cbShowLocation' and method 'onClick'");
        target.cbShowLocation = finder.castView(view, R.id.cb_show_location, "field 'cbShowLocation'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so rapid taps call target.onClick once; p0 is the clicked view, which onClick
        // switches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_select_circle, "field 'itemSelectCircle' and method 'onClick'");
        target.itemSelectCircle = finder.castView(view, R.id.item_select_circle, "field 'itemSelectCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_select_permission, "field 'itemSelectPermission' and method 'onClick'");
        target.itemSelectPermission = finder.castView(view, R.id.item_select_permission, "field 'itemSelectPermission'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_circle, "field 'tvCircle'");
        target.tvCircle = finder.castView(view, R.id.tv_circle, "field 'tvCircle'");
        view = finder.findRequiredView(source, R.id.tv_permission, "field 'tvPermission'");
        target.tvPermission = finder.castView(view, R.id.tv_permission, "field 'tvPermission'");
        view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
        target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
        view = finder.findRequiredView(source, R.id.item_select_group, "field 'itemSelectGroup' and method 'onClick'");
        target.itemSelectGroup = finder.castView(view, R.id.item_select_group, "field 'itemSelectGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layAgeGroup, "field 'layAgeGroup'");
        target.layAgeGroup = finder.castView(view, R.id.layAgeGroup, "field 'layAgeGroup'");
    }

    /**
     * Nulls every field bind assigned; the listeners stay on the views themselves, so a click
     * after unbind would still reach target.onClick.
     */
    @Override
    public void unbind(T target) {
        target.uploadView = null;
        target.titleLayout = null;
        target.editTitle = null;
        target.editContent = null;
        target.tvContentNumber = null;
        target.cbShowLocation = null;
        target.itemSelectCircle = null;
        target.itemSelectPermission = null;
        target.tvCircle = null;
        target.tvPermission = null;
        target.tvGroup = null;
        target.itemSelectGroup = null;
        target.layAgeGroup = null;
    }
}
