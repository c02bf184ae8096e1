/*
 * Opens ShareActivity for the bound post. It passes the owner info as ActionItem, a title
 * formatted from the author's name, the picture URL or an empty string, and the post text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ShareActivity;
import com.valrador.client2783702.view.WeiboDetailPageView;

final class ShareClickListener
    implements android.view.View.OnClickListener
{

	public final void onClick(View v)
    {
        Intent intent = new Intent(owner.activity, ShareActivity.class);
        intent.putExtra("ActionItem", WeiboDetailPageView.getOwnerInfo(owner.view));
        intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(owner.view).getString(com.shemi.xiaoqingren.zch.R.string.sharewho), new Object[] {
            owner.detail.weibo.user.name
        }));
        intent.putExtra("ImageURL", owner.detail.weibo.picture != null ? owner.detail.weibo.picture.url : "");
        // The description joins every segment's text without separators, so segments "Hi " and
        // "there" give "Hi there"; weibo, its user and its segments must be non-null.
        StringBuffer stringbuffer = new StringBuffer();
        java.util.Iterator iterator = owner.detail.weibo.segments.iterator();
        while (iterator.hasNext()) 
        {
            RichTextSegment richtextsegment = (RichTextSegment)iterator.next();
            stringbuffer.append(richtextsegment.text);
        }
        intent.putExtra("Description", stringbuffer.toString());
        WeiboDetailPageView.getActivity(owner.view).startActivity(intent);
    }

    private DetailBinder owner;

    ShareClickListener(DetailBinder detailbinder)
    {
        super();
        owner = detailbinder;
    }
}
