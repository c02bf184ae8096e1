/*
 * Gesture callback for the shop-home screen that hides the activity menu and, when the search box
 * holds no text, shrinks the box and leaves search mode.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class SearchBoxGestureListener implements TouchListener
{
	private WeShopShopHomeView view;
	
	public SearchBoxGestureListener(WeShopShopHomeView view)
	{
		this.view = view;
	}

	@Override
	public final void onTouch(MotionEvent event)
	{
		WeShopShopHomeView.getActivity(view).hideMenu();
		// Text made only of whitespace counts as empty; the keyboard hide below uses the search
		// box's window.
		if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString().trim()))
        {
            // The existing parameters object is changed and then set again, so the box is laid out
            // with the wrap-content width.
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            textParams.width = LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(textParams);
        	// The box becomes unfocusable and the view's searching flag is cleared before the
        	// keyboard is hidden.
        	WeShopShopHomeView.getSearchBox(view).setFocusable(false);
        	WeShopShopHomeView.setSearching(view, false);
        	((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), 2);
        }
	}
}
