/*
 * Inflates the module_list layout into this LinearLayout and keeps its MyListView, found by id
 * modulelist_list, in the public listView field for callers.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyListView;

public final class ModuleListView extends LinearLayout {
	public ModuleListView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);
		this.listView = (MyListView) super.findViewById(R.id.modulelist_list);
	}
	public MyListView listView;
}
