package com.mivorio.dev331820.app412976;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's lifecycle hooks, which are not rebuilt here: the screens tell it
 * of every lifecycle step, under the names each screen uses. With AdPosition.NONE, the only
 * position the screens pass, no banner is added and the content layout stays as it is.
 */
final class ActivityLifecycle {
	static void onCreate(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	static void attachAdBanner(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	static void onActivityCreated(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	static void addAdView(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	static void onStart(Activity activity) {
	}

	static void onActivityStarted(Activity activity) {
	}

	static void onResume(Activity activity) {
	}

	static void onActivityResumed(Activity activity) {
	}

	static void onPause(Activity activity) {
	}

	static void onActivityPaused(Activity activity) {
	}

	static void onDestroy(Activity activity) {
	}

	static void onActivityDestroyed(Activity activity) {
	}

	static void onBackPressed(Activity activity) {
	}

	static void onBack(Activity activity) {
	}

	static void onActivityBackPressed(Activity activity) {
	}

	static void onBeforePause() {
	}

	static void pauseAds() {
	}

	static void beforePause() {
	}

	static void onActivityPausing() {
	}

	static void pauseSession() {
	}

	static void onStop() {
	}

	static void stopAds() {
	}

	static void onActivityStopped() {
	}

	static void stopSession() {
	}
}
