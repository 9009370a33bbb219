/*
 * Shows the profile of the logged-in account and lets the user change its photo and nickname, and
 * for non-user logins its age and sex. onViewCreated picks one of two requests by the cached
 * user_type, and the reply arrives in nofityUpdate, which stores the model and fills the views
 * through setUserViews or setOtherViews. Taps on the rows open an editor screen, and edited values
 * come back as an EventBus Bundle to onEventMainThread. A photo is picked and cropped through
 * Boxing, shown at once in onActivityResult and then uploaded. EventBus registration in onCreate
 * is undone in onDestroy.
 */
package com.obritor.baobaoshu.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.AlertDialogUtil;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.mine.mode.OtherInfo;
import com.obritor.baobaoshu.mine.mode.UserBasicInformationInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.view.ToastFactory;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 个人资料页面
 */

public class UserBasicInformationActivity extends UIBindActivity {

    @Bind(R.id.iv_user_photo)
    CircleImageView mIvUserPhoto;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_user_age)
    TextView mTvUserAge;
    @Bind(R.id.tv_user_sex)
    TextView mTvUserSex;
    @Bind(R.id.tv_baby_age)
    TextView mTvBabyAge;
    @Bind(R.id.tv_baby_sex)
    TextView mTvBabySex;
    @Bind(R.id.tv_baby_kindergarten)
    TextView mTvBabyKindergarten;
    @Bind(R.id.layout_nick_name)
    RelativeLayout mLayoutNickName;
    @Bind(R.id.layout_age)
    RelativeLayout mLayoutAge;
    @Bind(R.id.layout_sex)
    RelativeLayout mLayoutSex;
    @Bind(R.id.layout_user_photo)
    RelativeLayout mUserPhotoLayout;
    @Bind(R.id.container_bottom)
    LinearLayout containerBottom;

    // 当前显示的性别内容
    private String content;

    // 修改用户头像的dialog
    private Dialog dialog;

    // 存放拍照或选择头像后的集合
    private List<BaseMedia> medias;

    /**
     * Read from the isUser extra in onViewCreated, where a missing extra counts as false; it only
     * controls whether containerBottom is visible.
     */
    private boolean mIsUser;
    /**
     * The cached user_type. "1" means a user login: it selects the user request and model and
     * locks the age and sex rows. Any other value, null included, takes the other-identity path.
     */
    private String mUserType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_basic_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        mIsUser = getIntent().getBooleanExtra("isUser", false);
        containerBottom.setVisibility(mIsUser ? View.VISIBLE : View.GONE);

        // Read once here, and onClick compares against this field, so a change to the cache while
        // the screen is open is not seen until the activity is recreated.
        mUserType = ACache.get(that).getAsString("user_type");

        if ("1".equals(mUserType)) { // （1为用户身份）
            BaseQuestStart.getUserBasicInformation(that);
        } else {     // 设备身份登录进来
            BaseQuestStart.getOtherInfo(this);
        }

    }

    private UserBasicInformationInfo userBasicInformationInfo;
    private OtherInfo otherInfo;

    @OnClick({R.id.layout_nick_name, R.id.layout_age, R.id.layout_sex, R.id.layout_user_photo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_user_photo: // 用户头像
                // When Boxing reports no cache directory, the picker is not opened and only the
                // storage_deny toast shows.
                String rootPath = BoxingFileHelper.getCacheDir(this);
                if (TextUtils.isEmpty(rootPath)) {
                    Toast.makeText(getApplicationContext(), R.string.storage_deny, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The crop output goes to a file URI in that cache directory, named from the
                // current time in milliseconds plus .jpg. Locale.US keeps the digits ASCII
                // whatever the device language.
                Uri uri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(rootPath)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();

                // Picks a single image, with camera and GIF entries offered, and crops it to a 1:1
                // square no larger than 200 by 200 pixels.
                BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                        .needCamera()
                        .needGif()
                        .withCropOption(new BoxingCropOption(uri)
                                .withMaxResultSize(200, 200)
                                .aspectRatio(1.f, 1.f));
                // The picker reports back through onActivityResult with request code 1.
                Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, 1);
                break;

            case R.id.layout_nick_name: // 用户昵称
                if ("1".equals(mUserType)) { // （1为用户身份）
                    // userBasicInformationInfo stays null until operation 147 succeeds, so a tap
                    // before the reply arrives does nothing; the same holds for otherInfo on the
                    // other branch.
                    if (userBasicInformationInfo != null)
                        StartIntent.startUserEditInformationActivity(that, "昵称", userBasicInformationInfo.getNickname());
                } else if (otherInfo != null) {     // 设备身份登录进来
                    StartIntent.startUserEditInformationActivity(that, "昵称", otherInfo.nickname);
                }

                break;

            case R.id.layout_age: // 用户年龄
                // Age and sex can only be edited after other-identity logins; for user type "1" a
                // tap does nothing.
                if ("1".equals(mUserType)) return;

                // The editor starts from the text on screen. That text may already hold an edit
                // returned through onEventMainThread rather than the server value.
                String age = mTvUserAge.getText().toString();
                StartIntent.startUserEditInformationActivity(that, "年龄", age);
                break;

            case R.id.layout_sex: // 用户性别
                if ("1".equals(mUserType)) return;

                // Kept in content as the displayed label (男, 女 or 保密), not as the numeric gender
                // code.
                content = mTvUserSex.getText().toString();
                StartIntent.startUserEditInformationActivity(that, "性别", content);
                break;

            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 取出选择或拍摄并裁剪后的照片
        medias = Boxing.getResult(data);

        // A cancelled or empty pick leaves the current photo in place and starts no upload.
        if (medias == null || medias.size() <= 0) return;

        Log.e("tag", medias.get(0).getPath());
        BaseMedia baseMedia = medias.get(0);
        // For an ImageMedia the thumbnail path is used, otherwise the media path. The same file is
        // decoded for the preview and sent to updateUserPhoto.
        String path = baseMedia instanceof ImageMedia ?
                ((ImageMedia) baseMedia).getThumbnailPath() : baseMedia.getPath();
        File headImageFilePath = new File(path);
        String absolutePath = headImageFilePath.getAbsolutePath();
        Log.d("UserBasicInformationAct", absolutePath);
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
        // The new photo shows before the upload replies, and it stays even if that reply reports
        // failure.
        mIvUserPhoto.setImageBitmap(bitmap);

        // The dialog is kept in a field so the upload reply (operation 19) can dismiss it, whether
        // the upload went through or not.
        dialog = AlertDialogUtil.showSaveDialog(that);

        BaseQuestStart.updateUserPhoto(that, new File(absolutePath));

    }


    @Override
    public void nofityUpdate(int operation, BaseBean baseBean) {

        switch (operation) {
            // Each reply only updates state when status is positive; a failed reply leaves the
            // fields and views as they were (a failed photo upload still closes its dialog).
            case BaseQuestConfig.CODE_USER_BASIC_INFO: // 请求用户基本信息
                // Data() is cast to the model that matches the operation, so each request must be
                // answered with that type.
                if (baseBean.status > 0) {
                    userBasicInformationInfo = (UserBasicInformationInfo) baseBean.Data();

                    setUserViews();

                }
                break;

            case BaseQuestConfig.CODE_UPDATE_USER_PHOTO: // 修改用户头像
                if (baseBean.status > 0) {
                    ToastFactory.getToast(that, baseBean.msg);
                    if (dialog != null) dialog.dismiss();
                } else if (dialog != null) dialog.dismiss();
                break;

            case BaseQuestConfig.CODE_OTHER_INFO: // 其他身份登录进来
                if (baseBean.status > 0) {
                    // Storing otherInfo here is what enables the nickname row for other-identity
                    // logins.
                    otherInfo = (OtherInfo) baseBean.Data();
                    setOtherViews();
                }
                break;
        }

        // The base class handling runs after this switch, so it sees the fields already updated.
        super.nofityUpdate(operation, baseBean);
    }

    /**
     * 设置 （其他身份登录进来时）用户的信息
     */
    private void setOtherViews() {
        // 设置头像
        Glide.with(this).load(otherInfo.head_img)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(mIvUserPhoto);
        // 昵称
        mTvUserName.setText(otherInfo.nickname);
        // 年龄
        mTvUserAge.setText(otherInfo.age);

        // Gender codes map "1" to 男 and "2" to 女; any other value, null included, shows 保密.
        String sex = otherInfo.gender;
        if ("1".equals(sex)) {
            mTvUserSex.setText("男");
        } else if ("2".equals(sex)) {
            mTvUserSex.setText("女");
        } else {
            mTvUserSex.setText("保密");
        }

    }

    /**
     * 设置用户的信息
     */
    private void setUserViews() {
        // 设置头像
        Glide.with(this).load(userBasicInformationInfo.getHead_img())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvUserPhoto);
        // 昵称
        mTvUserName.setText(userBasicInformationInfo.getNickname());
        // 年龄
        mTvUserAge.setText(userBasicInformationInfo.getAge());
        // 性别 1为男 2为女
        switch (userBasicInformationInfo.getGender()) {
            // Same mapping as setOtherViews, done as a switch on the string code; unknown codes
            // fall through to 保密.
            case "1":
                mTvUserSex.setText("男");
                break;
            case "2":
                mTvUserSex.setText("女");
                break;
            default:
                mTvUserSex.setText("保密");
                break;
        }

        // 宝宝年龄
        mTvBabyAge.setText(userBasicInformationInfo.getBb_age());

        // 宝宝性别
        switch (userBasicInformationInfo.getBb_gender()) {
            // Baby gender uses the same code mapping as the parent's gender.
            case "1":
                mTvBabySex.setText("男");
                break;
            case "2":
                mTvBabySex.setText("女");
                break;
            default:
                mTvBabySex.setText("保密");
                break;
        }
        // 所在幼儿园
        mTvBabyKindergarten.setText(userBasicInformationInfo.getNursery_name());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so the screen is already finishing. EventBus
        // subscribers for String events receive it; this activity's Bundle handler does not.
        EventBus.getDefault().post("refresh_mine_page"); // 通知"我的"页面刷新

    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted Bundle
     * while registered, so the views can be set directly. A null or empty value leaves that
     * field's text unchanged, and the stored models are not updated.
     */
    public void onEventMainThread(Bundle bundle) {  // 传回来的昵称、年龄、性别
        if (bundle != null) {
            String name = bundle.getString("name");
            String age = bundle.getString("age");
            String sex = bundle.getString("sex");
            if (!TextUtils.isEmpty(name)) {
                mTvUserName.setText(name);
            }
            if (!TextUtils.isEmpty(age)) {
                mTvUserAge.setText(age);
            }
            if (!TextUtils.isEmpty(sex)) {
                mTvUserSex.setText(sex);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops onEventMainThread from being called once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
