package com.mivorio.dev331820.app412976;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's lifecycle hooks, which are not rebuilt here: the screens tell it
 * of every lifecycle step. With AdPosition.NONE, the only position the screens pass, no banner is
 * added and the content layout stays as it is.
 */
final class ActivityLifecycle {
	static void onCreate(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	static void onStart(Activity activity) {
	}

	static void onResume(Activity activity) {
	}

	static void onBeforePause() {
	}

	static void onPause(Activity activity) {
	}

	static void onStop() {
	}

	static void onDestroy(Activity activity) {
	}

	static void onBackPressed(Activity activity) {
	}
}
