package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A text size picked in the article menu (0 small, 1 medium, 2 large): kept as its text
 * appearance style in the "htmlshow" settings, and the article loads again from page 1.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		owner.view.CurrentPage = 1;
		new Thread(owner.view.loadContent).start();
	}
}
