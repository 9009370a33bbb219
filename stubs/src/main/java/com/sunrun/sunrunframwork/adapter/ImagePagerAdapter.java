// Stands in for the sunrun framework's ImagePagerAdapter: a ViewPager adapter with one ImageView per item (loaded by
// the subclass), optionally looping, telling a listener of clicks.
package com.sunrun.sunrunframwork.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(int position, Object data);
    }

    protected Context mContext;
    protected List<T> mData;
    private boolean infiniteLoop;
    private OnBannerClickListener listener;

    public ImagePagerAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    protected abstract void loadImage(ImageView img, T data);

    public ImagePagerAdapter<T> setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        notifyDataSetChanged();
        return this;
    }

    public ImagePagerAdapter<T> setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    private int size() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getCount() {
        return infiniteLoop && size() > 0 ? Integer.MAX_VALUE : size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int index = position % size();
        final T item = mData.get(index);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClick(index, item);
                }
            }
        });
        loadImage(image, item);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
