package com.valrador.client2783702.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The goods pictures' gallery: a plain Gallery that can be named in a layout. */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {
	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
