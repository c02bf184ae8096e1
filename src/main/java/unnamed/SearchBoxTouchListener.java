/*
 * Touch handler for the shop-home search box. On every touch it closes the activity menu and the
 * filter popup. When the box's trimmed text is empty, it also shrinks the box to wrap-content
 * width, makes it unfocusable, clears search mode and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener
{
	private WeShopShopHomeView view;
	
	public SearchBoxTouchListener(WeShopShopHomeView view)
	{
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		WeShopShopHomeView.getActivity(view).hideMenu();
		WeShopShopHomeView.getFilterPopup(view).hide();
		// Text made only of whitespace counts as empty because of trim.
		if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString().trim()))
        {
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
            textParams.width = LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(textParams);
        	WeShopShopHomeView.getSearchBox(view).setFocusable(false);
        	// Hiding the keyboard uses the search box's window token, so no view needs to hold focus
        	// at this point.
        	WeShopShopHomeView.setSearching(view, false);
        	((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

		// Returning false leaves the event unconsumed, so the search box still handles the touch
		// itself.
		return false;
	}
}
