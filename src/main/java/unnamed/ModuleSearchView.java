/*
 * Inflates the module_search layout into this LinearLayout and exposes its input as searchText and
 * its button as searchButton. The button is a TextView, so callers attach their own click handling
 * to it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

public final class ModuleSearchView extends LinearLayout {
	public ModuleSearchView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_search, this);
		this.searchText = ((EditText) super.findViewById(R.id.modulesearch_text));
		this.searchButton = ((TextView) super.findViewById(R.id.modulesearch_btn));
	}

	public EditText searchText;
	public TextView searchButton;
}
