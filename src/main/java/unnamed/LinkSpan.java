/*
 * Clickable span for links inside rich comment text: a tap passes its ActionItem to ActionHandler
 * together with the detail view's activity.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valrador.client2783702.view.WeiboDetailPageView;

public final class LinkSpan extends ClickableSpan {
	private ActionItem info;
	private WeiboDetailPageView view;

	public LinkSpan(WeiboDetailPageView view,
			ActionItem info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onClick(View widget) {
		ActionHandler.handle(WeiboDetailPageView.getActivity(this.view), this.info, null);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// These calls run after the default link styling, so they remove the underline and replace
		// the link colour with a fixed, fully opaque RGB colour.
		ds.setUnderlineText(false);
		ds.setARGB(255, 61, 174, 254);
	}
}
