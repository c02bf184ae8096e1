/*
 * Lets the user drag a floating web view control up and down, with the goback view moving along
 * with it. A release without a drag counts as a tap, which swaps goback and menu for the toolbar.
 * State between touch events lives on the InnerWebView: the last raw y, whether dragging is
 * allowed and whether a drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.InnerWebView;

	public final class DragTouchListener implements View.OnTouchListener {
		private ActionItem viewState;
		private InnerWebView webView;

		public DragTouchListener(InnerWebView webView, ActionItem viewState) {
			this.webView = webView;
			this.viewState = viewState;
		}

		@Override 
		public final boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				webView.webviewtool_y = (int) event.getRawY();
				webView.canscroll = true;
				webView.change = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// deltaY is measured from where the view was last moved, so small moves add up
				// until they pass the threshold. For example, with the view top at 100 and raw y
				// going from 300 to 310, deltaY is 10 and the new top is 110.
				int deltaY = (int) event.getRawY() - webView.webviewtool_y;
				
				int left_layout = webView.goback.getLeft();
				int top_layout = v.getLeft();
				int right_layout = v.getTop() + deltaY;
				int bottom_layout = webView.goback.getRight();
				int top_menu = v.getRight();
				int bottom_menu = v.getBottom() + deltaY;
				
				// Both tests reduce to |deltaY| > 5.
				if (webView.canscroll
					&& (
						Math.abs(right_layout - v.getTop()) > 5 || Math.abs(bottom_menu - v.getBottom()) > 5
					)
				) {
					// Keep the dragged view inside the screen
					if (right_layout < 0) {
						bottom_menu = v.getHeight();
						right_layout = 0;
					}
					if (bottom_menu > webView.screenHeight) {
						bottom_menu = webView.screenHeight;
						right_layout = bottom_menu - v.getHeight();
					}
					
					// v keeps its own left and right edges and goback keeps its own, while both
					// take the same new top and bottom.
					v.layout(top_layout, right_layout, top_menu, bottom_menu);
					webView.goback.layout(left_layout, right_layout, bottom_layout, bottom_menu);
					
					webView.webviewtool_y = (int) event.getRawY();
					webView.change = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release with no drag hides goback and menu and shows the toolbar, unless
				// the item's mode is 1.
				if (webView.change != true
					&& viewState.mode != 1
				) {
					webView.goback.setVisibility(View.GONE);
					webView.menu.setVisibility(View.GONE);
					webView.toolbar.setVisibility(View.VISIBLE);
				}
				webView.canscroll = false;
				break;
			}
			// Returning false leaves the event unconsumed, so other handlers on the view still
			// receive it.
			return false;
		}
	}
