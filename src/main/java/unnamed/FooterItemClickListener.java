/*
 * A footer icon's tap: hands the item to ActionHandler, except code 260, which first requires a
 * login and then runs the action with mode "1" when the settings hide the account, else "0".
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.main;

final class FooterItemClickListener implements View.OnClickListener {
   private IconGridAdapter adapter;
   private ActionItem item;

   FooterItemClickListener(IconGridAdapter adapter, ActionItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      // Every code except 260, including 250, goes straight to handleAction. Code 260 needs a
      // login and passes mode "1" when the account is hidden, otherwise "0".
      if(this.item.code != 250 && this.item.code != 260) {
         ActionHandler.handle(this.adapter.context, this.item, (ItemOptions)null);
      } else if(this.item.code == 260) {
         // When ensureLoggedIn returns false the tap does nothing more here.
         if(AppUtils.ensureLoggedIn(this.adapter.context)) {
            // The settings are read on each tap, so a change takes effect on the next press.
            if(main.getSettings(this.adapter.activity).hideAccount) {
               ActionHandler.handleActionWithMode(this.adapter.activity, this.item, "1", null, null);
            } else {
               ActionHandler.handleActionWithMode(this.adapter.activity, this.item, "0", null, null);
            }
         }
      } else {
         ActionHandler.handle(this.adapter.context, this.item, (ItemOptions)null);
      }

   }
}
