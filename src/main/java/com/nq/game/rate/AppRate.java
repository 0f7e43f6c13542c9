package com.nq.game.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.nq.game.pool.R;

/**
 * Offers a "rate this app" dialog once the app has been used long enough: the days since the first
 * launch, the launches and the likes must all reach their minimums, and the player must not have
 * declined. Counts and dates are kept in the PrefsContract preferences file.
 */
public class AppRate {

	private static final String TAG = "AppRate";

	private static final long dayMillis = 24 * 60 * 60 * 1000;

	private final Activity activity;

	private final SharedPreferences preferences;

	private long minDaysUntilPrompt = 0;

	private long minLaunchesUntilPrompt = 0;

	private long minLikesUntilPrompt = 0;

	/**
	 * The dialog last shown, touched only on the UI thread.
	 */
	private AlertDialog dialog;

	public AppRate(Activity pActivity) {
		activity = pActivity;
		preferences = pActivity.getSharedPreferences(PrefsContract.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	public AppRate setMinDaysUntilPrompt(long pDays) {
		minDaysUntilPrompt = pDays;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long pLaunches) {
		minLaunchesUntilPrompt = pLaunches;
		return this;
	}

	public AppRate setMinLikesUntilPrompt(long pLikes) {
		minLikesUntilPrompt = pLikes;
		return this;
	}

	/**
	 * Counts a launch. The first launch date is stored when none is, also after "Later" cleared it.
	 */
	public void appLaunched() {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putLong(PrefsContract.PREF_LAUNCH_COUNT, preferences.getLong(PrefsContract.PREF_LAUNCH_COUNT, 0) + 1);
		if (preferences.getLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, 0) == 0) {
			ed.putLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, System.currentTimeMillis());
		}
		ed.commit();
	}

	public void addLike() {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putLong(PrefsContract.PREF_LIKES_COUNT, preferences.getLong(PrefsContract.PREF_LIKES_COUNT, 0) + 1);
		ed.commit();
	}

	/**
	 * May be called from any thread; the dialog is shown on the UI thread. A missing first launch
	 * date counts as today.
	 */
	public void showIfNeeded() {
		if (preferences.getBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, false)) {
			return;
		}
		long now = System.currentTimeMillis();
		long firstLaunch = preferences.getLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, now);
		if (now - firstLaunch >= minDaysUntilPrompt * dayMillis
				&& preferences.getLong(PrefsContract.PREF_LAUNCH_COUNT, 0) >= minLaunchesUntilPrompt
				&& preferences.getLong(PrefsContract.PREF_LIKES_COUNT, 0) >= minLikesUntilPrompt) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showDialog();
				}
			});
		}
	}

	private void showDialog() {
		// A dialog still open is not stacked with a second one.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		dialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.rate_title)
				.setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate_rate, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
									+ activity.getPackageName())));
						} catch (ActivityNotFoundException e) {
							Log.w(TAG, "No market app to rate in", e);
						}
						dontShowAgain();
					}
				})
				.setNeutralButton(R.string.rate_later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						// Every minimum has to be reached again before the next prompt.
						SharedPreferences.Editor ed = preferences.edit();
						ed.remove(PrefsContract.PREF_LAUNCH_COUNT);
						ed.remove(PrefsContract.PREF_LIKES_COUNT);
						ed.remove(PrefsContract.PREF_DATE_FIRST_LAUNCH);
						ed.commit();
					}
				})
				.setNegativeButton(R.string.rate_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						dontShowAgain();
					}
				})
				.create();
		dialog.show();
	}

	private void dontShowAgain() {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, true);
		ed.commit();
	}

}
