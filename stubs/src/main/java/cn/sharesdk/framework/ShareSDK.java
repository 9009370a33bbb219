// stand-in for the ShareSDK share service: setup (nothing to set up, no host is reached).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Empty in this stub, unlike ShareSDK, which sets itself up here.
     */
    public static void initSDK(Context context) {
    }
}
