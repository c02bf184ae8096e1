/*
 * Caches the views of one comment row so the adapter finds them once per inflated row. The adapter
 * fills every field before tagging the row, and the constructor keeps nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class CommentViewHolder {

    RoundImageView avatar;

    TextView typeLabel;

    TextView nameView;
    TextView dateView;
    TextView typeInfoView;

    View lineView;
    LinearLayout commentLayout;
    LinearLayout infoLayout;

    ImageView imageView;

    CommentViewHolder(WeShopPersonalCenterView personalCenterView) {

    }
}
