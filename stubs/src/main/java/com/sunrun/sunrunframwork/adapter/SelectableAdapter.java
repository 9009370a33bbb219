// Stands in for the sunrun framework's SelectableAdapter: a ViewHolderAdapter that keeps which rows are selected,
// one at a time or (mode 8449) several.
package com.sunrun.sunrunframwork.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public abstract class SelectableAdapter<T> extends ViewHolderAdapter<T> {
    private static final int MULTISELECT = 8449;
    private final TreeSet<Integer> selected = new TreeSet<>();
    private int mode;

    public SelectableAdapter(Context context, int layoutId) {
        this(context, new ArrayList<T>(), layoutId);
    }

    public SelectableAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    /** Also makes a click on a row of the given list select it. */
    public SelectableAdapter(Context context, List<T> data, AdapterView<?> adapterView, int layoutId) {
        super(context, data, layoutId);
        adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int headers = parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0;
                select(position - headers);
            }
        });
    }

    public void selectMode(int mode) {
        this.mode = mode;
    }

    /** Single mode: this row becomes the selected one. Multi mode: the row's selection flips. */
    public void select(int position) {
        if (mode == MULTISELECT) {
            if (!selected.remove(position)) {
                selected.add(position);
            }
        } else {
            selected.clear();
            selected.add(position);
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public void selectAll(boolean all) {
        selected.clear();
        if (all) {
            for (int i = 0; i < getCount(); i++) {
                selected.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void selectedSingle(int position, boolean isSelected) {
        if (isSelected) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        notifyDataSetChanged();
    }

    /** The selected items, in list order. */
    public List<T> getAllCheckData() {
        List<T> items = new ArrayList<>();
        for (int position : selected) {
            if (position >= 0 && position < getCount()) {
                items.add(getItem(position));
            }
        }
        return items;
    }

    /** The selected items, in list order (the same as getAllCheckData). */
    public List<T> getSingleCheckData() {
        return getAllCheckData();
    }
}
