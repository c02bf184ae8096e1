/*
 * Background update check that calls the Update endpoint. On a success response it builds a
 * message with the current version, new version and update notes, then posts UpdateDialogRunnable
 * with the download URL to the activity's handler. Otherwise UpdateNotNeededRunnable receives the
 * parsed response, and any exception goes to UpdateErrorRunnable.
 */
package unnamed;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.OptionListActivity;

final class UpdateCheckTask implements Runnable
{
	final UpdateClickListener parent;

	UpdateCheckTask(UpdateClickListener updateClickListener)
	{
		this.parent = updateClickListener;
	}

	public final void run()
	{
		try
		{
			OptionListActivity activity = this.parent.adapter.owner;
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/utility/Update." + RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(activity);
			String responseElement = HttpClient.request(activity, url, 0, true, true);
			UpdateResponse updateResponse = new UpdateResponse(responseElement);
			// Success here means an update is offered; a non-success response leads to the
			// no-update path.
			if (updateResponse.info.success)
			{
				String text = activity.getString(R.string.currentversion) + "：" + activity.getString(R.string.softversionshow) + "\n" +activity.getString(R.string.newversion)+"："+ updateResponse.newVersion+ "\n" +
				activity.getString(R.string.updateinfo)+"："+updateResponse.updateInfo;
				String downloadUrl = updateResponse.downloadUrl;
				activity.handler.post(new UpdateDialogRunnable(this, text, downloadUrl));
				return;
			}
			activity.handler.post(new UpdateNotNeededRunnable(this, updateResponse));
			return;
		}
		catch (Exception e)
		{
			this.parent.adapter.owner.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
