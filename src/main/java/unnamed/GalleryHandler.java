/*
 * Handler subclass whose handleMessage only calls the base Handler implementation and adds nothing
 * of its own.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valrador.client2783702.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
  public GalleryHandler(CListGalleryView view)
  {
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
  }
}
