/*
 * Presents bundled web content in a WebView within an action-bar activity. onCreate prepares the
 * action bar and WebView, then loads a page passed in the intent, otherwise restores saved state,
 * otherwise loads the default content string. Lifecycle events are passed on to ActivityLifecycle,
 * and pause and resume also pause the WebView and the cookie syncing that onCreate creates. The
 * refresh item taken from the menu is the target of the progress methods and of the refresh
 * action.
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

public class Website241136 extends SherlockActivity {

	boolean geolocationEnabled = false;
	
	private boolean zoomEnabled = true;
	
 	WebView webView;
	 	
	private MenuItem refreshMenuItem;
	/**
	 * -1 marks an unset mode, which onCreate replaces with ActionBarHelper's answer. onStart
	 * reapplies the held value each time.
	 */
	int navigationMode = -1;
	
	/**
	 * Finds a public no-argument WebView method by name at run time and calls it. Exceptions from
	 * the lookup, from access checks or from inside the method are discarded, so failure is
	 * silent. Nothing happens when webView is null.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				java.lang.reflect.Method m = WebView.class.getMethod(name);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	private static IconLoader iconLoader = new IconLoader();
	
	private int pendingIndex = -1;
	
	boolean unusedFlag = false;
	
	/**
	 * Allows the spinner to be requested before the menu exists, since onCreateOptionsMenu shows
	 * it once the refresh item is found.
	 */
	boolean showProgressOnMenu = false;

    protected final void showProgress() {
    	if (refreshMenuItem != null) {
    		refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideProgress() {
    	if (refreshMenuItem != null) {
    		refreshMenuItem.setActionView(null);
    	}
    }
	
	@Override
	public void onBackPressed() {
		ActivityLifecycle.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website241136);
		
		// Set up action bar

        if (navigationMode == -1) navigationMode = ActionBarHelper.getNavigationMode(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	ActionBarHelper.configureHomeButton(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
        	ActionBarHelper.applyNavigationMode(actionBar, navigationMode);
        }
		
		// The instance created here is what onPause and onResume retrieve with getInstance, so
		// this must come first.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		
		
		webView.setWebChromeClient(new Website241136ChromeClient(this));
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new PageWebClient(this));
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new FileDownloadListener(this));

		String navigationTo = "";
		
		Intent intent = getIntent();
		if (intent != null) {
			navigationTo = intent.getStringExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE");
		}

		// getStringExtra yields null for an absent extra, so null and empty both fall through. An
		// explicit page overrides saved state.
		if (navigationTo != null && !navigationTo.equals("")) {
			String start = "file:///android_asset/Website241136" + navigationTo;
			// After backslashes are replaced by slashes, the URL is parsed. A ".." segment, as in
			// "/../x.html", loads the default content rather than the built URL.
			webView.loadUrl(Uri.parse(start.replace('\\', '/')).getPathSegments().contains("..")
					? getString(R.string.Website241136_webview_content) : start);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website241136_webview_content));
		}
		
		LinearLayout contentView = (LinearLayout) findViewById(R.id.contentLayout);
		
		ActivityLifecycle.onCreate(this, contentView, AdPosition.NONE);
		
		AnalyticsTracker.track(this);
	}
	
	@Override
	protected void onDestroy() {
		ActivityLifecycle.onDestroy(this);
		super.onDestroy();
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
	protected void onStart() {
		super.onStart();
		ActivityLifecycle.onStart(this);
		ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycle.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenuExtras(inflater, menu);

        refreshMenuItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back navigates the WebView history while there is any. Once none is left, the key falls
		// to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves WebView history into the bundle that onCreate later gives to restoreState.
		webView.saveState(outState);
	}
	
	@Override
	protected void onPause() {
		// ActivityLifecycle hooks precede super.onPause. The WebView pause and the cookie stop
		// follow it, and onResume reverses this order.
		ActivityLifecycle.onBeforePause();
		ActivityLifecycle.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycle.onResume(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
		
		switch (item.getItemId()) {
		
        // Default is listed first, yet the refresh case still matches its own id. Any other item
        // is offered to ActionBarHelper and, if not handled there, to the superclass, whose result
        // is returned.
        default:
            if (!ActionBarHelper.handleMenuItem(this, item)) {
                handled = super.onOptionsItemSelected(item);
            }
            break;
			
		// Reloads the page and marks the item handled. The reload is skipped when webView is null.
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		
		}
		
        return handled;
	}
	
}
