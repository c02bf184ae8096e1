package unnamed;

import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

/**
 * 模块页面选择事件
 */
public final class ModulePageSelectAltClickListener implements android.view.View.OnClickListener {

	/** 模块页面布局句柄 */
	private ModulePageLayout layout;

	/** 模块条目句柄 */
	private ModuleItem group;

	public ModulePageSelectAltClickListener(ModulePageLayout lmg, ModuleItem grp) {
		layout = lmg;
		group = grp;
	}

	/**
	 * 选择框点击事件
	 */
	public final void onClick(View view) {
		// Null or empty actions do nothing. The first selected action is used, or else the first
		// one.
		if (group.actions != null && group.actions.size() > 0) {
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
