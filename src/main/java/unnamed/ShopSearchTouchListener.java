/*
 * On every touch of its view, hides the soft keyboard and stops the home list's scrolling. When
 * the search box text is blank after trimming, it also shrinks the box to wrap content and makes
 * it unfocusable. It then ends editing and hides the keyboard using the touched view's window
 * token.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class ShopSearchTouchListener implements View.OnTouchListener {

    private WeShopShopHomeView view;

    public ShopSearchTouchListener(WeShopShopHomeView homeView) {
        this.view = homeView;
    }

    /**
     * A box holding only spaces counts as empty, since the text is trimmed before the check.
     */
    @Override
    public final boolean onTouch(View touchedView, MotionEvent event) {
        // 如果软键盘正在显示，隐藏软键盘
        WeShopShopHomeView.getActivity(view).hideSoftInput();
        // 停止滑动
        WeShopShopHomeView.getListView(view).stopScroll();

        // 当还未输入关键字时
        if ("".equals(WeShopShopHomeView.getSearchBox(view).getText().toString()
                .trim())) {
            // 获取搜索框的布局参数
            RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view)
                    .getLayoutParams();
            // 设置搜索框宽度
            param1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // 更新视图
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(param1);
            // 设置搜索框不可编辑
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
            // 退出编辑状态
            WeShopShopHomeView.setEditing(view, false);

            // 关闭软键盘
            InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the touched view, which is attached to the same window.
            imm.hideSoftInputFromWindow(touchedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Returning false never consumes the touch, so the touched view still handles the event
        // itself.
        return false;
    }

};
