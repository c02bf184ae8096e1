/*
 * Shows a picture wall: bind builds, in code, a vertical stack of full-screen-width images inside
 * a ScrollView. It adds the stack to the activity's content view rather than to this layout.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.valrador.client2783702.BaseActivity;

import java.util.List;

import unnamed.ImageUtils;
import unnamed.ImageItem;
import unnamed.PictureWallData;

public class WeShopPictureWallView extends LinearLayout {

    private BaseActivity activity;

    public WeShopPictureWallView(Context context) {
        super(context);
    }

    public final void bind(BaseActivity activity, PictureWallData pictureWallData) {
        this.activity = activity;
        List items = pictureWallData.items;
        ScrollView scrollView = new ScrollView(this.activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        // The scroll view fills the content view, since -1 is MATCH_PARENT in both directions.
        // This LinearLayout itself gets no children.
        this.activity.contentView.addView(scrollView, params);
        LinearLayout mainLayout = new LinearLayout(this.activity);
        // Orientation 1 is vertical, so the images stack top to bottom in list order.
        mainLayout.setOrientation(1);
        scrollView.addView(mainLayout, params);

        for (int i = 0; i < items.size(); ++i) {
            ImageItem item = (ImageItem) items.get(i);
            ImageView imageView = new ImageView(this.activity);
            // Integer arithmetic: fractional pixels are truncated. A zero item.width falls back to
            // WRAP_CONTENT for the height.
            android.widget.LinearLayout.LayoutParams params2 = new android.widget.LinearLayout.LayoutParams(this.activity.screenWidth, item.width != 0 ? this.activity.screenWidth * item.height / item.width : LinearLayout.LayoutParams.WRAP_CONTENT);
            // An item with a null or empty URL still adds an empty ImageView of the computed size.
            if (item.url != null && !item.url.equals("")) {
                this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, item.url, this.activity.screenWidth, 0), imageView, null, this.activity.screenWidth, 0, null, 0);
            }

            mainLayout.addView(imageView, params2);
        }

        // Called once, after all images are added.
        this.activity.bindData(null, null);
    }
}
