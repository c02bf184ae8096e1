/*
 * One pay option: a display name and a logo code that picks both the paylogo drawable and the pay
 * type used on click.
 */
package unnamed;

import com.valrador.client2783702.PaylistActivity;

public final class PayChannel {
  String name;
  int logoCode;

  public PayChannel(PaylistActivity activity, String name, int logoCode) {
    this.name = name;
    this.logoCode = logoCode;
  }
}
