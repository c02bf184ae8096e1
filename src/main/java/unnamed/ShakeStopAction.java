/*
 * Stop callback that halts the shake view's detector, the counterpart of ShakeStartAction.
 */
package unnamed;

import com.valrador.client2783702.view.CShakeView;

public final class ShakeStopAction implements StopAction {

    private CShakeView view;

    public ShakeStopAction(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void execute() {
        CShakeView.getShakeDetector(this.view).stop();
    }
}
