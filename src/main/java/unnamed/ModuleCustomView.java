/*
 * Inflates a layout looked up by name through AppUtils.getLayoutId into this LinearLayout.
 * View.inflate with a non-null root returns the root, so customView is this layout, which is then
 * sized to the content width by 5/8 of it, e.g. 640 px by 400 px.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleCustomView extends LinearLayout {
	public ModuleCustomView(ModulePageLayout layout, Context context, String layoutName) {
		super(context);
		this.customView = View.inflate(context, AppUtils
				.getLayoutId(context, layoutName), this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ModulePageLayout.getContentWidth(layout),
				5 * ModulePageLayout.getContentWidth(layout) / 8);
		this.customView.setLayoutParams(params);
	}
	public View customView;

}
