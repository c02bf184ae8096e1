/*
 * Keeps the character counter of an ActionModelLayout in step with its text field. It caps the
 * text at 140 characters and turns the counter red when the cap is hit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

public final class CharCountWatcher implements android.text.TextWatcher
{
	private ActionView actionView;
	private ActionModelLayout eploye;

	public CharCountWatcher(ActionView actionView, ActionModelLayout eploye)
	{
		this.actionView = actionView;
		this.eploye = eploye;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The counter text is the length followed by the sendnum string resource.
		eploye.textNumView.setText(eploye.textEdit.getText().length() + actionView.getResources().getString(R.string.sendnum));
		// the text is limited to 140 characters
		if (eploye.textEdit.getText().length() > 140)
		{
			// Replacing the text calls this watcher again, now with 140 characters, so the counter
			// is refreshed for the cut text.
			eploye.textEdit.setText(eploye.textEdit.getText().subSequence(0, 140));
			eploye.textNumView.setTextColor(Color.RED);
		}
		else
		{
			eploye.textNumView.setTextColor(actionView.getResources().getColor(R.color.listsummarycolor));
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public final void afterTextChanged(Editable s)
	{
		if (eploye.textEdit.getText().length() > 140)
		{
			eploye.textEdit.getText().subSequence(0, 140);
		}
	}
}
