/*
 * Opens OptionListActivity from the grid's main activity, passing isExtends as true and the
 * settings' hideAccount flag as HideAccount. IconGridAdapter attaches it to the last cell outside
 * variant 26.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.OptionListActivity;
import com.valrador.client2783702.main;

final class OptionClickListener implements View.OnClickListener {
   private IconGridAdapter adapter;

   OptionClickListener(IconGridAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      Intent it = new Intent(this.adapter.activity, OptionListActivity.class);
      it.putExtra("isExtends", true);
      it.putExtra("HideAccount", main.getSettings(this.adapter.activity).hideAccount);
      this.adapter.activity.startActivity(it);
   }
}
