package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;

import com.valrador.client2783702.view.ContentShowView;

/**
 * Shows a loaded page of the article on the UI thread: its html is added to what the view shows
 * (page 1 starts anew) under a web view client for its links; the title, menu, share button and
 * "more" button follow it.
 */
public final class ShowLoadedContentTask implements Runnable {
	private LoadContentTask owner;

	public ShowLoadedContentTask(LoadContentTask owner) {
		this.owner = owner;
	}

	public final void run() {
		ContentShowView view = owner.view;
		ContentData info = view.contentshowInfo;
		view.webcontent.append(info.content);
		view.OrgURL = info.url;
		view.webUrl = info.url.equals("") ? null : info.url;
		view.pageCount = info.pageCount;
		view.more.setVisibility(view.CurrentPage < info.pageCount ? View.VISIBLE : View.GONE);
		view.webView.setWebViewClient(new ContentWebViewClient(view, info));
		view.findViewById(R.id.share).setOnClickListener(new ContentShareListener(view, view.ai, info));
		new LoadHtmlDataTask(view).run();
		new ShowContentInfoAction(view).onData();
		view.reloadMenu(!view.OrgURL.equals(""));
	}
}
