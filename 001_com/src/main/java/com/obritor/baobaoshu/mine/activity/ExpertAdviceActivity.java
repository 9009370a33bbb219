/*
 * Shows a filterable list of experts. onViewCreated sends the first list request with empty theme
 * and sort ids and installs the click handlers. nofityUpdate takes each successful response,
 * stores its categories, sort options and experts in shared fields, and hands the experts to
 * setDataToView. Picking a theme or sort in a popup records its position and id and calls
 * reshPage. loadData always re-requests with the stored themeId and sortId. The click handlers
 * read the shared fields, which stay null until the first successful response arrives.
 */
package com.obritor.baobaoshu.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindPagingActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.UIPopupWindowUtils;
import com.obritor.baobaoshu.mine.mode.ExpertAdviceInfo;
import com.sunrun.sunrunframwork.adapter.ViewHolder;
import com.sunrun.sunrunframwork.adapter.ViewHolderAdapter;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.TextColorUtils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家咨询
 */
public class ExpertAdviceActivity extends UIBindPagingActivity<ExpertAdviceInfo.ListBean> {


    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.plv_list)
    PullToRefreshListView plvList;
    @Bind(R.id.tv_theme_type)
    TextView tvThemeType;
    @Bind(R.id.layout_theme_type)
    LinearLayout layoutThemeType;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.layout_sort)
    LinearLayout layoutSort;
    /**
     * Filled by nofityUpdate and passed as is to the popups, so it is null if a popup opens before
     * the first successful response.
     */
    private List<ExpertAdviceInfo.CategoryBean> category;
    private List<ExpertAdviceInfo.SortBean> sort;

    /**
     * Experts from the latest response; the item click handler indexes into it.
     */
    private List<ExpertAdviceInfo.ListBean> list;
    /**
     * A value of -1 means nothing has been chosen yet; the popup receives it each time it opens.
     */
    private int themePosition = -1;//主题默认下拉弹出菜单position
    private int sortPosition = -1;//排序默认下拉弹出菜单position
    /**
     * themeId and sortId stay null until a popup choice is made, so loadData sends null before
     * that, where the first request sent empty strings.
     */
    private String themeId;
    private String sortId;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // This first request has no filters; its response arrives in nofityUpdate under
        // CODE_EXPERT_LIST.
        BaseQuestStart.getExpertConsultationList(that, "", "");
        setPullListener(plvList);
        plvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset of one assumes the list view reports one row ahead of the data, so
                // position 1 reads list index 0.
                StartIntent.startExpertHomePageActivity(that,list.get(position-1).getId());
            }
        });
        //筛选主题条件
        layoutThemeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIPopupWindowUtils.showExpertsCategoryPopupWindow(that, category, layoutThemeType, themePosition, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes category, where index 0 is the "all themes" entry
                        // with id "" added in nofityUpdate, so choosing it clears the theme
                        // filter.
                        themePosition = position;
                        tvThemeType.setText(category.get(position).getTitle());
                        themeId = category.get(position).getId();
                        reshPage();

                    }
                }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvThemeType.setSelected(false);
                    }
                });
                // Marks the label selected while the popup is open; the dismiss listener above
                // clears it again.
                tvThemeType.setSelected(true);
            }

        });
        //筛选排序条件
        layoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UIPopupWindowUtils.showExpertsSortPopupWindow(that, sort, layoutSort, sortPosition, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
                        // No entry is added in front of sort, so a position maps directly to a
                        // server sort option.
                        sortPosition = position;
                        tvSort.setText(sort.get(position).getTitle());
                        sortId = sort.get(position).getId();
                        reshPage();
                    }
                }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSort.setSelected(false);
                    }
                });
                tvSort.setSelected(true);
            }

        });
        //融云会话列表
        titleLayout.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the private type is put in the map, so the conversation list opened from
                // the title bar's right area covers one-to-one chats.
                Map<String, Boolean> supportedConversation = new HashMap<String, Boolean>();
                // 显示单聊会话
                supportedConversation.put(Conversation.ConversationType.PRIVATE.getName(), false);
                RongIM.getInstance().startConversationList(that, supportedConversation);
            }
        });

        // Removes the dividers between list rows.
        plvList.getRefreshableView().setDivider(null);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_EXPERT_LIST:
                // Only a positive status counts as success; any other status skips the update but
                // still reaches super.
                if (bean.status > 0) {
                    ExpertAdviceInfo expertAdviceInfo = (ExpertAdviceInfo) bean.Data();
                    category = expertAdviceInfo.getCategory();
                    // Adds an "all themes" entry with an empty id in front, so category positions
                    // are one ahead of the server's list.
                    category.add(0, new ExpertAdviceInfo.CategoryBean("", "全部主题"));

                    sort = expertAdviceInfo.getSort();

                    list = expertAdviceInfo.getList();

                    setDataToView(list, plvList.getRefreshableView());

                }
                break;
        }
        // super runs for every request code, whether or not the request succeeded.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_expert_advice;
    }

    @Override
    public void loadData(int curPage) {
        BaseQuestStart.getExpertConsultationList(that, themeId, sortId);
    }

    @Override
    public BaseAdapter getAdapter(List<ExpertAdviceInfo.ListBean> mData) {
        // Builds each row from item_expert_advice. A status of "1" switches the row to its ended
        // look.
        return new ViewHolderAdapter<ExpertAdviceInfo.ListBean>(that, mData, R.layout.item_expert_advice) {
            @Override
            public void fillView(ViewHolder holder, ExpertAdviceInfo.ListBean mItem, int position) {
                Glide.with(ExpertAdviceActivity.this).load(mItem.getE_head_img()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((CircleImageView) holder.getView(R.id.item_head_img)));
                holder.setText(R.id.item_user_name, mItem.getE_nickname());
                TextView itemUserNameView = ((TextView) holder.getView(R.id.item_user_name));
                // Gender "2" shows the woman icon, and every other value shows the man icon.
                TextColorUtils.setCompoundDrawables(itemUserNameView, 0, 0,mItem.getE_gender().equals("2") ? R.drawable.ic_forum_user_page_sex_woman : R.drawable.ic_forum_user_page_sex_man, 0);
                TextView itemHolderTime = ((TextView) holder.getView(R.id.item_holder_time));
                // Status "1" shows the ended label. Otherwise day "周一", start "9:00" and end
                // "11:00" give "周一  9:00-11:00", with two spaces after the day.
                itemHolderTime.setText(mItem.getIs_status().equals("1") ? "已结束"  : (mItem.getOnline_day() + "  " +mItem.getOnline_time_start() + "-" + mItem.getOnline_time_end()));
                // Ended rows are unselected, and active rows are selected, which lets the time
                // label's drawables tell the two states apart.
                if (mItem.getIs_status().equals("1")){
                    itemHolderTime.setSelected(false);
                }else {
                    itemHolderTime.setSelected(true);
                }

                TextView itemPlateName = ((TextView) holder.getView(R.id.item_plate_name));
                itemPlateName.setText("#" + mItem.getType_title() + "#");
                holder.setText(R.id.item_title, mItem.getE_description());

                TextView itemContentView = ((TextView) holder.getView(R.id.item_content));
                itemContentView.setText("【本次主题】" + mItem.getTitle());
                // Ended rows get gray text on a gray background, and active rows get black text on
                // an orange background.
                itemContentView.setTextColor(mItem.getIs_status().equals("1") ? getResources().getColor(R.color.gray_20) : getResources().getColor(R.color.black_30));
                itemContentView.setBackgroundResource(mItem.getIs_status().equals("1") ? R.drawable.bg_advice_gray : R.drawable.bg_advice_orange);


            }
        };
    }
}
