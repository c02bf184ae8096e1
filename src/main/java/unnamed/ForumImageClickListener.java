/*
 * Starts ImageViewDialogActivity from the adapter's context with the forum thread's imageUrl as
 * the "SourceID" extra. ModuleItemAdapter attaches it to a forum row's image only when that URL is
 * non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class ForumImageClickListener
        implements View.OnClickListener {
    private ModuleItemAdapter adapter;
    private ModuleItem item;

    ForumImageClickListener(ModuleItemAdapter adapter, ModuleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.data.forum.imageUrl);
        this.adapter.context.startActivity(intent);
    }
}
