package com.valrador.client2783702.component;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.AnimationHolder;
import unnamed.AppUtils;
import unnamed.AutoScrollTask;
import unnamed.AutoSlideRunnable;
import unnamed.GalleryAdapter;
import unnamed.GalleryLayout;
import unnamed.GroupClickListener2;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.ItemClickListener2;
import unnamed.ListAdapter2;
import unnamed.ModuleCustomView;
import unnamed.ModuleGalleryView;
import unnamed.ModuleGridLayout;
import unnamed.ModuleImageHolderView;
import unnamed.ModuleImageView;
import unnamed.ModuleItem;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleListAdapter;
import unnamed.ModuleListLayout;
import unnamed.ModuleListPanel;
import unnamed.ModuleListView;
import unnamed.ModulePageFlipHandler;
import unnamed.ModulePageFlipTask;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageResult;
import unnamed.ModulePageSelectAltClickListener;
import unnamed.ModulePageSelectClickListener;
import unnamed.ModulePageSelectThirdClickListener;
import unnamed.ModuleRollerView;
import unnamed.ModuleSearchView;
import unnamed.ModuleTextLayout;
import unnamed.ModuleTextPanel;
import unnamed.ModuleTextView;
import unnamed.OpenItemClickListener;
import unnamed.RollerAdapter;
import unnamed.SearchClickListener;
import unnamed.SpinnerSelectedListener;

/**
 * Lays out a module page: its modules one under another (galleries that slide by themselves, icon
 * grids, lists, text blocks, pictures, a roller, a search box and custom layouts).
 */
public class ModulePageLayout extends LinearLayout {

	/** The page's row and divider colours. */
	public static final class ColorScheme {
		public int evenColor = 0xFFF5F5F5;
		public int oddColor = 0xFFFFFFFF;
		public int altEvenColor = 0xFFFFF4E5;
		public int altOddColor = 0xFFFFFFFF;
		public int dividerColor = 0xFFDDDDDD;
		public int altDividerColor = 0xFFE4393C;
	}

	/** Steps the roller module's pages; made when a page with a roller is laid out. */
	public ModulePageFlipHandler flipHandler;

	/**
	 * Per gallery: whether it is being touched. A page laid out again keeps the entries, which a
	 * former gallery's slide thread may still set in the step it is stopped in.
	 */
	private ArrayList galleryTouchStates = new ArrayList();
	/** Per gallery: whether it shows its first item. */
	private ArrayList galleryAtStartStates = new ArrayList();
	private ColorScheme colorScheme = new ColorScheme();
	private ImageLoader imageLoader = new ImageLoader();
	private int currentIndex;
	private Timer flipTimer;
	/** The galleries' slide threads, stopped when the page is laid out again. */
	private ArrayList slideThreads = new ArrayList();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Builds the page's module views into this layout; false when it has none to show.
	 */
	public boolean addModulePage(ModulePageResult page, ActionItem item) {
		removeAllViews();
		if (flipTimer != null) {
			flipTimer.cancel();
			flipTimer = null;
		}
		for (Object thread : slideThreads) {
			((Thread) thread).interrupt();
		}
		slideThreads.clear();
		currentIndex = 0;
		for (Object o : page.modules) {
			addModule((AnimationHolder) o);
		}
		return getChildCount() > 0;
	}

	private void addModule(AnimationHolder module) {
		Context context = getContext();
		ArrayList items = module.items;
		switch (module.moduleType) {
		case AnimationHolder.GALLERY:
			if (module.mode == 0) {
				ModuleGalleryView view = new ModuleGalleryView(this, context);
				view.gallery.setAdapter(new GalleryAdapter(this, context, items, 0, module));
				view.pointView.setPageCount(items.size());
				view.gallery.setOnItemSelectedListener(new SpinnerSelectedListener(this, view));
				view.gallery.setOnItemClickListener(new ModulePageItemClickListener(this, items));
				addView(view);
				startDaemon(new AutoSlideRunnable(this, view, items));
			} else {
				GalleryLayout view = new GalleryLayout(this, context);
				view.gallery.setAdapter(new GalleryAdapter(this, context, items, module.mode, module));
				view.gallery.setOnItemClickListener(new ItemClickListener2(this, items));
				addView(view);
				startDaemon(new AutoScrollTask(this, view, items, module));
			}
			break;
		case AnimationHolder.GRID: {
			ModuleGridLayout view = new ModuleGridLayout(this, context);
			view.grid.setNumColumns(Math.max(module.columnCount, 1));
			view.grid.setAdapter(new ModuleListAdapter(this, context, items, module, module.textColor, true));
			addView(view);
			break;
		}
		case AnimationHolder.LIST:
			if (module.mode == 1) {
				ModuleListLayout view = new ModuleListLayout(this, context);
				view.listView.setAdapter(new ListAdapter2(this, context, items, module));
				addView(view);
			} else if (module.mode == 3) {
				// a wall: shops, posts and forum threads, each row as its item's Data says
				ModuleListView view = new ModuleListView(this, context);
				view.listView.setAdapter(new ModuleItemAdapter(this, context, items, module));
				addView(view);
			} else if (module.mode == 2) {
				ModuleListPanel view = new ModuleListPanel(this, context);
				view.listView.setAdapter(new ModuleListAdapter(this, context, items, module, module.textColor, false));
				addView(view);
			} else {
				ModuleListView view = new ModuleListView(this, context);
				view.listView.setAdapter(new ModuleListAdapter(this, context, items, module, module.textColor, false));
				addView(view);
			}
			break;
		case AnimationHolder.TEXT:
			addTexts(module);
			break;
		case AnimationHolder.IMAGE:
			for (Object o : items) {
				ModuleItem moduleItem = (ModuleItem) o;
				FrameImageView image;
				if (module.mode == 1) {
					ModuleImageHolderView view = new ModuleImageHolderView(this, context);
					image = view.imageView;
					view.setOnClickListener(new ModulePageSelectAltClickListener(this, moduleItem));
					addView(view);
				} else {
					ModuleImageView view = new ModuleImageView(this, context);
					image = view.imageView;
					view.setOnClickListener(new ModulePageSelectClickListener(this, moduleItem));
					addView(view);
				}
				int width = getContentWidth(this);
				int height = moduleItem.imageWidth > 0 ? width * moduleItem.imageHeight / moduleItem.imageWidth : width / 2;
				image.getLayoutParams().width = width;
				image.getLayoutParams().height = height;
				imageLoader.displayImage(context, ImageUtils.loadImage(context, moduleItem.imageUrl, width, height), image,
						getImageOptions(this), width, height, null, 0);
			}
			break;
		case AnimationHolder.ROLLER: {
			ModuleRollerView view = new ModuleRollerView(this, context);
			Animation flip = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
			flip.setDuration(500);
			module.flipAnimation = flip;
			flipHandler = new ModulePageFlipHandler(this, items.size(), view, module,
					new RollerAdapter(this, context, items, module), null);
			addView(view);
			flipTimer = new Timer(true);
			flipTimer.schedule(new ModulePageFlipTask(this), 0, 3000);
			break;
		}
		case AnimationHolder.SEARCH: {
			ModuleSearchView view = new ModuleSearchView(this, context);
			view.searchButton.setOnClickListener(new SearchClickListener(this, view, module));
			addView(view);
			break;
		}
		case AnimationHolder.CUSTOM:
			if (AppUtils.getLayoutId(context, module.layoutName) != 0) {
				addView(new ModuleCustomView(this, context, module.layoutName));
			}
			break;
		}
	}

	/** Text blocks, one a row or, for display types above 1, in rows of the module's columns. */
	private void addTexts(AnimationHolder module) {
		LinearLayout row = null;
		for (int i = 0; i < module.items.size(); i++) {
			ModuleItem item = (ModuleItem) module.items.get(i);
			boolean highlighted = item.actions.size() > 0;
			View view;
			FrameTextView text;
			if (module.mode == 1) {
				ModuleTextLayout block = new ModuleTextLayout(this, getContext());
				block.setOnClickListener(new ModulePageSelectThirdClickListener(this, item));
				text = block.textView;
				view = block;
			} else if (module.mode == 2) {
				ModuleTextPanel block = new ModuleTextPanel(this, getContext());
				block.setOnClickListener(new GroupClickListener2(this, item));
				text = block.textView;
				view = block;
			} else {
				ModuleTextView block = new ModuleTextView(this, getContext(), module, highlighted);
				block.setOnClickListener(new OpenItemClickListener(this, item));
				text = block.textView;
				view = block;
			}
			text.setText(Html.fromHtml(item.title));
			if (module.columnCount > 0 && module.displayType > 1) {
				if (i % module.columnCount == 0) {
					row = new LinearLayout(getContext());
					addView(row);
				}
				row.addView(view);
			} else {
				addView(view);
			}
		}
	}

	private void startDaemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
		slideThreads.add(thread);
	}

	public static ArrayList getGalleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static ArrayList getGalleryAtStartStates(ModulePageLayout layout) {
		return layout.galleryAtStartStates;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	public static Activity getActivity(ModulePageLayout layout) {
		return (Activity) layout.getContext();
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/** What an image shows until its picture arrives. */
	public static Object getImageOptions(ModulePageLayout layout) {
		return Integer.valueOf(R.drawable.roundliview_bg);
	}

	/** What a post's author picture shows until it arrives. */
	public static Object getAvatarPlaceholder(ModulePageLayout layout) {
		return Integer.valueOf(R.drawable.weibo_user_male);
	}

	/**
	 * Whether a swipe across the page belongs to a gallery rather than to the screen: while a
	 * gallery that is past its first item is being touched.
	 */
	public static boolean isTouchLocked(ModulePageLayout layout) {
		for (int i = 0; i < layout.galleryTouchStates.size(); i++) {
			if (Boolean.TRUE.equals(layout.galleryTouchStates.get(i)) && !Boolean.TRUE.equals(layout.galleryAtStartStates.get(i))) {
				return true;
			}
		}
		return false;
	}

	/** The width modules lay out in: the screen's, less this layout's padding. */
	public static int getContentWidth(ModulePageLayout layout) {
		return layout.getResources().getDisplayMetrics().widthPixels - layout.getPaddingLeft() - layout.getPaddingRight();
	}

	/**
	 * Gives a list row the background of its style and returns the text colour for it: style 0
	 * keeps the layout's look, styles 1 to 7 are dark rows with light text, 8 and 9 striped light
	 * rows (the stripes are laid by the adapters).
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		if (style >= 1 && style <= 7) {
			view.setBackgroundColor(layout.getResources().getColor(R.color.navitemunpressColor));
			return 0xFFFFFFFF;
		}
		return 0xFF333333;
	}

	public static int getCurrentIndex(ModulePageLayout layout) {
		return layout.currentIndex;
	}

	public static void setCurrentIndex(ModulePageLayout layout, int index) {
		layout.currentIndex = index;
	}

	public static void incrementIndex(ModulePageLayout layout) {
		layout.currentIndex++;
	}
}
