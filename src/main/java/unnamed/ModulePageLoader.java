/*
 * Applies the page config's module page to the module container. It sets the background color and
 * starts an asynchronous background image fetch when these are given, then builds the module
 * layout. Only if that succeeds does it show the layout in place of the splash and logo and mark
 * the content ready.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class ModulePageLoader implements Runnable {

	private main activity;
	
	public ModulePageLoader(main activity) {
		this.activity = activity;
	}

	public final void run() {
        // check background color
        if (main.getPageConfig(activity).modulePage.backgroundColor != 0) {
            main.getModuleContainer(activity).setBackgroundColor(main.getPageConfig(activity).modulePage.backgroundColor);
        }
        // check background image
        if (main.getPageConfig(activity).modulePage.backgroundImage != null && !main.getPageConfig(activity).modulePage.backgroundImage.equals("")) {
            new IconFetchTask(activity, main.getModuleContainer(activity), main.getPageConfig(activity).modulePage.backgroundImage).execute();
        }
        ImageUtils.log("addModulePage          1");
        // add module layout
        if (main.getModuleBuilder(activity).addModulePage(main.getPageConfig(activity).modulePage, null)) {
            // if successful, show it
            main.getModuleContainer(activity).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.splash).setVisibility(View.GONE);
            activity.findViewById(R.id.logoview).setVisibility(View.GONE);
            activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
            
            main.setContentReady(true);
            // If addModulePage returns false, nothing is shown and the ready and loading state
            // stay as they were.
            main.setLoading(activity, false);
        }
	}
}
