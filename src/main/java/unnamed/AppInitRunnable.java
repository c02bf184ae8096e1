/*
 * Calls MyApplication.setFlag with false on the given application whenever this runnable is run,
 * on whichever thread runs it.
 */
package unnamed;

import com.valrador.client2783702.MyApplication;

public final class AppInitRunnable implements Runnable {
    private MyApplication application;

    public AppInitRunnable(MyApplication applicationIn) {
        application = applicationIn;
    }

    @Override
    public final void run() {
        MyApplication.setFlag(application,false);
    }
}
