// Stands in for the sunrun framework's BaseTitleLayoutView (title bar).
package com.sunrun.sunrunframwork.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar with a back button that finishes the host Activity, a centred title, and a right area holding a text
 * and an image. From XML it reads android:text (title), android:hint (right text), android:src (right image, shown
 * when set), android:textColor (all texts), and android:enabled="false" to leave out the back button. Children
 * declared in the XML are laid over the bar.
 */
public class BaseTitleLayoutView extends RelativeLayout {

    private final TextView mBack;
    private final TextView mTitle;
    private final RelativeLayout mRightArea;
    private final TextView mTvRight;
    private final ImageView mImgRight;

    public BaseTitleLayoutView(Context context) {
        this(context, null);
    }

    public BaseTitleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setMinimumHeight((int) (48 * density));

        mBack = new TextView(context);
        mBack.setText("\u2039");
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mBack.setGravity(Gravity.CENTER);
        mBack.setPadding(pad, 0, pad, 0);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(mBack, backLp);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setMaxWidth((int) (220 * density));
        mTitle.setEllipsize(android.text.TextUtils.TruncateAt.END);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleLp);

        mRightArea = new RelativeLayout(context);
        mRightArea.setPadding(pad, 0, pad, 0);
        LinearLayout rightRow = new LinearLayout(context);
        rightRow.setGravity(Gravity.CENTER_VERTICAL);
        mImgRight = new ImageView(context);
        mImgRight.setVisibility(GONE);
        rightRow.addView(mImgRight, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        mTvRight = new TextView(context);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvRight.setGravity(Gravity.CENTER);
        rightRow.addView(mTvRight, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LayoutParams rowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rowLp.addRule(CENTER_VERTICAL);
        mRightArea.addView(rightRow, rowLp);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mRightArea, rightLp);

        // sorted ids, as obtainStyledAttributes wants them
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.enabled,
                android.R.attr.textColor, android.R.attr.src, android.R.attr.text, android.R.attr.hint});
        if (!a.getBoolean(0, true)) {
            mBack.setVisibility(GONE);
            setEnabled(true);
        }
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            mBack.setTextColor(color);
            mTitle.setTextColor(color);
            mTvRight.setTextColor(color);
        }
        Drawable right = a.getDrawable(2);
        if (right != null) {
            mImgRight.setImageDrawable(right);
            mImgRight.setVisibility(VISIBLE);
        } else {
            mImgRight.setImageResource(android.R.drawable.ic_menu_share);
        }
        CharSequence title = a.getText(3);
        if (title != null) {
            mTitle.setText(title);
        }
        CharSequence rightText = a.getText(4);
        if (rightText != null) {
            mTvRight.setText(rightText);
        }
        a.recycle();
    }

    /** Wrapped, the bar keeps its own height instead of taking its parent's (its side areas match the parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setIsShowRightImg(boolean show) {
        mImgRight.setVisibility(show ? VISIBLE : GONE);
    }

    /** The right side of the bar (text and image); callers hang their click on it. */
    public RelativeLayout getRelRightArea() {
        return mRightArea;
    }

    public TextView getTvRight() {
        return mTvRight;
    }
}
