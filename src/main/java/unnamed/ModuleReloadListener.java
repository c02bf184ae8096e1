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
	 * Reloads the page view's module when the screen comes back to the front.
	 */
	@Override
	public final void onData() 
	{
		ModulePageView.reloadModule(view);
	}
}
