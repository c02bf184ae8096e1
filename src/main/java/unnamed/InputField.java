package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A field of an action form as shown: its item, the view that holds its value (an EditText or a
 * Spinner) and the options that a spinner's entries stand for (OptionItem), in its order.
 */
public final class InputField {
	public ImageItem imageItem;
	public View view;
	public ArrayList options = new ArrayList();

	public InputField(ImageItem imageItem, View view) {
		this.imageItem = imageItem;
		this.view = view;
		options.addAll(imageItem.options);
	}
}
