/*
 * Inflates the module_roller layout into this LinearLayout and exposes the MyRoller found by id
 * roller as the public roller field, for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;
import com.valrador.client2783702.component.MyRoller;

public final class ModuleRollerView extends LinearLayout {
	public ModuleRollerView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_roller, this);
		this.roller = ((MyRoller) super.findViewById(R.id.roller));
	}
	public MyRoller roller;
}
