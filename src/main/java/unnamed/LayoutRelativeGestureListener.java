package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valrador.client2783702.component.LayoutRelative;

/**
 * 相对布局手势事件监听
 */
public final class LayoutRelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    /** 相对布局句柄 */
    private LayoutRelative layout;
    
    public LayoutRelativeGestureListener(LayoutRelative lRly){
        layout = lRly;
    }

    /**
     * 滚动事件处理
     */
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Either event can be null, and such scrolls are not consumed.
        if (e1 == null || e2 == null) {
            return false;
        }
        if (!layout.slideEnabled || !layout.touchEnabled) {
            return false;
        }
        if (!LayoutRelative.isSliding(layout) && LayoutRelative.getSlideListener(layout) != null) {
            LayoutRelative.getSlideListener(layout);
        }
        // Consumed only for a rightward drag with under 6 px of vertical drift. From (100,50) to
        // (140,53) is consumed; to (140,57) is not.
        return e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6F;
    }

    /**
     * 落下事件处理
     */
    public final boolean onDown(MotionEvent event) {
        // Sliding starts only when both slide and touch are enabled.
        if (layout.slideEnabled && layout.touchEnabled) {
        	LayoutRelative.setSliding(layout, true);
        }
        return super.onDown(event);
    }
}
