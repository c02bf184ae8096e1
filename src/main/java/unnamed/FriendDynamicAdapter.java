/*
 * Turns a list of friend activity records into rows for an Android AdapterView. getView reads the
 * element at a position and picks a row layout from its type value. It then inflates that layout,
 * gathers the child views into a holder stored as the row's tag, fills in text, loads images
 * through the activity's imageLoader and attaches click listeners built from the adapter and the
 * item. The caller's list is kept by reference and read directly by getCount, getItem and getView.
 * The lastAnimatedPosition field is shared across all getView calls, so the slide-in animation
 * plays once per position as the list moves downward.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.component.RoundImageView;
import com.valrador.client2783702.view.WeShopFriendDynamicView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the friend activity list. Each element of arrayList must be a FriendDynamic, and its
 * type field picks one of five row layouts. Types 1 to 5 each inflate their own layout and bind
 * from the matching part of the item.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * Created once in the constructor from baseActivity and used by every getView call without a
	 * null check. Each row is inflated with a null parent, so the layout_ attributes on each
	 * layout's root element get no parent to apply to.
	 */
	private LayoutInflater inflater;
	/**
	 * Highest position whose info block has started its slide-in animation. The value -1 means
	 * none has, so position 0 qualifies on its first draw. Each case raises it only when it
	 * animates, and it never goes down. Example: after rows 0, 1 and 2 animate it holds 2, so
	 * redrawing row 1 while scrolling back up plays nothing, while row 3 still animates and raises
	 * it to 3.
	 */
	private int lastAnimatedPosition = -1;
	/**
	 * Raw list. getView casts every non-null element to FriendDynamic, so any other element type
	 * throws ClassCastException when its row is drawn.
	 */
	ArrayList arrayList = new ArrayList();
	/**
	 * Supplies the inflater, every resource string and the shared imageLoader. It is also the
	 * context handed to ImageUtils.loadImage and AppUtils.dipToPx in each case.
	 */
	BaseActivity baseActivity;
	/**
	 * Passed to every holder's constructor and to the static WeShopFriendDynamicView.getImageSize,
	 * whose result is the side of the square product thumbnails in types 1 and 2.
	 */
	private WeShopFriendDynamicView weShopFriendDynamicView;
	
	/**
	 * Stores the caller's list reference in place of the field's initial empty list, so later
	 * edits to that list are what getCount and getView see. A null list makes getCount throw
	 * NullPointerException. The inflater has to be built here because getView uses it
	 * unconditionally.
	 */
	public FriendDynamicAdapter(WeShopFriendDynamicView weShopFriendDynamicView,BaseActivity baseActivity,ArrayList arrayList){
		this.weShopFriendDynamicView = weShopFriendDynamicView;
	    this.baseActivity = baseActivity;
	    this.arrayList = arrayList;
	    this.inflater = LayoutInflater.from(this.baseActivity);
	}

	@Override
	public final int getCount() {
		// Counts every element, including null ones and ones whose type is outside 1 to 5. Those
		// still take a position and reach getView, which handles them as described there.
		return this.arrayList.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the raw element, possibly null. A position outside 0 to size minus 1 makes
		// ArrayList.get throw IndexOutOfBoundsException.
		return arrayList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so it follows the slot, not the item. Example: after the
		// element at 0 is removed, the former element 1 reports id 0.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,ViewGroup viewGroup) {
		
		View view;
		// A null element passes the cast without error and is handled by the check just below. Any
		// field access further down assumes a non-null element.
		final FriendDynamic item = (FriendDynamic) this.arrayList.get(position);
		// A null element leaves view null, and that null is what getView returns for the position.
		if (item == null) {
			view = null;
		}else{
			// view starts as the recycled row, but each case uses it only to choose between its
			// two branches, and both branches inflate a new row. A type outside 1 to 5 assigns
			// nothing, so the recycled row, or null when there was none, is returned unchanged.
			view = convertView;
			
			// A new animation is built on every call. It moves a view horizontally from one full
			// width of itself to the right (1.0 relative to self) back to its resting place (0.0),
			// with no vertical movement. For a 320 px wide info block the start offset is 320 px.
			// It is built even when no case ends up starting it.
			TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F,
		    	  Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
		    	  0.0F);
	      // A 500 ms slide. The startAnimation calls below run it at once on the holder's
	      // layoutInfo.
	      translateAnimation.setDuration(500L);
	      // type selects the layout, holder class, label strings and listeners. Types 1 and 2 show
	      // up to three product thumbnails, type 3 one comment image, type 4 a multi-image view
	      // and type 5 one shared image.
	      switch(item.type){
	      case 1://新商品
	    	  // Fresh-row branch for type 1, taken when convertView is null. The else branch below
	    	  // repeats the same inflation and binding step for step, so the row looks the same
	    	  // whether or not a recycled row was supplied.
	    	  if(view == null){
	    		  view = this.inflater.inflate(R.layout.new_product_dynamic_item, null);
	    		  // The holder fields are bound by findViewById to the children with matching ids
	    		  // in new_product_dynamic_item. If an id were missing from that layout, the field
	    		  // would be null and a later call on it would throw NullPointerException.
	    		  ProductDynamicHolder productDynamicHolder = new ProductDynamicHolder(this.weShopFriendDynamicView);
	    		  productDynamicHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
	    		  productDynamicHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
	    	      productDynamicHolder.name = ((TextView) view.findViewById(R.id.name));
	    	      productDynamicHolder.date = ((TextView) view.findViewById(R.id.date));
	    	      productDynamicHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
	    	      productDynamicHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
	    	      productDynamicHolder.imageOne = ((ImageView) view.findViewById(R.id.image_one));
	    	      productDynamicHolder.imageTwo = ((ImageView) view.findViewById(R.id.image_two));
	    	      productDynamicHolder.imageThree = ((ImageView) view.findViewById(R.id.image_three));
	    	      productDynamicHolder.enterShopLayout = ((LinearLayout) view.findViewById(R.id.enterShopLayout));
	    	      // The holder is stored as the row's tag and read straight back, so
	    	      // productDynamicHolder1 refers to the same object as productDynamicHolder.
	    	      view.setTag(productDynamicHolder);
	    	      
	    	      ProductDynamicHolder productDynamicHolder1 = (ProductDynamicHolder) view.getTag();
	    	      // The avatar loads only for a non-null, non-empty URL; otherwise it keeps the
	    	      // image the inflated layout gives it. The same dipToPx(50) result serves as the
	    	      // load size and as the target width and height, so the avatar is requested
	    	      // square. item.user is dereferenced without a check, so every item must carry a
	    	      // user.
	    	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),productDynamicHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
	    	      }

	    	      // The listener is attached even when no avatar URL exists. It captures this
	    	      // adapter and the item bound now, so a tap refers to this item.
	    	      productDynamicHolder1.avatar.setOnClickListener(new ProductAvatarClickListener(this,item));
	    	      // Name and date are each set only when non-null and non-empty. Otherwise the
	    	      // fresh row shows whatever default text its layout defines.
	    	      if ((item.user.name != null) && (!item.user.name.equals("")))
	    	      {
	    	    	  productDynamicHolder1.name.setText(item.user.name);
	    	      }
	    	      if ((item.date != null) && (!item.date.equals("")))
	    	      {
	    	    	  productDynamicHolder1.date.setText(item.date);
	    	      }
	    	      
	    	      // The label is a fixed resource string for this type and does not depend on the
	    	      // item.
	    	      productDynamicHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.new_product));
	    	      
	    	      // String.replace swaps every occurrence of the letter n in the dynamic_new text
	    	      // for the count, not a single placeholder. With count 5, each n becomes 5.
	    	      // item.newProduct must be non-null here.
	    	      String string = this.baseActivity.getResources().getString(R.string.dynamic_new).replace("n", item.newProduct.count+"");
	    	      productDynamicHolder1.typeInfo.setText(string);
	    	      
	    	      // Thumbnails are filled only when products holds at least one entry. With a null
	    	      // or empty list no slot branch runs, so all three image views keep their
	    	      // inflated state.
	    	      if ((item.newProduct.products != null) && (item.newProduct.products.size() > 0))
	    	      {
	    	    	  // Slot one: when the first product has a non-null pictures list, image_one
	    	    	  // is resized to a square of getImageSize pixels and shows that product's
	    	    	  // first picture. Nothing here changes imageOne's visibility.
	    	    	  if ((item.newProduct.products.size() > 0) && (((ListEntry)item.newProduct.products.get(0)).pictures != null) && (!((ListEntry)item.newProduct.products.get(0)).pictures.equals("")))
	    	          {
	    	    		  // The cast to LinearLayout.LayoutParams holds only if image_one sits
	    	    		  // directly in a LinearLayout in the layout resource. Otherwise it throws
	    	    		  // ClassCastException.
	    	    		  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)productDynamicHolder1.imageOne.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  productDynamicHolder1.imageOne.setLayoutParams(layoutParams);
	    	        	  // Only pictures.get(0) of each product is shown, cast to String, so the
	    	        	  // pictures list must hold strings and be non-empty. getImageSize is used
	    	        	  // as the load size and as both target dimensions.
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.newProduct.products.get(0)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), productDynamicHolder1.imageOne, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  // A new listener is built on each bind and captures the whole item, not
	    	        	  // just the first product.
	    	        	  productDynamicHolder1.imageOne.setOnClickListener(new ProductImageOneClickListener(this,item));
	    	          }
	    	          // Slot two needs at least two products, with a pictures list on the second.
	    	          // Otherwise the view becomes INVISIBLE, which keeps its space in the row,
	    	          // unlike type 2 where hidden slots use GONE. Example: with two products,
	    	          // slot two shows and slot three is hidden.
	    	          if ((item.newProduct.products.size() >= 2) && (((ListEntry)item.newProduct.products.get(1)).pictures != null) && (!((ListEntry)item.newProduct.products.get(1)).pictures.equals("")))
	    	          {
	    	        	  productDynamicHolder1.imageTwo.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)productDynamicHolder1.imageTwo.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  productDynamicHolder1.imageTwo.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.newProduct.products.get(1)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), productDynamicHolder1.imageTwo, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	                productDynamicHolder1.imageTwo.setOnClickListener(new ProductImageTwoClickListener(this,item));
	    	          } else{
	    	        	  productDynamicHolder1.imageTwo.setVisibility(View.INVISIBLE);
	    	          }
	    	          // Slot three follows the same rule with a third product. With three or more
	    	          // products that all have pictures, all three slots show; extra products
	    	          // beyond the third are not displayed.
	    	          if ((item.newProduct.products.size() >= 3) && (((ListEntry)item.newProduct.products.get(2)).pictures != null) && (!((ListEntry)item.newProduct.products.get(2)).pictures.equals("")))
	    	          {
	    	        	  productDynamicHolder1.imageThree.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)productDynamicHolder1.imageThree.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  productDynamicHolder1.imageThree.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.newProduct.products.get(2)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), productDynamicHolder1.imageThree, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	                productDynamicHolder1.imageThree.setOnClickListener(new ProductImageThreeClickListener(this,item));
	    	          }else{
	    	        	  productDynamicHolder1.imageThree.setVisibility(View.INVISIBLE);
	    	          }
	    	      }
	    	      
	    	      // The enter-shop area gets its listener on every bind, whether or not any
	    	      // thumbnail was shown.
	    	      productDynamicHolder1.enterShopLayout.setOnClickListener(new ProductEnterShopClickListener(this,item));
	    	      // The slide plays only when the row has a layout_info child and its position is
	    	      // beyond every position already animated. The field is raised before the
	    	      // animation starts.
	    	      if ((productDynamicHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
	    	      {
	    	        this.lastAnimatedPosition = position;
	    	        productDynamicHolder1.layoutInfo.startAnimation(translateAnimation);
	    	      }
	    	  
	    	  }else{
	    		  // Recycled-row branch: convertView is not used, and a new holder and row are
	    		  // built exactly as in the fresh-row branch. Every call for type 1 therefore
	    		  // allocates a new row.
	    		  ProductDynamicHolder productDynamicHolder = new ProductDynamicHolder(this.weShopFriendDynamicView);
	    		  // Inflating after creating the holder, the reverse of the fresh branch, changes
	    		  // nothing. The holder never receives the row, only weShopFriendDynamicView.
	    		  view = this.inflater.inflate(R.layout.new_product_dynamic_item, null);
	    		  productDynamicHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
	    		  productDynamicHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
	    	      productDynamicHolder.name = ((TextView) view.findViewById(R.id.name));
	    	      productDynamicHolder.date = ((TextView) view.findViewById(R.id.date));
	    	      productDynamicHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
	    	      productDynamicHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
	    	      productDynamicHolder.imageOne = ((ImageView) view.findViewById(R.id.image_one));
	    	      productDynamicHolder.imageTwo = ((ImageView) view.findViewById(R.id.image_two));
	    	      productDynamicHolder.imageThree = ((ImageView) view.findViewById(R.id.image_three));
	    	      productDynamicHolder.enterShopLayout = ((LinearLayout) view.findViewById(R.id.enterShopLayout));
	    	      view.setTag(productDynamicHolder);
	    	      
	    	      // As in the fresh branch, the holder read back from the tag is the one just
	    	      // stored.
	    	      ProductDynamicHolder productDynamicHolder1 = (ProductDynamicHolder) view.getTag();
	    	      // The avatar, name and date rules match the fresh branch: each is bound only
	    	      // when present, and the avatar listener is attached regardless.
	    	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),productDynamicHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
	    	      }

	    	      productDynamicHolder1.avatar.setOnClickListener(new ProductAvatarClickListener(this,item));
	    	      if ((item.user.name != null) && (!item.user.name.equals("")))
	    	      {
	    	    	  productDynamicHolder1.name.setText(item.user.name);
	    	      }
	    	      if ((item.date != null) && (!item.date.equals("")))
	    	      {
	    	    	  productDynamicHolder1.date.setText(item.date);
	    	      }
	    	      
	    	      productDynamicHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.new_product));
	    	      
	    	      // The count is turned into text by concatenation with an empty string, so a
	    	      // count of 12 replaces each n with the two characters 12.
	    	      String string = this.baseActivity.getResources().getString(R.string.dynamic_new).replace("n", item.newProduct.count+"");
	    	      productDynamicHolder1.typeInfo.setText(string);
	    	      
	    	      // With a null or empty products list all slot updates are skipped, just as in
	    	      // the fresh branch.
	    	      if ((item.newProduct.products != null) && (item.newProduct.products.size() > 0))
	    	      {
	    	    	  if ((item.newProduct.products.size() > 0) && (((ListEntry)item.newProduct.products.get(0)).pictures != null) && (!((ListEntry)item.newProduct.products.get(0)).pictures.equals("")))
	    	          {
	    	    		  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)productDynamicHolder1.imageOne.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  productDynamicHolder1.imageOne.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.newProduct.products.get(0)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), productDynamicHolder1.imageOne, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  productDynamicHolder1.imageOne.setOnClickListener(new ProductImageOneClickListener(this,item));
	    	          }
	    	          // Slot two hides with INVISIBLE here as well, so the three-slot row keeps
	    	          // its width when fewer products exist.
	    	          if ((item.newProduct.products.size() >= 2) && (((ListEntry)item.newProduct.products.get(1)).pictures != null) && (!((ListEntry)item.newProduct.products.get(1)).pictures.equals("")))
	    	          {
	    	        	  productDynamicHolder1.imageTwo.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)productDynamicHolder1.imageTwo.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  productDynamicHolder1.imageTwo.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.newProduct.products.get(1)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), productDynamicHolder1.imageTwo, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	                productDynamicHolder1.imageTwo.setOnClickListener(new ProductImageTwoClickListener(this,item));
	    	          } else{
	    	        	  productDynamicHolder1.imageTwo.setVisibility(View.INVISIBLE);
	    	          }
	    	          // Slot three shows only when a third product with pictures exists.
	    	          if ((item.newProduct.products.size() >= 3) && (((ListEntry)item.newProduct.products.get(2)).pictures != null) && (!((ListEntry)item.newProduct.products.get(2)).pictures.equals("")))
	    	          {
	    	        	  productDynamicHolder1.imageThree.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)productDynamicHolder1.imageThree.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  productDynamicHolder1.imageThree.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.newProduct.products.get(2)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), productDynamicHolder1.imageThree, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	                productDynamicHolder1.imageThree.setOnClickListener(new ProductImageThreeClickListener(this,item));
	    	          }else{
	    	        	  productDynamicHolder1.imageThree.setVisibility(View.INVISIBLE);
	    	          }
	    	      }
	    	      
	    	      productDynamicHolder1.enterShopLayout.setOnClickListener(new ProductEnterShopClickListener(this,item));
	    	      // The animation gate is shared with every other case through
	    	      // lastAnimatedPosition, so a row of any type can block a lower position from
	    	      // animating later.
	    	      if ((productDynamicHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
	    	      {
	    	        this.lastAnimatedPosition = position;
	    	        productDynamicHolder1.layoutInfo.startAnimation(translateAnimation);
	    	      }
	    	  }
	    	  
	    	  
	    	  
		      break;
	      // Type 2 follows the type 1 pattern with like_dynamic_item and the dynamic_like text,
	      // and adds a like count under each thumbnail.
	      case 2://喜欢
	    	  if(view == null){
	    		  
	    		  // This row uses a different layout from type 1, so the holder here gets a
	    		  // different set of child views.
	    		  view = this.inflater.inflate(R.layout.like_dynamic_item, null);
	    		  LikeDynamicHolder likeDynamicHolder = new LikeDynamicHolder(this.weShopFriendDynamicView);
	    		  likeDynamicHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
	    		  likeDynamicHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
	    		  likeDynamicHolder.name = ((TextView) view.findViewById(R.id.name));
	    		  likeDynamicHolder.date = ((TextView) view.findViewById(R.id.date));
	    		  likeDynamicHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
	    		  // Slots two and three each have a companion image view, likeNumTwoIv and
	    		  // likeNumThreeIv, which is shown and hidden together with its slot.
	    		  likeDynamicHolder.likeNumTwoIv = ((ImageView) view.findViewById(R.id.like_num_two_iv));
	    		  likeDynamicHolder.likeNumThreeIv = ((ImageView) view.findViewById(R.id.like_num_three_iv));
	    		  likeDynamicHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
	    		  likeDynamicHolder.imageOne = ((ImageView) view.findViewById(R.id.image_one));
	    		  likeDynamicHolder.imageTwo = ((ImageView) view.findViewById(R.id.image_two));
	    		  likeDynamicHolder.imageThree = ((ImageView) view.findViewById(R.id.image_three));
	    		  likeDynamicHolder.likeNumOne = ((TextView) view.findViewById(R.id.like_num_one));
	    		  likeDynamicHolder.likeNumTwo = ((TextView) view.findViewById(R.id.like_num_two));
	    		  likeDynamicHolder.likeNumThree = ((TextView) view.findViewById(R.id.like_num_three));
	    	      view.setTag(likeDynamicHolder);
	    	      
	    	      // The holder read back is the LikeDynamicHolder just stored as the tag.
	    	      LikeDynamicHolder likeDynamicHolder1 = (LikeDynamicHolder) view.getTag();
	    	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),likeDynamicHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
	    	      }

	    	      // The avatar listener class is specific to this type but is built the same way,
	    	      // from the adapter and the item.
	    	      likeDynamicHolder1.avatar.setOnClickListener(new LikeAvatarClickListener(this,item));
	    	      if ((item.user.name != null) && (!item.user.name.equals("")))
	    	      {
	    	    	  likeDynamicHolder1.name.setText(item.user.name);
	    	      }
	    	      if ((item.date != null) && (!item.date.equals("")))
	    	      {
	    	    	  likeDynamicHolder1.date.setText(item.date);
	    	      }
	    	      
	    	      likeDynamicHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.like));
	    	      
	    	      // The same replace rule as type 1 applies to item.like.count: every n becomes
	    	      // the count. item.like must be non-null.
	    	      String string = this.baseActivity.getResources().getString(R.string.dynamic_like).replace("n", item.like.count+"");
	    	      likeDynamicHolder1.typeInfo.setText(string);
	    	      
	    	      // A null or empty like.products list skips all three slots, leaving thumbnails,
	    	      // count texts and companion icons as inflated.
	    	      if ((item.like.products != null) && (item.like.products.size() > 0))
	    	      {
	    	    	  if ((item.like.products.size() > 0) && (((ListEntry)item.like.products.get(0)).pictures != null) && (!((ListEntry)item.like.products.get(0)).pictures.equals("")))
	    	          {
	    	    		  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)likeDynamicHolder1.imageOne.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  likeDynamicHolder1.imageOne.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.like.products.get(0)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), likeDynamicHolder1.imageOne, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  // The count text is likeCount followed directly by the dynamic_like_num
	    	        	  // resource string, with no separator added. A likeCount of 12 gives 12
	    	        	  // immediately followed by that string.
	    	        	  likeDynamicHolder1.likeNumOne.setText(((ListEntry)item.like.products.get(0)).likeCount+this.baseActivity.getResources().getString(R.string.dynamic_like_num));
	    	        	  likeDynamicHolder1.imageOne.setOnClickListener(new LikeImageOneClickListener(this,item));
	    	          }
	    	          // When slot two has no second product or no pictures, its count text, image
	    	          // and companion icon all become GONE, so the row closes up instead of
	    	          // leaving a gap. With one product, only slot one and its count remain.
	    	          if ((item.like.products.size() >= 2) && (((ListEntry)item.like.products.get(1)).pictures != null) && (!((ListEntry)item.like.products.get(1)).pictures.equals("")))
	    	          {
	    	        	  likeDynamicHolder1.likeNumTwo.setVisibility(View.VISIBLE);
	    	              likeDynamicHolder1.imageTwo.setVisibility(View.VISIBLE);
	    	              likeDynamicHolder1.likeNumTwoIv.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)likeDynamicHolder1.imageTwo.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  likeDynamicHolder1.imageTwo.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.like.products.get(1)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), likeDynamicHolder1.imageTwo, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  likeDynamicHolder1.likeNumTwo.setText(((ListEntry)item.like.products.get(1)).likeCount+this.baseActivity.getResources().getString(R.string.dynamic_like_num));
	    	                likeDynamicHolder1.imageTwo.setOnClickListener(new LikeImageTwoClickListener(this,item));
	    	          } else{
	    	                likeDynamicHolder1.likeNumTwo.setVisibility(View.GONE);
	    	                likeDynamicHolder1.imageTwo.setVisibility(View.GONE);
	    	                likeDynamicHolder1.likeNumTwoIv.setVisibility(View.GONE);
	    	          }
	    	          // Slot three shows its trio only when a third product with pictures exists.
	    	          // likeNumOne has no hiding rule, so with no usable first product it keeps
	    	          // the inflated default text.
	    	          if ((item.like.products.size() >= 3) && (((ListEntry)item.like.products.get(2)).pictures != null) && (!((ListEntry)item.like.products.get(2)).pictures.equals("")))
	    	          {
	    	        	  likeDynamicHolder1.likeNumThree.setVisibility(View.VISIBLE);
	    	        	  likeDynamicHolder1.imageThree.setVisibility(View.VISIBLE);
	    	              likeDynamicHolder1.likeNumThreeIv.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)likeDynamicHolder1.imageThree.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  likeDynamicHolder1.imageThree.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.like.products.get(2)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), likeDynamicHolder1.imageThree, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  likeDynamicHolder1.likeNumThree.setText(((ListEntry)item.like.products.get(2)).likeCount+this.baseActivity.getResources().getString(R.string.dynamic_like_num));
	    	              likeDynamicHolder1.imageThree.setOnClickListener(new LikeImageThreeClickListener(this,item));
	    	          }else{
	    	        	  likeDynamicHolder1.likeNumThree.setVisibility(View.GONE);
	    	        	  likeDynamicHolder1.imageThree.setVisibility(View.GONE);
	    	              likeDynamicHolder1.likeNumThreeIv.setVisibility(View.GONE);
	    	          }
	    	      }
	    	      
	    	      // Type 2 attaches no enter-shop listener. Only the avatar and the thumbnails
	    	      // that were shown take clicks.
	    	      if ((likeDynamicHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
	    	      {
	    	        this.lastAnimatedPosition = position;
	    	        likeDynamicHolder1.layoutInfo.startAnimation(translateAnimation);
	    	      }
	    	  
	    	  }else{
	    		  // Recycled-row branch for type 2. It builds a new holder and row and binds them
	    		  // identically to the fresh branch.
	    		  LikeDynamicHolder likeDynamicHolder = new LikeDynamicHolder(this.weShopFriendDynamicView);
	    		  view = this.inflater.inflate(R.layout.like_dynamic_item, null);
	    		  likeDynamicHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
	    		  likeDynamicHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
	    		  likeDynamicHolder.name = ((TextView) view.findViewById(R.id.name));
	    		  likeDynamicHolder.date = ((TextView) view.findViewById(R.id.date));
	    		  likeDynamicHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
	    		  likeDynamicHolder.likeNumTwoIv = ((ImageView) view.findViewById(R.id.like_num_two_iv));
	    		  likeDynamicHolder.likeNumThreeIv = ((ImageView) view.findViewById(R.id.like_num_three_iv));
	    		  likeDynamicHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
	    		  likeDynamicHolder.imageOne = ((ImageView) view.findViewById(R.id.image_one));
	    		  likeDynamicHolder.imageTwo = ((ImageView) view.findViewById(R.id.image_two));
	    		  likeDynamicHolder.imageThree = ((ImageView) view.findViewById(R.id.image_three));
	    		  likeDynamicHolder.likeNumOne = ((TextView) view.findViewById(R.id.like_num_one));
	    		  likeDynamicHolder.likeNumTwo = ((TextView) view.findViewById(R.id.like_num_two));
	    		  likeDynamicHolder.likeNumThree = ((TextView) view.findViewById(R.id.like_num_three));
	    	      view.setTag(likeDynamicHolder);
	    	      
	    	      // The holder read back from the tag is the one just created, so every field
	    	      // refers to a child of the row inflated in this call.
	    	      LikeDynamicHolder likeDynamicHolder1 = (LikeDynamicHolder) view.getTag();
	    	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),likeDynamicHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
	    	      }

	    	      likeDynamicHolder1.avatar.setOnClickListener(new LikeAvatarClickListener(this,item));
	    	      if ((item.user.name != null) && (!item.user.name.equals("")))
	    	      {
	    	    	  likeDynamicHolder1.name.setText(item.user.name);
	    	      }
	    	      if ((item.date != null) && (!item.date.equals("")))
	    	      {
	    	    	  likeDynamicHolder1.date.setText(item.date);
	    	      }
	    	      
	    	      likeDynamicHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.like));
	    	      
	    	      String string = this.baseActivity.getResources().getString(R.string.dynamic_like).replace("n", item.like.count+"");
	    	      likeDynamicHolder1.typeInfo.setText(string);
	    	      
	    	      // With a null or empty products list none of the slot visibility changes run.
	    	      if ((item.like.products != null) && (item.like.products.size() > 0))
	    	      {
	    	    	  if ((item.like.products.size() > 0) && (((ListEntry)item.like.products.get(0)).pictures != null) && (!((ListEntry)item.like.products.get(0)).pictures.equals("")))
	    	          {
	    	    		  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)likeDynamicHolder1.imageOne.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  likeDynamicHolder1.imageOne.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.like.products.get(0)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), likeDynamicHolder1.imageOne, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  likeDynamicHolder1.likeNumOne.setText(((ListEntry)item.like.products.get(0)).likeCount+this.baseActivity.getResources().getString(R.string.dynamic_like_num));
	    	        	  likeDynamicHolder1.imageOne.setOnClickListener(new LikeImageOneClickListener(this,item));
	    	          }
	    	          // The slot two visibility trio is set together here too, so the count text,
	    	          // image and icon always share one state.
	    	          if ((item.like.products.size() >= 2) && (((ListEntry)item.like.products.get(1)).pictures != null) && (!((ListEntry)item.like.products.get(1)).pictures.equals("")))
	    	          {
	    	        	  likeDynamicHolder1.likeNumTwo.setVisibility(View.VISIBLE);
	    	              likeDynamicHolder1.imageTwo.setVisibility(View.VISIBLE);
	    	              likeDynamicHolder1.likeNumTwoIv.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)likeDynamicHolder1.imageTwo.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  likeDynamicHolder1.imageTwo.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.like.products.get(1)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), likeDynamicHolder1.imageTwo, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  likeDynamicHolder1.likeNumTwo.setText(((ListEntry)item.like.products.get(1)).likeCount+this.baseActivity.getResources().getString(R.string.dynamic_like_num));
	    	                likeDynamicHolder1.imageTwo.setOnClickListener(new LikeImageTwoClickListener(this,item));
	    	          } else{
	    	                likeDynamicHolder1.likeNumTwo.setVisibility(View.GONE);
	    	                likeDynamicHolder1.imageTwo.setVisibility(View.GONE);
	    	                likeDynamicHolder1.likeNumTwoIv.setVisibility(View.GONE);
	    	          }
	    	          // Slot three shows only with a third product that has pictures; otherwise
	    	          // its trio collapses with GONE.
	    	          if ((item.like.products.size() >= 3) && (((ListEntry)item.like.products.get(2)).pictures != null) && (!((ListEntry)item.like.products.get(2)).pictures.equals("")))
	    	          {
	    	        	  likeDynamicHolder1.likeNumThree.setVisibility(View.VISIBLE);
	    	        	  likeDynamicHolder1.imageThree.setVisibility(View.VISIBLE);
	    	              likeDynamicHolder1.likeNumThreeIv.setVisibility(View.VISIBLE);
	    	        	  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)likeDynamicHolder1.imageThree.getLayoutParams();
	    	        	  layoutParams.height = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  layoutParams.width = WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView);
	    	        	  likeDynamicHolder1.imageThree.setLayoutParams(layoutParams);
	    	        	  this.baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)((ListEntry)item.like.products.get(2)).pictures.get(0), WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView)), likeDynamicHolder1.imageThree, null, WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView),WeShopFriendDynamicView.getImageSize(this.weShopFriendDynamicView), null, 0);
	    	        	  likeDynamicHolder1.likeNumThree.setText(((ListEntry)item.like.products.get(2)).likeCount+this.baseActivity.getResources().getString(R.string.dynamic_like_num));
	    	              likeDynamicHolder1.imageThree.setOnClickListener(new LikeImageThreeClickListener(this,item));
	    	          }else{
	    	        	  likeDynamicHolder1.likeNumThree.setVisibility(View.GONE);
	    	        	  likeDynamicHolder1.imageThree.setVisibility(View.GONE);
	    	              likeDynamicHolder1.likeNumThreeIv.setVisibility(View.GONE);
	    	          }
	    	      }
	    	      
	    	      // The animation gate reads and raises the same shared field as the fresh branch.
	    	      if ((likeDynamicHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
	    	      {
	    	        this.lastAnimatedPosition = position;
	    	        likeDynamicHolder1.layoutInfo.startAnimation(translateAnimation);
	    	      }
	    	  }
	    	  
	    	  
	    	  
		      break;
	      // Type 3 shows one comment image and a message. Its label and info text are fixed
	      // resources with no count substitution.
	      case 3://评论
	    	  if(view == null){
	    		  
	    		  // comment_dynamic_item supplies a single image view and a message text instead
	    		  // of thumbnail slots.
	    		  view = this.inflater.inflate(R.layout.comment_dynamic_item, null);
	    		  CommentDynamicHolder commentDynamicHolder = new CommentDynamicHolder(this.weShopFriendDynamicView);
	    		  commentDynamicHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
	    		  commentDynamicHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
	    		  commentDynamicHolder.name = ((TextView) view.findViewById(R.id.name));
	    		  commentDynamicHolder.date = ((TextView) view.findViewById(R.id.date));
	    		  commentDynamicHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
	    		  commentDynamicHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
	    		  // image and commentMsg are the only children specific to this type; the rest
	    		  // match the other holders.
	    		  commentDynamicHolder.image = ((ImageView) view.findViewById(R.id.image));
	    		  commentDynamicHolder.commentMsg = ((TextView) view.findViewById(R.id.comment_msg));
	    	      view.setTag(commentDynamicHolder);
	    	      
	    	      // The holder read back from the tag is the CommentDynamicHolder stored on the
	    	      // line before.
	    	      CommentDynamicHolder commentDynamicHolder1 = (CommentDynamicHolder) view.getTag();
	    	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),commentDynamicHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
	    	      }

	    	      // The avatar listener is attached regardless of whether an avatar URL exists.
	    	      commentDynamicHolder1.avatar.setOnClickListener(new CommentAvatarClickListener(this,item));
	    	      if ((item.user.name != null) && (!item.user.name.equals("")))
	    	      {
	    	    	  commentDynamicHolder1.name.setText(item.user.name);
	    	      }
	    	      if ((item.date != null) && (!item.date.equals("")))
	    	      {
	    	    	  commentDynamicHolder1.date.setText(item.date);
	    	      }
	    	      
	    	      commentDynamicHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.comment));
	    	      
	    	      // The info text is a fixed resource with no count, unlike types 1, 2 and 5.
	    	      commentDynamicHolder1.typeInfo.setText(this.baseActivity.getResources().getString(R.string.dynamic_comment));
	    	      
	    	      // Only the first entry of comment.images loads, and item.comment must be
	    	      // non-null. A non-null but empty list reaches get(0) and throws
	    	      // IndexOutOfBoundsException. Load size and target size come from layoutInfo's
	    	      // getWidth and getHeight, which reflect its last layout pass. A row inflated in
	    	      // this call and not yet laid out reports 0 for both.
	    	      if ((item.comment.images != null) && (!item.comment.images.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)item.comment.images.get(0), commentDynamicHolder1.layoutInfo.getWidth()),commentDynamicHolder1.image, null, commentDynamicHolder1.layoutInfo.getWidth(), commentDynamicHolder1.layoutInfo.getHeight(), null, 0);
	    	      }
	    	      
	    	      // The message is set only when non-null and non-empty; otherwise the inflated
	    	      // default text stays.
	    	      if ((item.comment.message != null) && (!item.comment.message.equals("")))
	    	      {
	    	    	  commentDynamicHolder1.commentMsg.setText(item.comment.message);
	    	      }
	    	      
	    	      // The image listener is attached even when no image was loaded.
	    	      commentDynamicHolder1.image.setOnClickListener(new CommentDynamicImageClickListener(this,item));
	    	      
	    	      // The slide targets layoutInfo, the same view whose size fed the image load
	    	      // above.
	    	      if ((commentDynamicHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
	    	      {
	    	        this.lastAnimatedPosition = position;
	    	        commentDynamicHolder1.layoutInfo.startAnimation(translateAnimation);
	    	      }
	    	  
	    	  }else{
	    		  // Recycled-row branch for type 3. It creates a new holder and row and binds them
	    		  // the same way as the fresh branch.
	    		  CommentDynamicHolder commentDynamicHolder = new CommentDynamicHolder(this.weShopFriendDynamicView);
	    		  view = this.inflater.inflate(R.layout.comment_dynamic_item, null);
	    		  commentDynamicHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
	    		  commentDynamicHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
	    		  commentDynamicHolder.name = ((TextView) view.findViewById(R.id.name));
	    		  commentDynamicHolder.date = ((TextView) view.findViewById(R.id.date));
	    		  commentDynamicHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
	    		  commentDynamicHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
	    		  commentDynamicHolder.image = ((ImageView) view.findViewById(R.id.image));
	    		  commentDynamicHolder.commentMsg = ((TextView) view.findViewById(R.id.comment_msg));
	    	      view.setTag(commentDynamicHolder);
	    	      
	    	      // As elsewhere, the holder read back is the object stored as the tag just
	    	      // before.
	    	      CommentDynamicHolder commentDynamicHolder1 = (CommentDynamicHolder) view.getTag();
	    	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),commentDynamicHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
	    	      }

	    	      commentDynamicHolder1.avatar.setOnClickListener(new CommentAvatarClickListener(this,item));
	    	      if ((item.user.name != null) && (!item.user.name.equals("")))
	    	      {
	    	    	  commentDynamicHolder1.name.setText(item.user.name);
	    	      }
	    	      if ((item.date != null) && (!item.date.equals("")))
	    	      {
	    	    	  commentDynamicHolder1.date.setText(item.date);
	    	      }
	    	      
	    	      commentDynamicHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.comment));
	    	      
	    	      commentDynamicHolder1.typeInfo.setText(this.baseActivity.getResources().getString(R.string.dynamic_comment));
	    	      
	    	      // The same first-image rule applies: an empty non-null images list throws at
	    	      // get(0), and sizing comes from layoutInfo's current dimensions.
	    	      if ((item.comment.images != null) && (!item.comment.images.equals("")))
	    	      {
	    	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)item.comment.images.get(0), commentDynamicHolder1.layoutInfo.getWidth()),commentDynamicHolder1.image, null, commentDynamicHolder1.layoutInfo.getWidth(), commentDynamicHolder1.layoutInfo.getHeight(), null, 0);
	    	      }
	    	      
	    	      if ((item.comment.message != null) && (!item.comment.message.equals("")))
	    	      {
	    	    	  commentDynamicHolder1.commentMsg.setText(item.comment.message);
	    	      }
	    	      
	    	      // As in the fresh branch, the comment image takes clicks even without a loaded
	    	      // picture.
	    	      commentDynamicHolder1.image.setOnClickListener(new CommentDynamicImageClickListener(this,item));
	    	      
	    	      if ((commentDynamicHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
	    	      {
	    	        this.lastAnimatedPosition = position;
	    	        commentDynamicHolder1.layoutInfo.startAnimation(translateAnimation);
	    	      }
	    	  }
	    	  
	    	  
	    	  
		      break;
          // Type 4 shows an order post: the description as info text, a buyer badge and a
          // LayoutImageView fed with every image URL.
          case 4://晒单
        	  if(view == null){
        		  
        		  view = this.inflater.inflate(R.layout.bask_order_form_dynamic_item, null);
        		  BaskOrderFormHolder baskOrderFormHolder = new BaskOrderFormHolder(this.weShopFriendDynamicView);
        		  baskOrderFormHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
        		  baskOrderFormHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
        		  baskOrderFormHolder.name = ((TextView) view.findViewById(R.id.name));
        		  baskOrderFormHolder.date = ((TextView) view.findViewById(R.id.date));
        		  baskOrderFormHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
        		  baskOrderFormHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
        		  baskOrderFormHolder.enterDetailLayout = ((LinearLayout) view.findViewById(R.id.enter_detali_layout));
        		  baskOrderFormHolder.isBuyer = ((ImageView) view.findViewById(R.id.isBuyer));
        		  // imageView is a LayoutImageView, which takes a list of ImageItem objects
        		  // instead of a single URL.
        		  baskOrderFormHolder.imageView = ((LayoutImageView) view.findViewById(R.id.image_view));
        	      view.setTag(baskOrderFormHolder);
        	      
        	      // The holder read back from the tag is the BaskOrderFormHolder stored just
        	      // before.
        	      BaskOrderFormHolder baskOrderFormHolder1 = (BaskOrderFormHolder) view.getTag();
        	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
        	      {
        	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),baskOrderFormHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
        	      }

        	      // The avatar listener follows the same pattern as the other types, built from
        	      // the adapter and the item.
        	      baskOrderFormHolder1.avatar.setOnClickListener(new BaskOrderFormAvatarClickListener(this,item));
        	      if ((item.user.name != null) && (!item.user.name.equals("")))
        	      {
        	    	  baskOrderFormHolder1.name.setText(item.user.name);
        	      }
        	      if ((item.date != null) && (!item.date.equals("")))
        	      {
        	    	  baskOrderFormHolder1.date.setText(item.date);
        	      }
        	      
        	      // The label is a fixed share_product resource string.
        	      baskOrderFormHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.share_product));
        	      
        	      // description is shown as is, without the presence check used for name and date.
        	      // item.baskOrder must be non-null.
        	      baskOrderFormHolder1.typeInfo.setText(item.baskOrder.description);
        	      
        	      // isBuyer is a boolean, so the badge is either VISIBLE or GONE, and when GONE it
        	      // takes no space.
        	      if(item.baskOrder.isBuyer){
        	    	  baskOrderFormHolder1.isBuyer.setVisibility(View.VISIBLE);
        	      }else{
        	    	  baskOrderFormHolder1.isBuyer.setVisibility(View.GONE);
        	      }
        	      
        	      // A new list is built on each bind, with one ImageItem per URL in the same order
        	      // as baskOrder.images. For three URLs it holds three items.
        	      List<ImageItem> list = new ArrayList<ImageItem>();
        	      
        	      // A null images list hides the multi-image view with GONE. An empty list keeps
        	      // it VISIBLE and passes an empty list.
        	      if(item.baskOrder.images != null){
        	    	  baskOrderFormHolder1.imageView.setVisibility(View.VISIBLE);
        	    	  
        	    	  for(int i = 0;i < item.baskOrder.images.size();i ++){
        	    		  ImageItem imageItem = new ImageItem();
        	    		  // Each element is cast to String, so the images list must hold strings.
        	    		  imageItem.url = (String)item.baskOrder.images.get(i);
        	    		  list.add(imageItem);
        	    	  }
        	    	  
        	    	  baskOrderFormHolder1.imageView.setImageResource(this.baseActivity,list);
        	      }else{
        	    	  baskOrderFormHolder1.imageView.setVisibility(View.GONE);
        	      }
        	      
        	      // The detail area gets its listener whether or not any images exist.
        	      baskOrderFormHolder1.enterDetailLayout.setOnClickListener(new BaskOrderFormDetailClickListener(this,item));
        	      if ((baskOrderFormHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
        	      {
        	        this.lastAnimatedPosition = position;
        	        baskOrderFormHolder1.layoutInfo.startAnimation(translateAnimation);
        	      }
        	  
        	  }else{
        		  // Recycled-row branch for type 4. It builds a new holder and row and binds them
        		  // the same way as the fresh branch.
        		  BaskOrderFormHolder baskOrderFormHolder = new BaskOrderFormHolder(this.weShopFriendDynamicView);
        		  view = this.inflater.inflate(R.layout.bask_order_form_dynamic_item, null);
        		  baskOrderFormHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
        		  baskOrderFormHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
        		  baskOrderFormHolder.name = ((TextView) view.findViewById(R.id.name));
        		  baskOrderFormHolder.date = ((TextView) view.findViewById(R.id.date));
        		  baskOrderFormHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
        		  // These lookups run in a different order from the fresh branch. findViewById
        		  // calls are independent, so the holder ends up with the same views.
        		  baskOrderFormHolder.enterDetailLayout = ((LinearLayout) view.findViewById(R.id.enter_detali_layout));
        		  baskOrderFormHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
        		  baskOrderFormHolder.isBuyer = ((ImageView) view.findViewById(R.id.isBuyer));
        		  baskOrderFormHolder.imageView = ((LayoutImageView) view.findViewById(R.id.image_view));
        	      view.setTag(baskOrderFormHolder);
        	      
        	      // The holder read back from the tag is the new holder, not anything from
        	      // convertView.
        	      BaskOrderFormHolder baskOrderFormHolder1 = (BaskOrderFormHolder) view.getTag();
        	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
        	      {
        	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),baskOrderFormHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
        	      }

        	      baskOrderFormHolder1.avatar.setOnClickListener(new BaskOrderFormAvatarClickListener(this,item));
        	      if ((item.user.name != null) && (!item.user.name.equals("")))
        	      {
        	    	  baskOrderFormHolder1.name.setText(item.user.name);
        	      }
        	      if ((item.date != null) && (!item.date.equals("")))
        	      {
        	    	  baskOrderFormHolder1.date.setText(item.date);
        	      }
        	      
        	      baskOrderFormHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.share_product));
        	      
        	      // As in the fresh branch, the description is set without any null or empty
        	      // check.
        	      baskOrderFormHolder1.typeInfo.setText(item.baskOrder.description);
        	      
        	      if(item.baskOrder.isBuyer){
        	    	  baskOrderFormHolder1.isBuyer.setVisibility(View.VISIBLE);
        	      }else{
        	    	  baskOrderFormHolder1.isBuyer.setVisibility(View.GONE);
        	      }
        	      
        	      List<ImageItem> list = new ArrayList<ImageItem>();
        	      
        	      // Null images hide the multi-image view; otherwise every URL is wrapped and
        	      // passed on.
        	      if(item.baskOrder.images != null){
        	    	  baskOrderFormHolder1.imageView.setVisibility(View.VISIBLE);
        	    	  
        	    	  for(int i = 0;i < item.baskOrder.images.size();i ++){
        	    		  ImageItem imageItem = new ImageItem();
        	    		  imageItem.url = (String)item.baskOrder.images.get(i);
        	    		  list.add(imageItem);
        	    	  }
        	    	  
        	    	  baskOrderFormHolder1.imageView.setImageResource(this.baseActivity,list);
        	      }else{
        	    	  baskOrderFormHolder1.imageView.setVisibility(View.GONE);
        	      }
        	      
        	      // The detail listener captures the item bound now, so a later tap refers to this
        	      // item.
        	      baskOrderFormHolder1.enterDetailLayout.setOnClickListener(new BaskOrderFormDetailClickListener(this,item));
        	      if ((baskOrderFormHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
        	      {
        	        this.lastAnimatedPosition = position;
        	        baskOrderFormHolder1.layoutInfo.startAnimation(translateAnimation);
        	      }
        	  }
        	  
        	  
        	  
		      break;
          // Type 5 shows the first shared image as a fixed dipToPx(70) square together with the
          // shared message.
          case 5://分享
        	  if(view == null){
        		  
        		  // share_order_form_dynamic_item adds a share_info_layout area, which is the tap
        		  // target for this type.
        		  view = this.inflater.inflate(R.layout.share_order_form_dynamic_item, null);
        		  ShareOrderFormHolder shareOrderFormHolder = new ShareOrderFormHolder(this.weShopFriendDynamicView);
        		  shareOrderFormHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
        		  shareOrderFormHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
        		  shareOrderFormHolder.name = ((TextView) view.findViewById(R.id.name));
        		  shareOrderFormHolder.date = ((TextView) view.findViewById(R.id.date));
        		  shareOrderFormHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
        		  shareOrderFormHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
        		  shareOrderFormHolder.image = ((ImageView) view.findViewById(R.id.image));
        		  shareOrderFormHolder.shareMsg = ((TextView) view.findViewById(R.id.share_msg));
        		  shareOrderFormHolder.shareInfoLayout = ((LinearLayout) view.findViewById(R.id.share_info_layout));
        	      view.setTag(shareOrderFormHolder);
        	      
        	      // The holder read back from the tag is the ShareOrderFormHolder stored just
        	      // before.
        	      ShareOrderFormHolder shareOrderFormHolder1 = (ShareOrderFormHolder) view.getTag();
        	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
        	      {
        	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),shareOrderFormHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
        	      }

        	      shareOrderFormHolder1.avatar.setOnClickListener(new ShareOrderFormAvatarClickListener(this,item));
        	      if ((item.user.name != null) && (!item.user.name.equals("")))
        	      {
        	    	  shareOrderFormHolder1.name.setText(item.user.name);
        	      }
        	      if ((item.date != null) && (!item.date.equals("")))
        	      {
        	    	  shareOrderFormHolder1.date.setText(item.date);
        	      }
        	      
        	      // The label is the fixed share resource string.
        	      shareOrderFormHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.share));
        	      
        	      // The count is the size of share.images, or 0 when the list is null. With four
        	      // images every n in dynamic_share becomes 4. item.share must be non-null.
        	      String string = this.baseActivity.getResources().getString(R.string.dynamic_share).replace("n", (item.share.images != null ? item.share.images.size() : 0)+"");
        	      shareOrderFormHolder1.typeInfo.setText(string);
        	      
        	      // Only images.get(0) loads; a non-null empty list throws
        	      // IndexOutOfBoundsException there. The dipToPx(70) result is the load size and
        	      // both target dimensions, so the image is requested square.
        	      if ((item.share.images != null) && (!item.share.images.equals("")))
        	      {
        	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)item.share.images.get(0), AppUtils.dipToPx(this.baseActivity, 70.0F)),shareOrderFormHolder1.image, null, AppUtils.dipToPx(this.baseActivity, 70.0F), AppUtils.dipToPx(this.baseActivity, 70.0F), null, 0);
        	      }
        	      
        	      // The message is set only when present; otherwise the inflated default text
        	      // stays.
        	      if ((item.share.message != null) && (!item.share.message.equals("")))
        	      {
        	    	  shareOrderFormHolder1.shareMsg.setText(item.share.message);
        	      }
        	      
        	      // Only shareInfoLayout and the avatar take clicks in this layout; the image gets
        	      // no listener.
        	      shareOrderFormHolder1.shareInfoLayout.setOnClickListener(new ShareOrderFormInfoClickListener(this,item));
        	      
        	      // The same shared animation gate applies as in every other type.
        	      if ((shareOrderFormHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
        	      {
        	        this.lastAnimatedPosition = position;
        	        shareOrderFormHolder1.layoutInfo.startAnimation(translateAnimation);
        	      }
        	  
        	  }else{
        		  // Recycled-row branch for type 5. It builds a new holder and row and binds them
        		  // the same way as the fresh branch.
        		  ShareOrderFormHolder shareOrderFormHolder = new ShareOrderFormHolder(this.weShopFriendDynamicView);
        		  view = this.inflater.inflate(R.layout.share_order_form_dynamic_item, null);
        		  shareOrderFormHolder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
        		  shareOrderFormHolder.itemType = ((TextView) view.findViewById(R.id.item_type_tv));
        		  shareOrderFormHolder.name = ((TextView) view.findViewById(R.id.name));
        		  shareOrderFormHolder.date = ((TextView) view.findViewById(R.id.date));
        		  shareOrderFormHolder.typeInfo = ((TextView) view.findViewById(R.id.type_info));
        		  shareOrderFormHolder.layoutInfo = ((LinearLayout) view.findViewById(R.id.layout_info));
        		  shareOrderFormHolder.image = ((ImageView) view.findViewById(R.id.image));
        		  shareOrderFormHolder.shareMsg = ((TextView) view.findViewById(R.id.share_msg));
        		  shareOrderFormHolder.shareInfoLayout = ((LinearLayout) view.findViewById(R.id.share_info_layout));
        	      view.setTag(shareOrderFormHolder);
        	      
        	      // The holder read back from the tag is the one just stored.
        	      ShareOrderFormHolder shareOrderFormHolder1 = (ShareOrderFormHolder) view.getTag();
        	      if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
        	      {
        	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, item.user.avatarUrl, AppUtils.dipToPx(this.baseActivity, 50.0F)),shareOrderFormHolder1.avatar, null, AppUtils.dipToPx(this.baseActivity, 50.0F), AppUtils.dipToPx(this.baseActivity, 50.0F), null, 0);
        	      }

        	      shareOrderFormHolder1.avatar.setOnClickListener(new ShareOrderFormAvatarClickListener(this,item));
        	      if ((item.user.name != null) && (!item.user.name.equals("")))
        	      {
        	    	  shareOrderFormHolder1.name.setText(item.user.name);
        	      }
        	      if ((item.date != null) && (!item.date.equals("")))
        	      {
        	    	  shareOrderFormHolder1.date.setText(item.date);
        	      }
        	      
        	      shareOrderFormHolder1.itemType.setText(this.baseActivity.getResources().getString(R.string.share));
        	      
        	      // The count rule is the same here: the images list size, or 0 when it is null.
        	      String string = this.baseActivity.getResources().getString(R.string.dynamic_share).replace("n", (item.share.images != null ? item.share.images.size() : 0)+"");
        	      shareOrderFormHolder1.typeInfo.setText(string);
        	      
        	      // Only the first shared image loads; an empty non-null list throws at get(0).
        	      if ((item.share.images != null) && (!item.share.images.equals("")))
        	      {
        	    	  baseActivity.imageLoader.displayImage(this.baseActivity, ImageUtils.loadImage(this.baseActivity, (String)item.share.images.get(0), AppUtils.dipToPx(this.baseActivity, 70.0F)),shareOrderFormHolder1.image, null, AppUtils.dipToPx(this.baseActivity, 70.0F), AppUtils.dipToPx(this.baseActivity, 70.0F), null, 0);
        	      }
        	      
        	      if ((item.share.message != null) && (!item.share.message.equals("")))
        	      {
        	    	  shareOrderFormHolder1.shareMsg.setText(item.share.message);
        	      }
        	      
        	      // The share info area is wired with the item bound in this call.
        	      shareOrderFormHolder1.shareInfoLayout.setOnClickListener(new ShareOrderFormInfoClickListener(this,item));
        	      
        	      // The slide plays only for a position beyond every position animated so far.
        	      if ((shareOrderFormHolder1.layoutInfo != null) && (position > this.lastAnimatedPosition))
        	      {
        	        this.lastAnimatedPosition = position;
        	        shareOrderFormHolder1.layoutInfo.startAnimation(translateAnimation);
        	      }
        	  }
        	  
        	  
        	  
		      break;
          // A type other than 1 to 5 binds nothing, and getView returns the recycled row, or null
          // if none was supplied.
          default:
        	  break;
	      }
		}
		// For types 1 to 5 this is a row inflated during this call, with its holder as the tag,
		// and never convertView itself.
		return view;
	}
}
