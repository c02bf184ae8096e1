package unnamed;

import java.util.ArrayList;

/**
 * The buttons of an answered form (ActionItem); a click runs the first.
 */
public final class ActionButtonGroup {
	public ArrayList items = new ArrayList();
}
