// Stands in for the sunrun framework's SpanTextView: a TextView, with SpanEditable to style parts of a text.
package com.sunrun.sunrunframwork.weight;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

public class SpanTextView extends TextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A text whose parts take spans: setSpan styles the first occurrence of a target, commit gives the result. */
    public static class SpanEditable {
        private final SpannableString mText;

        public SpanEditable(String text) {
            mText = new SpannableString(text == null ? "" : text);
        }

        public SpanEditable setSpan(String target, Object span) {
            int start = target == null || target.isEmpty() ? -1 : mText.toString().indexOf(target);
            if (start >= 0) {
                mText.setSpan(span, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public CharSequence commit() {
            return mText;
        }
    }
}
