/*
 * Fills a ConvenientBanner with one page per list item, each page an ImageView that loads that
 * item's picture URL, then starts or stops automatic turning. setNetBanner builds the pages, and
 * imageUrl picks the URL by the item's runtime type.
 */
package com.obritor.baobaoshu.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.baobaoshu.common.boxing.GlideMediaLoader;
import com.obritor.baobaoshu.home.mode.HomeDataInfo;
import com.obritor.baobaoshu.knowledge.mode.KnowledgeInfo;

import java.util.List;

/**
 * 轮播图：每页一张网络图片（首页 BannerBean 或知识推荐 RecommendListBean）。
 */
public class BannerUtils {
    /**
     * Passed to startTurning, so with auto turning on, the banner moves to the next page every
     * 3000 ms.
     */
    private static final long TURNING_TIME = 3000;

    @SuppressWarnings("unchecked")
    public static void setNetBanner(ConvenientBanner banner, List<?> list, boolean autoTurning) {
        banner.setPages(new ConvenientBanner.PageCreator<Object>() {
            @Override
            public View createPage(Context context, int position, Object item) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideMediaLoader.load(context, imageView, imageUrl(item));
                return imageView;
            }
        }, (List<Object>) list);
        if (autoTurning) {
            banner.startTurning(TURNING_TIME);
        } else {
            banner.stopTurning();
        }
    }

    private static String imageUrl(Object item) {
        if (item instanceof HomeDataInfo.BannerBean) {
            return ((HomeDataInfo.BannerBean) item).getImage();
        }
        if (item instanceof KnowledgeInfo.RecommendListBean) {
            return ((KnowledgeInfo.RecommendListBean) item).getImage_url();
        }
        // Any other item, such as a String that already holds a URL, is used through its string
        // form.
        return String.valueOf(item);
    }
}
