package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrador.client2783702.view.CListGridImgTxtView;

/**
 * Handles a choice in the page-result dialog.
 */
public final class DialogItemClickListener implements
        DialogInterface.OnClickListener {

    private CListGridImgTxtView view;

    private ActionDialogInfo result;
    private Context context;
    private CharSequence[] items;

    public DialogItemClickListener(CListGridImgTxtView view1,
                                   ActionDialogInfo pageResult, Context ctx, CharSequence[] choices) {
        this.view = view1;
        this.result = pageResult;
        this.context = ctx;
        this.items = choices;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 取消弹出框
        CListGridImgTxtView.getProgressDialog(this.view).dismiss();

        // Indexes below items.size() map one to one to actions. The index equal to the size is
        // Retry, and only while reloadable is false. For example, with 2 actions, 0 and 1 run actions
        // and 2 reloads.
        if (which < this.result.items.size()) {
            ActionHandler.handle(this.context, (ActionItem) this.result.items.get(which), null);
        } else if (which == this.result.items.size() && !this.result.reloadable) {
            (new Thread(CListGridImgTxtView.getLoadTask(view))).start();
        } else {
            CharSequence[] items = this.items;
        }


    }
}
