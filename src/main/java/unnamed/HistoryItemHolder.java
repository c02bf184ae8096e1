/*
 * Holds the avatar and text views of one message history row for reuse; the constructor argument
 * is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopMessageLastListView;

public final class HistoryItemHolder {
    ImageView avatar;
    TextView lblContact;
    TextView lblMessage;
    TextView msgCount;
    TextView lblDate;

    HistoryItemHolder(WeShopMessageLastListView weShopMessageLastListView) {
    }
}
