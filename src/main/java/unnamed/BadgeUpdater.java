/*
 * Refreshes five count badges on the user-info view from one BadgeCounts object, after first
 * hiding the pull-to-refresh hint. Each badge follows the same rule: a count above zero is shown
 * as its decimal text, and zero or a negative count hides the badge. The view is reached through
 * the holder's view field, and both references are kept as given, so the counts used are the ones
 * in the object when run executes.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 角标数字更新线程
 * 
 */
final class BadgeUpdater implements Runnable
{
	private OrderNumberRunnable holder;
    private BadgeCounts counts;
    
    BadgeUpdater(OrderNumberRunnable holder, BadgeCounts counts)
    {
        this.holder = holder;
        this.counts = counts;
    }
    
    @Override
	public final void run()
    {
        // The hint is hidden first, so it is gone even if a later badge update throws.
        WeShopUserInfoView.getRefreshHint(holder.view).setVisibility(View.GONE);

        if (counts.firstCount > 0)
        {
        	WeShopUserInfoView.getFirstCountView(holder.view).setVisibility(View.VISIBLE);
        	// Adding an empty string turns the number into its text, so a count of 12 is shown as
        	// "12".
        	WeShopUserInfoView.getFirstCountView(holder.view).setText(counts.firstCount + "");
        }
        else
        {
        	WeShopUserInfoView.getFirstCountView(holder.view).setVisibility(View.GONE);
        }

        if (counts.secondCount > 0)
        {
        	WeShopUserInfoView.getSecondCountView(holder.view).setVisibility(View.VISIBLE);
        	WeShopUserInfoView.getSecondCountView(holder.view).setText(counts.secondCount + "");
        }
        else
        {
        	WeShopUserInfoView.getSecondCountView(holder.view).setVisibility(View.GONE);
        }

        if (counts.thirdCount > 0)
        {
        	WeShopUserInfoView.getThirdCountView(holder.view).setVisibility(View.VISIBLE);
        	WeShopUserInfoView.getThirdCountView(holder.view).setText(counts.thirdCount + "");
        }
        else
        {
        	WeShopUserInfoView.getThirdCountView(holder.view).setVisibility(View.GONE);
        }

        if (counts.fourthCount > 0)
        {
        	WeShopUserInfoView.getFourthCountView(holder.view).setVisibility(View.VISIBLE);
        	WeShopUserInfoView.getFourthCountView(holder.view).setText(counts.fourthCount + "");
        }
        else
        {
        	WeShopUserInfoView.getFourthCountView(holder.view).setVisibility(View.GONE);
        }

        if (counts.fifthCount > 0)
        {
        	WeShopUserInfoView.getFifthCountView(holder.view).setVisibility(View.VISIBLE);
        	WeShopUserInfoView.getFifthCountView(holder.view).setText(counts.fifthCount + "");
        }
        else
        {
        	WeShopUserInfoView.getFifthCountView(holder.view).setVisibility(View.GONE);
        }
    }
}
