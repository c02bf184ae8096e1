/*
 * Handles the image viewer menu's home item by opening the main activity from the adapter's stored
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.main;

/**
 * 图片查看器 返回主页监听接口
 * 
 *
 */
final class BackHomeClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    BackHomeClickListener(MenuBarAdapter menuBarAdapter) {
        this.adapter = menuBarAdapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, main.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing main activity forward and closes
        // the activities above it, instead of stacking a fresh copy on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
