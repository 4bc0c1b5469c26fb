/*
 * Shows web content in a WebView under a Sherlock action bar with a refresh item. onCreate sets up
 * the WebView, then loads one of three things in order: a page from the Website241143 asset folder
 * named in the launching intent, the saved WebView state, or the Website241143_webview_content
 * string. The other callbacks forward to ActivityLifecycle, pause or resume the WebView and cookie
 * syncing with the activity, and save the history that onCreate may restore.
 */
package com.mivorio.dev331820.app412976;

import android.annotation.SuppressLint;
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

public class Website241143 extends SherlockActivity {
	WebView webView;
	/**
	 * -1 means no mode has been chosen yet. onCreate asks ActionBarHelper for a mode only while
	 * the field is still -1, and onStart applies whatever value it holds at that point.
	 */
	int navigationMode = -1;
	private int pendingTheme = -1;

	boolean autoCloseEnabled = false;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	/**
	 * One flag drives all four zoom and viewport settings in onCreate, so they are on or off
	 * together.
	 */
	private boolean zoomEnabled = true;
	
	private static IconLoader iconHelper = new IconLoader();
	
	// Calls a no-argument WebView method by name through reflection;
	// a missing or failing method is ignored.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			}
			catch (NoSuchMethodException e) {}
			catch (IllegalAccessException e) {}
			catch (InvocationTargetException e) {}
		}
	}
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so the progress methods below do nothing before
	 * the menu exists.
	 */
	private MenuItem refreshItem;
	protected final void showProgressIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	protected final void hideProgressIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(null);

	}	

	@Override
	public void onBackPressed() {
		ActivityLifecycle.onBackPressed(this);
		super.onBackPressed();
	}
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website241143);

		if (navigationMode == -1) navigationMode = ActionBarHelper.getNavigationMode(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureHomeButton(actionBar, false, iconHelper.loadIcon(this, "button_grid"));
			ActionBarHelper.applyNavigationMode(actionBar, navigationMode);
		}
		
		// onResume and onPause reach the sync manager through getInstance, which needs this
		// instance to exist first.
		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website241143ChromeClient(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);

		webView.setWebViewClient(new PageWebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new FileDownloadListener(this));

		// getStringExtra gives null when the extra is absent, so the test below checks for null as
		// well as empty.
		String initialPage = "";
		Intent thisIntent = getIntent();
		if (thisIntent != null) {
			initialPage = thisIntent.getStringExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE");
		}
		
		if (initialPage != null && !initialPage.equals("")) {
			String url = "file:///android_asset/Website241143" + initialPage;
			// Backslashes become slashes only for this check, so "..\x" also shows up as a ".."
			// segment. Any ".." segment loads the default content, while an accepted page loads
			// the unchanged url. For example, "/../x" yields the segments android_asset,
			// Website241143, "..", x and falls back to the default.
			webView.loadUrl(Uri.parse(url.replace('\\', '/')).getPathSegments().contains("..")
					? getString(R.string.Website241143_webview_content) : url);
		}
		else if (savedInstanceState != null) {
			// Saved history is used only when the intent names no page, so a requested page always
			// takes its place.
			webView.restoreState(savedInstanceState);
		}
		else {
			webView.loadUrl(getString(R.string.Website241143_webview_content));
		}

		ActivityLifecycle.onCreate(this,
				(LinearLayout)findViewById(R.id.contentLayout),
				AdPosition.NONE);
		AnalyticsTracker.track(this);					
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;

	    switch(id) {
	    // Id 0 comes from DialogFactory; any other id gets the default, which is null for ids the
	    // activity doesn't know.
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
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenuExtras(inflater, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showProgressIndicator();

		return super.onCreateOptionsMenu(menu);
	}

	@Override	
	protected void onDestroy() {
		ActivityLifecycle.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history, and reaches the default key handling
		// only when there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			handled = true;
			break;
		default:
			// ActionBarHelper gets the item first, and the superclass only if the helper returns
			// false. The item counts as handled if either returns true.
			if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
				handled = false;
			else
				handled = true;
			break;
		}

		return handled;
	}	
	
	@Override	
	protected void onPause() {
		// ActivityLifecycle hooks run before super.onPause, and the WebView and cookie sync are
		// stopped after it.
		ActivityLifecycle.onBeforePause();
		
		ActivityLifecycle.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();	
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycle.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved WebView state is what onCreate restores after recreation when no page is
		// requested.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycle.onStart(this);
		
		ActionBar actionBar = getSupportActionBar();
        // Applied again each time the activity becomes visible, using the mode kept from onCreate.
        ActionBarHelper.applyNavigationMode(actionBar, navigationMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	  	ActivityLifecycle.onStop();
	}
	
}
