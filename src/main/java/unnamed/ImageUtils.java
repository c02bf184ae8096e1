package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Logging, image addresses and link parsing shared by the screens.
 */
public final class ImageUtils {

	private static final String TAG = "ZhuiDebug";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message) {
		Log.i(tag, message);
	}

	/**
	 * The address of an image scaled to width by height pixels; a size of zero or less leaves that
	 * side to the image.
	 */
	public static String loadImage(Context context, String url, int width, int height) {
		if (url == null || url.equals("") || (width <= 0 && height <= 0)) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + Math.max(width, 0) + "&h=" + Math.max(height, 0);
	}

	/**
	 * Reads a link from a web page: "action:N" and "actiongroup:N" name the app's action item or
	 * group N; any other link stays in the web view.
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			action.type = UrlActionType.ACTION;
			action.value = url.substring("action:".length());
		} else if (lower.startsWith("actiongroup:")) {
			action.type = UrlActionType.ACTIONGROUP;
			action.value = url.substring("actiongroup:".length());
		} else {
			action.openInWebView = true;
		}
		return action;
	}

	/**
	 * A page of a content list: query's list at page, pageSize entries a page, with the list's and
	 * the chosen label's parameters; keyword, when not empty, narrows it.
	 */
	public static FavListResult loadList(Context context, ListQuery query, String keyword, int page, int pageSize, String params) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + query.path + "." + RequestUrlBuilder.responseFormat
				+ "?ActionID=" + query.actionId + "&SourceID=" + query.sourceId + "&ZID=" + query.zid
				+ "&ParentID=" + query.parentId + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ (keyword.equals("") ? "" : "&Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8"))
				+ (query.actionParam.equals("") ? "" : "&" + query.actionParam)
				+ (params.equals("") ? "" : "&" + params) + RequestUrlBuilder.buildQueryString(context);
		return new FavListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The first page (20) of the user's favourites. */
	public static FavListResult loadFavorites(Context context) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/item/WsItemFavList." + RequestUrlBuilder.responseFormat
				+ "?CurrentPage=1&PageSize=20" + RequestUrlBuilder.buildQueryString(context);
		return new FavListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the list at url (whose query it extends), pageSize entries a page. */
	public static PageResult loadListPage(Context context, String url, int page, int pageSize) throws Exception {
		return new PageResult(HttpClient.request(context, url + (url.indexOf('?') < 0 ? "?" : "&") + "CurrentPage=" + page
				+ "&PageSize=" + pageSize + RequestUrlBuilder.buildQueryString(context), 0, true, false));
	}

	/** The user's coupons with the action's parameters: their list and its page. */
	public static CouponList fetchCouponList(Context context, String params, int page, int pageSize) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/coupon/WsCouponList." + RequestUrlBuilder.responseFormat
				+ "?" + params + "&CurrentPage=" + page + "&PageSize=" + pageSize + RequestUrlBuilder.buildQueryString(context);
		return new CouponList(HttpClient.request(context, url, 0, true, false));
	}

	/** Fetches module page moduleId; params (e.g. "Sort=1") go along in the query. */
	public static ModulePageResult loadModulePage(Context context, int moduleId, String params) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/content/ModulePage." + RequestUrlBuilder.responseFormat
				+ "?ModuleID=" + moduleId + (params == null || params.equals("") ? "" : "&" + params)
				+ RequestUrlBuilder.buildQueryString(context);
		return new ModulePageResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
	}
}
