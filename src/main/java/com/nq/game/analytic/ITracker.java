/*
 * Analytics sink for page views and for events with a category, action, label and integer value.
 */
package com.nq.game.analytic;

public interface ITracker {
	
	public void trackPageView(String pPageUrl);
	
	public void trackEvent(String pCategory, String pAction,String pLabel, int pValue);
	
}
