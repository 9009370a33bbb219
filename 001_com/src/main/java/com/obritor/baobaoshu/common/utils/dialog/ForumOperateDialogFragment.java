/*
 * Bottom dialog offering two forum operations: a delete (of a post or a reply, per showTiezi) and
 * a forum_banned request. showListDialog puts ids, tid and showTiezi into the arguments, and
 * onViewCreated reads them back to build the two-row list. Tapping a row shows a loading dialog,
 * starts the matching request with this fragment as receiver, then tells the optional listener. On
 * a CODE_FORUM_OPERATE reply with status 1, refresh events go out on EventBus and the dialog
 * closes.
 */
package com.obritor.baobaoshu.common.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindDialogFragment;
import com.obritor.baobaoshu.common.mode.RefreshBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.forum.activity.ForumDetailsActivity;
import com.sunrun.sunrunframwork.adapter.SelectableAdapter;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ForumOperateDialogFragment extends UIBindDialogFragment {
    @Bind(R.id.list)
    ListView list;
    /**
     * Row labels; index 0 is the delete row and index 1 the forum_banned row, matching the
     * branches in dealOperate.
     */
    ArrayList<String> mData;
    OnItemSelectedListener onItemSelectedListener;

    /**
     * Read from the arguments and passed unchanged to the requests; ids is sent by every
     * operation, tid only by forum_banned.
     */
    String ids, tid;
    /**
     * True picks del_forum and the post label for row 0; false picks del_forum_reply and the reply
     * label.
     */
    boolean showTiezi;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_forum_operate;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ids = getArguments().getString("ids");
        tid = getArguments().getString("tid");
        showTiezi = getArguments().getBoolean("showTiezi");
        mData = new ArrayList<String>();
        // The order of these adds fixes the positions dealOperate switches on; inserting a row
        // would shift them.
        mData.add(showTiezi ? "删除帖子" : "删除跟帖");
        mData.add("禁言");
        SelectableAdapter<String> mAdapter = new SelectableAdapter<String>(that, mData, R.layout.item_dialog_operate) {
            @Override
            public void fillView(ViewHolder holder, String mItem, int position) {
                isSelected(position);
                holder.setText(R.id.item_title, mItem);
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The request is already started when the listener runs.
                dealOperate(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position, mData.get(position));
                }
            }
        });
        // A click on the root view that no child consumes also closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Position 1 sends forum_banned with ids and tid; position 0 deletes by ids, choosing the post
     * or reply request from showTiezi.
     */
    private void dealOperate(int position) {
        UIUtils.showLoadDialog(that, "操作中..");
        if (position == 1) {
            BaseQuestStart.forum_banned(this, ids, tid);
        } else if (position == 0) {
            if (showTiezi)
                BaseQuestStart.del_forum(this, ids);
            else
                BaseQuestStart.del_forum_reply(this, ids);
        }

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_FORUM_OPERATE:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    RefreshBean refreshBean = new RefreshBean(ForumDetailsActivity.class, 1);
                    // The RefreshBean addresses ForumDetailsActivity with value 1, and the string
                    // event reaches subscribers of the forum list; both are posted before dismiss.
                    EventBus.getDefault().post(refreshBean);
                    EventBus.getDefault().post("refresh_forum_list");
                    dismiss();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    public static void showListDialog(FragmentManager fragmentManager, String ids, String tid, boolean showTiezi, OnItemSelectedListener onItemSelectedListener) {
        // For users failing isAminUser nothing is shown and the listener is never called.
        if (BaseQuestStart.isAminUser()) {
            ForumOperateDialogFragment listSelectDialogFragment = new ForumOperateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ids", ids);
            bundle.putString("tid", tid);
            bundle.putBoolean("showTiezi", showTiezi);
            // The listener is kept in a field rather than the bundle; only ids, tid and showTiezi
            // travel in the arguments.
            listSelectDialogFragment.setOnItemSelectedListener(onItemSelectedListener);
            listSelectDialogFragment.setArguments(bundle);
            listSelectDialogFragment.show(fragmentManager, ForumOperateDialogFragment.class.getName());
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window spans the full width, is as tall as its content, is pinned to the bottom and
        // uses bottomInWindowAnim; back or an outside touch cancels it.
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomInWindowAnim);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @OnClick(R.id.btnCancel)
    public void btnCancel(View view) {
        dismiss();
    }

    public interface OnItemSelectedListener {
        /**
         * @param position 点击下标
         * @param item     点击内容
         */
        public void onItemSelected(int position, String item);
    }
}
