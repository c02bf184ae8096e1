package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrador.client2783702.component.ModulePageLayout;

/**
 * 模块页面翻转处理
 */
public final class ModulePageFlipHandler extends Handler {

    /** 模块页面布局句柄 */
    private ModulePageLayout layout;

    /** 页面数量 */
    private int pageCount;

    /** 轮询视图句柄 */
    private ModuleRollerView pageViews;

    /** 动画句柄 */
    private AnimationHolder animationHolder;

    /** 页面适配器句柄 */
    private RollerAdapter pageAdapter;

    /** 复用视图句柄（始终为空） */
    private View currentView;

    public ModulePageFlipHandler(ModulePageLayout lmg, int pageSum, ModuleRollerView lrv, AnimationHolder adh, RollerAdapter adpt, View view) {
        layout = lmg;
        pageCount = pageSum;
        pageViews = lrv;
        animationHolder = adh;
        pageAdapter = adpt;
        // The view argument is ignored, so the adapter is always given null to reuse.
        currentView = null;
    }

    /**
     * 消息处理，切换到下一页
     */
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 1 flips the page; other messages are ignored.
        if (msg.what != 1){
        	return;
        }
        if (pageCount > 1) {
            pageViews.roller.setAnimation(animationHolder.flipAnimation);
            pageViews.roller.firstContainer.removeAllViews();
            pageViews.roller.secondContainer.removeAllViews();

            // The last page pairs with page 0 and the index wraps. With 3 pages, index 2 shows 2
            // then 0 and resets to 0; index 0 shows 0 then 1.
            if ((ModulePageLayout.getCurrentIndex(layout) + 1) >= pageCount) {
                pageViews.roller.firstContainer.addView(pageAdapter.getView(ModulePageLayout.getCurrentIndex(layout), currentView, null));
                pageViews.roller.secondContainer.addView(pageAdapter.getView(0, currentView, null));
                ModulePageLayout.setCurrentIndex(layout, 0);
            } else {
                pageViews.roller.firstContainer.addView(pageAdapter.getView(ModulePageLayout.getCurrentIndex(layout), currentView, null));
                pageViews.roller.secondContainer.addView(pageAdapter.getView((ModulePageLayout.getCurrentIndex(layout) + 1), currentView, null));
                ModulePageLayout.incrementIndex(layout);
            }
        } else {
            // A single page is shown without the flip animation.
            pageViews.roller.firstContainer.addView(pageAdapter.getView(ModulePageLayout.getCurrentIndex(layout), currentView, null));
        }
    }
}
