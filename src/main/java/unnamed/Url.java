package unnamed;

import java.io.Serializable;

/**
 * A web address that an action opens, such as a search module's result page.
 */
public final class Url implements Serializable {
	public String url;

	public Url(String url) {
		this.url = url;
	}
}
