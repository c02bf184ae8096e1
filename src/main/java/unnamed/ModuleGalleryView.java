/*
 * Wraps a MyGallery with a visible PointPageView page indicator, hides the arrow layout and sets
 * the gallery spacing to -1. Each instance registers with its ModulePageLayout by appending one
 * entry to the layout's gallery touch-state list and one to its at-start list, and stores its
 * entry's position as index. GalleryTouchListener2 uses that index to update the touch state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyGallery;
import com.valrador.client2783702.component.PointPageView;

public final class ModuleGalleryView extends LinearLayout {
	boolean scrollEnabled = true;
	public MyGallery gallery;
	private RelativeLayout arrowLayout;
	final ModulePageLayout layout;
	public PointPageView pointView;
	int index;

	public ModuleGalleryView(ModulePageLayout layout,
			Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.module_gallery, this);
		this.gallery = ((MyGallery) super.findViewById(R.id.modulegallery_gallery));
		this.arrowLayout = ((RelativeLayout) super.findViewById(R.id.arrowlayout));
		this.pointView = ((PointPageView) super.findViewById(R.id.arrow_point));
		this.pointView.setVisibility(View.VISIBLE);
		this.arrowLayout.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.getGalleryTouchStates(layout).add(false);
		ModulePageLayout.getGalleryAtStartStates(layout).add(true);
		// The index is the list size minus one right after the append, e.g. the third gallery
		// built on a layout gets index 2.
		this.index = (ModulePageLayout
				.getGalleryTouchStates(layout).size() - 1);
		this.gallery
				.setOnTouchListener(new GalleryTouchListener2(this,
						layout));
	}

	public final void setCurrentPage(int pageIndex) {
		this.pointView.setPageIndex(pageIndex);
	}
}
