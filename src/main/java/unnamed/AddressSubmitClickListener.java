package unnamed;

import android.view.View;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopReceiverAddressAddView;

/**
 * Click listener for the "Submit Address" button in WeShopReceiverAddressAddView.
 *
 * <p>Validates all required fields in order (province/city/district, street address,
 * receiver name, phone, postal code) and displays a Toast for each
 * missing field. Once all fields are valid, it fills in the {@link ReceiverInfo}
 * and submits it on a background thread.
 *
 * <p><b>Validation order:</b>
 * <ol>
 *   <li>Province / City / District (administrative division)</li>
 *   <li>Street address</li>
 *   <li>Receiver name</li>
 *   <li>Phone number</li>
 *   <li>Postal code</li>
 * </ol>
 *
 * @see AddressSubmitRunnable  performs the actual network submission
 */
public final class AddressSubmitClickListener implements View.OnClickListener {

    /**
     * Package-visible so AddressSubmitRunnable and its error runnables can reach the view.
     */
    final WeShopReceiverAddressAddView view;

    public AddressSubmitClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // 验证行政区划（省、市、区）
        if (WeShopReceiverAddressAddView.getReceiverInfo(view).provinceCode == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(view).cityCode == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(view).districtCode == 0) {
            // A code of 0 means that level was never picked. All three levels are required.
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt1, Toast.LENGTH_SHORT).show();
            return;
        }

        // 验证街道地址
        if (WeShopReceiverAddressAddView.getAddressView(view).getText().length() == 0) {
            // Only empty text fails, so a field of spaces passes.
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt2, Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is copied only after its own check, so the URL encoding in
        // AddressSubmitRunnable always receives a non-null value here.
        WeShopReceiverAddressAddView.getReceiverInfo(view).address =
                WeShopReceiverAddressAddView.getAddressView(view).getText().toString();

        // 验证收件人姓名
        if (WeShopReceiverAddressAddView.getNameView(view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt3, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName =
                WeShopReceiverAddressAddView.getNameView(view).getText().toString();

        // 验证手机号码
        if (WeShopReceiverAddressAddView.getPhoneView(view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt4, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(view).mobile =
                WeShopReceiverAddressAddView.getPhoneView(view).getText().toString();

        // 验证邮政编码
        if (WeShopReceiverAddressAddView.getPostCodeView(view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.shopprompt5, Toast.LENGTH_SHORT).show();
            return;
        }
        // After this, fullAddress joins the displayed province, city and district texts and the
        // street with single spaces, e.g. "P C D 12 Road". The dialog shown next is dismissed by
        // AddressSubmitRunnable on every path.
        WeShopReceiverAddressAddView.getReceiverInfo(view).postCode =
                WeShopReceiverAddressAddView.getPostCodeView(view).getText().toString();

        // 拼接完整地址信息（省+市+区+街道地址）
        WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress =
                WeShopReceiverAddressAddView.getProvinceView(view).getText() + " "
                        + WeShopReceiverAddressAddView.getCityView(view).getText() + " "
                        + WeShopReceiverAddressAddView.getDistrictView(view).getText() + " "
                        + WeShopReceiverAddressAddView.getReceiverInfo(view).address;

        // 设置是否为默认地址
        WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.getIsDefault(view);

        // 显示加载等待对话框
        view.loadingDialog.show();
        // 启动后台线程提交地址到服务器
        new Thread(new AddressSubmitRunnable(this)).start();
    }
}
