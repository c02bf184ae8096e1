/*
 * Reloads the cart view after returning from another activity: request 60123 needs result code
 * 10009, while request 60234 reloads with any result but only when check-all is on.
 */
package unnamed;

import android.content.Intent;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

public final class CartActivityResultListener implements ActivityResultListener {
	public CartActivityResultListener(WeShopCartView cartview){
		view=cartview;
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60123 && resultCode == 10009)
			WeShopCartView.refreshCart(view);
		if (requestCode == 60234 && WeShopCartView.isCheckAll(view)) {
			// Clears the flag before the reload and resets the icon so the two stay in step.
			WeShopCartView.setCheckAll(view,false);
			WeShopCartView.refreshCart(view);
			WeShopCartView.getCheckAllIcon(view).setImageDrawable(
					WeShopCartView.getActivity(view).getResources().getDrawable(R.drawable.icon_unchecked));
		}
	}
	private WeShopCartView view;
}
