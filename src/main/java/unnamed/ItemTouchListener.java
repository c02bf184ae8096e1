/*
 * Gives a rounded-list row a pressed or released background that fits its place in the list,
 * judged against the adapter's current item count.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ItemTouchListener implements View.OnTouchListener {
  private OptionListAdapter owner;
  private int position;

  ItemTouchListener(OptionListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  public final boolean onTouch(View view, MotionEvent event) {
    // Shape choice: a lone row gets the fully rounded image, the first row the top image, the last
    // the bottom image, any other the center image. For example, with three items, position 2 gets
    // bottom.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (position == 0) {
        if (position == owner.items.size() - 1) {
          view.setBackgroundResource(R.drawable.roundlistview_item_round_down);
        } else {
          view.setBackgroundResource(R.drawable.roundlistview_item_top_down);
        }
      } else if (position == owner.items.size() - 1) {
        view.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
      } else {
        view.setBackgroundResource(R.drawable.roundlistview_item_center_down);
      }
    } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
      if (position == 0) {
        if (position == owner.items.size() - 1) {
          view.setBackgroundResource(R.drawable.roundlistview_item_round_up);
        } else {
          view.setBackgroundResource(R.drawable.roundlistview_item_top_up);
        }
      } else if (position == owner.items.size() - 1) {
        view.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
      } else {
        view.setBackgroundResource(R.drawable.roundlistview_item_center_up);
      }
    }
    // Returning false leaves the event unconsumed, so the view's own handling, such as clicks,
    // still runs.
    return false;
  }
}
