/*
 * Asks the user to confirm a delete when an item is long-pressed. It keeps the adapter, the entry
 * and the position, and builds a dialog that the back key cannot dismiss. The OK button gets a
 * DeleteConfirmClickListener and the cancel button a DeleteCancelClickListener, and both hold this
 * listener so they can reach those three values.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class DeleteLongClickListener implements View.OnLongClickListener {
    final ContentListAdapter owner;
    final GridEntry entry;
    final int position;

    DeleteLongClickListener(ContentListAdapter adapter, GridEntry entry, int position) {
        this.owner = adapter;
        this.entry = entry;
        this.position = position;
    }

    public final boolean onLongClick(View v) {
        (new AlertDialog.Builder(this.owner.activity))
                .setTitle(
                        owner.activity.getResources().getString(
                                R.string.prompt))
                .setMessage(
                        owner.activity.getResources().getString(
                                R.string.warnstring14))

                .setPositiveButton(
                        this.owner.activity.getResources().getString(
                                R.string.button_ok),
                        new DeleteConfirmClickListener(this))
                .setNegativeButton(
                        this.owner.activity.getResources().getString(
                                R.string.cancel),
                        new DeleteCancelClickListener(this))

                .setCancelable(false).show();

        // Returning false reports the long press as not consumed.
        return false;
    }
}
