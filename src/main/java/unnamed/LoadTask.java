/*
 * Fetches favorites off the UI thread. On a successful status it posts ApplyResultTask to the list
 * view's handler; otherwise nothing happens, and exceptions are printed.
 */
package unnamed;

final class LoadTask implements Runnable
{

	final ActivityResultListener2 listener;

	LoadTask(ActivityResultListener2 listener)
	{
		this.listener = listener;
	}
	
	public final void run()
	{
		try
		{
			FavListResult fr = ImageUtils.loadFavorites(this.listener.listView.getActivity(this.listener.listView));
			
			if ( fr.status.success )
			{
				this.listener.listView.handler.post(new ApplyResultTask(this, fr));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
