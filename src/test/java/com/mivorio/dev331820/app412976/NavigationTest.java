/*
 * Drives the action bar behaviour that the screens get from ActionBarHelper. Home goes to
 * Website241112 with CLEAR_TOP, a screen item opens its screen, and an unknown item returns false
 * without starting anything. The navigation mode is read from the theme unless set before
 * creation, and the stored value is applied again on each start.
 */
package com.mivorio.dev331820.app412976;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	@Test
	public void homeReturnsToTheStartScreen() {
		Website241140 activity = Robolectric.buildActivity(Website241140.class).setup().get();

		// clickMenuItem goes through the screen's onOptionsItemSelected, which reaches
		// handleMenuItem's home branch.
		shadowOf(activity).clickMenuItem(android.R.id.home);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Website241112.class.getName(), started.getComponent().getClassName());
		// Only CLEAR_TOP is asserted, though handleMenuItem also adds SINGLE_TOP.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void aScreenItemOpensThatScreen() {
		Website241125 activity = Robolectric.buildActivity(Website241125.class).setup().get();

		shadowOf(activity).clickMenuItem(R.id.Website241144);

		assertEquals(Website241144.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anOtherItemGoesOnToTheSuperclass() {
		Website241134 activity = Robolectric.buildActivity(Website241134.class).setup().get();
		MenuBuilder menu = new MenuBuilder(activity);

		// Id 12345 matches neither home nor any entry of SCREEN_ITEMS, so handleMenuItem's loop
		// ends and the call returns false.
		assertFalse(activity.onOptionsItemSelected(menu.add(0, 12345, 0, "Other")));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void navigationModeIsReadOnceKeptWhenPresetAndReappliedOnStart() {
		Website241112 fromTheme = Robolectric.buildActivity(Website241112.class).setup().get();
		// With nothing preset, the screen reads the mode from its theme, which the test expects to
		// be standard.
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, fromTheme.actionBarMode);

		ActivityController<Website241144> controller = Robolectric.buildActivity(Website241144.class);
		// Setting the field before setup lets onCreate see a preset mode, which the test expects
		// it to keep instead of reading the theme.
		controller.get().navigationMode = ActionBar.NAVIGATION_MODE_TABS;
		Website241144 activity = controller.setup().get();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, activity.getSupportActionBar().getNavigationMode());

		activity.getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		// The mode was changed by hand to standard, so only a reapply of the stored TABS on start
		// can pass the next check.
		controller.pause().stop().restart().start();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, activity.getSupportActionBar().getNavigationMode());
	}
}
