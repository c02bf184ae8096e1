package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the buyer types into a shop header's message box as that shop's message to the
 * seller.
 */
final class MessageTextWatcher implements TextWatcher {
	private OrderCartAdapter adapter;
	private OrderCartItem item;

	MessageTextWatcher(OrderCartAdapter adapter, OrderCartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable s) {
		item.orderInfo.remark = s.toString();
	}
}
