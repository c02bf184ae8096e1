package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

/**
 * A tap on a message's sender picture shows that picture large in a dialog; a tap beside it closes
 * it.
 */
final class ChatImageOpenListener implements View.OnClickListener {
	private ChatMessageAdapter adapter;
	private ChatMessage message;

	ChatImageOpenListener(ChatMessageAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", message.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
