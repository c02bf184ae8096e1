/*
 * Click handler for the user layout. It looks up the current shake entry when clicked and passes
 * its first action to ActionHandler.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.CShakeView;

final class ShakeUserClickListener implements View.OnClickListener {

    private UpdateShakeViewTask task;

    ShakeUserClickListener(UpdateShakeViewTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handle(CShakeView.getActivity(task.view), (ActionItem) CShakeView.getCurrentEntry(task.view).actions.get(0), null);
    }
}
