/*
 * After the user confirms, completes the second action's URL with any query parameters it lacks,
 * then runs that action through ActionHandler. The appends change the shared ActionItem itself, so
 * the indexOf checks keep a second confirmation from adding the same parameter twice.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private ConfirmActionClickListener parent;

    ConfirmDialogListener(ConfirmActionClickListener translate) {
        this.parent = translate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // indexOf is a plain case-sensitive substring test. Example: url "x?a=1" with first goods
        // itemId 5 and orderId 7 and sellerId 9 becomes "x?a=1&itemid=5&OID=7&toUID=9".
        if (((ActionItem) this.parent.order.actions.get(1)).url.indexOf("itemid") < 0) {
            ActionItem actionItem = (ActionItem) this.parent.order.actions.get(1);
            actionItem.url += "&itemid=" + ((OrderGoods) this.parent.order.goods.get(0)).itemId;
        }
        if (((ActionItem) this.parent.order.actions.get(1)).url.indexOf("OID") < 0) {
            ActionItem actionItem = (ActionItem) this.parent.order.actions.get(1);
            actionItem.url += "&OID=" + ((OrderGoods) this.parent.order.goods.get(0)).orderId;
        }
        // toUID is checked and appended on actions.get(1), the action being run.
        if (((ActionItem) this.parent.order.actions.get(1)).url.indexOf("toUID") < 0) {
            ActionItem actionItem = (ActionItem) this.parent.order.actions.get(1);
            actionItem.url += "&toUID=" + this.parent.order.sellerId;
        }
        ((ActionItem) this.parent.order.actions.get(1)).needConfirm = false;
        ActionHandler.handle(this.parent.adapter.activity, (ActionItem) this.parent.order.actions.get(1), null);
    }
}
