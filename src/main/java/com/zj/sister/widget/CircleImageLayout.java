/*
 * Shows image URLs as a grid of square, rounded thumbnails. It uses nine ImageViews that the
 * constructor creates once and hides, plus a '+ n' badge that covers the last cell when there are
 * more URLs than the display count. setUrlData or setUrlListData replace the URL list and call
 * notifyDataChanged. That pass sizes the cells from the current width, places each one by
 * translation, loads it through GlideUtil and sets this layout's height. onSizeChanged runs the
 * same pass again, because the width is 0 before the first layout.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zj.sister.R;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 圆角图片展示布局
 */
public class CircleImageLayout extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    public int MAX_DISPLAY_COUNT = 9;
    private Callback mCallback;
    private OnImageLongClickListener longClickListener;
    private int mSingleMaxSize;//单张图片的最大尺寸
    private final int mSpace;//9宫格的间隔
    /**
     * One LayoutParams instance is shared by every cell and the badge, so changing it gives all of
     * them the same square size.
     */
    private final FrameLayout.LayoutParams lpChildImage = new LayoutParams(-2, -2);//child图片布局
    private final List<ImageView> iPictureList = new ArrayList<>();//存储所有的iv
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();//存储显示的iv
    private List<String> mImageDataLists = new ArrayList<>();//显示的数据列表
    private final TextView tOverflowCount;

    public CircleImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mSingleMaxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, dm);
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        ImageView jpImageView;
        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            jpImageView = new WEqualsHImageView(context);
            jpImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            jpImageView.setVisibility(View.GONE);
            // The tag is the cell's index, so a click handler can read which entry of the URL list
            // was tapped.
            jpImageView.setTag(i);
            jpImageView.setOnClickListener(this);
            jpImageView.setOnLongClickListener(this);
            addView(jpImageView);
            iPictureList.add(jpImageView);
        }

        tOverflowCount = new TextView(context);
        tOverflowCount.setTextColor(Color.WHITE);
        tOverflowCount.setTextSize(24);
        tOverflowCount.setGravity(Gravity.CENTER);
        tOverflowCount.setBackgroundColor(0x66000000);
        tOverflowCount.setVisibility(View.GONE);
        // Added after the images so it draws above them; notifyDataChanged moves it onto the last
        // cell.
        addView(tOverflowCount);
    }

    /**
     * 设置单条数据
     */
    public void setUrlData(String url) {
        mImageDataLists.clear();
        mImageDataLists.add(url);
        mSingleMaxSize = getWidth() - mSpace;
        notifyDataChanged();
    }

    /**
     * 设置多条显示数据
     */
    public void setUrlListData(List<String> responses) {
        // A new list object replaces the old one, so a list already handed to a callback keeps its
        // old contents; responses must not be null.
        mImageDataLists = new ArrayList<>();
        mImageDataLists.addAll(responses);
        notifyDataChanged();
    }

    /**
     * 通知数据发生改变
     */
    private void notifyDataChanged() {
        int size = mImageDataLists.size();

        setVisibility(mImageDataLists.isEmpty() ? GONE : VISIBLE);
        if (mImageDataLists.isEmpty()) {
            return;
        }

        // Example: 4 URLs give a 2x2 grid and 5 give 3 columns by 2 rows; 2 URLs get column 3 and
        // one row, which still puts them side by side.
        int column = size == 1 ? 1 : (size == 4 ? 2 : 3); // 根据图片的数量判断列数
        int row = size > 6 ? 3 : (size > 3 ? 2 : 1);      // 根据图片的数量判断行数
        int singleSize;

        // Example: with width 320 px and mSpace 10 px, 5 URLs give (320 - 2*10)/3 = 100 px per
        // cell, and 2 or 4 URLs give (320 - 10)/2 = 155 px. Before layout getWidth() is 0, so the
        // cells have no usable size until onSizeChanged repeats this.
        if (size == 1) {
            singleSize = getWidth();
        } else if (size == 2 || size == 4) {
            singleSize = (getWidth() - mSpace) / 2;
        } else {
            singleSize = (getWidth() - 2 * mSpace) / 3;
        }

        // 因为能显示说明一定有图片，最少是1x1。首先得到本次需要显示的imageView的宽高
        lpChildImage.width = singleSize;
        lpChildImage.height = singleSize;
        // 显示超出数量
        tOverflowCount.setVisibility(size > MAX_DISPLAY_COUNT ? View.VISIBLE : View.GONE);
        tOverflowCount.setText(MessageFormat.format("+ {0}", size - MAX_DISPLAY_COUNT));
        tOverflowCount.setLayoutParams(lpChildImage);
        // 遍历9个imageview，通过索引改变每一个view的状态
        mVisiblePictureList.clear();
        for (int i = 0; i < iPictureList.size(); i++) {
            ImageView imageView = iPictureList.get(i);
            if (i < size) {// 显示
                imageView.setVisibility(VISIBLE);
                mVisiblePictureList.put(i, imageView);

                imageView.setLayoutParams(lpChildImage);
                imageView.setBackgroundResource(R.mipmap.ic_launcher);

                GlideUtil.loadRadiusImg(getContext(), Const.getUrl(mImageDataLists.get(i)), 5, imageView);
                // Cell i goes to column i % column and row i / column; with 100 px cells, 10 px
                // spacing and 3 columns, index 4 moves to (110, 110).
                imageView.setTranslationX(i % column * (mSpace + singleSize));
                imageView.setTranslationY(i / column * (mSpace + singleSize));
                imageView.setTag(i);
            } else {// 不显示
                imageView.setVisibility(GONE);
            }
            // 填一个数字
            if (i == MAX_DISPLAY_COUNT - 1) {
                // The badge takes the position of index MAX_DISPLAY_COUNT - 1, the ninth cell by
                // default, even when that cell is hidden.
                tOverflowCount.setTranslationX(i % column * (mSpace + singleSize));
                tOverflowCount.setTranslationY(i / column * (mSpace + singleSize));
            }
        }
        // Height covers the rows plus the gaps between them, so 2 rows of 100 px with 10 px
        // spacing give 210 px; the parent must already have given this view LayoutParams.
        getLayoutParams().height = row * singleSize + (row - 1) * mSpace;
    }

    public void setOnImageClickListener(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            mCallback.onImageClick((ImageView) v, mVisiblePictureList, mImageDataLists);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onImageLongClick((ImageView) v, mVisiblePictureList, mImageDataLists);
        }
        // Returning true consumes the long press, so a normal click is not delivered as well.
        return true;
    }

    /**
     * 长按监听
     * @param listener 监听
     */
    public void setOnImageLongClickListener(OnImageLongClickListener listener){
        longClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyDataChanged();
    }

    public void setMaxCount(int count) {
        // Only affects later notifyDataChanged passes; the number of ImageViews stays as the
        // constructor built it.
        MAX_DISPLAY_COUNT = count;
    }

    public interface Callback {
        void onImageClick(ImageView imageView, SparseArray<ImageView> visiblePictureList, List<String> imageDataList);
    }

    public interface OnImageLongClickListener {
        void onImageLongClick(ImageView imageView, SparseArray<ImageView> visiblePictureList, List<String> imageDataList);
    }
}
