package com.valrador.client2783702.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A choice button of the sku pickers: a text with a border, red and thick while checked, grey
 * while not, faded while disabled.
 */
public class MyBorderTextView extends TextView {
	private boolean checked;
	private final Paint paint = new Paint();

	public MyBorderTextView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1f : 0.4f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(checked ? Color.RED : Color.GRAY);
		paint.setStrokeWidth(checked ? 4 : 2);
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
