/*
 * Builds one grid cell in code: a square image of the given width, then a one-line title and a
 * one-line summary, each cut with an ellipsis and each exactly as wide as the image. The three
 * child views are public fields, so whoever creates the cell fills in their content directly after
 * construction; focus and touch changes go to listener objects that receive this cell.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import unnamed.GridItemFocusListener;
import unnamed.GridItemTouchListener;

/**
 * 宫格图文条目：方形图像下接标题和可选的摘要，获取焦点或按下时背景变色
 */
public class MyGridImageTextItem extends LinearLayout {

    public ImageView imageView;

    public TextView titleView;

    public TextView summaryView;

    /**
     * width is used for both sides of the image and for the width of each text, so every child
     * lines up at width pixels; showSummary false makes the summary GONE, which removes its height
     * instead of leaving a blank line.
     */
    public MyGridImageTextItem(Context context, int width, boolean showSummary) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setFocusable(true);
        setBackgroundColor(getResources().getColor(R.color.listcolor1));
        setOnFocusChangeListener(new GridItemFocusListener(this));
        setOnTouchListener(new GridItemTouchListener(this));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(width, width));

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));

        summaryView = new TextView(context);
        summaryView.setSingleLine(true);
        summaryView.setEllipsize(TextUtils.TruncateAt.END);
        summaryView.setGravity(Gravity.CENTER);
        summaryView.setVisibility(showSummary ? VISIBLE : GONE);
        addView(summaryView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }
}
