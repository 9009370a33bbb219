/*
 * Wraps an AMap location client for a single position fix. initOnceLocation must come before
 * getLocation: it sets high-accuracy, one-shot options and the listener. getLocation then adds the
 * address choice, applies the shared option object and starts. The first result stops and destroys
 * the client before it reaches the caller, so each instance gives one fix.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：initOnceLocation 设好回调，getLocation 开始定位；得到结果后回调并释放定位客户端。
 */
public class LocationUtil {
    private final AMapLocationClient mClient;
    private final AMapLocationClientOption mOption = new AMapLocationClientOption();

    public LocationUtil(Context context) {
        // The application context keeps the client from holding on to an Activity.
        mClient = new AMapLocationClient(context.getApplicationContext());
    }

    public void initOnceLocation(final LocationChange change) {
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setOnceLocation(true);
        mClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mClient.stopLocation();
                mClient.onDestroy();
                if (change != null) {
                    change.locationChanged(aMapLocation);
                }
            }
        });
    }

    /**
     * @param needAddress whether the result should carry the address text
     */
    public void getLocation(boolean needAddress) {
        mOption.setNeedAddress(needAddress);
        mClient.setLocationOption(mOption);
        mClient.startLocation();
    }

    /**
     * A class with an empty method, so callers override only what they need.
     */
    public static class LocationChange {
        public void locationChanged(AMapLocation aMapLocation) {
        }
    }
}
