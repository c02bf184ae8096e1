/*
 * Inflates the action_uploadimg layout into itself and exposes its upload and select areas, the
 * preview image and the delete button as public fields. Callers use them to show, hide and wire
 * these parts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ActionView;

public final class UploadImgLayout extends LinearLayout {
	public UploadImgLayout(ActionView actionView, Context context) {
		super(context);
		// Inflation has to come before the lookups, which search the children it attaches to this
		// layout.
		LayoutInflater.from(context).inflate(R.layout.action_uploadimg, this);
		uploadLayout = (RelativeLayout) this.findViewById(R.id.uploadimglayout);
		selectLayout = (RelativeLayout) this.findViewById(R.id.selectimglayout);
		showImage = (ImageView) this.findViewById(R.id.showimg);
		deleteButton = (Button) this.findViewById(R.id.delete);
	}

	public RelativeLayout uploadLayout;
	public RelativeLayout selectLayout;
	public ImageView showImage;
	public Button deleteButton;
}
