/*
 * Caches the four views of one message row so getView can skip repeated lookups; the constructor
 * keeps no state.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

public final class ChatViewHolder {
	ChatViewHolder(WeShopMessageHistroyListView owner) {
	}

	ImageView image;

	TextView text;
	
	TextView time;
	
	ImageView attach;
}
