package com.mivorio.dev331820.app412976;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the refresh item's spinner on Website241142 while a page loads. */
class Website241142ChromeClient extends WebChromeClient {
	private final Website241142 screen;

	Website241142ChromeClient(Website241142 screen) {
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
