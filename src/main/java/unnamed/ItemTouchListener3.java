package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ItemTouchListener3 implements View.OnTouchListener
{
	ItemTouchListener3(ItemListAdapter2 adapter)
	{}

	/**
	 * Highlights the row while pressed. Any event other than down or move restores the normal
	 * colour, including up and cancel. Returning false lets the click listeners still fire.
	 */
	public final boolean onTouch(android.view.View v,
			android.view.MotionEvent event) 
	{
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
		}
		else if ( event.getAction() != MotionEvent.ACTION_MOVE )
		{
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		
		return false;
	}
	
}
