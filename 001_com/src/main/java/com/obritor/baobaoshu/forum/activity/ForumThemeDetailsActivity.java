/*
 * Shows one forum section. The screen has a header with the section's icon, title, post and view
 * counts and description, a list of recommended posts, and two tabbed post lists in a pager.
 * onViewCreated reads the section id, builds the pager and requests the section data. nofityUpdate
 * then fills the header and the recommendation list from the reply. Button clicks refresh the
 * data, scroll back to the top, expand the recommendations or open the add page, and some clicks
 * also post string events on the default EventBus. The activity registers on that bus in onCreate
 * and unregisters in onDestroy.
 */
package com.obritor.baobaoshu.forum.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.adapter.ViewPagerFragmentAdapter;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.common.widget.NoScrollViewPager;
import com.obritor.baobaoshu.common.widget.RoundImageView;
import com.obritor.baobaoshu.forum.adapter.ThemeRecommendForumAdapter;
import com.obritor.baobaoshu.forum.fragment.ForumHotListFragment;
import com.obritor.baobaoshu.forum.fragment.ForumListFragment;
import com.obritor.baobaoshu.forum.mode.ForumItemBean;
import com.obritor.baobaoshu.forum.mode.ForumSectionBean;
import com.obritor.baobaoshu.forum.mode.SectionInfoBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ForumThemeDetailsActivity extends UIBindActivity {

    /**
     * Intent extra holding the section id. It is read into section_id and is also read again from
     * the intent for every section request.
     */
    public final static String KEY_ID = "theme_id";

    @Bind(R.id.main_coor_layout)
    CoordinatorLayout mainCoorLayout;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;

    ViewPagerFragmentAdapter mVPAdapter;
    @Bind(R.id.item_icon)
    RoundImageView itemIcon;
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_forum_number)
    TextView itemForumNumber;
    @Bind(R.id.item_forum_read)
    TextView itemForumRead;
    @Bind(R.id.item_theme_info)
    TextView itemThemeInfo;
    @Bind(R.id.lay_recommend)
    View layRecommend;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    @Bind(R.id.list_recommend)
    ListView listRecpmmend;
    @Bind(R.id.lay_expand_recommend)
    FrameLayout expandLayout;
    @Bind(R.id.img_refresh)
    ImageView imageRefresh;

    private List<Fragment> baseFragments;
    /**
     * Tab titles. Their order must match baseFragments: index 0 is ForumListFragment and index 1
     * is ForumHotListFragment.
     */
    private String[] mTitles = {"全部帖子", "热门帖子"};
    String section_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_theme_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed so that onEventMainThread receives String events. The matching
        // unregister happens in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        section_id = getIntent().getStringExtra(KEY_ID);

        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        baseFragments = new ArrayList<>();
        // Adding order sets the page order, so it must stay aligned with mTitles.
        baseFragments.add(ForumListFragment.newInstance());
        baseFragments.add(ForumHotListFragment.newInstance("hot"));
        mVPAdapter.setFragments(baseFragments);
        initTabLayout();
        appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
        // The reply comes back through nofityUpdate with requestCode CODE_FORUM_SECTION_POST.
        BaseQuestStart.forumSectionPost(that, getIntent().getStringExtra(KEY_ID), null, 1);
    }

    /**
     * Holds the most recent successful section reply. It is null until the first one arrives.
     */
    SectionInfoBean sectionInfo;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_FORUM_SECTION_POST:
                // Only a status of 1 updates the screen. Any other status leaves the earlier
                // header and list as they were, but super.nofityUpdate still runs.
                if (bean.status == 1) {
                    sectionInfo = (SectionInfoBean) bean.Data();
                    setData2Head(sectionInfo.section_info);
                    setRecommend(sectionInfo.forum_recommend);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    ThemeRecommendForumAdapter themeRecommendForumAdapter;

    private void setRecommend(List<ForumItemBean> forum_recommend) {
        // More than three recommendations shows the expand control. For example, 4 entries make
        // expandLayout visible, while 3 entries hide it.
        if (forum_recommend.size() > 3) {
            expandLayout.setVisibility(View.VISIBLE);
        } else {
            expandLayout.setVisibility(View.GONE);
        }

        // An empty list hides the whole recommendation block and returns before any adapter is
        // built, so themeRecommendForumAdapter stays null if no list has loaded yet.
        layRecommend.setVisibility(EmptyDeal.empty(forum_recommend) ? View.GONE : View.VISIBLE);
        if (EmptyDeal.empty(forum_recommend)) return;
        // A new adapter is built for every reply and kept in the field so the expand checkbox can
        // change its maximum later.
        listRecpmmend.setAdapter(themeRecommendForumAdapter
                = new ThemeRecommendForumAdapter(this, forum_recommend));
    }

    /**
     * 内容头部section_info
     */
    private void setData2Head(ForumSectionBean section_info) {
        itemTitle.setText(section_info.getTitle());
        // For example, a post count of "12" becomes "共 12 跟帖".
        itemForumNumber.setText(String.format("共 %s 跟帖", section_info.getPost_count()));
        itemForumRead.setText(section_info.getView_count());
        itemThemeInfo.setText(section_info.getDescription());
        GlideMediaLoader.load(this, itemIcon, section_info.getImg());
        // The title bar shows the same title as the header.
        titleLayout.setTitleText(section_info.getTitle());
    }

    private void initTabLayout() {
        // The adapter must be set before setViewPager, because SlidingTabLayout reads the pager's
        // adapter and checks that the title count matches its page count.
        viewpager.setAdapter(mVPAdapter);
        tabLayout.setViewPager(viewpager, mTitles);
        viewpager.setCurrentItem(0);
    }

    @OnClick({R.id.lay_add_forum, R.id.img_refresh, R.id.img_back_top, R.id.tv_expand_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_add_forum:
                StartIntent.startForumAddActivity(that, section_id);
                break;
            case R.id.img_refresh:
                // Shows a load dialog and requests the section data again. It then posts
                // refresh_forum_list so that every subscriber on the default bus reloads.
                UIUtils.showLoadDialog(that);
                BaseQuestStart.forumSectionPost(that, getIntent().getStringExtra(KEY_ID),
                        null, 1);
                EventBus.getDefault().post("refresh_forum_list");
                break;
            case R.id.img_back_top:
                // Expands the app bar with animation and posts back_top for the other subscribers.
                appbar_layout.setExpanded(true, true);
                EventBus.getDefault().post("back_top");
                break;
            case R.id.tv_expand_recommend:
                // The checkbox has already toggled when this listener runs, so isChecked gives the
                // new state. Checked means a maximum of 10 items and unchecked means 2. If no
                // adapter exists, only the label changes.
                CheckBox tvExpand = (CheckBox) view;
                if (themeRecommendForumAdapter != null)
                    themeRecommendForumAdapter.setMax(tvExpand.isChecked() ? 10 : 2);
                tvExpand.setText(tvExpand.isChecked() ? "收起更多推荐帖"
                        : "展开更多推荐帖");
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for every String posted to the default bus. Only
     * refresh_forum_list leads to a new section request.
     */
    public void onEventMainThread(String event) {
        if (event.equals("refresh_forum_list")) {
            BaseQuestStart.forumSectionPost(that, getIntent().getStringExtra(KEY_ID),
                    null, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
