/*
 * Hosts a WebView that shows a page from the Website241144 asset folder, or a start URL held in a
 * string resource, with JavaScript, DOM storage, databases and zoom switched on. onCreate sets up
 * the action bar and the WebView, then chooses what to load from the NAVIGATION_PAGE intent extra,
 * the saved instance state or the start page. navigationMode is resolved once in onCreate and
 * applied again on every onStart. The lifecycle callbacks report to ActivityLifecycle and pause or
 * resume the WebView and cookie syncing. The menu's refresh item reloads the page and can hold an
 * indeterminate progress view.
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

public class Website241144 extends SherlockActivity {
	/**
	 * Static, so one loader serves every instance; onCreate uses it for the "button_grid" home
	 * icon.
	 */
	private static IconLoader resourceHelper = new IconLoader();
	WebView webView;
	
	/**
	 * -1 means not yet resolved; onCreate replaces it with ActionBarHelper's mode, and onStart
	 * re-applies whatever value it holds.
	 */
	int navigationMode = -1;
   private int pendingMode = -1;
	boolean legacyFlag = false;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false; 
	/**
	 * One switch for four settings: built-in zoom controls, zoom support, overview mode and wide
	 * viewport are all set from it in onCreate.
	 */
	private boolean zoomEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website241144);

		if (navigationMode == -1)
         navigationMode = 
               ActionBarHelper.getNavigationMode(this);

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null, and then both helper calls are skipped.
		if (actionBar != null) {
         ActionBarHelper.configureHomeButton(actionBar, false, 
               resourceHelper.loadIcon(this, "button_grid"));
         ActionBarHelper.applyNavigationMode(actionBar, 
               navigationMode);
		}
		// webView
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website241144ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new PageWebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, so for a package "a.b" it is
		// "/data/data/a.b/databases/".
		webView.getSettings()
				.setDatabasePath("/data/data/" + 
            getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// ECLAIR_MR1 is API level 7, so plugins are switched on from API 8 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(
					WebSettings.PluginState.ON);
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new FileDownloadListener(this));

		String webPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			webPage = intent
					.getStringExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE");
		}
		// The page extra takes priority over saved state. A non-empty extra loads that page, or the
		// start page when it holds "..". The saved WebView history is restored only when the extra
		// is missing, null or empty.
		if (webPage != null && !webPage.equals("")) {
			webPage = "file:///android_asset/Website241144" + webPage;
			// The backslash swap is made only for the check, so "\..\x" is still caught as a ".."
			// segment. "/a/../b" yields the segments android_asset, Website241144, a, .., b and so
			// loads the start page.
			webView.loadUrl(Uri.parse(webPage.replace('\\', '/')).getPathSegments().contains("..")
					? getString(R.string.Website241144_webview_content) : webPage);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website241144_webview_content));
		}



		ActivityLifecycle.onCreate(this,
				(LinearLayout) 
            findViewById(R.id.contentLayout), AdPosition.NONE);
		
		AnalyticsTracker.track(this);

	}

	// Calls a no-argument WebView method by name if this platform has it.
	private void invokeWebViewMethod(String methodName) {
      if (webView != null) {
         try {
            // getMethod finds public methods only. A missing method, an access failure or an
            // exception thrown inside the call is swallowed, so the calling lifecycle method
            // carries on either way.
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
		// findItem gives null when the menu has no item with this id; the progress methods check
		// for that.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	/* Handles item selections */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the item consumed; ids that the helper does not handle go to the
		// superclass.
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

	/**
	 * Null until onCreateOptionsMenu runs, so progress calls before then do nothing.
	 */
	private MenuItem refreshItem;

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
		// While history exists the key is consumed here; with none left, the superclass handles
		// Back as usual.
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
		// Id 0 is built by DialogFactory; any other id gets the base Activity result, which is
		// null for ids it does not know.
		case 0:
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
		// The WebView state is saved beside the framework's. onCreate restores it when no page extra
		// is given.
		webView.saveState(outState);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public void onBackPressed() {
		// The helper is told before super.onBackPressed, which by default finishes the activity.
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
		// The pause is reported twice before the superclass call. The WebView and
		// cookie sync are paused after it.
		ActivityLifecycle.onBeforePause();
		ActivityLifecycle.onPause(this);
		super.onPause();
		
		invokeWebViewMethod("onPause");
		// getInstance depends on createInstance having run in onCreate.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
	   // Mirrors onPause in reverse order: super first, then the WebView and cookie sync, and the
	   // helper last.
	   super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

      ActivityLifecycle.onResume(this);
	}

	@Override
	protected void onStart() {
	   super.onStart();
      // Runs on every start, so the mode resolved in onCreate is put back each time the activity
      // becomes visible again.
      ActivityLifecycle.onStart(this);

      ActionBar actionBar = 
            getSupportActionBar();
      ActionBarHelper.applyNavigationMode(actionBar, 
            navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
      ActivityLifecycle.onStop();
	}

}
