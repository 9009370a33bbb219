// Stands in for the sunrun framework's ViewHolderAdapter: a list adapter that inflates layoutId for a new row, keeps a
// ViewHolder in the row's tag and lets fillView fill it.
package com.sunrun.sunrunframwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewHolderAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    /** The layout a new row is inflated from; subclasses may change it per row before super.getView. */
    protected int layoutId;

    public ViewHolderAdapter(Context context, int layoutId) {
        this(context, new ArrayList<T>(), layoutId);
    }

    public ViewHolderAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.layoutId = layoutId;
    }

    public abstract void fillView(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        fillView(holder, getItem(position), position);
        return convertView;
    }
}
