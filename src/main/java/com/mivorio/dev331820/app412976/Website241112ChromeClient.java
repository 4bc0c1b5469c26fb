package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241112 while a page loads. */
class Website241112ChromeClient extends WebChromeClient {
	private final Website241112 screen;

	Website241112ChromeClient(Website241112 screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets onCreateOptionsMenu show the spinner for a load that began before the menu.
		screen.progressVisible = newProgress < 100;
		if (screen.progressVisible) {
			screen.showProgress();
		} else {
			screen.hideProgress();
		}
	}
}
