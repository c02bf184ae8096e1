/*
 * Sends the receiver address held by the address-add view to the server on a worker thread and
 * reports the outcome back to that view. The view's isSubmitting flag picks the path: when false,
 * a WsReceiverAdd URL is built from the ReceiverInfo fields and sent through HttpClient; when
 * true, AppUtils.updateAddress receives the same ReceiverInfo. On success the ReceiverInfo goes
 * back to the caller as an intent extra and the activity finishes; on failure a message runnable
 * is posted to the view's handler. The loading dialog is dismissed both after a normal run and
 * after a caught Exception.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/**
 * Runnable that submits the new or edited receiver address to the server.
 *
 * <p>For a new address it builds the add URL from {@link ReceiverInfo}
 * (province/city/district codes, address text, receiver name, phone, etc.)
 * and sends it; for an edited address it delegates to
 * {@link AppUtils#updateAddress}.
 *
 * @see AppUtils#updateAddress        sends the update request
 * @see AddressSubmitClickListener   registers and launches this runnable
 */
final class AddressSubmitRunnable implements Runnable {

    /**
     * All state is read through listener.view; the runnable keeps no copy of the address fields.
     */
    final AddressSubmitClickListener listener;

    AddressSubmitRunnable(AddressSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // The flag is read once, and the chosen branch decides both the request sent and the
            // result code used (10003 here, 10001 in the else branch).
            if (!WeShopReceiverAddressAddView.isSubmitting(listener.view)) {
                // 新增地址流程
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
                // Read after AddressSubmitClickListener has filled in the address, name, mobile,
                // post code, full address and default flag and only then started this thread.
                ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
                
                // 构建API URL进行新增
                String requestUrl = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/user/WsReceiverAdd." + RequestUrlBuilder.responseFormat
                        + "?Province=" + info.provinceCode
                        + "&City=" + info.cityCode
                        + "&District=" + info.districtCode
                        + "&postCode=" + URLEncoder.encode(info.postCode)
                        + "&address=" + URLEncoder.encode(info.address)
                        + "&receiverName=" + URLEncoder.encode(info.receiverName)
                        + "&mobileNumber=" + URLEncoder.encode(info.mobile)
                        + "&areaCode=" + info.areaCode
                        + "&phoneNumber=" + info.phoneNumber
                        + "&phoneExt=" + info.phoneExt
                        + "&IsDefault=" + info.isDefault
                        + RequestUrlBuilder.buildQueryString(activity);
                
                // The response returned by HttpClient.request is wrapped in RequestResult, whose
                // status.success selects the branch below.
                RequestResult result = new RequestResult(HttpClient.request(activity, requestUrl, 0, true, false));
                
                if (result.status.success) {
                    // 新增成功
                    Intent intent = new Intent();
                    // result.data is stored as receiverId before the ReceiverInfo is put in the
                    // intent, so the caller receives the identifier the server returned.
                    WeShopReceiverAddressAddView.getReceiverInfo(listener.view).receiverId = result.data;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    // setResult comes before finish so the code and intent are delivered when the
                    // activity closes.
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                } else {
                    // 新增失败
                    WeShopReceiverAddressAddView.getHandler(listener.view).post(new ShowSubmitErrorRunnable(this, result));
                }
            } else {
                // 编辑地址流程
                final PageResult result =
                        AppUtils.updateAddress(
                                WeShopReceiverAddressAddView.getActivity(listener.view),
                                WeShopReceiverAddressAddView.getReceiverInfo(listener.view));

                // Same success test as the add branch, on the PageResult from
                // AppUtils.updateAddress; no server id is copied in this branch.
                if (result.status.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                } else {
                    // The message is shown by ShowSubmitFailureRunnable on the handler's thread
                    // rather than on this worker thread.
                    WeShopReceiverAddressAddView.getHandler(listener.view).post(new ShowSubmitFailureRunnable(this, result));
                }
            }

            // Reached after either branch, including after finish(), so the dialog shown by
            // AddressSubmitClickListener is closed on every normal return.
            listener.view.loadingDialog.dismiss();
        } catch (Exception ex) {
            // Dismissed first so the dialog does not stay open when the request or its parsing
            // throws; the Toast is built inside the posted runnable, on the handler's thread.
            listener.view.loadingDialog.dismiss();
            // An exception is logged and a short message is shown.
            WeShopReceiverAddressAddView.getHandler(listener.view).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(listener.view),
                            R.string.errorstring6, Toast.LENGTH_SHORT).show();
                }
            });
            ex.printStackTrace();
        }
    }
}
