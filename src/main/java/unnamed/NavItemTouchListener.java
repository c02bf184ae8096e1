/*
 * Gives press feedback for rows of a ListAdapter2. Touch down paints the pressed color, and any
 * later action other than a move restyles the row through applyItemStyle with the owner's
 * listStyle and, for styles 8 and 9, restripes it by position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

final class NavItemTouchListener
        implements View.OnTouchListener {
    private ListAdapter2 owner;
    private int position;

    NavItemTouchListener(ListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so moving keeps the pressed color and only
        // up or cancel restores the row.
        if (event.getAction() == 0) {
            v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
        } else if (event.getAction() != 2) {
            // A non-zero style is reset to the unpressed color before applyItemStyle runs; style 0
            // goes straight to applyItemStyle.
            if (this.owner.style.listStyle != 0) {
                v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
            }
            ModulePageLayout.applyItemStyle(this.owner.layout, v, this.owner.style.listStyle);
            // Here style 8 takes evenColor/oddColor and style 9 the alternate pair; e.g. position
            // 4 under style 9 gets altEvenColor.
            if (this.owner.style.listStyle > 7) {
                if (this.owner.style.listStyle == 8) {
                    if (this.position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(this.owner.layout).evenColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(this.owner.layout).oddColor);
                    }
                } else if (this.owner.style.listStyle == 9) {
                    if (this.position % 2 == 0) {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(this.owner.layout).altEvenColor);
                    } else {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(this.owner.layout).altOddColor);
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's click handling still runs.
        return false;
    }
}
