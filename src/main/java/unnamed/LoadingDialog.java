/*
 * Creates the loading dialog from a fixed style and layout, cancelable with back or a touch
 * outside it. The loading image's frame animation starts when the window gains focus.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;

public final class  LoadingDialog extends Dialog
{
  /**
   * Each create call replaces this shared reference, so onWindowFocusChanged starts the animation
   * in the most recently created dialog.
   */
  private static LoadingDialog instance = null;

  private LoadingDialog(Context context, int theme)
  {
    super(context, R.style.CustomDialog);
  }

  public static LoadingDialog create(Context context)
  {
    instance = new LoadingDialog(context, R.style.CustomDialog);
    instance.setContentView(R.layout.loading_dialog);
    instance.setCancelable(true);
    instance.setCanceledOnTouchOutside(true);
    instance.getWindow().getAttributes().gravity = 17;
    return instance;
  }

  public final void onWindowFocusChanged(boolean hasFocus)
  {
    if (instance != null)
    {
      AnimationDrawable animation = (AnimationDrawable)((ImageView)instance.findViewById(R.id.loadingImageView)).getBackground();
      animation.start();
    }
  }
}
