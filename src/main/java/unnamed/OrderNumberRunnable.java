package unnamed;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * Runnable that loads the order counts for the order summary section.
 *
 * <p><b>Flow:</b> Builds the request URL via {@link RequestUrlBuilder#resolveApiUrl},
 * sends it through {@link HttpClient#request}, parses the response into a
 * {@link BadgeCounts} object, and posts the result to the UI thread via
 * {@link BadgeUpdater}. On failure the server message is shown.
 *
 * @see BadgeCounts           parsed order counts
 * @see BadgeUpdater          posts the counts to the UI thread
 * @see WeShopUserInfoView    displays the counts
 */
public final class OrderNumberRunnable implements Runnable {

    /**
     * Package-visible so BadgeUpdater can reach the view.
     */
    final WeShopUserInfoView view;

    public OrderNumberRunnable(WeShopUserInfoView view) {
        this.view = view;
    }

    public final void run() {
        try {
            final BaseActivity act = WeShopUserInfoView.getActivity(this.view);
            // The endpoint adds no parameters of its own, so only the common query string follows
            // '?'.
            final String url = RequestUrlBuilder.resolveApiUrl(act, "") + "/weshop/order/wsordernumber." + RequestUrlBuilder.responseFormat + "?" + RequestUrlBuilder.buildQueryString(act);
            final BadgeCounts badge = new BadgeCounts(HttpClient.request(act, url, 0, true, false));
            // The counts reach the view only through BadgeUpdater on the handler.
            if (badge.status.success)
                WeShopUserInfoView.getHandler(this.view).post(new BadgeUpdater(this, badge));
            else
                WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view), badge.status.message);
        } catch (Exception e) {
            // An exception is only logged; the counts are left as they were.
            e.printStackTrace();
        }
    }

}
