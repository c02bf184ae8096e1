package com.valrador.client2783702;

import android.app.Activity;

/**
 * The payment screen, which the order cart opens for an order that is still to be paid (extras
 * "TIDs", the trades, and "PayTypeList", the payment types offered). Only the class is here, for
 * the order cart to start; the screen itself is the pay area's.
 */
public class WeShopPayActivity extends Activity {
}
