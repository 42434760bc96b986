// Stand-in for the AdMob SDK's banner sizes, written from this app's calls.
package com.google.ads;

public class AdSize {
	/**
	 * Carries no size here, unlike the SDK's BANNER, which is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
