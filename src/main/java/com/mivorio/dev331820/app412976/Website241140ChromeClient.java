package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241140 while a page loads. */
class Website241140ChromeClient extends WebChromeClient {
	private final Website241140 screen;

	Website241140ChromeClient(Website241140 screen) {
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets onCreateOptionsMenu show the spinner for a load that began before the menu.
		screen.showProgressOnMenu = newProgress < 100;
		if (screen.showProgressOnMenu) {
			screen.showProgressIndicator();
		} else {
			screen.hideProgressIndicator();
		}
	}
}
