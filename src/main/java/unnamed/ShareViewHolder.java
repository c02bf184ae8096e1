/*
 * Holds a share cell's icon and label views, so ShareGridAdapter skips the findViewById lookups
 * when the cell is reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.ShareActivity;

public final class ShareViewHolder
{

    ImageView icon;
    TextView label;

    ShareViewHolder(ShareActivity shareActivity)
    {
    }
}
