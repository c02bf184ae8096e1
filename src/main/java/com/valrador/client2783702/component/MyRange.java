/*
 * A horizontal counter built in code from a minus button, a number field and a plus button. Clicks
 * and typed edits go to listener objects that receive this control; they reach its field, maximum
 * and callbacks through the static getters at the bottom, so those getters are the contract they
 * rely on. The maximum starts at 99999 until setMax lowers or raises it.
 */
package com.valrador.client2783702.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnNumChangeListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity control: "-", the number and "+". The number stays from 1 to the maximum (at most
 * 99999); each change is told to the onChange listener.
 */
public class MyRange extends LinearLayout {
	private EditText input;
	private int max = 99999;
	private OnNumChangeListener onChange;
	private OnNumChangeListener onIncrease;
	private OnNumChangeListener onDecrease;

	public MyRange(Context context) {
		super(context);
		init(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setGravity(Gravity.CENTER);
		input.setText("1");
		input.setMinEms(3);
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(input);
		addView(plus);
		minus.setOnClickListener(new RangeDecrementListener(this));
		plus.setOnClickListener(new RangeIncrementListener(this));
		// The text watcher is attached after the initial "1" is set, so building the control does
		// not trigger it.
		input.addTextChangedListener(new RangeTextWatcher(this));
	}

	/** With editable false the number can only be changed with "-" and "+". */
	public void setEditable(boolean editable) {
		input.setFocusable(editable);
		input.setFocusableInTouchMode(editable);
		input.setCursorVisible(editable);
	}

	/** The new maximum; a number above it comes down to it. */
	public void setMax(int max) {
		this.max = max;
		// Goes through getCount, so an empty field counts as 1 and is only rewritten when 1 is
		// above the new maximum.
		if (getCount() > max) {
			input.setText("" + max);
		}
	}

	/**
	 * An empty field, non-numeric text or a number too long for an int reads as 1; for example ""
	 * gives 1 and "12" gives 12.
	 */
	public int getCount() {
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public void setCount(int count) {
		input.setText("" + count);
	}

	public void setOnChange(OnNumChangeListener listener) {
		onChange = listener;
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static OnNumChangeListener getOnChange(MyRange range) {
		return range.onChange;
	}

	public static OnNumChangeListener getOnIncrease(MyRange range) {
		return range.onIncrease;
	}

	public static OnNumChangeListener getOnDecrease(MyRange range) {
		return range.onDecrease;
	}
}
