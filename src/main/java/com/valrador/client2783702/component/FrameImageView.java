package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of an image module.
 */
public class FrameImageView extends ImageView {

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
