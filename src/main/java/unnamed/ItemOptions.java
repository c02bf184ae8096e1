package unnamed;

import java.io.Serializable;

/**
 * How an action item opens: with the other items of its group shown as tabs.
 */
public final class ItemOptions implements Serializable {
	public boolean showTabs;
	public ActionGroup group;
	public Object moduleItem;

	public ItemOptions(boolean showTabs, ActionGroup group, Object moduleItem) {
		this.showTabs = showTabs;
		this.group = group;
		this.moduleItem = moduleItem;
	}
}
