/*
 * Inflates the module grid layout into this linear layout and keeps its grid view in a public
 * field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyGridView;

public final class  ModuleGridLayout extends LinearLayout
{
  public MyGridView grid;

  public ModuleGridLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.module_gird, this);
    this.grid = ((MyGridView)findViewById(R.id.modulegrid_grid));
  }
}
