/*
 * Decides whether to show the popup ad and ends by posting HtmlModeInitRunnable to the activity's
 * handler. It reloads the login prefs first. When ad info exists and the configured interval has
 * passed since the stored last popup time, it starts an AdImageLoadTask for ad types 0 and 1;
 * every other path counts the activity's latch down directly. It then blocks on the latch. If the
 * ad was shown, it posts HtmlToolbarShowRunnable and records now as the last popup time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.HtmlModeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupRunnable implements Runnable
{
	final HtmlModeActivity activity;
	
	public AdPopupRunnable(HtmlModeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date nowDate = new Date();
		
		SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		HtmlModeActivity.setLoginPrefs(activity, new LoginPrefs(prefs));
		
		try
		{
			if (activity.adInfo != null)
			{
				if (activity.adInfo.clickable)
				{
					HtmlModeActivity.getAdView(activity).setOnTouchListener(new HtmlToolbarTouchListener(this));
				}
				// A missing date defaults to 1900, so a first run qualifies. Example: with a last
				// popup at 10:00 and a 30-minute interval, a new popup is allowed after 10:30.
				Date lastADDate = df.parse(HtmlModeActivity.getLoginPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				lastADDate.setTime(lastADDate.getTime() + activity.adInfo.intervalMinutes * 1000 * 60);
				if (lastADDate.before(nowDate))
				{
					switch (activity.adInfo.adType)
					{
						case 0:
						case 1:
							AdImageLoadTask task = new AdImageLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.advImg), activity.adInfo.adItems);
	    					task.execute(new String[]{activity.adInfo.imageUrl});
							break;
						default:
							HtmlModeActivity.getLatch().countDown();
							break;
					}
					
				}
				else
					HtmlModeActivity.getLatch().countDown();
			}
			else
				HtmlModeActivity.getLatch().countDown();
			
			// Blocks this thread until the load task's onPostExecute or one of the direct
			// countdowns above releases the latch.
			HtmlModeActivity.getLatch().await();
			
			if (HtmlModeActivity.isAdShown(activity))
			{
				activity.handler.post(new HtmlToolbarShowRunnable(this));
				HtmlModeActivity.getLoginPrefs(activity).putString("LastAdvPopupDate", df.format(nowDate));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		activity.handler.post(new HtmlModeInitRunnable(this));
	}
}
