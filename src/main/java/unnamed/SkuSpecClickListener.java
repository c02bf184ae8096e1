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
import static com.valrador.client2783702.view.WeShopDetailPageView.invokeRefreshSkuEnabled;
import static com.valrador.client2783702.view.WeShopDetailPageView.setPrice;
import static com.valrador.client2783702.view.WeShopDetailPageView.setSelectedSkuId;
import static com.valrador.client2783702.view.WeShopDetailPageView.setSelectedSkuIndex;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyBorderTextView;
import com.valrador.client2783702.view.WeShopDetailPageView;

/**
 * Handles taps on first-level spec buttons. skus is a flat grid, one row per spec, so with
 * hasSubSku an entry's offset is specIndex * subSkuNames.size() + subIndex.
 */
public final class SkuSpecClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;
	
	public SkuSpecClickListener(WeShopDetailPageView detailView)
	{
		super();
		this.detailView = detailView;
	}

	@Override public final void onClick(View v)
	{
		MyBorderTextView textView;
		
		textView = (MyBorderTextView) v;
		// Tapping the checked button clears the selection: index and sku id become -1 and the
		// stock text is emptied.
		if (textView.isChecked())
		{
			textView.setChecked(false);
			setSelectedSkuIndex(this.detailView, -1);
			setSelectedSkuId(this.detailView, -1);
			getStorageText(this.detailView).setText("");
			textView.invalidate();
			
			// With hasSubSku, every sub-spec button is re-enabled, since no first-level spec
			// restricts them any more.
			if (getShopInfo(this.detailView).goods.hasSubSku)
			{
				for (MyBorderTextView subSkuBtn:getSubSkuButtons(this.detailView))
				{
					subSkuBtn.setEnabled(true);
				}
			}
		}
		else
		{
			// Only the tapped button ends up checked; all others are unchecked, keeping a single
			// choice.
			for (int index = 0; index < getSkuButtons(this.detailView).length; index++)
			{
				if (v != getSkuButtons(this.detailView)[index])
				{
					getSkuButtons(this.detailView)[index].setChecked(false);
					getSkuButtons(this.detailView)[index].invalidate();
				}
				else
				{
					getSkuButtons(this.detailView)[index].setChecked(true);
					setSelectedSkuIndex(this.detailView, index);
					getSkuButtons(this.detailView)[index].invalidate();
				}
			}
		}
		
		if (getSelectedSkuIndex(this.detailView) != -1)
		{
			if (getShopInfo(this.detailView).goods.hasSubSku)
				invokeRefreshSkuEnabled(this.detailView);

			// Stock, price and sku id are set only for a full combination: both levels chosen with
			// hasSubSku, or just this level without it.
			if (getSelectedSubSkuIndex(this.detailView) != -1 || !getShopInfo(this.detailView).goods.hasSubSku)
			{
				int index2;
				int stockNum;
				
				// Example: with 3 sub-specs, spec 1 and sub-spec 2 give entry 1 * 3 + 2 = 5;
				// without hasSubSku the offset is the spec index.
				index2 = getSelectedSkuIndex(this.detailView) * (getShopInfo(this.detailView).goods.hasSubSku ? getShopInfo(this.detailView).goods.subSkuNames.size() : 1) + (getShopInfo(this.detailView).goods.hasSubSku ? getSelectedSubSkuIndex(this.detailView) : 0);
				stockNum = getShopInfo(this.detailView).goods.skus[index2].storage;
				getStorageText(this.detailView).setText(getActivity(this.detailView).getString(R.string.shopstorage).replace("#", String.valueOf(stockNum)));
				// The quantity bar's maximum follows the stock of the chosen entry.
				getRangeBar(this.detailView).setMax(stockNum);
				
				index2 = getSelectedSkuIndex(this.detailView) * (getShopInfo(this.detailView).goods.hasSubSku ? getShopInfo(this.detailView).goods.subSkuNames.size() : 1) + (getShopInfo(this.detailView).goods.hasSubSku ? getSelectedSubSkuIndex(this.detailView) : 0);
				setPrice(this.detailView, Double.parseDouble(getShopInfo(this.detailView).goods.skus[index2].priceValue));
				// Shown price is unit price times current quantity, e.g. 12.5 * 3 prints 37.50
				// after the symbol.
				getPriceText(this.detailView).setText(getShopInfo(this.detailView).goods.salePrice.label + String.format("%.2f", getPrice(this.detailView) * getRangeBar(this.detailView).getCount()));
				
				index2 = getSelectedSkuIndex(this.detailView) * (getShopInfo(this.detailView).goods.hasSubSku ? getShopInfo(this.detailView).goods.subSkuNames.size() : 1) + (getShopInfo(this.detailView).goods.hasSubSku ? getSelectedSubSkuIndex(this.detailView) : 0);
				setSelectedSkuId(this.detailView, getShopInfo(this.detailView).goods.skus[index2].skuId);
			}
		}
		else
		{
			// With no spec selected, the bar maximum returns to 99999 and the price to the sale price
			// times the quantity.
			getRangeBar(this.detailView).setMax(99999);
			setPrice(this.detailView, Double.parseDouble(getShopInfo(this.detailView).goods.salePrice.value));
			getPriceText(this.detailView).setText(getShopInfo(this.detailView).goods.salePrice.label + String.format("%.2f", getPrice(this.detailView) * getRangeBar(this.detailView).getCount()));
			setSelectedSkuId(this.detailView, -1);
		}
	}
}
