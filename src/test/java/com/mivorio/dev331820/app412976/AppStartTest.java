/*
 * Checks that the launcher intent opens Website241112 and that each of the twenty screens in
 * SCREENS starts with its "Website 241…" title and loads index.html from its own asset folder.
 * loadedUrl reads the last URL handed to the webView1 WebView, and the other test classes reuse
 * both it and SCREENS.
 */
package com.mivorio.dev331820.app412976;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/**
	 * Suffixes of the screen classes: each suffix names both the class Website241 plus suffix and
	 * its asset folder, so "125" gives Website241125 and Website241125/index.html.
	 */
	static final String[] SCREENS = { "112", "114", "122", "123", "125", "126", "127", "128", "134", "135",
			"136", "139", "140", "141", "142", "143", "144", "145", "146", "147" };

	static String loadedUrl(Activity activity) {
		// The shadow reports the URL last passed to the WebView, not whether a page rendered.
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	@Test
	public void launcherOpensStartScreenWithItsStartPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The intent is resolved from the manifest, so this fails if another activity takes the
		// launcher entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Website241112.class.getName(), launch.getComponent().getClassName());

		Activity activity = Robolectric.buildActivity(Website241112.class, launch).setup().get();
		assertEquals("file:///android_asset/Website241112/index.html", loadedUrl(activity));
	}

	@Test
	public void eachScreenOpensWithItsLabelAndItsOwnStartPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (String screen : SCREENS) {
			// The class name is built as package plus suffix; asSubclass throws if that class is
			// not an Activity.
			Class<? extends Activity> type = Class.forName(Website241112.class.getPackage().getName()
					+ ".Website241" + screen).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type).setup().get();

			assertEquals("Website 241" + screen, activity.getTitle().toString());
			assertEquals("file:///android_asset/Website241" + screen + "/index.html", loadedUrl(activity));
			// The start page is bundled.
			app.getAssets().open("Website241" + screen + "/index.html").close();
		}
	}
}
