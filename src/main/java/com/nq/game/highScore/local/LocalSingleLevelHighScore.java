package com.nq.game.highScore.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One level's top ten, best first. Each entry keeps a name, a score and a display text, saved in
 * the "settings" preferences under the given key plus "_name", "_score" or "_text" and the rank,
 * e.g. "score3_name0". A score of 0 or less marks an empty slot.
 */
class LocalSingleLevelHighScore {

    private static final int size = 10;

    private final SharedPreferences preferences;
    private final String key;

    private final String[] names = new String[size];
    private final long[] scores = new long[size];
    private final String[] texts = new String[size];

    public LocalSingleLevelHighScore(Context aContext, String aKey) {
        preferences = aContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        key = aKey;
        for (int i = 0; i < size; i++) {
            names[i] = preferences.getString(key + "_name" + i, "");
            scores[i] = preferences.getLong(key + "_score" + i, 0);
            texts[i] = preferences.getString(key + "_text" + i, "");
        }
    }

    /**
     * True while a slot is free or the score beats the lowest entry.
     */
    public boolean inHighscore(long aScore) {
        return scores[size - 1] <= 0 || aScore > scores[size - 1];
    }

    public String getName(int aRank) {
        return names[aRank];
    }

    public long getScore(int aRank) {
        return scores[aRank];
    }

    /**
     * Inserts the score below every entry it does not beat, so an equal score goes below the
     * existing one, drops the entry pushed past rank ten and saves.
     */
    public boolean submitScore(String aName, int aScore, String aDisplayText) {
        if (!inHighscore(aScore)) {
            return false;
        }
        int rank = 0;
        while (scores[rank] > 0 && aScore <= scores[rank]) {
            rank++;
        }
        for (int i = size - 1; i > rank; i--) {
            names[i] = names[i - 1];
            scores[i] = scores[i - 1];
            texts[i] = texts[i - 1];
        }
        names[rank] = aName;
        scores[rank] = aScore;
        texts[rank] = aDisplayText;
        save();
        return true;
    }

    public void reset() {
        for (int i = 0; i < size; i++) {
            names[i] = "";
            scores[i] = 0;
            texts[i] = "";
        }
        save();
    }

    private void save() {
        SharedPreferences.Editor ed = preferences.edit();
        for (int i = 0; i < size; i++) {
            ed.putString(key + "_name" + i, names[i]);
            ed.putLong(key + "_score" + i, scores[i]);
            ed.putString(key + "_text" + i, texts[i]);
        }
        ed.commit();
    }
}
