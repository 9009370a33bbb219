/*
 * Shows a forum member's profile: title, sex icon, age, achievement value, avatar, child info with
 * a boy or girl icon, and study and collection counts. onViewCreated reads the member id and name
 * from the intent, shows a loading dialog and requests the profile. nofityUpdate fills the page
 * from a successful reply. Tapping the study or collection row opens the matching list for the
 * same member.
 */
package com.obritor.baobaoshu.forum.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.forum.mode.ForumUserIndexBean;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.TextColorUtils;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.view.ItemView;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumUserPageActivity extends UIBindActivity {

    /**
     * Intent extra keys for the member id and the display name that the caller passes in.
     */
    public final static String KEY_USER_ID = "USER_ID";
    public final static String KEY_USER_NAME = "USER_NAME";
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.img_sex)
    ImageView imgSex;
    @Bind(R.id.img_age)
    ImageView imgAge;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.lay_head)
    RelativeLayout layHead;
    @Bind(R.id.tv_power_value)
    TextView tvPowerValue;
    @Bind(R.id.tv_baby_info)
    TextView tvBabyInfo;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.top_bg)
    ImageView topBg;
    @Bind(R.id.item_study)
    ItemView itemStudy;
    @Bind(R.id.item_collect)
    ItemView itemCollect;

    /**
     * Both values are kept so onClick can pass them on. Only the collection screen gets the name.
     */
    String member_id;String username;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        member_id = getIntent().getStringExtra(KEY_USER_ID);
        username = getIntent().getStringExtra(KEY_USER_NAME);
        UIUtils.showLoadDialog(this, "获取用户信息...");
        // The reply arrives in nofityUpdate under CODE_FORUM_USER_INDEX.
        BaseQuestStart.getForumUserIndex(this, member_id);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {

            case BaseQuestConfig.CODE_FORUM_USER_INDEX:
                // Only a status of 1 fills the page, and super.nofityUpdate runs for every reply
                // whatever its status.
                if (bean.status == 1) {
                    setData2Page((ForumUserIndexBean) bean.Data());
                }
                break;
        }

        super.nofityUpdate(requestCode, bean);
    }

    private void setData2Page(ForumUserIndexBean Data) {
        titleLayout.setTitleText(Data.getPage_title());
        imgSex.setImageResource(Data.isMan() ? R.drawable.ic_forum_user_page_sex_man
                : R.drawable.ic_forum_user_page_sex_woman);
        tvAge.setText(Data.getAge());
        tvPowerValue.setText(String.format("成就值: %s", Data.getIntegral()));
        GlideMediaLoader.loadHead(this, imgHead, Data.getHead_img());
        tvBabyInfo.setText(String.format("儿童信息: %s岁", Data.getBb_age()));
        Drawable rightDrawable = TextColorUtils.getVaildDrawable(this,
                Data.isBoy() ? R.drawable.ic_forum_user_page_baby_nan
                        : R.drawable.ic_forum_user_page_baby_nv);
        // getCompoundDrawables returns the start, top, end and bottom drawables in that order.
        // Only index 2 is replaced, so the other three are kept.
        Drawable[] drawables = tvBabyInfo.getCompoundDrawables();
        drawables[2] = rightDrawable;
        TextColorUtils.setCompoundDrawables(tvBabyInfo,
                drawables[0], drawables[1], drawables[2], drawables[3]);
        // For example, a study count of 5 shows as "5篇".
        itemStudy.setRightText(Data.getStudy_num() + "篇");
        itemCollect.setRightText(Data.getCollect_num() + "篇");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_forum_user_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views through
        // ForumUserPageActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Both rows open a screen for member_id, the profile being shown, and not for the viewer.
     */
    @OnClick({R.id.item_study, R.id.item_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_study:
                StartIntent.startMineStudyActivity(that,member_id);
                break;
            case R.id.item_collect:
                StartIntent.startMineCollectActivity(that,member_id,username);
                break;
        }
    }
}
