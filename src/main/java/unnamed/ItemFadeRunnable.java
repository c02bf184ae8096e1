/*
 * Fades a comment row out over 500 ms and lets FadeOutListener2 remove its item when the fade
 * ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import com.valrador.client2783702.view.WeShopDetailPageView;

final class ItemFadeRunnable implements Runnable
{
    final ItemAnimOwner owner;

    ItemFadeRunnable(ItemAnimOwner owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(500L);
        alphaanimation.setAnimationListener(new FadeOutListener2(this));
        // List children cover only the visible rows, so the child index is the position minus the
        // first visible position; row 5 with row 3 first is child 2.
        WeShopDetailPageView.getCommentList(owner.parent.adapter.view).getChildAt(owner.parent.position - WeShopDetailPageView.getCommentList(owner.parent.adapter.view).getFirstVisiblePosition()).startAnimation(alphaanimation);
    }
}
