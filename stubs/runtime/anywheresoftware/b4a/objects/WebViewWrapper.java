// Stand-in for the B4A runtime's WebViewWrapper: a WebView raising <name>_pagefinished(url).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	/**
	 * Android's WebView starts with JavaScript off and nothing here turns it on, unlike the B4A
	 * WebView, where JavaScript is enabled by default.
	 */
	@Override
	protected WebView createView(Context context) { return new WebView(context); }

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final String ev = this.eventName + "_pagefinished";
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, ev, url);
			}
		});
	}

	public void LoadUrl(String url) { getObject().loadUrl(url); }

	public void LoadHtml(String html) { getObject().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null); }
}
