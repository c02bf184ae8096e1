/*
 * Adapter that shows the activity's pay channels as rows with a logo and a name, and wires each
 * row to a PayChannelClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.PaylistActivity;

import java.util.ArrayList;

public final class PayChannelAdapter extends BaseAdapter {
  final PaylistActivity activity;
  /**
   * This is the same list object as activity.payChannels, not a copy, so the row count follows
   * that list.
   */
  ArrayList channels;
  Context context;
  private LayoutInflater inflater;

  public PayChannelAdapter(PaylistActivity activity, Context context) {
    super();
    this.activity = activity;
    this.channels = activity.payChannels;
    this.context = context;
    // This string is the name of the layout-inflater system service, the value of
    // Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
  }

  public final int getCount() {
    return channels.size();
  }

  public final Object getItem(int position) {
    return channels.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    // A fresh row is inflated on each call, with no parent attached.
    View paylistItemView = inflater.inflate(R.layout.paylistitem, null);
    ImageView iconView = (ImageView) paylistItemView.findViewById(R.id.listicon);
    TextView nameView = (TextView) paylistItemView.findViewById(R.id.name);
    int logoCode = ((PayChannel) channels.get(position)).logoCode;
    // The logo is looked up by name: logoCode 2 resolves to the drawable paylogo_2. getIdentifier
    // returns 0 when no drawable has that name.
    int logoResId = activity.getResources().getIdentifier("paylogo_" + logoCode, "drawable", activity.getPackageName());
    iconView.setImageResource(logoResId);
    nameView.setText(((PayChannel) channels.get(position)).name);
    // The listener keeps the position and reads the channel from the list when the row is clicked.
    paylistItemView.setOnClickListener(new PayChannelClickListener(this, position));
    return paylistItemView;
  }
}
