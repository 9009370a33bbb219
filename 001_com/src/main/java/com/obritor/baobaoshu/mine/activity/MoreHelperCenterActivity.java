/*
 * Shows a searchable help-center article list and a button that opens a chat with a randomly
 * chosen service agent. Creation requests the list with an empty keyword, toggles the clear
 * control as text is typed and searches when the keyboard's search key is pressed. Each reply
 * reaches nofityUpdate, which stores the HelpCenterInfo and has setUpViews rebuild the list, the
 * agent list and the service button state. onClick handles clearing, the search icon and the
 * service chat.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.mine.mode.HelpCenterInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.TextColorUtils;
import com.sunrun.sunrunframwork.utils.InputMethodUtil;
import com.sunrun.sunrunframwork.view.ToastFactory;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.Random;

public class MoreHelperCenterActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.btn_search)
    ImageView btnSearch;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.plv_list)
    PullToRefreshListView plvList;
    @Bind(R.id.tv_btn_text)
    TextView tvBtnText;
    @Bind(R.id.btn_link_service)
    LinearLayout btnLinkService;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    /**
     * Holds the latest reply; each search replaces it, and with it the agent list and the article
     * adapter.
     */
    private HelpCenterInfo helpCenterInfo;
    /**
     * Null until the first reply arrives, so an earlier service click does nothing.
     */
    private List<HelpCenterInfo.KfListBean> kf_list;
    /**
     * Created on the first service click and reused after that.
     */
    private Random random;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // An empty keyword asks for the unfiltered list; the clear action sends the same request.
        BaseQuestStart.getHelpCenter(that, "");


        mEditContent.addTextChangedListener(new TextWatcher() { // 监听 编辑框
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear control is visible only while the field holds text.
                if (s.length() > 0) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });


        mEditContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search sends the raw text, even when empty, which the search icon
                // refuses. Returning false leaves the default editor action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mEditContent.getText().toString();
                    BaseQuestStart.getHelpCenter(that, content);
                    InputMethodUtil.HideKeyboard(MoreHelperCenterActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == BaseQuestConfig.CODE_HELP_CENTER) {
            // Any positive status counts as success; failures keep the previous list on screen.
            if (bean.status > 0) {
                helpCenterInfo = (HelpCenterInfo) bean.Data();
                setUpViews();
            }

        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setUpViews() {
        kf_list = helpCenterInfo.getKf_list();

        // An online status of "0" disables both the service button and its label.
        if (helpCenterInfo.getOnline_status().equals("0")) {
            btnLinkService.setEnabled(false);
            tvBtnText.setEnabled(false);
        } else {
            btnLinkService.setEnabled(true);
            tvBtnText.setEnabled(true);
            // The icon is set only in the enabled branch.
            TextColorUtils.setTextDrawables(this, tvBtnText, R.drawable.icon_helper_center_btn,
                    null, null, null);
        }
        // The line remark text is shown whether or not service is online.
        tvBtnText.setText(helpCenterInfo.getLine_remark());
        final List<HelpCenterInfo.ListBean> list = helpCenterInfo.getList();

        // A new adapter is built for each reply, so search results fully replace the shown list.
        plvList.setAdapter(new ViewHolderAdapter<HelpCenterInfo.ListBean>(that, list, R.layout.item_help_center) {
            @Override
            public void fillView(ViewHolder holder, HelpCenterInfo.ListBean mItem, int position) {
                holder.setText(R.id.item_title, mItem.getTitle());
            }
        });
        plvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // List positions are one ahead of list indices here; for example, position 1 opens
                // entry 0's URL with its title.
                StartIntent.startWebActivity(that, list.get(position - 1).getUrl(), list.get(position - 1).getTitle());


            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_more_help_center;
    }

    @OnClick({R.id.tv_cancel, R.id.btn_search, R.id.btn_link_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Setting empty text also makes the watcher hide the clear control. The full list
                // is then requested again.
                mEditContent.setText("");
                tvCancel.setVisibility(View.GONE);
                BaseQuestStart.getHelpCenter(that, "");
                break;
            case R.id.btn_search:
                String content = mEditContent.getText().toString();
                // The text is not trimmed, so a query of only spaces is still sent.
                if (TextUtils.isEmpty(content)) {
                    ToastFactory.getToast(this, "搜索内容不能为空");
                } else {
                    BaseQuestStart.getHelpCenter(that, content);
                }

                break;
            case R.id.btn_link_service:
                if (kf_list != null && kf_list.size() > 0) {

                    if (random == null) {
                        random = new Random();

                    }
                    // The index is uniform over the agent list; with three agents it is 0, 1 or 2.
                    int randomIndex = random.nextInt(kf_list.size());
                    HelpCenterInfo.KfListBean kfListBean = kf_list.get(randomIndex);
                    // The agent's id and nickname open the private chat through the RongIM
                    // instance.
                    RongIM.getInstance().startPrivateChat(this, kfListBean.getId(), kfListBean.getNickname());

                }
                break;

        }
    }
}
