// Stands in for the sunrun framework's MultiImageUploadView (image picker grid).
package com.sunrun.sunrunframwork.weight;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of chosen image files, each with a remove button, followed by an "add" cell while fewer than the maximum
 * are chosen, and optionally a "chosen/max" count below.
 */
public class MultiImageUploadView extends ViewGroup {

    public interface OnImageChangeListener {
        void onImageChage(List<File> files, int maxSize);
    }

    private static final int DECODE_SIZE = 240;

    private final List<File> mFiles = new ArrayList<>();
    private final List<View> mCells = new ArrayList<>();
    private final ImageView mAddView;
    private final TextView mNumber;
    private int mMax = 9;
    private int mNumCol = 4;
    private int mImgMargin;
    private int mCloseRes = android.R.drawable.ic_delete;
    private boolean mShowNumber;
    private OnImageChangeListener mListener;
    private OnClickListener mAddClickListener;

    public MultiImageUploadView(Context context) {
        this(context, null);
    }

    public MultiImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAddView = new ImageView(context);
        mAddView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mAddView.setImageResource(android.R.drawable.ic_input_add);
        mAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddClickListener != null) {
                    mAddClickListener.onClick(v);
                }
            }
        });
        mNumber = new TextView(context);
        mNumber.setGravity(Gravity.END);
        rebuild();
    }

    /** Makes the view that shows one chosen image; subclasses may return a styled ImageView. */
    protected ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public void setAddHandlerImage(int resId) {
        mAddView.setImageResource(resId);
    }

    public void setCloseHandlerImage(int resId) {
        mCloseRes = resId;
        rebuild();
    }

    public void setMax(int max) {
        mMax = max;
        rebuild();
    }

    public int getMax() {
        return mMax;
    }

    public void setNumCol(int numCol) {
        mNumCol = Math.max(1, numCol);
        requestLayout();
    }

    public void setImgMargin(int margin) {
        mImgMargin = margin;
        requestLayout();
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        mListener = listener;
    }

    public void setAddClickListener(OnClickListener listener) {
        mAddClickListener = listener;
    }

    /** Shows "chosen/max" below the grid. */
    public void setShowNumber() {
        mShowNumber = true;
        rebuild();
    }

    public List<File> getFiles() {
        return new ArrayList<>(mFiles);
    }

    public void addFile(File file) {
        if (file == null || mFiles.size() >= mMax) {
            return;
        }
        mFiles.add(file);
        changed();
    }

    private void removeFile(File file) {
        if (mFiles.remove(file)) {
            changed();
        }
    }

    private void changed() {
        rebuild();
        if (mListener != null) {
            mListener.onImageChage(getFiles(), mMax);
        }
    }

    private void rebuild() {
        removeAllViews();
        mCells.clear();
        float density = getResources().getDisplayMetrics().density;
        int closeSize = (int) (22 * density);
        for (final File file : mFiles) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = createImageView(getContext());
            displayImage(image, file);
            cell.addView(image, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView close = new ImageView(getContext());
            close.setImageResource(mCloseRes);
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFile(file);
                }
            });
            cell.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
            mCells.add(cell);
            addView(cell);
        }
        if (mFiles.size() < mMax) {
            mCells.add(mAddView);
            addView(mAddView);
        }
        if (mShowNumber) {
            mNumber.setText(mFiles.size() + "/" + mMax);
            addView(mNumber);
        }
        requestLayout();
        invalidate();
    }

    private static void displayImage(ImageView view, File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= DECODE_SIZE && bounds.outHeight / (sample * 2) >= DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        view.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight() - (mNumCol - 1) * mImgMargin;
        return Math.max(0, inner / mNumCol);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (View child : mCells) {
            child.measure(cellSpec, cellSpec);
        }
        int rows = (mCells.size() + mNumCol - 1) / mNumCol;
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * mImgMargin;
        if (mShowNumber) {
            mNumber.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += mImgMargin + mNumber.getMeasuredHeight();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int top = getPaddingTop();
        for (int i = 0; i < mCells.size(); i++) {
            int col = i % mNumCol;
            int row = i / mNumCol;
            int x = getPaddingLeft() + col * (cell + mImgMargin);
            int y = top + row * (cell + mImgMargin);
            mCells.get(i).layout(x, y, x + cell, y + cell);
        }
        if (mShowNumber) {
            int rows = (mCells.size() + mNumCol - 1) / mNumCol;
            int y = top + rows * cell + rows * mImgMargin;
            mNumber.layout(getPaddingLeft(), y, getPaddingLeft() + mNumber.getMeasuredWidth(),
                    y + mNumber.getMeasuredHeight());
        }
    }
}
