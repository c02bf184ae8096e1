/*
 * Sets up the activity window for the Cordova page and starts it. It applies fullscreen or titled
 * mode and the orientation from the page config, schedules SplashHider after the splash time, then
 * loads the start page from the app's assets.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

import org.apache.cordova.CordovaWebView;

public final class CordovaStarter implements Runnable {
    
    final main activity;
    
    public CordovaStarter(main activity) {
        this.activity = activity;
    }

    public void run() {
        // set a title bar and window properties
        if (main.getPageConfig(activity).cordova.fullscreen) {
            // FLAG_FORCE_NOT_FULLSCREEN is cleared first so it cannot override the fullscreen flag
            // set below.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // requestWindowFeature only takes effect if it is called before the window's content
            // is added.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                              WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.setTitle(R.string.ready2load);
        }
        
        // set screen orientation if applicable
        if (main.getPageConfig(activity).cordova.landscape) {
            // Landscape is checked first, so it wins when both flags are set; with neither set,
            // the orientation is left unchanged.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if (main.getPageConfig(activity).cordova.portrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        // show splash screen for a time
        int splashTime = main.getPageConfig(activity).cordova.splashTime;
        // A splash time of zero or less falls back to 3000 ms, so 0 becomes 3000.
        if (splashTime<=0) {
            splashTime = 3000;
        }

        // new Handler() binds to the calling thread's Looper, so SplashHider runs on this thread
        // once the delay passes.
        new Handler().postDelayed(new SplashHider(this), splashTime);
        
        // load the start page from the app's assets
        activity.cordovaWebView = (CordovaWebView) activity.findViewById(R.id.cordovaWebView);
        // startPage is appended as it stands to the www assets folder path.
        activity.cordovaWebView.loadUrl("file:///android_asset/www/" + main.getPageConfig(activity).cordova.startPage);
    }
}
