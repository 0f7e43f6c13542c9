/*
 * Static front for one shared ITracker. Calls are dropped unless a tracker has been set and
 * tracking is enabled, so callers need not check either.
 */
package com.nq.game.analytic;

public abstract class Tracker {
	
	private final static String TAG = "Tracker";
	
	private static ITracker tracker = null;

	/**
	 * Starts true; turning it off silences both track methods without clearing the tracker.
	 */
	private static boolean enabled = true;
	
	public static void setTracker(ITracker pTracker) {
		tracker = pTracker;
	}
	
	public static void trackPageView(String pPageUrl) {
		if(enabled && tracker!=null) tracker.trackPageView(pPageUrl);
	}
	
	public static void trackEvent(String pCategory, String pAction,String pLabel, int pValue) {
		if(enabled && tracker!=null) tracker.trackEvent(pCategory, pAction, pLabel, pValue);
	}
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public static void setEnabled(boolean pEnabled) {
		enabled = pEnabled;
	}
}
