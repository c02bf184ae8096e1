package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutImageView;

import java.util.List;

/**
 * 图像第七项点击监听
 */
public final class LayoutImageSeventhClickListener implements View.OnClickListener {

    /** 活动句柄 */
    private BaseActivity activity;

    /** 意向句柄 */
    private Intent intent;

    /** 图像条目列表 */
    private List items;

    /**
     * @param lytImg 图像布局句柄
     * @param itt 意向句柄
     * @param imgItems 图像条目列表
     * @param atvt 活动句柄
     */
    public LayoutImageSeventhClickListener(LayoutImageView lytImg, Intent itt, List imgItems,BaseActivity atvt) {
        intent = itt;
        items = imgItems;
        activity = atvt;
    }

    /**
     * 设置意向对应资源ID，并启动意向处理
     */
    public final void onClick(View view) {
        // Always uses index 6, so the list needs at least seven items. The shared intent's
        // SourceID is overwritten on every click.
        intent.putExtra("SourceID", ((ImageItem) items.get(6)).sourceId);
        activity.startActivity(intent);
    }
}
