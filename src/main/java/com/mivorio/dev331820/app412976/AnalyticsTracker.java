package com.mivorio.dev331820.app412976;

import android.app.Activity;

/**
 * Stand-in for the analytics service, which is not rebuilt here: the screens report themselves
 * to it once they are made, and it sends nothing anywhere.
 */
final class AnalyticsTracker {
	static void track(Activity activity) {
	}
}
