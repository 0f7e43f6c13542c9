/*
 * Contract for a high score table: submitting a score for a level, showing tables, reading the
 * saved user name, and activity lifecycle hooks.
 */
package com.nq.game.highScore;

import android.app.Activity;

import com.nq.TaskCallBack;
import com.nq.ui.MessageCallBack;

public interface IHighScore {

    void show(String aLevel, MessageCallBack aCallback);

    void showAllLevels();

    void submitScore(int aScore, String aDisplayText, String aLevel, TaskCallBack aCallback, boolean aShowAllLevels);

    String getUserName();

    void setActive(Activity aActivity);

    void setInactive(Activity aContext);
}
