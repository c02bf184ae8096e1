/*
 * Handles taps on the second-level (sub-spec) buttons of the sku picker, working alongside
 * SkuSpecClickListener on the same selection state. A tap toggles the tapped button and keeps at
 * most one sub-spec checked, storing its index or -1. With a sub-spec chosen, it enables only the
 * first-level buttons whose grid entry exists. Once a first-level spec is also chosen, it fills
 * the stock text, quantity limit, price and sku id from skus[specIndex * subSkuNames.size() +
 * subIndex]. With no sub-spec chosen, it restores the sale price and clears the sku id.
 */
package unnamed;

import static com.valrador.client2783702.view.WeShopDetailPageView.getActivity;
import static com.valrador.client2783702.view.WeShopDetailPageView.getPrice;
import static com.valrador.client2783702.view.WeShopDetailPageView.getPriceText;
import static com.valrador.client2783702.view.WeShopDetailPageView.getRangeBar;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSelectedSkuIndex;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSelectedSubSkuIndex;
import static com.valrador.client2783702.view.WeShopDetailPageView.getShopInfo;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSkuButtons;
import static com.valrador.client2783702.view.WeShopDetailPageView.getStorageText;
import static com.valrador.client2783702.view.WeShopDetailPageView.getSubSkuButtons;
import static com.valrador.client2783702.view.WeShopDetailPageView.setPrice;
import static com.valrador.client2783702.view.WeShopDetailPageView.setSelectedSkuId;
import static com.valrador.client2783702.view.WeShopDetailPageView.setSelectedSubSkuIndex;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyBorderTextView;
import com.valrador.client2783702.view.WeShopDetailPageView;

public final class SkuSpecSelectClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public SkuSpecSelectClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		MyBorderTextView textView;
		
		textView = (MyBorderTextView) v;
		// The tapped view must be a MyBorderTextView; its checked state decides whether this tap
		// deselects or selects.
		if (textView.isChecked())
		{
			textView.setChecked(false);
			setSelectedSubSkuIndex(this.detailView, -1);
			getStorageText(this.detailView).setText("");
			textView.invalidate();
			
			// Every first-level button is re-enabled, because no sub-spec now limits which specs
			// exist.
			for (MyBorderTextView skuBtn:getSkuButtons(this.detailView))
			{
				skuBtn.setEnabled(true);
			}
		}
		else
		{
			// Works like a radio group: each other sub-spec button is unchecked, and the tapped
			// one, matched by reference, is checked and its index stored.
			for (int index = 0; index < getSubSkuButtons(this.detailView).length; index++)
			{
				if (v != getSubSkuButtons(this.detailView)[index])
				{
					getSubSkuButtons(this.detailView)[index].setChecked(false);
					getSubSkuButtons(this.detailView)[index].invalidate();
				}
				else
				{
					getSubSkuButtons(this.detailView)[index].setChecked(true);
					setSelectedSubSkuIndex(this.detailView, index);
					getSubSkuButtons(this.detailView)[index].invalidate();
				}
			}
		}
		if (getSelectedSubSkuIndex(this.detailView) != -1)
		{
			// A first-level button is disabled when its entry for the chosen sub-spec is null in
			// skus, so only existing combinations stay tappable.
			for (int index = 0; index < getShopInfo(this.detailView).goods.skuNames.size(); index++)
			{
				// Example: with 4 sub-specs and sub-spec 1 chosen, spec 2 checks skus[4 * 2 +
				// 1] = skus[9].
				if (getShopInfo(this.detailView).goods.skus[getShopInfo(this.detailView).goods.subSkuNames.size() * index + getSelectedSubSkuIndex(this.detailView)] == null)
					getSkuButtons(this.detailView)[index].setEnabled(false);
				else
					getSkuButtons(this.detailView)[index].setEnabled(true);
			}
			// Stock, price and sku id are filled only when a first-level spec is chosen as well. A
			// sub-spec on its own changes only which specs are enabled and leaves the earlier
			// price and limit in place.
			if (getSelectedSkuIndex(this.detailView) != -1)
			{
				// Example: with 3 sub-specs, spec 1 and sub-spec 2 read skus[1 * 3 + 2] = skus[5],
				// and that entry's storage replaces the # in the shopstorage string.
				getStorageText(this.detailView).setText(getActivity(this.detailView).getString(R.string.shopstorage).replace("#", String.valueOf(getShopInfo(this.detailView).goods.skus[getSelectedSkuIndex(this.detailView) * getShopInfo(this.detailView).goods.subSkuNames.size() + getSelectedSubSkuIndex(this.detailView)].storage)));
				// The quantity bar is capped at the same entry's stock.
				getRangeBar(this.detailView).setMax(getShopInfo(this.detailView).goods.skus[getSelectedSkuIndex(this.detailView) * getShopInfo(this.detailView).goods.subSkuNames.size() + getSelectedSubSkuIndex(this.detailView)].storage);
				
				// Double.parseDouble throws on a priceValue that is not a number, and nothing in
				// this method catches it.
				setPrice(this.detailView, Double.parseDouble(getShopInfo(this.detailView).goods.skus[getSelectedSkuIndex(this.detailView) * getShopInfo(this.detailView).goods.subSkuNames.size() + getSelectedSubSkuIndex(this.detailView)].priceValue));
				// Shows the unit price times the bar's count, read after the new maximum is set,
				// to two decimals. Example: a priceValue of "2.5" and a count of 3 give the label
				// followed by 7.50.
				getPriceText(this.detailView).setText(getShopInfo(this.detailView).goods.salePrice.label + String.format("%.2f", getPrice(this.detailView) * getRangeBar(this.detailView).getCount()));
				
				// The sku id stored here is the one AddToCartRunnable sends as SkuId.
				setSelectedSkuId(this.detailView, getShopInfo(this.detailView).goods.skus[getSelectedSkuIndex(this.detailView) * getShopInfo(this.detailView).goods.subSkuNames.size() + getSelectedSubSkuIndex(this.detailView)].skuId);
			}
		}
		else
		{
			// With no sub-spec selected, the bar maximum returns to 99999 and the price to
			// the sale price times the quantity.
			getRangeBar(this.detailView).setMax(99999);
			// The sale price value is parsed the same way, so a non-numeric value throws here too.
			setPrice(this.detailView, Double.parseDouble(getShopInfo(this.detailView).goods.salePrice.value));
			getPriceText(this.detailView).setText(getShopInfo(this.detailView).goods.salePrice.label + String.format("%.2f", getPrice(this.detailView) * getRangeBar(this.detailView).getCount()));
			// The sku id goes back to -1 even if a first-level spec is still checked, because no
			// full combination is chosen.
			setSelectedSkuId(this.detailView, -1);
		}
	}
}
