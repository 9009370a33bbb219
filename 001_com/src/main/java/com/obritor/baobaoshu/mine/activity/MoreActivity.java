/*
 * Settings page with help, feedback, about, app update and cache cleaning rows, plus labels for
 * the app version and cache size. onViewCreated fills the labels and hides the top section unless
 * the cached user type is "1". Taps go through onClick. The about and update rows start server
 * requests whose results come back through nofityUpdate, keyed by request code. An update first
 * needs both storage permissions, then checks the version, then offers to download a new package.
 */
package com.obritor.baobaoshu.mine.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obritor.baobaoshu.R;
import com.obritor.baobaoshu.common.base.UIBindActivity;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.BaseQuestStart;
import com.obritor.baobaoshu.common.utils.DownloadUtils;
import com.obritor.baobaoshu.common.utils.StartIntent;
import com.obritor.baobaoshu.mine.mode.AboutInfo;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AppUtils;
import com.sunrun.sunrunframwork.utils.DataCleanManager;
import com.sunrun.sunrunframwork.view.title.BaseTitleLayoutView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.json.JSONObject;

/**
 * 更多界面
 */
public class MoreActivity extends UIBindActivity {
    @Bind(R.id.title_layout)
    BaseTitleLayoutView titleLayout;
    @Bind(R.id.tv_version_code)
    TextView mTvVersionCode;
    @Bind(R.id.tv_cache)
    TextView mTvCache;
    @Bind(R.id.top_half_container)
    LinearLayout mTopHalfContainer;
    /**
     * Read once from ACache under "user_type" in onViewCreated.
     */
    private String mUserType;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_mine_more;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mUserType = ACache.get(that).getAsString("user_type");
        // The literal's equals is used, so a missing cached value (null) also hides the section.
        if (!"1".equals(mUserType)) {
            mTopHalfContainer.setVisibility(View.GONE);//用户类型不是"1"时隐藏顶部区域
        }
        mTvVersionCode.setText(AppUtils.getVersionName(that));  //显示当前版本号
        // Shows the cache size as a ready-formatted string; it is read again after cleaning.
        mTvCache.setText(DataCleanManager.getTotalCacheSize(that));
    }

    @Override
    public void nofityUpdate(int RequestCode, BaseBean bean) {
        if (RequestCode == BaseQuestConfig.CODE_ABOUT) {
            // Only a positive status opens the about page; otherwise nothing is shown here.
            if (bean.status > 0) {
                AboutInfo aboutInfo = (AboutInfo) bean.Data();
                StartIntent.startWebActivity(that, aboutInfo.getAbout(), "关于我们");
            }
        } else if (RequestCode == BaseQuestConfig.CODE_CHECK_VERSION) {
            // The server message is shown for every version-check response, whether or not an
            // update exists.
            UIUtils.shortM(bean);
            // The bean is turned back into JSON text and parsed, so the "path" field can be read.
            final JSONObject jsonObj = JsonDeal.createJsonObj(bean.toString());
            // Both conditions must hold: status exactly 1 and a "path" key present. For example,
            // status 1 with no path shows only the message.
            if (bean.status == 1 && jsonObj.opt("path") != null) {
                final String downPath = jsonObj.optString("path");   //下载路径
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("检查到新版本,是否更新?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves the file as "baobaoshu.apk" from the server path. This
                                // code is reached only after the storage permissions were granted
                                // on the update row.
                                new DownloadUtils(that).download(downPath, "baobaoshu.apk");
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
        super.nofityUpdate(RequestCode, bean);
    }

    @OnClick({R.id.layout_help_center, R.id.layout_feed_back,
            R.id.layout_about, R.id.layout_update, R.id.layout_clean_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_help_center:
                StartIntent.startMoreHelperCenterActivity(that);
                break;
            case R.id.layout_feed_back:
                StartIntent.startMoreFeedbackActivity(that);
                break;
            case R.id.layout_about:
                // Only sends the request; the about page opens later in nofityUpdate under
                // CODE_ABOUT.
                BaseQuestStart.getAboutInfo(that);
                break;
            case R.id.layout_update:
                // Request code 100 ties the callbacks to this request. The version check runs only
                // once both storage permissions are granted. If any is denied with "don't ask
                // again", a settings dialog (code 400) is shown; an ordinary denial does nothing
                // further.
                AndPermission.with(that)
                        .requestCode(100)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                                .permission.READ_EXTERNAL_STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale
                                    rationale) {
                                // Shown when the system reports that the user should be told why
                                // the permissions are needed before asking again.
                                AndPermission.rationaleDialog(that, rationale).show();
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // 权限申请成功回调。
                                // 这里的requestCode就是申请时设置的requestCode。
                                // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                                if (requestCode == 100) {
                                    checkAppVersion();
                                }
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                // 权限申请失败回调。
                                if (requestCode == 100) {
                                    // 是否有不再提示并拒绝的权限。
                                    if (AndPermission.hasAlwaysDeniedPermission(that, deniedPermissions)) {
                                        // 用默认的提示语。
                                        AndPermission.defaultSettingDialog(that, 400).show();
                                    }
                                }
                            }
                        })
                        .start();
                break;

            case R.id.layout_clean_cache:
                // Clearing comes first so that the size read on the next line reflects what is
                // left.
                DataCleanManager.clearAllCache(that);
                mTvCache.setText(DataCleanManager.getTotalCacheSize(that));
                UIUtils.shortM("清理完毕");
                break;
        }
    }

    /**
     * 检查app版本信息
     */
    void checkAppVersion() {
        // The loading dialog is shown before the request, and the reply arrives in nofityUpdate
        // under CODE_CHECK_VERSION.
        UIUtils.showLoadDialog(that, "正在检查版本信息..");
        BaseQuestStart.check_version(this);
    }
}
