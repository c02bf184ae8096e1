package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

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
	 * Fetches page of a content list: url when given, else the query's own link, else
	 * /content/List for the query's list, with its category and the page size.
	 */
	public static ContentPage fetchPage(Context context, ListQuery query, String url, int page, int mode, int pageSize)
			throws IOException, JSONException {
		String path = !url.equals("") ? url : !query.targetUrl.equals("") ? query.targetUrl
				: "/content/List.json?ID=" + query.id + (query.param.equals("") ? "" : "&" + query.param);
		if (!path.startsWith("http")) {
			path = RequestUrlBuilder.resolveApiUrl(context, "") + path;
		}
		path += (path.indexOf('?') < 0 ? "?" : "&") + "CategoryID=" + query.categoryId + "&Page=" + page + "&PageSize="
				+ pageSize + "&Mode=" + mode + RequestUrlBuilder.buildQueryString(context);
		return new ContentPage(HttpClient.request(context, path, 0, true, false));
	}

	/**
	 * Reads a link from a web page: "action:N" and "actiongroup:N" name the app's action item or
	 * group N; a link to the backend's articles (/content/Show) loads in the article's view; any
	 * other link stays in the web view.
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
		} else if (url.startsWith(RequestUrlBuilder.resolveApiUrl(context, "") + "/content/Show.")) {
			action.loadInView = true;
			action.url = url;
			Uri uri = Uri.parse(url);
			action.navId = uri.getQueryParameter("NavID") == null ? "" : uri.getQueryParameter("NavID");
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
				+ "?ActionID=" + query.id + "&SourceID=" + query.sourceId + "&ZID=" + query.zid
				+ "&ParentID=" + query.parentId + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ (keyword.equals("") ? "" : "&Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8"))
				+ (query.param.equals("") ? "" : "&" + query.param)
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

	/** A page of a goods' comments; params is the list's query, e.g. "&ItemID=5&ShopID=7" (with "&self=1" the user's own). */
	public static CommentListResult loadItemComments(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentListResult(HttpClient.request(context, RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/item/WsCommentList."
				+ RequestUrlBuilder.responseFormat + "?" + params + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ RequestUrlBuilder.buildQueryString(context), 0, true, false));
	}

	/** A page of a shop's comments, which users approve (like); params e.g. "&ItemID=0&ShopID=7". */
	public static CommentListResult loadShopComments(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentListResult(HttpClient.request(context, RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/shop/WsShopCommentList."
				+ RequestUrlBuilder.responseFormat + "?" + params + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ RequestUrlBuilder.buildQueryString(context), 0, true, false));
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

	/** Fetches the user's cart, its goods lines grouped by shop. */
	public static ShopCartInfo fetchShopCartInfo(Context context) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsShopCartList." + RequestUrlBuilder.responseFormat
				+ "?" + RequestUrlBuilder.buildQueryString(context);
		return new ShopCartInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** Fetches the order cart of the cart lines cartIds ("1,2"): receiver, shops, coupons. */
	public static CartInfo fetchOrderCart(Context context, String cartIds) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsOrderCart." + RequestUrlBuilder.responseFormat
				+ "?CartID=" + cartIds + RequestUrlBuilder.buildQueryString(context);
		return new CartInfo(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the user's orders, pageSize to a page; the screen's ActionParam (e.g. "FilterType=1") picks them by state. */
	public static MyOrder fetchMyOrders(com.valrador.client2783702.BaseActivity activity, String userId, int pageSize, int pageIndex) throws Exception {
		return fetchMyOrders(activity, userId, pageSize, pageIndex, activity.pageParams.query);
	}

	/** A page of the user's orders under a filter query (e.g. "FilterType=3"). */
	static MyOrder fetchMyOrders(Context context, String userId, int pageSize, int pageIndex, String query) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsOrderList." + RequestUrlBuilder.responseFormat
				+ "?UserID=" + userId + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + "&" + query
				+ RequestUrlBuilder.buildQueryString(context);
		return new MyOrder(HttpClient.request(context, url, 0, true, false));
	}

	/** An order's detail. */
	public static OrderDetailResponse requestOrderDetail(Context context, long orderId) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsOrderDetail." + RequestUrlBuilder.responseFormat
				+ "?OID=" + orderId + RequestUrlBuilder.buildQueryString(context);
		return new OrderDetailResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** The price of count of a goods item (sku) sent to a receiver: its discount and freight. */
	public static PriceCalcResult calcPrice(Context context, String itemKey, int count, long receiverId, long skuId) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsOrderCalcPrice." + RequestUrlBuilder.responseFormat
				+ "?ItemKey=" + itemKey + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId
				+ RequestUrlBuilder.buildQueryString(context);
		return new PriceCalcResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The user's receiver addresses (/weshop/user/WsReceiverList). */
	public static AddressResponse loadReceiverInfo(Context context) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/user/WsReceiverList." + RequestUrlBuilder.responseFormat
				+ "?" + RequestUrlBuilder.buildQueryString(context);
		return new AddressResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** Fetches the logged-in user's info page data (/weshop/user/WsUserInfo). */
	public static UserInfoResult loadUserInfo(Context context) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/user/WsUserInfo." + RequestUrlBuilder.responseFormat + "?"
				+ RequestUrlBuilder.buildQueryString(context);
		return new UserInfoResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Fetches a person's detail page: the item's url when it has one, else /weibo/PersonDetail with
	 * the item's ActionParam (e.g. "PersonUID=2001").
	 */
	public static PersonDetailResult fetchDetail(Context context, ActionItem item) throws Exception {
		String url = item.url != null && !item.url.equals("") ? item.url
				: RequestUrlBuilder.resolveApiUrl(context, "") + "/weibo/PersonDetail." + RequestUrlBuilder.responseFormat + "?" + item.actionParam;
		return new PersonDetailResult(HttpClient.request(context, url + RequestUrlBuilder.buildQueryString(context), 0, true, false));
	}

	/**
	 * Fetches page of an article: url when given (a link inside an article), else /content/Show
	 * for the item (ZID, ActionID, its SourceID and param). noOptimize asks for the page as it was
	 * written, width is the room for its pictures, navId names the article's section; refresh
	 * "1" (or fresh set) asks for a new copy.
	 */
	public static ContentData loadPage(Context context, int zid, int actionId, String url, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		String path = !url.equals("") ? url
				: RequestUrlBuilder.resolveApiUrl(context, "") + "/content/Show." + RequestUrlBuilder.responseFormat + "?ZID=" + zid
						+ "&ActionID=" + actionId + "&SourceID=" + item.sourceId + (param.equals("") ? "" : "&" + param)
						+ (navId.equals("") ? "" : "&NavID=" + navId);
		path += (path.indexOf('?') < 0 ? "?" : "&") + "Page=" + page + "&NoOptimize=" + noOptimize + "&Refresh="
				+ (fresh ? "1" : refresh) + "&Width=" + width + RequestUrlBuilder.buildQueryString(context);
		return new ContentData(HttpClient.request(context, path, 0, true, false));
	}

	/**
	 * Sends an action form's request: its address with the button's code and the typed values
	 * (params, already a query), and returns the form or answer that comes back.
	 */
	public static ActionForm fetchResult(Context context, String url, int code, String params, android.os.Bundle extras,
			ActionRequest request, boolean fresh) throws Exception {
		String path = url + (params.equals("") ? "" : (url.indexOf('?') < 0 ? "?" : "&") + params)
				+ RequestUrlBuilder.buildQueryString(context);
		// the attachments (a Uri under its field's key) are uploaded with the request, one FilePart each
		ArrayList<FilePart> parts = new ArrayList<FilePart>();
		for (String key : extras.keySet()) {
			if (extras.get(key) instanceof Uri) {
				Uri uri = (Uri) extras.get(key);
				byte[] data = HttpClient.readAll(context.getContentResolver().openInputStream(uri));
				String type = java.net.URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
				parts.add(new FilePart(key, data, uri.getLastPathSegment(), type == null ? "application/octet-stream" : type));
			}
		}
		if (parts.isEmpty()) {
			return new ActionForm(HttpClient.request(context, path, 0, true, false));
		}
		int query = path.indexOf('?');
		return new ActionForm(UploadClient.upload(context, path.substring(0, query), path.substring(query + 1),
				parts.toArray(new FilePart[parts.size()]), null, null, null));
	}

	/** A page of the user's latest conversations, pageSize to a page. */
	public static ConversationPage fetchLastPage(Context context, int pageSize, int page) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/message/WsMessageLastList." + RequestUrlBuilder.responseFormat
				+ "?CurrentPage=" + page + "&PageSize=" + pageSize + RequestUrlBuilder.buildQueryString(context);
		return new ConversationPage(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the conversation with user chatId, newest first, pageSize to a page. */
	public static ChatHistoryPage fetchHistory(Context context, long chatId, int pageSize, int page) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/message/WsMessageList." + RequestUrlBuilder.responseFormat
				+ "?toUID=" + chatId + "&CurrentPage=" + page + "&PageSize=" + pageSize + RequestUrlBuilder.buildQueryString(context);
		return new ChatHistoryPage(HttpClient.request(context, url, 0, true, false));
	}

	/** Sends text to user chatId; the answer's status says whether it went. */
	public static ActionDialogInfo sendMessage(Context context, long chatId, String text) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/message/WsMessageSend." + RequestUrlBuilder.responseFormat
				+ "?toUID=" + chatId + "&Content=" + java.net.URLEncoder.encode(text, "UTF-8") + RequestUrlBuilder.buildQueryString(context);
		return ActionDialogInfo.of(new JSONObject(HttpClient.request(context, url, 0, true, false)));
	}

	/**
	 * A page of the shops around the current location (/weshop/shop/WsShopAround): of a district (0:
	 * all), whose names hold the keyword. The location is LocationManager's last known one; without
	 * one, the shops come unsorted.
	 */
	public static AroundShopsResult getAroundShops(Context context, int districtId, String keyword, int page, int pageSize) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/shop/WsShopAround." + RequestUrlBuilder.responseFormat
				+ "?DistrictID=" + districtId + "&Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8") + "&Page=" + page
				+ "&PageSize=" + pageSize;
		android.location.Location here = lastLocation(context);
		if (here != null) {
			url += "&Lat=" + here.getLatitude() + "&Lng=" + here.getLongitude();
		}
		return new AroundShopsResult(HttpClient.request(context, url + RequestUrlBuilder.buildQueryString(context), 0, true, false));
	}

	/** A shop around's page (/weshop/shop/WsShopAroundDetail): its status and the shop (the one of shops). */
	public static AroundShopsResult getAroundShopDetail(Context context, int shopId) throws Exception {
		String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/shop/WsShopAroundDetail." + RequestUrlBuilder.responseFormat
				+ "?ShopID=" + shopId + RequestUrlBuilder.buildQueryString(context);
		return new AroundShopsResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The newest last known location of the enabled providers, or null. */
	public static android.location.Location lastLocation(Context context) {
		android.location.LocationManager manager = (android.location.LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		android.location.Location best = null;
		for (String provider : manager.getProviders(true)) {
			try {
				android.location.Location l = manager.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			} catch (SecurityException e) {
				// no permission for this provider
			}
		}
		return best;
	}

	/**
	 * What a shake finds (the shake screen's url, default /content/Shake): a page whose first entry
	 * is the find, its pictures for imageSize.
	 */
	public static ContentPage loadShakePage(Context context, String url, String keyword, int page, int imageSize, boolean refresh) throws Exception {
		String path = !url.equals("") ? url : "/content/Shake." + RequestUrlBuilder.responseFormat;
		if (!path.startsWith("http")) {
			path = RequestUrlBuilder.resolveApiUrl(context, "") + path;
		}
		path += (path.indexOf('?') < 0 ? "?" : "&") + "ImageSize=" + imageSize + RequestUrlBuilder.buildQueryString(context);
		return new ContentPage(HttpClient.request(context, path, 0, true, false));
	}

	/** The one-size form of loadImage: a square picture of size. */
	public static String loadImage(Context context, String url, int size) {
		return loadImage(context, url, size, size);
	}

	/**
	 * Page pageIndex of a personal centre list; url is its address (with its query, e.g.
	 * "/weshop/user/WsHomePage.json?&hpUid=5&kid=2").
	 */
	public static PageResponse fetchFollowers(Context context, String url, int pageIndex, int pageSize) throws Exception {
		String path = (url.startsWith("http") ? url : RequestUrlBuilder.resolveApiUrl(context, "") + url)
				+ "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + RequestUrlBuilder.buildQueryString(context);
		return new PageResponse(HttpClient.request(context, path, 0, true, false));
	}

	/** Follows a user through the follow action's url. */
	public static FollowResponse requestFollow(Context context, String url) throws Exception {
		return new FollowResponse(HttpClient.request(context, RequestUrlBuilder.resolveApiUrl(context, "") + url
				+ RequestUrlBuilder.buildQueryString(context), 0, true, false));
	}

	/** Unfollows a user through the unfollow action's url. */
	public static FollowResponse requestUnfollow(Context context, String url) throws Exception {
		return requestFollow(context, url);
	}

	/**
	 * Fetches a post's detail (/weibo/WeiboDetail) for the item (ZID, ActionID and its param,
	 * e.g. "WeiboID=1"); the arguments after it as for loadPage.
	 */
	public static WeiboDetailResult loadDetail(Context context, int zid, int actionId, String url, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		return new WeiboDetailResult(HttpClient.request(context, socialUrl(context, "/weibo/WeiboDetail.", zid, actionId, param, page, width), 0, true, false));
	}

	/** The address of a social page (path, e.g. "/weibo/WeiboDetail.") for the item's ZID, ActionID and param. */
	private static String socialUrl(Context context, String path, int zid, int actionId, String param, int page, int width) {
		return RequestUrlBuilder.resolveApiUrl(context, "") + path + RequestUrlBuilder.responseFormat + "?ZID=" + zid
				+ "&ActionID=" + actionId + (param.equals("") ? "" : "&" + param) + "&Page=" + page + "&Width=" + width
				+ RequestUrlBuilder.buildQueryString(context);
	}

	/**
	 * Fetches a post's (viewType 3) or a person's (301) page for HtmlPageLoadTask, which shows it
	 * once the answer succeeds: /weibo/WeiboDetail or /weibo/PersonDetail, read as a content page.
	 */
	public static ContentData loadSocialPage(Context context, int zid, int actionId, String url, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception {
		String path = item.viewType == 301 ? "/weibo/PersonDetail." : "/weibo/WeiboDetail.";
		return new ContentData(HttpClient.request(context, socialUrl(context, path, zid, actionId, param, page, width), 0, true, false));
	}

	/** Fetches page of a post's comments or forwards: the address of the list's "more" action. */
	public static WeiboListResult loadWeiboList(Context context, ActionItem more, int page, boolean fresh) throws Exception {
		String path = more.url + (more.url.indexOf('?') < 0 ? "?" : "&") + "Page=" + page + RequestUrlBuilder.buildQueryString(context);
		return new WeiboListResult(HttpClient.request(context, path, 0, true, false));
	}

	/** A page of what the user's friends did (/weshop/user/WsFriendDynamic), pageSize to a page. */
	public static DynamicPage loadFriendDynamics(Context context, int page, int pageSize) throws Exception {
		String path = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/user/WsFriendDynamic." + RequestUrlBuilder.responseFormat
				+ "?PageIndex=" + page + "&PageSize=" + pageSize + RequestUrlBuilder.buildQueryString(context);
		return new DynamicPage(HttpClient.request(context, path, 0, true, false));
	}
}
