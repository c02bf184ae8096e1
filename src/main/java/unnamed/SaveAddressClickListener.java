package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Click listener in WeShopReceiverAddressAddView that loads the city list
 * and opens the city picker.
 *
 * <p>Flow:
 * <ol>
 *   <li>Shows the loading dialog.</li>
 *   <li>Fetches the city list on a background thread.</li>
 *   <li>If the list loads successfully and cities are available, opens the city
 *       picker activity so the user can select a location.</li>
 *   <li>Otherwise posts an error message to the UI thread.</li>
 *   <li>Dismisses the loading dialog regardless of outcome.</li>
 * </ol>
 *
 * @see CityPickerResultListener  handles the result returned by the city-picker activity
 * @see AppUtils#loadCityList          fetches the city/district list
 */
public final class SaveAddressClickListener implements View.OnClickListener {

    /**
     * Package-visible so LoadCityListRunnable and its posted runnables can reach the view's
     * dialog, handler and activity.
     */
    final WeShopReceiverAddressAddView view;

    public SaveAddressClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    /**
     * The dialog is shown before the thread starts. LoadCityListRunnable dismisses it on every
     * path, including exceptions.
     */
    @Override
    public final void onClick(View v) {
        // Show a loading dialog while we fetch the city list.
        view.loadingDialog.show();

        // Load city list on a background thread to avoid blocking the UI.
        new Thread(new LoadCityListRunnable(this)).start();
    }

}
