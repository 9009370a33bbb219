/*
 * Supplies RongIM with user names and avatars for a requested id. getUserInfo sends two
 * asynchronous GET requests, one to the admin batch URL and one to the user batch URL, and both
 * use the same response handler. Whichever response has a nonzero status pushes its users into
 * RongIM's cache. The method itself returns null, so the data reaches RongIM only through
 * refreshUserInfoCache.
 */
package com.obritor.baobaoshu.common.config;

import android.net.Uri;

import com.obritor.baobaoshu.common.BaoBaoShuApp;
import com.obritor.baobaoshu.common.mode.UserBean;
import com.obritor.baobaoshu.common.quest.BaseQuestConfig;
import com.obritor.baobaoshu.common.quest.Config;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.NAction;
import com.sunrun.sunrunframwork.http.NetUtils;
import com.sunrun.sunrunframwork.http.cache.ACache;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.utils.log.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.apache.http.Header;

public class IMUserInfoProvider implements RongIM.UserInfoProvider{
    /**
     * Reassigned before each request, so after getUserInfo returns it holds the user batch URL.
     */
    private String url;
    @Override
    public UserInfo getUserInfo(String userId) {

        ACache.get(BaoBaoShuApp.getContext()).getAsString("user_type");
        String ids = "" + userId;
        TextHttpResponseHandler responseHandler;
        NAction action;
        url = BaseQuestConfig.GET_BATCH_ADMIN_URL;
        action = Config.UserAction();
        action.put("ids", ids);

        responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseBean result = JsonDeal.createBean(responseString,new TypeToken<List<UserBean>>() {
                });
                // A status of 0 leaves the cache untouched.
                if (result.status == 0)
                    return;
                else {
                    List<UserBean> userBeanlist = (List<UserBean>) result.Data();
                    if (userBeanlist != null) {
                        for (int i = 0; i < userBeanlist.size(); i++) {
                            UserBean userBean = userBeanlist.get(i);
                            // Each returned bean is stored under the requested userId, not under
                            // an id taken from the bean, so every bean in the list refreshes the
                            // same entry.
                            UserInfo userInfo = new UserInfo(userId, userBean.getNickname(), Uri.parse(userBean.getHead_img()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }

                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Logger.E(throwable.getMessage());
            }
        };
        // doGet takes the value url has at this moment, so reassigning the field afterwards does
        // not redirect this request.
        NetUtils.doGet(url, action.params, responseHandler);

        url = BaseQuestConfig.GET_BATCH_USER_URL;
        action = Config.UserAction();
        action.put("ids", ids);
        NetUtils.doGet(url, action.params, responseHandler);


        return null;
    }
}
