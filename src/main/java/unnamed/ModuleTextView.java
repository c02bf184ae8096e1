/*
 * Builds one styled text cell from module_text, taking width, frame and colours from the
 * AnimationHolder style, with a fixed 15 sp text size and 10 px padding.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.FrameTextView;
import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleTextView extends LinearLayout {
	public ModuleTextView(ModulePageLayout layout,
			Context context, AnimationHolder style,
			boolean highlighted) {
		super(context);
		inflate(context, R.layout.module_text, this);
		this.textView = ((FrameTextView) super
				.findViewById(R.id.moduleimage_text));
		// Width is the content width minus 20, divided by columns, minus 3, e.g. 640 px and 2
		// columns gives 307; type 3 also becomes single-line.
		if ((style.columnCount > 0) && (style.displayType > 1)) {
			this.textView.getLayoutParams().width = ((ModulePageLayout
					.getContentWidth(layout) - 20) / style.columnCount - 3);
			if (style.displayType == 3)
				this.textView.setSingleLine(true);
		}
		this.textView.applyStyle(style,
				highlighted ? 1 : 2,
				ModulePageLayout.getColorScheme(layout));
		if (highlighted)
			this.textView.setTextColor(style.accentTextColor);
		else
			this.textView.setTextColor(style.textColor);
		this.textView.setTextSize(15.0F);
		this.textView.setPadding(10, 10, 10, 10);
		// 17 is Gravity.CENTER, 19 is centre-vertical left and 21 is centre-vertical right; other
		// values keep the layout's gravity.
		switch (style.alignment) {
		case 1:
			this.textView.setGravity(17);
			break;
		case 2:
			this.textView.setGravity(19);
			break;
		case 3:
			this.textView.setGravity(21);
			break;
		}
	}

	public FrameTextView textView;
}
