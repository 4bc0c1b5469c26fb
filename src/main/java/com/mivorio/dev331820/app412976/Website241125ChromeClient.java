package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241125 while a page loads. */
class Website241125ChromeClient extends WebChromeClient {
	private final Website241125 screen;

	Website241125ChromeClient(Website241125 screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets onCreateOptionsMenu show the spinner for a load that began before the menu.
		screen.showProgress = newProgress < 100;
		if (screen.showProgress) {
			screen.showRefreshProgress();
		} else {
			screen.hideRefreshProgress();
		}
	}
}
