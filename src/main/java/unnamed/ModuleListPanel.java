/*
 * Inflates the module_list layout into this LinearLayout and exposes the MyListView with id
 * modulelist_list as listView, so callers can attach an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyListView;

public final class ModuleListPanel extends LinearLayout {
	public ModuleListPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_list, this);
		this.listView = (MyListView) super.findViewById(R.id.modulelist_list);
	}
	public MyListView listView;
}
