package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.MyRange;
import com.valrador.client2783702.view.CommodityDetailPageView;
import com.valrador.client2783702.view.WeShopDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.RequestUrlBuilder;

/**
 * The goods detail page (type 200004) and the commodity detail page (type 12), run from
 * BaseActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
	private BackendStandIn server;
	private String login;

	@Before
	public void setUp() {
		server = StartTest.standIn();
		// a logged-in user
		login = server.addUser();
		// These are static fields that would otherwise keep their values from earlier tests;
		// cartCount starts at 0 so the badge checks begin from an empty cart.
		RequestUrlBuilder.encryptUserInfo = login;
		MyApplication.isLoggedIn = true;
		MyApplication.cartCount = 0;
	}

	/** Opens goods itemId as a list item would: an action item of type 200004. */
	private BaseActivity open(long itemId) throws Exception {
		ActionItem item = new ActionItem();
		item.type = 200004;
		item.title = "Goods";
		item.actionParam = "ItemID=" + itemId;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Only ids below 100 are waited on. open(999) must return while the page is still failing,
		// so its caller can wait for the error dialog instead.
		if (itemId < 100) {
			// The page counts as loaded once the title view exists and the overlay has been
			// hidden.
			StartTest.waitFor(() -> activity.findViewById(R.id.txtTitle) != null && activity.overlayView.getVisibility() == View.GONE);
		}
		return activity;
	}

	/** The cart button's first tap opens the sku panel; the next ones add to the cart. */
	private static void openSkuPanel(BaseActivity a) throws Exception {
		// The detail page is the first child of contentView.
		WeShopDetailPageView page = (WeShopDetailPageView) a.contentView.getChildAt(0);
		a.findViewById(R.id.btnCart).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.param).getVisibility());
		// After the first tap the param panel is already visible; the wait for isExpanded to turn
		// false lets the panel finish settling before the next tap.
		StartTest.waitFor(() -> !WeShopDetailPageView.isExpanded(page));
	}

	private static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The screen that a's tap started, opened as the app opens it. */
	static BaseActivity opened(android.app.Activity a) throws Exception {
		StartTest.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		// Runs the started intent through a full activity setup, so the new screen loads as it
		// would in the app.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	/** The name of the goods in the cell id (R.id.left_info, right_info) of the shop home's first row. */
	static String shopHomeFirstGoods(BaseActivity home, int id) throws Exception {
		ListView list = home.findViewById(R.id.shop_goods);
		// Waits for the shop's goods list to fill; getView(0) builds the first row unattached, so
		// its cells can be read without a layout pass.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
	}

	private static ActionItem started(BaseActivity a) throws Exception {
		StartTest.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		// getNextStartedActivity consumes the intent, so the next call sees the next screen
		// started.
		Intent next = shadowOf(a).getNextStartedActivity();
		return (ActionItem) next.getSerializableExtra("ActionItem");
	}

	@Test
	public void goodsPageShowsItsDataFromTheStandIn() throws Exception {
		BaseActivity a = open(5);
		assertEquals("Cotton T-shirt (new)", text(a, R.id.txtTitle));
		assertEquals("¥12.50", text(a, R.id.tvPrice));
		assertEquals("¥20.00", text(a, R.id.tvInnerOrgPrice));
		assertEquals("Shipping:8.00", text(a, R.id.tvFreight));
		assertEquals("Stock: 3", text(a, R.id.storage));
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.discountlayout)).getChildCount());
		assertEquals(2, ((AdapterView<?>) a.findViewById(R.id.goodsPicture)).getAdapter().getCount());
		assertEquals("Cotton Corner", text(a, R.id.txtShoperName));
		assertEquals("Colour:Red\\Blue", text(a, R.id.lblSkuHeader));
		assertEquals("Canvas bag ¥30.00", ((TextView) a.findViewById(R.id.recommend1).findViewById(R.id.recommendPrice)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.descLayout).getVisibility());
		a.findViewById(R.id.propertyTab).performClick();
		assertEquals(3, ((ViewGroup) a.findViewById(R.id.paramLayout)).getChildCount()); // two rows, one divider
		a.findViewById(R.id.recommend1).performClick();
		ActionItem next = started(a);
		assertEquals(200004, next.type);
		// A recommended item opens as another goods page of type 200004, here goods 6.
		assertEquals("ItemID=6", next.actionParam);
	}

	@Test
	public void skuChoiceChangesPriceAndStockAndQuantityKeepsWithinStock() throws Exception {
		BaseActivity a = open(5);
		ViewGroup skus = a.findViewById(R.id.flSku), subs = a.findViewById(R.id.flSubSku);
		subs.getChildAt(1).performClick(); // Red, M
		assertEquals("Stock: 10", text(a, R.id.storage));
		assertEquals("¥13.00", text(a, R.id.tvPrice));
		skus.getChildAt(1).performClick(); // Blue, M
		assertEquals("Stock: 4", text(a, R.id.storage));
		assertFalse(subs.getChildAt(0).isEnabled()); // Blue has no S
		MyRange range = a.findViewById(R.id.range);
		// Child 2 of MyRange is its plus button, as in the other tests.
		View plus = range.getChildAt(2);
		// Six taps from the starting count of 1 would reach 7, but the count stops at 4, the Blue
		// M stock.
		for (int i = 0; i < 6; i++) {
			plus.performClick();
		}
		assertEquals(4, range.getCount());
		// The price shown follows the count: 4 × ¥15.00 for Blue M gives ¥60.00.
		assertEquals("¥60.00", text(a, R.id.tvPrice));
		MyRange.getInput(range).setText("12345678901"); // more digits than a number holds
		// The overlong input is not taken, and the count stays at 4.
		assertEquals(4, range.getCount());
	}

	@Test
	public void addToCartRaisesTheCartCount() throws Exception {
		BaseActivity a = open(5);
		((ViewGroup) a.findViewById(R.id.flSubSku)).getChildAt(1).performClick(); // Red, M
		((ViewGroup) ((MyRange) a.findViewById(R.id.range))).getChildAt(2).performClick(); // 2
		// openSkuPanel makes the first tap; the tap below is the second one, which sends the
		// add-to-cart request.
		openSkuPanel(a);
		a.findViewById(R.id.btnCart).performClick();
		// The badge counts cart lines, here 1, not the quantity of 2.
		StartTest.waitFor(() -> "1".equals(text(a, R.id.cartcount)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.cartcount).getVisibility());
		List<Map<String, Object>> cart = server.cartOf(login);
		assertEquals(1, cart.size());
		// SkuID 52 is the Red M choice made above, and Num 2 is the range count.
		assertEquals(52L, ((Number) cart.get(0).get("SkuID")).longValue());
		assertEquals(2L, ((Number) cart.get(0).get("Num")).longValue());
		// the page's count, opened again, comes from WsShopCartListSimple
		BaseActivity again = open(6);
		StartTest.waitFor(() -> "1".equals(text(again, R.id.cartcount)));
	}

	@Test
	public void addingMoreThanTheStockIsRefusedWithTheServersMessage() throws Exception {
		BaseActivity a = open(6); // no skus, stock 2
		MyRange range = a.findViewById(R.id.range);
		// One tap raises the count to 2, the whole stock, so the first add succeeds.
		range.getChildAt(2).performClick();
		openSkuPanel(a);
		a.findViewById(R.id.btnCart).performClick();
		StartTest.waitFor(() -> "1".equals(text(a, R.id.cartcount)));
		a.findViewById(R.id.btnCart).performClick();
		StartTest.waitFor(() -> "Only 2 in stock".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2L, ((Number) server.cartOf(login).get(0).get("Num")).longValue());
	}

	@Test
	public void buyNowGoesToOrderSubmission() throws Exception {
		BaseActivity a = open(5);
		((ViewGroup) a.findViewById(R.id.flSubSku)).getChildAt(1).performClick();
		// Buy now goes straight to order submission with the chosen sku, without opening the sku
		// panel first.
		a.findViewById(R.id.btnBuyNow).performClick();
		BaseActivity submit = opened(a);
		StartTest.waitFor(() -> submit.findViewById(R.id.desc) != null && "Cotton T-shirt".equals(text(submit, R.id.desc)));
		// The order info query carries the chosen sku, and the count is still the default of 1.
		assertEquals("52", server.lastQuery("/weshop/order/WsOrderSubmitInfo.json").get("SkuId"));
		assertEquals("1", text(submit, R.id.buycount));
	}

	@Test
	public void followAndUnfollowTheShopAndLikeTheGoods() throws Exception {
		BaseActivity a = open(5);
		assertEquals("Follow", text(a, R.id.btnFollow));
		a.findViewById(R.id.follow_layout).performClick();
		StartTest.waitFor(() -> "Unfollow".equals(text(a, R.id.btnFollow)));
		assertEquals("Unfollow", text(open(5), R.id.btnFollow));
		a.findViewById(R.id.follow_layout).performClick();
		StartTest.waitFor(() -> "Follow".equals(text(a, R.id.btnFollow)));

		assertEquals("12", text(a, R.id.txtLike));
		// The like count rises from 12 to 13, and the favourite line repeats the new number.
		a.findViewById(R.id.likeLayout).performClick();
		StartTest.waitFor(() -> "13".equals(text(a, R.id.txtLike)));
		assertEquals("Liked by 13 people", text(a, R.id.favnumtxt));
	}

	@Test
	public void commentsArePostedAndAnEmptyOneIsRefused() throws Exception {
		BaseActivity a = open(5);
		a.findViewById(R.id.commentTab).performClick();
		assertEquals("No comments yet", text(a, R.id.errortxt));
		a.findViewById(R.id.reComment).performClick();
		// An empty comment gets a message dialog; it is dismissed so that later dialog checks do
		// not find it.
		AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please write a comment first", shadowOf(refused).getMessage().toString());
		refused.dismiss();
		((EditText) a.findViewById(R.id.txtComment)).setText("Nice shirt");
		a.findViewById(R.id.reComment).performClick();
		ListView list = a.findViewById(R.id.lvComment);
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, a.findViewById(R.id.commentLayout).getVisibility());
		// The input clears after a successful post; the loop below uses this to know each post has
		// finished.
		assertEquals("", text(a, R.id.txtComment));
		// dated when it was posted
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		// The new row's date begins with today's date in yyyy-MM-dd form, taken from the device
		// clock.
		assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.date)).getText().toString().startsWith(today));
		// more than three comments: the page shows the newest three and a "more" entry
		for (String c : new String[] { "b", "c", "d" }) {
			((EditText) a.findViewById(R.id.txtComment)).setText(c);
			a.findViewById(R.id.reComment).performClick();
			StartTest.waitFor(() -> "".equals(text(a, R.id.txtComment)));
		}
		// A new page is opened so the list reflects all four comments; only three of them are
		// listed.
		BaseActivity again = open(5);
		assertEquals(3, ((ListView) again.findViewById(R.id.lvComment)).getAdapter().getCount());
		again.findViewById(R.id.moreComment).performClick();
		// the comment list (type 221) opens once its first page is loaded
		StartTest.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		// The comment list's parameter names both the goods and its shop, with a leading
		// ampersand.
		assertEquals("&ItemID=5&ShopID=7", started(again).actionParam);
	}

	@Test
	public void shareContactEnterShopAndAllPictures() throws Exception {
		BaseActivity a = open(5);
		a.findViewById(R.id.shareLayout).performClick();
		// Sharing starts a chooser that wraps a text intent containing the goods name.
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Cotton T-shirt"));
		a.findViewById(R.id.txtShoperName).performClick();
		// Tapping the shop name opens the seller's profile screen.
		BaseActivity seller = opened(a);
		StartTest.waitFor(() -> seller.findViewById(R.id.nickName) != null && "Cotton Corner".equals(text(seller, R.id.nickName)));
		a.findViewById(R.id.enterShopLayout).performClick();
		// Entering the shop opens its home list, whose first row shows Canvas bag in its right
		// cell.
		assertEquals("Canvas bag", shopHomeFirstGoods(opened(a), R.id.right_info));
		a.findViewById(R.id.morepic).performClick();
		Intent pictures = shadowOf(a).getNextStartedActivity();
		assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).type);
		assertEquals(2, ((List<?>) pictures.getSerializableExtra("Pictures")).size()); // the description's pictures
	}

	@Test
	public void loadErrorShowsItsDialogWithRetry() throws Exception {
		BaseActivity a = open(999);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No such goods", shadowOf(error).getMessage().toString());
		int before = server.requests().size();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The retry fails again, so the test waits for both a new request and a dialog other than
		// this one.
		StartTest.waitFor(() -> server.requests().size() > before && ShadowDialog.getLatestDialog() != error);
		assertTrue(server.requests().get(server.requests().size() - 1).startsWith("/weshop/item/WsItemDetail.json?ItemID=999"));
	}

	// ---------------------------------------------------------------- the commodity page (type 12)

	/** Opens commodity article actionId as a list item would: an action item of type 12. */
	private BaseActivity openCommodity(int actionId, boolean loads) throws Exception {
		ActionItem item = new ActionItem();
		item.type = 12;
		item.title = "Commodity";
		item.actionId = actionId;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		// Passes the built screen to the boolean overload of loaded, which waits only when loads
		// is true.
		return loaded(Robolectric.buildActivity(BaseActivity.class, intent).setup().get(), loads);
	}

	private BaseActivity loaded(BaseActivity activity, boolean loads) throws Exception {
		if (loads) {
			// Three conditions must hold: the content is shown, the overlay is hidden and the
			// progress dialog is closed.
			StartTest.waitFor(() -> activity.findViewById(R.id.commodity_content).getVisibility() == View.VISIBLE
					&& activity.overlayView.getVisibility() == View.GONE && loaded(activity));
		}
		return activity;
	}

	/** The commodity page's load has ended: its progress dialog is gone. */
	private static boolean loaded(BaseActivity a) {
		return !CommodityDetailPageView.getProgressDialog((CommodityDetailPageView) a.contentView.getChildAt(0)).isShowing();
	}

	@Test
	public void commodityPageShowsItsDataAndOpensItsGoods() throws Exception {
		// the Shop article's "Tea set" link: the page is fetched first and opens loaded
		BaseActivity a = loaded(StartTest.openShopLink(0), true);
		// The started intent carries the fetched page info for Tea set, and the fetch asked for
		// ActionID 40.
		assertEquals("Tea set", ((unnamed.ContentData) a.getIntent().getSerializableExtra("HtmlPageInfo")).title);
		assertEquals("40", server.lastQuery("/content/Show.json").get("ActionID"));
		assertEquals("Tea set", text(a, R.id.title));
		assertEquals("Porcelain tea set", text(a, R.id.commodity_title));
		assertEquals("A pot and six cups", text(a, R.id.commodity_subtitle));
		assertEquals("¥88.00", text(a, R.id.commodity_price));
		TextView original = a.findViewById(R.id.commodity_original_price);
		assertEquals("¥120.00", original.getText().toString());
		// The original price is struck through with the paint flag, not with text markup.
		assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("Ships in two days", text(a, R.id.commodity_extra_info));
		// The remark view is hidden for this article.
		assertEquals(View.GONE, a.findViewById(R.id.commodity_remark).getVisibility());
		assertEquals("Fragile: packed in foam", text(a, R.id.commodity_notice));
		assertEquals("Hand-painted since 1950", text(a, R.id.commodity_info_description));
		assertEquals("Cotton Corner", text(a, R.id.commodity_group_title));
		ListView goods = a.findViewById(R.id.commodity_goods_list);
		assertEquals(2, goods.getAdapter().getCount());
		// Row 1 of the goods list is Canvas bag, and tapping it opens goods 6 as a type 200004
		// page.
		View row = goods.getAdapter().getView(1, null, goods);
		assertEquals("Canvas bag", ((TextView) row.findViewById(R.id.goodstext)).getText().toString());
		row.performClick();
		ActionItem next = started(a);
		assertEquals(200004, next.type);
		assertEquals("ItemID=6", next.actionParam);
		a.findViewById(R.id.commodity_info).performClick();
		// The info area opens ActionID 18, the same id the About us article loads in the article
		// tests.
		assertEquals(18, started(a).actionId);
	}

	@Test
	public void commodityBuyButtonGoesToOrderSubmission() throws Exception {
		BaseActivity a = openCommodity(40, true);
		// An article in stock shows Buy now, and tapping it opens order submission for the
		// commodity.
		assertEquals("Buy now", text(a, R.id.commodity_buy_text));
		a.findViewById(R.id.commodity_buy).performClick();
		BaseActivity submit = opened(a);
		StartTest.waitFor(() -> submit.findViewById(R.id.desc) != null && "Porcelain tea set".equals(text(submit, R.id.desc)));
	}

	@Test
	public void commodityShareContactSellerEnterShopAndAllPictures() throws Exception {
		BaseActivity a = openCommodity(40, true);
		a.findViewById(R.id.commodity_share).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Porcelain tea set", share.getStringExtra("Title"));
		// The share intent carries the title, the first picture's URL and the ActionItem, so the
		// share screen can refer back to article 40.
		assertEquals("http://127.0.0.1:8719/images/teaset_1.png", share.getStringExtra("ImageURL"));
		assertEquals(40, ((ActionItem) share.getSerializableExtra("ActionItem")).actionId);
		a.findViewById(R.id.commodity_extra).performClick();
		// the seller and the group are those of its goods' shop, Cotton Corner (7)
		BaseActivity chat = opened(a);
		StartTest.waitFor(() -> server.lastQuery("/weshop/message/WsMessageList.json") != null);
		assertEquals("3001", server.lastQuery("/weshop/message/WsMessageList.json").get("toUID"));
		assertEquals("Cotton Corner", text(chat, R.id.title));
		a.findViewById(R.id.commodity_group_click).performClick();
		// The group entry opens the shop home, whose first row shows Cotton T-shirt in its left
		// cell.
		assertEquals("Cotton T-shirt", shopHomeFirstGoods(opened(a), R.id.left_info));
		a.findViewById(R.id.commodity_picture).performClick();
		Intent album = shadowOf(a).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		// The album receives the commodity's two picture URLs as a string array.
		assertEquals(2, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void commodityLoadErrorShowsItsDialogAndRetryLoadsIt() throws Exception {
		server.setContentShowDown(true);
		BaseActivity a = openCommodity(40, false);
		StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HTTP 404: http://127.0.0.1:8719/content/Show.json", shadowOf(error).getMessage().toString());
		// Show.json is turned back on before the retry, so the retry loads the page.
		server.setContentShowDown(false);
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartTest.waitFor(() -> "Porcelain tea set".equals(text(a, R.id.commodity_title)) && loaded(a));
	}

	@Test
	public void aFailedCommodityAnswerOffersRefresh() throws Exception {
		// Article 99 does not exist; its failure dialog offers one item, where the article screen
		// offers two.
		BaseActivity a = openCommodity(99, false);
		StartTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No such article", shadowOf(menu).getTitle().toString());
		assertEquals(1, shadowOf(menu).getItems().length);
		int asked = server.requests().size();
		shadowOf(menu).clickOnItem(0);
		// The retry is confirmed by a new request and by this dialog no longer being the latest
		// one.
		StartTest.waitFor(() -> server.requests().size() > asked && ShadowAlertDialog.getLatestAlertDialog() != menu);
	}

	@Test
	public void aSoldOutCommodityBuyButtonIsDisabled() throws Exception {
		// Article 41 is sold out: its buy button shows Sold out and starts nothing, and the info
		// and goods sections are hidden.
		BaseActivity a = openCommodity(41, true);
		assertEquals("Sold out", text(a, R.id.commodity_buy_text));
		a.findViewById(R.id.commodity_buy).performClick();
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		assertEquals(View.GONE, a.findViewById(R.id.commodity_info).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.commodity_goods).getVisibility());
	}
}
