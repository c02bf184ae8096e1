/*
 * Works only through MapCardActivity's static accessors, both for the info object and for the
 * views MapInfoView binds, so those views must be bound before run. The phone row's
 * PhoneDialListener dials the same info's phone.
 */
package unnamed;

import com.valrador.client2783702.MapCardActivity;

/**
 * Fills the map card: shows the item's picture, then copies title, vehicle,
 * address and phone into their views and the title bar.
 */
public final class MapCardLoader implements Runnable {
  /**
   * Package-visible so that PhoneDialListener can reach the activity's info when the row is
   * tapped.
   */
  final MapCardActivity activity;

  public MapCardLoader(MapCardActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    // The same image size goes in as both width and height, to the load and to the display call,
    // with defaultImage as the fallback picture.
    activity.imageLoader.displayImage(
      activity,
      ImageUtils.loadImage(activity, MapCardActivity.getInfo(activity).imageUrl,
        MapCardActivity.getImageSize(activity), MapCardActivity.getImageSize(activity)),
        MapCardActivity.getPicture(activity),
        activity.defaultImage,
        MapCardActivity.getImageSize(activity),
        MapCardActivity.getImageSize(activity),
        null,
        0);
    MapCardActivity.getTitleView(activity).setText(MapCardActivity.getInfo(activity).title);
    MapCardActivity.getVehicleView(activity).setText(MapCardActivity.getInfo(activity).vehicle);
    MapCardActivity.getAddressView(activity).setText(MapCardActivity.getInfo(activity).address);
    MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getInfo(activity).phone);
    MapCardActivity.getPhoneLayout(activity).setOnClickListener(new PhoneDialListener(this));
    activity.setTitleBar(MapCardActivity.getInfo(activity).title, null);
  }
}
