/*
 * Feeds a list of image strings to a gallery on the shop detail page. Each row is one full-width
 * ImageView whose height is 739/1000 of the screen width. The image is loaded at that same size
 * through the activity's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

import java.util.List;

public final class GalleryAdapter3 extends BaseAdapter
{

    public GalleryAdapter3(WeShopDetailPageView weshopdetailpageview, List list)
    {
        super();
        view = weshopdetailpageview;
        items = list;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(weshopdetailpageview));
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageView imageview;
        // A new row is inflated and sized only when no recycled view is given. The ImageView is
        // stored as the tag, so a recycled row skips the lookup and the resizing.
        if(view == null)
        {
            view = inflater.inflate(R.layout.moduleitem_gallery, null);
            imageview = (ImageView)view.findViewById(R.id.image);
            imageview.getLayoutParams().width = WeShopDetailPageView.getActivity(this.view).screenWidth;
            // Integer math: a screen 1080 wide gives 1080 * 739 / 1000 = 798 pixels of height.
            imageview.getLayoutParams().height = 739 * WeShopDetailPageView.getActivity(this.view).screenWidth / 1000;
            imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            view.setTag(imageview);
        } else
        {
            imageview = (ImageView)view.getTag();
        }
        // The requested load size repeats the row size, the screen width by 739/1000 of that
        // width.
        WeShopDetailPageView.getActivity(this.view).imageLoader.displayImage(WeShopDetailPageView.getActivity(this.view), ImageUtils.loadImage(WeShopDetailPageView.getActivity(this.view), (String)items.get(i), WeShopDetailPageView.getActivity(this.view).screenWidth, (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000), imageview, WeShopDetailPageView.getActivity(this.view).defaultImage, WeShopDetailPageView.getActivity(this.view).screenWidth, (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000, null, 0);
        return view;
    }

    private WeShopDetailPageView view;
    private List items;
    private LayoutInflater inflater;
}
