/*
 * Inflates the action_model_1 layout into itself and exposes its image, send button, text field
 * and character-count view as public fields for callers to fill and wire.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

public final class ActionModelLayout extends LinearLayout
{
	public ActionModelLayout(ActionView actionView, Context context)
	{
		super(context);
		// Inflation has to come before the lookups below, which search the children it attaches to
		// this layout.
		LayoutInflater.from(context).inflate(R.layout.action_model_1, this);
		imageView = (ImageView) this.findViewById(R.id.action_model_img);
		sendButton = (Button) this.findViewById(R.id.action_model_send);
		textEdit = (EditText) this.findViewById(R.id.action_model_text);
		// This is the counter that CharCountWatcher updates as the text changes.
		textNumView = (TextView) this.findViewById(R.id.action_model_textnum);
	}

	public ImageView imageView;
	public Button sendButton;
	public EditText textEdit;
	public TextView textNumView;
}
