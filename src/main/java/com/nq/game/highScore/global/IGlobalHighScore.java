/*
 * Adds setup, an enabled flag, enable requests and submit cancellation to the high score contract.
 */
package com.nq.game.highScore.global;

import com.nq.game.highScore.IHighScore;

public interface IGlobalHighScore extends IHighScore {

    void init();

    boolean isEnabled();

    void requestEnable();

    void cancelSubmitting();
}
