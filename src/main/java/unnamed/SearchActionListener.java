/*
 * Handles the search box's editor action for next, search, done and go. It hides the keyboard,
 * restores the hint when the box is empty and stores the box text as the keyword. A non-empty
 * keyword restarts the shop list at page 1 and starts a background load.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopAroundView;

public final class SearchActionListener implements
        android.widget.TextView.OnEditorActionListener {
    private WeShopAroundView aroundView;

    public SearchActionListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_NEXT
                && actionId != EditorInfo.IME_ACTION_SEARCH
                && actionId != EditorInfo.IME_ACTION_DONE
                && actionId != EditorInfo.IME_ACTION_GO) {
            // Returning false leaves any other action to the default handling.
            return false;
        }

        // The keyboard, hint and cursor changes happen only while the input method manager is
        // active.
        if (aroundView.inputMethodManager.isActive()) {
            aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                    0);
            if (WeShopAroundView.getSearchEdit(aroundView).getText().toString()
                    .equals("")) {
                WeShopAroundView.getSearchEdit(aroundView).setHint(
                        R.string.shop_around_hint);
                WeShopAroundView.getSearchHintView(aroundView)
                        .setVisibility(View.VISIBLE);
            }
            WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
        }
        WeShopAroundView.setKeyword(aroundView,
                WeShopAroundView.getSearchEdit(aroundView).getText().toString());
        // An empty keyword starts no load here. Clearing the box is handled by the text watcher,
        // which reloads with an empty keyword.
        if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
            WeShopAroundView.setPage(aroundView, 1);
            WeShopAroundView.clearShops(aroundView);
            Thread detailThread = new Thread(WeShopAroundView.getLoadRunnable(aroundView));
            detailThread.start();

        }

        // The action is reported as consumed even when nothing was loaded.
        return true;
    }

}
