/*
 * Adds a named synchronous submit, a per-level qualification check and a reset to the high score
 * contract.
 */
package com.nq.game.highScore.local;

import com.nq.game.highScore.IHighScore;

public interface ILocalHighScore extends IHighScore {

    boolean submitScore(String aName, int aScore, String aDisplayText, String aLevel);

    boolean inHighscore(long aScore, String aLevel);

    void reset(String aLevel);
}
