package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The shop home's goods list: knows whether its last page is shown and can stop a fling. */
public final class ShopGoodsListView extends ListView {
	public boolean lastPage;

	public ShopGoodsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void stopScroll() {
		smoothScrollBy(0, 0);
	}
}
