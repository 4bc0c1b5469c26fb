package com.mivorio.dev331820.app412976;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and menu that all screens share: the grid home icon, the navigation mode and the
 * app menu that lists the screens.
 */
final class ActionBarHelper {
	// The app menu's items and the screens they open, in the same order.
	private static final int[] SCREEN_ITEMS = { R.id.Website241112, R.id.Website241114,
			R.id.Website241122, R.id.Website241123, R.id.Website241125, R.id.Website241126,
			R.id.Website241127, R.id.Website241128, R.id.Website241134, R.id.Website241135,
			R.id.Website241136, R.id.Website241139, R.id.Website241140, R.id.Website241141,
			R.id.Website241142, R.id.Website241143, R.id.Website241144, R.id.Website241145,
			R.id.Website241146, R.id.Website241147 };
	private static final Class<?>[] SCREENS = { Website241112.class, Website241114.class,
			Website241122.class, Website241123.class, Website241125.class, Website241126.class,
			Website241127.class, Website241128.class, Website241134.class, Website241135.class,
			Website241136.class, Website241139.class, Website241140.class, Website241141.class,
			Website241142.class, Website241143.class, Website241144.class, Website241145.class,
			Website241146.class, Website241147.class };

	/** The navigation mode that the theme's action bar style gives. */
	static int getNavigationMode(Activity activity) {
		TypedArray style = activity.obtainStyledAttributes(null, new int[] { R.attr.navigationMode },
				R.attr.actionBarStyle, 0);
		int mode = style.getInt(0, ActionBar.NAVIGATION_MODE_STANDARD);
		style.recycle();
		return mode;
	}

	static void applyNavigationMode(ActionBar actionBar, int mode) {
		if (actionBar != null) {
			actionBar.setNavigationMode(mode);
		}
	}

	static void configureHomeButton(ActionBar actionBar, boolean homeAsUp, Drawable icon) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setIcon(icon);
		actionBar.setHomeButtonEnabled(true);
	}

	static void inflateMenuExtras(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.screens_menu, menu);
	}

	/** Home returns to the start screen, a screen's item opens it; other items are not handled. */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(activity, Website241112.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
			return true;
		}
		for (int i = 0; i < SCREEN_ITEMS.length; i++) {
			if (item.getItemId() == SCREEN_ITEMS[i]) {
				activity.startActivity(new Intent(activity, SCREENS[i]));
				return true;
			}
		}
		return false;
	}
}
