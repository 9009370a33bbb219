/*
 * Shows a paged, pull-to-refresh list of knowledge items under a header with a recommendation
 * banner, type, category and sort filter buttons, and an unread-count tip. Each filter popup
 * stores its choice in shared fields and calls reshPage. loadData, given a page number, sends
 * getKnowledgeList with the current typeId, categoryId and sortId. Replies come back through
 * nofityUpdate, which rebuilds the filter lists, banner and tip and passes the rows to
 * setDataToView. onHiddenChanged resets all filter state each time the fragment is shown again,
 * and a "refresh_list" event posted on EventBus reloads the current page.
 */
package com.obritor.baobaoshu.knowledge.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.BannerUtils;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.utils.UIPopupWindowUtils;
import com.obritor.baobaoshu.home.fragment.HomeTitleFragment;
import com.obritor.baobaoshu.knowledge.adapter.KnowledgeListAdapter;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uibase.PagingFragment;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class KnowledgeFragment extends PagingFragment<KnowledgeInfo.ListBean> {

    @Bind(R.id.refresh_list)
    PullToRefreshListView mRefreshListView;
    @Bind(R.id.iv_top)
    ImageView mTop;
    private int page;
    private TextView mUnReadKnowledgeNum;

    private ConvenientBanner convenientBanner;
    private TextView bannerTitle;
    private LinearLayout typeLayout;
    private LinearLayout categoryLayout;
    private LinearLayout sortLayout;
    private TextView typeText;
    private TextView categoryText;
    private TextView sortText;
    private LinearLayout tipLayout;
    /**
     * Holds the last successful list reply; the banner click handler does nothing while it is
     * null.
     */
    private KnowledgeInfo knowledgeInfo;
    /**
     * Holds the recommend list the banner was last built from; it is set only when a reply carries
     * a non-empty one.
     */
    private List<KnowledgeInfo.RecommendListBean> bannerList;
    /**
     * Holds the filter options from the latest reply, with an "all" entry with an empty id at
     * index 0; it stays null until the first successful reply.
     */
    private List<KnowledgeInfo.TypeBean> typeList;
    private List<KnowledgeInfo.CategoryBean> categoryList;
    /**
     * Holds the chosen filter ids. They are null before any pick and after onHiddenChanged, and
     * empty when the index-0 "all" entry is picked.
     */
    private String typeId;
    private String categoryId;
    /**
     * Holds the sort code sent to the server; 2 pairs with sort position 0 and 1 with position 1.
     */
    private int sortId = 2;
    /**
     * -1 means no row chosen yet; the value is passed to the popup to mark the current choice.
     */
    private int typeSelectPosition = -1;
    private int categorySelectPosition = -1;
    private int sortSelectPosition = 0;

    /**
     * Lists the sort popup's labels; the index matches sortSelectPosition.
     */
    private List<String> sorts = Arrays.asList("最新", "热门");

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static KnowledgeFragment newInstance() {
        KnowledgeFragment fragment = new KnowledgeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_knowledge, container, false);
        ButterKnife.bind(this, view);
        turnToFragment(HomeTitleFragment.newInstance(), R.id.frame_title_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with each view and unregistered in onDestroyView, so a recreated view hears
        // refresh events again.
        EventBus.getDefault().register(this);
        // Initial request with empty type and category filters, the default sort, page 1; its
        // response fills the filter lists that the popups read.
        BaseQuestStart.getKnowledgeList(this, "", "", sortId, 1);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        // Hands the list to the paging base for its pull gestures; Mode.BOTH enables both
        // pull-down refresh and pull-up loading.
        setPullListener(mRefreshListView);
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // SuppressLint covers this.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_knowledge_head, null);
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
        bannerTitle = (TextView) headView.findViewById(R.id.tv_banner_title);//标题
        typeLayout = (LinearLayout) headView.findViewById(R.id.layout_knowledge_type);//分类
        categoryLayout = (LinearLayout) headView.findViewById(R.id.layout_knowledge_category);//主题
        sortLayout = (LinearLayout) headView.findViewById(R.id.layout_knowledge_sort);//排序
        typeText = (TextView) headView.findViewById(R.id.tv_knowledge_type);
        categoryText = (TextView) headView.findViewById(R.id.tv_knowledge_category);
        sortText = (TextView) headView.findViewById(R.id.tv_knowledge_sort);

        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the type popup under typeLayout with the current selection marked; the
                // label is highlighted while the popup is open and un-highlighted on dismiss.
                UIPopupWindowUtils.showKnowledgeTypePopupWindow(that, typeList, typeLayout, typeSelectPosition, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking index 0, the "all" entry added in nofityUpdate, sets typeId to
                        // an empty string, so the reload sends no type filter.
                        typeSelectPosition = position;
                        KnowledgeInfo.TypeBean typeBean = typeList.get(position);
                        typeId = typeBean.getId();
                        typeText.setText(typeBean.getTitle());

                        reshPage();
                    }
                }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        typeText.setSelected(false);
                    }
                });
                typeText.setSelected(true);
            }
        });

        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the type popup, but reads categoryList and sets categoryId.
                UIPopupWindowUtils.showKnowledgeCategoryPopupWindow(that, categoryList, categoryLayout, categorySelectPosition, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        categorySelectPosition = position;
                        KnowledgeInfo.CategoryBean categoryBean = categoryList.get(position);
                        categoryId = categoryBean.getId();
                        categoryText.setText(categoryBean.getTitle());

                        reshPage();
                    }
                }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        categoryText.setSelected(false);
                    }
                });
                categoryText.setSelected(true);
            }
        });

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIPopupWindowUtils.showKnowledgeSortPopupWindow(that, sorts, sortLayout, sortSelectPosition, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        sortSelectPosition = position;
                        // Position 0 maps to code 2 and any other position to 1; for example,
                        // picking the second label sets sortId to 1.
                        sortId = (position == 0) ? 2 : 1;
                        sortText.setText(sorts.get(position));

                        reshPage();
                    }
                }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sortText.setSelected(false);
                    }
                });
                sortText.setSelected(true);
            }
        });

        /**
         * 温馨提示
         */
        tipLayout = (LinearLayout) headView.findViewById(R.id.layout_tips);
        mUnReadKnowledgeNum = (TextView) headView.findViewById(R.id.tv_un_read_knowledge_num);
        TextView mGotoStudy = (TextView) headView.findViewById(R.id.tv_goto_study);
        mGotoStudy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mGotoStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startUnReadKnowledgeActivity(that);
            }
        });


        // Added as a non-selectable header with null data, so it scrolls with the rows above them.
        mRefreshListView.getRefreshableView().addHeaderView(headView, null, false);
        mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position minus 2 maps a list row to mData, assuming the pull-to-refresh
                // wrapper's own header comes first and headView second; e.g. tapping row 2 opens
                // mData.get(0). Neither header is an item, so tapping one opens nothing.
                String type_id = mData.get(position - 2).getType_id();
                String detailsId = mData.get(position - 2).getId();
                // A type_id of "1" opens the video page, "2" the article page, and any other value
                // the game page; detailsId must parse as an integer.
                switch (type_id) {
                    case "1":
                        StartIntent.startKnowledgeVideoDetailsActivity(getActivity(), Integer.valueOf(detailsId), 0, 0);
                        break;
                    case "2":
                        StartIntent.startKnowledgeArticleDetailsActivity(getActivity(), Integer.valueOf(detailsId), 0, 0);
                        break;
                    default:
                        StartIntent.startKnowledgeGameDetailsActivity(getActivity(), Integer.valueOf(detailsId), 0, 0);
                        break;
                }
            }
        });

        // lay_descript is taken out of the header first because a view can have only one parent,
        // and addView would throw otherwise.
        final LinearLayout lay_descript = (LinearLayout) headView.findViewById(R.id.lay_descript);
        ((ViewGroup) lay_descript.getParent()).removeView(lay_descript);
        // The target is the banner's RelativeLayout that holds the page indicator.
        RelativeLayout parent = (RelativeLayout) convenientBanner
                .findViewById(R.id.loPageTurningPoint).getParent();
        // The description's width and height are copied, and it is bottom-aligned at child index
        // 1, so it sits over the banner's lower edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                lay_descript.getLayoutParams());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.addView(lay_descript, 1, params);
    }

    @Override
    public void loadData(int curPage) {
        // Shows the loading dialog, then requests page curPage with the current filters, which may
        // be null ids before any pick.
        page = curPage;
        UIUtils.showLoadDialog(getActivity());
        BaseQuestStart.getKnowledgeList(this, typeId, categoryId, sortId, curPage);
    }

    @Override
    public BaseAdapter getAdapter(List<KnowledgeInfo.ListBean> mData) {
        // Builds the adapter over the base's mData, the same list the item click handler indexes.
        return new KnowledgeListAdapter(getActivity(), mData);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only successful list replies (status above 0) update the view; other codes and failures
        // go straight to super.
        if (requestCode == BaseQuestConfig.CODE_KNOWLEDGE_LIST && bean.status > 0) {
            knowledgeInfo = (KnowledgeInfo) bean.Data();

            typeList = knowledgeInfo.getType();
            // The "all" entries are inserted into the reply's own lists; for example, a reply with
            // 3 types gives a typeList of 4 with "all" at index 0.
            typeList.add(0, new KnowledgeInfo.TypeBean("", "全部类型"));
            categoryList = knowledgeInfo.getCategory();
            categoryList.add(0, new KnowledgeInfo.CategoryBean("", "全部主题"));

            List<KnowledgeInfo.ListBean> list = knowledgeInfo.getList();

            final List<KnowledgeInfo.RecommendListBean> recommendList = knowledgeInfo.getRecommend_list();
            // When the recommend list is null or empty, the banner, its listeners and bannerList
            // keep their previous state.
            if (recommendList!=null&&recommendList.size() > 0) {
                BannerUtils.setNetBanner(convenientBanner, recommendList, true);
                bannerList = recommendList;
                // The stored skin tag picks the selected-dot drawable for the four known tags. A
                // missing or empty tag falls back to yellow, and an unknown tag leaves the
                // indicator untouched here.
                String skinTag = ACache.get(that).getAsString("skin_tag");
                if(!TextUtils.isEmpty(skinTag)){
                    switch (skinTag) {
                        case "yellow":
                            convenientBanner.setPageIndicator(new int[]{
                                    R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
                            break;
                        case "pink":
                            convenientBanner.setPageIndicator(new int[]{
                                    R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_pink});
                            break;
                        case "blue":
                            convenientBanner.setPageIndicator(new int[]{
                                    R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_blue});
                            break;
                        case "cartoon":
                            convenientBanner.setPageIndicator(new int[]{
                                    R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_cartoon});
                            break;
                        default:
                            break;
                    }
                }else {
                    convenientBanner.setPageIndicator(new int[]{
                            R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
                }
                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if(recommendList!=null)
                            bannerTitle.setText(recommendList.get(position).getTitle());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                };
                // Calls onPageSelected by hand for the current page, so the banner title shows
                // before any swipe.
                if (!EmptyDeal.isEmpy(recommendList))
                    onPageChangeListener.onPageSelected(convenientBanner
                            .getCurrentItem());
                convenientBanner.setOnPageChangeListener(onPageChangeListener);
                convenientBanner.setOnItemClickListener(onItemClickListener);
            }

            // Passes this page's rows to the paging base together with the list view.
            setDataToView(list, mRefreshListView.getRefreshableView());

            // no_read_num arrives as a string and is parsed here; for example, "0" hides the tip
            // and "3" shows it with the text "3".
            if (Integer.valueOf(knowledgeInfo.getNo_read_num()) < 1) {
                tipLayout.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                mUnReadKnowledgeNum.setText(knowledgeInfo.getNo_read_num());
            }
        }
        // super runs for every request code and status, after this fragment's own handling.
        super.nofityUpdate(requestCode, bean);
    }


    @OnClick(R.id.iv_top)
    void onClick() {
        // Position 0 is the first header row, so this scrolls back above the banner.
        mRefreshListView.getRefreshableView().smoothScrollToPosition(0);
    }

    /**
     * EventBus delivers posted String events on the main thread. "refresh_list" reloads the
     * current page and keeps the filters, and any other string is ignored.
     */
    public void onEventMainThread(String event) {
        if (event.equals("refresh_list")) {
            loadCurrentPage();
        }
    }

    /**
     * Created with the fragment and attached to the banner each time a reply rebuilds it.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        // Position indexes the recommend list the banner was built from, which a later reply's
        // list (empty or shorter) does not replace.
        @Override
        public void onItemClick(int position) {
            if (knowledgeInfo != null) {
                KnowledgeInfo.RecommendListBean recommendListBean = bannerList.get(position);
                // A null id is replaced with an empty string, and an entry without an id opens
                // nothing.
                if (recommendListBean.getId() == null) {
                    recommendListBean.setId("");
                }
                if (!TextUtils.isEmpty(recommendListBean.getId()))
                    StartIntent.startKnowledgeArticleDetailsActivity(getActivity(), Integer.valueOf(recommendListBean.getId()), 0, 0);
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, all filters return to their defaults: null ids,
        // sort code 2, no selected rows and default labels. The list then reloads.
        if (!hidden) {
            typeId = null;
            categoryId = null;
            sortId = 2;
            typeSelectPosition = -1;
            categorySelectPosition = -1;
            sortSelectPosition = 0;
            typeText.setText("知识分类");
            categoryText.setText("全部主题");
            sortText.setText("默认排序");
            reshPage();
            // The indicator is recoloured here too, with the same tag rules as nofityUpdate, so a
            // skin change made while hidden is picked up.
            String skinTag = ACache.get(that).getAsString("skin_tag");
            if(!TextUtils.isEmpty(skinTag)){
                switch (skinTag) {
                    case "yellow":
                        convenientBanner.setPageIndicator(new int[]{
                                R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
                        break;
                    case "pink":
                        convenientBanner.setPageIndicator(new int[]{
                                R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_pink});
                        break;
                    case "blue":
                        convenientBanner.setPageIndicator(new int[]{
                                R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_blue});
                        break;
                    case "cartoon":
                        convenientBanner.setPageIndicator(new int[]{
                                R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_cartoon});
                        break;
                    default:
                        break;
                }
            }else {
                convenientBanner.setPageIndicator(new int[]{
                        R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the binder's unbind; unregister pairs with the register
        // call in onViewCreated.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
