/*
 * Shows the home screen: a banner carousel, a scrolling notice line, an unfinished-questionnaire
 * tip, and recommendation and forum lists, all filled from one home-data request. Each of these
 * starts that request through BaseQuestStart.getHomeData: the first view creation, a pull-down,
 * becoming visible with no data yet, and certain EventBus string events. The result arrives in
 * nofityUpdate, which on success stores it in dataInfo and hands it to setData2View. setData2View
 * and setBanner rebuild the adapters, listeners and indicator each time, and post unread and
 * unstudied counts as events. The fragment registers on the default EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.obritor.baobaoshu.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindFragment;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.AutoTextUtils;
import com.obritor.baobaoshu.common.utils.BannerUtils;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.obritor.baobaoshu.home.adapter.AutoTextViewCreater;
import com.obritor.baobaoshu.home.adapter.ForumAdapter;
import com.obritor.baobaoshu.home.adapter.RecommendAdapter;
import com.obritor.baobaoshu.home.mode.HomeDataInfo;
import com.obritor.baobaoshu.home.mode.KnowledgeTipsEvent;
import com.obritor.baobaoshu.home.mode.TitleMessageEvent;
import com.obritor.baobaoshu.main.activity.MainActivity;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.weight.AutoTextView;
import com.sunrun.sunrunframwork.weight.ListViewForScroll;
import com.sunrun.sunrunframwork.weight.SpanTextView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.sunrun.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.sunrun.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Implements the pull-to-refresh callbacks itself; only the pull-down callback does any work.
 */
public class HomeFragment extends UIBindFragment implements PullToRefreshBase.OnRefreshListener2<GradationScrollView> {

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.autotextview_notice)
    AutoTextView autotextviewNotice;
    @Bind(R.id.tv_descript)
    TextView tvDescript;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_goto)
    TextView tvGoto;
    @Bind(R.id.tip_bg_lay)
    RelativeLayout tipBgLay;
    @Bind(R.id.tip_lay)
    LinearLayout tipLay;
    @Bind(R.id.tv_more_recommend)
    TextView tvMoreRecommend;
    @Bind(R.id.list_recommend)
    ListViewForScroll listRecommend;
    @Bind(R.id.tv_more_hot)
    TextView tvMoreHot;
    @Bind(R.id.list_forum)
    ListViewForScroll listForum;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    @Bind(R.id.lay_content)
    View layContent;
    @Bind(R.id.layout_notice)
    LinearLayout layoutNotice;
    @Bind(R.id.tv_banner_title)
    TextView bannerTitle;

    /**
     * Holds the title bar fragment placed into R.id.frame_title_layout; a new one is created in
     * each onViewCreated.
     */
    private HomeTitleFragment homeTitleFragment;
    /**
     * Holds the last successful home response and stays null until one arrives. The banner click
     * handler reads this field at click time rather than the copy captured by setBanner.
     */
    private HomeDataInfo dataInfo;

    /**
     * Attaches an empty arguments Bundle; no values are passed in.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, means onEventMainThread may fire whether or
        // not views are bound. Its handlers only start a request and touch no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set once per view creation, before any data arrives.
        autotextviewNotice.setViewCreater(new AutoTextViewCreater());

        //加载标题栏
        homeTitleFragment = HomeTitleFragment.newInstance();
        turnToFragment(homeTitleFragment, R.id.frame_title_layout);

        plvHome.setOnRefreshListener(this);
        // Starts the first load. onPullDownToRefresh never reads its refreshView argument, so null
        // is accepted.
        onPullDownToRefresh(null);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only CODE_HOME_DATA is handled here, and every code still reaches the base class
        // afterwards.
        switch (requestCode) {
            case BaseQuestConfig.CODE_HOME_DATA:
                // A status other than 1 keeps the previous dataInfo and leaves the views as they
                // were.
                if (bean.status == 1) {
                    dataInfo = (HomeDataInfo) bean.Data();
                    setData2View(dataInfo);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * The response comes in as a final parameter so the list click listeners below index the same
     * lists the new adapters were built from.
     */
    private void setData2View(final HomeDataInfo dataInfo) {
        if (dataInfo != null) {

            setBanner(dataInfo);

            // Stops the previous animation before a new AutoTextUtils replaces it, so at most one
            // keeps driving the notice view; with no notices, the old one is stopped and none is
            // started.
            if(autoTextUtils!=null){
                autoTextUtils.stopAnimation();
            }
            final List<HomeDataInfo.NoticeBean> notice = dataInfo.getNotice();
            if (notice != null && notice.size() > 0) {
                layoutNotice.setVisibility(View.VISIBLE);
                autoTextUtils = new AutoTextUtils(that, autotextviewNotice, notice);
                autoTextUtils.startAutoText();
                autoTextUtils.setOnAutoTextChickListener(new AutoTextUtils.OnAutoTextChickListener() {
                    @Override
                    public void onAutoBack(int postion, String text) {
                        // Turns the position reported by AutoTextUtils into a notice index by
                        // subtracting one and wrapping by the list size. With 3 notices, position
                        // 4 gives (4 - 1) % 3 = 0, the first notice.
                        int realPostion = (postion - 1) % notice.size();

                        AlertDialogUtil.showNoticeDialog(that, "平台公告", notice.get(realPostion).getContent_url());

                    }
                });
            } else {
                layoutNotice.setVisibility(View.GONE);
            }
            // The tip is shown only for a nonzero unfinished count, but the text below is built
            // either way.
            tipLay.setVisibility(dataInfo.getUnfinished() != 0 ? View.VISIBLE : View.GONE);
            SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("您有 %d 份调查问卷未完成!", dataInfo.getUnfinished()));
            // Marks the text equal to the count (for example "3") in the red color inside the
            // formatted sentence.
            spanEditable.setSpan("" + dataInfo.getUnfinished(), new ForegroundColorSpan(getResources().getColor(R.color.red)));
            tvNumber.setText(spanEditable.commit());

            // New adapters replace the old ones on every successful response, so both lists are
            // redrawn from this response.
            listRecommend.setAdapter(new RecommendAdapter(that, dataInfo.getRecommend_list()));
            listForum.setAdapter(new ForumAdapter(that, dataInfo.getForum_list()));
            layContent.setVisibility(View.VISIBLE);

            listRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int type_id = dataInfo.getRecommend_list().get(position).getType_id();
                    int detailsId = dataInfo.getRecommend_list().get(position).getId();
                    // type_id selects the detail screen: 1 opens video details, 2 article details
                    // and 3 game details. Any other value ignores the tap.
                    switch (type_id) {
                        case 1:
                            StartIntent.startKnowledgeVideoDetailsActivity(getActivity(), detailsId, 0, 0);
                            break;
                        case 2:
                            StartIntent.startKnowledgeArticleDetailsActivity(getActivity(), detailsId, 0, 0);
                            break;
                        case 3:
                            StartIntent.startKnowledgeGameDetailsActivity(getActivity(), detailsId, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
            });

            listForum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Uses the clicked row position as the index into this response's forum list.
                    StartIntent.startForumDetailsActivity(that, dataInfo.getForum_list().get(position).getId());
                }
            });

            // Both counts are posted on the default bus for any subscriber, once per successful
            // load.
            KnowledgeTipsEvent knowledgeTipsEvent = new KnowledgeTipsEvent();
            knowledgeTipsEvent.setNum(dataInfo.getNo_study_num());
            EventBus.getDefault().post(knowledgeTipsEvent);

            TitleMessageEvent titleMessageEvent = new TitleMessageEvent();
            titleMessageEvent.setNum(dataInfo.getNo_read_num());
            EventBus.getDefault().post(titleMessageEvent);
        }
    }

    private void setBanner(final HomeDataInfo dataInfo) {
        // Skipped entirely when the banner view is not bound.
        if (convenientBanner != null) {
            //主页轮播图，数据绑定
            final List<HomeDataInfo.BannerBean> banner = dataInfo.getBanner();
            BannerUtils.setNetBanner(convenientBanner, banner, true);

            // The skin tag cached in ACache chooses the selected-dot drawable. A missing or empty
            // tag falls back to yellow, and an unrecognised tag leaves the indicator as it was.
            String skin_tag = ACache.get(that).getAsString("skin_tag");
            if(!TextUtils.isEmpty(skin_tag)){
                // Each pair passes the unselected dot first and the selected dot second.
                switch (skin_tag){
                    case "cartoon":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_cartoon});
                        break;
                    case "yellow":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
                        break;
                    case "pink":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_pink});
                        break;
                    case "blue":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_blue});
                        break;
                }

            }else{
                convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
            }
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Reads the field at call time into a local and checks it, since unbind may
                    // already have set it to null when a page change arrives.
                    TextView bannerTitleLoca = bannerTitle;
                    if (bannerTitleLoca != null) {
                        if (banner != null) {
                            // Indexes the banner list captured for this call by the selected page
                            // position.
                            bannerTitleLoca.setText(banner.get(position).getTitle());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            // Called once directly so the title matches the current page before any swipe. It is
            // skipped for an empty list, where get would fail.
            if (!EmptyDeal.isEmpy(banner)) {
                onPageChangeListener.onPageSelected(convenientBanner.getCurrentItem());
            }
            convenientBanner.setOnPageChangeListener(onPageChangeListener);

            // The item listener is the shared field below, set again on each load.
            convenientBanner.setOnItemClickListener(onItemClickListener);

        }
    }

    /**
     * Reads the dataInfo field at click time, so it indexes the latest response's banners. The
     * banner's type string chooses the target screen, and an unknown type does nothing.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (dataInfo != null) {
                HomeDataInfo.BannerBean bannerBean = dataInfo.getBanner().get(position);
                // Article ids are strings, and Integer.valueOf needs decimal digits. A null id is
                // replaced by an empty one so that the check below skips it.
                if ("article".equals(bannerBean.getType())) {
                    if (bannerBean.getId() == null) {
                        bannerBean.setId("");
                    }
                    // an article banner without an id opens nothing
                    if (!TextUtils.isEmpty(bannerBean.getId()))
                        StartIntent.startKnowledgeArticleDetailsActivity(getActivity(), Integer.valueOf(bannerBean.getId()), 0, 0);
                } else if ("banner".equals(bannerBean.getType())) {
                    // A banner with a URL opens it in the web screen titled with the detail label;
                    // without one, its image opens in the picture screen.
                    if (!TextUtils.isEmpty(bannerBean.getUrl())) {
                        StartIntent.startWebActivity(that, bannerBean.getUrl(), "详情");
                    } else {
                        StartIntent.startPicActivity(getActivity(), bannerBean.getImage());
                    }
                } else if ("forum".equals(bannerBean.getType())) {
                    // Forum ids stay strings here; a null id becomes empty and is still passed on.
                    if (bannerBean.getId() == null) {
                        bannerBean.setId("");
                    }
                    StartIntent.startForumDetailsActivity(getActivity(), bannerBean.getId());
                } else if ("video".equals(bannerBean.getType())) {
                    // Opens video details only for a non-empty id, which is parsed the same way as
                    // article ids.
                    if (!TextUtils.isEmpty(bannerBean.getId()))
                        StartIntent.startKnowledgeVideoDetailsActivity(that, Integer.valueOf(bannerBean.getId()), 0, 0);
                }else if("question".equalsIgnoreCase(bannerBean.getType())){
                    // The question type alone is matched ignoring case.
                    StartIntent.startQuestionnaireSurveyActivity(that,bannerBean.getId());
                }
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
        // Shows the loading dialog and sends the request; the result comes back through
        // nofityUpdate.
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.getHomeData(this);//首页数据
    }

    /**
     * A pull-up loads nothing.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The binder wires these three ids to this method. Casting that assumes the host activity is a
     * MainActivity, otherwise a ClassCastException is thrown. More hot items switches to page 2
     * and more recommendations to page 1.
     */
    @OnClick({R.id.tv_more_hot, R.id.ll_gotoAnser_container, R.id.tv_more_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_hot:
                ((MainActivity) that).switchPage(2);
                break;
            case R.id.ll_gotoAnser_container:
                StartIntent.startMineQuestionnaireActivity(that);
                break;
            case R.id.tv_more_recommend:
                ((MainActivity) that).switchPage(1);
                break;
            default:
                break;
        }
    }

    /**
     * Drives the notice animation. setData2View stops it and replaces it on each response that has
     * notices.
     */
    AutoTextUtils autoTextUtils;

    @Override
    public void requestFinish() {
        // The pull view may already be unbound when a request ends, hence the null check.
        if (plvHome != null) {
            plvHome.onRefreshComplete();
        }
        super.requestFinish();
    }

    /**
     * EventBus delivers posted Strings here on the main thread. Each of the four keys reloads the
     * whole home data, and any other string is ignored. Unlike a pull-down, no loading dialog is
     * shown.
     */
    public void onEventMainThread(String params) {
        switch (params) {
            case "refresh_home":
                BaseQuestStart.getHomeData(this);
                break;
            case "refresh_list":
                BaseQuestStart.getHomeData(this);
                break;
            case "refresh_forum_list":
                BaseQuestStart.getHomeData(this);
                break;
            case "set_message_num":
                BaseQuestStart.getHomeData(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible, it loads data only if no response has succeeded yet, then reapplies
        // the skin indicator.
        if (!hidden) {
            if (dataInfo == null) {
                onPullDownToRefresh(null);
            }

            // Uses the same skin mapping as setBanner, read afresh so that a tag stored while the
            // fragment was hidden takes effect.
            String skin_tag = ACache.get(that).getAsString("skin_tag");
            if(!TextUtils.isEmpty(skin_tag)){
                switch (skin_tag){
                    case "cartoon":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_cartoon});
                        break;
                    case "yellow":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
                        break;
                    case "pink":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_pink});
                        break;
                    case "blue":
                        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_blue});
                        break;
                }

            }else{
                convenientBanner.setPageIndicator(new int[]{R.drawable.shape_indicator_no_select, R.drawable.shape_indicator_select_yellow});
            }
        }
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this, no string events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
