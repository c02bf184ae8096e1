/*
 * Inflates the module_image layout into this LinearLayout and exposes the FrameImageView found by
 * id moduleimage_image as the public imageView field, for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.FrameImageView;
import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleImageHolderView extends LinearLayout {
	public ModuleImageHolderView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_image, this);
		this.imageView = (FrameImageView) super.findViewById(R.id.moduleimage_image);
	}
	public FrameImageView imageView;
}
