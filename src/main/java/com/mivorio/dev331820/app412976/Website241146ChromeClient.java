package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241146 while a page loads. */
class Website241146ChromeClient extends WebChromeClient {
	private final Website241146 screen;

	Website241146ChromeClient(Website241146 screen) {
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
