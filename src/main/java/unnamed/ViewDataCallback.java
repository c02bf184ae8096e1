package unnamed;

import com.valrador.client2783702.view.ActionView;

public final class ViewDataCallback implements DataCallback {
   private ActionView actionView;
   private ActionGroup group;

   public ViewDataCallback(ActionView actionView, ActionGroup group) {
      this.actionView = actionView;
      this.group = group;
   }

   public final void onData() {
      // Runs the group's item on the view's activity once data arrives. A null item does nothing.
      if(this.group.item != null) {
         ActionView.getActivity(this.actionView).performAction(this.group.item, null);
      }

   }
}
