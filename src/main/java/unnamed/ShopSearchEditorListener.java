/*
 * Runs a search when the keyboard's search action is pressed in the shop home search box, then
 * resets the box. The steps use the home view's shared state in order. Searching is turned on,
 * editing off, the keyboard hidden, the area index set to 0 and the keyword stored. The search
 * then runs, after which the keyword, text and width are cleared and the box made unfocusable.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class ShopSearchEditorListener implements TextView.OnEditorActionListener {

    private WeShopShopHomeView view;

    public ShopSearchEditorListener(WeShopShopHomeView homeView) {
        this.view = homeView;
    }

    @Override
    public boolean onEditorAction(TextView textview, int keyCode, KeyEvent event) {
        // Other editor actions fall through untouched.
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            // 是否启动搜索
            WeShopShopHomeView.setSearching(view, true);
            // 退出编辑状态
            WeShopShopHomeView.setEditing(view, false);

            InputMethodManager imm = (InputMethodManager) WeShopShopHomeView.getActivity(view)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Needs a focused view in the activity; a null from getCurrentFocus would throw here.
            imm.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // 商品所处的区域
            WeShopShopHomeView.setAreaIndex(view, 0);
            // 商品名称
            if (!WeShopShopHomeView.getSearchBox(view).getText().equals("")) {
                // The keyword must be stored before the search call, which reads it back through
                // getSearchKeyword; it is cleared only afterwards.
                WeShopShopHomeView.setKeyword(view, WeShopShopHomeView.getSearchBox(view).getText().toString());
            } else {
                WeShopShopHomeView.setKeyword(view, "");
            }

            //启动搜索
            view.search(WeShopShopHomeView.getSearchKeyword(view), "",
                    WeShopShopHomeView.getSearchArea(view));

            // 清空关键字
            WeShopShopHomeView.setKeyword(view, "");
            // 获取搜索框布局参数
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view)
                    .getLayoutParams();
            // 设置搜索框宽度
            params1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // 清空编辑框内容
            WeShopShopHomeView.getSearchBox(view).setText("");

            // Width goes back to wrap content after the text is cleared, so the box shrinks to its
            // empty size.
            WeShopShopHomeView.getSearchBox(view).setLayoutParams(params1);
            // 设置搜索框不可编辑
            WeShopShopHomeView.getSearchBox(view).setFocusable(false);
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

};
