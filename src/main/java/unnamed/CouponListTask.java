/*
 * Background task that loads the first page of a coupon list for an action item while a loading
 * dialog is shown, and then presents the list. On success, a non-negative start mode launches
 * BaseActivity with the list and the action's fields as extras, and a negative mode adds an
 * MListView to the given container. A failed status or a missing list shows an error. The dialog
 * is created and shown in the constructor, so the task has to be built on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutRelative;
import com.valrador.client2783702.view.MListView;

public final class CouponListTask extends AsyncTask
{
	private Context context;
	private LoadingDialog progressDialog;
	/**
	 * onPostExecute reads this field, which holds the same object that doInBackground returned.
	 */
	private CouponList couponList;
	private ActionItem actionItem;
	private int startMode;
	private Intent intent;
	private ItemOptions innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	/**
	 * startMode 0 starts the screen and 1 starts it for a result. Any other non-negative value
	 * builds the intent but launches nothing, and negative values show the list inline.
	 */
	public CouponListTask(Context context, ActionItem actionItem, int startMode, ItemOptions innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.startMode = startMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}
	
	protected final Object doInBackground(Object[] params) 
	{
		return loadCouponList();
	}
	
	protected final void onPostExecute(Object result)
	{
		CouponList couponList = (CouponList)result;
		if (this.couponList != null)
		{
			if (this.couponList.result.success)
			{
				if (startMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", this.couponList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the launched screen is not kept on the back stack
					// once the user leaves it.
					if (!actionItem.keepInHistory) intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (startMode == 0) 
					{
						context.startActivity(intent);
					}
					else if (startMode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					// a negative start mode shows the list inline in the container
					MListView mListView = new MListView(context);
					mListView.setLayoutParams(layoutParams);
					mListView.bind((BaseActivity)context, actionItem, this.couponList);
					container.addView(mListView);
				}
			}
			else
			{
				ActionHandler.showError((Activity)context, this.couponList.result.message, this.couponList.result);
			}
		}
		else
		{
			ActionHandler.showError((Activity)context, context.getString(R.string.errorstring6), null);
		}
		// The dialog is dismissed on every outcome, after the list or the error has been shown.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private CouponList loadCouponList()
	{
		try
		{
			// Requests page 1 with 20 entries, passing the action's parameter along.
			couponList = ImageUtils.fetchCouponList(context, actionItem.actionParam, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// After a failure the field stays null, so onPostExecute shows the generic error
			// string.
			progressDialog.dismiss();
		}
		return couponList;
	}
}
