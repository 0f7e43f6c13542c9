/*
 * Wraps one private SharedPreferences file in typed getters and setters for strings, booleans and
 * ints. Each write opens its own editor and commits synchronously, so the value is stored when the
 * put method returns. Reads return the caller's default when the key is absent.
 */
package com.nq;

import android.content.Context;
import android.content.SharedPreferences;

public 	class Settings {
		final SharedPreferences preferences;

		public Settings(Context pContext) {
			// Every public instance uses the file named "settings", so Game and VersionChecker
			// read and write the same store.
			this(pContext, "settings");
		}

		private Settings(Context pContext, String pConfigName) {
			preferences = pContext.getSharedPreferences(pConfigName, Context.MODE_PRIVATE);

		}

		public void putString(String pName, String pValue) {
			SharedPreferences.Editor ed = preferences.edit();
			ed.putString(pName, pValue);
			// commit blocks the calling thread until the write finishes, and its boolean result is
			// dropped.
			ed.commit();
		}

		public String getString(String pName, String pDefault) {
			return preferences.getString(pName, pDefault);
		}

		public boolean getBoolean(String pName, boolean pDefault) {
			return preferences.getBoolean(pName, pDefault);
		}

		public void putBoolean(String pName, boolean pValue) {
			SharedPreferences.Editor ed = preferences.edit();
			ed.putBoolean(pName, pValue);
			ed.commit();
		}

		public void putInt(String pName, int pValue) {
			SharedPreferences.Editor ed = preferences.edit();
			ed.putInt(pName, pValue);
			ed.commit();
		}

		public void remove(String pName) {
			SharedPreferences.Editor ed = preferences.edit();
			ed.remove(pName);
			ed.commit();
		}

		public int getInt(String pName, int pDefault) {
			return preferences.getInt(pName, pDefault);
		}
};
