/*
 * Click listener that finishes the given appeal activity and returns the user to the previous
 * screen; it sets no result before finishing.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.WeShopArgueActivity;

/**
 * 按钮点击监听器：返回上一个Activity。
 */
public final class FinishClickListener2 implements android.view.View.OnClickListener {

    private WeShopArgueActivity activity;

    public FinishClickListener2(WeShopArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
