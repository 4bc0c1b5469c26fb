package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241147 while a page loads. */
class Website241147ChromeClient extends WebChromeClient {
	private final Website241147 screen;

	Website241147ChromeClient(Website241147 screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets onCreateOptionsMenu show the spinner for a load that began before the menu.
		screen.showProgressOnCreate = newProgress < 100;
		if (screen.showProgressOnCreate) {
			screen.showActionProgress();
		} else {
			screen.hideActionProgress();
		}
	}
}
