package unnamed;

import com.valrador.client2783702.view.ModulePageView;

public final class ModuleReloadListener implements DataCallback
{
	private ModulePageView view;
	
	public ModuleReloadListener(ModulePageView v)
	{
		this.view = v;
	}
	
	/**
	 * Reloads the page view's module when the callback reports the module ready.
	 */
	@Override
	public final void onModuleReady() 
	{
		ModulePageView.reloadModule(view);
	}
}
