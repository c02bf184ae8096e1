package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The shop requests of the goods page: follow or unfollow a shop (params is the follow action's
 * parameter, e.g. "ShopID=7"), like or unlike a goods, post or delete a comment.
 */
public final class ShopApi {
	private ShopApi() {
	}

	private static String url(Context context, String path, String params) {
		return RequestUrlBuilder.resolveApiUrl(context, "") + path + "." + RequestUrlBuilder.responseFormat + "?" + params
				+ RequestUrlBuilder.buildQueryString(context);
	}

	public static FollowResponse followShop(Context context, String params) throws Exception {
		return new FollowResponse(HttpClient.request(context, url(context, "/weshop/shop/WsShopFollow", params), 0, true, false));
	}

	public static FollowResponse unfollowShop(Context context, String params) throws Exception {
		return new FollowResponse(HttpClient.request(context, url(context, "/weshop/shop/WsShopUnFollow", params), 0, true, false));
	}

	/** Likes (like true) or unlikes the goods; the answer holds the new LikeCount. */
	public static JSONObject likeGoods(Context context, long itemId, boolean like) throws Exception {
		return new JSONObject(HttpClient.request(context, url(context, like ? "/weshop/item/WsItemLike" : "/weshop/item/WsItemUnLike", "ItemID=" + itemId), 0, true, false));
	}

	/** Posts a comment, an answer to parentId when that is above 0. */
	public static CommentWrapper postComment(Context context, String params, String content, long parentId) throws Exception {
		return new CommentWrapper(HttpClient.request(context, url(context, "/weshop/item/WsCommentAdd", params + "&ParentID=" + parentId
				+ "&Content=" + java.net.URLEncoder.encode(content, "UTF-8")), 0, true, false));
	}

	public static ActionDialogInfo deleteComment(Context context, long commentId) throws Exception {
		return ActionDialogInfo.of(new JSONObject(HttpClient.request(context, url(context, "/weshop/item/WsCommentDel", "CommentID=" + commentId), 0, true, false)));
	}
}
