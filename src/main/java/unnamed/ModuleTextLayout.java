/*
 * Inflates the module_text layout into this LinearLayout and exposes the FrameTextView found by id
 * moduleimage_text as the public textView field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.FrameTextView;
import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleTextLayout extends LinearLayout {
	public ModuleTextLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_text, this);
		this.textView = ((FrameTextView) super.findViewById(R.id.moduleimage_text));
	}
	public FrameTextView textView;
}
