/*
 * Data callback that starts the shake view's detector; ShakeStopAction is the matching callback
 * that stops it.
 */
package unnamed;

import com.valrador.client2783702.view.CShakeView;

public final class ShakeStartAction implements DataCallback {

    private CShakeView view;

    public ShakeStartAction(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void onData() {
        CShakeView.getShakeDetector(this.view).start();
    }
}
