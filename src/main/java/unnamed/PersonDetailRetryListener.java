package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.PersonDetailPageView;

/**
 * Dialog button that starts the person page load again on a new thread.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorTask outer;
    PersonDetailRetryListener(PersonDetailErrorTask paramPersonDetailFatalError){ outer = paramPersonDetailFatalError; }
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Thread localThread = new Thread(PersonDetailPageView.getLoadRunnable(outer.outer.pageView));
        localThread.start();
        // The progress dialog is shown after the thread starts.
        PersonDetailPageView.getProgressDialog(outer.outer.pageView).show();
    }
}
