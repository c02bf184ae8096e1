/*
 * Builds a gallery view from the module_gallery layout with the arrow layout hidden and no spacing
 * between images. It registers itself with the page layout by appending one entry to each of two
 * shared flag lists, and its index is the slot it owns in both.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyGallery;

public final class  GalleryLayout extends LinearLayout
{
  final ModulePageLayout layout;
  public MyGallery gallery;
  private RelativeLayout arrowLayout;
  boolean selected = true;
  int index;

  public GalleryLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    this.layout = layout;
    inflate(context, R.layout.module_gallery, this);
    this.gallery = ((MyGallery)findViewById(R.id.modulegallery_gallery));
    this.arrowLayout = ((RelativeLayout)findViewById(R.id.arrowlayout));
    this.arrowLayout.setVisibility(View.GONE);/*隐藏箭头有*/
    this.gallery.setSpacing(-1);/*图片 没有 间隔*/
    ModulePageLayout.getGalleryTouchStates(layout).add(Boolean.valueOf(false));
    ModulePageLayout.getGalleryAtStartStates(layout).add(Boolean.valueOf(true));
    // The index is read after appending, so the first gallery gets slot 0, the second slot 1, and
    // so on; the touch and selection listeners write to that slot.
    this.index = (ModulePageLayout.getGalleryTouchStates(layout).size() - 1);
    this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
    this.gallery.setOnItemSelectedListener(new GallerySelectedListener(this, layout));
  }
}
