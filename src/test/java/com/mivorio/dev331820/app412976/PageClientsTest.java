/*
 * Opens screens with or without the page extra and checks the parts the screens wire up: page
 * loading within the screen's asset folder, back stepping through history, the refresh item and
 * its spinner, the load-error dialog, downloads handed on as view intents, history kept across
 * recreation, and pause and resume reaching the WebView. Helpers open a screen with a page extra
 * and fetch its webView1.
 */
package com.mivorio.dev331820.app412976;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {
	/**
	 * The extra key the screens read; StartApp passes the same string.
	 */
	private static final String PAGE = "com.mivorio.dev331820.app412976.NAVIGATION_PAGE";

	private static <T extends SherlockActivity> T open(Class<T> type, String page) {
		// A null page still puts the key in the intent, and the tests expect the start page then.
		return Robolectric.buildActivity(type, new Intent().putExtra(PAGE, page)).setup().get();
	}

	private static WebView webView(SherlockActivity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	@Test
	public void aPageExtraLoadsThatBundledPageAndEveryScreenRefusesEscapes() throws Exception {
		// The extra is appended to the screen's own asset folder: "/about.html" on Website241134
		// loads Website241134/about.html.
		assertEquals("file:///android_asset/Website241134/about.html",
				AppStartTest.loadedUrl(open(Website241134.class, "/about.html")));
		assertEquals("file:///android_asset/Website241125/about.html",
				AppStartTest.loadedUrl(open(Website241125.class, "/about.html")));
		// Every screen is expected to fall back to its index.html when the extra climbs out of its
		// asset folder.
		for (String screen : AppStartTest.SCREENS) {
			Class<? extends SherlockActivity> type = Class.forName(Website241112.class.getPackage().getName()
					+ ".Website241" + screen).asSubclass(SherlockActivity.class);
			assertEquals("file:///android_asset/Website241" + screen + "/index.html",
					AppStartTest.loadedUrl(open(type, "/../../databases/x.html")));
		}
	}

	@Test
	public void backStepsThroughHistoryThenClosesTheScreen() {
		Website241112 activity = open(Website241112.class, null);
		// Two history entries make canGoBack true, so the first back press should go back rather
		// than close.
		shadowOf(webView(activity)).pushEntryToHistory("file:///android_asset/Website241112/index.html");
		shadowOf(webView(activity)).pushEntryToHistory("file:///android_asset/Website241112/second.html");

		// A full key press, down then up, is sent each time.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// With one entry left there is nothing to go back to, so the second press is expected to
		// finish the screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refreshReloadsAndTheSpinnerFollowsLoadingInEveryGroup() {
		// One screen from each of five groups whose chrome clients use different names for the
		// spinner flag and for the show and hide methods.
		Class<?>[] groups = { Website241112.class, Website241125.class, Website241134.class,
				Website241140.class, Website241144.class };
		for (Class<?> group : groups) {
			SherlockActivity activity = open(group.asSubclass(SherlockActivity.class), null);
			WebView view = webView(activity);
			shadowOf(activity).clickMenuItem(R.id.refresh);
			assertEquals(1, shadowOf(view).getReloadInvocations());

			// A load that began before the menu was made shows once it is made.
			shadowOf(view).getWebChromeClient().onProgressChanged(view, 10);
			// The menu is made only after progress 10, so the spinner can appear only if
			// onCreateOptionsMenu reads the flag set by onProgressChanged.
			Menu menu = new MenuBuilder(activity);
			activity.onCreateOptionsMenu(menu);
			// A non-null action view on the refresh item is the spinner.
			assertNotNull(group.getName(), menu.findItem(R.id.refresh).getActionView());

			// 100 is not below 100, so the flag turns false and the spinner goes; 60 then brings
			// it back.
			shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
			assertNull(group.getName(), menu.findItem(R.id.refresh).getActionView());
			shadowOf(view).getWebChromeClient().onProgressChanged(view, 60);
			assertNotNull(group.getName(), menu.findItem(R.id.refresh).getActionView());
		}
	}

	@Test
	public void aFailedLoadOpensTheLoadErrorDialog() {
		Website241147 activity = open(Website241147.class, null);
		WebView view = webView(activity);

		// The error code, description and URL are ignored by PageWebClient, which shows dialog id
		// 0 for any error.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED",
				"https://example.invalid/");

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.load_error),
				shadowOf(dialog).getMessage().toString());
		// The OK button has a null listener, so the dialog's own button handling closes it; idling
		// the looper runs that queued dismiss.
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aDownloadIsHandedOnAsAViewIntent() {
		Website241128 activity = open(Website241128.class, null);

		// FileDownloadListener uses only the URL; the agent, disposition, type and length are
		// ignored.
		shadowOf(webView(activity)).getDownloadListener().onDownloadStart("https://example.invalid/file.pdf",
				"agent", "attachment", "application/pdf", 100);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.invalid/file.pdf", started.getDataString());
	}

	@Test
	public void aRecreatedScreenWithoutPageExtraRestoresItsHistory() {
		// No page extra is given, so after recreate the screen is expected to restore the saved
		// history instead of loading the start page again.
		ActivityController<Website241140> controller = Robolectric.buildActivity(Website241140.class).setup();
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Website241140/index.html");
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Website241140/second.html");

		controller.recreate();

		WebView restored = webView(controller.get());
		assertTrue(restored.canGoBack());
		assertEquals("file:///android_asset/Website241140/second.html",
				restored.copyBackForwardList().getCurrentItem().getUrl());
	}

	@Test
	public void pauseAndResumeReachTheWebView() {
		// Pause and resume of the screen are expected to be forwarded to the WebView.
		ActivityController<Website241136> controller = Robolectric.buildActivity(Website241136.class).setup();
		ShadowWebView view = shadowOf(webView(controller.get()));

		controller.pause();
		assertTrue(view.wasOnPauseCalled());
		controller.resume();
		assertTrue(view.wasOnResumeCalled());
	}
}
