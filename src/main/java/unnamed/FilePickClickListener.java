/*
 * Opens FileListActivity with isExtends set to true. It is started from the ActionView's activity
 * with request code 3, so the result comes back through that activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.FileListActivity;
import com.valrador.client2783702.view.ActionView;

public final class FilePickClickListener implements View.OnClickListener {
   private ActionView actionView;

   public FilePickClickListener(ActionView actionView) {
      this.actionView = actionView;
   }

   public final void onClick(View v) {
      Intent intent = new Intent(v.getContext(), FileListActivity.class);
      intent.putExtra("isExtends", true);
      ActionView.getActivity(this.actionView).startActivityForResult(intent, 3);
   }
}
