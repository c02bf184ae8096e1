package unnamed;

/**
 * A parsed link: "action:N" runs action item N, "actiongroup:N" opens group N; a web address is
 * left to the web view.
 */
public final class UrlAction {
	public UrlActionType type = UrlActionType.NONE;
	public String value = "";
	public boolean openInWebView;
	/** A link to another page of the backend's articles: it loads in the article's own view. */
	public boolean loadInView;
	public String url = "";
	public String navId = "";
}
