package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.valrador.client2783702.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Posted to the view's handler, so it runs on the main thread; toggleSoftInput shows the keyboard
 * if hidden and hides it if shown.
 */
public final class SoftInputToggler extends TimerTask {

    private WeShopShopHomeView view;

    public SoftInputToggler(WeShopShopHomeView homeView) {
        this.view = homeView;
    }

    @Override
    public void run() {
        InputMethodManager imm =
                (InputMethodManager) WeShopShopHomeView.getActivity(view)
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

        // 弹出软键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
