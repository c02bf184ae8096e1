/*
 * Watches the search box, and once its text becomes empty, resets the keyword, page and shop list
 * and starts a background load with no keyword.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrador.client2783702.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;

    public SearchTextWatcher(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Runs on every change but acts only when the length reaches zero, so typing starts no
        // load.
        if (s.length() <= 0) {

            WeShopAroundView.setKeyword(aroundView, "");
            WeShopAroundView.setPage(aroundView, 1);
            WeShopAroundView.clearShops(aroundView);
            Thread shopThread = new Thread(WeShopAroundView.getLoadRunnable(aroundView));
            shopThread.start();
        }
    }

}
