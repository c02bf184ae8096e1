/*
 * Starts an appeal submission when its button is clicked. It shows the activity's progress dialog,
 * then runs SubmitArgueRunnable on a new thread, which dismisses that dialog when it finishes.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.WeShopArgueActivity;

/**
 * 提交申诉按钮监听器。
 * 显示等待对话框，并在新线程中提交数据。
 */
public final class ArgueSubmitListener implements android.view.View.OnClickListener {

    final WeShopArgueActivity activity;

    public ArgueSubmitListener(WeShopArgueActivity weShopArgueActivity) {
        this.activity = weShopArgueActivity;
    }

    @Override
    public final void onClick(View v) {
        WeShopArgueActivity.getProgressDialog(this.activity).show();
        new Thread(new SubmitArgueRunnable(this)).start();
    }


}
