/*
 * Opens the dialer with the map item's phone number filled in; ACTION_DIAL only fills the number
 * and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrador.client2783702.MapCardActivity;

final class PhoneDialListener implements View.OnClickListener {
  private MapCardLoader owner;

  PhoneDialListener(MapCardLoader owner) {
    this.owner = owner;
  }

  public final void onClick(View view) {
    Uri uri = Uri.parse("tel:" + MapCardActivity.getInfo(owner.activity).phone);
    Intent intent = new Intent("android.intent.action.DIAL", uri);
    owner.activity.startActivity(intent);
  }
}
