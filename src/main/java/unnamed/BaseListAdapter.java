package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of entries: each row is made by createItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected AdapterCallback callback;
	protected List data;

	public BaseListAdapter(Context context, AdapterCallback callback, List data) {
		this.context = context;
		this.callback = callback;
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	/** Builds or refills the row at position. */
	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
