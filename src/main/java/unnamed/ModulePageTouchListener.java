package unnamed;

import android.view.MotionEvent;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.ModulePageLayout;

/**
 * 模块页面触摸监听
 */
public final class ModulePageTouchListener implements TouchListener {

	/** 模块页面布局句柄 */
	private ModulePageLayout layout;

	/** 活动句柄 */
	private BaseActivity cActivity;

	public ModulePageTouchListener(ModulePageLayout lmg, BaseActivity act) {
		layout = lmg;
		cActivity = act;
	}

	/**
	 * 页面触摸事件
	 */
	public final void onTouch(MotionEvent event) {
		// The activity is told first. The swipe layer then stops taking touches while the page is
		// locked, and takes them again once unlocked.
		cActivity.handleScreenTouch();
		if (ModulePageLayout.isTouchLocked(layout)) {
			cActivity.slidingView.setTouchable(false);
		} else {
			cActivity.slidingView.setTouchable(true);
		}
	}
}
