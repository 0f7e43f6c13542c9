/*
 * Keeps the app's version code across launches under a fixed settings key and compares it with the
 * installed one. init stores the context and reads both versions once. After that, the static
 * getters return those cached values. If called before init they log an error but still answer.
 * When the two versions differ, the current code is saved, so later launches see no change until
 * the installed version changes.
 */
package com.nq;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class VersionChecker {

	private static final String lastVersionName = "gameVersion";

	private static final int unknownVersionnumber = -1;

	private static Context context = null;

	private static int lastVersion;

	private static int currentVersion;

	public static void init(Context pContext) {
		context = pContext;
		checkVersions();
	}

	private static boolean checkInitialised() {
		if (!isInitialised()) {
			Log.e("VersionChecker", "VersionChecker not initialised!");
			return false;

		}
		return true;
	}
	
	public static boolean isInitialised() {
		return context != null;
	}

	private static void checkVersions() {
		Settings settings = new Settings(context);

		lastVersion = settings.getInt(lastVersionName, unknownVersionnumber);
		Log.d("game", "Last version:" + lastVersion);

		// Stays 0 if the package lookup fails; on a first run that still differs from -1, so 0 is
		// stored.
		currentVersion = 0;
		try {
			currentVersion = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			Log.d("game", "current version:" + currentVersion);
		} catch (PackageManager.NameNotFoundException e) {
		}

		 // Only settings is updated; lastVersion keeps the old value in memory, so
		 // isVersionChanged and isFirstRun keep describing this launch.
		 if (isVersionChanged()) {
		Log.d("game", "put last version:" + currentVersion);
		settings.putInt(lastVersionName, currentVersion);
		Log.d("game", "last version saved:"
		+ settings.getInt(lastVersionName, unknownVersionnumber));
		 }
	}

	public static int getLastVersion() {
		checkInitialised();
		return lastVersion;
	}

	public static int getCurrentVersion() {
		checkInitialised();
		return currentVersion;
	}

	public static boolean isVersionChanged() {
		checkInitialised();
		return lastVersion != currentVersion;
	}

	public static boolean isFirstRun() {
		checkInitialised();
		// -1 is what getInt returns when no version was ever stored under the key.
		return (lastVersion == unknownVersionnumber);
	}
}
