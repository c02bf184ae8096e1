/*
 * Inflates the module_image layout into this LinearLayout and publishes its FrameImageView, looked
 * up by id moduleimage_image, in the imageView field for callers to populate.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.FrameImageView;
import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleImageView extends LinearLayout {
	public ModuleImageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_image, this);
		this.imageView = (FrameImageView) super.findViewById(R.id.moduleimage_image);
	}
	public FrameImageView imageView;
}
