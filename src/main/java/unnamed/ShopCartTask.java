/*
 * Background task that loads the shop cart while a loading dialog is shown, and then presents it.
 * On success, a non-negative start mode launches BaseActivity with the cart and the action item's
 * fields as extras, and a negative mode adds a cart view to the given container. A failed status
 * or a missing result shows an error. The dialog is shown in the constructor, so the task has to
 * be created on the UI thread.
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
import com.valrador.client2783702.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask
{
	private Context context;
	private LoadingDialog progressDialog;
	/**
	 * Holds the same object that doInBackground returns, so onPostExecute can pass this field on.
	 */
	private ShopCartInfo shopCartInfo;
	private ActionItem actionItem;
	private int startMode;
	private Intent intent;
	private ActionSelection innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	
	/**
	 * startMode 0 starts the screen and 1 starts it for a result with request code 60234. Other
	 * non-negative values build the intent but launch nothing, and negative values show the cart
	 * inline.
	 */
	public ShopCartTask(Context context, ActionItem actionItem, int startMode, ActionSelection innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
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
		return loadShopCartInfo();
	}
	
	protected final void onPostExecute(Object result)
	{
		ShopCartInfo shopCartInfo = (ShopCartInfo)result;
		if (shopCartInfo != null)
		{
			if (shopCartInfo.status.success)
			{
				if (startMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", this.shopCartInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, FLAG_ACTIVITY_NO_HISTORY keeps the cart screen off
					// the back stack once the user leaves it.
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
					// a negative start mode shows the cart inline in the container
					WeShopCartView shopCartView = new WeShopCartView(context);
					shopCartView.setLayoutParams(layoutParams);
					shopCartView.bind((BaseActivity)context, this.shopCartInfo);
					container.addView(shopCartView);
				}
			}
			else
			{
				ActionHandler.showError((Activity)context, shopCartInfo.status.message, shopCartInfo.status);
			}
		}
		else
		{
			ActionHandler.showError((Activity)context, context.getString(R.string.errorstring6), null);
		}
		// The dialog is dismissed on every outcome, after the cart or the error has been shown.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private ShopCartInfo loadShopCartInfo()
	{
		try
		{
			// Any exception leaves the field null, and onPostExecute then reports it with the
			// generic error string.
			shopCartInfo = ImageUtils.fetchShopCartInfo(context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return shopCartInfo;
	}
}
