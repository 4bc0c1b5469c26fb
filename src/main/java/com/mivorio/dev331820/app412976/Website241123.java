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

public class Website241123 extends SherlockActivity {
    private MenuItem refreshItem;
    int actionBarMode = -1;
    private int pendingMode = -1;
	WebView webView;
	boolean offlineMode = false;
    boolean progressVisible = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
	private static IconLoader iconLoader;

	// Call a webview method without being dependent on specific API level, based on the given method name.
	private void callWebViewMethod(String name) {
		if(webView == null) {
			return;
		}
		try {
			// The method is looked up by name at run time, so this compiles and runs even where
			// WebView has no public no-argument method of that name. Any failure just skips the
			// call.
			WebView.class.getMethod(name).invoke(webView);
		} 
		catch(NoSuchMethodException nsm) { /*No such method, nothing to do.*/ }
		catch(IllegalAccessException iae) { /*Not allowed to call method, nothing to do*/ }
		catch(InvocationTargetException ite) { /*Exception in method, nothing to do*/ }
	}

    /**
     * This does nothing until onCreateOptionsMenu has set refreshItem.
     */
    protected final void showProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Notify the lifecycle helper before the Activity exits.
        ActivityLifecycle.onBackPressed(this);

        // Do whatever Activity would normally do.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycle.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The helper hears of the pause before super.onPause. The WebView and cookie sync are
        // paused afterwards, in the reverse order of onResume.
        ActivityLifecycle.onBeforePause();
        ActivityLifecycle.onPause(this);
        super.onPause();
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
	protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
		// getInstance needs createInstance, which onCreate calls before onResume can run.
		CookieSyncManager.getInstance().startSync();
        ActivityLifecycle.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This keeps the history that onCreate restores when no navigation page is passed. webView
        // is set in onCreate, which always runs earlier.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        // Do whatever Activity would normally do.
        super.onStart();

        // Notify the lifecycle helper that the Activity has started.
        ActivityLifecycle.onStart(this);

        // Apply current action bar mode.
        ActionBarHelper.applyNavigationMode(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Notify the lifecycle helper that the Activity has stopped.
        ActivityLifecycle.onStop();
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
			case DIALOG_LOAD_ERROR_ID:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view.
        setContentView(R.layout.website241123);

        // -1 means unset. The default is looked up only if nothing assigned a mode before
        // onCreate.
        if(actionBarMode == -1) {
            actionBarMode = ActionBarHelper.getNavigationMode(this);
        }

        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ActionBarHelper.configureHomeButton(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.applyNavigationMode(actionBar, actionBarMode);
        }
		CookieSyncManager.createInstance(this);

        webView = (WebView)this.findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website241123ChromeClient(this));
        if(geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
		webView.setWebViewClient(new PageWebClient(this));
		// Javascript enabled on webview 
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Enable light touch operation
        webView.getSettings().setLightTouchEnabled(true);
        // Enable database
        webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";        
		webView.getSettings().setDatabasePath(databasePath);
        // Enable HTML5 local storage
        webView.getSettings().setDomStorageEnabled(true);
        // Turn on plugins (if API level is supported)
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
		// Enable zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// The same flag also sets zoom support, overview mode and wide viewport, so all four zoom
		// settings change together.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Setup download listener to facilitate downloading files from the web view
        webView.setDownloadListener(new FileDownloadListener(this));

        // Load the web page (unless reloading).
        String localPage = "";
        Intent i = getIntent();
        if(i != null) {
            localPage = i.getStringExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE");
        }
        if(localPage != null && !localPage.equals("")) {
            // Load local file from page, or the start page when the page climbs out with "..".
            String url = "file:///android_asset/Website241123" + localPage;
            webView.loadUrl(Uri.parse(url.replace('\\', '/')).getPathSegments().contains("..")
                    ? getString(R.string.Website241123_webview_content) : url);
        }
        else if(savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        else {
			// Load file specified by string resource.
			webView.loadUrl(getString(R.string.Website241123_webview_content));
		}

        // Let the lifecycle helper set up the content layout.
        ActivityLifecycle.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);

        AnalyticsTracker.track(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event ) {
		// Back steps through the WebView history and consumes the key. Only when no history is
		// left does the key reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenuExtras(inflater, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // If progress was requested before the menu existed, showProgress had no item to change,
        // so the spinner is applied again here.
        if(progressVisible) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
	}

	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
            case R.id.refresh:
                if(webView != null) {
                    webView.reload();
                }
                // Refresh is consumed even when there is no webView. Other items go to the helper
                // first and reach super only if the helper returns false.
                return true;
            default:
                return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
         }
	 }

    private static final int DIALOG_LOAD_ERROR_ID = 0;

	static {
		iconLoader = new IconLoader();
	}

}
