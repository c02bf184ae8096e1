package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.BackendStandIn;
import unnamed.ActionItem;

/** Posts, friend dynamics and sharing, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
		MyApplication.wxApi = null;
	}

	/** The share screen as a content page's share button opens it: the item and its title. */
	private ShareActivity openShare(String title) {
		ActionItem item = new ActionItem();
		item.type = 3;
		item.actionId = 7;
		item.title = "Spring news";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", title);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private static void pick(ShareActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void shareSendsTheItemToTheChannelAndOpensTheResult() throws Exception {
		final ShareActivity activity = openShare("Spring news");
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(4, grid.getAdapter().getCount());
		TextView name = (TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.txtShareName);
		assertEquals(activity.getString(R.string.share2wb), name.getText().toString());
		pick(activity, 2);
		StartTest.waitFor(() -> activity.isFinishing());
		Map<String, String> share = server.shares().get(0);
		assertEquals("Spring news", share.get("title"));
		assertEquals("3", share.get("sharetype"));
		assertTrue(share.get("ActionItem").contains("\"ActionID\":7"));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("ShareType", 0));
		assertNotNull(next.getSerializableExtra("ApiFormShowList"));
	}

	@Test
	public void aRefusedShareShowsTheServersMessage() throws Exception {
		final ShareActivity activity = openShare("");
		pick(activity, 0);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Nothing to share", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(activity.isFinishing());
		assertTrue(server.shares().isEmpty());
		assertFalse(ShareActivity.isSharing(activity));
	}

	@Test
	public void aWeChatShareWithoutWeChatAsksToInstallIt() throws Exception {
		MyApplication.wxApi = () -> false;
		final ShareActivity activity = openShare("Spring news");
		pick(activity, 1);
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.msg_share_installwx), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertTrue(server.shares().isEmpty());
		MyApplication.wxApi = null;
	}
}
