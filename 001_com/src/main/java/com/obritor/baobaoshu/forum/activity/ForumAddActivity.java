/*
 * Lets a user compose and publish a forum post: title, content, up to nine images, a target
 * circle, a visibility level and, for some users, an age group, optionally with the current
 * location. On creation it styles the image picker, asks for location permission (which on success
 * fetches the address), and requests circle and either age-group or user-info data; those replies
 * arrive through nofityUpdate and fill the index-aligned title and bean lists. Dialog selections
 * store indexes into those lists, and the right side of the title bar runs forumAdd, which checks
 * the indexes and sends the post. The shared indexes, the location fields and the session's
 * category id carry state between these callbacks.
 */
package com.obritor.baobaoshu.forum.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.EditTextHelper;
import com.obritor.baobaoshu.common.utils.LocationUtil;
import com.obritor.baobaoshu.common.utils.dialog.ListSelectDialogFragment;
import com.obritor.baobaoshu.common.widget.RoundImageUploadView;
import com.obritor.baobaoshu.forum.mode.AgeGroupBean;
import com.obritor.baobaoshu.forum.mode.ForumSectionBean;
import com.obritor.baobaoshu.mine.mode.CommonUserInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.DisplayUtil;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.Utils;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.sunrun.sunrunframwork.weight.MultiImageUploadView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加帖子
 */

public class ForumAddActivity extends UIBindActivity {

    /**
     * Passed to the image picker when it is launched; onActivityResult reads the picker result
     * without comparing against it.
     */
    int IMG_REQUEST_CODE = 16;
    public static final String KEY_FORUM_ID = "FORUM_ID";
    /**
     * Visibility labels; the chosen index is sent as permissType + 1, so index 0 becomes 1 and
     * index 3 becomes 4.
     */
    ArrayList<String> mData = new ArrayList<String>() {
        {
            add("所有人");
            add("客服");
            add("专家");
            add("管理员");
        }
    };
    @Bind(R.id.upload_view)
    RoundImageUploadView uploadView;
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;

    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_content_number)
    TextView tvContentNumber;
    @Bind(R.id.cb_show_location)
    CheckBox cbShowLocation;
    @Bind(R.id.item_select_circle)
    LinearLayout itemSelectCircle;
    @Bind(R.id.item_select_permission)
    LinearLayout itemSelectPermission;
    @Bind(R.id.item_select_group)
    LinearLayout itemSelectGroup;
    @Bind(R.id.tv_circle)
    TextView tvCircle;
    @Bind(R.id.tv_permission)
    TextView tvPermission;
    /**
     * Index into mData; starts at 0 to match the first label set in onViewCreated.
     */
    int permissType = 0;//可视权限
    /**
     * -1 means no circle chosen yet, which blocks forumAdd; otherwise an index into circleBeans
     * and circleTitles.
     */
    int circleType = -1;//选择发布到的圈子index
    /**
     * -1 until the user picks a group; only consulted when mUserType is not "1".
     */
    int ageGroupType=-1;//年龄分组
    /**
     * circleTitles holds the display text for circleBeans at the same index, so both are replaced
     * together when the section list arrives.
     */
    ArrayList<String> circleTitles = new ArrayList<>();
    ArrayList<ForumSectionBean> circleBeans = new ArrayList<>();
    @Bind(R.id.tv_group)
    TextView tvGroup;
    /**
     * Same index pairing as the circle lists, filled from the age-group reply.
     */
    ArrayList<AgeGroupBean>ageGroupBeen=new ArrayList<>();
    ArrayList<String> ageGroupTitles=new ArrayList<>();
    /**
     * Read from the cache on creation; "1" takes the category id from the session, any other
     * value, including null, requires an age-group choice.
     */
    private String mUserType;

    /**
     * setSkinInfo runs before setUploadView because setUploadView hands deleteImageRes to the
     * upload view as its close icon.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setPermissions();
        //设置皮肤样式
        setSkinInfo();
        setUploadView();
        //监听内容字数
        EditTextHelper.editContentNumber(editContent, tvContentNumber, 200);
        mUserType = ACache.get(that).getAsString("user_type");
        // The reply reaches nofityUpdate under CODE_ADD_FORUM_SECTION_LIST, where the circle lists
        // are filled.
        BaseQuestStart.addForumSectionList(that);//请求帖子分组
        titleLayout.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forumAdd();
            }
        });
        tvPermission.setText(mData.get(0));
        // Only non-"1" users see the age-group row; the other branch instead fetches user info so
        // the session holds the category id forumAdd needs.
        if (!"1".equals(mUserType)){
            layAgeGroup.setVisibility(View.VISIBLE);
            //请求年龄分组数据
            UIUtils.showLoadDialog(that);
            BaseQuestStart.age_group(this);
        }else {
            UIUtils.showLoadDialog(that);
            BaseQuestStart.getCommonUserInfo(this);
        }
    }

    /**
     * Also called again after a successful post to reapply the same settings.
     */
    private void setUploadView() {
        uploadView.setAddHandlerImage(R.drawable.ic_dialog_comment_add_img);
        // This maximum also bounds the picker: startSelectImage asks for 9 minus the files already
        // added, so with 3 images at most 6 more can be chosen.
        uploadView.setMax(9);
        uploadView.setNumCol(4);
        uploadView.setImgMargin(DisplayUtil.dp2px(that, 10));
        uploadView.setCloseHandlerImage(deleteImageRes);
        uploadView.setOnImageChangeListener(new MultiImageUploadView.OnImageChangeListener() {
            @Override
            public void onImageChage(List<File> imgFiles, int maxSize) {
            }
        });
        uploadView.setPadding(0, 0, 0, 0);
        uploadView.setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSelectImage();
            }
        });
        uploadView.setShowNumber();

    }

    /**
     * Request code 100 is what both callbacks check; a grant leads straight to getAddress, so the
     * location fields are only filled after permission is given.
     */
    private void setPermissions() {
        AndPermission.with(this).
                requestCode(100).
                permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).
                rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        AndPermission.rationaleDialog(ForumAddActivity.this, rationale).show();

                    }
                }).
                callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // 权限申请成功回调。

                        // 这里的requestCode就是申请时设置的requestCode。
                        if (requestCode
                                == 100) {
                            getAddress();

                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // 权限申请失败回调。
                        if (requestCode == 100) {
                            // 是否有不再提示并拒绝的权限。
                            if (AndPermission.hasAlwaysDeniedPermission(ForumAddActivity.this, deniedPermissions)) {
                                // 用默认的提示语。
                                AndPermission.defaultSettingDialog(ForumAddActivity.this, 400).show();
                            }
                        }
                    }
                }).
                start();


    }

    private int deleteImageRes;

    /**
     * Picks the delete icon matching the cached skin tag; a missing or empty tag falls back to the
     * default yellow-style icon.
     */
    private void setSkinInfo() {
        String skin_tag = ACache.get(that).getAsString("skin_tag");
        if (!TextUtils.isEmpty(skin_tag)) {
            switch (skin_tag) {
                case "yellow":
                    deleteImageRes = R.drawable.ic_dialog_comment_delete;
                    break;
                case "pink":
                    deleteImageRes = R.drawable.ic_dialog_comment_delete_pink;
                    break;
                case "blue":
                    deleteImageRes = R.drawable.ic_dialog_comment_delete_blue;
                    break;
                case "cartoon":
                    deleteImageRes = R.drawable.ic_dialog_comment_delete_cartoon;
                    break;
            }
        } else {
            deleteImageRes = R.drawable.ic_dialog_comment_delete;
        }

    }

    /**
     * Checks run in order: circle first, then age group for non-"1" users, so only the first
     * missing choice is reported and nothing is sent.
     */
    private void forumAdd() {
        if (circleType == -1) {
            UIUtils.shortM("请选择要发布到的圈子");
            return;
        }
        String bbId;
        if (!"1".equals(mUserType)){
            if (ageGroupType==-1){
                UIUtils.shortM("请选择年龄分组");
                return;
            }
            // The selected age group's id is sent as the category id.
            bbId=ageGroupBeen.get(ageGroupType).id;
        }else {
            // Filled by the CODE_COMMON_USER_INFO reply to the request made in onViewCreated.
            bbId=getSession().getString("bb_category_id");
        }
        UIUtils.showLoadDialog(that, "帖子发布中...");
        // When the box is checked the coordinates and address last stored by getAddress are sent;
        // they stay at 0.0 and null if no location fix arrived.
        if (cbShowLocation.isChecked()) {
            BaseQuestStart.addForum(this, circleBeans.get(circleType).getId(), editTitle, editContent, permissType + 1, uploadView.getFiles(), longitude, latitude, address,bbId, true);
        } else {
            // Unchecked posts send empty strings for all three location values.
            BaseQuestStart.addForum(this, circleBeans.get(circleType).getId(), editTitle, editContent, permissType + 1, uploadView.getFiles(), "", "", "",bbId, false);
        }

    }

    /**
     * Handles every reply started in this screen by its request code and then always passes it to
     * the superclass.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig.CODE_ADD_FORUM_SECTION_LIST:
                if (bean.status == 1) {
                    circleBeans = (ArrayList<ForumSectionBean>) bean.Data();
                    circleTitles = (ArrayList<String>) Utils.listToStringList(circleBeans, new Utils.DefaultToString<ForumSectionBean>(""));
                    // A section page hands its section on, which is then chosen.
                    String forumId = getIntent().getStringExtra(KEY_FORUM_ID);
                    for (int i = 0; i < circleBeans.size(); i++) {
                        if (circleBeans.get(i).getId().equals(forumId)) {
                            circleType = i;
                            tvCircle.setText(circleTitles.get(i));
                        }
                    }

                }
                break;
            case BaseQuestConfig.CODE_ADD_FORUM:
                if (bean.status == 1) {
                    // The dialog's click clears the text fields, labels and checkbox and reapplies
                    // the upload view settings; the stored indexes keep their values.
                    AlertDialogUtil.showForumAddSuccess(that, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editTitle.setText("");
                            editContent.setText("");
                            tvCircle.setText("");
                            tvPermission.setText("");
                            cbShowLocation.setChecked(false);
                            setUploadView();
                        }
                    });
                    // Posted on the default EventBus so other screens listening for this string
                    // can reload their post list.
                    EventBus.getDefault().post("refresh_forum_list");
                } else {
                    UIUtils.shortM(bean);
                }
                break;
            case BaseQuestConfig.CODE_AGE_GROUP:
                if (bean.status == 1) {
                    ageGroupBeen = (ArrayList<AgeGroupBean>) bean.Data();
                    ageGroupTitles= (ArrayList<String>) Utils.listToStringList(ageGroupBeen,new Utils.DefaultToString<AgeGroupBean>(""));
                }
                break;
            case BaseQuestConfig.CODE_COMMON_USER_INFO:
                // This reply is accepted on any positive status, unlike the other cases, which
                // require exactly 1.
                if (bean.status>0){
                    CommonUserInfo userInfo = (CommonUserInfo) bean.Data();
                    getSession().put("bb_category_id", userInfo.getBb_category_id());
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Opens the multi-image picker with camera and GIF support, capped at the free slots left in
     * the upload view.
     */
    private void startSelectImage() {
        BoxingConfig mulitImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .needCamera().needGif().withMaxCount(uploadView.getMax() - uploadView.getFiles().size());
        Boxing.of(mulitImgConfig).withIntent(that, BoxingActivity.class).start(that, IMG_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_forum_add;
    }

    /**
     * Boxing.getResult yields null when there is no picker result, in which case nothing is added;
     * each returned path becomes a file in the upload view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<BaseMedia> images = Boxing.getResult(data);
        if (images != null)
            for (BaseMedia image : images) {
                uploadView.addFile(new File(image.getPath()));
            }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each list dialog opens with the current index preselected and writes the new index and label
     * back on selection.
     */
    @OnClick({R.id.item_select_circle, R.id.item_select_permission, R.id.item_select_group,R.id.cb_show_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_select_circle:
                ListSelectDialogFragment.showListDialog(getSupportFragmentManager(), circleTitles, circleType, new ListSelectDialogFragment.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        tvCircle.setText(item);
                        circleType = position;

                    }
                });
                break;
            case R.id.item_select_permission:
                ListSelectDialogFragment.showListDialog(getSupportFragmentManager(), mData, permissType, new ListSelectDialogFragment.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        tvPermission.setText(item);
                        permissType = position;
                    }
                });
                break;
            case R.id.item_select_group:
                ListSelectDialogFragment.showListDialog(getSupportFragmentManager(), ageGroupTitles, ageGroupType, new ListSelectDialogFragment.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        tvGroup.setText(item);
                        ageGroupType = position;
                    }
                });
                break;
            // Ticking or unticking the checkbox both rerun the permission request, which refetches
            // the location if granted.
            case R.id.cb_show_location:
                setPermissions();
                break;
        }
    }

    /**
     * Written only by getAddress's callback and read by forumAdd when location sharing is checked.
     */
    private String address;
    private double longitude;
    private double latitude;

    @Bind(R.id.layAgeGroup)
    LinearLayout layAgeGroup;


    /**
     * Starts a single location request; each non-null fix overwrites the address and coordinates,
     * and a null fix leaves the previous values in place.
     */
    private void getAddress() {
        LocationUtil amapUtils = new LocationUtil(this);
        amapUtils.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    address = amapLocation.getAddress();
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                }
                super.locationChanged(amapLocation);
            }
        });
        amapUtils.getLocation(true);
    }

}
