package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;

/**
 * Two-level adapter over CategoryGroup and CategoryItem. Ids are plain positions, so hasStableIds
 * returns false.
 */
final class CategoryAdapter extends BaseExpandableListAdapter {
	/**
	 * 分类列表
	 */
	private ArrayList groups = new ArrayList();

	private BaseActivity activity;
	final CategoryListView panel;
	private LayoutInflater inflater;

	@Override
	public final Object getChild(int paramInt1, int paramInt2) {
		return ((CategoryItem) ((CategoryGroup) this.groups.get(paramInt1))
				.children.get(paramInt2));
	}

	@Override
	public final Object getGroup(int paramInt) {
		return ((CategoryGroup) this.groups.get(paramInt));
	}

	public CategoryAdapter(CategoryListView paramCategoryListView,
			BaseActivity paramBaseActivity, ArrayList paramArrayList) {
		this.panel = paramCategoryListView;
		this.activity = paramBaseActivity;
		this.groups = paramArrayList;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * The position is the id. It is unique only within one group.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildrenCount(int paramInt) {
		return ((CategoryGroup) this.groups.get(paramInt)).children.size();
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CategoryChildHolder localCategoryChildHolder;
		// Recycled rows keep their CategoryChildHolder in the view tag, which saves repeated
		// findViewById calls.
		if (convertView == null) {
			localCategoryChildHolder = new CategoryChildHolder(this.panel);
			convertView = this.inflater.inflate(R.layout.categorie_child_item,
					null);
			localCategoryChildHolder.nameView = ((TextView) convertView
					.findViewById(R.id.name));
			convertView.setTag(localCategoryChildHolder);
		} else {
			localCategoryChildHolder = (CategoryChildHolder) convertView
					.getTag();
		}
		CategoryGroup group = (CategoryGroup) this.groups.get(groupPosition);
		CategoryItem item = ((CategoryItem) group.children.get(childPosition));
		// Null or empty names clear the text.
		if ((item.name != null) && (!item.name.equals(""))) {
			localCategoryChildHolder.nameView.setText(item.name);
		} else {
			localCategoryChildHolder.nameView.setText("");
		}
		// The listener is set on every bind, so a recycled row always opens its current item
		// rather than the one it showed before.
		convertView.setOnClickListener(new ChildClickListener(
				this, item));

		return convertView;
	}

	@Override
	public final int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public final long getGroupId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isGroupExpanded,
			View convertView, ViewGroup parent) {
		CategoryGroupHolder localCategoryGroupHolder;
		if (convertView == null) {
			localCategoryGroupHolder = new CategoryGroupHolder(this.panel);
			convertView = this.inflater.inflate(R.layout.categorie_group_item,
					null);
			localCategoryGroupHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			localCategoryGroupHolder.arrowView = (ImageView) convertView
					.findViewById(R.id.imageview);
			convertView.setTag(localCategoryGroupHolder);
		} else {
			localCategoryGroupHolder = (CategoryGroupHolder) convertView
					.getTag();
		}
		CategoryGroup group = (CategoryGroup) this.groups.get(groupPosition);
		// INVISIBLE rather than GONE keeps the arrow's space, so leaf and parent group names stay
		// aligned.
		if (group.children.size() == 0) {
			localCategoryGroupHolder.arrowView.setVisibility(View.INVISIBLE);
		} else {
			localCategoryGroupHolder.arrowView.setVisibility(View.VISIBLE);
		}
		if ((group.name != null) && (!group.name.equals("")))
			localCategoryGroupHolder.nameView.setText(group.name);
		else
			localCategoryGroupHolder.nameView.setText("");
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	/**
	 * Children report selectable; clicks are handled by the row listener set in getChildView.
	 */
	@Override
	public final boolean isChildSelectable(int paramInt1, int paramInt2) {
		return true;
	}
}
