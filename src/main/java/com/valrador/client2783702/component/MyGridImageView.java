/*
 * An image view for a grid cell that starts on the listcolor1 background and, when pressable,
 * switches to listcolor_press while a finger is down.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;

/**
 * 宫格图片：一个格子里的图片；pressable 时按下变色
 */
public class MyGridImageView extends ImageView {

    private boolean pressable;

    public MyGridImageView(Context context, boolean pressable) {
        super(context);
        this.pressable = pressable;
        setBackgroundColor(getResources().getColor(R.color.listcolor1));
    }

    /** From a layout: pressable. */
    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressable = true;
        setBackgroundColor(getResources().getColor(R.color.listcolor1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pressable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setBackgroundColor(getResources().getColor(R.color.listcolor_press));
            } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                setBackgroundColor(getResources().getColor(R.color.listcolor1));
            }
        }
        // The superclass still handles the touch, so clicks work as on a plain image view.
        return super.onTouchEvent(event);
    }
}
