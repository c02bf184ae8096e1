package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valrador.client2783702.component.ModulePageLayout;

/**
 * Inflates a layout looked up by name at runtime, boxed to the page's content width.
 */
public final class ModuleCustomView extends LinearLayout {
	public ModuleCustomView(ModulePageLayout paramModulePageLayout, Context paramContext, String layoutName) {
		super(paramContext);
		this.customView = View.inflate(paramContext, AppUtils
				.getLayoutId(paramContext, layoutName), this);
		// Fixed 8:5 box. A content width of 800 gives a height of 500.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ModulePageLayout.getContentWidth(paramModulePageLayout),
				5 * ModulePageLayout.getContentWidth(paramModulePageLayout) / 8);
		this.customView.setLayoutParams(params);
	}
	public View customView;

}
