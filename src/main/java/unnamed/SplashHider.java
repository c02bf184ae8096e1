/*
 * Ends the Cordova splash: hides the splash view and shows the Cordova view, reaching the activity
 * through the starter that scheduled it.
 */
package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class SplashHider implements Runnable {
    private CordovaStarter starter;
    
    SplashHider(CordovaStarter starter) {
        this.starter = starter;
    }

    public void run() {
        starter.activity.findViewById(R.id.splash).setVisibility(View.GONE);
        
        // show cordova view
        starter.activity.findViewById(R.id.cordovaView).setVisibility(View.VISIBLE);
    }
}
