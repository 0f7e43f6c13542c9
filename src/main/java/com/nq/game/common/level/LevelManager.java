/*
 * Keeps a table of levels split into groups and tracks the current group and the 1-based current
 * level. It starts levels and stores each level's progress in game settings. Starting a level ends
 * any running game first, records the index and calls Level.start. Status reads and writes look
 * the level up in whichever group is current, so setGroup must come before any per-level call.
 */
package com.nq.game.common.level;

import com.nq.game.common.Game;
import com.nq.game.common.GameState;

public abstract class LevelManager<G extends Game> {
	private static final String TAG = "common.LevelManager";
	private static final int firstLevel = 1;
	private int currentLevel = firstLevel;
	private int currentGroup = 0;
	protected final G game;
	/**
	 * Indexed first by group and then by 0-based position; both this array and the group names
	 * come from subclass factories called in the constructor.
	 */
	private final Level<G>[][] levels;

	private String[] groupNames;

	public LevelManager(final G game) {
		this.game = game;

		levels = createLevels();

		groupNames = createGroupNames();
	}
	
	protected String getGroupName(int groupIndex) {
		return groupNames[groupIndex];
	}
	
	protected String getCurrentGroupName() {
		return getGroupName(currentGroup);
	}
	protected Level<G>[] getGroup(int groupIndex) {
		return levels[groupIndex];
	}
	
	public void setGroup(int groupIndex) {
		currentGroup = groupIndex;
	}
	
	// Level indexes are 1-based
	protected Level<G> getLevel(int index) {
		// For example, index 1 reads element 0; index 0 or one past the group length throws
		// ArrayIndexOutOfBoundsException.
		return getCurrentGroup()[index - 1];
	}

	protected Level<G>[] getCurrentGroup() {
		return getGroup(currentGroup);
	}
	public Level<G> getCurrentLevel() {
		return getLevel(currentLevel);
	}
	
	public int getCurrentGroupIndex() {
		return currentGroup;
	}

	protected int getCurrentLevelIndex() {
		return currentLevel;
	}
	

	public String getCurrentLevelName() {
		return getCurrentGroupName() + "_" + getCurrentLevel().getId();
	}
	
	protected abstract Level<G>[][] createLevels();

	protected abstract String[] createGroupNames();
	
	public void newGame(int groupIndex) {
		setGroup(groupIndex);
		newGame();
	}

	public void newGame() {
		// Only groups with more than one level get the selection menu; a single-level group starts
		// level 1 directly, without any unlocking.
		if (this.getLevelsCount() > 1) {
			unlockFirstAndAfterCompleted();
			game.uiManager.showSelectLevelMenu();
		} else {
			this.startLevel(1);
		}
	}

	private void unlockFirstAndAfterCompleted() {
		// Seeding with Completed makes level 1 unlock on every call. Each later level unlocks only
		// when the one before it is Completed. For example, stored statuses C, L, L unlock levels
		// 1 and 2 and leave level 3 locked.
		LevelStatus prevStatus = LevelStatus.Completed;
		int episodeId = this.getCurrentGroupIndex();
		for (int i = 1; i < levels[episodeId].length+1; i++) {
			LevelStatus status = this.getLevelStatus(i);
			// The check uses the status of the previous level, read before any write in this pass,
			// so unlocking level i never affects level i+1 in the same loop.
			if (LevelStatus.Completed.equals(prevStatus)){
				this.setLevelUnlocked(i);
			}
			prevStatus = status;
		}
	}
	public void nextLevel() {
		if (hasNextLevel()) {
			startLevel(currentLevel + 1);
		}
	}

	public void restartLevel() {
		startLevel(currentLevel);
	}

	public boolean hasNextLevel() {
		return hasLevel(currentLevel + 1);
	}

	public boolean hasLevel(final int level) {
		// This is only an upper-bound test against the current group's size; with 5 levels,
		// hasLevel(5) is true and hasLevel(6) is false.
		return getLevelsCount() >= level;
	}

	public final void startLevel(final int level) {
		// A game that is still playing or paused is ended before the new level's start changes the
		// state.
		if (game.state == GameState.Playing || game.state == GameState.Paused) {
			game.doGameEnd();
		}

		doStartLevel(level);
	}
	
	protected void doStartLevel(final int level) {
		currentLevel = level;
		getCurrentLevel().start();
	}
	
	public void setCurrentLevelCompleted() {
		setLevelStatus(currentLevel, LevelStatus.Completed);
	}

	public void unlockNextLevel() {
		if (hasNextLevel()) {
			int nextLevelIndex = this.currentLevel + 1;
			setLevelUnlocked(nextLevelIndex);
		}
	}

	protected void setLevelUnlocked(int levelIndex) {
		// The check stops a Completed level from being downgraded back to Unlocked.
		if (!isLevelUnlocked(levelIndex)) {
			setLevelStatus(levelIndex, LevelStatus.Unlocked);
		}
	}
	
	private void setLevelStatus(int levelIndex, LevelStatus status) {
		// The key has the form level_<group name>_<level id>, so status is per group and per level
		// id, not per position.
		game.settings.putString("level_" + 
				getCurrentGroupName() + "_" + 
				this.getLevel(levelIndex).getId(), 
				getLevelStatusCode(status));
	}

	private String getLevelStatusCode(LevelStatus status) {
		return LevelStatus.Completed.equals(status) 
				? "C" 
				: LevelStatus.Unlocked.equals(status) 
				? "U" 
				: LevelStatus.Locked.equals(status)
				? "L"
				: null;
	}
	
	public int getLevelsCount() {
		return getCurrentGroup().length;
	}
	
	public LevelStatus getLevelStatus(int index) {
		String status = game.settings.getString(
				"level_" + 
				getCurrentGroupName() + "_" +
				this.getLevel(index).getId(), "L");
		return "C".equals(status) ? LevelStatus.Completed : "U".equals(status) ? LevelStatus.Unlocked : LevelStatus.Locked;
	}
	
	private boolean isLevelUnlocked(int index){
		return !LevelStatus.Locked.equals(getLevelStatus(index));
	}
}
