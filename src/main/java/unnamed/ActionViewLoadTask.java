/*
 * Builds the ActionView's content from its loaded model, then replays any bind request that came
 * in before loading finished. Layout type 0 adds one view per image item, lays them out and adds a
 * top-right row with one button per model button. Other layout types hand the whole model to
 * addGroupView. Afterwards it sets the activity title and marks the view done. If a bind is
 * pending, it calls bindItems with the saved arguments and clears the pending flag.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

public final class ActionViewLoadTask implements Runnable {
	final ActionView actionView;
		
	public ActionViewLoadTask(ActionView actionView) {
		this.actionView = actionView;
	}
		
	public final void run() {
		if(ActionView.getModel(actionView).layoutType == 0){
			int size = ActionView.getModel(actionView).items.size();
			for (int i = 0; i < size; i++) {
				try{
					// An item that fails to add, such as one that is not an ImageItem, is skipped
					// so the rest still render.
					ActionView.addItemView(actionView, ActionView.getContainer(actionView), (ImageItem) ActionView.getModel(actionView).items.get(i), i);
				}
				catch(Exception exception){
					//ignore
				}
			}
			
			ActionView.layoutItems(actionView);
			
			LinearLayout linearLayout = new LinearLayout(ActionView.getActivity(actionView));
			LayoutParams layoutParams2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			linearLayout.setLayoutParams(layoutParams2);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setGravity(Gravity.RIGHT|Gravity.TOP);
			
			// one button per action of the model, placed in a row at the top right
			if (ActionView.getModel(actionView).buttons != null && ActionView.getModel(actionView).buttons.size() > 0) {
				for (int j = 0; j < ActionView.getModel(actionView).buttons.size(); j++) {
					Button button = new Button(ActionView.getActivity(actionView));
					button.setBackgroundResource(R.drawable.detail_button);

					button.setTextColor(actionView.getResources().getColor(R.color.btncolor));
					button.setText(((ActionItem) ActionView.getModel(actionView).buttons.get(j)).name);
					button.setTextSize(20);
					button.setPadding(60, 15, 60, 15);
					button.setOnClickListener(new ItemClickListener3(this, (ActionItem) ActionView.getModel(actionView).buttons.get(j), ActionView.getModel(actionView).items));
					LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 20, 8, 0);

					linearLayout.addView(button, lp);
					// The row is removed and re-added after every button, so the container holds
					// it once, it holds all buttons, and it ends up after the item views.
					ActionView.getContainer(actionView).removeView(linearLayout);
					ActionView.getContainer(actionView).addView(linearLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				}
			}
		}
		else
		{
			ActionView.addGroupView(actionView, ActionView.getContainer(actionView), ActionView.getModel(actionView));
		}
		
		ActionView.getActivity(actionView).setTitleText(ActionView.getModel(actionView).title, null);
		
		ActionView.setDone(actionView, true);
		// The saved bind request is replayed once, and then the flag is cleared so it does not run
		// again.
		if (ActionView.isPending(actionView)) {
			actionView.bindItems(ActionView.getPendingItems(actionView), ActionView.getPendingParam(actionView), ActionView.getPendingFlag(actionView));
			ActionView.setPending(actionView, false);
		}
	}
}
