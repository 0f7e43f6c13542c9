/*
 * Achievement manager that reports itself disabled and ignores show and unlock requests, never
 * invoking the callback.
 */
package com.nq.game.achievement.dummy;

import com.nq.TaskCallBack;
import com.nq.game.achievement.AchievementManager;
import com.nq.game.achievement.BaseAchievement;

public class DummyAchievementManager extends AchievementManager {

	@Override
	public void show() {
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void unlock(BaseAchievement pAchievement, TaskCallBack pCallBack) {

	}
}
