/*
 * A LinearLayout that inflates R.layout.module_list into itself and exposes its MyListView (id
 * modulelist_list) as listView for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyListView;

public final class ModuleListLayout extends LinearLayout {
	public MyListView listView;
	
	public ModuleListLayout(ModulePageLayout layout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_list, this);
		this.listView = ((MyListView)findViewById(R.id.modulelist_list));
	}
}
