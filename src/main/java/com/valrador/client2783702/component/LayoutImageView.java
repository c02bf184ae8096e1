/*
 * Shows up to nine pictures from a list of ImageItem as square images in rows three wide. Each
 * picture is loaded by its url through the activity's image loader and gets a click listener
 * holding an intent for ImageViewDialogActivity and the same list. setImageResource rebuilds the
 * whole grid on each call.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.ImageViewDialogActivity;

import java.util.List;

import unnamed.ImageItem;
import unnamed.LayoutImageEighthClickListener;
import unnamed.LayoutImageFifthClickListener;
import unnamed.LayoutImageFirstAltClickListener;
import unnamed.LayoutImageFirstClickListener;
import unnamed.LayoutImageFourthClickListener;
import unnamed.LayoutImageNinthClickListener;
import unnamed.LayoutImageSecondClickListener;
import unnamed.LayoutImageSeventhClickListener;
import unnamed.LayoutImageSixthClickListener;
import unnamed.LayoutImageThirdClickListener;

/**
 * 图像布局：最多九张图，单张时放大显示，多张时每行三张，点击图像打开大图浏览
 */
public class LayoutImageView extends LinearLayout {

    private static final int MAX_COUNT = 9;

    private static final int COLUMNS = 3;

    public LayoutImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageResource(BaseActivity activity, List items) {
        // Clears the earlier rows, so a second call replaces the grid; a null or empty list leaves
        // it empty.
        removeAllViews();
        if (items == null || items.isEmpty()) {
            return;
        }
        // Items past the ninth are not shown.
        int count = Math.min(items.size(), MAX_COUNT);
        // A lone picture is half the screen width on a side, and several are a quarter each; e.g.
        // on a 1080 px wide screen, 540 or 270 px.
        int size = count == 1 ? activity.screenWidth / 2 : activity.screenWidth / 4;
        // 4 dp in pixels, the gap between pictures and between rows.
        int spacing = (int) (4 * getResources().getDisplayMetrics().density);
        // One Intent is built and handed to every listener.
        Intent intent = new Intent(activity, ImageViewDialogActivity.class);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // Indexes 0, 3 and 6 start a new row, so five items give rows of three and two. Only
            // rows after the first get a top gap.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = spacing;
                }
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // Only pictures after a row's first get a left gap, so every row starts at the left
            // edge.
            if (i % COLUMNS > 0) {
                params.leftMargin = spacing;
            }
            row.addView(imageView, params);
            // The picture is requested at its on-screen size, along with the activity's
            // defaultImage.
            activity.imageLoader.displayImage(activity, ((ImageItem) items.get(i)).url, imageView, activity.defaultImage, size, size, null, 0);
            imageView.setOnClickListener(createClickListener(i, count, intent, items, activity));
        }
    }

    /**
     * Picks a listener class by position. Index 0 uses a different class when it is the only
     * picture, and since count is at most nine, the default branch serves index 8.
     */
    private View.OnClickListener createClickListener(int index, int count, Intent intent, List items, BaseActivity activity) {
        switch (index) {
            case 0:
                if (count == 1) {
                    return new LayoutImageFirstAltClickListener(this, intent, items, activity);
                }
                return new LayoutImageFirstClickListener(this, intent, items, activity);
            case 1:
                return new LayoutImageSecondClickListener(this, intent, items, activity);
            case 2:
                return new LayoutImageThirdClickListener(this, intent, items, activity);
            case 3:
                return new LayoutImageFourthClickListener(this, intent, items, activity);
            case 4:
                return new LayoutImageFifthClickListener(this, intent, items, activity);
            case 5:
                return new LayoutImageSixthClickListener(this, intent, items, activity);
            case 6:
                return new LayoutImageSeventhClickListener(this, intent, items, activity);
            case 7:
                return new LayoutImageEighthClickListener(this, intent, items, activity);
            default:
                return new LayoutImageNinthClickListener(this, intent, items, activity);
        }
    }
}
