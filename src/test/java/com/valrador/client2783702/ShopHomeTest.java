package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendStandIn;
import unnamed.ActionItem;

/** The shop's picture wall, opened in BaseActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	private static BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void pictureWallShowsItsPicturesAtScreenWidth() throws Exception {
		BaseActivity screen = open(242, "ShopID=1");
		StartTest.waitFor(() -> screen.contentView.getChildCount() > 0);
		LinearLayout pictures = (LinearLayout) ((ScrollView) screen.contentView.getChildAt(0)).getChildAt(0);
		assertEquals(3, pictures.getChildCount());
		ImageView second = (ImageView) pictures.getChildAt(1);
		assertEquals(screen.screenWidth, second.getLayoutParams().width);
		assertEquals(screen.screenWidth, second.getLayoutParams().height);
		assertEquals(screen.screenWidth * 320 / 480, pictures.getChildAt(2).getLayoutParams().height);
		StartTest.waitFor(() -> screen.overlayView.getVisibility() != android.view.View.VISIBLE);
	}

	@Test
	public void unknownPictureWallShowsTheServersMessage() throws Exception {
		open(242, "ShopID=9");
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No such shop", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
		assertTrue(dialog.isShowing());
	}
}
