package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	/** 模块页面布局句柄 */
	private ModulePageLayout layout;

	/** 模块条目列表 */
	private ArrayList groups;

	public ModulePageItemClickListener(ModulePageLayout lmg, ArrayList grpList) {
		layout = lmg;
		groups = grpList;
	}

	/**
	 * item被点击事件
	 */
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// position indexes groups directly and must be in range. Null or empty actions do nothing;
		// otherwise the first selected action, or else the first one, is used.
		if (((ModuleItem) groups.get(position)).actions != null && ((ModuleItem) groups.get(position)).actions.size() > 0) {
			ModuleItem group = (ModuleItem) groups.get(position);
			ActionItem action = (ActionItem) group.actions.get(0);
			for (int j = 0; j < group.actions.size(); j++) {
				if (((ActionItem) group.actions.get(j)).selected) {
					action = (ActionItem) group.actions.get(j);
					break;
				}
			}
			// With several actions, the group is passed along as options. A single null action is
			// skipped.
			if (group.actions.size() > 1) {
				ItemOptions ops = new ItemOptions(true, null, group);
				ActionHandler.handle(ModulePageLayout.getActivity(layout), action, ops);
			} else if (group.actions.size() == 1 && action != null) {
				ActionHandler.handle(ModulePageLayout.getActivity(layout), action, null);
			}
		}
	}

}
