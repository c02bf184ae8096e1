/*
 * Plain holder for the views of one comment row, from avatar and name to the image grid; the
 * constructor ignores the adapter it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.component.LayoutImageView;

final class CommentViewHolder2
{
    ImageView avatarView;
    TextView nameView;
    ImageView picView;
    TextView timeView;
    TextView contentView;
    ImageView expandIcon;
    TextView countView;
    LayoutImageView imageGrid;

    CommentViewHolder2(CommentAdapter2 commentadapter)
    {
    }
}
