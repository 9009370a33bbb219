// Stands in for FlycoTabLayout's SegmentTabLayout: a row of segment buttons, one selected, with count bubbles.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

public class SegmentTabLayout extends LinearLayout {
    private final int color;
    private final float radius;
    private String[] titles = new String[0];
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // segments of one width, that of the widest title
        setMeasureWithLargestChildEnabled(true);
        color = appColor(context, "colorPrimary", 0xFFFFB504);
        radius = dp(5);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(radius);
        border.setStroke((int) dp(1), color);
        setBackground(border);
        int p = (int) dp(1);
        setPadding(p, p, p, p);
    }

    /** The app's own colour resource of that name (the stand-in reads no custom XML attributes). */
    static int appColor(Context context, String name, int fallback) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return id == 0 ? fallback : context.getResources().getColor(id, context.getTheme());
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTabData(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            RelativeLayout tab = new RelativeLayout(getContext());
            TextView title = new TextView(getContext());
            title.setId(View.generateViewId());
            title.setText(titles[i]);
            title.setTextSize(14);
            title.setSingleLine();
            RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, tlp);
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mlp.addRule(RelativeLayout.RIGHT_OF, title.getId());
            mlp.addRule(RelativeLayout.ALIGN_TOP, title.getId());
            tab.addView(msg, mlp);
            int pv = (int) dp(6);
            int ph = (int) dp(12);
            tab.setPadding(ph, pv, ph, pv);
            // the bubble may sit in the padding, above and right of the title
            tab.setClipToPadding(false);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    private void updateTabs() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            RelativeLayout tab = (RelativeLayout) getChildAt(i);
            boolean selected = i == currentTab;
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(color);
                float l = i == 0 ? radius : 0;
                float r = i == count - 1 ? radius : 0;
                fill.setCornerRadii(new float[]{l, l, r, r, r, r, l, l});
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
            ((TextView) tab.getChildAt(0)).setTextColor(selected ? Color.WHITE : color);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return titles.length;
    }

    public MsgView getMsgView(int position) {
        // A position past the last tab makes getChildAt return null here, so the cast chain throws
        // a NullPointerException. The library's showMsg instead clamps such a position to the last
        // tab.
        return (MsgView) ((RelativeLayout) getChildAt(position)).getChildAt(1);
    }

    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        // Here zero or less shows as its number in the bubble. The library shows a small dot with
        // no text for those counts.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /** Moves the bubble leftPadding dp right of the title and bottomPadding dp up from its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = (int) dp(leftPadding);
        lp.topMargin = -(int) dp(bottomPadding);
        msg.setLayoutParams(lp);
    }
}
