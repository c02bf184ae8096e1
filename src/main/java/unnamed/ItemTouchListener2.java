/*
 * Gives press feedback for rows built by ModuleItemAdapter. Touch down paints the pressed color,
 * and any later action other than a move restores the row by reapplying the adapter's listStyle
 * and, for styles 8 and 9, its even/odd stripe by position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

final class ItemTouchListener2 implements View.OnTouchListener
{
    private ModuleItemAdapter adapter;
    private int position;

    ItemTouchListener2(ModuleItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so the pressed color stays while the
        // finger moves and is replaced on up or cancel.
        if (event.getAction() == 0)
        {
            v.setBackgroundColor(v.getResources().getColor(R.color.navitempressColor));
        }
        else if (event.getAction() != 2)
        {
            // A non-zero style is first reset to the unpressed color, then applyItemStyle runs;
            // style 0 goes straight to applyItemStyle.
            if (adapter.config.listStyle != 0) {
                v.setBackgroundColor(v.getResources().getColor(R.color.navitemunpressColor));
            }
            ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.config.listStyle);
            // Style 8 takes the alternate pair and style 9 the plain pair, the same mapping the
            // adapter uses at inflation; e.g. position 4 under style 8 gets altEvenColor.
            if (adapter.config.listStyle > 7)
            {
                if (adapter.config.listStyle == 8)
                {
                    if (position % 2 == 0)
                    {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altEvenColor);
                    }
                    else
                    {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altOddColor);
                    }
                }
                else if (adapter.config.listStyle == 9)
                {
                    if (position % 2 == 0)
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenColor);
                    else {
                        v.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddColor);
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's OpenItemClickListener still
        // receives the click.
        return false;
    }
}
