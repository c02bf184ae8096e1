/*
 * One share target: a drawable id for its icon, a display name and a numeric id.
 */
package unnamed;

import com.valrador.client2783702.ShareActivity;

/**
 * 功能描述：分享条目类
 */

public final class ShareItem {

    Integer icon;
    String name;
    int id;

    public ShareItem(ShareActivity shareActivity, Integer icon, String name, int id) {

        this.icon = icon;
        this.name = name;
        this.id = id;
    }
}
