/*
 * Backend for unlocking and showing achievements; enabled unless a subclass overrides isEnabled.
 */
package com.nq.game.achievement;

import com.nq.TaskCallBack;

public abstract class AchievementManager {
	public abstract void unlock(BaseAchievement pAchievement, TaskCallBack pCallBack);
	
	public abstract void show();
	
	public boolean isEnabled() {
		return true;
	}
}
