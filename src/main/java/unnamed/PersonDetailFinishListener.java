/*
 * Error dialog button handler that finishes the activity hosting the person detail page, which it
 * reaches through the error task.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.PersonDetailPageView;

final class PersonDetailFinishListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorTask outer;
    PersonDetailFinishListener(PersonDetailErrorTask task){ outer = task; }
    public void onClick(DialogInterface dialog, int which)
    {
        PersonDetailPageView.getActivity(outer.outer.pageView).finish();
    }
}
