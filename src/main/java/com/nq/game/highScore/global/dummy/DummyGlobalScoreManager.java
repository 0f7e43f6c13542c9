/*
 * Implements the global high score contract with no behaviour: every method returns at once
 * without touching its arguments or callbacks, getUserName returns null and isEnabled returns
 * false.
 */
package com.nq.game.highScore.global.dummy;

import android.app.Activity;

import com.nq.TaskCallBack;
import com.nq.game.highScore.global.IGlobalHighScore;
import com.nq.ui.MessageCallBack;

public class DummyGlobalScoreManager implements IGlobalHighScore {

    @Override
    public void show(String aLevel, MessageCallBack aCallback) {
        // do nothing
    }

    @Override
    public void showAllLevels() {
        // do nothing
    }

    /**
     * The TaskCallBack is never called, so code waiting on onSuccess or onFailure gets neither.
     */
    @Override
    public void submitScore(int aScore, String aDisplayText, String aLevel, TaskCallBack aCallback,
                            boolean aShowAllLevels) {
        // do nothing
    }

    @Override
    public String getUserName() {
        // do nothing
        return null;
    }

    @Override
    public boolean isEnabled() {
        // A caller checking isEnabled sees the global table as switched off.
        return false;
    }

    @Override
    public void cancelSubmitting() {
        // do nothing
    }

    @Override
    public void setActive(Activity aActivity) {
        // do nothing
    }

    @Override
    public void setInactive(Activity aContext) {
        // do nothing
    }

    @Override
    public void init() {
        // do nothing
    }

    @Override
    public void requestEnable() {
        // do nothing
    }

}
