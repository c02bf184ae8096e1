package com.valrador.client2783702;

/**
 * The object that the HTML mode page reaches as "zhuievent".
 */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
