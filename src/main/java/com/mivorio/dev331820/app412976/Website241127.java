/*
 * Shows one WebView screen that loads either a page under its own asset folder named by an intent
 * extra, the history saved in its state bundle, or a default URL from a string resource. onCreate
 * sets up the action bar and the WebView's clients and settings, then picks what to load.
 * isAssetUrl screens the page named by the intent, and a rejected page falls back to the default
 * URL. Lifecycle callbacks forward to ActivityLifecycle and pause or resume the WebView and cookie
 * sync along with the activity.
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
import java.lang.reflect.Method;

public class Website241127 extends SherlockActivity {
	private static IconLoader iconLoader = new IconLoader();
	WebView webView;
	/**
	 * -1 means unset; onCreate fills it from ActionBarHelper, and onStart reapplies whatever value
	 * is stored.
	 */
	int navigationMode = -1;
	private int colorFade = -1;
	boolean isDark = false;
	boolean showProgress = false;
    boolean geolocationEnabled = false;
	/**
	 * Stays null until onCreateOptionsMenu runs, so the progress helpers do nothing before then.
	 */
	private MenuItem refreshItem;
	/**
	 * One flag drives built-in zoom controls, zoom support, overview mode and wide viewport
	 * together in onCreate.
	 */
	private boolean zoomEnabled = true;

	/**
	 * Because the call goes through reflection, a missing method, an access failure or an
	 * exception thrown inside the call all pass silently and the caller gets no signal.
	 */
	private void callWebViewMethod(String method) {
		// call the WebView method by name if it exists
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(method);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Returns true only if the parsed path starts with /android_asset/ and no segment is exactly
	 * '..'. For example, /android_asset/Website241127/a.html passes and
	 * /android_asset/Website241127/../x.html fails; a URL without a path returns false.
	 */
	private static boolean isAssetUrl(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null || !path.startsWith("/android_asset/"))
			return false;
		// Backslashes become slashes before splitting, so a '..' separated by backslashes is still
		// caught.
		for (String segment : path.replace('\\', '/').split("/")) {
			if (segment.equals(".."))
				return false;
		}
		return true;
	}

	/**
	 * Show progress indicator in the action bar. This only works if the activity layout has a refresh menu item.
	 */
	protected final void showRefreshProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	/**
	 * Hide progress indicator in the action bar. This only works if the activity layout has a refresh menu item.
	 */
	protected final void hideRefreshProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed()
	{
	   ActivityLifecycle.onBackPressed(this);
	   super.onBackPressed(); 
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must supply webView1 and contentLayout; webView1 is used below without a null
		// check.
		setContentView(R.layout.website241127);
		
		// Update action bar
		if(navigationMode == -1)
			navigationMode = ActionBarHelper.getNavigationMode(this);
		// With no action bar, the home button and navigation mode are skipped here.
		final ActionBar ab = getSupportActionBar();
		if(ab != null) {
			ActionBarHelper.configureHomeButton(ab, false, iconLoader.loadIcon(this, "button_grid"));
			ActionBarHelper.applyNavigationMode(ab, navigationMode);
		}
		// Must run before onResume and onPause, which both call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById (R.id.webView1);
		webView.setWebChromeClient(new Website241127ChromeClient(this));
        if(geolocationEnabled) {
		    webView.getSettings().setGeolocationEnabled(true);
        }
		webView.setWebViewClient(new PageWebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);      
		webView.getSettings().setLightTouchEnabled(true); 
		
		// Enable HTML5 localStorage API
		webView.getSettings().setDatabaseEnabled(true);
		// Databases are kept under the app's private directory built from the package name, e.g.
		// /data/data/<package>/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");		
		webView.getSettings().setDomStorageEnabled(true);
		
        // setPluginState only exists from API 8, the level after ECLAIR_MR1.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new FileDownloadListener(this));
		// Navigate to another page in the activity
		String targetPage = "";
		// A non-empty NAVIGATION_PAGE extra wins over saved state. Otherwise the saved history is
		// restored, or on a fresh start the default URL is loaded.
		final Intent intent = getIntent();
		if (intent != null) targetPage = intent.getStringExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE");		
		if (targetPage == null || targetPage.equals("")) {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			}
			else{		
				//Default to starting at web view page
				webView.loadUrl(getString(R.string.Website241127_webview_content));
			}
		}
		else{
		    // Open the requested page from the bundled assets
		    String url = "file:///android_asset/Website241127" + targetPage;
			if (isAssetUrl(url)) {
				webView.loadUrl(url);
			} else {
				webView.loadUrl(getString(R.string.Website241127_webview_content));
			}
		}

        final LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        ActivityLifecycle.onCreate(this, contentLayout, AdPosition.NONE);
        AnalyticsTracker.track(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return DialogFactory.createDialog(this);
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenuExtras(inflater, menu);
		// Kept for the progress helpers; it is null when no inflated menu has a refresh item.
		refreshItem = menu.findItem(R.id.refresh);
		// Update the progress status just in case the action view was missed before.
		if(showProgress)
			showRefreshProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
        ActivityLifecycle.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first and consumes the key; only when no history is left
		// does the default handling run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		// Refresh reloads the current page. Other items go to ActionBarHelper, then to the
		// superclass, and false is returned only if neither handles them.
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.refresh:
				if(webView != null)
					webView.reload();
				break;
			default:
				if(!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
					handled = false;
		}
		return handled;
	}

	
	@Override
	protected void onPause() {
		// ActivityLifecycle is told first, and the WebView and cookie sync pause after the
		// superclass call; onResume runs these steps in the reverse order.
		ActivityLifecycle.onBeforePause();
        ActivityLifecycle.onPause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}


	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}


	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
        ActivityLifecycle.onResume(this);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate restores this history only when the intent names no target page.
		webView.saveState(outState);
	}


	@Override
	protected void onStart() {
		super.onStart();
        ActivityLifecycle.onStart(this);
		// Reapplied each time the activity becomes visible, even though the action bar may be
		// null.
		ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
	}
	@Override
	protected void onStop() {
		super.onStop();
        ActivityLifecycle.onStop();
    }

}
