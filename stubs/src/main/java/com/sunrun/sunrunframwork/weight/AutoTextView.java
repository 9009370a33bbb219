// Stands in for the sunrun framework's AutoTextView (notice ticker).
package com.sunrun.sunrunframwork.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line ticker; setText shows a text, and after next() each new text slides in from below while the old one
 * slides out at the top.
 */
public class AutoTextView extends ViewSwitcher {

    /** Makes each of the two views the ticker switches between (a TextView, or a view holding one). */
    public interface ViewCreater {
        View createView(Context context);
    }

    private static final long DURATION = 400;

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewCreater(final ViewCreater creater) {
        removeAllViews();
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return creater.createView(getContext());
            }
        });
    }

    public void setText(CharSequence text) {
        if (getChildCount() == 0) {
            setViewCreater(new ViewCreater() {
                @Override
                public View createView(Context context) {
                    return new TextView(context);
                }
            });
        }
        View next = getNextView();
        TextView textView = findText(next);
        if (textView != null) {
            textView.setText(text);
        }
        showNext();
    }

    /** Turns on the slide animation for the texts that follow. */
    public void next() {
        if (getInAnimation() == null) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(DURATION);
            Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
            out.setDuration(DURATION);
            setInAnimation(in);
            setOutAnimation(out);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
