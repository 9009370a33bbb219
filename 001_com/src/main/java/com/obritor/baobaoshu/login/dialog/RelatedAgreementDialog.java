/*
 * A modal dialog with a title, a rich-text body with clickable links, and two buttons. Callers
 * build it with the content and title, and may chain setBtnText and setOnClickListener before the
 * first show(), since onCreate reads those fields once through initView. Both buttons report to
 * one listener, which tells them apart by the view passed in. Of the dialog's own controls, only
 * the right button closes it.
 */
package com.obritor.baobaoshu.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obritor.baobaoshu.R;

/**
 * 相关协议对话框
 */

public class RelatedAgreementDialog extends Dialog {

    private String title;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Kept as a SpannableString so click spans, such as those built by TextSpannableUtils, reach
     * the body text.
     */
    private SpannableString content;
    /**
     * Shared by both buttons. If it is null, the left button does nothing and the right button
     * only dismisses.
     */
    private View.OnClickListener onClickListener;

    public RelatedAgreementDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public RelatedAgreementDialog setBtnText(String leftBtnText, String rightBtnText) {
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        return this;
    }

    /**
     * Leaves title and content null and uses the default dialog theme.
     */
    public RelatedAgreementDialog(@NonNull Context context) {
        super(context);
    }

    public RelatedAgreementDialog(Context con, SpannableString content, String title) {
        super(con, R.style.BackgroundDimEnabledDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义布局
        setContentView(R.layout.dialog_related_agreement);
        initView();
    }

    private void initView() {

        // Neither the back key nor a touch outside the dialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvLeftBtn = (TextView) findViewById(R.id.tv_left_btn);
        tvRightBtn = (TextView) findViewById(R.id.tv_right_btn);
        // Without LinkMovementMethod, the clickable spans in the content would not respond to
        // touches.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvTitle.setText(title);
        tvContent.setText(content);

        // Null or empty text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(leftBtnText)) {
            tvLeftBtn.setText(leftBtnText);
        }

        if (!TextUtils.isEmpty(rightBtnText)) {
            tvRightBtn.setText(rightBtnText);
        }

        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The left button leaves the dialog open, so the listener decides what happens
                    // next.
                    onClickListener.onClick(tvLeftBtn);
                }
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(tvRightBtn);
                }
                // Dismissal runs after the listener and also runs when no listener is set.
                dismiss();
            }
        });

    }

}
