package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopReceiverAddressDetailView;

/**
 * Click listener for the "Edit Address" button in WeShopReceiverAddressDetailView.
 *
 * <p>Starts the edit screen in modify mode, passing the current
 * {@link ReceiverInfo} and an {@link ActionItem} as extras.
 */
public final class EditAddressClickListener implements View.OnClickListener {

    private WeShopReceiverAddressDetailView view;

    public EditAddressClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Show a loading dialog while launching the edit view.
        WeShopReceiverAddressDetailView.getLoadingDialog(view).show();

        // Opens the shared BaseActivity. The "IsModify" and "ReceiverInfo" keys must match what
        // the launched screen reads.
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);

        // Signal that this is a modify operation.
        intent.putExtra("IsModify", true);

        // Pass the existing address data so the form can be pre-filled.
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));

        // Code 213 distinguishes this launch from the city picker's 200005. The request code 60234
        // is the same one the city picker uses, so result handlers cannot tell the two apart by
        // request code alone.
        ActionItem action = new ActionItem();
        action.type = 213;
        intent.putExtra("ActionItem", action);

        // Launch the edit activity with a request code.
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);

        // Hide the loading dialog.
        WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();
    }
}
