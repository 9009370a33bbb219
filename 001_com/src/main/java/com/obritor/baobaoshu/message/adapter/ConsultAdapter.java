/*
 * A list adapter over untyped items using the notice row layout; it fills only the divider and
 * checkbox that BaseMessageAdapter sets up.
 */
package com.obritor.baobaoshu.message.adapter;

import android.content.Context;

import com.obritor.baobaoshu.R;
import com.sunrun.sunrunframwork.adapter.ViewHolder;

import java.util.List;

public class ConsultAdapter extends BaseMessageAdapter {

    public ConsultAdapter(Context context, List data) {
        super(context, data, R.layout.item_notice);
    }

    @Override
    public void fillView(ViewHolder holder, Object mItem, int position) {
        super.fillView(holder, mItem, position);

    }

}
