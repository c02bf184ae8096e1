/*
 * Action callback that refreshes the given module page view when triggered.
 */
package unnamed;

import com.valrador.client2783702.view.ModulePageView;

public final class ModuleRefreshListener implements ActionCallback
{
	private ModulePageView view;
	
	public ModuleRefreshListener(ModulePageView v)
	{
		this.view = v;
	}
	
	@Override
	public final void onAction() 
	{
		ModulePageView.refreshModule(view);
	}
}
