/*
 * Action callback that retries by refreshing the module page view, the same call the refresh
 * callback makes.
 */
package unnamed;

import com.valrador.client2783702.view.ModulePageView;

public final class ModuleRetryListener implements ActionCallback
{
	private ModulePageView view;
	
	public ModuleRetryListener(ModulePageView v)
	{
		this.view = v;
	}
	
	@Override
	public final void onAction() 
	{
		ModulePageView.refreshModule(view);
	}
}
