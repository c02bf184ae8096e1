/*
 * Retry button handler for the person detail error dialog: it starts a new background load of the
 * page and shows the page's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorTask outer;
    PersonDetailRetryListener(PersonDetailErrorTask task){ outer = task; }
    public void onClick(DialogInterface dialog, int which) {
        Thread thread = new Thread(PersonDetailPageView.getLoadRunnable(outer.outer.pageView));
        thread.start();
        PersonDetailPageView.getProgressDialog(outer.outer.pageView).show();
    }
}
