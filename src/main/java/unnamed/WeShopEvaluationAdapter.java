/*
 * Binds each SelectedPic of the list it was given (the same list object, not a copy) to a
 * shop_evaluation_pic cell. The picture is decoded from its file path when its source type is 1,
 * and the state line shows either the failure text or the progress. UploadClient sets a pic's
 * progress and then calls notifyDataSetChanged, which redraws these cells.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import java.util.ArrayList;

/**
 * The pictures of an evaluation, each with its upload state: the progress while it goes up, a
 * mark when it failed.
 */
public final class WeShopEvaluationAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<SelectedPic> pics;

	public WeShopEvaluationAdapter(Context context, ArrayList<SelectedPic> pics) {
		this.context = context;
		this.pics = pics;
	}

	public SelectedPic getPic(int index) {
		return pics.get(index);
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.shop_evaluation_pic, null);
		}
		SelectedPic pic = pics.get(position);
		if (pic.sourceType == 1) {
			((ImageView) view.findViewById(R.id.evaluationpic)).setImageBitmap(BitmapFactory.decodeFile(pic.source));
		}
		TextView state = (TextView) view.findViewById(R.id.evaluationpicstate);
		// failed == 1 takes precedence over progress, so a failed pic shows the failure text
		// whatever share it had reached; otherwise progress 40, for example, shows "40%".
		if (pic.failed == 1) {
			state.setText(R.string.upload_failed);
		} else {
			state.setText(pic.progress + "%");
		}
		return view;
	}
}
