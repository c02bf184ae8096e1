/*
 * Gives a list row pressed feedback. On press it paints the pressed color, and on move it changes
 * nothing. On release or any other action it restores a background chosen by the select-city
 * view's current level and this row's mode.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopSelectCityView;

final class TouchHighlightListener implements View.OnTouchListener {
    private CityListAdapter owner;
    private int mode;

    TouchHighlightListener(
            CityListAdapter owner,
            int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(
            View view,
            MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 当按下时
            view.setBackgroundColor(
                    view.getResources().getColor(R.color.listcolor_press));

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 当移动时

        } else {
            // 当松开时或其他情况
            switch (WeShopSelectCityView.getLevel(owner.cityView)) {

                case 1:
                    if (mode == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(owner.cityView).getString(R.color.listcolor2)));
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                    }
                    break;

                case 2:
                    if (mode == 0) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(owner.cityView).getString(R.color.listcolor2)));
                    } else if (mode == 1) {
                        // The color resource is read as a string such as #ffRRGGBB. Replacing
                        // "#ff" with "#7f" drops the alpha to 0x7f, about half; a string that does
                        // not contain "#ff" stays unchanged.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(owner.cityView).getString(R.color.listcolor2)
                                .replace("#ff", "#7f")));
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                    }
                    break;

                // Levels other than 1 and 2 always restore white.
                default:
                    view.setBackgroundColor(Color.WHITE);
                    break;
            }
        }

        // Returning false leaves the touch unconsumed, so the row's click handling still runs
        // after the color change.
        return false;
    }
}
