/*
 * Finishes removing a comment row once its fade-out ends. The item is taken out of the adapter's
 * list and the page's comment adapter redraws. An emptied list swaps the comment area for the
 * error layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopDetailPageView;

final class FadeOutListener2 implements android.view.animation.Animation.AnimationListener
{
    private ItemFadeRunnable parent;

    FadeOutListener2(ItemFadeRunnable parent)
    {
        this.parent = parent;
    }

    public final void onAnimationStart(Animation animation)
    {
    }

    public final void onAnimationEnd(Animation animation)
    {
        // Removal waits for the end of the animation so the row stays on screen while it fades.
        parent.owner.parent.adapter.items.remove(parent.owner.parent.item);
        WeShopDetailPageView.getCommentAdapter(parent.owner.parent.adapter.view).notifyDataSetChanged();
        if(parent.owner.parent.adapter.items.size() <= 0)
        {
            WeShopDetailPageView.getCommentLayout(parent.owner.parent.adapter.view).setVisibility(View.GONE);
            WeShopDetailPageView.getErrorLayout(parent.owner.parent.adapter.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getErrorText(parent.owner.parent.adapter.view).setText(R.string.shoperror5);
        }
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }
}
