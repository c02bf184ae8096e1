package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutImageView;

import java.util.List;

/**
 * 图像第二项点击监听
 */
public final class LayoutImageSecondClickListener implements View.OnClickListener {

    /** 活动句柄 */
    private BaseActivity activity;

    /** 意向句柄 */
    private Intent intent;

    /** 图像条目列表 */
    private List items;

    /**
     * @param layoutImg 图像布局句柄
     * @param itt 意向句柄
     * @param imgItems 图像条目列表
     * @param atvt 活动句柄
     */
    public LayoutImageSecondClickListener(LayoutImageView layoutImg, Intent itt, List imgItems,BaseActivity atvt) {
        intent = itt;
        items = imgItems;
        activity = atvt;
    }

    /**
     * 设置意向对应资源ID，并启动意向处理
     */
    public final void onClick(View view) {
        // Always uses index 1, so the list needs at least two items. The shared intent's SourceID
        // is overwritten on every click before starting it.
        intent.putExtra("SourceID", ((ImageItem) items.get(1)).sourceId);
        activity.startActivity(intent);
    }
}
