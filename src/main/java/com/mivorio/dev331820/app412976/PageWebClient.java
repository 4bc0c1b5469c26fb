package com.mivorio.dev331820.app412976;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens the screen's load-error dialog when a page fails to load. */
class PageWebClient extends WebViewClient {
	private static final int DIALOG_LOAD_ERROR_ID = 0;

	private final Activity activity;

	PageWebClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showDialog(DIALOG_LOAD_ERROR_ID);
	}
}
