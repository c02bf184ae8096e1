/*
 * Highlights a row while it is pressed. ACTION_DOWN sets listcolor_press, and any action except
 * ACTION_MOVE, such as UP or CANCEL, restores listcolor1.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class PressHighlightTouchListener implements View.OnTouchListener{

	PressHighlightTouchListener(PersonDetailAdapter adapter){
		
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        }else if(event.getAction() !=MotionEvent.ACTION_MOVE ){
        	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }  
        // Returning false leaves the event unconsumed, so the row's click handling still runs.
        return false;
	}

}
