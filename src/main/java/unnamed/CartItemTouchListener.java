/*
 * Records, on any touch of a goods row's quantity text, that row's position and current quantity
 * in the cart view for the quantity dialog to read.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener
{
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        WeShopCartView.setPosition(adapter.cartView, position);
        WeShopCartView.setEditNum(adapter.cartView, ((CartItem) adapter.items.get(WeShopCartView.getPosition(adapter.cartView))).num);
        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still runs.
        return false;
    }

    CartItemTouchListener(CartAdapter adapter, int i)
    {
    	this.adapter = adapter;
        position = i;
    }

    private CartAdapter adapter;
    private int position;
}
