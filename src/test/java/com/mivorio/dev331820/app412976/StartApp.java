/*
 * Builds its intent from the screen property when given, or from the launcher when not, then
 * starts that activity and prints its class, title, loaded URL and the titles of the items its
 * onCreateOptionsMenu adds. It asserts nothing, so it fails only when a step throws.
 */
package com.mivorio.dev331820.app412976;

import static org.robolectric.Shadows.shadowOf;

import com.actionbarsherlock.app.SherlockActivity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the launcher does, or the screen named by -Dscreen with the
 * page extra -Dpage, and prints what the screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String screen = System.getProperty("screen");
		// The screen property is a simple class name such as Website241125, prefixed here with the
		// package; an unset page property passes a null extra.
		Intent intent = screen == null
				? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, app.getPackageName() + "." + screen)
						.putExtra("com.mivorio.dev331820.app412976.NAVIGATION_PAGE", System.getProperty("page"));
		SherlockActivity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(SherlockActivity.class), intent).setup().get();
		System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		System.out.println("Page: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// A fresh MenuBuilder holds only what onCreateOptionsMenu adds, so the printed list is
		// that screen's menu.
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}
}
