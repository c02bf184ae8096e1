package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ImgTxtButton;

/**
 * 图文按钮触摸监听
 */
public final class ImgTxtButtonTouchListener implements View.OnTouchListener {

	public ImgTxtButtonTouchListener(ImgTxtButton ib){}

	/**
	 * 如果有按下消息，则设置字体颜色为选中颜色
	 * 如果有抬起消息，则设置字体颜色为正常颜色
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		// The view needs a TextView tagged "mText". Only down and up change the colour.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
		}
		// Returning false leaves the event to normal click handling.
		return false;
	}

}
