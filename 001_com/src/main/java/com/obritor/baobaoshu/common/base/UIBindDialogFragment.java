/*
 * Base for dialog fragments that send their own requests. Passing the fragment as the handler
 * routes replies to its empty hooks, and the host activity is kept in that from attach on.
 */
package com.obritor.baobaoshu.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NetRequestHandler;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * Dialog fragment base that can own requests: inflates getLayoutId() as the dialog's content,
 * binds the ButterKnife fields; subclasses start in onViewCreated(View, Bundle).
 */
public abstract class UIBindDialogFragment extends DialogFragment implements NetRequestHandler {
    protected FragmentActivity that;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null before onAttach; the cast throws ClassCastException if the host activity is not a
        // FragmentActivity.
        that = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayoutId();

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
    }

    @Override
    public void requestFinish() {
        // Closes the loading dialog when a request ends.
        UIUtils.cancelLoadDialog();
    }
}
