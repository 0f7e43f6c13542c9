/*
 * Base for game-specific achievement rules: score events go to the subclass check. Unlocks go to
 * the GameContext achievement manager with no callback, and null achievements are skipped.
 */
package com.nq.game.achievement;

import com.nq.game.engine.GameContext;

public abstract class AchievementChecker {
	
	protected void unlock(BaseAchievement pAchievement) {
		if(pAchievement != null) GameContext.getAchievementManager().unlock(pAchievement, null);
	}
	
	public void onScoreGained(int pScore) {
		checkScoreGained(pScore);
	};
	
	protected abstract void checkScoreGained(int pScore);

	public abstract void onNewGame();
}
