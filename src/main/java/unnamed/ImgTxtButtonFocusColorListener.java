package unnamed;

import android.view.View;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ImgTxtButton;

/**
 * 图文按钮焦点颜色监听
 */
public final class ImgTxtButtonFocusColorListener implements View.OnFocusChangeListener {

	public ImgTxtButtonFocusColorListener(ImgTxtButton ib){}

	/**
	 * 获取或丢失焦点时变换图文颜色
	 */
	public final void onFocusChange(View view, boolean hasFocus) {
		// The view must hold a TextView tagged "mText", or this throws. Focused text uses the
		// pressed colour.
		if (hasFocus) {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
		} else {
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
		}
	}

}
