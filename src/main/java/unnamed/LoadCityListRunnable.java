package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Runnable that loads the city/district list on a background thread.
 *
 * <p>Once the list is retrieved:
 * <ul>
 *   <li>If the result is successful and contains cities, launches
 *       the city-picker activity so the user can choose a location.</li>
 *   <li>If the result is successful but empty, posts an address error message.</li>
 *   <li>If the result fails, posts the server error message.</li>
 * </ul>
 *
 * <p>Dismisses the loading dialog when finished.
 *
 * @see AppUtils#loadCityList   fetches the city list
 * @see SaveAddressClickListener  registers and launches this runnable
 */
final class LoadCityListRunnable implements Runnable {

    /**
     * Package-visible so the posted message runnables can walk back to the view.
     */
    final SaveAddressClickListener listener;

    LoadCityListRunnable(SaveAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // Fetch the city/district list.
            final CityListResult result =
                    AppUtils.loadCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);

            // Failure is checked first. hasCities is only consulted on a successful result, so an
            // empty successful list gets the local address-error text, not a server message.
            if (!result.status.success) {
                // The call failed — post the server error message to the UI thread.
                WeShopReceiverAddressAddView.getHandler(listener.view).post(
                        new PostCityListRunnable(this, result));
            } else if (result.hasCities) {
                // Cities are available — open the city-picker activity.
                Intent intent = new Intent(
                        WeShopReceiverAddressAddView.getActivity(listener.view),
                        BaseActivity.class);

                // Pass the city list and start at the top level (level = 0).
                Bundle bundle = new Bundle();
                // The keys "cityListInfo" and "level" must match what the launched screen reads,
                // and the result object must be Serializable to go into the bundle.
                bundle.putSerializable("cityListInfo", result);
                bundle.putInt("level", 0);
                // The request code 60234 used below must match the check in
                // CityPickerResultListener, or the picked cities are never applied.
                intent.putExtras(bundle);

                // The target is the shared BaseActivity class, so this ActionItem code is what
                // distinguishes this launch from others, such as code 213 in
                // EditAddressClickListener.
                ActionItem action = new ActionItem();
                action.type = 200005;
                intent.putExtra("ActionItem", action);

                // Launch the picker; the result is handled by CityPickerResultListener.
                WeShopReceiverAddressAddView.getActivity(listener.view)
                        .startActivityForResult(intent, 60234);
            } else {
                // No cities returned — show an address error message.
                WeShopReceiverAddressAddView.getHandler(listener.view).post(
                        new ShowAddressErrorRunnable(this));
            }

            // Hide the loading dialog now that the operation is complete.
            listener.view.loadingDialog.dismiss();
        } catch (Exception ex) {
            // Ensure the dialog is dismissed even if an unexpected error occurs.
            listener.view.loadingDialog.dismiss();
            // An exception is only logged; the user sees no message on this path.
            ex.printStackTrace();
        }
    }

}
