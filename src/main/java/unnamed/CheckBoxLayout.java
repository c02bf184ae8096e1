/*
 * Inflates the action_checkbox layout into itself and keeps its check box in a public field for
 * callers to read and set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

public final class CheckBoxLayout extends LinearLayout
{
	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionView, Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.action_checkbox, this);
		checkBox = (CheckBox) findViewById(R.id.action_checkbox);
	}
}
