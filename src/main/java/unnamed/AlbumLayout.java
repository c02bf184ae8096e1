/*
 * Builds the album screen. It inflates the layout, reads a string array from the launching
 * intent's "piclist" extra, and stores the gallery, counter view and adapter on the activity
 * through static setters, which lets the listeners reach them later. Finally it asks the activity
 * to load data.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.AlbumActivity;

import java.util.ArrayList;

public final class AlbumLayout extends RelativeLayout
{
	final AlbumActivity albumActivity;
	
	public AlbumLayout(AlbumActivity albumActivity, Context context)
	{
		super(context);
		this.albumActivity = albumActivity;
		inflate(context, R.layout.album, this);
		// The picture list must be set first, because the counter text and the adapter both use
		// it. A missing extra leaves it null, and reading its length would then throw.
		AlbumActivity.setPicList(albumActivity, albumActivity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.bigpic));
		AlbumActivity.setNumberView(albumActivity, (TextView) findViewById(R.id.number));
		AlbumActivity.getNumberView(albumActivity).setText("1/" + AlbumActivity.getPicList(albumActivity).length);
		AlbumActivity.setAlbumAdapter(albumActivity, new AlbumAdapter(albumActivity, albumActivity, AlbumActivity.getPicList(albumActivity)));
		// Spacing of -1 makes neighbouring pictures overlap by one pixel, so no gap shows between
		// them.
		AlbumActivity.getGallery(albumActivity).setSpacing(-1);
		AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getAlbumAdapter(albumActivity));
		AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, albumActivity));
		// Runs last, after every view and the adapter are in place.
		albumActivity.loadData((String) null, (ArrayList) null);
	}
}
