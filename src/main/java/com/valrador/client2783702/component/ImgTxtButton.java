/*
 * Builds a vertical, centred, focusable and clickable button with an image above a text. init
 * creates both children and, when the button is inflated from XML, copies the android src and text
 * attributes into them. Each constructor attaches its own pair of focus and touch listener
 * classes, both given the button itself.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import unnamed.ImgTxtButtonFocusColorListener;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchColorListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * 图文按钮：图像在上，标记为"mText"的文字在下，获取焦点或按下时文字变色
 */
public class ImgTxtButton extends LinearLayout {

    /**
     * The namespace the standard android attributes are read under from the AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private ImageView imageView;

    private TextView textView;

    public ImgTxtButton(Context context) {
        super(context);
        init(context, null);
        setOnFocusChangeListener(new ImgTxtButtonFocusColorListener(this));
        setOnTouchListener(new ImgTxtButtonTouchColorListener(this));
    }

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
        setOnTouchListener(new ImgTxtButtonTouchListener(this));
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);

        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        // The tag marks the text child, so it can be found with findViewWithTag.
        textView.setTag("mText");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.btncolor));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // 0 means the attribute is absent or not a resource reference, and the image is then
            // left empty.
            int imageId = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (imageId != 0) {
                imageView.setImageResource(imageId);
            }
            // Text given as a resource id is loaded from resources. Otherwise a literal string is
            // used as is, and with neither the text stays empty.
            int textId = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textId != 0) {
                textView.setText(textId);
            } else if (attrs.getAttributeValue(ANDROID_NS, "text") != null) {
                textView.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
            }
        }
    }
}
