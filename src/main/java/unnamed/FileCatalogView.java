/*
 * Inflates the catalog layout, stores its ListView on the FileListActivity and sets the title bar
 * with null values. It then starts browsing by listing the filesystem root "/".
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.FileListActivity;

import java.io.File;

/**
 * 文件浏览试图类
 * 
 */
public final class FileCatalogView extends RelativeLayout
{
	public FileCatalogView(FileListActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.catalog, this);
		activity.catalogList = (ListView) findViewById(R.id.catalist);
		
		activity.setTitleBar(null, null);
		// 默认 "/"
		FileListActivity.listDirectory(activity, "/", new File("/").listFiles());
	}
}
