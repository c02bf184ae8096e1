/*
 * Slide-in category panel for the shop home view: an ExpandableListView with a header row, plus a
 * dismiss area. populate installs a CategoryAdapter, expands each group that has children and
 * installs GroupClickListener. show and hide start the enter and exit animations, guarded by the
 * shown and animating flags that the animation listeners update. Clicks on the header, dismiss
 * area, groups and children go to separate listener classes that reach back into this panel and
 * its homeView.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryListView extends RelativeLayout {
	ExpandableListView listView;

	CategoryAdapter adapter;

	LinearLayout dismissView;

	final WeShopShopHomeView homeView;
	private Animation hideAnimation; // 菜单隐藏动画
	private Animation showAnimation; // 菜单显示动画
	/**
	 * Set while an animation runs; while true, show and hide do nothing, so a second tap
	 * mid-animation cannot restart it.
	 */
	boolean animating = false;
	/**
	 * Becomes true when the show animation ends; hide acts only while it is true.
	 */
	boolean shown = false;

	public CategoryListView(WeShopShopHomeView homeView,
			Context context) {
		super(context);
		this.homeView = homeView;
		inflate(context, R.layout.classify_view, this);
		this.listView = ((ExpandableListView) findViewById(R.id.listview));
		TextView header = new TextView(context);
		header.setBackgroundColor(context.getResources().getColor(
				R.color.groupclassifycolor));
		header.setPadding(20, 15, 5, 5);
		header.setTextSize(20.0F);
		header.setTextColor(Resources.getSystem().getColor(
				android.R.color.white));
		header.setText(context.getResources().getString(
				R.string.allclassify));
		// The header is added here, before populate sets an adapter, which older Android versions
		// require for addHeaderView.
		this.listView.addHeaderView(header);
		this.dismissView = ((LinearLayout) findViewById(R.id.dismiss));
		this.hideAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_exit_h);
		this.showAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_enter_h);
		// The show duration is fixed at 400 ms to match the delay posted in CategoryAnimListener.
		this.showAnimation.setDuration(400L);
		this.showAnimation.setAnimationListener(new CategoryAnimListener(this));
		this.hideAnimation.setAnimationListener(new CategoryHideAnimListener(this));
		this.dismissView.setOnClickListener(new CategoryDismissClickListener(this));
		header.setOnClickListener(new AllCategoryClickListener(this));
	}

	public final void populate(BaseActivity activity,
			ArrayList groups) {
		this.adapter = new CategoryAdapter(this, activity,
				groups);
		this.listView.setAdapter(this.adapter);
		int i = 0;
		while (true) {
			if (i >= groups.size()) {
				break;
			}
			// Only groups with children are expanded; for example, with groups of 3, 0 and 2
			// children, positions 0 and 2 open and position 1 stays collapsed.
			if (((CategoryGroup) groups.get(i)).children.size() != 0) {
				this.listView.expandGroup(i);
			}
			i++;
		}
		this.listView.setOnGroupClickListener(new GroupClickListener(this,
				groups));
	}

	public final void show() {
		// Ignored while already shown or mid-animation.
		if ((!this.shown) && (!this.animating)) {
			this.listView.setVisibility(View.VISIBLE);
			this.listView.startAnimation(this.showAnimation);
		}
	}

	public final void hide() {
		// Only acts when shown and not animating.
		if ((this.shown) && (!this.animating)) {
			// The dismiss area is hidden at once, before the exit animation starts.
			this.dismissView.setVisibility(View.GONE);
			this.listView.startAnimation(this.hideAnimation);
		}
	}
}
