/*
 * Binds the gap-filling question fragment's four views. bind looks up each view by resource id in
 * the source, casts it to the field's type and stores it on the target fragment. The text passed
 * with each id names the field for the error ButterKnife raises when that view is missing. unbind
 * clears the same fields.
 */
package com.obritor.baobaoshu.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obritor.baobaoshu.R;

public class QuestionnaireSurveyGapFillingFragment$$ViewBinder<T extends QuestionnaireSurveyGapFillingFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic'");
        target.mTvTopic = finder.castView(view, R.id.tv_topic, "field 'mTvTopic'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
        target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
        view = finder.findRequiredView(source, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        target.mTvCurrentIndex = finder.castView(view, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        view = finder.findRequiredView(source, R.id.tv_total_index, "field 'mTvTotalIndex'");
        target.mTvTotalIndex = finder.castView(view, R.id.tv_total_index, "field 'mTvTotalIndex'");
    }

    /**
     * Sets every bound field back to null, so the fragment holds no view references after its view
     * is gone. Fragment code must not touch these fields again until the next bind.
     */
    @Override public void unbind(T target) {
        target.mTvTopic = null;
        target.mEditContent = null;
        target.mTvCurrentIndex = null;
        target.mTvTotalIndex = null;
    }
}
