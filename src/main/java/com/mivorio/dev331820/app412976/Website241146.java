/*
 * Displays pages from the Website241146 asset folder, or a start URL from resources, in a WebView
 * configured for JavaScript, popups, DOM storage, databases and zoom. onCreate configures the
 * action bar and WebView and then loads the page named by the NAVIGATION_PAGE extra, the restored
 * history or the start page. navigationMode is looked up in onCreate and applied again in onStart.
 * The other lifecycle callbacks forward to ActivityLifecycle, and pause and resume also control
 * the WebView and cookie syncing. A refresh menu item reloads the page and can show an
 * indeterminate progress view in its place.
 */
package com.mivorio.dev331820.app412976;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website241146 extends SherlockActivity {
	/**
	 * Static, so every instance shares one loader for the "button_grid" icon.
	 */
	private static IconLoader resourceHelper = new IconLoader();
	WebView webView;
	
	/**
	 * -1 marks "not resolved yet"; onCreate fills it from ActionBarHelper.
	 */
	int navigationMode = -1;
   private int pendingMode = -1;
	boolean legacyFlag = false;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false; 
	/**
	 * Drives four WebView settings at once: zoom controls, zoom support, overview mode and wide
	 * viewport.
	 */
	private boolean zoomEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website241146);

		if (navigationMode == -1)
         navigationMode = 
               ActionBarHelper.getNavigationMode(this);

		ActionBar actionBar = getSupportActionBar();
		// With no action bar, the icon and navigation setup are skipped.
		if (actionBar != null) {
         ActionBarHelper.configureHomeButton(actionBar, false, 
               resourceHelper.loadIcon(this, "button_grid"));
         ActionBarHelper.applyNavigationMode(actionBar, 
               navigationMode);
		}
		// webView
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		// The chrome client is given this activity.
		webView.setWebChromeClient(new Website241146ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new PageWebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The database directory is derived from the package name, e.g.
		// "/data/data/a.b/databases/" for a package "a.b".
		webView.getSettings()
				.setDatabasePath("/data/data/" + 
            getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// SDK_INT above 7 (ECLAIR_MR1) is required before plugins are turned on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(
					WebSettings.PluginState.ON);
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new FileDownloadListener(this));

		// The "" start value makes a null intent behave like an empty extra.
		String webPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			webPage = intent
					.getStringExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE");
		}
		// A non-empty extra takes priority over saved state. With none, the saved history is
		// restored, or the start page loads on a fresh launch.
		if (webPage != null && !webPage.equals("")) {
			webPage = "file:///android_asset/Website241146" + webPage;
			// Backslashes are turned into slashes just for the test, so "\..\p" counts as
			// containing "..". Any ".." segment loads the start page.
			webView.loadUrl(Uri.parse(webPage.replace('\\', '/')).getPathSegments().contains("..")
					? getString(R.string.Website241146_webview_content) : webPage);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website241146_webview_content));
		}



		ActivityLifecycle.onCreate(this,
				(LinearLayout) 
            findViewById(R.id.contentLayout), AdPosition.NONE);
		
		AnalyticsTracker.track(this);

	}

	// Calls a no-argument WebView method by name if this platform has it.
	private void invokeWebViewMethod(String methodName) {
      // The guard turns the call into a no-op when the WebView was never assigned.
      if (webView != null) {
         try {
            // Lookup is by name among public methods; not finding, reaching or running it is
            // silently ignored.
            WebView.class.getMethod(methodName).invoke(webView);
         } catch (NoSuchMethodException e) {
         } catch (IllegalAccessException e) {
         } catch (InvocationTargetException e) {
         }
      }
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater =
         getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenuExtras(inflater, menu);
		// May be null if the menu has no refresh id; showActionProgress and hideActionProgress
		// check this.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	/* Handles item selections */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh reloads the WebView. Other ids go to ActionBarHelper, and then to the superclass
		// if the helper does not handle them.
		switch (item.getItemId()) {
		
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			return true;

		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				return super.onOptionsItemSelected(item);
			}
			return true;
		}
	}

	private MenuItem refreshItem;

	/**
	 * Before the menu exists refreshItem is null and nothing changes.
	 */
	protected final void showActionProgress() {
		if (refreshItem != null) 
			refreshItem.setActionView(
			      R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideActionProgress() {
      if (refreshItem != null) 
         refreshItem.setActionView(null);
	}
	
	// To handle "Back" key press event for WebView to go back to previous screen.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The WebView is assumed set by onCreate here; with no back history, the key goes to the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
		   return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			// Id 0 comes from DialogFactory; other ids use the default.
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// WebView state is written beside the framework's. onCreate restores it when no page extra
		// arrives.
		webView.saveState(outState);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void onBackPressed() {
		// The helper hears of Back before the superclass finishes the activity by default.
		ActivityLifecycle.onBackPressed(this);
		super.onBackPressed();
	}

	
	@Override
	protected void onDestroy() {
		 ActivityLifecycle.onDestroy(this);
		 super.onDestroy();
	}


	@Override
	protected void onPause() {
		// Both pause reports come before the superclass call. The WebView and
		// cookie sync are paused after it.
		ActivityLifecycle.onBeforePause();
		ActivityLifecycle.onPause(this);
		super.onPause();
		
		// Reflection lets this run without a compile-time reference to WebView.onPause.
		invokeWebViewMethod("onPause");
		// Needs the CookieSyncManager instance created in onCreate.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
	   // Resume runs in the reverse order of onPause.
	   super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

      ActivityLifecycle.onResume(this);
	}

	@Override
	protected void onStart() {
	   super.onStart();
      ActivityLifecycle.onStart(this);

      ActionBar actionBar = 
            getSupportActionBar();
      // Applied on each start, so the mode stays in place after the activity is stopped and
      // restarted.
      ActionBarHelper.applyNavigationMode(actionBar, 
            navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
      ActivityLifecycle.onStop();
	}

}
