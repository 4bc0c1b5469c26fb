package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241144 while a page loads. */
class Website241144ChromeClient extends WebChromeClient {
	private final Website241144 screen;

	Website241144ChromeClient(Website241144 screen) {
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
