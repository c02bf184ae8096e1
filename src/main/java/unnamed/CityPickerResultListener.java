package unnamed;

import android.content.Intent;

import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Handles the result returned by the city-picker activity.
 *
 * <p>When the user selects a city/district from the picker, this listener
 * copies the three-level address (province, city, district) into the
 * address-add view's UI fields and the underlying {@link ReceiverInfo}.
 *
 * @see SaveAddressClickListener  launches the picker that triggers this
 */
public final class CityPickerResultListener implements ActivityResultListener {

    private WeShopReceiverAddressAddView view;

    public CityPickerResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handle results from the city-picker request.
        if (requestCode == 60234) {
            // Only result code 10000 carries a selection. Any other code leaves the fields and
            // ReceiverInfo as they were.
            if (resultCode == 10000) {
                // Retrieve the list of selected city items from the intent
                WeShopReceiverAddressAddView.setCityItems(view, data.getParcelableArrayListExtra("preCity"));

                // Levels are filled in order: index 0 province, 1 city, 2 district. A shorter list
                // sets only the leading levels, and deeper texts and codes keep their earlier
                // values.
                if (WeShopReceiverAddressAddView.getCityItems(view) != null
                        && WeShopReceiverAddressAddView.getCityItems(view).size() > 0) {
                    // Set the first item as the province code and name
                    WeShopReceiverAddressAddView.getProvinceView(view).setText(
                            ((CityItem) WeShopReceiverAddressAddView.getCityItems(view).get(0)).name);
                    // These codes are what AddressSubmitClickListener checks against 0 before
                    // allowing a submit.
                    WeShopReceiverAddressAddView.getReceiverInfo(view).provinceCode =
                            ((CityItem) WeShopReceiverAddressAddView.getCityItems(view).get(0)).id;

                    if (WeShopReceiverAddressAddView.getCityItems(view).size() > 1) {
                        // Set the second item as the city code and name
                        WeShopReceiverAddressAddView.getCityView(view).setText(
                                ((CityItem) WeShopReceiverAddressAddView.getCityItems(view).get(1)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).cityCode =
                                ((CityItem) WeShopReceiverAddressAddView.getCityItems(view).get(1)).id;

                        if (WeShopReceiverAddressAddView.getCityItems(view).size() > 2) {
                            // Set the third item as the district code and name
                            WeShopReceiverAddressAddView.getDistrictView(view).setText(
                                    ((CityItem) WeShopReceiverAddressAddView.getCityItems(view).get(2)).name);
                            WeShopReceiverAddressAddView.getReceiverInfo(view).districtCode =
                                    ((CityItem) WeShopReceiverAddressAddView.getCityItems(view).get(2)).id;
                        }
                    }
                }
            }
        }
    }
}
