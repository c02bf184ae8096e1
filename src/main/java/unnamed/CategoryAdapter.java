/*
 * Feeds a two-level category list into an ExpandableListView: groups holds CategoryGroup objects,
 * each with a children list of CategoryItem. Group and child rows are inflated once and then
 * reused through a holder stored in the row's tag. A group's arrow is hidden when it has no
 * children. Every bind of a child row attaches a fresh ChildClickListener carrying that row's
 * item, so a recycled row never keeps the previous item. The panel field lets the listeners reach
 * the owning CategoryListView.
 */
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

final class CategoryAdapter extends BaseExpandableListAdapter {
	/**
	 * 分类列表
	 */
	private ArrayList groups = new ArrayList();

	private BaseActivity activity;
	final CategoryListView panel;
	private LayoutInflater inflater;

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return ((CategoryItem) ((CategoryGroup) this.groups.get(groupPosition))
				.children.get(childPosition));
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return ((CategoryGroup) this.groups.get(groupPosition));
	}

	public CategoryAdapter(CategoryListView panel,
			BaseActivity activity, ArrayList groups) {
		this.panel = panel;
		this.activity = activity;
		this.groups = groups;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Ids are plain positions within the group, matching hasStableIds returning false.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return ((CategoryGroup) this.groups.get(groupPosition)).children.size();
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		CategoryChildHolder holder;
		// First use of a row: inflate the child layout and cache its name view in a holder on the
		// tag; recycled rows take that holder back from the tag.
		if (convertView == null) {
			holder = new CategoryChildHolder(this.panel);
			convertView = this.inflater.inflate(R.layout.categorie_child_item,
					null);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.name));
			convertView.setTag(holder);
		} else {
			holder = (CategoryChildHolder) convertView
					.getTag();
		}
		CategoryGroup group = (CategoryGroup) this.groups.get(groupPosition);
		CategoryItem item = ((CategoryItem) group.children.get(childPosition));
		// Null or empty names clear the text.
		if ((item.name != null) && (!item.name.equals(""))) {
			holder.nameView.setText(item.name);
		} else {
			holder.nameView.setText("");
		}
		// A new listener on each bind ties the click to this item; for example, reusing a row for
		// child 2 replaces the listener made earlier for child 0.
		convertView.setOnClickListener(new ChildClickListener(
				this, item));

		return convertView;
	}

	@Override
	public final int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isGroupExpanded,
			View convertView, ViewGroup parent) {
		CategoryGroupHolder holder;
		if (convertView == null) {
			holder = new CategoryGroupHolder(this.panel);
			convertView = this.inflater.inflate(R.layout.categorie_group_item,
					null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.imageview);
			convertView.setTag(holder);
		} else {
			holder = (CategoryGroupHolder) convertView
					.getTag();
		}
		CategoryGroup group = (CategoryGroup) this.groups.get(groupPosition);
		// INVISIBLE keeps the arrow's space in the row, unlike GONE, while hiding it for groups
		// that cannot expand.
		if (group.children.size() == 0) {
			holder.arrowView.setVisibility(View.INVISIBLE);
		} else {
			holder.arrowView.setVisibility(View.VISIBLE);
		}
		// Clearing matters for recycled rows, which would otherwise keep the previous group's
		// name.
		if ((group.name != null) && (!group.name.equals("")))
			holder.nameView.setText(group.name);
		else
			holder.nameView.setText("");
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list treat child rows as selectable; the clicks themselves go to
		// the listener set in getChildView.
		return true;
	}
}
