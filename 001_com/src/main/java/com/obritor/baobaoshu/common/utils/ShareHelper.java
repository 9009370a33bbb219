/*
 * Shares a ShareBean to QZone, WeChat Moments or Sina Weibo through ShareSDK's OnekeyShare, and
 * builds the click handler behind a four-option share dialog. fenxiang records which platforms
 * were requested in static flags and calls beginFenxiang, which hands a task to AHandler.runTask
 * with 1000; that task calls showShare for one platform. The ShareSDK listener passed to showShare
 * may call beginFenxiang again with other flags. The static flags decide whether that follow-up
 * call opens anything. saveIcon writes the launcher icon to the same path that showShare falls
 * back to when the bean has no image.
 */
package com.obritor.baobaoshu.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.uiutils.UIUtils;
import com.sunrun.sunrunframwork.utils.AHandler;
import com.sunrun.sunrunframwork.utils.EmptyDeal;
import com.sunrun.sunrunframwork.utils.log.Logger;
import com.sunrun.sunrunframwork.utils.shareutils.SharedUtil;
import com.sunrun.sunrunframwork.view.ToastFactory;

import java.io.File;
import java.util.HashMap;

public class ShareHelper {

    /**
     * The static flags keep the original request for the whole chain of follow-up calls, while the
     * parameters passed to beginFenxiang change with each call.
     */
    public static void fenxiang(Context context, ShareBean item, boolean zone, boolean wx, boolean sina) {
        ShareHelper.zone = false;
        ShareHelper.wx = false;
        ShareHelper.sina = false;

        ShareHelper.zone = zone;
        ShareHelper.wx = wx;
        ShareHelper.sina = sina;

        beginFenxiang(context, item, zone, wx, sina);
    }

    /**
     * Written only by fenxiang, so recursive beginFenxiang calls cannot turn a platform on; they
     * can only narrow which platforms stay eligible.
     */
    static boolean zone = false;
    static boolean wx = false;
    static boolean sina = false;

    /**
     * 分享
     *
     * @param context
     * @param item
     */
    public static void beginFenxiang(final Context context, final ShareBean item, final boolean zone, final boolean wx, final boolean sina) {

        // The listener captures this call's flags, not the static ones, so each callback picks the
        // next flag set from the platform that was just shown.
        PlatformActionListener lin = new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {

                // Error, completion and cancel all try the same follow-up. For example, a call
                // with only zone set moves on to (false, true, true), but static wx and sina are
                // false, so update() opens nothing.
                if (zone) {
                    beginFenxiang(context, item, false, true, true);
                } else if (sina) {
                    beginFenxiang(context, item, false, true, false);
                } else if (wx) {
                    beginFenxiang(context, item, false, false, true);
                }
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                if (zone) {
                    beginFenxiang(context, item, false, true, true);
                } else if (sina) {
                    beginFenxiang(context, item, false, true, false);
                } else if (wx) {
                    beginFenxiang(context, item, false, false, true);
                }
                // Shown after the follow-up call is queued, and only in onComplete.
                UIUtils.shortM("分享成功");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                if (zone) {
                    beginFenxiang(context, item, false, true, true);
                } else if (sina) {
                    beginFenxiang(context, item, false, true, false);
                } else if (wx) {
                    beginFenxiang(context, item, false, false, true);
                }
            }
        };

        AHandler.runTask(new AHandler.Task() {
            @Override
            public void update() {
                // A platform opens only if both this call's flag and the static flag from fenxiang
                // are true. The three platforms are checked in a fixed order, so at most one opens
                // per call.
                if (zone && ShareHelper.zone) {
                    showShare(context, item, QZone.NAME, lin);
                } else if (wx && ShareHelper.wx) {
                    showShare(context, item, WechatMoments.NAME, lin);
                } else if (sina && ShareHelper.sina) {
                    showShare(context, item, SinaWeibo.NAME, lin);
                }
            }
        }, 1000);

    }

    /**
     * Each call initializes ShareSDK and builds a new OnekeyShare with the given platform and
     * callback.
     */
    public static void showShare(Context ctx, final ShareBean item, String platfrom, PlatformActionListener listener) {


        ShareSDK.initSDK(ctx);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setCallback(listener);
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(item.title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(item.url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(item.content);
        // With no image, the launcher icon path from SharedUtil.ic_luncher is used, which only
        // works once saveIcon has written that file. Any value starting with "http", including
        // "https", counts as a remote URL. Anything else counts as a local path.
        if (EmptyDeal.isEmpy(item.imgUrl)) {
            oks.setImagePath(SharedUtil.ic_luncher(ctx));
        } else {
            if (item.imgUrl.startsWith("http")) {
                oks.setImageUrl(item.imgUrl);
            } else {
                oks.setImagePath(item.imgUrl);
            }
        }
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(item.url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(item.title);
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(item.url);


        oks.setPlatform(platfrom);
        // 启动分享GUI
        oks.show(ctx);

    }

    /**
     * The package-private fields are read only by showShare. The no-argument constructor leaves
     * all of them null.
     */
    public static class ShareBean {
        String title;
        String content;
        String url;
        String imgUrl;

        public String msg;


        public ShareBean(String title, String content, String url, String imgUrl) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.imgUrl = imgUrl;
        }

        public ShareBean() {
        }

    }

    /**
     * Writes the file only if it is missing, so an existing icon file at that path is never
     * replaced.
     */
    public static void saveIcon(Context context) {
        Bitmap bit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        String path = SharedUtil.ic_luncher(context);
        if (!new File(path).exists()) {
            UIUtils.saveBitmapToFile(bit, path);
        }
    }


    /**
     * Passes the arguments straight to SharedUtil.showSharenosrs.
     */
    public static void showSharenosrsNoFav(Context context, String title, String content,
                                           String url, String imgUrl) {
        SharedUtil.showSharenosrs(context, title, content, url, imgUrl);
    }

    /**
     * Returns a listener whose dialog buttons each build a new ShareBean with a fixed title. Each
     * share button sets exactly one platform flag, so the follow-up chain in beginFenxiang stops
     * after one platform.
     */
    static public View.OnClickListener getListener(final Activity context, final boolean checkOpenShare, final String shareUrl, final String shareIcon, final String shareText) {
        View.OnClickListener shareClickListener = new View.OnClickListener() {
            private String openShare;

            @Override
            public void onClick(View v) {
                // Read from ACache on every click, so a change to the stored value applies on the
                // next click.
                openShare = ACache.get(context).getAsString("OPEN_SHARE");
                // When checking is on, a missing, empty or "0" value blocks sharing with a toast.
                // Any other value lets the dialog open.
                if (checkOpenShare) {
                    if (TextUtils.isEmpty(openShare)) {
                        ToastFactory.getToast(context, "一键分享权限没有开启");
                        return;
                    } else if (openShare.equals("0")) {
                        ToastFactory.getToast(context, "一键分享权限没有开启");
                        return;
                    }
                }
                // The four listeners passed here, in order, share to WeChat Moments, QZone, Sina
                // Weibo, and copy the text.
                AlertDialogUtil.showShareDialog(context, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ShareHelper.fenxiang(context, new ShareBean("宝护伞分享", shareText, shareUrl, shareIcon), false, true, false);
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        ShareHelper.fenxiang(context, new ShareBean("宝护伞分享", shareText, shareUrl, shareIcon), true, false, false);
                        Logger.E(shareUrl);

                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        ShareHelper.fenxiang(context, new ShareBean("宝护伞分享", shareText, shareUrl, shareIcon), false, false, true);
                    }
                }, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The copied text is the share text, three spaces, then the URL.
                        ClipboardUtil.setText(context, shareText + "   " + shareUrl);
                        ToastFactory.getToast(context, "文本已复制");
                    }
                });
            }
        };
        return shareClickListener;
    }

}
