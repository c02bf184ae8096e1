package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;

/**
 * A tap on a conversation opens its history (action type 240, "toUID=" the other side), for a
 * result: the history answers 60235, which reloads the list.
 */
final class ChatItemClickListener implements View.OnClickListener {
	private ListingAdapter adapter;
	private DynamicItem item;

	ChatItemClickListener(ListingAdapter adapter, DynamicItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		ActionItem action = new ActionItem();
		action.type = 240;
		action.title = item.contactName;
		action.actionParam = "toUID=" + item.id;
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		adapter.activity.startActivityForResult(intent, 0);
	}
}
