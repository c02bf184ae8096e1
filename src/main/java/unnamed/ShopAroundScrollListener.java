/*
 * Drives the around list's search hint and paging from scroll callbacks. While the list scrolls,
 * an empty search field goes back to showing its hint. Reaching the end of the list starts the
 * next page on a background thread.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAroundView;

	public final class ShopAroundScrollListener implements ScrollCallback {
				private WeShopAroundView aroundView;

				public ShopAroundScrollListener(WeShopAroundView aroundView) {
					this.aroundView = aroundView;
				}
				
				@Override
				public final void onScroll(int firstVisibleItem, int visibleItemCount,
								int totalItemCount)
				{
					ImageUtils.logInfo("ZhuiDebug", "listener.getScrollState()"
									+ WeShopAroundView.getScrollListener(aroundView).getScrollState());
					// During any nonzero scroll state the field loses its cursor, and if it is
					// empty it gets its hint back.
					if (WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0) {
						WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
						if (WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")) {
							WeShopAroundView.getSearchEdit(aroundView).setHint(R.string.shop_around_hint);
							WeShopAroundView.getSearchHintView(aroundView).setVisibility(View.VISIBLE);
						}
					}
					// Load the next page once the end of the list is reached
					if ((visibleItemCount < totalItemCount
									&& firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastVisibleIndex(aroundView))) {
						// This is stored before the page and loading checks, so an attempt skipped
						// at this position is not retried until the first visible index changes.
						WeShopAroundView.setLastVisibleIndex(aroundView, firstVisibleItem);
						if (WeShopAroundView.getPage(aroundView) < WeShopAroundView.getTotalPages(aroundView)) {
							if (WeShopAroundView.isLoading(aroundView))
								return;
							WeShopAroundView.setRefreshing(aroundView, false);
							WeShopAroundView.prepareNextPage(aroundView);
							// The load runnable runs on a new thread, not on the scroll callback.
							new Thread(WeShopAroundView.getLoadRunnable(aroundView)).start();
						}
					}
				}
	}
