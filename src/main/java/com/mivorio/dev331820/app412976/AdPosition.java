package com.mivorio.dev331820.app412976;

/**
 * Stand-in for the ad service's banner positions: ads are not rebuilt here. NONE, the only
 * position the screens pass, shows no banner.
 */
enum AdPosition {
	NONE
}
