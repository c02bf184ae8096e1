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
      // Runs the group's first item on the view's activity once data arrives. An empty group does
      // nothing.
      if(!this.group.items.isEmpty()) {
         ActionHandler.handle(ActionView.getActivity(this.actionView), (ActionItem) this.group.items.get(0), null);
      }

   }
}
