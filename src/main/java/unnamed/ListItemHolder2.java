/*
 * Holds one list row's widgets so createItemView looks them up once per inflated row; the
 * constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.view.MListView;

public final class ListItemHolder2
{
	ImageView icon;
    TextView title;
    TextView originalPrice;
    TextView promotionPrice;
    TextView dealNumber;
    ImageView source;
    TextView status;
    
    ListItemHolder2(MListView o) 
    {
    	
    }
}
