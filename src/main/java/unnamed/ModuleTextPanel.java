/*
 * Inflates the module_text layout into this LinearLayout and publishes its FrameTextView, looked
 * up by id moduleimage_text, in the textView field for callers to populate.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.FrameTextView;
import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleTextPanel extends LinearLayout {
	public ModuleTextPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_text, this);
		this.textView = ((FrameTextView) super.findViewById(R.id.moduleimage_text));
	}
	public FrameTextView textView;
}
